/*
 * Tints the rating bar's stars with the star_fill color as soon as the bar is built. Each
 * constructor passes its arguments to RatingBar and then calls changeColor, so the tint is applied
 * however the view is created or inflated.
 */
package com.telletra.BlurPhotoEffect.ui.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.widget.RatingBar;

import com.telletra.BlurPhotoEffect.R;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;

public class CustomRatingBar extends RatingBar {
    public CustomRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        changeColor();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomRatingBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        changeColor();
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        changeColor();
    }

    public CustomRatingBar(Context context) {
        super(context);
        changeColor();
    }

    /**
     * Does nothing when the bar has no progress drawable. Below Lollipop the drawable is mutated
     * before the SRC_IN filter is set, so the filter does not reach other users of the same
     * drawable state; SRC_IN keeps each star's shape but replaces its color. A
     * NullPointerException on that path is logged and dropped. From Lollipop on, the tint goes
     * through DrawableCompat and the drawable is set back on the bar.
     */
    private void changeColor() {
        Drawable drawable = getProgressDrawable();
        if (drawable != null) {
            if (ExtraUtils.getCurrentSdkVersion() < Build.VERSION_CODES.LOLLIPOP) {
                try {
                    Drawable mutateDrawable = drawable.mutate();
                    if (mutateDrawable != null) {
                        mutateDrawable.setColorFilter(ExtraUtils.getColor(getContext(), R.color.star_fill), PorterDuff.Mode.SRC_IN);
                    }

                } catch (NullPointerException e) {
                    L.e("CustomRatingBar", "CustomRatingBar : changeColor NullPointerException");
                }
            } else {
                DrawableCompat.setTint(drawable, ExtraUtils.getColor(getContext(), R.color.star_fill));
                setProgressDrawable(drawable);
            }
        }
    }
}
