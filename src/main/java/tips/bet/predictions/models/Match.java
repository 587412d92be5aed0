/*
 * Holds one predicted match: team names, win/draw percentages, predicted goals, links, category
 * and per-team stats. It can travel between screens as a Parcelable. Besides getters it builds
 * display text: a short date, bullet lists of team facts from the Team stats, a list of tips
 * derived from the predicted goals, and a share message. The facts methods need both team stats
 * and type to be set, and moreTipsString needs numeric goal strings. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package tips.bet.predictions.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import tips.bet.predictions.enums.CategoryType;
import tips.bet.predictions.utilities.MatchUtil;

public class Match implements Parcelable {

    /**
     * Goals and percentages are kept as strings. moreTipsString parses the goals, and the
     * percentages are shown as they are.
     */
    String league, homeTeam, awayTeam, homeWinPercent, drawPercent, awayWinPercent, startDateStr, prediction, homeGoals, awayGoals, homeLink, awayLink;
    CategoryType type;

    /**
     * Kept in step with startDateStr only when set through setStartDateStr. setStartDate changes
     * just this field.
     */
    Date startDate;

    Team homeTeamStats, awayTeamStats;

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public String getAwayGoals() {
        return awayGoals;
    }

    public String getAwayTeam() {
        // Both team-name getters return names passed through MatchUtil.cleanTeamName, while the
        // fields keep the raw values.
        return MatchUtil.cleanTeamName(awayTeam);
    }

    public String getAwayWinPercent() {
        return awayWinPercent;
    }

    public String getHomeTeam() {
        return MatchUtil.cleanTeamName(homeTeam);
    }

    public String getDrawPercent() {
        return drawPercent;
    }

    public String getHomeGoals() {
        return homeGoals;
    }

    public String getHomeWinPercent() {
        return homeWinPercent;
    }

    public String getPrediction() {
        return prediction;
    }

    public String getStartDateStr() {
        return startDateStr;
    }

    public void setAwayTeam(String awayTeam) {
        this.awayTeam = awayTeam;
    }

    public void setAwayGoals(String awayGoals) {
        this.awayGoals = awayGoals;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public void setAwayWinPercent(String awayWinPercent) {
        this.awayWinPercent = awayWinPercent;
    }

    public void setDrawPercent(String drawPercent) {
        this.drawPercent = drawPercent;
    }

    public void setHomeGoals(String homeGoals) {
        this.homeGoals = homeGoals;
    }

    public void setHomeWinPercent(String homeWinPercent) {
        this.homeWinPercent = homeWinPercent;
    }

    public void setPrediction(String prediction) {
        this.prediction = prediction;
    }

    public void setStartDateStr(String startDateStr) {
        this.startDateStr = startDateStr;
        // Parses the string at once, so getFormattedDate and the parcel can use startDate without
        // parsing again.
        this.startDate = MatchUtil.createDate(startDateStr);
    }

    public void setStartDate(Date startDate){
        this.startDate = startDate;
    }

    public void setHomeLink(String homeLink) {
        // Both link setters store the link after MatchUtil.addVitibetDomain, so the getters return
        // the changed value, not the one passed in.
        this.homeLink = MatchUtil.addVitibetDomain(homeLink);
    }

    public String getHomeLink() {
        return homeLink;
    }

    public void setAwayLink(String awayLink) {
        this.awayLink = MatchUtil.addVitibetDomain(awayLink);
    }

    public String getAwayLink() {
        return awayLink;
    }

    public void setHomeTeamStats(Team homeTeamStats) {
        this.homeTeamStats = homeTeamStats;
    }

    public Team getHomeTeamStats() {
        return homeTeamStats;
    }

    public void setAwayTeamStats(Team awayTeamStats) {
        this.awayTeamStats = awayTeamStats;
    }

    public Team getAwayTeamStats() {
        return awayTeamStats;
    }

    public void setType(CategoryType type) {
        this.type = type;
    }

    public CategoryType getType() {
        return type;
    }

    public Date getStartDate(){
        return startDate;
    }

    public String getFormattedDate(){
        // The pattern gives abbreviated weekday and month names in the default locale and a
        // two-digit day.
        SimpleDateFormat fmt = new SimpleDateFormat("EEE, MMM dd");
        String formattedDate = "";
        try{
            formattedDate = fmt.format(getStartDate());
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Joins the non-empty home facts with blank lines between them. If the scored line is empty,
     * the text starts with the blank-line separator. The over/under line is never empty, so it is
     * always present.
     */
    public String homeTeamFacts(){
        String output = "";

        String scoredStr = homeScoredIn();
        if (scoredStr.length() != 0){
            output = output + scoredStr;
        }

        String receivedStr = homeReceivedIn();
        if (receivedStr.length() != 0){
            output = output + "\n\n" + receivedStr;
        }

        String overUnderStr = homeOverUnder();
        if (overUnderStr.length() != 0){
            output = output + "\n\n" + overUnderStr;
        }

        return output;
    }

    /**
     * Same steps as homeTeamFacts, built from awayTeamStats.
     */
    public String awayTeamFacts(){
        String output = "";

        String scoredStr = awayScoredIn();
        if (scoredStr.length() != 0){
            output = output + scoredStr;
        }

        String receivedStr = awayReceivedIn();
        if (receivedStr.length() != 0){
            output = output + "\n\n" + receivedStr;
        }

        String overUnderStr = awayOverUnder();
        if (overUnderStr.length() != 0){
            output = output + "\n\n" + overUnderStr;
        }

        return output;
    }

    private String homeOverUnder(){
        // The margin text depends on both the category and the league name, through
        // type.scoreMargin.
        String margin = type.scoreMargin(league);
        // Ties go to the under branch, so equal over and under values print the under percentage.
        if (homeTeamStats.getOver() > homeTeamStats.getUnder()){
            return "\u2022" + homeTeamStats.getOver() + "% of the matches ended over " + margin;
        }
        else {
            return "\u2022" + homeTeamStats.getUnder() + "% of the matches ended under " + margin;
        }
    }

    private String awayOverUnder(){
        String margin = type.scoreMargin(league);
        if (awayTeamStats.getOver() > awayTeamStats.getUnder()){
            return "\u2022" + awayTeamStats.getOver() + "% of the matches ended over " + margin;
        }
        else {
            return "\u2022" + awayTeamStats.getUnder() + "% of the matches ended under " + margin;
        }
    }

    private String homeScoredIn(){
        // Returns no line when either count is blank, so homeTeamFacts skips it. Non-numeric text
        // still makes parseFloat throw NumberFormatException.
        if ((homeTeamStats.getScoredIn().length() == 0) || (homeTeamStats.getTotal().length() == 0)){
            return "";
        }

        float scoredIn = Float.parseFloat(homeTeamStats.getScoredIn());
        float total = Float.parseFloat(homeTeamStats.getTotal());
        // For example, a scoredIn of "12" over a total of "20" gives 0.6, printed as "60.0" in a
        // locale with a decimal point. A total of "0" gives Infinity or NaN rather than an
        // exception, since the division is in float.
        float percentage = scoredIn / total;

        return "\u2022 Scored in " + String.format("%.1f", percentage * 100) + "% of all matches played";
    }

    private String homeReceivedIn(){
        if ((homeTeamStats.getReceivedIn().length() == 0) || (homeTeamStats.getTotal().length() == 0)){
            return "";
        }

        // Same steps as homeScoredIn, using the conceded count.
        float receivedIn = Float.parseFloat(homeTeamStats.getReceivedIn());
        float total = Float.parseFloat(homeTeamStats.getTotal());
        float percentage = receivedIn / total;

        return "\u2022 Conceded in " + String.format("%.1f", percentage * 100) + "% of all matches played";
    }

    /**
     * Same steps as homeScoredIn, for the away team's stats.
     */
    private String awayScoredIn(){
        if ((awayTeamStats.getScoredIn().length() == 0) || (awayTeamStats.getTotal().length() == 0)){
            return "";
        }

        float scoredIn = Float.parseFloat(awayTeamStats.getScoredIn());
        float total = Float.parseFloat(awayTeamStats.getTotal());
        float percentage = scoredIn / total;

        return "\u2022 Scored in " + String.format("%.1f", percentage * 100) + "% of all matches played";
    }

    /**
     * Same steps as homeReceivedIn, for the away team's stats.
     */
    private String awayReceivedIn(){
        if ((awayTeamStats.getReceivedIn().length() == 0) || (awayTeamStats.getTotal().length() == 0)){
            return "";
        }

        float receivedIn = Float.parseFloat(awayTeamStats.getReceivedIn());
        float total = Float.parseFloat(awayTeamStats.getTotal());
        float percentage = receivedIn / total;

        return "\u2022 Conceded in " + String.format("%.1f", percentage * 100) + "% of all matches played";
    }

    public String moreTipsString(){
        // Both goal strings must hold integers. parseInt throws NumberFormatException otherwise,
        // including for null.
        int homeGoalsInt = Integer.parseInt(homeGoals);
        int awayGoalsInt = Integer.parseInt(awayGoals);

        // The tips use the raw names, not the cleaned ones from the getters.
        ArrayList<String> tips = new ArrayList<>();

        // Both teams to score is added only when each side is predicted at least one goal.
        if ((homeGoalsInt != 0) && (awayGoalsInt != 0)){
            tips.add("Both Teams to Score");
        }

        if (homeGoalsInt > 1){
            tips.add(homeTeam + " to score 2 or more goals");
        }
        else if (homeGoalsInt == 1){
            tips.add(homeTeam + " to score a goal");
        }
        else{
            // A home side predicted to score nothing means the away side keeps a clean sheet. The
            // away block below mirrors this.
            tips.add(awayTeam + " to keep a clean sheet");
        }

        if (awayGoalsInt > 1){
            tips.add(awayTeam + " to score 2 or more goals");
        }
        else if (awayGoalsInt == 1){
            tips.add(awayTeam + " to score a goal");
        }
        else{
            tips.add(homeTeam + " to keep a clean sheet");
        }

        // Example: a 2:0 prediction yields "2 or more goals" for home, a home clean sheet, and
        // "Under 2.5 goals" because the total is 2.
        int totalGoals = homeGoalsInt + awayGoalsInt;
        if (totalGoals >= 3){
            tips.add("Over 2.5 goals");
        }else{
            tips.add("Under 2.5 goals");
        }

        tips.add("Predicted Score is " + homeGoalsInt + ":" + awayGoalsInt);

        String output = "";

        // Each tip gets a bullet, and blank lines go only between tips, so the text has no
        // trailing separator.
        for (int i = 0; i < tips.size(); i++) {
            String text = "\u2022 " + tips.get(i);
            String separator = "";
            if (i < (tips.size() - 1)){
                separator = "\n\n";
            }
            output = output + text + separator;
        }

        return output;
    }

    /**
     * Builds the share text from the raw team names, the tip and the predicted score. An app
     * promotion line and a store link built from this app's package name follow them.
     */
    public String shareBody(Context context){
        String packageName = context.getPackageName();
        String storeLink = "https://play.google.com/store/apps/details?id=" + packageName + "\n";

        String baseIntro = "Download 1BET and get over 100 tips each day for FREE! \n\n";

        String introduction = baseIntro + storeLink;

        String matchString =  "Match: " + homeTeam + " - " + awayTeam + "\n";
        String tipString =  "Tip: " + prediction + "\n";

        String matchGoals = "Score Prediction: " + homeGoals + ":" + awayGoals + "\n\n";

        return matchString + tipString + matchGoals + introduction;
    }

    public Match() {
    }

    protected Match(Parcel in) {
        homeTeam = in.readString();
        awayTeam = in.readString();
        homeWinPercent = in.readString();
        drawPercent = in.readString();
        awayWinPercent = in.readString();
        startDateStr = in.readString();
        prediction = in.readString();
        homeGoals = in.readString();
        awayGoals = in.readString();
        league = in.readString();
        homeLink = in.readString();
        awayLink = in.readString();
        // readValue returns what writeValue stored, so the two stats and type must be read in
        // exactly the order they were written.
        homeTeamStats = (Team) in.readValue(Team.class.getClassLoader());
        awayTeamStats = (Team) in.readValue(Team.class.getClassLoader());
        type = (CategoryType) in.readValue(CategoryType.class.getClassLoader());
        // -1 marks a null start date. The date comes back from this long, not by parsing
        // startDateStr again.
        long tmpStart = in.readLong();
        startDate = tmpStart != -1 ? new Date(tmpStart) : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly. A new field has to go in at
        // the same place in both.
        dest.writeString(homeTeam);
        dest.writeString(awayTeam);
        dest.writeString(homeWinPercent);
        dest.writeString(drawPercent);
        dest.writeString(awayWinPercent);
        dest.writeString(startDateStr);
        dest.writeString(prediction);
        dest.writeString(homeGoals);
        dest.writeString(awayGoals);
        dest.writeString(league);
        dest.writeString(homeLink);
        dest.writeString(awayLink);
        dest.writeValue(homeTeamStats);
        dest.writeValue(awayTeamStats);
        dest.writeValue(type);
        dest.writeLong(startDate != null ? startDate.getTime() : -1L);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild a Match from a Parcel, as when MatchesActivity puts one into an Intent.
     */
    public static final Parcelable.Creator<Match> CREATOR = new Parcelable.Creator<Match>() {
        @Override
        public Match createFromParcel(Parcel in) {
            return new Match(in);
        }

        @Override
        public Match[] newArray(int size) {
            return new Match[size];
        }
    };
}
