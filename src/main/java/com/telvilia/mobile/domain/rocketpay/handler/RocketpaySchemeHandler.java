/*
 * Routes custom-scheme URIs from a page or deep link to payment screens. handleUri branches on the
 * URI host. The action host stores header data parsed from the URI in the shared header manager,
 * builds action data and starts the mapped screen. The web view host reads query flags, may finish
 * the current activity or step the WebView back, and then opens either checkout or the in-app web
 * view. isRocketpayScheme recognizes four hosts, but handleUri routes only two, so the
 * verification-complete and token-update hosts return false there.
 */
package com.telvilia.mobile.domain.rocketpay.handler;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.domain.rocketpay.action.RocketpayActionData;
import com.telvilia.mobile.domain.rocketpay.util.RocketpayHeaderManager;
import com.telvilia.mobile.domain.rocketpay.util.RocketpayUtil;
import com.telvilia.mobile.domain.rocketpay.vo.response.RocketpayHeaderData;
import com.telvilia.mobile.foundation.util.L;

public class RocketpaySchemeHandler {

    private static final String TAG = RocketpaySchemeHandler.class.getSimpleName();
    /**
     * Host names compared by SchemeUtil.matchesHost. Only the action host is routed by handleUri,
     * while all three are recognized by isRocketpayScheme.
     */
    public static final String HOST_ROCKETPAY_VERIFICATION_COMPLETE = "rocketpayVerificationComplete";
    public static final String HOST_ROCKETPAY_ACTION = "rocketpayAction";
    public static final String HOST_ROCKETPAY_VERIFICATION_TOKEN_UPDATE = "rocketpayVerificationTokenUpdate";

    // 웹 액션 스킴 파라미터
    public static final String QUERY_ACTION_TYPE = "actionType";
    public static final String QUERY_SECURE_TOKEN = "secureToken";
    public static final String QUERY_CHECKOUT_ID  = "checkoutId";
    public static final String QUERY_PAYING = "paying";
    public static final String QUERY_VERIFICATION_TOKEN = "verificationToken";
    public static final String QUERY_RETURN_URL = "returnUrl";
    public static final String QUERY_PAY_AUTH_REQUEST_ID = "payAuthRequestId";
    public static final String QUERY_PAY_AUTH_TEMP_KEY = "payAuthTempKey";
    public static final String QUERY_REGISTRATION_DONE = "registrationDone";

    private RocketpaySchemeHandler() { }


    /**
     * Activity entry point: no action data, request code -1, and the handled flag is discarded.
     */
    public static void handleScheme(Activity activity, @Nullable WebView webView, Uri uri) {
        handleUri(activity, webView, null, uri, -1);
    }

    /**
     * Returns whether the URI was consumed. The request code is forwarded to the launched screen.
     */
    @SuppressWarnings("UnusedReturnValue")
    public static boolean handleSchemeForFragment(Fragment fragment, @Nullable WebView webView, @Nullable RocketpayActionData actionData, Uri uri, int requestCode) {
        return handleUri(fragment, webView, actionData, uri, requestCode);
    }

    /**
     * Returns false for a null URI, an unknown host, a parse or launch failure, or an action type
     * with no screen. The web view host always returns true, even when a detached fragment gives
     * no activity and nothing is opened, so the caller treats the URI as consumed.
     */
    private static boolean handleUri(Object target, @Nullable WebView webView, @Nullable RocketpayActionData actionData, Uri uri, int requestCode) {
        if (uri == null) {
            return false;
        }

        if (SchemeUtil.matchesHost(uri, HOST_ROCKETPAY_ACTION)) {
            try {
                // Header data from the same URI is stored in the shared singleton before the
                // screen starts.
                RocketpayHeaderData rocketpayHeaderData = RocketpayHeaderManager.createHeaderDataFromUri(uri);
                RocketpayHeaderManager.getInstance().setHeaderData(rocketpayHeaderData);

                RocketpayActionData actionData2 = RocketpayActionData.fromUri(uri);
                return RocketpayIntentHandler.startAction(target, actionData2, requestCode);

            } catch (Exception e) {
                L.error(TAG, e.getMessage());
                return false;
            }
        } else if (SchemeUtil.matchesHost(uri, "rocketpayWebView")) {
            // An unsupported target type throws here, and the exception is not caught in this
            // branch.
            Activity activity = RocketpayIntentHandler.toActivity(target);
            if (activity == null) {
                return true;
            }

            openWebViewScheme(activity, webView, uri, actionData, requestCode);
            return true;
        }

        return false;
    }

    /**
     * Boolean.parseBoolean is true only for "true" in any letter case, so a missing flag is false.
     * closeWebPage wins over goBackWebView, and the new screen still opens after finish. For
     * example, url=X&targetWebView=CHECKOUT&closeWebPage=true finishes the activity and then opens
     * checkout with X. Because the web view is started from the activity, its result goes to the
     * activity even when the original target was a fragment.
     */
    private static void openWebViewScheme(Activity activity, @Nullable WebView webView, Uri uri, @Nullable RocketpayActionData actionData, int requestCode) {
        if (activity == null) {
            return;
        }

        String url = RocketpayUtil.nullToEmpty(uri.getQueryParameter("url"));
        boolean closeWebpage = Boolean.parseBoolean(uri.getQueryParameter("closeWebPage"));
        boolean goBackWebView = Boolean.parseBoolean(uri.getQueryParameter("goBackWebView"));
        String targetWebView = RocketpayUtil.nullToEmpty(
                uri.getQueryParameter("targetWebView")
        );
        // A missing title becomes an empty string rather than null.
        String title = RocketpayUtil.nullToEmpty(uri.getQueryParameter("title"));
        boolean useBI = Boolean.parseBoolean(uri.getQueryParameter("useBI"));

        // An empty or absent url stops here, before any finish or back navigation.
        if (TextUtils.isEmpty(url)) {
            L.debug(TAG, "url is null");
            return;
        }

        if (closeWebpage) {
            activity.finish();

        } else if (goBackWebView && webView != null) {
            webView.goBack();
        }

        if ("CHECKOUT".equals(targetWebView)) {
            RocketpayIntentHandler.openCheckout(activity, url);
        } else {
            RocketpayIntentHandler.startWebViewForResult(activity, actionData, url, useBI, title, requestCode);
        }
    }


    /**
     * Only recognizes hosts and performs no routing. Two of the four hosts it accepts are left
     * unhandled by handleUri.
     */
    public static boolean isRocketpayScheme(Uri uri) {
        return  SchemeUtil.matchesHost(uri, HOST_ROCKETPAY_VERIFICATION_COMPLETE)
                || SchemeUtil.matchesHost(uri, HOST_ROCKETPAY_ACTION)
                || SchemeUtil.matchesHost(uri, HOST_ROCKETPAY_VERIFICATION_TOKEN_UPDATE)
                || SchemeUtil.matchesHost(uri, "rocketpayWebView");
    }
}
