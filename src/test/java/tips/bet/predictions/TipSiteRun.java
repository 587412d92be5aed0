package tips.bet.predictions;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.net.BindException;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import tips.bet.predictions.matches.MatchesActivity;
import tipsite.TipSite;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app's screens against the stand-in tips site that Constants.VITIBET_BASE names. */
public class TipSiteRun {

    public static void serve() throws IOException {
        try {
            TipSite.start(URI.create(Constants.VITIBET_BASE).getPort());
        } catch (BindException alreadyServing) {
            // Started by an earlier test in this run.
        }
    }

    /** Starts the tips screen and waits until the day's tips show and the progress HUD is gone. */
    public static MatchesActivity showTips() throws Exception {
        serve();
        MatchesActivity activity = Robolectric.setupActivity(MatchesActivity.class);
        RecyclerView matches = activity.findViewById(R.id.matchesRecyclerView);
        waitFor(() -> matches.getChildCount() > 0 && !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    /** Lets the main looper run, fetch callbacks and layout included, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i == 0 || i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The texts that a view shows, in layout order, two spaces apart. */
    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        String texts = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            texts += text.isEmpty() ? "" : "  " + text;
        }
        return texts.trim();
    }
}
