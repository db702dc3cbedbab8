/*
 * Wraps Android runtime-permission checks and requests, skipping them below API 23, and routes
 * denials to confirm dialogs built by DialogUtils. requestAllPermission collects ungranted
 * permissions and asks for them in one request with a fixed code, while the single-permission
 * helpers check and request one at a time with a caller code. Results arrive in the activity's
 * permission callback, which the caller must handle; the deny and remember dialogs offer a retry
 * request or a jump to app settings, optionally finishing the activity on cancel.
 */
package lansatix.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * Request code used by requestAllPermission; match it in the activity's result callback to
     * tell that batch apart from single requests.
     */
    public static final int REQUEST_CODE_ASK_ALL_PERMISSIONS = 10001;

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean requestAllPermission(Activity activity, List<String> permissionList) {
        if (FunctionUtils.getCurrentSdkVersion() >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            for (int i = 0; i < permissionList.size(); i++) {
                addPermission(activity, permissions, permissionList.get(i));
            }
            if (permissions.size() > 0) {
                ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]), REQUEST_CODE_ASK_ALL_PERMISSIONS);
                return false;
            }
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean addPermission(Activity activity, List<String> permissions, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(permission);
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
                return false;
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void requestPermission(Activity activity, String permission, int requestCode) {
        if (FunctionUtils.getCurrentSdkVersion() >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            permissions.add(permission);
            ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]), requestCode);
        }
    }


    @TargetApi(Build.VERSION_CODES.M)
    public static boolean isPermissionAllow(Activity activity, String permission) {
        int currentapiVersion = FunctionUtils.getCurrentSdkVersion();
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Casts the context to Activity, so a non-activity context throws ClassCastException; when
     * denied it launches a request and returns false.
     */
    public static boolean isPermissionAllow(Context context, int requestCode, String permission) {
        final Activity activity = (Activity) context;
        if (isPermissionAllow(activity, permission)) {
            return true;
        } else {
            requestPermission(activity, permission, requestCode);
            return false;
        }
    }

    /**
     * Remember dialog: the positive button opens this app's settings page, and cancel finishes the
     * activity only when isFinish is true.
     */
    public static void openAppSettings(final Context context, final boolean isFinish) {
        showRememberDialog((Activity) context, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                FunctionUtils.openAppSettings(context, context.getPackageName());
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (isFinish) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    /**
     * Retry re-requests the same permission with the same code, so its result comes back through
     * the same callback path as the first request.
     */
    public static void showDenyDialog(final Context context, final String permission, final int requestCode, boolean isFinish) {
        showDenyDialog((Activity) context, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                PermissionUtils.requestPermission((Activity) context, permission, requestCode);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (isFinish) {
                    ((Activity) context).finish();
                }
            }
        });
    }


    /**
     * Uses the cancelable resource-label confirm, so dismissing by back or outside tap calls
     * neither listener.
     */
    public static void showDenyDialog(Activity activity, DialogInterface.OnClickListener retryListener, DialogInterface.OnClickListener cancelListener) {
        DialogUtils.getInstance().showDialogConfirm(activity
                , R.string.message_permission_denied
                , R.string.text_button_retry
                , R.string.text_button_cancel
                , retryListener, cancelListener);
    }


    /**
     * Same dialog shape as showDenyDialog, with a settings button in place of retry.
     */
    public static void showRememberDialog(Activity activity, DialogInterface.OnClickListener settingListener, DialogInterface.OnClickListener cancelListener) {
        DialogUtils.getInstance().showDialogConfirm(activity
                , R.string.message_permission_denied_remember
                , R.string.text_button_setting
                , R.string.text_button_cancel
                , settingListener, cancelListener);
    }
}
