/*
 * Binds MatchDetailsActivity's six annotated view fields by looking up each id under a root view
 * and casting it to the field's type, then sets them back to null on unbind. The target reference
 * is kept only so that unbind can clear those fields.
 */
package tips.bet.predictions.match_details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tips.bet.predictions.R;

public class MatchDetailsActivity_ViewBinding implements Unbinder {

    private MatchDetailsActivity target;

    @UiThread
    public MatchDetailsActivity_ViewBinding(MatchDetailsActivity activity) {
        // The one-argument form uses the activity window's decor view as the root for every
        // lookup.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MatchDetailsActivity_ViewBinding(MatchDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name is used in that error message.
        target.detailsRecyclerView = Utils.findRequiredViewAsType(source, R.id.detailsRecyclerView, "field 'detailsRecyclerView'", RecyclerView.class);
        target.homeTeamTxt = Utils.findRequiredViewAsType(source, R.id.homeTeamTxt, "field 'homeTeamTxt'", TextView.class);
        target.awayTeamTxt = Utils.findRequiredViewAsType(source, R.id.awayTeamTxt, "field 'awayTeamTxt'", TextView.class);
        target.homeTeamImgView = Utils.findRequiredViewAsType(source, R.id.homeTeamImgView, "field 'homeTeamImgView'", ImageView.class);
        target.awayTeamImgView = Utils.findRequiredViewAsType(source, R.id.awayTeamImgView, "field 'awayTeamImgView'", ImageView.class);
        target.shareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'shareBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchDetailsActivity target = this.target;
        // Unbinding a second time throws, because the first call has already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before the fields makes any repeated unbind fail at the check
        // above.
        this.target = null;

        target.detailsRecyclerView = null;
        target.homeTeamTxt = null;
        target.awayTeamTxt = null;
        target.homeTeamImgView = null;
        target.awayTeamImgView = null;
        target.shareBtn = null;
    }
}
