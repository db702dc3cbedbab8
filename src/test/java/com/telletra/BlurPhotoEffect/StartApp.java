package com.telletra.BlurPhotoEffect;

import static com.telletra.BlurPhotoEffect.JobTestSupport.drawn;
import static com.telletra.BlurPhotoEffect.JobTestSupport.frames;
import static com.telletra.BlurPhotoEffect.JobTestSupport.reportOpenGlEs2;
import static com.telletra.BlurPhotoEffect.JobTestSupport.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import contentserver.ContentServer;

/**
 * The app's start (run with: mvn -B -o test -Dtest=StartApp). With the content-server stand-in up,
 * Robolectric creates the Application from the manifest; this opens the manifest's launcher
 * activity, follows each screen the app opens by itself, prints it and saves a picture of it under
 * target/screens/. A user's taps can be given as -Dstart.clicks=id,id,...: each names a view of the screen
 * reached last (id:n taps item n of a list or grid), e.g. linear_start_blur,pick_grid_image:0 picks a photo
 * for the blur editor (a sample photo is put on the device's storage first); a tap that cannot be made fails.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ContentServer server = ContentServer.start();
        List<String> screens = new ArrayList<>();
        try {
            Application app = RuntimeEnvironment.getApplication();
            reportOpenGlEs2();
            File dir = new File(System.getProperty("screens.dir", "target/screens"));
            dir.mkdirs();
            samplePhoto();
            List<String> clicks = new ArrayList<>();
            for (String click : System.getProperty("start.clicks", "").split(",")) if (!click.isEmpty()) clicks.add(click);
            List<Activity> shown = new ArrayList<>();
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            while (next != null) {
                Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(screen, next).setup().get();
                frames(activity.getWindow().getDecorView());
                shown.add(activity);
                screens.add(screen.getSimpleName());
                File png = new File(dir, screens.size() + "-" + screen.getSimpleName() + ".png");
                save(drawn(activity.getWindow().getDecorView()), png);
                System.out.println("Screen " + screens.size() + ": " + screen.getName() + " -> " + png.getPath());
                next = waitForNextScreen(app);
                while (next == null && !clicks.isEmpty()) {
                    Activity current = shown.get(shown.size() - 1);
                    String click = clicks.remove(0);
                    System.out.println("Tap " + click + " on " + current.getClass().getSimpleName());
                    assertTrue("cannot tap " + click + " on " + current.getClass().getSimpleName(), tap(current, click));
                    allowAskedPermissions(current);
                    next = waitForNextScreen(app);
                    if (next == null && current.isFinishing() && shown.size() > 1) {
                        // hand the screen's result back to the one that started it, as Android does
                        shown.remove(current);
                        Activity caller = shown.get(shown.size() - 1);
                        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
                        shadowOf(caller).receiveResult(request, shadowOf(current).getResultCode(), shadowOf(current).getResultIntent());
                        next = waitForNextScreen(app);
                    }
                }
            }
        } finally {
            server.stop();
        }
        if (System.getProperty("start.clicks") == null) assertEquals("MenuActivity", screens.get(screens.size() - 1));
    }

    /** Taps the view with the given id name ("name:n" taps item n of that list or grid); false if nothing takes the tap. */
    private static boolean tap(Activity activity, String click) {
        String[] parts = click.split(":");
        View view = activity.findViewById(activity.getResources().getIdentifier(parts[0], "id", activity.getPackageName()));
        if (view == null || !view.isShown()) return false;
        if (parts.length == 1) return view.performClick();
        AdapterView<?> list = (AdapterView<?>) view;
        int item = Integer.parseInt(parts[1]);
        return item < list.getCount()
                && list.performItemClick(list.getAdapter().getView(item, null, list), item, list.getAdapter().getItemId(item));
    }

    /** The user answers Allow to a permission the screen asks for (the grant only: the user taps again to go on). */
    private static void allowAskedPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (asked == null || activity.checkSelfPermission(asked.requestedPermissions[0]) == PackageManager.PERMISSION_GRANTED) return;
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
    }

    /** A photo on the device's storage for the picker to show. */
    private static void samplePhoto() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(480, 360, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        for (int x = 0; x < 480; x += 40) {
            paint.setColor(Color.HSVToColor(new float[]{x * 0.75f, 0.8f, 0.9f}));
            canvas.drawRect(x, 0, x + 40, 360, paint);
        }
        save(bitmap, new File(Environment.getExternalStorageDirectory(), "DCIM/sample.jpg"));
    }

    /** The next activity the app starts by itself within 10 s of app time (null: it stays). */
    private static Intent waitForNextScreen(Application app) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) return next;
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        return null;
    }
}
