/*
 * Builds a Team from a team profile page by reading fixed CSS paths. The current-season block,
 * when present, supplies one summary line that three helpers cut apart into games played,
 * win/draw/loss counts and goals, plus the under/over percentages and the scored-in and
 * received-in figures; when the block is absent, those fields stay unset. The row of result
 * squares is mapped to W, D and L by cell class, and Team.setLastGames then trims the list to
 * five.
 */
package tips.bet.predictions.network.parsers;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import tips.bet.predictions.models.Team;

public class TeamParser {

    public static Team parseDocument(Document doc) {
        Element e;
        Team team = new Team();
        String image = doc.select("#pravy-sloupec-vlevo > table > tbody > tr:nth-child(1) > td:nth-child(1) > img")
                .attr("src");
        team.setImage(image);

        // ------ Season Stats ------
        Element[] currentSeasonStatsElements = doc.select("#tri-tabulky-statistik > #profil-statistika-0").toArray(new Element[0]);
        if (currentSeasonStatsElements.length != 0) {
            e = currentSeasonStatsElements[0];

            String total = e.select("table:nth-child(1) > tbody > tr:nth-child(2) > td").text();
            // Given "20 (10-5-5)", getTotalGames yields "20" and getSplitTotalGames yields
            // ["10","5","5"].
            team.setTotal(getTotalGames(total));
            String[] splitGames = getSplitTotalGames(total);
            // With fewer than three parts, as with empty text, which splits to [""], wins, draws
            // and losses stay null.
            if (splitGames.length >= 3) {
                team.setWins(splitGames[0]);
                team.setDraws(splitGames[1]);
                team.setLosses(splitGames[2]);
            }
            // Takes the first dash-separated part of the last bracket group and splits it on ":";
            // with "20 (10-5-5)" there is no colon, so both goal fields become empty strings.
            String[] scoredReceivedGoals = getScoredReceivedGoals(total);
            team.setScored(scoredReceivedGoals[0]);
            team.setReceived(scoredReceivedGoals[1]);

            String under = e.select("table:nth-child(3) > tbody > tr:nth-child(4) > td:nth-child(3)").text();
            under = under.replace(" %", "");
            String over = e.select("table:nth-child(3) > tbody > tr:nth-child(5) > td:nth-child(3)").text();
            over = over.replace(" %", "");
            // Both cells must hold a number once " %" is removed, because Float.parseFloat throws
            // NumberFormatException otherwise and this method does not catch it.
            team.setUnder(Float.parseFloat(under));
            team.setOver(Float.parseFloat(over));

            String scoredIn = e.select("table:nth-child(4) > tbody > tr:nth-child(2) > td:nth-child(2)").text();
            // Removes every "x" from the figure before it is stored.
            scoredIn = scoredIn.replace("x", "");
            String receivedIn = e.select("table:nth-child(4) > tbody > tr:nth-child(5) > td:nth-child(2)").text();
            receivedIn = receivedIn.replace("x", "");
            team.setScoredIn(scoredIn);
            team.setReceivedIn(receivedIn);
        }

        // ------ Last Games ------
        Element[] lastGamesElements = doc.select("#pravy-sloupec-vlevo > table > tbody > tr:nth-child(2) > td").toArray(new Element[0]);
        ArrayList<String> lastGames = new ArrayList<>();
        for (Element lastGame : lastGamesElements) {
            String result = getGameOutcomeFromClassName(lastGame.className());
            // Cells whose class is not one of the three result classes map to an empty string and
            // are left out.
            if (result.length() != 0) {
                lastGames.add(result);
            }
        }
        team.setLastGames(lastGames.toArray(new String[0]));

        return team;
    }

    private static String getTotalGames(String all) {
        // Returns the text before the first "(" with all spaces removed; with no "(" the whole
        // string is used.
        String totalGames = all.split("\\(")[0];
        totalGames = totalGames.replace(" ", "");
        return totalGames;
    }

    private static String[] getSplitTotalGames(String all) { // Return array containing W-D-L
        String[] aWDL = all.split("\\(");
        // Uses only the last bracket group, so brackets earlier in the text are ignored.
        String[] bWDL = aWDL[aWDL.length-1].split("\\)");
        if (bWDL != null && bWDL.length != 0) {
            String cWDL = bWDL[0];
            cWDL =  cWDL.replace(" ", "");
            return cWDL.split("-");
        }
        return new String[0];
    }

    private static String[] getScoredReceivedGoals(String all) {
        String[] aGoals = all.split("\\(");
        String[] bGoals = aGoals[aGoals.length-1].split("\\)");
        if (bGoals != null && bGoals.length != 0) {
            String[] cGoals = bGoals[0].replace(" ", "").split("-");
            String[] dGoals = cGoals[0].split(":");
            if (dGoals.length > 1) {
                return new String[]{dGoals[0], dGoals[1]};
            }
        }
        return new String[]{"", ""};
    }

    /**
     * Class names are compared ignoring case; any other value, including a cell that has several
     * classes, returns an empty string.
     */
    private static String getGameOutcomeFromClassName(String className) {
        if (className.equalsIgnoreCase("ctverecekprohry")) {
            return "L";
        } else if (className.equalsIgnoreCase("ctverecekvyhry")) {
            return "W";
        } else if (className.equalsIgnoreCase("ctverecekremizy")) {
            return "D";
        }
        return "";
    }
}
