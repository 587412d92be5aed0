/*
 * Checks the total-score line each sport quotes: football, hockey and handball give a fixed goal
 * line whatever the league, while basketball gives 195.5 points for NBA and 155.5 for another
 * league.
 */
package tips.bet.predictions.enums;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CategoryTypeTest {

    @Test
    public void scoreMarginFollowsTheSportAndNbaLeagues() {
        assertEquals("2.5 goals", CategoryType.football.scoreMargin(null));
        assertEquals("195.5 points", CategoryType.basketball.scoreMargin("NBA"));
        assertEquals("155.5 points", CategoryType.basketball.scoreMargin("Lithuania"));
        assertEquals("5.5 goals", CategoryType.hockey.scoreMargin(null));
        assertEquals("57.5 goals", CategoryType.handball.scoreMargin(null));
    }
}
