/*
 * Shows a match's details as a fixed list of four rows: the more-tips text, the win, draw and
 * away-win percentage circles, both teams' recent results, and the team facts. getItemViewType
 * returns the position, so each row has its own view type. onCreateViewHolder therefore builds
 * each holder and fills it from the match in one step, which leaves onBindViewHolder with nothing
 * to do. A holder can only be reused for its own position, so the data set in its constructor
 * stays correct.
 */
package tips.bet.predictions.match_details.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tips.bet.predictions.R;
import tips.bet.predictions.models.Match;
import tips.bet.predictions.views.CircleProgressBar;

public class MatchDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Text is written only if the inflated layout contains the moreTipsTxt id.
     */
    public class MoreTipsVH extends RecyclerView.ViewHolder {

        final TextView moreTipsTxt;

        public MoreTipsVH(View view, String moreTipsString) {
            super(view);

            moreTipsTxt = view.findViewById(R.id.moreTipsTxt);
            if (moreTipsTxt != null) {
                moreTipsTxt.setText(moreTipsString);
            }
        }
    }

    public class PercentageVH extends RecyclerView.ViewHolder {

        public PercentageVH(View view, Match match) {
            super(view);

            CircleProgressBar homeWinProgress = view.findViewById(R.id.homeCircleBar);
            CircleProgressBar drawProgress = view.findViewById(R.id.drawCircleBar);
            CircleProgressBar awayWinProgress = view.findViewById(R.id.awayCircleBar);

            // Circles are highlighted by what the prediction string contains. For example, a
            // prediction of "1X" highlights the home and draw circles, and "2" highlights only the
            // away circle.
            homeWinProgress.updateProgress(match.getHomeWinPercent(), match.getPrediction().contains("1"));
            drawProgress.updateProgress(match.getDrawPercent(), match.getPrediction().contains("X"));
            awayWinProgress.updateProgress(match.getAwayWinPercent(), match.getPrediction().contains("2"));
        }
    }

    public class LastGamesVH extends RecyclerView.ViewHolder {

        final RecyclerView homeRecyclerView;
        final RecyclerView awayRecyclerView;

        /**
         * Each team gets its own nested list, backed by a LastGameAdapter over that team's result
         * strings.
         */
        public LastGamesVH(View view, String[] homeGames, String[] awayGames) {
            super(view);

            homeRecyclerView = view.findViewById(R.id.homeMatchesRecyclerView);
            awayRecyclerView = view.findViewById(R.id.awayMatchesRecyclerView);

            LastGameAdapter homeAdapter = new LastGameAdapter(homeGames);
            homeRecyclerView.setAdapter(homeAdapter);

            LastGameAdapter awayAdapter = new LastGameAdapter(awayGames);
            awayRecyclerView.setAdapter(awayAdapter);
        }
    }

    public class TeamFactsVH extends RecyclerView.ViewHolder {

        final TextView homeFactsTxt;
        final TextView awayFactsTxt;

        /**
         * Both fact strings come from the match when the holder is created; no data is bound
         * later.
         */
        public TeamFactsVH(View view, String homeFacts, String awayFacts) {
            super(view);

            homeFactsTxt = view.findViewById(R.id.homeFactsTxt);
            awayFactsTxt = view.findViewById(R.id.awayFactsTxt);

            homeFactsTxt.setText(homeFacts);
            awayFactsTxt.setText(awayFacts);
        }
    }


    // MARK: - Private variables

    private Match match;


    // MARK: - Lifecycle

    public MatchDetailsAdapter(Match match) {
        // The match must already carry home and away team stats, because the last-games row reads
        // them when it is created.
        this.match = match;
    }


    // MARK: - Recycler methods

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The view type equals the position, so it is one of the *_ITEM constants.
        switch (viewType) {
            case MORE_TIPS_ITEM:
            {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_more_tips, viewGroup, false);
                return new MoreTipsVH(view, this.match.moreTipsString());
            }
            case PERCENTAGE_ITEM:
            {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_percentage, viewGroup, false);
                return new PercentageVH(view, this.match);
            }
            case LAST_GAMES_ITEM:
            {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_last_games, viewGroup, false);
                return new LastGamesVH(view, this.match.getHomeTeamStats().getLastGames(), this.match.getAwayTeamStats().getLastGames());
            }
            case TEAM_FACTS_ITEM:
            {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_team_facts, viewGroup, false);
                return new TeamFactsVH(view, this.match.homeTeamFacts(), this.match.awayTeamFacts());
            }
        }

        // Reached only for a view type outside 0 to 3, which cannot happen while the count is 4
        // and the type equals the position.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count has to match the four *_ITEM constants; a new row needs a new constant and a
        // new case in onCreateViewHolder.
        return 4;
    }

    // Each position has its own view type
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    // Private variables

    private static final int MORE_TIPS_ITEM = 0;
    /**
     * The values must be the positions 0 to 3, because the view type is the position.
     */
    private static final int PERCENTAGE_ITEM = 1;
    private static final int LAST_GAMES_ITEM = 2;
    private static final int TEAM_FACTS_ITEM = 3;
}
