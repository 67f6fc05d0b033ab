/*
 * Checks how the app turns incoming push messages into notifications. Each test starts the app and
 * hands device.push an Intent whose extras are the message's fields, then checks the Notification
 * it returns, or null when none is shown. Extras named "gcm.notification.title" and
 * "gcm.notification.body" carry a plain notification's text, while a "type" of "facebook" takes
 * its text from "body". Opening a notification is expected to land on MainActivity.
 */
package com.telmezo.Onlivery_v3.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import com.telmezo.Onlivery_v3.AppTest;
import com.telmezo.Onlivery_v3.Device;
import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;

import org.junit.Test;

public class PushTest extends AppTest {

    @Test
    public void aPushMessageShowsANotificationThatOpensTheMainScreen() {
        start();
        Notification notification = device.push(new Intent()
                .putExtra("gcm.notification.title", "Onlivery")
                .putExtra("gcm.notification.body", "Your order is on its way"));
        assertNotNull(notification);
        // getContentText returns a CharSequence, so it is turned into a String before comparing.
        assertEquals("Your order is on its way", shadowOf(notification).getContentText().toString());

        device.openNotification();
        device.activity(MainActivity.class);
    }

    @Test
    public void aPushWithAnImageUsesTheCustomLayout() {
        Notification notification = start().push(new Intent()
                .putExtra("gcm.notification.body", "Two for one today")
                .putExtra("image", "https://onlivery.example/promo.png"));
        // With an "image" extra, the notification is expected to carry a content view built from
        // layout_push_notification; only the layout id is compared, not the image.
        assertEquals(R.layout.layout_push_notification, notification.contentView.getLayoutId());
    }

    @Test
    public void aFacebookPushShowsItsCardOnTheMainScreenOrElseItsBody() {
        Device device = start();
        // The "fb_push_card" extra of "1" marks a card push; the second push below leaves it out
        // and is expected to show just its body.
        Notification card = device.push(new Intent().putExtra("type", "facebook")
                .putExtra("fb_push_card", "1").putExtra("body", "Two for one tonight"));
        assertEquals("Two for one tonight", shadowOf(card).getContentText().toString());
        device.openNotification();
        device.activity(MainActivity.class);
        // The first argument is the failure message, so a failing check prints the whole screen
        // dump.
        assertTrue(device.screen(), device.screen().contains("message: Two for one tonight"));

        Notification plain = device.push(new Intent().putExtra("type", "facebook").putExtra("body", "Free delivery"));
        assertEquals("Free delivery", shadowOf(plain).getContentText().toString());
    }

    @Test
    public void aDataOnlyMessageShowsNothing() {
        // A message with only a "type" and no notification fields shows nothing, so push returns
        // null.
        assertEquals(null, start().push(new Intent().putExtra("type", "order")));
    }
}
