package lansatix.myinterface;

import android.view.MotionEvent;
import android.view.View;

/**
 * Để xử lý sự kiện khi touch vào 1 view
 */
public interface OnCustomClickListener {

    public void OnCustomClick(View v, MotionEvent event);
}
