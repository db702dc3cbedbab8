/* Stand-in for the QuickAction library's QuickAction (net.londatiga.android, source-only, no registry serves it),
 * written from MenuActivity: a popup holding a row (0) or column (1) of ActionItems; a click reports the item and
 * closes the popup unless the item is sticky. */
package net.londatiga.android;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QuickAction extends PopupWindow {

    private final List<ActionItem> items = new ArrayList<>();
    private final LinearLayout track;
    private OnActionItemClickListener itemClickListener;

    public QuickAction(Context context, int orientation) {
        super(context);
        track = new LinearLayout(context);
        track.setOrientation(orientation == 0 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        setContentView(track);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
    }

    public void addActionItem(final ActionItem item) {
        final int pos = items.size();
        items.add(item);
        TextView view = new TextView(track.getContext());
        view.setText(item.getTitle());
        view.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) itemClickListener.onItemClick(QuickAction.this, pos, item.getActionId());
                if (!item.isSticky()) dismiss();
            }
        });
        track.addView(view);
    }

    public ActionItem getActionItem(int index) {
        return items.get(index);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * In this stub the listener runs on every dismissal, including the one after a non-sticky item
     * is clicked, and a null listener throws then. The library's QuickAction calls it only when
     * the popup closes without an item being chosen, and only if it is not null.
     */
    public void setOnDismissListener(final OnDismissListener listener) {
        super.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.onDismiss();
            }
        });
    }

    public interface OnActionItemClickListener {
        void onItemClick(QuickAction source, int pos, int actionId);
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
