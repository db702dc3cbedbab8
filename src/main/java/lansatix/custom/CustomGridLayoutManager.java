/*
 * Puts a flag in front of GridLayoutManager's scroll checks, so a RecyclerView using it stops
 * scrolling while the flag is false.
 */
package lansatix.custom;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/** A GridLayoutManager whose scrolling can be switched off. */
public class CustomGridLayoutManager extends GridLayoutManager {

    private boolean mScrollEnabled = true;

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        mScrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return mScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        // The parent's answer still counts when enabled, so a vertical grid still refuses sideways
        // scrolling.
        return mScrollEnabled && super.canScrollHorizontally();
    }
}
