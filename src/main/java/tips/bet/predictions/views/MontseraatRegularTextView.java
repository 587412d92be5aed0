/*
 * TextView that sets its typeface at construction to the font file named by FONT_REGULAR in the
 * FONTS_DIR asset folder.
 */
package tips.bet.predictions.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import tips.bet.predictions.Constants;

public class MontseraatRegularTextView extends AppCompatTextView {
    public MontseraatRegularTextView(Context context) {
        super(context);
        init(context);
    }

    public MontseraatRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Runs after the super constructor, so it replaces any typeface the XML attributes set.
        setTypeface(getTypeface(context, Constants.FONT_REGULAR));
    }

    private Typeface getTypeface(Context context, String font) {
        // Loads the asset again for every instance; a missing file makes createFromAsset throw a
        // RuntimeException.
        return Typeface.createFromAsset(context.getAssets(), Constants.FONTS_DIR + "/" + font);
    }
}
