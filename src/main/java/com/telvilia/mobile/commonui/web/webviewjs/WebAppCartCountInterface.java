/*
 * Lets page script push cart counts into the badge preferences by parsing a JSON object and
 * storing its two counts.
 */
package com.telvilia.mobile.commonui.web.webviewjs;

import android.webkit.JavascriptInterface;

import com.telvilia.mobile.commonui.badge.BadgeSharedPref;
import com.telvilia.mobile.commonui.web.WebViewJavaScriptLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class WebAppCartCountInterface {
    public static final String JAVASCRIPT_NAME = "CoupangCartCount";

    @JavascriptInterface
    public boolean updateCartCount(final String countsStr) {
        WebViewJavaScriptLogger.logCallerMethod();
        if (countsStr == null) {
            return false;
        }

        try {
            final JSONObject jsonObject = new JSONObject(countsStr);
            long cartCount = jsonObject.getLong("cartCount");
            long subscriptionCartCount = jsonObject.getLong("subscriptionCartCount");

            BadgeSharedPref.setCartCount(cartCount);
            BadgeSharedPref.setSubscriptionCartCount(subscriptionCartCount);
            return true;

        } catch (final JSONException e) {
            return false;
        }
    }
}
