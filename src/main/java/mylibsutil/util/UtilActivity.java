/*
 * Makes an activity title-less and full screen; requestWindowFeature throws once content has been
 * added, hence the order before setContentView.
 */
package mylibsutil.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/** Window set-up of an activity; called before setContentView. */
public class UtilActivity {

    public static void requestFullScreen(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
