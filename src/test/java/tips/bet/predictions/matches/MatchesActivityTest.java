/*
 * Checks the tips list screen. On start it shows four sport tabs with football selected and the
 * day's football tips grouped under league headers. Tapping another tab clears the list, fetches
 * that sport, and recolours the tabs, the headers and the tip badges. Rows are compared as the
 * texts of each row's views joined by two spaces.
 */
package tips.bet.predictions.matches;

import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import tips.bet.predictions.R;
import tips.bet.predictions.TipSiteRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The tall h3000dp screen makes the RecyclerViews lay out every row, so getChildCount covers the
 * whole list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class MatchesActivityTest {

    /**
     * Reads every laid-out row of a list as text: a header row gives the league name, and a match
     * row gives the date, the tip, the teams and three percentages.
     */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(TipSiteRun.texts(list.getChildAt(i)));
        }
        return rows;
    }

    @Test
    public void showsTheDaysFootballTipsByLeaguePriorityFirst() throws Exception {
        MatchesActivity activity = TipSiteRun.showTips();
        RecyclerView tabs = activity.findViewById(R.id.categoryRecyclerView);
        RecyclerView matches = activity.findViewById(R.id.matchesRecyclerView);

        // The selected tab's text is white and the others are black.
        assertEquals("[Football, Basketball, Hockey, Handball]", rows(tabs).toString());
        assertEquals(activity.getResources().getColor(R.color.colorWhite), ((TextView) tabs.getChildAt(0)).getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.colorBlack), ((TextView) tabs.getChildAt(1)).getCurrentTextColor());

        // Eight rows: three league headers and five matches, each match under the header of its
        // league.
        List<String> rows = rows(matches);
        assertEquals(8, rows.size());
        assertEquals("England Premier League", rows.get(0));
        // Only the first row checks the full shape, with the weekday left open as \w+; the later
        // rows match only from the month on. Team names show without the city suffix that the
        // shared text keeps.
        assertTrue(rows.get(1), rows.get(1).matches("\\w+, Dec 20  1  Arsenal  Chelsea  55 %  25 %  20 %"));
        assertTrue(rows.get(2), rows.get(2).endsWith("Dec 21  2  Tottenham  Everton  20 %  30 %  50 %"));
        // The X2 tip here is the page's 02 tip class, shown in its displayed form.
        assertTrue(rows.get(3), rows.get(3).endsWith("Dec 22  X2  Chelsea  Tottenham  25 %  35 %  40 %"));
        assertEquals("Netherlands Eredivisie", rows.get(4));
        assertTrue(rows.get(5), rows.get(5).endsWith("Dec 20  1X  Ajax Amsterdam  PSV Eindhoven  40 %  35 %  25 %"));
        assertEquals("Qatar Stars League", rows.get(6));
        assertTrue(rows.get(7), rows.get(7).endsWith("Dec 21  X  Al Sadd  Al Duhail  30 %  40 %  30 %"));
    }

    @Test
    public void tappingATabFetchesAndRestylesThatSport() throws Exception {
        MatchesActivity activity = TipSiteRun.showTips();
        RecyclerView tabs = activity.findViewById(R.id.categoryRecyclerView);
        RecyclerView matches = activity.findViewById(R.id.matchesRecyclerView);

        tabs.getChildAt(1).performClick();
        // The list is emptied at the tap, before the basketball fetch returns.
        assertEquals(0, matches.getAdapter().getItemCount());
        TipSiteRun.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        int basketball = activity.getResources().getColor(R.color.colorBasketballStart);
        assertEquals(activity.getResources().getColor(R.color.colorBlack), ((TextView) tabs.getChildAt(0)).getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.colorWhite), ((TextView) tabs.getChildAt(1)).getCurrentTextColor());
        List<String> rows = rows(matches);
        assertEquals(4, rows.size());
        // Basketball gives two leagues, NBA and then Lithuania, with one match each.
        assertEquals("NBA", rows.get(0));
        assertTrue(rows.get(1), rows.get(1).endsWith("Dec 21  2  Boston Celtics  Los Angeles Lakers  35 %  5 %  60 %"));
        assertEquals("Lithuania", rows.get(2));
        assertTrue(rows.get(3), rows.get(3).endsWith("Dec 20  1  Zalgiris Kaunas  Rytas Vilnius  65 %  5 %  30 %"));
        // After the switch, the league header gradient starts with the basketball colour and the
        // tip badge is filled with it.
        GradientDrawable header = (GradientDrawable) matches.getChildAt(0).findViewById(R.id.gradientView).getBackground();
        assertEquals(basketball, header.getColors()[0]);
        GradientDrawable tip = (GradientDrawable) matches.getChildAt(1).findViewById(R.id.tipTxt).getBackground();
        assertEquals(basketball, tip.getColor().getDefaultColor());
    }
}
