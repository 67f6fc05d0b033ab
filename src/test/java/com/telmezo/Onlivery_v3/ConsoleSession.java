package com.telmezo.Onlivery_v3;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;

import backend.Backend;

/**
 * Not a test (surefire skips the name): the app session that ConsoleMain runs. It starts the
 * backend replacement, boots the app from its manifest, opens the launcher screen and then reads
 * commands: tap ID [N], type ID TEXT, pick ID N, scroll ID, back, wait SECONDS, allow, deny,
 * push [IMAGE_URL] TEXT, notification, facebook, show. After each it prints the screen.
 */
@RunWith(ProvidersTestRunner.class)
public class ConsoleSession {

    @Test
    public void run() throws Exception {
        Backend backend = Backend.start();
        try {
            Device device = Device.start(backend);
            System.out.println(device.screen());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                String[] words = line.trim().split("\\s+", 3);
                try {
                    switch (words[0]) {
                        case "tap":
                            device.tap(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0);
                            break;
                        case "type":
                            device.type(words[1], words.length > 2 ? words[2] : "");
                            break;
                        case "pick":
                            device.pick(words[1], Integer.parseInt(words[2]));
                            break;
                        case "back":
                            device.back();
                            break;
                        case "scroll":
                            device.scroll(words[1]);
                            break;
                        case "wait":
                            device.pass(Long.parseLong(words[1]) * 1000);
                            break;
                        case "allow":
                        case "deny":
                            device.answerPermissions(words[0].equals("allow"));
                            break;
                        case "push":
                            boolean image = words.length > 2 && words[1].contains("://");
                            String text = image ? words[2] : line.trim().split("\\s+", 2)[1];
                            Intent message = new Intent().putExtra("gcm.notification.body", text);
                            if (image) {
                                message.putExtra("image", words[1]);
                            }
                            Notification shown = device.push(message);
                            System.out.println(shown == null ? "no notification"
                                    : "notification: " + shadowOf(shown).getContentText());
                            break;
                        case "notification":
                            device.openNotification();
                            break;
                        case "facebook":
                            Facebook.agree(device);
                            break;
                        case "show":
                        case "":
                            break;
                        default:
                            System.out.println("commands: tap ID [N] | type ID TEXT | pick ID N | scroll ID | back | wait SECONDS | allow | deny | push [IMAGE_URL] TEXT | notification | facebook | show");
                            continue;
                    }
                } catch (AssertionError | RuntimeException e) {
                    System.out.println("! " + e.getMessage().split("\n")[0]);
                }
                for (Intent intent : device.outside) {
                    System.out.println("sent outside the app: " + intent);
                }
                device.outside.clear();
                System.out.println(device.screen());
            }
        } finally {
            backend.stop();
        }
    }
}
