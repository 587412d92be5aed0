/*
 * Parses a hand-built team page with TeamParser.parseDocument and checks the image address, the
 * season record, the under and over shares, the scoring counts and the recent form.
 */
package tips.bet.predictions.network.parsers;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import tips.bet.predictions.Constants;
import tips.bet.predictions.models.Team;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TeamParserTest {

    @Test
    public void readsTheSeasonStatsAndTheLastFiveResults() {
        String row = "<tr><td></td><td></td><td></td></tr>";
        String results = "<td>Form</td>";
        // Eight squares: seven carry the ctverecek prefix, and the one without it is ignored. Of
        // the seven, the last five are kept in page order, with prohry read as L, vyhry as W and
        // remizy as D, giving D, W, L, D, W.
        for (String square : new String[]{"prohry", "vyhry", "remizy", "vyhry", "other", "prohry", "remizy", "vyhry"}) {
            results += "<td class=\"" + (square.equals("other") ? "" : "ctverecek") + square + "\"></td>";
        }
        // In the first stats table, "20 (12 - 5 - 3)" gives games, wins, draws and losses. The
        // third cells of the third table's fourth and fifth rows give under and over. The fourth
        // table's second and fifth rows give scored in and conceded in, read without the trailing
        // x.
        String page = "<div id=\"pravy-sloupec-vlevo\"><table><tbody>"
                + "<tr><td><img src=\"./images/t.png\"></td></tr><tr>" + results + "</tr>"
                + "</tbody></table></div><div id=\"tri-tabulky-statistik\"><div id=\"profil-statistika-0\">"
                + "<table><tbody><tr><th></th></tr><tr><td>20 (12 - 5 - 3)</td></tr></tbody></table>"
                + "<table><tbody>" + row + "</tbody></table>"
                + "<table><tbody>" + row + row + row + "<tr><td></td><td></td><td>40 %</td></tr><tr><td></td><td></td><td>60 %</td></tr></tbody></table>"
                + "<table><tbody>" + row + "<tr><td></td><td>15x</td></tr>" + row + row + "<tr><td></td><td>9x</td></tr></tbody></table>"
                + "</div></div>";

        Team team = TeamParser.parseDocument(Jsoup.parse(page));

        // The relative image path loses its "./" and gets the site address in front.
        assertEquals(Constants.VITIBET_BASE + "images/t.png", team.getImage());
        assertEquals(Arrays.asList("20", "12", "5", "3"), Arrays.asList(team.getTotal(), team.getWins(), team.getDraws(), team.getLosses()));
        assertEquals(40f, team.getUnder(), 0f);
        assertEquals(60f, team.getOver(), 0f);
        assertEquals("15", team.getScoredIn());
        assertEquals("9", team.getReceivedIn());
        assertEquals("[D, W, L, D, W]", Arrays.toString(team.getLastGames()));
    }
}
