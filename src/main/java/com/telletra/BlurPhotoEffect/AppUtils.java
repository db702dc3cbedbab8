/*
 * Static helpers shared across the app, with no state besides one constant: Glide image loading,
 * runtime permission checks and the dialogs shown after a denial, locale and navigation-bar
 * queries, drawable alpha lookup, capturing a view to a bitmap, gallery scanning, a repeating
 * alarm aimed at CheckUseAppReceiver, and logging of the signing-key hash. The short displayImage
 * overloads all end in the Object overload, with icon_default as both the fallback and the error
 * image. requestAllPermission builds its request list through addPermission. The user's answer
 * reaches the activity's onRequestPermissionsResult under REQUEST_CODE_ASK_PERMISSIONS.
 */
package com.telletra.BlurPhotoEffect;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RotateDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.privoza.networklibs.core.network.NetworkError;
import com.telletra.BlurPhotoEffect.ui.broadcast.CheckUseAppReceiver;
import com.telletra.BlurPhotoEffect.ui.dialog.CommonDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.StringSignature;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.T;
import mylibsutil.util.UtilLib;

public class AppUtils {

  public static void displayImage(Context context, ImageView imageView,
      int res) {
    displayImage(context, imageView, res, R.drawable.icon_default,
        R.drawable.icon_default);
  }

  public static void displayImage(Context context, ImageView imageView,
      File res) {
    displayImage(context, imageView, res, R.drawable.icon_default,
        R.drawable.icon_default);
  }

  public static void displayImage(Context context, ImageView imageView,
      String res) {
    displayImage(context, imageView, res, R.drawable.icon_default,
        R.drawable.icon_default);
  }

  /**
   * Load image via Glide.
   */
  public static void displayImage(Context activity, ImageView ivAvatar, Object imagePath,
      @DrawableRes int resFallback,
      @DrawableRes int resError) {

    // Decodes as a bitmap and keeps both source and resized results on disk. resError serves as
    // the placeholder during loading as well as the error image, while resFallback appears only
    // when imagePath is null.
    Glide.with(activity)
        .load(imagePath)
        .asBitmap()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .fitCenter()
        .placeholder(resError)
        .fallback(resFallback)
        .error(resError)
        .animate(R.anim.fade_in)
        .into(ivAvatar);
  }

  public static void displayImageWithTransform(Context activity, ImageView imageView,
      String imagePath,
      Transformation transformation) {
    // Unlike displayImage, no placeholder is set, and icon_default covers both a null path and a
    // failed load.
    Glide.with(activity)
        .load(imagePath)
        .fitCenter()
        .bitmapTransform(transformation)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .fallback(R.drawable.icon_default)
        .error(R.drawable.icon_default)
        .into(imageView);
  }

  public static void displayImageNoCache(Context activity, ImageView imageView,
      Object imagePath) {

    displayImageNoCache(activity, imageView, imagePath, R.drawable.icon_default,
        R.drawable.icon_default);
  }

  public static void displayImageNoCache(Context activity, ImageView imageView,
      Object imagePath,
      @DrawableRes int resFallback,
      @DrawableRes int resError) {

    // The signature built from the current time gives every call a new cache key. With the disk
    // and memory caches also skipped, the image is decoded from its source each time, so a file
    // rewritten at the same path shows its new content.
    Glide.with(activity)
        .load(imagePath)
        .asBitmap()
        .signature(
            new StringSignature(String.valueOf(System.currentTimeMillis())))
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .fitCenter()
        .fallback(resFallback)
        .error(resError)
        .into(imageView);
  }

  /**
   * A null error is ignored; otherwise the message and status code are logged as a warning.
   */
  public static void printLogServerError(String tag, NetworkError error) {
    if (error != null) {
      L.w(tag, "Server Error: " + error.getMessage() + "; Code: " + error.getStatusCode());
    }
  }

  /**
   * Shows the error's message as a toast; null is ignored.
   */
  public static void showToastError(NetworkError error) {
    if (error != null) {
      T.show(error.getMessage());
    }
  }

  /**
   * Request code for runtime permissions.
   */
  public static final int REQUEST_CODE_ASK_PERMISSIONS = 1000;

