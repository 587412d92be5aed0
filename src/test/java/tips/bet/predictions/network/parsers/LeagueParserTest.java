/*
 * Feeds hand-built tips tables to LeagueParser.parseDocument and checks how rows become leagues
 * and matches. A header row with an odseknutiligy cell opens a league, each match row after it
 * joins that league, and a match's prediction comes from the class of its tip cells.
 */
package tips.bet.predictions.network.parsers;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import tips.bet.predictions.enums.CategoryType;
import tips.bet.predictions.models.League;
import tips.bet.predictions.models.Match;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LeagueParserTest {

    /**
     * A league header row whose link text is the league name.
     */
    private static String header(String league) {
        return "<tr><td class=\"odseknutiligy\"><a href=\"./standings\">" + league + "</a></td></tr>";
    }

    /**
     * A match row: seven standardbunka cells (date, linked home team, linked away team, an empty
     * cell, three percentages), two vetsipismo score cells for a 1:0 prediction, then the given
     * tip cells.
     */
    private static String match(String home, String tipCells) {
        String cells = "";
        for (String text : new String[]{"20.12.", "<a href=\"./h\">" + home + "</a>", "<a href=\"./a\">Away</a>", "", "40 %", "30 %", "30 %"}) {
            cells += "<td class=\"standardbunka\">" + text + "</td>";
        }
        return "<tr>" + cells + "<td class=\"vetsipismo\">1</td><td class=\"vetsipismo\">0</td>" + tipCells + "</tr>";
    }

    /**
     * Lists each match as its home team and prediction, e.g. "A X2".
     */
    private static List<String> tips(League league) {
        List<String> tips = new ArrayList<>();
        for (Match m : league.getMatches()) {
            tips.add(m.getHomeTeam() + " " + m.getPrediction());
        }
        return tips;
    }

    @Test
    public void groupsMatchesUnderTheirLeaguesPriorityFirst() {
        String page = "<div id=\"quicktips\"><table><tbody>"
                + match("Orphan", "<td class=\"barvapodtipek1\">1</td>")
                + header("Qatar Stars League")
                + match("A", "<td class=\"barvapodtipek1\">1</td><td class=\"barvapodtipek02\">02</td>")
                + header("Italy Serie A")
                + match("B", "<td class=\"barvapodtipek0\">0</td>")
                + header("Netherlands Eredivisie")
                + match("C", "<td class=\"barvapodtipek2\">2</td><td class=\"barvapodtipek10\">10</td>")
                + header("Qatar Stars League")
                + match("D", "<td class=\"barvapodtipek2\">2</td>")
                + match("E", "<td class=\"other\">1</td>")
                + "</tbody></table></div>";

        List<League> leagues = LeagueParser.parseDocument(Jsoup.parse(page), CategoryType.football);

        // Three leagues: Orphan comes before any header and is dropped, the repeated Qatar header
        // adds D to the same league as A, and E, whose tip cell lacks a barvapodtipek class, is
        // left out. Italy Serie A leads though it came second, and the other two keep page order.
        assertEquals(3, leagues.size());
        assertEquals("Italy Serie A", leagues.get(0).getName());
        // Tip classes give the prediction: 0 becomes X, 02 becomes X2, 10 becomes 1X, and 1 and 2
        // stay as they are. A and C have two tip cells each and take the last one.
        assertEquals("[B X]", tips(leagues.get(0)).toString());
        assertEquals("Qatar Stars League", leagues.get(1).getName());
        assertEquals("[A X2, D 2]", tips(leagues.get(1)).toString());
        assertEquals("Netherlands Eredivisie", leagues.get(2).getName());
        assertEquals("[C 1X]", tips(leagues.get(2)).toString());
    }

    @Test
    public void skipsRowsWithoutCellsAndKeepsMatchesWithoutTeamLinks() {
        // The row holding only a tip cell is skipped, and the away team here is plain text, so the
        // match is kept with an empty away link.
        String page = "<div id=\"quicktips\"><table><tbody>"
                + header("Italy Serie A")
                + "<tr><td class=\"barvapodtipek1\">1</td></tr>"
                + match("A", "<td class=\"barvapodtipek1\">1</td>").replace("<a href=\"./a\">Away</a>", "Away")
                + "</tbody></table></div>";

        List<League> leagues = LeagueParser.parseDocument(Jsoup.parse(page), CategoryType.football);

        assertEquals("[A 1]", tips(leagues.get(0)).toString());
        assertEquals("", leagues.get(0).getMatches().get(0).getAwayLink());
    }
}
