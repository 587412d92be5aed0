/*
 * Holds one team's scraped statistics as strings and floats so they can be shown and passed
 * between Android components. TeamParser fills it through the setters, and two of them reshape
 * their input: setImage stores the result of MatchUtil.addVitibetDomain rather than the raw value,
 * and setLastGames keeps at most the final five results. The Parcel constructor reads fields in
 * the same order that writeToParcel writes them, nine strings and then two floats, so a field
 * added to one must be added to the other at the same position.
 */
package tips.bet.predictions.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tips.bet.predictions.utilities.MatchUtil;

public class Team implements Parcelable {

    /**
     * Counts stay as scraped text; wins, draws and losses remain null when the parser could not
     * split them into at least three parts.
     */
    private String total;
    private String draws;
    private String wins;
    private String losses;
    private String image;

    private String scored;
    private String received;

    private String scoredIn;
    private String receivedIn;

    /**
     * Percentages parsed by TeamParser after the " %" suffix is stripped from the cell text.
     */
    private float over;
    private float under;

    private String[] lastGames;

    public Team() {

    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getDraws() {
        return draws;
    }

    public void setDraws(String draws) {
        this.draws = draws;
    }

    public String getWins() {
        return wins;
    }

    public void setWins(String wins) {
        this.wins = wins;
    }

    public String getLosses() {
        return losses;
    }

    public void setLosses(String losses) {
        this.losses = losses;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = MatchUtil.addVitibetDomain(image);
    }

    public String getScored() {
        return scored;
    }

    public void setScored(String scored) {
        this.scored = scored;
    }

    public String getReceived() {
        return received;
    }

    public void setReceived(String received) {
        this.received = received;
    }

    public String getScoredIn() {
        return scoredIn;
    }

    public void setScoredIn(String scoredIn) {
        this.scoredIn = scoredIn;
    }

    public String getReceivedIn() {
        return receivedIn;
    }

    public void setReceivedIn(String receivedIn) {
        this.receivedIn = receivedIn;
    }

    public float getOver() {
        return over;
    }

    public void setOver(float over) {
        this.over = over;
    }

    public float getUnder() {
        return under;
    }

    public void setUnder(float under) {
        this.under = under;
    }

    public String[] getLastGames() {
        return lastGames;
    }

    public void setLastGames(String[] lastGames) {
        // Keeps only the last five entries: seven results give sublist indices 2 to 6, while
        // arrays of five or fewer are stored as given.
        if (lastGames.length >= 5) {
            // subList is a view over the list, so its elements are copied into a new array before
            // being stored.
            ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(lastGames));
            List<String> subList = arrayList.subList(Math.max(arrayList.size() - 5, 0), arrayList.size());
            this.lastGames = subList.toArray(new String[subList.size()]);
        } else {
            this.lastGames = lastGames;
        }
    }

    /**
     * Reads must follow the exact order of writeToParcel; a mismatch would put values into the
     * wrong fields or read floats as strings.
     */
    protected Team(Parcel in) {
        total = in.readString();
        draws = in.readString();
        wins = in.readString();
        losses = in.readString();
        image = in.readString();
        scored = in.readString();
        received = in.readString();
        scoredIn = in.readString();
        receivedIn = in.readString();
        over = in.readFloat();
        under = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(total);
        dest.writeString(draws);
        dest.writeString(wins);
        dest.writeString(losses);
        dest.writeString(image);
        dest.writeString(scored);
        dest.writeString(received);
        dest.writeString(scoredIn);
        dest.writeString(receivedIn);
        dest.writeFloat(over);
        dest.writeFloat(under);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Team> CREATOR = new Creator<Team>() {
        @Override
        public Team createFromParcel(Parcel in) {
            return new Team(in);
        }

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
        }
    };
}
