/*
 * Drives the match details screen through Robolectric. A helper lists the day's football tips,
 * taps one row, builds the details activity from the intent that tap started and waits for its
 * dialog to close. The tests then read the team names, the tips text, the outcome circles, the
 * recent form and the facts. They also check the share intent, and open the screen with no match
 * to see it stay empty and start nothing.
 */
package tips.bet.predictions.match_details;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.LayerDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import tips.bet.predictions.R;
import tips.bet.predictions.TipSiteRun;
import tips.bet.predictions.matches.MatchesActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall h3000dp screen lets each RecyclerView lay out every row as a child, so getChildAt and
 * findViewById reach rows that a phone-sized screen would leave unbound.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class MatchDetailsActivityTest {

    /** Taps a row of the football tips and opens the details screen that the tap starts. */
    private static MatchDetailsActivity openFromTips(int row) throws Exception {
        MatchesActivity tips = TipSiteRun.showTips();
        ((RecyclerView) tips.findViewById(R.id.matchesRecyclerView)).getChildAt(row).performClick();
        // Robolectric only records the intent that the tap starts; building the activity from that
        // intent is what opens the screen, with whatever the intent carries.
        Intent intent = shadowOf(tips).getNextStartedActivity();
        MatchDetailsActivity details = Robolectric.buildActivity(MatchDetailsActivity.class, intent).setup().get();
        // Waits until the latest dialog Robolectric recorded is no longer showing, before the
        // caller reads the screen.
        TipSiteRun.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return details;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static PorterDuffColorFilter tint(View view, int color) {
        // Builds the filter the screen is expected to set, the colour resource drawn over the
        // drawable in SRC_ATOP mode; PorterDuffColorFilter equality compares colour and mode, so
        // assertEquals can match it.
        return new PorterDuffColorFilter(view.getResources().getColor(color), PorterDuff.Mode.SRC_ATOP);
    }

    @Test
    public void showsTheTappedMatchWithBothTeamsStats() throws Exception {
        // Row 5 is Ajax Amsterdam against PSV Eindhoven with tip 1X, the only Eredivisie match in
        // the tips list.
        MatchDetailsActivity details = openFromTips(5);
        View screen = details.getWindow().getDecorView();
        assertEquals("Ajax Amsterdam", text(screen, R.id.homeTeamTxt));
        assertEquals("PSV Eindhoven", text(screen, R.id.awayTeamTxt));
        ImageView homeImage = details.findViewById(R.id.homeTeamImgView);
        ImageView awayImage = details.findViewById(R.id.awayTeamImgView);
        // The team images may arrive after the dialog closes, so this waits again until both image
        // views hold a drawable.
        TipSiteRun.waitFor(() -> homeImage.getDrawable() != null && awayImage.getDrawable() != null);

        RecyclerView list = details.findViewById(R.id.detailsRecyclerView);
        // The expected tips follow a 1:1 prediction: both teams score, each team scores one goal,
        // and two goals stay under the 2.5 line.
        assertEquals("\u2022 Both Teams to Score\n\n\u2022 Ajax Amsterdam to score a goal\n\n"
                + "\u2022 PSV Eindhoven to score a goal\n\n\u2022 Under 2.5 goals\n\n\u2022 Predicted Score is 1:1",
                text(list, R.id.moreTipsTxt));

        // Circles run home, draw, away. Each label is the outcome sign, two spaces, then the
        // percentage, so substring(3, 5) reads the digits back: "1  40%" gives 40 for the bar.
        // With tip 1X, the home and draw circles are expected in the football colour and the away
        // circle in light black.
        int[] circles = {R.id.homeCircleBar, R.id.drawCircleBar, R.id.awayCircleBar};
        String[] shown = {"1  40%", "X  35%", "2  25%"};
        int[] tints = {R.color.colorFootballStart, R.color.colorFootballStart, R.color.colorLightBlack};
        for (int i = 0; i < 3; i++) {
            View circle = list.findViewById(circles[i]);
            ProgressBar bar = circle.findViewById(R.id.progressBar);
            assertEquals(shown[i], TipSiteRun.texts(circle));
            assertEquals(Integer.parseInt(shown[i].substring(3, 5)), bar.getProgress());
            assertEquals(tint(circle, tints[i]), ((LayerDrawable) bar.getProgressDrawable()).getDrawable(0).getColorFilter());
        }

        RecyclerView homeGames = list.findViewById(R.id.homeMatchesRecyclerView);
        assertEquals("L  D  L  W  L", TipSiteRun.texts(homeGames));
        assertEquals("L  D  W  L  W", TipSiteRun.texts(list.findViewById(R.id.awayMatchesRecyclerView)));
        // The first four form squares of the home list are expected tinted by outcome: each loss
        // in the basketball colour, the draw in the handball colour and the win in the football
        // colour.
        int[] resultTints = {R.color.colorBasketballStart, R.color.colorHandballStart, R.color.colorBasketballStart, R.color.colorFootballStart};
        for (int i = 0; i < 4; i++) {
            assertEquals(tint(homeGames, resultTints[i]), homeGames.getChildAt(i).getBackground().getColorFilter());
        }

        // Facts give the share of matches a team scored in and conceded in, then the share of its
        // matches over football's 2.5 line.
        assertEquals("\u2022 Scored in 100.0% of all matches played\n\n\u2022 Conceded in 100.0% of all matches played\n\n"
                + "\u202283.0% of the matches ended over 2.5 goals", text(list, R.id.homeFactsTxt));
        assertEquals("\u2022 Scored in 83.3% of all matches played\n\n\u2022 Conceded in 66.7% of all matches played\n\n"
                + "\u202283.0% of the matches ended over 2.5 goals", text(list, R.id.awayFactsTxt));
    }

    @Test
    public void shareSendsTheTipAsPlainText() throws Exception {
        // Row 1 is Arsenal against Chelsea with tip 1; the shared text keeps the London suffixes
        // that the tips list leaves out of the team names.
        MatchDetailsActivity details = openFromTips(1);
        details.findViewById(R.id.shareBtn).performClick();

        // The share button starts an ACTION_SEND intent, which Robolectric records rather than
        // opens; its text holds the match, the tip, the predicted score and a closing download
        // line.
        Intent sent = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("Match: Arsenal London - Chelsea London\nTip: 1\nScore Prediction: 2:1\n\n"
                + "Download 1BET and get over 100 tips each day for FREE! \n\n"
                + "https://play.google.com/store/apps/details?id=tips.bet.predictions\n", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutAMatchTheScreenKeepsItsLayout() {
        // Started with no intent extras, so there is no match: the share click must start nothing,
        // no dialog is ever created, and the home team text stays empty.
        MatchDetailsActivity details = Robolectric.setupActivity(MatchDetailsActivity.class);
        details.findViewById(R.id.shareBtn).performClick();

        assertEquals("", text(details.getWindow().getDecorView(), R.id.homeTeamTxt));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(details).getNextStartedActivity());
    }
}
