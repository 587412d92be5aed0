/*
 * Fetches pages with Jsoup, starting a new background thread for each request, parses them, and
 * hands the results back on the UI thread through the supplied Activity. getTips turns one
 * category page into leagues. The public getTeamStats chains two calls to the private fetcher,
 * home link first and then away link, and fills the same Match before reporting it. The shared
 * instance holds no state of its own.
 */
package tips.bet.predictions.network;

import android.app.Activity;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import tips.bet.predictions.Constants;
import tips.bet.predictions.enums.CategoryType;
import tips.bet.predictions.models.League;
import tips.bet.predictions.models.Match;
import tips.bet.predictions.models.Team;
import tips.bet.predictions.network.parsers.LeagueParser;
import tips.bet.predictions.network.parsers.TeamParser;

public class TipsAPIManager {

    /**
     * Created lazily on the first getInstance call.
     */
    private static TipsAPIManager _instance;

    public static TipsAPIManager getInstance() {
        if (_instance == null) {
            _instance = new TipsAPIManager();
        }
        return _instance;
    }

    public interface TipsAPIManagerCallback {
        void receivedLeagues(ArrayList<League> leagues);
    }

    public interface UpdatedMatchCallback {
        void receivedUpdatedMatch(Match match);
    }

    private interface TeamStatsCallback {
        void receivedTeamStats(Team stats);
    }

    public void getTips(final Activity activity, final CategoryType type, final TipsAPIManagerCallback callback) {
        Runnable runnable = new Runnable() {
            public void run() {
                // Stays null if the fetch throws IOException, so in that case the callback
                // receives null rather than an empty list.
                ArrayList<League> leagues = null;
                try {
                    Document doc = Jsoup.connect(Constants.VITIBET_TIPS + type.toString()).get();
                    leagues = LeagueParser.parseDocument(doc, type);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                final ArrayList<League> finalLeagues = leagues;
                // The network work runs off the main thread, and the result is passed back through
                // runOnUiThread so the callback may update views.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.receivedLeagues(finalLeagues);
                    }
                });
            }
        };
        new Thread(runnable).start();
    }

    public void getTeamStats(final Activity activity, final Match match, final UpdatedMatchCallback callback) {
        // The away request starts only after the home result arrives, so the two fetches run one
        // after the other and the caller's callback fires once, with both stats set.
        getTeamStats(activity, match.getHomeLink(), new TeamStatsCallback() {
            @Override
            public void receivedTeamStats(Team stats) {
                match.setHomeTeamStats(stats);
                getTeamStats(activity, match.getAwayLink(), new TeamStatsCallback() {
                    @Override
                    public void receivedTeamStats(Team stats) {
                        match.setAwayTeamStats(stats);
                        callback.receivedUpdatedMatch(match);
                    }
                });
            }
        });
    }

    private void getTeamStats(final Activity activity, final String url, final TeamStatsCallback callback) {
        Runnable runnable = new Runnable() {
            public void run() {
                // Starts as an empty Team so that an IOException still hands a non-null result to
                // the callback.
                Team stats = new Team();
                try {
                    Document doc = Jsoup.connect(url).get();
                    stats = TeamParser.parseDocument(doc);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                final Team finalTeam = stats;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.receivedTeamStats(finalTeam);
                    }
                });
            }
        };
        new Thread(runnable).start();
    }
}
