/*
 * Tests Match's derived texts and its Parcel round trip on hand-built matches. Facts divide a
 * team's counts by its total of 20 games, and the extra tips are read from the predicted score
 * alone.
 */
package tips.bet.predictions.models;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tips.bet.predictions.enums.CategoryType;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MatchTest {

    /**
     * Builds team stats over 20 games, so each count maps to a percentage five times as large: 15
     * gives 75.0%.
     */
    private static Team stats(String scoredIn, String receivedIn, float over, float under) {
        Team team = new Team();
        team.setTotal("20");
        team.setScoredIn(scoredIn);
        team.setReceivedIn(receivedIn);
        team.setOver(over);
        team.setUnder(under);
        return team;
    }

    private static String moreTips(String homeGoals, String awayGoals) {
        Match match = new Match();
        match.setHomeTeam("Home");
        match.setAwayTeam("Away");
        match.setHomeGoals(homeGoals);
        match.setAwayGoals(awayGoals);
        return match.moreTipsString();
    }

    @Test
    public void factsSkipEmptyCountsAndTellTheLargerOverUnderShare() {
        Match match = new Match();
        match.setLeague("NBA");
        match.setType(CategoryType.basketball);
        match.setHomeTeamStats(stats("15", "9", 60, 40));
        match.setAwayTeamStats(stats("5", "", 50, 50));

        // Home: 15 of 20 is 75.0% and 9 of 20 is 45.0%, and over 60 beats under 40, quoted against
        // the NBA line of 195.5. Away: the empty conceded count leaves out its line, and the 50-50
        // tie is told as under.
        assertEquals("\u2022 Scored in 75.0% of all matches played\n\n\u2022 Conceded in 45.0% of all matches played\n\n"
                + "\u202260.0% of the matches ended over 195.5 points", match.homeTeamFacts());
        assertEquals("\u2022 Scored in 25.0% of all matches played\n\n"
                + "\u202250.0% of the matches ended under 195.5 points", match.awayTeamFacts());
    }

    @Test
    public void moreTipsFollowThePredictedScore() {
        // 2:0 gives the home side a two-goal line and a clean sheet, and two goals stay under 2.5.
        // 1:3 has both sides scoring and a two-goal line for away, and four goals go over. 0:1
        // puts away's clean sheet before its goal line.
        assertEquals("\u2022 Home to score 2 or more goals\n\n\u2022 Home to keep a clean sheet\n\n"
                + "\u2022 Under 2.5 goals\n\n\u2022 Predicted Score is 2:0", moreTips("2", "0"));
        assertEquals("\u2022 Both Teams to Score\n\n\u2022 Home to score a goal\n\n\u2022 Away to score 2 or more goals\n\n"
                + "\u2022 Over 2.5 goals\n\n\u2022 Predicted Score is 1:3", moreTips("1", "3"));
        assertEquals("\u2022 Away to keep a clean sheet\n\n\u2022 Away to score a goal\n\n"
                + "\u2022 Under 2.5 goals\n\n\u2022 Predicted Score is 0:1", moreTips("0", "1"));
    }

    @Test
    public void parcelRoundTripKeepsTypeStatsAndDate() {
        Match match = new Match();
        match.setHomeTeam("Home");
        match.setStartDateStr("20.12.");
        match.setHomeLink("./team");
        match.setType(CategoryType.hockey);
        match.setHomeTeamStats(stats("15", "9", 60, 40));
        Parcel parcel = Parcel.obtain();
        match.writeToParcel(parcel, 0);
        // Rewinds to the start before reading; otherwise the read would begin after the written
        // data.
        parcel.setDataPosition(0);

        Match back = Match.CREATOR.createFromParcel(parcel);

        assertEquals(CategoryType.hockey, back.getType());
        // The start date derived from the "20.12." text must come back equal.
        assertEquals(match.getStartDate(), back.getStartDate());
        assertEquals(match.getHomeLink(), back.getHomeLink());
        assertEquals("15", back.getHomeTeamStats().getScoredIn());
        assertEquals(60f, back.getHomeTeamStats().getOver(), 0f);
    }
}
