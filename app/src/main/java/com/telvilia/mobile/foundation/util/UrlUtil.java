/*
 * Static helpers that parse, build, encode and decode URL query strings, with no shared state. Two
 * ways of adding parameters exist: the Uri.Builder path (appendQueryParamSafe, appendQueryParams,
 * getQueryParam) percent-encodes names and values, while appendParams and its List/Map wrappers
 * concatenate raw key=value text. The raw path picks each separator through getQuerySeparator,
 * which combines hasQueryString and endsWithQuerySeparator. parseQueryString and buildQueryString
 * convert between query text and maps using UTF-8 percent-coding.
 */
package com.telvilia.mobile.foundation.util;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

@SuppressWarnings("unchecked")
public class UrlUtil {

    /**
     * Returns null rather than an empty map for empty input. Each '&' piece is split at its first
     * '=', so "k=a=b" yields k to "a=b". Pieces with no '=' or an empty name are dropped, and a
     * piece whose decoding throws is skipped without stopping the rest. A later duplicate
     * overwrites an earlier one, so "a=1&b=x%20y&=z&a=2" gives {a=2, b=x y}.
     */
    public static Map<String, String> parseQueryString(String queryString) {
        if (StringUtil.isEmpty(queryString)) {
            return null;
        }

        String[] params = queryString.split("&");
        Map<String, String> map = new HashMap<>();
        for (String param : params) {
            int index = param.indexOf('=');
            if (index > 0) {
                try {
                    String name = URLDecoder.decode(param.substring(0, index), "UTF-8");
                    String value = URLDecoder.decode(param.substring(index + 1), "UTF-8");
                    map.put(name, value);
                } catch (Exception ignored) {
                    // do nothing
                }
            }
        }
        return map;
    }

    /**
     * Every element must be a Map.Entry, or the cast in the loop throws ClassCastException. A null
     * list gives an empty map, and the last entry wins for duplicate keys.
     */
    private static Map listToMap(List params) {
        Map<String, String> map = new HashMap<>();
        if (params == null) {
            return map;
        }
        for (Map.Entry<String, String> entry : (List<Map.Entry<String, String>>) params) {
            map.put(entry.getKey(), entry.getValue());
        }

        return map;
    }

