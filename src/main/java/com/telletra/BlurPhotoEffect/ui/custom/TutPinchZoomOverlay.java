/*
 * A first-run tutorial overlay that shows two images moving to suggest a pinch-zoom gesture. Every
 * constructor inflates the same layout, finds the two images and makes a tap anywhere on the
 * overlay call hideAndCache(). show() reads the "TUT_ZOOM_DONE" preference: if it is set, the
 * overlay hides at once, otherwise it becomes visible and starts the animations 300 ms later.
 * hideAndCache() both hides the overlay and stores the flag, so later show() calls skip the
 * tutorial; hide() only hides it.
 */
package com.telletra.BlurPhotoEffect.ui.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telletra.BlurPhotoEffect.R;

import mylibsutil.util.SharePrefUtils;

public class TutPinchZoomOverlay extends LinearLayout
{
    private ImageView img1;
    private ImageView img2;

    public TutPinchZoomOverlay(Context context)
    {
        super(context);
        init();
    }
    public TutPinchZoomOverlay(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }
    public TutPinchZoomOverlay(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TutPinchZoomOverlay(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init()
    {
        // Inflating with this as the root attaches the layout's children directly, so findViewById
        // on the next lines searches inside this overlay.
        inflate(getContext(),R.layout.layout_tut_zoom, this);
        img1= findViewById(R.id.image_pinch_one);
        img2= findViewById(R.id.image_pinch_two);
        setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                hideAndCache();
            }
        });
    }

    private void startAnim()
    {
        // The Handler binds to the calling thread's Looper, so show() must run on a thread that
        // has one. Hiding the overlay within the 300 ms does not cancel the posted runnable.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                startAnimation(img1, true);
                startAnimation(img2, false);
            }
        }, 300);
    }


    public void show()
    {
        // The default of false makes the tutorial appear until a tap or hideAndCache() has stored
        // true.
        if (SharePrefUtils.getBoolean("TUT_ZOOM_DONE", false))
        {
            hideAndCache();
        }
        else
        {
            setVisibility(View.VISIBLE);
            startAnim();
        }
    }
    public void hideAndCache()
    {
        setVisibility(View.GONE);
        SharePrefUtils.putBoolean("TUT_ZOOM_DONE", true);
    }

    public void hide()
    {
        setVisibility(View.GONE);
    }

    private void startAnimation(View view, boolean isImageLeft)
    {
        TranslateAnimation moveLefttoRight;
        DisplayMetrics metrics= getResources().getDisplayMetrics();
        if (isImageLeft)
        {
            // Both images move by the same distances in opposite directions. On a 1080-pixel-wide
            // screen, integer division gives 1080/10 = 108 and 1080/8 = 135, so the left image
            // moves to (108, -135) and the other to (-108, 135).
            moveLefttoRight = new TranslateAnimation(0f, metrics.widthPixels / 10, 0f, -metrics.widthPixels / 8);
        }
        else
        {
            moveLefttoRight = new TranslateAnimation(0f, -metrics.widthPixels / 10, 0f, metrics.widthPixels / 8);
        }
        // REVERSE with INFINITE repeats makes each image slide out over 500 ms, slide back over
        // 500 ms and repeat until its animation is cleared.
        moveLefttoRight.setRepeatMode(Animation.REVERSE);
        moveLefttoRight.setRepeatCount(Animation.INFINITE);
        moveLefttoRight.setDuration(500);
        view.startAnimation(moveLefttoRight);
    }
}
