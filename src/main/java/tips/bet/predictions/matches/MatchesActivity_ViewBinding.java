/*
 * Binds the two RecyclerView fields of MatchesActivity to views in its layout and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view, and unbind may
 * run only once.
 */
package tips.bet.predictions.matches;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tips.bet.predictions.R;

public class MatchesActivity_ViewBinding implements Unbinder {
  private MatchesActivity target;

  @UiThread
  public MatchesActivity_ViewBinding(MatchesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchesActivity_ViewBinding(MatchesActivity target, View source) {
    this.target = target;

    // Fails at bind time if the id is missing or the view is not a RecyclerView, instead of
    // leaving a null field.
    target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoryRecyclerView, "field 'categoryRecyclerView'", RecyclerView.class);
    target.matchesRecyclerView = Utils.findRequiredViewAsType(source, R.id.matchesRecyclerView, "field 'matchesRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind call hit the exception above.
    this.target = null;

    target.categoryRecyclerView = null;
    target.matchesRecyclerView = null;
  }
}
