// Stand-in for Facebook's side of the Facebook SDK's sign-in, which is not here: the address of its servers and its
// login page. The SDK's Graph API address is the system property facebook.url (Device.start points it at the
// backend replacement). The login page, which the SDK's dialog opens and Robolectric's WebView does not load, is
// asked of the same server when the person agrees there; its redirect goes to the dialog, as a WebView hands it on.
// The shadows are installed by robolectric.properties.
package com.telmezo.Onlivery_v3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import com.facebook.GraphRequest;

public class Facebook {

    /** The SDK's Graph API address. */
    @Implements(className = "com.facebook.internal.ServerProtocol")
    public static class ShadowServerProtocol {
        @Implementation
        public static String getGraphUrlBase() {
            return System.getProperty("facebook.url");
        }
    }

    /**
     * The SDK's connections, opened as on Android: the JVM's HttpURLConnection, which Robolectric's device has,
     * refuses a GET in the chunked streaming mode that the SDK sets on every connection, which Android's ignores.
     */
    @Implements(className = "com.facebook.GraphRequest")
    public static class ShadowGraphRequest {
        @Implementation
        protected static HttpURLConnection createConnection(URL url) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("User-Agent", ReflectionHelpers.callStaticMethod(GraphRequest.class, "getUserAgent"));
            connection.setRequestProperty("Accept-Language", Locale.getDefault().toString());
            return connection;
        }
    }

    /** The person agrees on the Facebook login page that the shown dialog opened. */
    public static void agree(Device device) {
        Dialog dialog = device.dialog();
        WebView page = dialog == null ? null : page(dialog.getWindow().getDecorView());
        if (page == null) {
            throw new AssertionError("no Facebook login page shown\n" + device.screen());
        }
        Uri asked = Uri.parse(shadowOf(page).getLastLoadedUrl());
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("facebook.url")
                    + asked.getEncodedPath() + "?" + asked.getEncodedQuery()).openConnection();
            connection.setInstanceFollowRedirects(false);
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, connection.getHeaderField("Location"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        device.settle();
    }

    /** The web view in this view, shown or still loading. */
    private static WebView page(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView page = page(((ViewGroup) view).getChildAt(i));
            if (page != null) {
                return page;
            }
        }
        return null;
    }
}
