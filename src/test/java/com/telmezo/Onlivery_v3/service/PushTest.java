package com.telmezo.Onlivery_v3.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.telmezo.Onlivery_v3.AppTest;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PushTest extends AppTest {

    /** Firebase delivers a message by starting the service with MESSAGING_EVENT and the message as extras. */
    private static Notification deliver(Intent message) {
        Robolectric.buildService(OnliveryFirebaseMessagingService.class,
                message.setAction("com.google.firebase.MESSAGING_EVENT")).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(0);
    }

    @Test
    public void aPushMessageShowsANotificationThatOpensTheMainScreen() {
        start();
        Notification notification = deliver(new Intent()
                .putExtra("gcm.notification.title", "Onlivery")
                .putExtra("gcm.notification.body", "Your order is on its way"));
        assertNotNull(notification);
        assertEquals("Your order is on its way", shadowOf(notification).getContentText().toString());

        device.openNotification();
        device.activity(MainActivity.class);
    }

    @Test
    public void aPushWithAnImageUsesTheCustomLayout() {
        Notification notification = deliver(new Intent()
                .putExtra("gcm.notification.body", "Two for one today")
                .putExtra("image", "https://onlivery.example/promo.png"));
        assertEquals(R.layout.layout_push_notification, notification.contentView.getLayoutId());
    }

    @Test
    public void aDataOnlyMessageShowsNothing() {
        assertEquals(null, deliver(new Intent().putExtra("type", "order")));
    }
}
