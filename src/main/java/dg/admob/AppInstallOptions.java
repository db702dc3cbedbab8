package dg.admob;

import android.graphics.drawable.Drawable;

/** Colours of the default AdMob native view; 0 / null keeps the layout's own. */
public class AppInstallOptions {
    private int backgroundView;
    private int headlineTextColor;
    private int storeTextColor;
    private int buttonTextColor;
    private Drawable selectorButton;

    public int getBackgroundView() {
        return backgroundView;
    }

    public int getHeadlineTextColor() {
        return headlineTextColor;
    }

    public int getStoreTextColor() {
        return storeTextColor;
    }

    public int getButtonTextColor() {
        return buttonTextColor;
    }

    public Drawable getSelectorButton() {
        return selectorButton;
    }

    /** Drops every option, so a custom layout keeps its own look. */
    public void reset() {
        backgroundView = 0;
        headlineTextColor = 0;
        storeTextColor = 0;
        buttonTextColor = 0;
        selectorButton = null;
    }
}
