/*
 * Turns incoming Firebase messages into system notifications. onMessageReceived routes on the data
 * key "type". A value of "facebook" goes to handleFacebookNotification, which copies the data map
 * into a Bundle for the Facebook notifications library. Otherwise, a message with a notification
 * payload goes to showNotification with its body and the optional "image" data URL.
 * showNotification builds either a plain big-text notification or, when an image URL is present, a
 * custom RemoteViews layout whose image Glide fills in later on the main thread. Each notification
 * built here is posted with ID 0, so a new one replaces the one before it.
 */
package com.telmezo.Onlivery_v3.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.NotificationTarget;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.telmezo.Onlivery_v3.ui.splash.SplashActivity;
import com.facebook.notifications.NotificationsManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class OnliveryFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // A message whose type is not "facebook" gets the same handling as an untyped one. A
        // message with no notification payload and a type other than "facebook" produces nothing.
        if (remoteMessage.getData().get("type") != null) {

            if (remoteMessage.getData().get("type").equals("facebook")) {
                handleFacebookNotification(remoteMessage);
            } else if (remoteMessage.getNotification() != null) {

                // A missing "image" key becomes an empty string, which showNotification treats as
                // no image.
                String imageUrl = remoteMessage.getData().get("image") == null ? "" : remoteMessage.getData().get("image");

                showNotification(remoteMessage.getNotification().getBody(), imageUrl);
            }


        } else if (remoteMessage.getNotification() != null) {

            String imageUrl = remoteMessage.getData().get("image") == null ? "" : remoteMessage.getData().get("image");

            showNotification(remoteMessage.getNotification().getBody(), imageUrl);
        }

    }

    private void showNotification(String msg, String image) {
        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Tapping the notification opens MainActivity. FLAG_ACTIVITY_CLEAR_TOP closes any
        // activities above an existing MainActivity, and FLAG_ONE_SHOT lets this PendingIntent be
        // sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                1 /* Request code */, notificationIntent,
                PendingIntent.FLAG_ONE_SHOT);


        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from Android O (API 26). There the "channelId" channel
        // must exist before a notification is posted to it. Calling createNotificationChannel
        // again with an existing ID does not create a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel("channelId", getResources().getString(R.string.app_name), importance);
            notificationChannel.setDescription("Description");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        // The builder carries the title, text, tap intent, sound and icon shared by both branches
        // below.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "channelId")
                .setContentTitle(getString(R.string.app_name))
                .setContentText(msg)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_push_notification);

        Notification notification;

        // With an image, the collapsed and expanded views both use the custom layout. The
        // notification also gains a Dismiss action that opens SplashActivity with the action
        // string "Dismiss".
        if (!image.isEmpty()) {

            RemoteViews notificationLayout = new RemoteViews(getPackageName(), R.layout.layout_push_notification);
            notificationLayout.setTextViewText(R.id.textViewTitle, getString(R.string.app_name));
            notificationLayout.setTextViewText(R.id.textViewMessage, msg + "");


            notificationBuilder.setContent(notificationLayout);

            Intent intent = new Intent(this, SplashActivity.class).setAction("Dismiss");

            PendingIntent dismissIntent = PendingIntent.getActivity(this, 0, intent, 0);

            notificationBuilder.addAction(R.drawable.ic_push_notification, "Dismiss", dismissIntent);

            notification = notificationBuilder.build();

            // bigContentView is set on the built Notification, so it can only be assigned after
            // build(). The expanded view then uses the same RemoteViews as the collapsed view.
            notification.bigContentView = notificationLayout;

            // NotificationTarget keeps the notification, the view ID and notification ID 0. When
            // Glide delivers the bitmap, the target sets it on R.id.imageViewNotification and
            // re-posts the notification under that ID, matching the notify call below.
            NotificationTarget target = new NotificationTarget(this,
                    notificationLayout,
                    R.id.imageViewNotification,
                    notification,
                    0);

            // Glide must be started from the main thread
            new Handler(Looper.getMainLooper()).post(() -> loadImageIntoNotification(image, target));

        } else {
            // Without an image, the expanded view shows the full message text rather than a single
            // truncated line.
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(msg));
            notification = notificationBuilder.build();


        }


        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Glide's load finishes asynchronously. When it does, the target re-posts this same
        // notification, now with the image, under ID 0.
        manager.notify(0, notification);


    }

    private void loadImageIntoNotification(String url, NotificationTarget target) {

        // asBitmap is needed because NotificationTarget takes Bitmaps, and centerCrop fills the
        // image view. The application context ties the request to the application's lifecycle, not
        // this service's.
        Glide.with(getApplicationContext()).load(url)
                .asBitmap()
                .centerCrop()
                .into(target);
    }

    private void handleFacebookNotification(RemoteMessage remoteMessage) {

        // The Facebook library reads the message from a Bundle, so every data entry is copied in
        // as a String extra.
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }


        // When the payload is a card the library can present, the library shows it itself with
        // MainActivity as the launch intent. Otherwise a plain notification is built from the
        // "body" data value.
        if (NotificationsManager.canPresentCard(bundle)) {
            NotificationsManager.presentNotification(this, bundle, new Intent(getApplicationContext(), MainActivity.class));
        } else {
            Intent notificationIntent = new Intent(this, MainActivity.class);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(this,
                    1 /* Request code */, notificationIntent,
                    PendingIntent.FLAG_ONE_SHOT);


            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getResources().getString(R.string.app_name))
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(remoteMessage.getData().get("body"))
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.drawable.ic_push_notification);

            Notification notification;

            // The text comes from the data map because this path is chosen by type alone, with no
            // check for a notification payload.
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getData().get("body")));

            notification = notificationBuilder.build();

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // This uses the same ID 0 as showNotification, so this notification and an app
            // notification replace each other.
            manager.notify(0, notification);


        }
    }
}
