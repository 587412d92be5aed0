/*
 * TextView that sets its typeface at construction to the font file named by FONT_BOLD in the
 * FONTS_DIR asset folder.
 */
package tips.bet.predictions.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import tips.bet.predictions.Constants;

public class MontseraatBoldTextView extends AppCompatTextView {
    public MontseraatBoldTextView(Context context) {
        super(context);
        init(context);
    }

    public MontseraatBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Runs after the super constructor, so it replaces any typeface the XML attributes set.
        setTypeface(getTypeface(context, Constants.FONT_BOLD));
    }

    private Typeface getTypeface(Context context, String font) {
        // Loads the asset again for every instance; a missing file makes createFromAsset throw a
        // RuntimeException.
        return Typeface.createFromAsset(context.getAssets(), Constants.FONTS_DIR + "/" + font);
    }
}
