package tips.bet.predictions;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's start on this machine: serves the stand-in tips site, runs the manifest's launcher
 * activity in Robolectric until the tips arrive and prints what the screen shows, a line for each
 * tab, league header and match. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        TipSiteRun.serve();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        RecyclerView matches = activity.findViewById(R.id.matchesRecyclerView);
        TipSiteRun.waitFor(() -> matches.getChildCount() > 0);
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getParent() instanceof RecyclerView) {
            System.out.println(TipSiteRun.texts(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
