// Stands in for the device's WebView engine, which Robolectric's WebView does not have: it loads no page and runs no
// script. This shadow (registered in robolectric.properties) asks the backend replacement for the page at each address
// a WebView is given, through the system property web.url (Device.start points it at the backend's /web/): its
// /web/HOST/ answers for the hosts it stands in for (the card payment pages) and 502 for the others, which stay
// unloaded as before. It follows each redirect, tells the WebViewClient each address started and the shown page
// finished, and answers the two scripts the app evaluates from the shown page, parsed by jsoup; any other script, or
// one that fails, gets "null" as a WebView's does. card() is the person on the card gateway's page.
package com.telmezo.Onlivery_v3;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

public class DeviceWebView {

    /** A WebView that loads the pages the backend replacement serves. */
    @Implements(WebView.class)
    public static class Pages extends ShadowWebView {
        private static final Pattern VALUE = Pattern.compile("document\\.getElementById\\('([^']*)'\\)\\.value");
        private static final String HTML = "document.getElementsByTagName('html')[0].innerHTML";

        @RealObject
        private WebView view;
        private Document shown;

        @Implementation
        @Override
        protected void loadUrl(String url) {
            super.loadUrl(url);
            open(url, null);
        }

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            super.evaluateJavascript(script, callback);
            Matcher value = VALUE.matcher(script);
            Element element = shown == null ? null : value.matches() ? shown.getElementById(value.group(1))
                    : script.equals(HTML) ? shown.selectFirst("html") : null;
            String answer = element == null ? "null" : new Gson().toJson(value.matches() ? element.val() : element.html());
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onReceiveValue(answer));
            }
        }

        /** Asks for the page at this address, a form's fields posted when given, and shows it once the looper runs. */
        void open(String address, String form) {
            List<String> started = new ArrayList<>();
            Document page;
            try {
                while (true) {
                    URI uri = URI.create(address);
                    HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("web.url") + uri.getHost()
                            + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery())).openConnection();
                    connection.setInstanceFollowRedirects(false);
                    if (form != null) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(form.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    int code = connection.getResponseCode();
                    if (code == HttpURLConnection.HTTP_BAD_GATEWAY) {
                        return;
                    }
                    started.add(address);
                    if (code / 100 == 3) {
                        address = connection.getHeaderField("Location");
                        form = null;
                        continue;
                    }
                    try (InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
                        page = Jsoup.parse(in, "UTF-8", address);
                    }
                    break;
                }
            } catch (IOException | IllegalArgumentException e) {
                return; // no such address: nothing loads
            }
            page.outputSettings().prettyPrint(false);
            String finished = address;
            new Handler(Looper.getMainLooper()).post(() -> {
                WebViewClient client = getWebViewClient();
                if (client != null) {
                    started.forEach(each -> client.onPageStarted(view, each, null));
                }
                shown = page;
                if (client != null) {
                    client.onPageFinished(view, finished);
                }
            });
        }
    }

    /** The person on the card gateway's page in the shown WebView submits its card form, or with cancel taps Cancel. */
    public static void card(Device device, boolean cancel) {
        Pages pages = Shadow.extract(device.find("webView", 0));
        Element form = pages.shown == null ? null : pages.shown.selectFirst("form");
        if (form == null) {
            throw new AssertionError("no card gateway page shown\n" + device.screen());
        }
        if (cancel) {
            pages.open(pages.shown.getElementById("cancel").absUrl("href"), null);
        } else {
            StringBuilder fields = new StringBuilder();
            for (Element input : form.select("input[name]")) {
                fields.append(fields.length() == 0 ? "" : "&").append(URLEncoder.encode(input.attr("name"), StandardCharsets.UTF_8))
                        .append('=').append(URLEncoder.encode(input.val(), StandardCharsets.UTF_8));
            }
            pages.open(form.absUrl("action"), fields.toString());
        }
        device.settle();
    }
}
