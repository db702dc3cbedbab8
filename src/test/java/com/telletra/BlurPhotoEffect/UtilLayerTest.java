/*
 * Checks the receiver that posts a come-back notification: the last-open time in shared prefs is
 * set back, the receiver is sent a broadcast, and the posted notifications are read from the
 * NotificationManager shadow. Two days away must post nothing, while four days away must post
 * exactly one notification. That notification's title and text come from the app's string arrays,
 * its two layouts show the same title, and tapping it opens the splash activity.
 */
package com.telletra.BlurPhotoEffect;

import static com.telletra.BlurPhotoEffect.JobTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import mylibsutil.util.SharePrefUtils;

/** The come-back notification. */
@RunWith(RobolectricTestRunner.class)
public class UtilLayerTest {

    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    /**
     * Named as a string and set with setClassName, so each broadcast is explicit and goes to this
     * one component.
     */
    private static final String RECEIVER = "com.telletra.BlurPhotoEffect.ui.broadcast.CheckUseAppReceiver";

    private final Application app = RuntimeEnvironment.getApplication();

    /** The alarm's broadcast reaches the manifest's receiver, after 2 days away and after 4. */
    @Test
    public void comeBackNotificationAfterThreeDaysAwayOpensTheSplash() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        SharePrefUtils.putLong(AppConst.SHARE_PREFS_LAST_OPEN_APP, System.currentTimeMillis() - 2 * DAY);
        app.sendBroadcast(new Intent().setClassName(app, RECEIVER));
        idle();
        // Two days away is below the receiver's threshold, so no notification may exist yet.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        SharePrefUtils.putLong(AppConst.SHARE_PREFS_LAST_OPEN_APP, System.currentTimeMillis() - 4 * DAY);
        app.sendBroadcast(new Intent().setClassName(app, RECEIVER));
        idle();
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        String title = notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
        List<String> titles = Arrays.asList(app.getResources().getStringArray(R.array.array_title));
        // The title may carry heart marks before or after it; both forms are stripped before the
        // lookup, and the raw title is the failure message.
        assertTrue(title, titles.contains(title.replace("\u2665\u2665 ", "").replace(" \u2665\u2665", "")));
        assertTrue(Arrays.asList(app.getResources().getStringArray(R.array.array_message))
                .contains(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
        // The RemoteViews are inflated into a throwaway parent so their text views can be read
        // back; the collapsed layout uses text_L_title and the expanded one uses text_title.
        View lockScreen = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals(title, ((TextView) lockScreen.findViewById(R.id.text_L_title)).getText().toString());
        View expanded = notification.bigContentView.apply(app, new FrameLayout(app));
        assertEquals(title, ((TextView) expanded.findViewById(R.id.text_title)).getText().toString());
        // The shadow returns the intent the PendingIntent wraps, which shows which activity a tap
        // would start.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.telletra.BlurPhotoEffect.ui.activity.LoadingActivity", open.getComponent().getClassName());
    }
}
