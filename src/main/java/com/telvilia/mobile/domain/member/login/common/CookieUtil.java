/*
 * Static helpers over the WebView CookieManager that clear session cookies, read the cookies for a
 * URL into a name-to-value map, and flush the cookie store. LoginHelper reads the CSID and CUPT
 * values it syncs from the map that getCookies returns.
 */
package com.telvilia.mobile.domain.member.login.common;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.telvilia.mobile.foundation.util.version.VersionUtils;

import java.util.HashMap;
import java.util.Map;

public class CookieUtil {
    private CookieUtil() {
        // Throwing here makes even reflective instantiation fail, since every helper is static.
        throw new IllegalAccessError("CookieUtil class");
    }

    /**
     * WebView에서 세션 Cookie 삭제
     */
    public static void clearSessionCookies(Context context) {
        // Lollipop and later remove the cookies and flush directly, while older versions wrap the
        // removal in a CookieSyncManager start, stop and sync so the change is persisted.
        if (VersionUtils.isLollipopOrLater()) {
            CookieManager.getInstance().removeSessionCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    public static Map<String, String> getCookies(String url) {
        Map<String, String> results = new HashMap<>();
        String cookies = CookieManager.getInstance().getCookie(url);
        // A missing or empty cookie string yields an empty map, never null.
        if (TextUtils.isEmpty(cookies)) {
            return results;
        }
        String[] cookiesArray = cookies.split(";");
        for (String cookiesItem : cookiesArray) {
            String[] keyValue = cookiesItem.split("=");

            if (keyValue.length >= 2) {
                // Keys are trimmed and values are not, and a later duplicate key overwrites an
                // earlier one; for example "CSID=abc; CUPT=x" gives {CSID=abc, CUPT=x}.
                results.put(keyValue[0].trim(), keyValue[1].replace("\"\"", ""));
            }

        }
        return results;
    }

    public static void flushCookies(Context context) {
        CookieManager.getInstance().flush();
    }
}
