/* Stand-in for the QuickAction library's ActionItem (net.londatiga.android, source-only, no registry serves it),
 * written from MenuActivity: one entry of a QuickAction menu. */
package net.londatiga.android;

import android.graphics.drawable.Drawable;

public class ActionItem {

    private final int actionId;
    private final String title;
    private final Drawable icon;
    private boolean sticky;

    public ActionItem(int actionId, String title, Drawable icon) {
        this.actionId = actionId;
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    /** A sticky item leaves the menu open when clicked. */
    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    boolean isSticky() {
        return sticky;
    }

    int getActionId() {
        return actionId;
    }

    Drawable getIcon() {
        return icon;
    }
}
