/* Stand-in for android-ColorPickerPreference's ColorPickerDialog (net.margaritov.preference.colorpicker, not served
 * by any registry here), written from the app's callers: sliders for hue, saturation, brightness and (when asked)
 * alpha over a preview of the colour; OK hands the colour to the OnColorChangedListener. */
package net.margaritov.preference.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ColorPickerDialog extends Dialog implements SeekBar.OnSeekBarChangeListener {

    private final SeekBar hue, saturation, value, alpha;
    private final View preview;
    private OnColorChangedListener listener;

    public ColorPickerDialog(Context context, int initialColor) {
        super(context);
        float[] hsv = new float[3];
        Color.colorToHSV(initialColor, hsv);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        preview = new View(context);
        root.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pad * 3));
        hue = addSlider(root, 360, Math.round(hsv[0]));
        saturation = addSlider(root, 100, Math.round(hsv[1] * 100));
        value = addSlider(root, 100, Math.round(hsv[2] * 100));
        alpha = addSlider(root, 255, Color.alpha(initialColor));
        alpha.setVisibility(View.GONE);
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onColorChanged(getColor());
                dismiss();
            }
        });
        root.addView(ok);
        setContentView(root);
        updatePreview();
    }

    private SeekBar addSlider(LinearLayout root, int max, int progress) {
        SeekBar bar = new SeekBar(getContext());
        bar.setMax(max);
        bar.setProgress(progress);
        bar.setOnSeekBarChangeListener(this);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return bar;
    }

    public void setAlphaSliderVisible(boolean visible) {
        alpha.setVisibility(visible ? View.VISIBLE : View.GONE);
        updatePreview();
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    private int getColor() {
        // While the alpha slider is hidden, this stub always gives an opaque colour (alpha 255)
        // and drops the alpha of initialColor. The library's picker keeps the alpha it was given.
        int a = alpha.getVisibility() == View.VISIBLE ? alpha.getProgress() : 255;
        return Color.HSVToColor(a, new float[]{hue.getProgress(), saturation.getProgress() / 100f, value.getProgress() / 100f});
    }

    private void updatePreview() {
        preview.setBackgroundColor(getColor());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        updatePreview();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }
}
