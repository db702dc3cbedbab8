/*
 * A RatingBar that recolors its star drawable with the star_fill color from every constructor.
 * Below Lollipop it mutates the progress drawable and applies a SRC_IN color filter. From Lollipop
 * on it tints through DrawableCompat and sets the drawable back on the bar.
 */
package dg.admob;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.widget.RatingBar;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;

public class CustomRatingBar extends RatingBar {

    private final String TAG = "CustomRatingBar";

    public CustomRatingBar(Context context) {
        super(context);
        changeColor();
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        changeColor();
    }

    public CustomRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        changeColor();
    }

    public CustomRatingBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        changeColor();
    }


    /**
     * A bar with no progress drawable is left unchanged.
     */
    private void changeColor() {
        Drawable progress = getProgressDrawable();

        if (progress != null) {
            if (ExtraUtils.getCurrentSdkVersion() < Build.VERSION_CODES.LOLLIPOP) {
                try {
                    // mutate gives this bar its own drawable state, so the color filter does not
                    // spread to other bars built from the same resource. SRC_IN keeps the stars'
                    // alpha shape and replaces only their color.
                    progress = progress.mutate();
                    if (progress != null) {
                        progress.setColorFilter(ExtraUtils.getColor(getContext(), R.color.star_fill), PorterDuff.Mode.SRC_IN);
                    }
                } catch (NullPointerException e) {
                    L.e(TAG, "CustomRatingBar : changeColor NullPointerException");
                }
            } else {
                DrawableCompat.setTint(progress, ExtraUtils.getColor(getContext(), R.color.star_fill));
                setProgressDrawable(progress);
            }
        }

    }
}
