/*
 * Checks whether a URI from a web view uses one of the known scheme hosts and acts on it.
 * handleActivityScheme and handleFragmentScheme both lead into handleScheme. handleScheme resolves
 * an Activity from the Activity or Fragment it was given. For the web-view host it passes the
 * URI's query parameters to openWebView, which may finish the current activity or step the web
 * view back. openWebView then starts a payment web view screen for a result, with the requested
 * buttons, launch mode and transition. isRocketpayScheme only tests the host and takes no action.
 */
package com.telvilia.mobile.payment.internal.webview.handler;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.payment.CoupangPayment;
import com.telvilia.mobile.payment.R;
import com.telvilia.mobile.payment.intent.PaymentWebViewIntentBuilderUtil;
import com.telvilia.mobile.payment.internal.util.L;
import com.telvilia.mobile.payment.internal.util.RocketpayUtil;
import com.telvilia.mobile.payment.internal.util.SchemeUtil;
import com.telvilia.mobile.payment.internal.view.LaunchMode;

public class RocketpaySchemeHandler {
    private static final String logTag = "RocketpaySchemeHandler";

    /**
     * These hosts are recognised by isRocketpayScheme, but handleScheme does not consume the
     * verification-complete host or the token-update host.
     */
    public static final String HOST_ROCKETPAY_VERIFICATION_COMPLETE = "rocketpayVerificationComplete";
    public static final String HOST_ROCKETPAY_ACTION = "rocketpayAction";
    public static final String HOST_ROCKETPAY_VERIFICATION_TOKEN_UPDATE = "rocketpayVerificationTokenUpdate";
    public static final String QUERY_ACTION_TYPE = "actionType";
    public static final String QUERY_PAYING = "paying";
    public static final String QUERY_VERIFICATION_TOKEN = "verificationToken";
    public static final String QUERY_REGISTRATION_DONE = "registrationDone";
    public static final String QUERY_PAY_AUTH_REQUEST_ID = "payAuthRequestId";
    public static final String QUERY_PAY_AUTH_TEMP_KEY = "payAuthTempKey";
    public static final String QUERY_CHECKOUT_ID = "checkoutId";
    public static final String QUERY_SECURE_TOKEN = "secureToken";
    public static final String QUERY_RETURN_URL = "returnUrl";
    public static final String ACTIVITY_RESULT_URL_TO_LOAD = "url_to_load";
    public static final String ACTIVITY_RESULT_NAME_VERIFICATION_TOKEN_UPDATE = "name_verification_token_update";
    public static final String ACTIVITY_RESULT_CLEAR_WEB_HISTORY_BEFORE_LOADING_URL = "clear_web_history";

    /**
     * context로 넘어온 Activity 또는 Fragment 에서 Activity를 얻는다.
     */
    static Activity resolveActivity(Object context) {
        Activity activity;
        // A Fragment that is not attached returns null here. Any other type, including null,
        // throws IllegalArgumentException.
        if (context instanceof Activity) {
            activity = (Activity)context;
        } else if(context instanceof Fragment) {
            activity = ((Fragment)context).getActivity();
        } else{
            throw new IllegalArgumentException();
        }
        return activity;
    }

    /**
     * Passes -1 as the request code. handleScheme's result is dropped, so callers cannot tell
     * whether the URI was consumed.
     */
    public static void handleActivityScheme(Activity activity, WebView webView, Uri uri) {
        handleScheme(activity, webView, uri, -1);
    }

    /**
     * Returns handleScheme's result, which is true only for the rocketpayWebView host.
     */
    public static boolean handleFragmentScheme(Fragment fragment, WebView webView, Uri uri, int requestCode) {
        return handleScheme(fragment, webView, uri, requestCode);
    }

    private static boolean handleScheme(Object context, WebView webView, Uri uri, int requestCode) {
        // A null URI is never consumed.
        if (uri == null) {
            return false;
        }

        boolean isRschemeConsumed = false;
        // HOST_ROCKETPAY_ACTION is only reported as an exception to the log interactor and left
        // unconsumed, so the method returns false for it.
        if (SchemeUtil.matchesSchemeHost(uri, HOST_ROCKETPAY_ACTION)) {
            CoupangPayment.getInstance()
                .getLogInteractor()
                .logException(new IllegalStateException(logTag + ":rocketpayAction is unused"));
        } else if (SchemeUtil.matchesSchemeHost(uri, "rocketpayWebView")) {
            // This cannot throw through the two public entry points, since they pass only an
            // Activity or a Fragment.
            Activity activity = resolveActivity(context);
            // The URI counts as consumed before the activity check, so a detached Fragment still
            // returns true even though nothing is opened.
            isRschemeConsumed = true;
            if (activity == null) {
                return true;
            }
            openWebView(activity, webView, uri, requestCode);
        }

        return isRschemeConsumed;
    }

