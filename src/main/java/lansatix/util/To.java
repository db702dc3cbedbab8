/*
 * Shows toasts from anywhere through a context stored by init, which must run before any show
 * call; the integer overloads look up string resources, and duration 0 means Toast.LENGTH_SHORT.
 */
package lansatix.util;

import android.content.Context;
import android.widget.Toast;

public class To {
    private static Context context;
    public static void init(Context context) {
        To.context = context;
    }
    public static void show(String msg) {
        show(msg, 0);
    }

    public static void show(int msgId) {
        show(context.getString(msgId), 0);
    }

    public static void show(String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

    public static void show(int msgId, int duration) {
        show(context.getString(msgId), duration);
    }
}
