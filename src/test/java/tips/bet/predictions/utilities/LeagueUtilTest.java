/*
 * Checks flag keys taken from league names: Northern Ireland gives northern_ireland, not ireland;
 * case is ignored; and no match or a null name gives black.
 */
package tips.bet.predictions.utilities;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LeagueUtilTest {

    @Test
    public void flagIsTheFirstKeyInTheNameOrBlack() {
        assertEquals("northern_ireland", LeagueUtil.getFlag("Northern Ireland Premiership"));
        assertEquals("ireland", LeagueUtil.getFlag("IRELAND Premier Division"));
        assertEquals("black", LeagueUtil.getFlag("Qatar Stars League"));
        assertEquals("black", LeagueUtil.getFlag(null));
    }
}
