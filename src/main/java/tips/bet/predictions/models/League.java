package tips.bet.predictions.models;

import java.util.ArrayList;

/**
 * One league from a tips page with its matches. Equal names give equal hash codes, which is how
 * LeagueParser keeps a repeated league once.
 */
public class League {

    private String name, flag, standingsLink;
    private ArrayList<Match> matches;
    private boolean priority;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setStandingsLink(String standingsLink) {
        this.standingsLink = standingsLink;
    }

    public ArrayList<Match> getMatches() {
        return matches;
    }

    public void setMatches(ArrayList<Match> matches) {
        this.matches = matches;
    }

    public boolean getPriority() {
        return priority;
    }

    public void setPriority(boolean priority) {
        this.priority = priority;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
