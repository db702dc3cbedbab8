package lansatix.myinterface;

import android.view.View;

/**
 * Để xử lý sự kiện khi touch vào 1 view
 */
public interface OnRecyclerClickListener {

    void onItemClicked(int position, View v, Object item);

}
