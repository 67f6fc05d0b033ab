/*
 * Runs one interactive session on the simulated device: it starts the backend, opens the app (from
 * the "link" system property when given), then turns each stdin line into one call on Device or on
 * the location, Facebook and card helpers. After each command it prints any intents that left the
 * app and then the screen. A failed command prints one line and the loop goes on. The backend is
 * stopped when stdin ends or the session throws.
 */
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
 * commands: tap ID [N], type ID TEXT, pick ID N, slide ID N, scroll ID, back, wait SECONDS,
 * allow, deny, push [IMAGE_URL] [TEXT] [KEY=VALUE]..., notification, relaunch, gps LAT LNG [ADDRESS LINE],
 * facebook, card [cancel], show. After each it prints the screen.
 */
@RunWith(ProvidersTestRunner.class)
public class ConsoleSession {

    @Test
    public void run() throws Exception {
        Backend backend = Backend.start();
        try {
            // A null "link" property opens the launcher screen; otherwise the app opens as from a
            // tapped link.
            Device device = Device.start(backend, System.getProperty("link"));
            System.out.println(device.screen());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                // The limit of 3 keeps spaces in the last word: "type note hello there" types
                // "hello there". A blank line gives "", which only reprints the screen.
                String[] words = line.trim().split("\\s+", 3);
                try {
                    switch (words[0]) {
                        case "tap":
                            // The index defaults to 0: "tap ok 2" taps the third shown view named
                            // ok.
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
                        case "slide":
                            device.slide(words[1], Integer.parseInt(words[2]));
                            break;
                        case "relaunch":
                            device.relaunch();
                            break;
                        case "scroll":
                            device.scroll(words[1]);
                            break;
                        case "wait":
                            // Seconds become milliseconds: "wait 5" passes 5000 ms.
                            device.pass(Long.parseLong(words[1]) * 1000);
                            break;
                        case "allow":
                        case "deny":
                            device.answerPermissions(words[0].equals("allow"));
                            break;
                        case "push":
                            // push [URL] [TEXT] [KEY=VALUE]...: a pair's value runs to the next KEY=
                            String rest = line.trim().substring(words[0].length()).trim();
                            Intent message = new Intent();
                            if (rest.matches("\\S+://.*")) {
                                String image = rest.split("\\s+", 2)[0];
                                message.putExtra("image", image);
                                rest = rest.substring(image.length()).trim();
                            }
                            // Splitting before each KEY= turns "Hi there a=1 b=x y" into "Hi
                            // there", "a=1" and "b=x y". Only the first part can be free text, and
                            // that becomes the body.
                            for (String part : rest.split("\\s+(?=\\w+=)")) {
                                if (part.matches("\\w+=.*")) {
                                    message.putExtra(part.substring(0, part.indexOf('=')), part.substring(part.indexOf('=') + 1));
                                } else if (!part.isEmpty()) {
                                    message.putExtra("gcm.notification.body", part);
                                }
                            }
                            Notification shown = device.push(message);
                            System.out.println(shown == null ? "no notification"
                                    : "notification: " + shadowOf(shown).getContentText());
                            break;
                        case "notification":
                            device.openNotification();
                            break;
                        case "gps":
                            // The limit of 4 keeps the address line whole: "gps 1.5 2.5 some
                            // street line" gives the address "some street line".
                            String[] gps = line.trim().split("\\s+", 4);
                            DeviceLocation.set(Double.valueOf(gps[1]), Double.valueOf(gps[2]), gps.length > 3 ? gps[3] : null);
                            break;
                        case "facebook":
                            Facebook.agree(device);
                            break;
                        case "card":
                            // Only "card cancel" cancels; "card" alone or any other word goes
                            // ahead.
                            DeviceWebView.card(device, words.length > 1 && words[1].equals("cancel"));
                            break;
                        case "show":
                        case "":
                            break;
                        default:
                            System.out.println("commands: tap ID [N] | type ID TEXT | pick ID N | slide ID N | scroll ID | back | wait SECONDS | allow | deny | push [IMAGE_URL] [TEXT] [KEY=VALUE]... | notification | relaunch | gps LAT LNG [ADDRESS LINE] | facebook | card [cancel] | show");
                            // An unknown command prints the usage and skips the outside-intent and
                            // screen output.
                            continue;
                    }
                } catch (AssertionError | RuntimeException e) {
                    // A missing argument or a bad number is caught here too. Only the first line
                    // is printed, because Device's assertion messages append the whole screen
                    // after a newline.
                    System.out.println("! " + e.getMessage().split("\n")[0]);
                }
                for (Intent intent : device.outside) {
                    System.out.println("sent outside the app: " + intent);
                }
                // Clearing here means the next command lists only the intents that it sends.
                device.outside.clear();
                System.out.println(device.screen());
            }
        } finally {
            backend.stop();
        }
    }
}
