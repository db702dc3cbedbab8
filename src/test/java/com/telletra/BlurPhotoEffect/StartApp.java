package com.telletra.BlurPhotoEffect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import contentserver.ContentServer;

/**
 * The app's start (run with: mvn -B -o test -Dtest=StartApp). With the content-server stand-in up,
 * Robolectric creates the Application from the manifest; this opens the manifest's launcher
 * activity, follows each screen the app opens by itself, prints it and saves a picture of it under
 * target/screens/.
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
            // the device reports OpenGL ES 2.0, which the effects screen's GPUImageView needs
            ConfigurationInfo gl = new ConfigurationInfo();
            gl.reqGlEsVersion = 0x20000;
            shadowOf(app.getSystemService(ActivityManager.class)).setDeviceConfigurationInfo(gl);
            File dir = new File(System.getProperty("screens.dir", "target/screens"));
            dir.mkdirs();
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            while (next != null) {
                Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(screen, next).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
                screens.add(screen.getSimpleName());
                File png = new File(dir, screens.size() + "-" + screen.getSimpleName() + ".png");
                save(activity.getWindow().getDecorView(), png);
                System.out.println("Screen " + screens.size() + ": " + screen.getName() + " -> " + png.getPath());
                next = waitForNextScreen(app);
            }
        } finally {
            server.stop();
        }
        assertEquals("MenuActivity", screens.get(screens.size() - 1));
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

    private static void save(View view, File png) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
