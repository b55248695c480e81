/*
 * Static helpers for app deep-link Uris and URL strings: reading query parameters with fallbacks,
 * testing schemes and hosts, building a search URL and appending flag parameters. Many helpers map
 * null or empty input to Uri.EMPTY, "", null or false, and several catch parse errors instead of
 * throwing. logUrlSchemeImpression keeps a static set so each scheme is sent at most once per
 * process.
 */
package com.telvilia.mobile.common.landing.scheme;

import android.net.Uri;
import android.text.TextUtils;

import com.telvilia.mobile.common.landing.internal.schema.ListCustomUrlSchemeImpression;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.util.HashSet;

public class SchemeUtil {
    /**
     * Raw static set of the scheme strings already logged. It is never cleared, so it lasts as
     * long as the process.
     */
    static HashSet loggedUrlSchemes = new HashSet(10);

    public SchemeUtil() {
    }

    /**
     * Reads the page query parameter as a nested Uri. Null input or a missing page gives
     * Uri.EMPTY.
     */
    public static Uri getPageUri(Uri uri) {
        if (uri == null) {
            return Uri.EMPTY;
        } else {
            String page = uri.getQueryParameter("page");
            return page == null ? Uri.EMPTY : Uri.parse(page);
        }
    }

    public static String getCollectionId(Uri uri) {
        if (uri == null) {
            return "";
        } else {
            String collectionId = "";

            // Any exception during the lookup leaves collectionId as "".
            try {
                String collectionParameter = uri.getQueryParameter("collectionId");
                // Falls back to the parameter read by getSrl when collectionId is empty. For
                // example, a Uri with only that parameter set to 12 gives "12".
                collectionId = StringUtil.isEmpty(collectionParameter) ? getSrl(uri) : collectionParameter;
                if (StringUtil.isEmpty(collectionId)) {
                    return "";
                }
            } catch (Exception e) {
            }

            return collectionId;
        }
    }

    public static String getSrl(Uri uri) {
        try {
            // A Uri without the parameter gives null, not "". Only a null Uri, or an exception
            // such as Android's UnsupportedOperationException on an opaque Uri, yields "".
            return uri != null ? uri.getQueryParameter("coupangSrl") : "";
        } catch (Exception e) {
            return "";
        }
    }

    public static String getSrlFromUrl(String url) {
        return StringUtil.isNotEmpty(url) ? getSrl(Uri.parse(url)) : "";
    }

    public static String buildSearchUrl(String keyword, String channel) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("shopapp://search?q=").append(keyword);
        if (StringUtil.isNotEmpty(channel)) {
            urlBuilder.append("&channel=").append(channel);
        }

