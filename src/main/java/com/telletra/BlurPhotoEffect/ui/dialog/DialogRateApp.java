/*
 * A rate-the-app dialog with no title and a background drawable resource. Its star image is sized
 * to 90% of the screen width, and its window gets the same width in onStart(). "Not now" only
 * dismisses the dialog. "Rate" dismisses it, opens this package's detail page through UtilLib,
 * then calls the optional onRate listener with the clicked view.
 */
package com.telletra.BlurPhotoEffect.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.telletra.BlurPhotoEffect.R;

import mylibsutil.util.UtilLib;

public class DialogRateApp extends Dialog
{
    private DisplayMetrics metrics;
    private int maxWidth=0;

    public DialogRateApp(@NonNull Context context, final View.OnClickListener onRate)
    {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.drawable.mylibsutil_bg_null);
        setContentView(R.layout.layout_rate_app);
        // Resources.getSystem() returns the system-wide display metrics rather than metrics tied
        // to this dialog's context.
        metrics = Resources.getSystem().getDisplayMetrics();
        maxWidth= (int)(metrics.widthPixels*0.9);
        ImageView image= findViewById(R.id.image_rate_stars);
        // Keeps the image at a 902:376 width-to-height ratio. Multiplying before dividing avoids
        // truncation: with a width of 972, 972*376 = 365472, and 365472/902 = 405. Dividing first
        // would give 972/902 = 1, which times 376 is 376.
        int maxHeight= maxWidth*376/902;
        image.getLayoutParams().width= maxWidth;
        image.getLayoutParams().height= maxHeight;

        final TextView btnNotNow= findViewById(R.id.text_button_not_now);
        btnNotNow.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
        final TextView btnRate= findViewById(R.id.text_button_rate);
        btnRate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
                // getContext() still works after dismiss(), so the detail page opens for this
                // app's own package name.
                UtilLib.getInstance().showDetailApp(getContext(), getContext().getPackageName());
                if (onRate!= null)
                {
                    onRate.onClick(v);
                }
            }
        });
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        int widthScreen= Resources.getSystem().getDisplayMetrics().widthPixels;
        // A fresh LayoutParams replaces the window's attributes each time the dialog starts. It
        // sets the width to 90% of the screen, so it matches the image, wraps the height and dims
        // the activity behind to 0.7.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = (int)(widthScreen*0.9);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount=0.7f;
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getWindow().setAttributes(lp);
    }
}
