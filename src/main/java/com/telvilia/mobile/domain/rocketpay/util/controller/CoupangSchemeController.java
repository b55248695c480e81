/*
 * Intercepts URLs loaded in a payment WebView and turns app-scheme links, login pages and failure
 * result codes into native actions. shouldOverrideUrl tries the web scheme handler, then
 * handleScheme, then the common scheme handler, and stops at the first that accepts the URL. Login
 * flows record return and close URLs in fields and start a login screen with request code 1 or
 * 103. handleActivityResult later loads the matching URL and marks the history for clearing, and
 * clearHistoryIfNeeded consumes that mark once. The fields therefore carry state from a URL to the
 * login result to the next history clear.
 */
package com.telvilia.mobile.domain.rocketpay.util.controller;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.member.common.deeplink.LoginRemoteIntentBuilder;
import com.telvilia.mobile.domain.member.common.module.LoginActivityBehavior;
import com.telvilia.mobile.domain.member.common.module.MemberModule;
import com.telvilia.mobile.domain.rocketpay.url.RocketpayUrl;
import com.telvilia.mobile.domain.webview.common.landing.WebSchemeHandler;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CoupangSchemeController implements SchemeControllable {

    /**
     * Module lookups are deferred until first use through ModuleLazy.
     */
    private final ModuleLazy<DeviceUser> deviceUserLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
    private final ModuleLazy<LoginActivityBehavior> loginBehaviorLazy = new ModuleLazy<>(MemberModule.LOGIN_ACTIVITY_BEHAVIOR);

    private Activity activity;
    private Activity fallbackActivity;
    private Fragment fragment;
    /**
     * Set by a handled login result or by setNeedsHistoryClear, and reset by clearHistoryIfNeeded.
     */
    private boolean needsHistoryClear = false;
    /**
     * Return and close targets captured from a login URL's query. They stay null when the
     * parameters are absent and are read only when the login result arrives.
     */
    private String returnUrl;
    private String closeUrl;


    public CoupangSchemeController(final Activity activity, final Fragment fragment) {
        this(activity, null, fragment);
    }

    /**
     * The public constructor passes a null fallback activity, so startLoginActivity relies on the
     * fragment for instances built through it.
     */
    private CoupangSchemeController(final Activity activity, final Activity fallbackActivity, final Fragment fragment) {
        this.activity = activity;
        this.fallbackActivity = fallbackActivity;
        this.fragment = fragment;
    }

    /**
     * Returns true when the URL was consumed. Checks run in a fixed order: first the login page
     * path, then app-scheme hosts for closing, going back and failure codes, then non-login hosts,
     * then login handling. Ordinary web URLs are only examined for failure codes.
     */
    private boolean handleScheme(final String url) {
        final Uri uri = Uri.parse(url);
        // 로그인 페이지를 팝업을 열지 않고 바로 뷰로 연결
        if(url.contains("/login.pang")){
            // Clears stored login info before opening the login screen so the user signs in again.
            // Request code 103 is matched in handleActivityResult.
            deviceUserLazy.get().clearLoginInfo();
            LoginRemoteIntentBuilder.create()
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .setAccessType("FINISH_ANIMATION")
                    .setBackType("BACKTYPE_GET_LOGIIN_RESULT")
                    .startForResult(fragment, 103);
            // rtnUrl becomes the input of the web auth URL built after a successful 103 result.
            returnUrl = uri.getQueryParameter("rtnUrl");
            return true;
        }

        if (SchemeUtil.isCoupangScheme(url)) {
            if (SchemeUtil.matchesHost(url, "closeWebPage")) {
                activity.finish();
                return true;

            } else if (url.startsWith("coupang://back")) {
                activity.onBackPressed();
                return true;

            } else if (isFailureCode(url)) {
                showErrorMessage(url);
                return true;
            }

            // For app-scheme URLs whose host is not login: the my host is launched and this screen
            // closed, verification results finish with a result code, and any other host is
            // launched while this screen stays open.
            if(!SchemeUtil.hasHost(uri, "login")) {
                final Uri myUrl = Uri.parse(url);
                if (SchemeUtil.hasHost(myUrl, "my")) {
                    schemeHandlerLazy.get().launch(activity, url);
                    activity.finish();
                    return true;

                } else if (url.startsWith("coupang://verificationResult?result=SUCCESS") || url.startsWith("coupang://verificationResult?result")) {
                    // -1 equals Activity.RESULT_OK.
                    activity.setResult(-1);
                    activity.finish();
                    return true;

                } else if (url.startsWith("coupang://verificationResult?result=FAIL")) {
                    // 0 equals Activity.RESULT_CANCELED.
                    activity.setResult(0);
                    activity.finish();
                    return true;
                }

                schemeHandlerLazy.get().launch(activity, url);
                return true;
            }

            // 로켓랑 로그인 관련
            if (SchemeUtil.canHandleLogin(uri)) {
                // Login URLs the common scheme handler recognizes are delegated to it. Others
                // store rUrl and cUrl for handleActivityResult and open the login screen with
                // request code 1.
                schemeHandlerLazy.get().launchUri(activity, uri);
            } else {
                returnUrl = uri.getQueryParameter("rUrl");
                closeUrl = uri.getQueryParameter("cUrl");
                startLoginActivity();
            }

        } else if(NetworkUtil.isWebUrl(uri)){
            // A plain web URL carrying a non-success result code shows an error dialog and is
            // reported as consumed.
            if(isFailureCode(url)) {
                showErrorMessage(url);
                return true;
            }
        }
        return false;
    }

    /**
     * A URL counts as a failure when it contains rCode= and does not contain the success code
     * anywhere. For example, rCode=E01 is a failure, rCode=RET0000 is not, and a URL without
     * rCode= never is.
     */
    private boolean isFailureCode(final String url) {
        return !url.contains("RET0000") && url.contains("rCode=");
    }

    /**
     * Confirming the error dialog finishes the screen, so a shown failure ends the flow.
     */
    private void onErrorDialogClick(DialogInterface dialog, int which) {
        activity.finish();
    }

    /**
     * Clears login info and starts the login screen with request code 1, through the fragment when
     * present and otherwise through fallbackActivity. CLEAR_TOP closes activities above an
     * existing instance of the login screen in the task instead of stacking another.
     */
    private void startLoginActivity() {
        deviceUserLazy.get().clearLoginInfo();
        Intent intent = new Intent(activity, loginBehaviorLazy.get().getActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("access_type", "FINISH_ANIMATION");
        if(fragment != null){
            fragment.startActivityForResult(intent, 1);
        } else {
            fallbackActivity.startActivityForResult(intent, 1);
        }
    }

    /**
     * Starts from a generic failure message and replaces it with the decoded rMessage value when
     * present. Decoding errors are logged and the generic text is kept.
     */
    private void showErrorMessage(final String url) {
        if (activity == null) {
            return;
        }

        String errorMessage = activity.getResources().getString(R.string.msg_result_fail);
        // The lazy group stops at the first & or at the end. For ...&rMessage=Card%20declined&x=1,
        // group 1 is Card%20declined, which decodes to Card declined.
        final Pattern p = Pattern.compile("rMessage=(.*?)(&|$)", Pattern.MULTILINE | Pattern.DOTALL);
        final Matcher m = p.matcher(url);
        if (m.find()) {
            try {
                errorMessage = URLDecoder.decode(m.group(1), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                L.logError(activity, e.getMessage(), e);
            } catch (Exception e) {
                L.logError(activity, e.getMessage(), e);
            }
        }

        CommonDialog.showDialog(activity, null, errorMessage, R.string.str_identify, -1, (dialog, which) -> onErrorDialogClick(dialog, which));
    }

    /**
     *
     * @param webView: 요청 결과(requestCode)에 따라 결과 URL을 설정해야되는 경우,
     *               웹뷰의 URL을 설정하기 위해 사용됨.
     * @param requestCode: 요청한 결과의 Code
     * @return whether the request is handled.
     */
    public boolean handleActivityResult(final WebView webView,
                                        final int requestCode,
                                        final int resultCode) {
        // Request code 1 is the member login from startLoginActivity. With no login token the
        // close URL is loaded; otherwise the return URL is loaded with the common parameters
        // appended. The result is reported as handled even when webView is null.
        if (requestCode == 1) {
            // 회원 로그인
            String targetUrl = !StringUtil.isNotEmpty(deviceUserLazy.get().getLoginToken())
                    ? closeUrl
                    : UrlParamsHandler.appendParams(returnUrl);

            if (webView != null) {
                webView.loadUrl(targetUrl);
                needsHistoryClear = true;
            }
            return true;

        } else if (requestCode == 103) {
            // 로켓랑 회원 로그인
            if (resultCode == Activity.RESULT_CANCELED) {
                // Request code 103 comes from the login page path. Cancelling finishes the screen,
                // success loads the web auth URL for rtnUrl, and other result codes change nothing
                // but still count as handled.
                activity.finish();
            } else if (resultCode == Activity.RESULT_OK) {
                String webAuthUrl = RocketpayUrl.buildWebAuthUrl(returnUrl);
                if (webView != null) {
                    webView.loadUrl(webAuthUrl);
                    needsHistoryClear = true;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 로그인을 통한 웹뷰 방문 후, 특정 성황에는 "집으로" 버튼 처럼,
     * 고객이 더 이상 "뒤로" 갈 수 없도록 하기 위해 이력을 제거함.
     *
     * 이를 위해, 이력을 제거해야되는지 여부를 마크하는 플래그값의 상태를 보고,
     * 적정한 상태일 때, WebView 이력을 제거함.
     *
     * @param webView : 제거할 대상 WebView;
     */
    public void clearHistoryIfNeeded(final WebView webView) {
        // The flag is reset before clearing, so one mark clears history at most once, and a null
        // webView still consumes the mark.
        if(needsHistoryClear) {
            needsHistoryClear = false;
            if (webView != null) {
                webView.clearHistory();
            }
        }
    }

    /**
     * 내부적으로 Scheme가 존재하는 Url을 handling할 수 있는 Controller들을 이용하여 이를 적정하게 처리함.
     *
     *
     * @param webView : 처리된 URL에 따른 결과로, 웹뷰의 URL을 설정해야되는 경우, WebView의 loadUrl을 위해 사용됨.
     * @param url : 처리할 대상 URL
     * @return true : 현재 처리할 수 있는 URL인 return false : 처리할 수 없는 URL.
     */
    public boolean shouldOverrideUrl(final WebView webView,
                                     final String url) {
        // The first handler returning true wins, so this order decides which handler sees a URL.
        // Returning false tells the caller that no handler consumed it.
        if (WebSchemeHandler.handleUrl(activity, url)) {
            return true;

        } else if (handleScheme(url)) {
            return true;

        } else if (schemeHandlerLazy.get().handle(activity, url)) {
            return true;

        } else {
            return false;
        }
    }

    /**
     * @param needsHistoryClear: 웹뷰에 진입하면서, WebView에 남아있는 표출 이력(history)를 제거해야되는지를
     *                         표시하는 플래그값
     */
    public void setNeedsHistoryClear(boolean needsHistoryClear) {
        this.needsHistoryClear = needsHistoryClear;
    }
}
