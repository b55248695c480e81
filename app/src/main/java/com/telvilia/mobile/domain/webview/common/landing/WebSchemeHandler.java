/*
 * Hands URLs whose scheme the web view cannot load itself (app store, phone, SMS, mail and
 * streaming links) to other apps through implicit intents. A static table in insertion order maps
 * each scheme prefix to an intent action. handleSpecialScheme walks that table and returns true
 * once a prefix matches, whether or not an app could open the URL. It returns false when no prefix
 * matches, leaving the URL to its caller.
 */
package com.telvilia.mobile.domain.webview.common.landing;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.telvilia.mobile.domain.webview.common.R;
import com.telvilia.mobile.foundation.util.L;

import java.util.LinkedHashMap;
import java.util.Map;

public class WebSchemeHandler {
    private static final String TAG = "WebSchemeHandler";

    /**
     * LinkedHashMap keeps prefixes in the order they are added, so they are tested in that order.
     * Only tel: uses a dial action; every other scheme uses view.
     */
    private static Map<String, String> intentActionMap = new LinkedHashMap<>();

    static {
        intentActionMap.put("market:", Intent.ACTION_VIEW);
        intentActionMap.put("tel:", Intent.ACTION_DIAL);
        intentActionMap.put("sms:", Intent.ACTION_VIEW);
        intentActionMap.put("mailto:", Intent.ACTION_VIEW);
        intentActionMap.put("rtsp:", Intent.ACTION_VIEW);
    }

    public static boolean handleSpecialScheme(final Context context, final String url) {
        for (Map.Entry<String, String> entry: intentActionMap.entrySet()) {
            final String scheme = entry.getKey();
            String action = entry.getValue();
            // The prefix test is case-sensitive, so "TEL:123" matches no entry and the method
            // returns false.
            if (url.startsWith(scheme)) {
                try {
                    context.startActivity(new Intent(action, Uri.parse(url)));
                    return true;
                } catch (ActivityNotFoundException e) {
                    L.d(TAG, e);
                    Toast.makeText(context, context.getString(R.string.webview_device_does_not_support_function), Toast.LENGTH_LONG).show();
                    return true;
                }
            }
        }
        return false;
    }
}
