/*
 * Routes my-page deep-link URLs to native screens or web views. handleDeepLink first tries
 * handleMyScheme, which accepts only the app scheme with host my: it opens the wish list or
 * recently viewed screen, or passes the url query parameter to openWebViewUrl. If that declines,
 * handleLegacyPath matches known page paths inside full web URLs. Each handler returns true only
 * when it started something, so false lets the caller route the link elsewhere.
 */
package com.telvilia.mobile.domain.mycoupang.common;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.mycoupang.common.marker.MyCoupangActivityMarker;
import com.telvilia.mobile.domain.mycoupang.common.url.MyCoupangWebViewUrlParamsBuilder;
import com.telvilia.mobile.domain.rocketpay.common.module.RocketpayModule;
import com.telvilia.mobile.domain.rocketpay.common.module.RocketpayWrapper;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;

public class MyCoupangSchemeUtil {

    // url 파라미터의 주소를 팝업, 로켓페이 또는 웹뷰 화면으로 연다
    private static boolean openWebViewUrl(@Nullable Context context, @NonNull Uri uri, boolean isPush) {
        // The target page comes from the url query parameter; without it nothing is opened and
        // false is returned.
        String url = uri.getQueryParameter("url");
        String fallback = url;

        if (StringUtil.isEmpty(fallback)) {
            return false;
        }
        final CoupangNetwork coupangNetwork = ModuleManager.get(CommonModule.NETWORK);
        boolean flag = UrlUtil.isValidUrl(fallback);

        // A value that UrlUtil.isValidUrl rejects is joined onto the configured base URL, so a
        // path like /foo becomes the base URL followed by /foo.
        if (!flag) {
            fallback = coupangNetwork.getUrlConfig().getBaseUrl() + fallback;
        }

        final MyCoupangWebViewUrlParamsBuilder myCoupangWebViewUrlParamsBuilder = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_PROVIDER)
            .create(MyCoupangWebViewUrlParamsBuilder.class);
        myCoupangWebViewUrlParamsBuilder.setUrl(fallback);

        String builtUrl;
        String host = UrlUtil.getHost(fallback);

        final boolean isNewWebViewLogin = MyCoupangABTest.isNewWebViewLogin();
        // With the new web-view login test on, pages on these two hosts keep the URL unchanged;
        // anything else goes through the builder, which was given the same URL.
        if (isNewWebViewLogin && ("my.shop.example".equals(host) || "mc.shop.example".equals(host))) {
            builtUrl = fallback;
        } else {
            builtUrl = myCoupangWebViewUrlParamsBuilder.build();
        }

        // 로켓페이 처리
        final RocketpayWrapper rocketpayWrapper = ModuleManager.get(RocketpayModule.ROCKETPAY_WRAPPER);
        String isPopUp = uri.getQueryParameter("isPopUp");
        // The checks run in order. A popup needs isPopUp=Y and a context implementing
        // MyCoupangActivityMarker. Otherwise the rocketpay test, made on the unbuilt URL, chooses
        // the rocketpay web view, and everything else opens a plain web view.
        if (StringUtil.isEqual(isPopUp, "Y") && context instanceof MyCoupangActivityMarker) {
            ((MyCoupangActivityMarker) context).openPopUp(builtUrl);
        } else if (rocketpayWrapper.isRocketpayUrl(fallback)) {
            MyCoupangIntentUtil.startRocketpayWebView(context, builtUrl);
        } else {
            String title = uri.getQueryParameter("title");

            if (StringUtil.isEmpty(title)) {
                title = context.getResources().getString(R.string.title_text_43);
            }

            // Without a titleBarStyle parameter the white back-title style is used; otherwise the
            // named style's value is taken.
            int titleBarStyle = TitleBarStyle.WHITE_GNB_BACK_TITLE.getValue();
            if (StringUtil.isNotEmpty(uri.getQueryParameter("titleBarStyle"))) {
                titleBarStyle = TitleBarStyle.fromName(uri.getQueryParameter("titleBarStyle")).getValue();
            }

            // Fills an isAllowPush key that is present but empty with the push flag, so
            // isAllowPush=&a=1 becomes isAllowPush=true&a=1 when isPush is true; every occurrence
            // of the text is replaced.
            if (StringUtil.isEmpty(UrlUtil.getQueryParameter(builtUrl, "isAllowPush")) && builtUrl != null && builtUrl.contains("isAllowPush=")) {
                builtUrl = builtUrl.replace("isAllowPush=", "isAllowPush=" + isPush);
            }
            MyCoupangIntentUtil.startWebView(context, builtUrl, title, titleBarStyle);
        }

        return true;
    }

    private static boolean handleLegacyPath(Context context, String url) {
        final boolean isRequireHandle = UrlUtil.isValidUrl(url);

        // Only URLs that UrlUtil.isValidUrl accepts are matched. Matching is by substring, so the
        // first listed path found in the URL wins.
        if (isRequireHandle) {

            if (url.contains("/login.pang")) {
                final boolean isAndroidWebViewLogin = MyCoupangABTest.isAndroidWebViewLogin();
                // Under this test the login page is left unhandled, so handleDeepLink returns
                // false and the caller deals with the URL.
                if (isAndroidWebViewLogin) {
                    return false;
                } else {
                    MyCoupangIntentUtil.startLogin(context);
                    return true;
                }
            } else if (url.contains("wishDealList.pang")) {
                MyCoupangIntentUtil.startWishList(context);
                return true;
            } else if (url.contains("recentviewedproduct.pang")) {
                MyCoupangIntentUtil.startRecentViewed(context);
                return true;
            } else if (url.contains("/login/m/memberJoinFrm.pang")) {
                MyCoupangIntentUtil.startMemberJoin(context);
                return true;
            }
        }

        return false;
    }

    private static boolean handleMyScheme(@Nullable Context context, @Nullable String url, boolean isPush) {
        Uri uri = Uri.parse(url);

        boolean isRequireHandler = SchemeUtil.isAppScheme(uri);
        if (isRequireHandler) {
            if (SchemeUtil.isHost(uri, "my")) {
                String targetMenu = uri.getQueryParameter("menu");

                if (StringUtil.isEqual(targetMenu, "wish")) {
                    MyCoupangIntentUtil.startWishList(context);
                    return true;
                } else if (StringUtil.isEqual(targetMenu, "recent")) {
                    MyCoupangIntentUtil.startRecentViewed(context);
                    return true;
                } else {
                    // Any other menu value, or none, falls through to the url parameter. If that
                    // is missing, the false result sends handleDeepLink on to handleLegacyPath.
                    return openWebViewUrl(context, uri, isPush);
                }
            }
        }

        return false;
    }

    public static boolean handleDeepLink(@Nullable Context context, @Nullable String url, boolean isPush) {
        if (StringUtil.isEmpty(url)) {
            return false;
        }

        if (handleMyScheme(context, url, isPush)) {
            return true;
        }
        
        if(handleLegacyPath(context, url)) {
            return true;
        }

        return false;
    }

    public static boolean needsLogin(@Nullable String url) {
        if (StringUtil.isEmpty(url)) {
            return false;
        }

        final String needLoginText = Uri.parse(url).getQueryParameter("needLogin");
        // Only the value y in either case counts, so needLogin=Y gives true while needLogin=yes
        // gives false.
        if (StringUtil.isNotEmpty(needLoginText) && "y".equalsIgnoreCase(needLoginText)) {
            return true;
        }

        return false;
    }
}
