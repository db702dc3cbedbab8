package lansatix.myinterface;

import android.view.MotionEvent;
import android.view.View;

/**
 * Để xử lý sự kiện khi touch vào 1 view
 */
public interface OnCustomTouchListener {

    public void OnCustomTouchDown(View v, MotionEvent event);

    public void OnCustomTouchUp(View v, MotionEvent event);

    public void OnCustomTouchOther(View v, MotionEvent event);

    public void OnCustomTouchMoveOut(View v, MotionEvent event);
}
