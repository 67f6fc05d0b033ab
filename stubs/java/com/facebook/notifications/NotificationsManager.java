// Stand-in for com.facebook.android:notifications (not served): Facebook push "cards". A push
// whose data carry a card (key fb_push_card) is posted as a notification that opens the given
// activity with the push data; that activity then shows the card's text in a dialog, once.
package com.facebook.notifications;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

public final class NotificationsManager {
    private static final String CARD_KEY = "fb_push_card";
    private static final String PAYLOAD_EXTRA = "fb_push_payload";
    private static final String CHANNEL_ID = "facebook_push_cards";

    private NotificationsManager() {
    }

    public static boolean canPresentCard(Bundle payload) {
        return payload != null && payload.getString(CARD_KEY) != null;
    }

    /** Posts the notification; its text is the push data's "body". */
    public static boolean presentNotification(Context context, Bundle payload, Intent launchIntent) {
        if (!canPresentCard(payload)) return false;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Facebook", NotificationManager.IMPORTANCE_DEFAULT));
        Intent intent = new Intent(launchIntent).putExtra(PAYLOAD_EXTRA, payload);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(CARD_KEY.hashCode(), new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(payload.getString("body"))
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .build());
        return true;
    }

    /** Shows the card carried by the activity's intent, if any, and takes it off the intent. */
    public static boolean presentCardFromNotification(Activity activity) {
        Intent intent = activity.getIntent();
        Bundle payload = intent == null ? null : intent.getBundleExtra(PAYLOAD_EXTRA);
        if (!canPresentCard(payload)) return false;
        intent.removeExtra(PAYLOAD_EXTRA);
        new AlertDialog.Builder(activity)
                .setMessage(payload.getString("body"))
                .setPositiveButton(android.R.string.ok, null)
                .show();
        return true;
    }
}
