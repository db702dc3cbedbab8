package com.telletra.BlurPhotoEffect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import mylibsutil.multitouch.MultiTouchListener;
import mylibsutil.myinterface.AsyncTaskLoader;
import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.myinterface.IHandler;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.UtilLib;

/** The shared utility layer the jobs stand on, and the come-back notification (J3). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilLayerTest {

    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final String RECEIVER = "com.telletra.BlurPhotoEffect.ui.broadcast.CheckUseAppReceiver";

    private final Application app = RuntimeEnvironment.getApplication();

    /** J3: the alarm's broadcast reaches the manifest's receiver, after 2 days away and after 4. */
    @Test
    public void comeBackNotificationAfterThreeDaysAwayOpensTheSplash() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        SharePrefUtils.putLong(AppConst.SHARE_PREFS_LAST_OPEN_APP, System.currentTimeMillis() - 2 * DAY);
        app.sendBroadcast(new Intent().setClassName(app, RECEIVER));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        SharePrefUtils.putLong(AppConst.SHARE_PREFS_LAST_OPEN_APP, System.currentTimeMillis() - 4 * DAY);
        app.sendBroadcast(new Intent().setClassName(app, RECEIVER));
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        String title = notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
        List<String> titles = Arrays.asList(app.getResources().getStringArray(R.array.array_title));
        assertTrue(title, titles.contains(title.replace("\u2665\u2665 ", "").replace(" \u2665\u2665", "")));
        assertTrue(Arrays.asList(app.getResources().getStringArray(R.array.array_message))
                .contains(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
        View lockScreen = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals(title, ((TextView) lockScreen.findViewById(R.id.text_L_title)).getText().toString());
        View expanded = notification.bigContentView.apply(app, new FrameLayout(app));
        assertEquals(title, ((TextView) expanded.findViewById(R.id.text_title)).getText().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.telletra.BlurPhotoEffect.ui.activity.LoadingActivity", open.getComponent().getClassName());
    }

    /**
     * doBackGround runs the work on a worker thread and onCompleted on the UI thread; the worker may
     * post to the UI thread and wait for it (as ManagerCollage does) without a deadlock.
     */
    @Test
    public void backgroundWorkRunsOffTheUiThreadAndCompletesOnIt() throws Exception {
        final Thread main = Looper.getMainLooper().getThread();
        final List<Thread> threads = new ArrayList<>();
        final CountDownLatch done = new CountDownLatch(1);
        UtilLib.getInstance().doBackGround(new IDoBackGround() {
            @Override
            public void onDoBackGround(boolean isCancelled) {
                threads.add(Thread.currentThread());
                final CountDownLatch posted = new CountDownLatch(1);
                UtilLib.getInstance().handlerDoWork(new IHandler() {
                    @Override
                    public void doWork() {
                        threads.add(Thread.currentThread());
                        posted.countDown();
                    }
                });
                try {
                    assertTrue(posted.await(10, TimeUnit.SECONDS));
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onCompleted() {
                threads.add(Thread.currentThread());
                done.countDown();
            }
        });
        idleUntil(done);
        assertEquals(3, threads.size());
        assertNotSame(main, threads.get(0));
        assertEquals(main, threads.get(1));
        assertEquals(main, threads.get(2));

        final AtomicBoolean delayed = new AtomicBoolean();
        UtilLib.getInstance().handlerDelay(new IHandler() {
            @Override
            public void doWork() {
                delayed.set(true);
            }
        }, 800);
        shadowOf(Looper.getMainLooper()).idleFor(799, TimeUnit.MILLISECONDS);
        assertFalse(delayed.get());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS);
        assertTrue(delayed.get());
    }

    /** A task cancelled while it runs (a panel or screen closed) never calls onCompleted. */
    @Test
    public void cancelledTaskNeverCompletes() throws Exception {
        final CountDownLatch started = new CountDownLatch(1);
        final CountDownLatch release = new CountDownLatch(1);
        final CountDownLatch finished = new CountDownLatch(1);
        final AtomicBoolean completed = new AtomicBoolean();
        final AsyncTaskLoader[] task = new AsyncTaskLoader[1];
        UtilLib.getInstance().doBackGround(new IDoBackGround() {
            @Override
            public void onDoBackGround(boolean isCancelled) {
                started.countDown();
                try {
                    release.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                    // cancel(true) interrupts the worker
                }
                finished.countDown();
            }

            @Override
            public void onCompleted() {
                completed.set(true);
            }
        }, loader -> task[0] = loader);
        assertNotNull(task[0]);
        assertTrue(started.await(10, TimeUnit.SECONDS));
        task[0].cancel(true);
        release.countDown();
        assertTrue(finished.await(10, TimeUnit.SECONDS));
        SystemClock.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(completed.get());
    }

    /** getRandomIndex(min, max) includes both ends: the menu's (0, 1) == 1 and the savers' (0, 3) == 0 both happen. */
    @Test
    public void randomIndexCoversBothEnds() {
        boolean[] one = new boolean[2];
        int[] three = new int[4];
        for (int i = 0; i < 400; i++) {
            int a = UtilLib.getInstance().getRandomIndex(0, 1);
            int b = UtilLib.getInstance().getRandomIndex(0, 3);
            assertTrue(a + " " + b, a >= 0 && a <= 1 && b >= 0 && b <= 3);
            one[a] = true;
            three[b]++;
        }
        assertTrue(one[0] && one[1]);
        for (int count : three) assertTrue(Arrays.toString(three), count > 0);
    }

    /** Resizing gives exactly the size asked for, and the saved files read back with their size and colours. */
    @Test
    public void resizeAndSaveBitmaps() throws Exception {
        Bitmap source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        // (bitmap, newHeight, newWidth), as the collage cells and the editor call it
        Bitmap resized = UtilLib.getInstance().getResizedBitmap(source, 40, 50);
        assertEquals(50, resized.getWidth());
        assertEquals(40, resized.getHeight());
        assertEquals(Color.RED, resized.getPixel(25, 20));

        File dir = new File(app.getCacheDir(), "save");
        String jpg = new File(dir, "photo.jpg").getPath();
        assertTrue(ExtraUtils.saveBitmapToJPG(resized, jpg));
        Bitmap readJpg = BitmapFactory.decodeFile(jpg);
        assertEquals(50, readJpg.getWidth());
        assertEquals(40, readJpg.getHeight());
        assertTrue(Color.red(readJpg.getPixel(25, 20)) > 240);

        // a frame is a PNG in a folder named after its pack, which nothing else creates
        Bitmap frame = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        frame.setPixel(5, 5, Color.BLUE);
        String png = new File(dir, "pack/.image_1.png").getPath();
        assertTrue(ExtraUtils.saveBitmapToPNG(frame, png));
        Bitmap readPng = BitmapFactory.decodeFile(png);
        assertEquals(Color.TRANSPARENT, readPng.getPixel(0, 0));
        assertEquals(Color.BLUE, readPng.getPixel(5, 5));

        assertFalse(ExtraUtils.saveBitmapToJPG(resized, new File(jpg, "inside-a-file.jpg").getPath()));
    }

    /** The press effect clicks a view once on a release inside it, not outside, and not while another is held. */
    @Test
    public void pressEffectClicksOnReleaseInside() {
        FrameLayout root = new FrameLayout(app);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(root);
        View first = laidOutView(root);
        View second = laidOutView(root);
        final List<View> clicks = new ArrayList<>();
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(first, (v, e) -> clicks.add(v));
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(second, (v, e) -> clicks.add(v));

        touch(first, MotionEvent.ACTION_DOWN, 10);
        assertTrue(first.getScaleX() < 1f);
        touch(second, MotionEvent.ACTION_DOWN, 10);
        touch(second, MotionEvent.ACTION_UP, 10);
        touch(first, MotionEvent.ACTION_UP, 10);
        assertEquals(1f, first.getScaleX(), 0f);
        assertArrayEquals(new Object[]{first}, clicks.toArray());

        touch(second, MotionEvent.ACTION_DOWN, 10);
        touch(second, MotionEvent.ACTION_UP, 500);
        assertEquals(1, clicks.size());

        second.performClick();
        assertArrayEquals(new Object[]{first, second}, clicks.toArray());
    }

    /** The editor's overlay follows one finger, and two fingers spreading to twice their distance double its size. */
    @Test
    public void multiTouchMovesAndScalesTheView() {
        View view = new View(app);
        view.setOnTouchListener(new MultiTouchListener());
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 40, 30));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 40, 30));
        assertEquals(30f, view.getTranslationX(), 0.01f);
        assertEquals(20f, view.getTranslationY(), 0.01f);

        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                100, 100, 200, 100));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 100, 300, 100));
        assertEquals(2f, view.getScaleX(), 0.01f);
        assertEquals(2f, view.getScaleY(), 0.01f);
        assertEquals(0f, view.getRotation(), 0.01f);
    }

    private static MotionEvent event(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    private View laidOutView(FrameLayout root) {
        View view = new View(app);
        root.addView(view);
        view.layout(0, 0, 100, 100);
        return view;
    }

    private static void touch(View view, int action, float xy) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, xy, xy, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void idleUntil(CountDownLatch latch) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (latch.getCount() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            latch.await(10, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, latch.getCount());
    }
}