        return urlBuilder.toString();
    }

    public static String getTitle(Uri uri) {
        return uri != null ? uri.getQueryParameter("title") : null;
    }

    public static String getQueryParameter(String url, String param) {
        // Unlike getQueryParameterSafe, errors propagate, for example
        // UnsupportedOperationException for an opaque url such as mailto:x.
        return StringUtil.isNotEmpty(url) ? Uri.parse(url).getQueryParameter(param) : null;
    }

    public static String getQueryParameterSafe(String url, String param) {
        try {
            return StringUtil.isNotEmpty(url) ? Uri.parse(url).getQueryParameter(param) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean matchesHostOrPage(Uri uri, String host) {
        return isAppSchemeHost(uri, host) || isAppSchemeHost(getPageUri(uri), host);
    }

    public static boolean hasLoginParams(Uri uri) {
        // uri must be non-null. Any one of the six parameters being present counts, even with an
        // empty value.
        return uri.getQueryParameter("isAutoLogout") != null || uri.getQueryParameter("subTitle") != null || uri.getQueryParameter("isShowAutoLogin") != null || uri.getQueryParameter("isShowSignUp") != null || uri.getQueryParameter("isShowWelcomeView") != null || uri.getQueryParameter("clearTabBarStack") != null;
    }

    public static boolean isApplinkOpen(Uri uri) {
        // Requires https, a fixed host, the path /open and a page parameter.
        return uri != null && "https".equals(uri.getScheme()) && "applink.shop.example".equals(uri.getHost()) && "/open".equals(uri.getPath()) && uri.getQueryParameter("page") != null;
    }

    public static boolean isTaiwanWebUrl(Uri uri) {
        // Matches https on either of two fixed web hosts; the path is not checked.
        return uri != null && "https".equals(uri.getScheme()) && ("www.tw.shop.example".equals(uri.getHost()) || "pages.tw.shop.example".equals(uri.getHost()));
    }

    public static boolean isAppScheme(Uri uri) {
        // Accepts both the shopapp and shopapprlux schemes, compared case-sensitively.
        return uri != null && ("shopapp".equals(uri.getScheme()) || "shopapprlux".equals(uri.getScheme()));
    }

    public static boolean isAppSchemeUrl(String url) {
        try {
            return StringUtil.isNotEmpty(url) && isAppScheme(Uri.parse(url));
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isKakaoLink(Uri uri) {
        // Compares the scheme and host against fixed strings.
        return uri != null && "kakaoYOUR_APP_KEY".equals(uri.getScheme()) && "kakaolink".equals(uri.getHost());
    }

    public static boolean isLandingRedirect(String url) {
        if (isAppSchemeUrl(url)) {
            return "landing".equals(getQueryParameter(url, "redirect"));
        } else {
            return false;
        }
    }

    public static boolean isIntentUrl(String linkUrl) {
        // Lowercases before the prefix check, so "INTENT:..." also matches.
        return linkUrl != null && linkUrl.toLowerCase().startsWith("intent:");
    }

    public static boolean isSearchUrl(String url) {
        // The null check comes first, then isAppSchemeHostUrl requires the search host.
        return url != null && isAppSchemeUrl(url) && isAppSchemeHostUrl(url, "search");
    }

    public static boolean hasHost(Uri uri, String host) {
        try {
            return uri != null && host != null && host.equals(uri.getHost());
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isAppSchemeHost(Uri uri, String host) {
        // host must be non-null once the scheme matches, because equals is called on it.
        return isAppScheme(uri) && host.equals(uri.getHost());
    }

    public static boolean isAppSchemeHostUrl(String url, String host) {
        return StringUtil.isNotEmpty(url) && isAppSchemeHost(Uri.parse(url), host);
    }

    // Logs each custom URL scheme impression only once per process
    public static void logUrlSchemeImpression(String scheme) {
        // Null or empty schemes are ignored and not recorded.
        if (!TextUtils.isEmpty(scheme)) {
            // The scheme is added before the event is built. If FluentLogger has no sender,
            // createEventBuilder throws after the add, and that scheme is then skipped on later
            // calls.
            if (!loggedUrlSchemes.contains(scheme)) {
                loggedUrlSchemes.add(scheme);
                ListCustomUrlSchemeImpression schemeImpression = ListCustomUrlSchemeImpression.builder()
                        .scheme(scheme)
                        .build();
                FluentLogger.createEventBuilder().withModel(schemeImpression).send();
            }
        }
    }

    public static Uri appendOrganicFalse(Uri uri) {
        if (uri == null) {
            return Uri.EMPTY;
        } else {
            String url = uri.toString();
            // Appends isOrganic=false, which SchemeAction.parseOrganicParam later reads as false.
            return Uri.parse(UrlUtil.appendQueryParamSafe(url, "isOrganic", String.valueOf(false)));
        }
    }

    public static String appendOrganicFalseUrl(String url) {
        String appendedUrl = UrlUtil.appendQueryParamSafe(url, "isOrganic", String.valueOf(false));
        // Maps a null result from the append helper to "".
        return appendedUrl == null ? "" : appendedUrl;
    }

    public static Uri appendExternalDeeplink(Uri uri) {
        if (uri == null) {
            return Uri.EMPTY;
        } else {
            String url = uri.toString();
            // Adds isExternalDeeplink=true. Null input returns Uri.EMPTY rather than a Uri
            // carrying only this parameter.
            return Uri.parse(UrlUtil.appendQueryParamSafe(url, "isExternalDeeplink", String.valueOf(true)));
        }
    }
}