  /**
   * Returns true when nothing has to be asked: below Android M, where permissions are granted at
   * install, or when all three are already granted. Otherwise it requests every missing one in a
   * single call and returns false, and the answer arrives later through
   * onRequestPermissionsResult.
   */
  @TargetApi(Build.VERSION_CODES.M)
  public static boolean requestAllPermission(Activity activity) {
    if (ExtraUtils.getCurrentSdkVersion() < Build.VERSION_CODES.M) return true;

    List<String> permissionsNeeded = new ArrayList<String>();
    final List<String> permissionsList = new ArrayList<String>();

    if (!addPermission(activity, permissionsList, Manifest.permission.SET_WALLPAPER)) {
      permissionsNeeded.add("SET_WALLPAPER");
    }

    if (!addPermission(activity, permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      permissionsNeeded.add("WRITE_EXTERNAL_STORAGE");
    }

    if (!addPermission(activity, permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE)) {
      permissionsNeeded.add("READ_EXTERNAL_STORAGE");
    }

    // Only permissions that addPermission found ungranted are in the list. For example, with
    // WRITE_EXTERNAL_STORAGE missing and the other two granted, the array holds that one entry and
    // the method returns false.
    if (permissionsList.size() > 0) {
      activity.requestPermissions(
          permissionsList.toArray(new String[permissionsList.size()]),
          REQUEST_CODE_ASK_PERMISSIONS);
      return false;
    }

    return true;
  }

  /**
   * Appends permission to the shared list when it is not yet granted. Returns false only when it
   * is missing and no rationale should be shown, and true when it is granted or a rationale is
   * due. It uses API 23 calls, so it must run only on Android M or later, which
   * requestAllPermission checks first.
   */
  @TargetApi(Build.VERSION_CODES.M)
  public static boolean addPermission(Activity activity, List<String> permissionsList,
      String permission) {
    if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
      permissionsList.add(permission);
      // Check for Rationale Option
      if (!activity.shouldShowRequestPermissionRationale(permission)) return false;
    }
    return true;
  }

  /**
   * Below Android M nothing happens and no result callback follows. Otherwise the single
   * permission is requested with the caller's requestCode.
   */
  @TargetApi(Build.VERSION_CODES.M)
  public static void requestPermission(Activity activity, String permission, int requestCode) {
    if (ExtraUtils.getCurrentSdkVersion() >= Build.VERSION_CODES.M) {
      List<String> permissionsNeeded = new ArrayList<>();
      permissionsNeeded.add(permission);
      activity.requestPermissions(
          permissionsNeeded.toArray(new String[permissionsNeeded.size()]),
          requestCode);
    }
  }

  /**
   * Below Android M every permission counts as granted.
   */
  @TargetApi(Build.VERSION_CODES.M)
  public static boolean isPermissionAllow(Activity activity, String permission) {
    if (ExtraUtils.getCurrentSdkVersion() < Build.VERSION_CODES.M) return true;
    return activity.checkSelfPermission(permission) ==
        PackageManager.PERMISSION_GRANTED;
  }

  /**
   * Opens the market page for this app's own package name.
   */
  public static void openRateApp(Context context) {
    ExtraUtils.openMarket(context, context.getPackageName());
  }

  public static void openListApp(Context context) {
    UtilLib.getInstance()
        .nextMyListAppOnGooglePlay(context, AppConst.NAME_STORE);
  }