    /**
     * Only values are URL-encoded; keys are appended raw and must be Strings for the iterator
     * cast. A null value becomes the text "null" through String.valueOf, and {a: "x y"} gives
     * "a=x+y". Pairs come out in the map's iteration order.
     */
    public static String buildQueryString(Map paramMap) {
        if (paramMap == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        boolean first = true;
        Iterator<String> keys = paramMap.keySet().iterator();
        while (keys.hasNext()) {
            // The first flag puts '&' only between pairs and is cleared only after a pair is
            // written.
            if (!first) {
                builder.append("&");
            }
            String key = keys.next();

            try {
                builder.append(key)
                        .append("=")
                        .append(URLEncoder.encode(String.valueOf(paramMap.get(key)), "UTF-8"));
            } catch (UnsupportedEncodingException ignored) {
                continue;
            }
            first = false;
        }
        return builder.toString();
    }

    /**
     * Returns null for an empty URL. Otherwise it runs appendQueryParam through
     * ThrowableUtil.runCatchingThrowable and casts that result to String.
     */
    public static String appendQueryParamSafe(String givenUrl, String queryParam, String queryValue) {
        if (StringUtil.isEmpty(givenUrl)) {
            return null;
        }
        return (String) ThrowableUtil.runCatchingThrowable(() -> appendQueryParam(givenUrl, queryParam, queryValue));
    }

    /**
     * Appends the given query parameter to the url; an existing parameter of the same name is kept.
     */
    private static String appendQueryParam(String givenUrl, String queryParam, String queryValue) {
        Uri.Builder builder = Uri.parse(givenUrl).buildUpon();
        builder.appendQueryParameter(queryParam, queryValue);
        return builder.toString();
    }


    /**
     * Keys and values are cast to String. Any exception, including a ClassCastException or a null
     * queryParams, falls to the catch and returns the original URL, so either every parameter is
     * added or none is.
     */
    public static String appendQueryParams(String url, Map queryParams) {
        if (StringUtil.isEmpty(url)) {
            return url;
        }
        String retUrl;
        try {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            Iterator param = queryParams.entrySet().iterator();
            while (param.hasNext()) {
                Map.Entry nxt = (Map.Entry) param.next();
                builder.appendQueryParameter((String) nxt.getKey(), (String) nxt.getValue());
            }
            retUrl = builder.toString();
        } catch (Exception e) {
            retUrl = url;
        }
        return retUrl;
    }

    public static String getQueryParam(String urlStr, String param) {
        if (StringUtil.isEmpty(urlStr)) {
            return null;
        }

        String value = null;
        try {
            Uri uri = Uri.parse(urlStr);
            // Uri.getQueryParameter gives the decoded value of the first occurrence, or null when
            // the name is absent.
            value = uri.getQueryParameter(param);
        } catch (Exception e) {
            L.d(StringUtil.class.getSimpleName(), e);
        }

        return value;
    }

    public static String appendParamList(String url, List params) {
        // A null list becomes an empty map, so a non-empty URL comes back unchanged and an empty
        // URL gives "".
        return appendParams(url, listToMap(params)).toString();
    }

    public static String appendParamMap(String url, Map params) {
        return appendParams(url, params).toString();
    }

    public static String getQuerySeparator(String url) {
        if (StringUtil.isEmpty(url)
                || hasQueryString(url) && endsWithQuerySeparator(url)) {
            return "";
        }

        if (hasQueryString(url)) {
            return "&";
        }

        return "?";
    }

    public static StringBuilder appendParams(String url, Map params) {
        if (StringUtil.isEmpty(url)
                || params == null) {
            return new StringBuilder();
        }

        StringBuilder builder = new StringBuilder(url);
        for (Map.Entry<String, String> param : (Set<Map.Entry<String, String>>) params.entrySet()) {
            if (param == null
                    || StringUtil.isEmpty(param.getKey())
                    || StringUtil.isEmpty(param.getValue())) {
                continue;
            }

            String result = String.format("%s=%s", param.getKey(), param.getValue());
            builder.append(getQuerySeparator(builder.toString()));
            builder.append(result);
        }

        return builder;
    }

    /**
     * The whole string is form-encoded, including ':' and '/', so "a b/c" becomes "a+b%2Fc". Null
     * or empty input is returned as it is.
     */
    public static String encodeUrl(String urlStr) {
        String encoded = urlStr;

        if (StringUtil.isNotEmpty(urlStr)) {
            try {
                encoded = URLEncoder.encode(urlStr, "UTF-8");
            } catch (UnsupportedEncodingException ignored) {
                encoded = null;
            }
        }

        return encoded;
    }

    public static String decodeUrl(String urlStr) {
        String decoded = urlStr;

        if (StringUtil.isNotEmpty(urlStr)) {
            try {
                decoded = URLDecoder.decode(urlStr, "UTF-8");
            } catch (UnsupportedEncodingException ignored) {
                decoded = null;
            }
        }

        return decoded;
    }

    public static String reEncodeUrl(String urlStr) {
        String encoded = urlStr;

        if (StringUtil.isNotEmpty(urlStr)) {
            try {
                // Decoding first keeps already-encoded text from being double-encoded: "a%20b"
                // decodes to "a b" and encodes to "a+b". Malformed escapes such as "%zz" make
                // URLDecoder throw IllegalArgumentException, which decodeUrl does not catch. This
                // catch then encodes the original text instead.
                encoded = URLEncoder.encode(decodeUrl(urlStr), "UTF-8");
            } catch (Exception e) {
                try {
                    encoded = URLEncoder.encode(urlStr, "UTF-8");
                } catch (UnsupportedEncodingException ignored) {
                    encoded = null;
                }
            }
        }

        return encoded;
    }

    /**
     * Accepts any string that starts with "http", which includes "https" and also "httpfoo", as
     * long as Uri.parse does not throw. Neither host nor "://" is checked.
     */
    public static boolean isValidUrl(String urlStr) {
        if (urlStr == null) {
            return false;
        } else if (!urlStr.startsWith("http")) {
            return false;
        }

        try {
            // only checks whether the url can be parsed
            Uri.parse(urlStr);
        } catch (Exception e) {
            L.d(StringUtil.class.getSimpleName(), e);
            return false;
        }

        return true;
    }

    public static String getHost2(String url) {
        java.net.URI uri = null;
        String host = "";

        if (url == null) {
            return host;
        }

        try {
            uri = new java.net.URI(url);
        } catch (URISyntaxException e) {
            return host;
        }

        if (uri != null) {
            host = uri.getHost() != null ? uri.getHost() : "";
        }

        return host;
    }

    public static boolean isImageUrl(String url) {
        // The suffix check is case-sensitive and covers the whole string, so ".PNG" and
        // "a.png?x=1" both give false.
        return StringUtil.isNotEmpty(url)
                && (isValidUrl(url)
                && (url.endsWith(".png") || url.endsWith(".jpg")));
    }

    public static boolean hasQueryString(String url) {
        if (StringUtil.isEmpty(url)) {
            return false;
        }

        if (url.contains("?")
                || url.contains("&")) {
            return true;
        }

        return false;
    }

    public static boolean endsWithQuerySeparator(String url) {
        if (StringUtil.isEmpty(url)) {
            return false;
        }

        String pattern = ".*[?&]";

        // Pattern.matches must match the entire string, so this is true only when the last
        // character is '?' or '&'.
        return Pattern.matches(pattern, url);
    }

    public static boolean isHttpUrl(String url) {
        if (StringUtil.isEmpty(url)) {
            return false;
        }

        return url.startsWith("http");
    }

    /**
     * query parameter 중 parameter이름을 대소문자 구별없이 검사
     * @param queryParams query parameter
     * @param paramKey key name of parameter
     * @return contains key of param in queryParams
     */
    public static boolean containsKeyIgnoreCase(Map queryParams, String paramKey) {
        // Only the exact key and its default-locale lowercase form are tried: "Id" matches "Id" or
        // "id" but not "ID".
        return queryParams.containsKey(paramKey) || queryParams.containsKey(paramKey.toLowerCase(Locale.getDefault()));
    }

    /**
     * query parameter 중 parameter이름을 대소문자 구별없이 검사
     * @param queryParams query parameter
     * @param paramKey key name of parameter
     * @return value of parameter
     */
    public static String getParamIgnoreCase(Map queryParams, String paramKey) {
        String value = (String) queryParams.get(paramKey);
        // Falls back to the lowercase key when the exact key is absent or its value is empty, so
        // that fallback's value, possibly null, is returned.
        if (!StringUtil.isNotEmpty(value)) {
            return (String) queryParams.get(paramKey.toLowerCase(Locale.getDefault()));
        }
        return value;
    }

    /**
     * Unlike decodeUrl, every decoding exception is swallowed and the input comes back unchanged,
     * and empty input gives "" rather than the input.
     */
    public static String decodeUrlSafely(String url) {
        if (StringUtil.isEmpty(url)) {
            return "";
        }

        try {
            url = URLDecoder.decode(url, "UTF-8");
        } catch (Exception ignore) {
            // do nothing
        }
        return url;
    }

    public static String removeQuery(String url) {
        if (StringUtil.isEmpty(url)) {
            return "";
        }

        // query 제거
        String[] splitedInappUrl = url.split("\\?");
        // split takes a regex, hence the escaped '?'. Everything from the first '?' is dropped, so
        // "a?b#c" gives "a" and "?x" gives "".
        url = splitedInappUrl[0];
        return url;
    }

}