    /**
     * rocketpayWebView 스킴을 핸들링한다
     *
     * @param activity activiy 인스턴스가 들어와야한다
     * @param webView  webview의 인스턴스
     * @param uri uri 스키마에 있는 정보
     */
    private static void openWebView(Activity activity, WebView webView, Uri uri, int requestCode) {
        if (activity == null) {
            return;
        }

        // Missing parameters become empty strings or false. Boolean.parseBoolean is true only for
        // the text "true" in any case, so closeWebPage=1 reads as false.
        String url = RocketpayUtil.nullToEmpty(uri.getQueryParameter("url"));
        boolean closeWebPage = Boolean.parseBoolean(uri.getQueryParameter("closeWebPage")); // 닫기 플래그값
        boolean goBackWebView = Boolean.parseBoolean(uri.getQueryParameter("goBackWebView")); // 뒤로가기 플래그값
        String targetWebView = RocketpayUtil.nullToEmpty(uri.getQueryParameter("targetWebView")); // 어떤타겟을 오픈할지에 대한 플래그값
        String title = RocketpayUtil.nullToEmpty(uri.getQueryParameter("title"));
        @SuppressWarnings("unused") boolean useBi = Boolean.parseBoolean(uri.getQueryParameter("useBI"));

        boolean animation;
        boolean pushAnimation;
        boolean showBackButton;
        boolean showCloseButton;
        LaunchMode launchMode;
        {
            //NOTE : QUERY_PARAM 이 없으면 기본값을 쓰고, QUERY_PARAM 을 보내주는 경우 그 값을 따른다.
            animation = uri.getBooleanQueryParameter("animation", true);
            // Unlike parseBoolean above, getBooleanQueryParameter reads false only for "false" or
            // "0" in any case. Any other value that is present counts as true.
            pushAnimation = uri.getBooleanQueryParameter("pushAnimation", true);
            showBackButton = uri.getBooleanQueryParameter("showBackButton", true);
            showCloseButton = uri.getBooleanQueryParameter("showCloseButton", false);
            // The raw value is null when the parameter is absent, and fromValue receives it as is.
            launchMode = LaunchMode.Companion.fromValue(uri.getQueryParameter("launchMode"));
        }

        // Only LaunchMode.NEW_INSTANCE sets this flag. Every other mode, and whatever fromValue
        // returns for an absent parameter, leaves it false.
        final boolean moveToNewInstance = launchMode == LaunchMode.NEW_INSTANCE;

        // The url check comes before the close and back steps. So a URI without a url neither
        // finishes the activity nor moves the web view back.
        if (TextUtils.isEmpty(url)) {
            L.log(logTag, "url is null");
            return;
        }

        // closeWebPage takes priority over goBackWebView: with both true, only finish() runs. The
        // new screen is still started from this activity afterwards.
        if (closeWebPage) {
            activity.finish();
        } else if (goBackWebView && webView != null) {
            webView.goBack();
        }

        // A CHECKOUT target opens nothing and is only logged as an exception. Any other value,
        // including empty, opens the payment web view.
        if ("CHECKOUT".equals(targetWebView)) {
            CoupangPayment.getInstance()
                .getLogInteractor()
                .logException(new IllegalStateException(logTag+":targetWebView CHECKOUT is unused"));
        } else {
            // The transition pair is -1,-1 only when animation and pushAnimation are both true,
            // otherwise 0,0. For example, animation=true&pushAnimation=false gives 0,0 here and no
            // animation resources below.
            PaymentWebViewIntentBuilderUtil.createIntentBuilder(url, title, true, showCloseButton, true, showBackButton, moveToNewInstance)
                .overridePendingTransition(animation?pushAnimation? -1:0: 0,
                    animation?pushAnimation? -1:0:0)
                .startForResult(activity, requestCode);
            // Applied right after starting the screen, so the left open and close animations
            // replace the default transition. A 0 for either argument means no animation on that
            // side.
            activity.overridePendingTransition(animation?pushAnimation?R.anim.anim_activity_left_open_action:0: 0,
                animation?pushAnimation?R.anim.anim_activity_left_close_action:0:0);
        }
    }

    public static boolean isRocketpayScheme(Uri uri) {
        // Returns true for any of the four hosts, two of which handleScheme does not consume. So
        // true here does not mean handleScheme will return true.
        return SchemeUtil.matchesSchemeHost(uri, HOST_ROCKETPAY_VERIFICATION_COMPLETE)
            || SchemeUtil.matchesSchemeHost(uri, HOST_ROCKETPAY_ACTION)
            || SchemeUtil.matchesSchemeHost(uri, HOST_ROCKETPAY_VERIFICATION_TOKEN_UPDATE)
            || SchemeUtil.matchesSchemeHost(uri, "rocketpayWebView");
    }
}
