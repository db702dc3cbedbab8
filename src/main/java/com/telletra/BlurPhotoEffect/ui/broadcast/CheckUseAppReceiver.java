/*
 * Broadcast handler that nudges the user back to the app after a period of not opening it. On each
 * broadcast it reads a stored last-open timestamp and counts the whole days since then. When that
 * count reaches three, it picks a random title and message from string arrays and posts a
 * notification that opens the loading screen. The fields `title`, `message` and `pendingIntent`
 * are filled in that order before `buildNotification` reads them, so that order must be kept.
 */
package com.telletra.BlurPhotoEffect.ui.broadcast;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.format.DateUtils;
import android.widget.RemoteViews;

import com.telletra.BlurPhotoEffect.R;
import com.telletra.BlurPhotoEffect.ui.activity.LoadingActivity;

import java.util.Date;
import java.util.Random;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;

public class CheckUseAppReceiver extends BroadcastReceiver {
    private static final String TAG = CheckUseAppReceiver.class.getSimpleName();
    private static final boolean DEV_MODE = false;
    private Context mContext;
    private PendingIntent pendingIntent;
    private String title;
    private String message;

    /**
     * `mContext` must be set first, because every later helper reads resources and services
     * through it.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        showLog();
        long current_time = System.currentTimeMillis();
        // If no timestamp is stored, the current time is the default, so the difference is zero
        // and nothing is posted.
        long last_time = SharePrefUtils.getLong("LAST_OPEN_APP", current_time);

        Date currentTime = new Date(current_time);
        Date lastTime = new Date(last_time);

        compareDifference(lastTime, currentTime);
    }

    @SuppressWarnings("ResourceType")
    private String getRandomTitle() {
        String[] arrayTitle = mContext.getResources().getStringArray(R.array.array_title);
        // Throws if the array is empty, because `nextInt(0)` rejects a bound of zero.
        int random_index = new Random().nextInt(arrayTitle.length);
        return arrayTitle[random_index];
    }

    @SuppressWarnings("ResourceType")
    private String getRandomMessage() {
        String[] arrayMessage = mContext.getResources().getStringArray(R.array.array_message);
        int random_index = new Random().nextInt(arrayMessage.length);
        return arrayMessage[random_index];
    }

    private void compareDifference(Date firstDate, Date secondDate) {
        long diff = secondDate.getTime() - firstDate.getTime();
        // Integer division drops partial days. A gap of 2.9 days gives 2, so no notification;
        // exactly 3 days gives 3, so one is posted.
        int NOTIFICATION_DAYS = (int) (diff / getDayMillis());
        L.d(TAG, "NOTIFICATION DAYS: " + NOTIFICATION_DAYS);
        if (NOTIFICATION_DAYS >= 3) {
            title = "\u2665\u2665 " + getRandomTitle() + " \u2665\u2665";
            message = getRandomMessage();
            pushNotification();
        }
    }

    private void pushNotification() {
        Intent notifyIntent = new Intent(mContext, LoadingActivity.class);
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        int requestCode = generateRandom();
        // A random request code plus `FLAG_UPDATE_CURRENT` usually gives each notification its own
        // pending intent carrying the current extras.
        pendingIntent = PendingIntent.getActivities(mContext,
                requestCode,
                new Intent[]{notifyIntent},
                PendingIntent.FLAG_UPDATE_CURRENT);

        Notification n = buildNotification().build();
        n.defaults |= Notification.DEFAULT_SOUND;
        n.defaults |= Notification.DEFAULT_LIGHTS;
        n.defaults |= Notification.DEFAULT_VIBRATE;
        // Replaces the builder's collapsed view with the lock-screen layout; this happens after
        // `build()`, so it overrides what the builder set.
        n.contentView = getComplexNotificationView(NotifyType.LOCK_SCREEN);

        NotificationManager notificationmanager = (NotificationManager) mContext.
                getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        notificationmanager.notify(0, n);
    }

    protected NotificationCompat.Builder buildNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext)
                .setSmallIcon(R.drawable.icon_192)
                .setContentTitle(title)
                .setContentText(message)
                .setTicker(message)
                .setColor(Color.parseColor("#EB6B56"))
                .setAutoCancel(true)
                .setShowWhen(true)
                .setContentIntent(pendingIntent);

        // Public visibility lets the full content appear on the lock screen on Lollipop and later.
        if (ExtraUtils.getCurrentSdkVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        }

        // From Jelly Bean on, the expanded view is the custom layout. Older versions fall back to
        // a standard big-text style with the same title and message.
        if (ExtraUtils.getCurrentSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN) {
            L.d(TAG, "JELLY_BEAN");
            builder = builder.setCustomBigContentView(getComplexNotificationView(NotifyType.NOTIFY));
        } else {
            L.d(TAG, "VERSION: " + Build.VERSION.SDK_INT);
            NotificationCompat.BigTextStyle bigNotification = new NotificationCompat.BigTextStyle();
            bigNotification.setBigContentTitle(title);
            bigNotification.bigText(message);
            builder.setStyle(bigNotification);
        }
        return builder;
    }

    /**
     * The two layout variants differ only in resource ids and text colours; both show the same
     * icon, title and message.
     */
    private RemoteViews getComplexNotificationView(NotifyType type) {
        // Using RemoteViews to bind custom layouts into Notification
        RemoteViews view;
        if (type == NotifyType.NOTIFY) {
            view = new RemoteViews(mContext.getPackageName(), R.layout.layout_push_notify);
            view.setImageViewResource(R.id.image_icon_notification, R.drawable.icon_192);
            view.setTextViewText(R.id.text_title, title);
            view.setTextColor(R.id.text_title, mContext.getResources().getColor(R.color.color_text_title));
            view.setTextViewText(R.id.text_message, message);
            view.setTextColor(R.id.text_message, mContext.getResources().getColor(R.color.color_text_message));
        } else {
            view = new RemoteViews(mContext.getPackageName(), R.layout.layout_lock_screen_notification);
            view.setImageViewResource(R.id.image_icon, R.drawable.icon_192);
            view.setTextViewText(R.id.text_L_title, title);
            view.setTextColor(R.id.text_L_title, mContext.getResources().getColor(R.color.color_text_L_title));
            view.setTextViewText(R.id.text_L_message, message);
            view.setTextColor(R.id.text_L_message, mContext.getResources().getColor(R.color.color_text_L_message));
        }
        return view;
    }

    private int generateRandom() {
        Random random = new Random();
        // Yields a value from 1000 to 9998 inclusive, since `nextInt(8999)` returns 0 to 8998.
        return random.nextInt(9999 - 1000) + 1000;
    }

    /**
     * With `DEV_MODE` off, one unit is one day; turning it on makes one unit ten minutes, so the
     * three-unit threshold triggers after thirty minutes.
     */
    private long getDayMillis() {
        return DEV_MODE ? 10 * DateUtils.MINUTE_IN_MILLIS // Delay check difference time in Minutes
                : DateUtils.DAY_IN_MILLIS; // Delay check difference time in Days
    }

    private void showLog() {
    }

    private enum NotifyType {
        NOTIFY, LOCK_SCREEN
    }
}
