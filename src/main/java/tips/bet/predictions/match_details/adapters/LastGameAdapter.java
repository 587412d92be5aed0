/*
 * Shows a team's recent results as square text labels, one per string in the array. Each label is
 * sized so that all of them share half the screen width minus 50dp. A label whose text is W, L or
 * D, in either case, gets its background tinted with the football, basketball or handball start
 * colour.
 */
package tips.bet.predictions.match_details.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tips.bet.predictions.R;

public class LastGameAdapter extends RecyclerView.Adapter<LastGameAdapter.LastGameVH> {

    static public class LastGameVH extends RecyclerView.ViewHolder {
        public TextView titleTxt;

        public LastGameVH(View itemView) {
            super(itemView);
            titleTxt = itemView.findViewById(R.id.titleTxt);
        }
    }

    // MARK: Private variables

    private String[] lastGames;

    // MARK: - Lifecycle

    public LastGameAdapter(String[] lastGames) {
        this.lastGames = lastGames;
    }


    // MARK: - Recycler methods

    @NonNull
    @Override
    public LastGameVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_last_game, viewGroup, false);
        return new LastGameVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull LastGameVH vh, int position) {
        Context ctx = vh.itemView.getContext();

        // Example: a 1080px wide screen with density 3 turns 50dp into 150px, so width = 540 - 150
        // = 390px; with 5 games each label is 390 / 5 = 78px square.
        float additionalHorizontalSpace = 50;
        float pixelsToAdd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, additionalHorizontalSpace, ctx.getResources().getDisplayMetrics());

        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) ctx).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels / 2 - (int) pixelsToAdd;

        // An empty array never reaches this division, because getItemCount is then 0 and no item
        // is bound.
        int size = width / lastGames.length;
        vh.titleTxt.getLayoutParams().width = size;
        vh.titleTxt.getLayoutParams().height = size;
        vh.titleTxt.requestLayout();

        int footballColor = ctx.getResources().getColor(R.color.colorFootballStart);
        int basketballColor = ctx.getResources().getColor(R.color.colorBasketballStart);
        int handballColor = ctx.getResources().getColor(R.color.colorHandballStart);

        String game = lastGames[position];
        vh.titleTxt.setText(game);

        Drawable unwrappedDrawable = vh.titleTxt.getBackground();
        // Comparisons ignore case; any text other than W, L or D leaves the background filter
        // untouched.
        if (game.equalsIgnoreCase("w")) {
            // SRC_ATOP keeps the drawable's own alpha, so only its visible pixels take the colour.
            unwrappedDrawable.setColorFilter(footballColor, PorterDuff.Mode.SRC_ATOP);
        }
        else if (game.equalsIgnoreCase("L")) {
            unwrappedDrawable.setColorFilter(basketballColor, PorterDuff.Mode.SRC_ATOP);
        }
        else if (game.equalsIgnoreCase("D")) {
            unwrappedDrawable.setColorFilter(handballColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public int getItemCount() {
        return lastGames.length;
    }
}
