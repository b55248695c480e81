/*
 * Adapts the payment feature's wrapper interface to the app by forwarding each call to a scheme
 * handler, URL manager, tracking utility or interface constructor in the payment domain. The only
 * logic of its own is a few host and substring checks. It holds no state, so one instance can
 * serve any caller.
 */
package com.telvilia.mobile.application;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.application.network.RocketpayUrlManager;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.domain.rocketpay.action.RocketpayActionData;
import com.telvilia.mobile.domain.rocketpay.common.RocketpayActionDataInterface;
import com.telvilia.mobile.domain.rocketpay.common.WebRocketpayFingerprintInterface;
import com.telvilia.mobile.domain.rocketpay.common.WebRocketpayOcrInterface;
import com.telvilia.mobile.domain.rocketpay.common.module.RocketpayWrapper;
import com.telvilia.mobile.domain.rocketpay.handler.RocketpaySchemeHandler;
import com.telvilia.mobile.domain.rocketpay.interfaces.WebRocketpayFingerprintInterfaceImpl;
import com.telvilia.mobile.domain.rocketpay.interfaces.WebRocketpayOcrInterfaceImpl;
import com.telvilia.mobile.domain.rocketpay.url.RocketpayUrl;
import com.telvilia.mobile.domain.rocketpay.util.RocketpayTrackingUtil;
import com.telvilia.mobile.domain.rocketpay.util.RocketpayUtil;

import java.util.Map;

public class RocketpayWrapperImpl implements RocketpayWrapper {

    @Override
    public void openUrl(Activity activity, String path, String event) {
        // Opening a URL here only forwards the activity, path and event to the tracking utility's
        // failure check.
        RocketpayTrackingUtil.logFailureCheck(activity, path, event);
    }

    @Override
    public boolean handleDeepLink(Uri uri) {
        // Reports whether the URI uses the payment scheme; this method performs no navigation
        // itself.
        return RocketpaySchemeHandler.isRocketpayScheme(uri);
    }

    @Override
    public boolean isRocketpayHost(String url) {
        // Matches the path anywhere in the string, so a query parameter containing it also
        // matches. A null URL gives false.
        return url != null && url.contains("/rocketpay/mypage");
    }

    @Override
    public boolean isVerificationUri(Uri uri) {
        // Compares only the URI's host. Calling equals on the literal means a URI without a host
        // gives false instead of throwing.
        return "rocketpayAction".equals(uri.getHost());
    }

    @Override
    public void handleSslError(Activity activity, SslError sslError) {
        RocketpayTrackingUtil.reportSslError(activity, sslError);
    }

    @Override
    public WebRocketpayOcrInterface createOcrInterface(Context context, WebView webView) {
        return new WebRocketpayOcrInterfaceImpl(context, webView);
    }

    @Override
    public String getAuthHost() {
        // The auth host comes from the manager's web URL, while getVerificationCompleteHost below
        // returns its API URL.
        return RocketpayUrlManager.getInstance().getWebUrl();
    }

    @Override
    public Map<String, String> getHeaders(final Context context) {
        return RocketpayUtil.getRocketpayHeaders(context);
    }

    @Override
    public boolean handleActionUri(Fragment fragment, @Nullable WebView webView, @Nullable RocketpayActionDataInterface actionData, Uri uri, int requestCode) {
        // The action data is cast to the concrete class, so another implementation of the
        // interface throws ClassCastException. A null value passes through the cast unchanged.
        return RocketpaySchemeHandler.handleSchemeForFragment(fragment, webView, (RocketpayActionData) actionData, uri, requestCode);
    }

    @Override
    public void openExternalUri(Activity activity, @Nullable WebView webView, Uri uri) {
        RocketpaySchemeHandler.handleScheme(activity, webView, uri);
    }

    @Override
    public boolean isRocketpayUrl(String url) {
        // Decides by a host match against a fixed name, unlike isRocketpayHost, which uses a
        // substring check.
        return SchemeUtil.matchesHost(url, "rocketpayVerificationComplete");
    }

    @Override
    public String getActionHost() {
        return RocketpayUrl.getMyPageWebAuthUrl();
    }

    @Override
    public String getVerificationCompleteHost() {
        return RocketpayUrlManager.getInstance().getApiUrl();
    }

    @Override
    public WebRocketpayFingerprintInterface createFingerprintInterface(Context context, WebView webView) {
        return new WebRocketpayFingerprintInterfaceImpl(context, webView);
    }

}
