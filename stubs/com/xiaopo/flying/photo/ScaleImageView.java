/* Stand-in for com.xiaopo.flying.photo.ScaleImageView (a library no registry here serves), written from the
 * editor: an ImageView that tells the size its picture is shown at. */
package com.xiaopo.flying.photo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class ScaleImageView extends AppCompatImageView {

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Width and height of the picture as fitted into the view (keeping its proportions). */
    public int[] getScaleSize() {
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return new int[]{vw, vh};
        float ratio = Math.min(vw / (float) d.getIntrinsicWidth(), vh / (float) d.getIntrinsicHeight());
        return new int[]{Math.round(d.getIntrinsicWidth() * ratio), Math.round(d.getIntrinsicHeight() * ratio)};
    }
}
