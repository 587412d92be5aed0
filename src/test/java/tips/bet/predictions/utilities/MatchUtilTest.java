/*
 * Checks the name and link helpers: team names lose apostrophes and a trailing city, and relative
 * links get the site address with spaces encoded, while null gives an empty string.
 */
package tips.bet.predictions.utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tips.bet.predictions.Constants;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MatchUtilTest {

    @Test
    public void teamNamesLoseApostrophesAndCitySuffixes() {
        assertEquals("Nottm Forest", MatchUtil.cleanTeamName("Nott'm Forest London"));
        assertEquals("Everton", MatchUtil.cleanTeamName("Everton Liverpool"));
    }

    @Test
    public void relativeLinksGetTheSiteAddress() {
        // The leading "./" gives way to Constants.VITIBET_BASE, and the space in the query becomes
        // %20.
        assertEquals(Constants.VITIBET_BASE + "index.php?clanek=tym&tym=a%20b", MatchUtil.addVitibetDomain("./index.php?clanek=tym&tym=a b"));
        assertEquals("", MatchUtil.addVitibetDomain(null));
    }
}
