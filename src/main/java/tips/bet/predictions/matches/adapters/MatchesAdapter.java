/*
 * Shows leagues as sections, each with a header row and one row per match, using the sectioned
 * RecyclerView library. The holding activity swaps the league list through updateLeagues and
 * clearLeagues. It sets the category through updateCurrentType, which decides header gradients and
 * tip colours. Taps on match rows travel from MainVH, as a section and row, to this adapter, which
 * looks the Match up in the current list and passes it to MatchesAdapterCallback. Headers and
 * footers ignore taps, and footers bind nothing.
 */
package tips.bet.predictions.matches.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.sectionedrecyclerview.ItemCoord;
import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import tips.bet.predictions.R;
import tips.bet.predictions.enums.CategoryType;
import tips.bet.predictions.models.League;
import tips.bet.predictions.models.Match;

public class MatchesAdapter extends SectionedRecyclerViewAdapter<MatchesAdapter.MainVH> {

    private ArrayList<League> leagues;
    private CategoryType currentType;
    private MatchesAdapterCallback callback;

    public MatchesAdapter(CategoryType currentType, ArrayList<League> leagues, MatchesAdapterCallback callback) {
        this.currentType = currentType;
        this.leagues = leagues;
        this.callback = callback;
    }

    /**
     * Changing the type redraws every row, since header backgrounds and tip colours both come from
     * it.
     */
    public void updateCurrentType(CategoryType type){
        currentType = type;
        notifyDataSetChanged();
    }

    public void updateLeagues(ArrayList<League> leagues) {
        // The given list itself is kept, so a later clearLeagues empties this same list.
        this.leagues = leagues;
        notifyDataSetChanged();
    }

    public void clearLeagues() {
        // A null list is skipped. An empty one clears nothing but still refreshes.
        if (leagues != null) {
            leagues.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getSectionCount() {
        return leagues.size();
    }

    @Override
    public int getItemCount(int section) {
        // Section indexes map one-to-one onto the league list, so a section's row count is its
        // league's match count.
        return leagues.get(section).getMatches().size();
    }

    @Override
    public void onBindHeaderViewHolder(MainVH holder, int section, boolean expanded) {
        League league = leagues.get(section);
        Context context = holder.itemView.getContext();
        LinearLayout gradientView = holder.itemView.findViewById(R.id.gradientView);
        ImageView flagImgView = holder.itemView.findViewById(R.id.flagImgView);
        TextView leagueTxt = holder.itemView.findViewById(R.id.leagueTxt);

        leagueTxt.setText(league.getName());

        // The flag string is used as a drawable resource name. getIdentifier returns 0 when no
        // such drawable exists, and then the black drawable is used instead.
        int flagImgId = context.getResources().getIdentifier(league.getFlag(), "drawable", context.getPackageName());
        if (flagImgId == 0) {
            flagImgId = R.drawable.black;
        }

        // Glide crops the flag into a circle before showing it.
        Glide.with(context).load(context.getResources().getDrawable(flagImgId)).apply(RequestOptions.circleCropTransform()).into(flagImgView);

        gradientView.setBackground(context.getResources().getDrawable(currentType.getBackgroundGradient()));
    }

    @Override
    public void onBindFooterViewHolder(MainVH holder, int section) {

    }

    @Override
    public void onBindViewHolder(MainVH viewHolder, int section, int relativePosition, int absolutePosition) {
        Context context = viewHolder.itemView.getContext();
        Match match = leagues.get(section).getMatches().get(relativePosition);

        TextView tipTxt = viewHolder.itemView.findViewById(R.id.tipTxt);
        tipTxt.setText(match.getPrediction());

        TextView homeTeamTxt = viewHolder.itemView.findViewById(R.id.homeTeamTxt);
        homeTeamTxt.setText(match.getHomeTeam());

        TextView awayTeamTxt = viewHolder.itemView.findViewById(R.id.awayTeamTxt);
        awayTeamTxt.setText(match.getAwayTeam());

        TextView homePercentageTxt = viewHolder.itemView.findViewById(R.id.homePercentageTxt);
        homePercentageTxt.setText(match.getHomeWinPercent());

        TextView drawPercentageTxt = viewHolder.itemView.findViewById(R.id.drawPercentageTxt);
        drawPercentageTxt.setText(match.getDrawPercent());

        TextView awayPercentageTxt = viewHolder.itemView.findViewById(R.id.awayPercentageTxt);
        awayPercentageTxt.setText(match.getAwayWinPercent());

        TextView matchDateTxt = viewHolder.itemView.findViewById(R.id.matchDateTxt);
        matchDateTxt.setText(match.getFormattedDate());

        int colorInt = ContextCompat.getColor(context, currentType.getThemeColor());

        // Requires the tip text's background in view_match to be a GradientDrawable, because the
        // cast fails for any other drawable type.
        GradientDrawable drawable = (GradientDrawable) tipTxt.getBackground();
        drawable.setColor(colorInt);
    }

    @Override
    public MainVH onCreateViewHolder(ViewGroup parent, int viewType) {

        // Match rows and footers both use the match layout. Only header rows get the header
        // layout.
        int layout = R.layout.view_match;

        switch (viewType) {
            case VIEW_TYPE_HEADER:
                layout = R.layout.view_match_header;
                break;
            case VIEW_TYPE_FOOTER:
                break;
            default:
                break;
        }

        View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new MainVH(v, new MainVH.MainVHCallback() {

            @Override
            public void onMatchPressed(int section, int relativePosition) {
                // The match is looked up at tap time, so it comes from whatever league list the
                // adapter holds at that moment.
                callback.onMatchPressed(leagues.get(section).getMatches().get(relativePosition));
            }
        });
    }

    public static class MainVH extends SectionedViewHolder implements
            View.OnClickListener{

        private MainVHCallback callback;


        public MainVH(View itemView, MainVHCallback callback) {
            super(itemView);
            this.callback = callback;
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {

            //on the item click , we must check which section this is and which row
            int section, relativePos;
            // Header and footer taps run no callback.
            if (isHeader()) {

            } else if (isFooter()) {

            } else {
                // Turns the holder's flat position into a section and a row inside it. For
                // example, the second match of the first league gives section 0, row 1.
                ItemCoord coord = getRelativePosition();
                section = coord.section();
                relativePos = coord.relativePos();
                callback.onMatchPressed(section, relativePos);
            }
        }

        public interface MainVHCallback {
            public void onMatchPressed(int section, int relativePosition);
        }
    }

    public interface MatchesAdapterCallback{
        public void onMatchPressed(Match match);
    }
}
