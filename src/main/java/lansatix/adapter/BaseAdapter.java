/*
 * Generic RecyclerView adapter base that owns a mutable list of items and keeps the view in step
 * by pairing each list change with the matching notify call. Subclasses supply the view holders
 * and binding. The click and long-click callbacks are attached only in this class's
 * onBindViewHolder, so an override gets them only by calling super. Position lookups go through
 * indexOf and contains, so equals decides which row is found, replaced or treated as a duplicate.
 */
package lansatix.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public interface OnItemSelected {
        void onSelected(int position);
    }

    public Activity mContext;
    public OnItemSelected onItemSelected;
    public final LayoutInflater layoutInflater;
    public List<T> data;

    /**
     * Keeps the passed list itself rather than a copy, so the caller's list and the adapter change
     * together; the inflater is built once from the activity.
     */
    public BaseAdapter(Activity context, List<T> data) {
        this.mContext = context;
        this.data = data;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public OnItemLongClickListener onItemLongClickListener;

    public void remove(int position) {
        // -1, the value indexOf gives for a missing item, is ignored; other positions reach
        // List.remove as they are.
        if (position == -1) {
            return;
        }
        data.remove(position);
        notifyItemRemoved(position);
    }

    public void remove(T item) {
        // The index is taken before removal because the notify call needs the row's old position.
        int position = data.indexOf(item);
        if (position != -1) {
            data.remove(item);
            notifyItemRemoved(position);
        }
    }

    public List<T> getData() {
        return data;
    }

    public void add(int index, T item) {
        // Duplicates by equals are dropped silently, so add never puts the same item in twice.
        if (data.contains(item)) {
            return;
        }
        data.add(index, item);
        notifyItemInserted(index);
    }

    public void addToFirst(T t) {
        add(0, t);
    }

    public void addToLast(T t) {
        // The index equals the current size, so the item goes after the last row; a duplicate is
        // still skipped.
        add(data.size(), t);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void set(int position, T model) {
        if (position == -1) {
            return;
        }
        data.set(position, model);
        notifyItemChanged(position);
    }

    @Nullable
    public T get(int position) {
        // Only the upper bound is checked: a position at or past the count gives null.
        return position < getItemCount() ? data.get(position) : null;
    }

    @Nullable
    public T first() {
        return getItemCount() > 0 ? data.get(0) : null;
    }

    @Nullable
    public T last() {
        return getItemCount() > 0 ? data.get(getItemCount() - 1) : null;
    }

    public void set(T model) {
        try {
            // When the model is not in the list, indexOf returns -1 and List.set throws; the catch
            // only prints the trace, so the list and view stay unchanged.
            data.set(data.indexOf(model), model);
            notifyItemChanged(data.indexOf(model));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAndNotify(T item) {
        // An unknown item is appended as a new row; a known one replaces the equal element in
        // place and refreshes that row.
        int position = data.indexOf(item);
        if (position == -1) {
            addToLast(item);
        } else {
            data.set(data.indexOf(item), item);
            notifyItemChanged(position);
        }
    }

    public void setOnItemSelected(OnItemSelected onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data != null ? data.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        try {
            if (holder.itemView != null) {
                if (onItemSelected != null) {
                    // The listeners read getAdapterPosition at click time rather than capturing
                    // position, so they stay correct after rows are inserted or removed without a
                    // rebind.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemSelected.onSelected(holder.getAdapterPosition());
                        }
                    });
                }
                if (onItemLongClickListener != null) {
                    holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            onItemLongClickListener.onItemLongClick(holder.getAdapterPosition());
                            // Returning false leaves the long press unconsumed.
                            return false;
                        }
                    });
                }
            }
        } catch (Exception ex) {
            // Any failure while wiring listeners hides the row instead of propagating.
            ex.printStackTrace();
            // hide view
            holder.itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewRecycled(@NonNull VH holder) {
        super.onViewRecycled(holder);
    }

    public void resizeView(View view, int posX, int posY) {
        // Width scales posX against a 720-wide reference, and height keeps the posX:posY ratio. On
        // a 1080-pixel screen, posX 360 and posY 180 give 540 by 270. posX must not be zero.
        int widthScreen = (Resources.getSystem().getDisplayMetrics().widthPixels * posX) / 720;
        int heightScreen = (widthScreen * posY) / posX;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = widthScreen;
        params.height = heightScreen;
    }
}
