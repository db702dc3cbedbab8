package com.telletra.BlurPhotoEffect.ui.components;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.Settings;
import android.provider.Telephony;

import com.telletra.BlurPhotoEffect.AppUtils;
import com.telletra.BlurPhotoEffect.R;

import java.lang.reflect.Method;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.T;
import mylibsutil.util.UtilLib;

public class Share {
    /**
     * This tag is passed to L.e by the SMS, Twitter, Google+ and Messenger methods.
     */
    public final String TAG = "Share";

    public Share() {

    }

    public void shareFacebook(Activity activity, String pathFile) {
        disableExposure();
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(pathFile));
            intent.putExtra(Intent.EXTRA_TEXT, "Some text you would like to share...");
            // setPackage limits the chooser to activities of that single package.
            intent.setPackage("com.facebook.katana");
            activity.startActivity(Intent.createChooser(intent, "Share photo to Facebook"));
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            T.show("Please install Facebook app to use this function!");
        }
    }

    /**
     * The steps are the same as in shareFacebook; only the package, the chooser title and the
     * message differ. Neither method adds FLAG_ACTIVITY_NEW_TASK.
     */
    public void shareInstagram(Activity activity, String pathFile) {
        disableExposure();
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(pathFile));
            intent.putExtra(Intent.EXTRA_TEXT, "Some text you would like to share...");
            intent.setPackage("com.instagram.android");
            activity.startActivity(Intent.createChooser(intent, "Share photo to Instagram"));
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            T.show("Please install Instagram app to use this function!");
        }
    }

    /**
     * Returns the package of the default SMS app, or null when it cannot be found. From API 19 the
     * platform call answers directly. Below 19 it reads the secure setting, checks that the
     * package has a launch intent, and takes the package name from the activity that intent
     * resolves to.
     */
    private String getDefaultSmsPackage(Context context) {
        if (ExtraUtils.getCurrentSdkVersion() < 19) {
            String string = Settings.Secure.getString(context.getContentResolver(), "sms_default_application");
            // Each lookup in this chain can fail, and every failure ends in an early null instead
            // of an exception.
            if (string == null) return null;
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            Intent sendIntent = packageManager.getLaunchIntentForPackage(string);
            if (sendIntent == null) return null;
            ResolveInfo info = packageManager.resolveActivity(sendIntent, 0);
            if (info == null || info.activityInfo == null) return null;
            String defaultSmsPackageName = info.activityInfo.packageName;
            return defaultSmsPackageName;
        } else {
            return Telephony.Sms.getDefaultSmsPackage(context);
        }
    }

    public void disableExposure() {
        if(ExtraUtils.getCurrentSdkVersion() >= Build.VERSION_CODES.N) {
            try {
                Method method = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                method.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void shareSMS(Activity activity,String pathFile)
    {
        disableExposure();
        try{
            L.e(TAG, "PATH FILE: "+pathFile);
            Intent share = new Intent(Intent.ACTION_SEND);
            // When no default SMS app is found this gets null, and setPackage(null) lifts the
            // package restriction. Every app that accepts the intent then appears in the chooser.
            share.setPackage(getDefaultSmsPackage(activity));
            String nameApp = activity.getString(R.string.app_name);
            String link = "https://play.google.com/store/apps/details?id="+activity.getPackageName();
            // Messaging apps read the text from the sms_body extra and other apps read EXTRA_TEXT,
            // so the same caption goes into both.
            share.putExtra("sms_body","Created by "+nameApp+" :"+link);
            share.putExtra(Intent.EXTRA_TEXT,"Created by "+nameApp+" :"+link);
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(pathFile));
            share.setType("image/*");
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(Intent.createChooser(share,"Share photo to SMS"));
        }
        catch (ActivityNotFoundException ex){
            ex.printStackTrace();
            T.show("Please install SMS app to use this function!");
        }
    }

    /**
     * shareTwitter, shareGooglePlus and shareMessages differ only in target package, chooser title
     * and message. Each builds its caption from R.string.app_name and a store listing link for
     * this app's package.
     */
    public void shareTwitter(Activity activity,String pathFile)
    {
        disableExposure();
        try{
            L.e(TAG, "PATH FILE: "+pathFile);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setPackage("com.twitter.android");
            String nameApp = activity.getString(R.string.app_name);
            String link = "https://play.google.com/store/apps/details?id="+activity.getPackageName();
            share.putExtra(Intent.EXTRA_TEXT,"Created by "+nameApp+" :"+link);
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(pathFile));
            share.setType("image/*");
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(Intent.createChooser(share,"Share Photo to Twitter"));
        }
        catch (ActivityNotFoundException ex){
            ex.printStackTrace();
            T.show("Please install Twitter to use this function!");
        }
    }

    public void shareGooglePlus(Activity activity, String pathFile)
    {
        disableExposure();
        try{
            L.e(TAG, "PATH FILE: "+pathFile);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setPackage("com.google.android.apps.plus");
            String nameApp = activity.getString(R.string.app_name);
            String link = "https://play.google.com/store/apps/details?id="+activity.getPackageName();
            share.putExtra(Intent.EXTRA_TEXT,"Created by "+nameApp+" :"+link);
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(pathFile));
            share.setType("image/*");
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(Intent.createChooser(share,"Share photo to Google+"));
        }
        catch (ActivityNotFoundException ex){
            ex.printStackTrace();
            T.show("Please install Google+ to use this function!");
        }
    }

    public void shareMessages(Activity activity, String pathFile)
    {
        disableExposure();
        try{
            L.e(TAG, "PATH FILE: "+pathFile);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setPackage("com.facebook.orca");
            String nameApp = activity.getString(R.string.app_name);
            String link = "https://play.google.com/store/apps/details?id="+activity.getPackageName();
            share.putExtra(Intent.EXTRA_TEXT,"Created by "+nameApp+" :"+link);
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(pathFile));
            share.setType("image/*");
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(Intent.createChooser(share,"Share photo to Facebook Messenger"));
        }
        catch (ActivityNotFoundException ex){
            ex.printStackTrace();
            T.show("Please install FB Messenger to use this function!");
        }
    }

    /**
     * Unlike the other methods, this one does not call disableExposure or catch
     * ActivityNotFoundException itself. The caption is Vietnamese when AppUtils.isLocaleVn() is
     * true and English otherwise, and UtilLib.shareImageAndText builds and sends the intent.
     */
    public void shareMore(Activity activity, String pathFile)
    {
        String link = "https://play.google.com/store/apps/details?id="+activity.getPackageName();
        String shareText = AppUtils.isLocaleVn()?"Ảnh được tạo bởi: "+link:"Photo create by: "+link;
        String title = activity.getString(R.string.app_name);
        UtilLib.getInstance().shareImageAndText(activity, pathFile, title, shareText);
    }
}
