/* Stand-in for AVLoadingIndicatorView (com.wang.avi, not served by any registry here), written from the app's
 * callers: a loading indicator that draws a row of pulsing bars whatever indicator name it is given, and fades in
 * and out. */
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    private static final int BARS = 5;
    private static final long FRAME = 50, PERIOD = 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    /** The library's indicator name; every name is drawn as the same pulsing bars here. */
    public void setIndicator(String indicatorName) {
        invalidate();
    }

    public void smoothToShow() {
        animate().cancel();
        setAlpha(0f);
        setVisibility(VISIBLE);
        animate().alpha(1f).setDuration(300).start();
        invalidate();
    }

    public void smoothToHide() {
        animate().cancel();
        animate().alpha(0f).setDuration(300).withEndAction(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
            }
        }).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() / (float) (BARS * 2 - 1), h = getHeight();
        long t = SystemClock.uptimeMillis() % PERIOD;
        for (int i = 0; i < BARS; i++) {
            double phase = 2 * Math.PI * (t / (double) PERIOD - i / (double) BARS);
            float barHeight = h * (0.4f + 0.6f * (float) (0.5 + 0.5 * Math.sin(phase)));
            float left = i * 2 * w, top = (h - barHeight) / 2f;
            canvas.drawRect(left, top, left + w, top + barHeight, paint);
        }
        if (getVisibility() == VISIBLE) postInvalidateDelayed(FRAME);
    }
}