  /**
   * Cancel finishes the activity; Retry runs the caller's callback.
   */
  public static void showDenyDialog(final Activity activity,
      DialogInterface.OnClickListener resultCallback) {

    showDenyDialog(activity, resultCallback, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        activity.finish();
      }
    });
  }

  /**
   * Settings opens this app's system settings page so the user can grant the permission by hand;
   * Cancel finishes the activity.
   */
  public static void showRememberDialog(final Activity activity) {

    showRememberDialog(activity, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        ExtraUtils.openAppSettings(activity, activity.getPackageName());
      }
    }, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        activity.finish();
      }
    });
  }

  public static void showDenyDialog(Activity activity,
      DialogInterface.OnClickListener retryCallback,
      DialogInterface.OnClickListener cancelCallback) {

    CommonDialog.showDialogConfirm(activity, R.string.message_permission_denied, "Retry", "Cancel",
        retryCallback, cancelCallback);
  }

  public static void showRememberDialog(Activity activity,
      DialogInterface.OnClickListener retryCallback,
      DialogInterface.OnClickListener cancelCallback) {

    CommonDialog.showDialogConfirm(activity, R.string.message_permission_denied_remember, "Settings",
        "Cancel", retryCallback, cancelCallback);
  }

  public static void showUpdateDialog(Activity activity,
      DialogInterface.OnClickListener retryCallback,
      DialogInterface.OnClickListener cancelCallback) {

    CommonDialog.showDialogConfirm(activity, R.string.message_update_new_version_app, "Update",
        "Cancel", retryCallback, cancelCallback);
  }

  /**
   * Single-button info dialog, so unlike showUpdateDialog the user gets no Cancel choice.
   */
  public static void showForceUpdateDialog(Activity activity, DialogInterface.OnClickListener retryCallback) {
    CommonDialog.showInfoDialog(activity, R.string.message_update_new_version_app, "Update",
        retryCallback);
  }

  /**
   * Compares the default locale's language code with vi, ignoring case, so a device set to
   * Vietnamese in any region matches.
   */
  public static boolean isLocaleVn() {
    return getCurrentLocale().equalsIgnoreCase("vi");
  }

  public static String getCurrentLocale() {
    return Locale.getDefault().getLanguage();
  }

  public static int getVersionCode() {
    return BuildConfig.VERSION_CODE;
  }

  /**
   * Looks up the framework's navigation_bar_height dimension by name. getIdentifier returns 0 when
   * no such resource exists, and the method then returns 0.
   */
  public static int getNavigateBarHeight(Context context) {
    Resources resources = context.getResources();
    int resourceId =
        resources.getIdentifier("navigation_bar_height", "dimen", "android");
    if (resourceId > 0) {
      return resources.getDimensionPixelSize(resourceId);
    }
    return 0;
  }

  /**
   * Returns an alpha from 0 to 255. For a ColorDrawable the top byte of the ARGB color is taken
   * with an unsigned shift, so 0x80FF0000 yields 128 rather than a negative value. Rotate and
   * Scale drawables recurse into the drawable they wrap. Every other type, and null, yields 255.
   */
  public static int getAlphaCompat(Drawable drawable) {
    int ret = 255;
    if (drawable instanceof ColorDrawable) {
      ColorDrawable cd = (ColorDrawable) drawable;
      ret = cd.getColor() >>> 24;
    } else if (drawable instanceof BitmapDrawable) {
      BitmapDrawable bd = (BitmapDrawable) drawable;
      ret = bd.getPaint().getAlpha();
    } else if (drawable instanceof RotateDrawable) {
      RotateDrawable rd = (RotateDrawable) drawable;
      ret = getAlphaCompat(rd.getDrawable());
    } else if (drawable instanceof ScaleDrawable) {
      ScaleDrawable sd = (ScaleDrawable) drawable;
      ret = getAlphaCompat(sd.getDrawable());
    } else if (drawable instanceof ClipDrawable) {
      ret = 255; //XXX not possible to get alpha (?)
    } else if (drawable instanceof ShapeDrawable) {
      ret = 255; //XXX not possible to get alpha (?)
    } else if (drawable instanceof DrawableContainer) {
      ret = 255; //XXX ?
    } else if (drawable instanceof GradientDrawable) {
      ret = 255; //XXX ?
    }
    return ret;
  }

  /*------------------------------------------
   - Add saved image to the gallery
   -----------------------------------------*/
  public static void addPhotoToGallery(Context context, String photoPath) {
    Intent mediaScanIntent =
        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
    File f = new File(photoPath);
    Uri contentUri = Uri.fromFile(f);
    mediaScanIntent.setData(contentUri);
    context.sendBroadcast(mediaScanIntent);
  }

  /**
   * The bitmap matches the view's current size, so the view must already be laid out. A zero width
   * or height makes createBitmap throw IllegalArgumentException, and the method then returns null.
   */
  public static Bitmap saveViewToBitmap(View view) {
    Bitmap bitmap = null;
    try {
      bitmap =
          Bitmap.createBitmap(view.getWidth(), view.getHeight(),
              Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      // Draw the view's background, or transparent if it has none
      Drawable drawable = view.getBackground();
      if (drawable != null) {
        drawable.draw(canvas);
      } else {
        canvas.drawColor(Color.TRANSPARENT);
      }
      view.draw(canvas);
      return bitmap;
    } catch (IllegalArgumentException iae) {
      return null;
    }
  }

  /**
   * Request code 0 and no flags mean repeated calls match the same PendingIntent, so each new
   * alarm replaces the previous one instead of adding another. The first trigger is now,
   * RTC_WAKEUP wakes the device, and inexact timing lets the system batch deliveries.
   */
  public static void startTaskService(Context context, long intervalMillis) {
    AlarmManager alarmManager =
        (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    Intent intentService = new Intent(context, CheckUseAppReceiver.class);
    PendingIntent pendingIntent =
        PendingIntent.getBroadcast(context, 0, intentService, 0);
    // set time start and interval
    alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
        System.currentTimeMillis(),
        intervalMillis, pendingIntent);
  }

  /**
   * Hashes each signing certificate with SHA and Base64-encodes the digest, logging every hash;
   * only the last one computed is returned. Output from Base64.DEFAULT ends with a newline.
   */
  public static String genKeyHashFacebook(Activity activity) {
    String keyHash = "";
    try {
      PackageInfo info = activity.getPackageManager().getPackageInfo(
          activity.getPackageName(),
          PackageManager.GET_SIGNATURES);
      for (Signature signature : info.signatures) {
        MessageDigest md = MessageDigest.getInstance("SHA");
        md.update(signature.toByteArray());
        keyHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
        L.d("KeyHashFacebook:", keyHash);
      }
    } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
      // Return the last hash computed, or an empty string
    }
    return keyHash;
  }
}
