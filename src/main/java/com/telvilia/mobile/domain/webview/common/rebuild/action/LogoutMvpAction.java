/*
 * Logs a member out from a web view and then updates the page. action() cancels any earlier
 * progress handler, shows a new one, and subscribes to Member's logout observable.
 * handleLogoutResponse then picks one of four outcomes by response code: reload the page, load a
 * login-false auth URL with a target, start an inspection task, or show an alert. returnUrl is
 * read from the rtnUrl query parameter at construction, filled from the current page when empty,
 * and reused afterwards. responseCallback branches the same way for JsonBase responses and also
 * logs the member out on success.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.action;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.data.extractor.json.JsonBase;
import com.telvilia.mobile.common.presentation.view.util.InspectionContext;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.platform.member.init.Member;
import com.telvilia.mobile.platform.member.network.NetworkResponse;

import dagger.hilt.android.EntryPointAccessors;

import io.reactivex.rxjava3.disposables.Disposable;

public class LogoutMvpAction implements IWebviewAction {

    /**
     * Holds the subscription made by requestLogout; each call replaces the reference.
     */
    private Disposable subscription;

    private WebView webView;
    private Activity activity;
    /**
     * Set by requestLogout and cleared by dismissProgress; null means no handler is being tracked.
     */
    private NetworkProgressHandler<String> progressHandler;
    /**
     * Target appended after &targetUrl=. It is null when the page URI had no rtnUrl parameter, and
     * it is then filled once from the current page URL.
     */
    private String returnUrl;

    /**
     * Callback for JsonBase logout responses; on success it logs the member out before updating
     * the page.
     */
    private final HttpResponseCallback<JsonBase> responseCallback = new HttpResponseCallback<JsonBase>() {
        @Override
        public void onResponse(JsonBase response) {
            // A null response shows the generic data-failure alert instead of branching on a code.
            if (response == null) {
                String message = activity.getResources().getString(R.string.msg_data_fail);
                CommonDialog.showAlertMixed(activity, null, message, R.string.str_identify, -1, null);
            } else if ("RET0000".equals(response.getrCode()) || "RET0005".equals(response.getrCode())) {
                // (RET0000/5 비로그인) 로그아웃 응답성공 후  - 로그아웃  & 리로드
                onLogoutSucceeded();

                // Skips the page update when there is no web view or it reports no current URL,
                // because the host check and the target both need that URL.
                if (webView != null && StringUtil.isNotEmpty(webView.getUrl())) {
                    String url = webView.getUrl();
                    CommonModuleEntryPoint commonModuleEntryPoint = (CommonModuleEntryPoint) EntryPointAccessors.b(activity, CommonModuleEntryPoint.class);
                    // Pages on the configured host are reloaded in place; any other page is sent
                    // through the login-false auth URL.
                    if (matchesMyCoupangUrl(commonModuleEntryPoint.getNetwork(), url)) {
                        webView.reload();
                    } else {
                        // A fresh builder set to LOGIN_FALSE supplies the base text of the
                        // redirect.
                        WebAuthUrlParamsBuilder webAuthUrlParamsBuilder = commonModuleEntryPoint.getUrlParamsBuilderProvider().newUrlParamsBuilder(WebAuthUrlParamsBuilder.class);
                        webAuthUrlParamsBuilder.setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.LOGIN_FALSE);
                        // The loaded URL is the builder's text plus &targetUrl= plus returnUrl;
                        // for example, with returnUrl /a it ends in &targetUrl=/a.
                        StringBuilder builder = webAuthUrlParamsBuilder.getBuilder().append("&targetUrl=");
                        // Filled only once, so later logouts through this object reuse the first
                        // current-page value.
                        if (StringUtil.isEmpty(returnUrl)) {
                            returnUrl = UrlUtil.removeQuery(webView.getUrl());
                        }
                        builder.append(returnUrl);
                        webView.loadUrl(builder.toString());
                    }
                }
            } else if ("RET0001".equals(response.getrCode())) {
                // Only an activity that implements InspectionContext reacts to this code; any
                // other activity does nothing.
                if (activity instanceof InspectionContext) {
                    ((InspectionContext) activity).executeInspectionAsyncTask();
                }
            } else {
                // Shows the server's message when there is one, otherwise the generic data-failure
                // text.
                String message = StringUtil.isNotEmpty(response.getrMessage()) ? response.getrMessage() : activity.getResources().getString(R.string.msg_data_fail);
                CommonDialog.showAlertMixed(activity, null, message, R.string.str_identify, -1, null);
            }
        }
    };

    public LogoutMvpAction(Activity activity, WebView webView, Uri webUri) {
        this.activity = activity;
        this.webView = webView;
        // A missing rtnUrl parameter leaves returnUrl null, and the response handlers later
        // replace it with the current page URL.
        this.returnUrl = webUri.getQueryParameter("rtnUrl");
    }

    // 로그아웃
    private void logoutMember() {
        // Notifies Member of the logout; it is reached only through onLogoutSucceeded.
        Member.INSTANCE.notifyLogout2();
    }

    private static boolean matchesMyCoupangUrl(final CoupangNetwork network, final String url) {
        String productionMyCoupangUrl = network.getCoupangUrl().getMyCoupangUrl();
        String prodHost = UrlUtil.getHost2(productionMyCoupangUrl);
        return url.contains(prodHost);
    }

    // NetworkProgressHandler 에 끝났다고 알려
    // NetworkProgress 의 dialog 를 닫는다
    private void dismissProgress() {
        // The null check and the reset make a second call a no-op, so the handler receives
        // onResponse at most once.
        if (progressHandler != null) {
            progressHandler.onResponse(null);
            progressHandler = null;
        }
    }

    /**
     * Errors from the logout observable are dropped, so a failed request neither changes the page
     * nor shows an alert.
     */
    private static void ignoreError(Throwable e) {
    }

    /**
     * Handles the result of requestLogout's subscription; its branches match responseCallback
     * except that success only updates the page.
     */
    private void handleLogoutResponse(NetworkResponse response) {
        if ("RET0000".equals(response.getRCode()) || "RET0005".equals(response.getRCode())) {
            // (RET0000/5 비로그인) 로그아웃 응답성공 후  - 리로드
            if (webView != null && StringUtil.isNotEmpty(webView.getUrl())) {
                String url = webView.getUrl();
                CommonModuleEntryPoint commonModuleEntryPoint = (CommonModuleEntryPoint) EntryPointAccessors.b(activity, CommonModuleEntryPoint.class);
                if (matchesMyCoupangUrl(commonModuleEntryPoint.getNetwork(), url)) {
                    webView.reload();
                } else {
                    WebAuthUrlParamsBuilder webAuthUrlParamsBuilder = commonModuleEntryPoint.getUrlParamsBuilderProvider().newUrlParamsBuilder(WebAuthUrlParamsBuilder.class);
                    webAuthUrlParamsBuilder.setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.LOGIN_FALSE);
                    StringBuilder builder = webAuthUrlParamsBuilder.getBuilder().append("&targetUrl=");
                    // returnUrl is shared with responseCallback, so whichever handler fills it
                    // first sets it for both.
                    if (StringUtil.isEmpty(returnUrl)) {
                        returnUrl = UrlUtil.removeQuery(webView.getUrl());
                    }
                    builder.append(returnUrl);
                    webView.loadUrl(builder.toString());
                }
            }
        } else if ("RET0001".equals(response.getRCode())) {
            if (activity instanceof InspectionContext) {
                ((InspectionContext) activity).executeInspectionAsyncTask();
            }
        } else {
            String message = StringUtil.isNotEmpty(response.getRMessage()) ? response.getRMessage() : activity.getResources().getString(R.string.msg_data_fail);
            CommonDialog.showAlertMixed(activity, null, message, R.string.str_identify, -1, null);
        }
    }

    private void requestLogout() {
        // 로딩바 시작 progress.onStart()
        if (progressHandler != null) {
            // Cancels the earlier handler before its reference is replaced, so it is not left
            // active without any way to reach it.
            progressHandler.onCancel();
        }
        progressHandler = new NetworkProgressHandler<>(activity, null, false, true);
        // Started before subscribing, so the indicator is already up before any response can
        // arrive and call dismissProgress.
        progressHandler.onStart(null);

        // dismissProgress is chained before subscribe; responses go to handleLogoutResponse and
        // errors go to ignoreError.
        subscription = Member.INSTANCE.logoutWithObservable(null)
                .B(this::dismissProgress)
                .subscribe(this::handleLogoutResponse, LogoutMvpAction::ignoreError);
    }

    /**
     * Used only by the success branch of responseCallback.
     */
    private void onLogoutSucceeded() {
        // (RET0000/5 비로그인) 로그아웃 응답성공 후  - 로그아웃
        logoutMember();
    }

    @Override
    public boolean action() {
        requestLogout();
        return true;
    }
}
