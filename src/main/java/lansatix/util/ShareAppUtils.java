/*
 * Builds ACTION_SEND intents that hand an image, video or audio file plus a promotional text to
 * other apps, and an ACTION_SENDTO intent for email. The "More" methods open a system chooser,
 * while the "Application" methods query installed activities and pin the intent to the first one
 * whose package name starts with a given prefix, showing a toast through To when none match. Every
 * public send method first calls disableExposure so that file Uris can be passed on Android 7 and
 * later, and getTextShare supplies the message text. To must be initialised before any fallback
 * toast can appear.
 */
package lansatix.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.StrictMode;

import java.lang.reflect.Method;
import java.util.List;

public class ShareAppUtils {
    /**
     * Store page prefix; getTextShare appends this app's package name to it to form the link
     * placed in shared text.
     */
    private static final String BASE_GOOGLE_PLAY = "https://play.google.com/store/apps/details?id=";
    private static ShareAppUtils shareUtils;
    /**
     * Creates one instance on the first call and returns it afterwards; the class keeps no
     * instance state, so every caller gets the same behaviour.
     */
    public static ShareAppUtils getInstance(){
        if(shareUtils == null){
            shareUtils = new ShareAppUtils();
        }
        return shareUtils;
    }

    /**
     * Opens a chooser for any image type, titled from the text_share resource, with the file
     * attached as EXTRA_STREAM and the app link as EXTRA_TEXT.
     */
    public void shareImageMore(Context context, String pathFile){
        disableExposure();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT, getTextShare(context));
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///"+pathFile));
        context.startActivity(Intent.createChooser(share, context.getString(R.string.text_share)));
    }

    /**
     * Same as shareImageMore, but typed video/mp4 and with a literal chooser title.
     */
    public void shareVideoMore(Context context, String pathFile){
        disableExposure();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("video/mp4");
        share.putExtra(Intent.EXTRA_TEXT, getTextShare(context));
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///"+pathFile));
        context.startActivity(Intent.createChooser(share, "share"));
    }

    /**
     * Audio variant of shareVideoMore, typed audio/mp3.
     */
    public void shareVideoMusicMore(Context context, String pathFile){
        disableExposure();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("audio/mp3");
        share.putExtra(Intent.EXTRA_TEXT, getTextShare(context));
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///"+pathFile));
        context.startActivity(Intent.createChooser(share, "share"));
    }

    /**
     * Targets one app directly instead of a chooser; packageShare is a package name prefix.
     */
    public void shareVideoApplication(Context context, String packageShare, String pathFile){
        disableExposure();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("video/mp4");
        share.putExtra(Intent.EXTRA_TEXT, getTextShare(context));
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///"+pathFile));
        boolean foundApp = false;
        PackageManager pm = context.getPackageManager();
        // Only activities that accept ACTION_SEND for this type are listed, so an app with a
        // matching name that cannot take video is never chosen.
        List<ResolveInfo> resInfo = pm.queryIntentActivities(share, 0);
        for (ResolveInfo info : resInfo) {
            // Installed package names are lowercased but packageShare is not, so the prefix must
            // be given in lowercase to match; for example "com.example" matches
            // "com.example.player". The first match in query order wins.
            if (info.activityInfo.packageName.toLowerCase().startsWith(packageShare)) {
                share.setPackage(info.activityInfo.packageName);
                foundApp = true;
                break;
            }
        }
        if (foundApp) {
            context.startActivity(share);
        } else {
            // No matching app was found, so the user sees a toast instead; this needs To.init to
            // have been called.
            To.show(R.string.install_application);

        }
    }

    /**
     * Audio counterpart of shareVideoApplication, with the same prefix matching and fallback.
     */
    public void shareMusicApplication(Context context, String packageShare, String pathFile){
        disableExposure();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("audio/mp3");
        share.putExtra(Intent.EXTRA_TEXT, getTextShare(context));
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///"+pathFile));
        boolean foundApp = false;
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resInfo = pm.queryIntentActivities(share, 0);
        for (ResolveInfo info : resInfo) {
            if (info.activityInfo.packageName.toLowerCase().startsWith(packageShare)) {
                share.setPackage(info.activityInfo.packageName);
                foundApp = true;
                break;
            }
        }
        if (foundApp) {
            context.startActivity(share);
        } else {
            To.show(R.string.install_application);

        }
    }

    /**
     * Image counterpart of shareVideoApplication, accepting any image type.
     */
    public void shareImageApplication(Context context, String packageShare, String pathFile){
        disableExposure();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT, getTextShare(context));
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///"+pathFile));
        boolean foundApp = false;
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resInfo = pm.queryIntentActivities(share, 0);
        for (ResolveInfo info : resInfo) {
            if (info.activityInfo.packageName.toLowerCase().startsWith(packageShare)) {
                share.setPackage(info.activityInfo.packageName);
                foundApp = true;
                break;
            }
        }
        if (foundApp) {
            context.startActivity(share);
        } else {
            To.show(R.string.install_application);

        }
    }

    /**
     * On API 24 and later, StrictMode makes passing file Uris in intents throw
     * FileUriExposedException; this calls StrictMode's disableDeathOnFileUriExposure through
     * reflection because it is not part of the public SDK. Any failure is printed and the share
     * continues anyway.
     */
    public void disableExposure(){
        if (FunctionUtils.getCurrentSdkVersion() >= 24) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Formats the text_share_image resource with two arguments: the app name and the store link
     * built from BASE_GOOGLE_PLAY plus this package name.
     */
    private String getTextShare(Context context){
        String appName = context.getString(R.string.app_name);
        String link = BASE_GOOGLE_PLAY + context.getPackageName();
        return context.getString(R.string.text_share_image, appName, link);
    }

    /**
     * Composes an email to the given addresses with subject and body.
     */
    public void SendEmailMore(Context context, String[] address, String title, String message){
        disableExposure();
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this

        intent.putExtra(Intent.EXTRA_EMAIL, address);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        // resolveActivity returns null when no app handles mailto, and startActivity would then
        // throw ActivityNotFoundException, so a toast is shown instead.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            To.show(R.string.install_application_email);

        }
    }
}
