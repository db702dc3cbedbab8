package mylibsutil.util;

import android.app.Activity;

import java.io.File;

/** File locations of the app. */
public class FileUtils {

    /** A folder in the app's own external storage (no permission needed), created when missing. */
    public static String getAbsolutePathOnExternalStorage(Activity activity, String subPath) {
        File root = activity.getExternalFilesDir(null);
        if (root == null) root = activity.getFilesDir();
        File folder = new File(root, subPath);
        folder.mkdirs();
        return folder.getAbsolutePath() + File.separator;
    }
}
