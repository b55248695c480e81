/*
 * JavaScript bridge through which page scripts report cart counts as a JSON string, which are then
 * stored through BadgeSharedPref.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs;

import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref;
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class WebAppCartCountInterface {
    public static final String JAVASCRIPT_NAME = "CoupangCartCount";

    private BadgeSharedPref badgeSharedPref;

    public WebAppCartCountInterface(BadgeSharedPref badgeSharedPref) {
        this.badgeSharedPref = badgeSharedPref;
    }

    @JavascriptInterface
    public boolean updateCartCount(@Nullable String json) {
        WebViewJavaScriptLogger.logCurrentMethod();
        // A null payload stores nothing and reports failure to the page.
        if (json == null) {
            return false;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);

            // Each key is optional and handled on its own, so a payload holding only cartCount
            // updates just that value; getLong also accepts numeric strings such as "3".
            if (jsonObject.has("cartCount")) {
                long cartCount = jsonObject.getLong("cartCount");
                badgeSharedPref.setCartCount(cartCount);
            }

            if (jsonObject.has("subscriptionCartCount")) {
                long subscriptionCartCount = jsonObject.getLong("subscriptionCartCount");
                badgeSharedPref.setSubscriptionCartCount(subscriptionCartCount);
            }

            // True even when neither key is present: for example, {} stores nothing and still
            // returns true.
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
