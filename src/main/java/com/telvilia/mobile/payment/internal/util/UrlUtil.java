/*
 * Parses URL query strings into maps and checks whether a string looks like an HTTP or image URL;
 * isImageUrl builds on isValidHttpUrl.
 */
package com.telvilia.mobile.payment.internal.util;

import android.net.Uri;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class UrlUtil {

    /**
     * Returns null for a blank query. Otherwise it splits on '&', UTF-8 decodes each key=value
     * pair and skips pairs with no '=' or an empty key, so "a=1&=2&b" gives {a=1}.
     */
    public static Map parseQuery(String query) {
        if (StringUtil.isBlank(query)) return null;
        Map queryMap = new HashMap();

        String[] pairs = query.split("&");
        for (String pair : pairs) {
            int index = pair.indexOf('=');
            if (index > 0) {
                try {
                    String key = URLDecoder.decode(pair.substring(0, index), "UTF-8");
                    String value = URLDecoder.decode(pair.substring(index + 1), "UTF-8");
                    // A repeated key keeps its last value, and a pair that fails to decode is
                    // dropped.
                    queryMap.put(key, value);
                } catch (Exception e) {
                }
            }
        }
        return queryMap;
    }

    public static boolean isValidHttpUrl(String url) {
        if (url == null || !url.startsWith("http")) return false;
        try {
            Uri.parse(url);
            return true;
        } catch (Exception e) {
            L.error(StringUtil.class.getSimpleName(), e);
            return false;
        }
    }

    /**
     * The endings are matched case-sensitively, so only lowercase ".png" or ".jpg" pass.
     */
    public static boolean isImageUrl(String url) {
        return StringUtil.isNotBlank(url) && isValidHttpUrl(url) &&
                (url.endsWith(".png") || url.endsWith(".jpg"));
    }
}
