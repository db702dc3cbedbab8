/*
 * Prepares the folders for saved and shared photos and writes bitmaps to PNG files.
 */
package com.telletra.BlurPhotoEffect.ui.components;

import android.app.Activity;
import android.graphics.Bitmap;

import com.telletra.BlurPhotoEffect.AppConst;

import java.io.File;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.FileUtils;

public class MyFile {

    public static void init(Activity activity) {
        ExtraUtils.createFolder(AppConst.PATH_FILE_SAVE_PHOTO);
        // If the save folder still does not exist, both save paths are redirected to the app's
        // external storage path.
        if (new File(AppConst.PATH_FILE_SAVE_PHOTO).exists()) {
            ExtraUtils.createFolder(AppConst.PATH_FILE_SAVE_SHARE_PHOTO);
        } else {
            AppConst.PATH_FILE_SAVE_SHARE_PHOTO = AppConst.PATH_FILE_SAVE_PHOTO =
                    FileUtils.getAbsolutePathOnExternalStorage(activity, "");
        }
    }

    /**
     * Writes the bitmap as PNG at the given path through ExtraUtils.
     */
    public static void saveFile(Bitmap bitmap, String pathFile) {
        ExtraUtils.saveBitmapToPNG(bitmap, pathFile);
    }
}
