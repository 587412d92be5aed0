/*
 * Compound view showing a circular progress bar with a title and a percentage label. init inflates
 * the layout into this LinearLayout and reads the optional XML attributes for title, progress and
 * active state. updateProgress later takes text such as "75 %", updating the label and bar. Both
 * paths call circleIsActive, which tints the bar's drawable with an active or inactive color. It
 * relies on context and progressBar, which init sets first.
 */
package tips.bet.predictions.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import tips.bet.predictions.R;

public class CircleProgressBar extends LinearLayout {
    private Context context;
    private ProgressBar progressBar;
    private TextView percentageTxt;

    public CircleProgressBar(Context context) {
        super(context);
        init(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void updateProgress(String progress, boolean isActive){
        // Only the exact suffix " %" is removed, so "75 %" gives 75; any other text, such as
        // "75%", makes parseInt throw NumberFormatException.
        int newProgress = Integer.parseInt(progress.replace(" %", ""));

        percentageTxt.setText(newProgress + "%");
        progressBar.setProgress(newProgress);

        circleIsActive(isActive);
    }

    private void init(Context context, AttributeSet attrs){
        // Stored for circleIsActive, which reads colors through it, so it must be set before any
        // call to that method.
        this.context = context;
        // Passing this as the root attaches the inflated children to this view and returns this
        // view, so the lookups below search it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_circle_progress, this);

        TextView titleTxt = view.findViewById(R.id.titleTxt);
        percentageTxt = view.findViewById(R.id.percentageTxt);
        progressBar = view.findViewById(R.id.progressBar);

        if(attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, 0, 0);

            try {
                // The percentage label is not set from attributes.
                titleTxt.setText(typedArray.getString(R.styleable.CircleProgressBar_circleTitle));
                // Progress defaults to 0 and active to false when the attribute is absent.
                int progress = typedArray.getInteger(R.styleable.CircleProgressBar_circleProgress, 0);
                progressBar.setProgress(progress);
                circleIsActive(typedArray.getBoolean(R.styleable.CircleProgressBar_circleActive, false));
            } finally {
                // Recycling in finally returns the TypedArray even if reading an attribute throws.
                typedArray.recycle();
            }
        }
    }

    private void circleIsActive(boolean shouldBeActive){
        int activeColor = context.getResources().getColor(R.color.colorFootballStart);
        int notActiveColor = context.getResources().getColor(R.color.colorLightBlack);

        Drawable bg = progressBar.getProgressDrawable();
        // SRC_ATOP keeps the drawable's shape and alpha but replaces its color with the chosen
        // one.
        bg.setColorFilter(shouldBeActive ? activeColor : notActiveColor, PorterDuff.Mode.SRC_ATOP);
    }
}
