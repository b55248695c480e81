/*
 * Shows the checkout payment page in a WebView and serves as the view for
 * CheckoutPaymentPresenter. The presenter makes the navigation, dialog and result decisions and
 * calls back into the view methods here. Page events flow the other way, through
 * PurchaseWebViewClient, PurchaseWebChromeClient and the JavaScript bridges that setupWebView
 * installs. At most one popup WebView can sit over the main one; while it exists, back presses
 * close it and hideLoading tears it down. Close and back handling depend on backClickListener,
 * which setPaymentMethodName, logEvent and clearInputs swap and onBackPressed consults. Results
 * from other screens come back through onActivityResult and onNewIntent and are pushed into the
 * page as scripts or bridge calls.
 */
package com.telvilia.mobile.domain.order.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Browser;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.Lifecycle;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType;
import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacade;
import com.telvilia.mobile.common.malfunction.MalfunctionReasonType;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity;
import com.telvilia.mobile.commonui.architecture.activity.marker.PurchaseActivityMarker;
import com.telvilia.mobile.commonui.device.permission.RuntimePermissionDialog;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.share.picker.PickerResultEvent;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;
import com.telvilia.mobile.domain.cart.common.module.CartErrorHandler;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.cart.common.module.CartModule;
import com.telvilia.mobile.domain.checkout.common.CheckoutABTest;
import com.telvilia.mobile.domain.checkout.common.url.PurchaseUrlParamsBuilder;
import com.telvilia.mobile.domain.checkout.dto.PurchaseIntentDTO;
import com.telvilia.mobile.domain.checkout.model.interactor.CheckoutInteractorImpl;
import com.telvilia.mobile.domain.checkout.model.interactor.PurchaseRemoteLogInteractor;
import com.telvilia.mobile.domain.checkout.model.source.CoupangUrlManagerDataStore;
import com.telvilia.mobile.domain.checkout.model.source.PaymentSharedDataStore;
import com.telvilia.mobile.domain.checkout.model.source.RocketPayDataStore;
import com.telvilia.mobile.domain.checkout.util.PaymentIntentUtil;
import com.telvilia.mobile.domain.checkout.view.PurchaseActivity;
import com.telvilia.mobile.domain.checkout.view.PurchaseDoneActivity;
import com.telvilia.mobile.domain.checkout.view.RegisteredDialog;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;
import com.telvilia.mobile.domain.member.common.module.LoginActivityBehavior;
import com.telvilia.mobile.domain.member.common.module.MemberModule;
import com.telvilia.mobile.domain.order.dto.PayResult;
import com.telvilia.mobile.domain.order.presenter.CheckoutPaymentPresenter;
import com.telvilia.mobile.domain.order.util.CheckoutMalfunctionReporter;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;
import com.telvilia.mobile.domain.rocketpay.common.WebRocketpayFingerprintInterface;
import com.telvilia.mobile.domain.rocketpay.common.WebRocketpayOcrInterface;
import com.telvilia.mobile.domain.rocketpay.common.module.RocketpayModule;
import com.telvilia.mobile.domain.rocketpay.common.module.RocketpayWrapper;
import com.telvilia.mobile.domain.security.common.module.SecureBrowsingInterceptor;
import com.telvilia.mobile.domain.security.common.module.SecurityModule;
import com.telvilia.mobile.domain.webview.common.IWebViewDialogCancelable;
import com.telvilia.mobile.domain.webview.common.WebViewBehavior;
import com.telvilia.mobile.domain.webview.common.WebViewOverride;
import com.telvilia.mobile.domain.webview.common.module.WebViewModule;
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder;
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;
import com.telvilia.mobile.domain.webview.common.view.WebViewActivityMVP;
import com.telvilia.mobile.domain.webview.common.view.WebViewGnbInterface;
import com.telvilia.mobile.domain.webview.common.view.WebViewProgressBarInterface;
import com.telvilia.mobile.domain.webview.common.view.WebViewTitleInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.RequestContactHelper;
import com.telvilia.mobile.domain.webview.common.webviewjs.RequestContactInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppContactInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppGnbControlInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppPayInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppProgressBarControlInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppRecommendInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppSyncTitleNameInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppTrackingInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppTravelOverseasHotelInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebAppUtilInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.WebEventInterface;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.permission.PermissionUtil;
import com.telvilia.mobile.foundation.util.permission.RuntimePermissions2;
import com.telvilia.mobile.foundation.util.version.VersionUtils;
import com.telvilia.mobile.foundation.util.view.ToastUtil;
import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements the presenter's view contract and the bridge delegate interfaces, so this one
 * instance is handed to the JavaScript bridges, the title and progress-bar controls and the
 * contact helper.
 */
public class CheckoutPaymentActivity extends CommonActivity<CheckoutPaymentMvpView, CheckoutPaymentPresenter>
        implements PurchaseActivityMarker, CheckoutPaymentMvpView, WebAppPayInterface.WebAppPayInterfaceDelegate, WebViewTitleInterface, WebViewGnbInterface,
        WebViewProgressBarInterface, RequestContactInterface {

    private static final String TAG = PurchaseActivity.class.getSimpleName();
    protected Handler handler = new Handler();
    /**
     * Main payment WebView, bound from the layout in initViews. Only resetPaymentState sets it
     * back to null, after which the methods that null-check it do nothing.
     */
    private CoupangWebView webView;
    private FrameLayout webViewLayout;
    /**
     * Single popup window created by onCreateWindow. While it is non-null the main web view is
     * GONE, back presses close the popup, and further window requests are refused; hideLoading
     * destroys it and resets it to null.
     */
    private CoupangWebView childWebView;
    private ProgressBar progressBar;
    private BaseTitleBar titleBar;
    /**
     * Set in setupWebView so onActivityResult can send OCR results back to the page for request
     * code 102. While it is null, that branch is skipped.
     */
    private WebRocketpayOcrInterface ocrInterface;
    /**
     * Last permission dialog built by the permission callbacks; each show replaces it.
     */
    private Dialog permissionDialog;
    /**
     * Built on the first callBack and reused afterwards, when callBack asks it to retry.
     * onRequestPermissionsResult forwards to it only when it is non-null.
     */
    private RuntimePermissions2 permissionHelper;
    /**
     * Target URL saved by callBack; loadPostUrl pushes the parsed contact data to it. It is null
     * if callBack never ran.
     */
    private String pendingUrl;
    /**
     * Only ON_PAUSE is ever emitted, from onPause, and onDestroy completes the subject. Each
     * fingerprint bridge's lifecycle consumer is passed along with it in setupWebView and
     * createPopupWebView.
     */
    private PublishSubject<Lifecycle.Event> lifecycleSubject = PublishSubject.create();
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Shared close handler. setPaymentMethodName sets it once, logEvent replaces it when the title
     * bar has no close button, and clearInputs restores or clears it. onBackPressed runs it when
     * there is no close button.
     */
    private View.OnClickListener backClickListener = null;

    /**
     * Collaborators looked up by module key through ModuleLazy instead of at construction; several
     * methods below use each of them.
     */
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
    private final ModuleLazy<GlobalDispatcher> globalDispatcherLazy = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);
    private final ModuleLazy<RocketpayWrapper> rocketpayWrapperLazy = new ModuleLazy<>(RocketpayModule.ROCKETPAY_WRAPPER);
    private final ModuleLazy<LoginActivityBehavior> loginBehaviorLazy = new ModuleLazy<>(MemberModule.LOGIN_ACTIVITY_BEHAVIOR);
    private final ModuleLazy<WebViewBehavior> webViewBehaviorLazy = new ModuleLazy<>(WebViewModule.WEB_VIEW_BEHAVIOR);

    /**
     * Forwards every event that page JavaScript posts through the web event bridge straight to the
     * WebEventManager singleton. It is static because it needs nothing from the activity.
     */
    private static class WebEventInterfaceDelegateImpl implements WebEventInterface.WebEventInterfaceDelegate {
        @Override
        public void onWebEvent(@NonNull WebEvent webEvent) {
            WebEventManager.getInstance().post(webEvent);
        }
    }

    /**
     * Main-frame client. It routes requests and navigation through the secure browsing interceptor
     * and the presenter, drives the progress bar, and reports load success or failure to the
     * malfunction reporter. Each setupWebView call makes a new instance, which resets both flags
     * below.
     */
    public class PurchaseWebViewClient extends WebViewClient {
        /**
         * Becomes true after the first onPageFinished, so the success report fires at most once
         * per client.
         */
        private boolean pageLoaded = false;
        /**
         * Set by main-frame resource errors and by HTTP errors on any request. If it is set before
         * the first page finishes, the success report is skipped.
         */
        private boolean hasMainFrameError = false;

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(@NonNull WebView view, @NonNull WebResourceRequest request) {
            // The interceptor may answer the request itself; a null result lets the WebView fetch
            // it from the network as usual.
            WebResourceResponse response = secureBrowsingInterceptor.interceptRequest(view, request);
            if (response != null) {
                return response;
            }
            return super.shouldInterceptRequest(view, request);
        }

        /**
         * A fresh interceptor per client. Field initialisers run before the constructor body, so
         * it already exists when the rooted listener is attached below.
         */
        @NonNull
        private final SecureBrowsingInterceptor secureBrowsingInterceptor = ModuleManager.get(SecurityModule.SECURE_BROWSING_INTERCEPTOR_PROVIDER).newInstance();

        public PurchaseWebViewClient() {
            // When the interceptor reports a rooted device, a non-cancelable popup appears whose
            // only button finishes the activity behind the given context. Exceptions thrown while
            // building or showing the popup are caught.
            secureBrowsingInterceptor.setOnRootedListener(context -> {
                try {
                    Popup.with(context)
                            .setMessageRes(com.telvilia.mobile.domain.checkout.R.string.msg_rooted_device)
                            .setNegativeButton(DialogButtonInfo.of(context.getString(com.telvilia.mobile.domain.checkout.R.string.str_identify), ((dialog, which) -> ((Activity) context).finish())))
                            .setCancelable(false)
                            .build()
                            .show();
                } catch (Exception e) {
                    L.d(getClass().getSimpleName(), e);
                }
            });
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            // For subscription flows, the app flag is cleared and the history wiped on every
            // finished page, so back navigation cannot return to earlier pages of the flow.
            if (getPresenter().isSubscribe()) {
                getPresenter().setAppFlag(false);
                if (webView != null) {
                    webView.clearHistory();
                }
            }
            super.onPageFinished(webView, url);
            // The presenter sees every finished URL before the progress bar hides and the
            // page-loaded behavior runs.
            getPresenter().handlePageChanged(url);
            progressBar.setVisibility(View.GONE);
            webViewBehaviorLazy.get().onPageLoaded(CheckoutPaymentActivity.this);
            // Success is reported here only while path-based reporting is off; with it on, this
            // client reports failures only.
            if (!CommonABTest.isMalfunctionPathEnabled()) {
                // Requires the first finished page, no flagged error so far, and a supported SDK.
                // Example: a first load where a subresource fails with a network error still
                // counts, but one with an HTTP error on any request does not.
                if (!hasMainFrameError && !pageLoaded && VersionUtils.isSupportedSdk()) {
                    CheckoutMalfunctionReporter.INSTANCE.reportSuccess(CheckoutMalfunctionReporter.CheckoutAction.PAY_PAGE);
                }
            }

            // Set after the check, so later navigations in the same web view never report success
            // again.
            pageLoaded = true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Load timing starts before the default handling. The progress bar is raised above the
            // web view, and the view is made visible again in case an earlier network error hid
            // it.
            getPresenter().updateLoadTime(url);
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.bringToFront();
            view.setVisibility(View.VISIBLE);
        }

        /**
         * 구버전
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, @NonNull String url) {
            // Legacy String overload, also reached through the platform default of the request
            // overload below. The presenter picks one of three outcomes: SUPER defers to the
            // platform default, TRUE consumes the URL, and any other value returns false so the
            // WebView loads it.
            WebViewOverride webViewOverride = getPresenter().shouldOverrideUrl(url);
            if (webViewOverride == WebViewOverride.SUPER) {
                return super.shouldOverrideUrlLoading(webView, url);
            }

            return webViewOverride == WebViewOverride.TRUE;
        }

        /**
         * 신버전
         */
        @Override
        public boolean shouldOverrideUrlLoading(@NonNull WebView view, @NonNull WebResourceRequest request) {
            // Only the interceptor is consulted here. When it declines, the platform default of
            // this overload delegates to the String overload above, so presenter routing still
            // applies.
            final boolean isHandled = secureBrowsingInterceptor.shouldOverrideUrlLoading(view, request);
            if (isHandled) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            // The request-based overload below calls super first, and its platform default invokes
            // this method for main-frame errors. A failed main document therefore goes through
            // both callbacks.
            super.onReceivedError(webView, errorCode, description, failingUrl);

            progressBar.setVisibility(View.GONE);

            // Market or vguard scheme failures are handed to the presenter to open. No error popup
            // and no error-code log follow.
            if (getPresenter().isMarketOrVguardScheme(failingUrl)) {
                getPresenter().handleMarketUrl(failingUrl);
            } else {
                // Only connectivity-type errors show the reload popup. Other codes, such as a bad
                // URL or an unsupported scheme, are only logged below.
                switch (errorCode) {
                    case WebViewClient.ERROR_UNKNOWN:
                    case WebViewClient.ERROR_HOST_LOOKUP:
                    case WebViewClient.ERROR_PROXY_AUTHENTICATION:
                    case WebViewClient.ERROR_CONNECT:
                    case WebViewClient.ERROR_IO:
                    case WebViewClient.ERROR_TIMEOUT:
                    case WebViewClient.ERROR_REDIRECT_LOOP:
                        // Stopping and hiding the view keeps the platform error page out of sight
                        // behind the non-cancelable popup. On reload, onPageStarted makes the view
                        // visible again.
                        webView.stopLoading();
                        webView.setVisibility(View.INVISIBLE);

                        try {
                            // No popup once the activity is finishing. A BadTokenException from a
                            // window that is already gone is logged instead of crashing.
                            if (!isFinishing()) {
                                Popup.with(CheckoutPaymentActivity.this)
                                        .setMessageRes(R.string.msg_data_request)
                                        .setPositiveButton(DialogButtonInfo.of(getString(R.string.str_reload), (dialog2, which2) -> webView.reload()))
                                        .setNegativeButton(DialogButtonInfo.of(getString(R.string.str_close), (dialog2, which2) -> finish()))
                                        .setCancelable(false)
                                        .build()
                                        .show();
                            }
                        } catch (WindowManager.BadTokenException e) {
                            CheckoutUtils.logException(e);
                            L.d(getClass().getSimpleName(), e);
                        }
                        break;
                    default:
                        break;
                }
                getPresenter().logErrorCode(errorCode, failingUrl, description);
            }

            // Runs for every error here, including the market-scheme case. payType is added only
            // when the purchase intent carries a non-empty value.
            if (CommonABTest.isMalfunctionPathEnabled()) {
                List<AbstractMap.SimpleEntry<String, String>> optionalParam = new ArrayList<>();
                if (!StringUtil.isEmpty(getPresenter().getPurchaseIntent().getPayType())) {
                    optionalParam.add(new AbstractMap.SimpleEntry<>("payType", getPresenter().getPurchaseIntent().getPayType()));
                }

                CheckoutMalfunctionReporter.INSTANCE.reportFailureWithPath(
                        CheckoutMalfunctionReporter.CheckoutAction.PAY_RESULT,
                        optionalParam,
                        MalfunctionReasonType.PayResultFail.toReason(),
                        description,
                        failingUrl,
                        null,
                        true);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures are reported and mark the page as failed; subresource
            // errors are ignored here. The path-based report uses the PAY_RESULT action, the plain
            // report PAY_PAGE.
            boolean isFatal = false;
            if (null != request && request.isForMainFrame()) {
                isFatal = true;
                hasMainFrameError = true;
                if (CommonABTest.isMalfunctionPathEnabled()) {
                    List<AbstractMap.SimpleEntry<String, String>> optionalParam = new ArrayList<>();
                    if (!StringUtil.isEmpty(getPresenter().getPurchaseIntent().getPayType())) {
                        optionalParam.add(new AbstractMap.SimpleEntry<>("payType", getPresenter().getPurchaseIntent().getPayType()));
                    }
                    CheckoutMalfunctionReporter.INSTANCE.reportWebResourceErrorWithPath(CheckoutMalfunctionReporter.CheckoutAction.PAY_RESULT, optionalParam, request, error, isFatal);
                } else {
                    CheckoutMalfunctionReporter.INSTANCE.reportWebResourceError(CheckoutMalfunctionReporter.CheckoutAction.PAY_PAGE, request, error, isFatal);
                }
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            boolean isFatal = false;
            // Set before the main-frame test, so an HTTP error on any resource blocks the
            // first-load success report, while only main-frame errors are reported.
            hasMainFrameError = true;
            if (null != request && request.isForMainFrame()) {
                isFatal = true;
                if (CommonABTest.isMalfunctionPathEnabled()) {
                    List<AbstractMap.SimpleEntry<String, String>> optionalParam = new ArrayList<>();
                    if (!StringUtil.isEmpty(getPresenter().getPurchaseIntent().getPayType())) {
                        optionalParam.add(new AbstractMap.SimpleEntry<>("payType", getPresenter().getPurchaseIntent().getPayType()));
                    }
                    CheckoutMalfunctionReporter.INSTANCE.reportHttpErrorWithPath(CheckoutMalfunctionReporter.CheckoutAction.PAY_RESULT, optionalParam, request, errorResponse, isFatal);
                } else {
                    CheckoutMalfunctionReporter.INSTANCE.reportHttpError(CheckoutMalfunctionReporter.CheckoutAction.PAY_PAGE, request, errorResponse, isFatal);
                }
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The platform default cancels the request, so the page never proceeds past a
            // certificate error. The toast and the presenter call only inform.
            super.onReceivedSslError(view, handler, error);
            Toast.makeText(CheckoutPaymentActivity.this, R.string.err_ssl, Toast.LENGTH_SHORT).show();
            getPresenter().onSslError(error);

            // The path-based report is always marked fatal. Unlike the page error callbacks, there
            // is no plain report when the path flag is off.
            if (CommonABTest.isMalfunctionPathEnabled()) {
                List<AbstractMap.SimpleEntry<String, String>> optionalParam = new ArrayList<>();
                if (!StringUtil.isEmpty(getPresenter().getPurchaseIntent().getPayType())) {
                    optionalParam.add(new AbstractMap.SimpleEntry<>("payType", getPresenter().getPurchaseIntent().getPayType()));
                }
                CheckoutMalfunctionReporter.INSTANCE.reportSslError(CheckoutMalfunctionReporter.CheckoutAction.PAY_RESULT, optionalParam, error, true);
            }
        }
    }

    /**
     * Handles window creation and JavaScript dialogs for both the main and popup web views.
     * currentDialog keeps the latest alert or confirm dialog so cancelDialog can close it.
     */
    public class PurchaseWebChromeClient extends WebChromeClient implements IWebViewDialogCancelable {
        private Dialog currentDialog;

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            //웹뷰가 이미 있으면 종료 한다.
            if (childWebView != null) {
                // Returning false tells the WebView that no window was created, so a page cannot
                // stack a second popup.
                return false;
            }
            // The popup fills webViewLayout above the main view, which stays hidden until
            // hideLoading restores it.
            childWebView = createPopupWebView(view.getContext());
            webViewLayout.addView(childWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            webView.setVisibility(View.GONE);
            // Passing the new view through the transport and sending the message lets the WebView
            // load the requested window into it. Returning true confirms the window exists.
            final WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(childWebView);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onCloseWindow(WebView window) {
            // When the popup's page closes its window, the popup is removed and destroyed and the
            // main view comes back.
            hideLoading();
            super.onCloseWindow(window);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // Returning true takes over the dialog, so the JsResult must be confirmed or cancelled
            // before the page script waiting on it can continue. Here OK confirms, and a finishing
            // activity or a failed show cancels.
            getPresenter().trackCampaignEvent(url, message);
            if (!isFinishing()) {
                try {
                    currentDialog = Popup.with(CheckoutPaymentActivity.this)
                            .setMessage(message)
                            .setPositiveButton(DialogButtonInfo.of(getString(android.R.string.ok), (dialog, which) -> result.confirm()))
                            .setOnCancelListener(dialog -> result.cancel())
                            .setCancelable(false)
                            .build();
                    currentDialog.show();
                } catch (WindowManager.BadTokenException e) {
                    L.d(getClass().getSimpleName(), e);
                    CheckoutUtils.logException(e);
                    result.cancel();
                }
            } else {
                result.cancel();
            }
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView webView, String url, String message, final JsResult result) {
            // Follows the onJsAlert pattern with an added Cancel button; both buttons and
            // cancelDialog settle the JsResult.
            getPresenter().trackPurchaseEvent(url, message);
            try {
                if (!isFinishing()) {
                    currentDialog = Popup.with(CheckoutPaymentActivity.this)
                            .setMessage(message)
                            .setPositiveButton(DialogButtonInfo.of(getString(android.R.string.ok), (dialog, which) -> result.confirm()))
                            .setNegativeButton(DialogButtonInfo.of(getString(android.R.string.cancel), (dialog, which) -> result.cancel()))
                            .setOnCancelListener(dialog -> result.cancel())
                            .setCancelable(false)
                            .build();
                    currentDialog.show();
                }
            } catch (WindowManager.BadTokenException e) {
                L.d(getClass().getSimpleName(), e);
                CheckoutUtils.logException(e);
                result.cancel();
            }
            return true;
        }

        @Override
        public void cancelDialog() {
            if (currentDialog != null) {
                currentDialog.cancel();
                currentDialog = null;
            }
        }
    }

    /**
     * Delegates to the shared intent validator. onNewIntent uses the answer to choose between
     * updating the purchase data and running the page's result scripts.
     */
    private boolean isValidIntent(@NonNull Intent intent) {
        return ModuleManager.get(CommonModule.INTENT_VALIDATOR).validate(intent);
    }

    /**
     * Wraps parseContact in a Single whose result is observed on the main thread through
     * AndroidSchedulers.mainThread(). loadPostUrl handles a parsed string and showUploadError
     * handles a failure.
     */
    public void handlePurchaseResultIntent(@NonNull Intent intent) {
        Disposable disposable = Single.<String>d(emitter -> emitUrlFromIntent(intent, emitter))
                .v(Schedulers.b())
                .o(AndroidSchedulers.mainThread())
                .t(this::loadPostUrl, this::showUploadError);
        disposables.b(disposable);
    }

    /**
     * Only a non-empty parsed string counts as success. Null or empty becomes a bare Exception
     * handed to the emitter, and an exception thrown by parseContact propagates from here.
     */
    private void emitUrlFromIntent(@NonNull Intent intent, SingleEmitter<String> emitter) throws Exception {
        String url = parseContact(this, intent);
        if (StringUtil.isNotEmpty(url)) {
            emitter.onSuccess(url);
        } else {
            emitter.a(new Exception());
        }
    }

    /**
     * Pushes the parsed contact text into the main web view for the URL that callBack stored.
     */
    private void loadPostUrl(String url) throws Exception {
        updateContact(webView, pendingUrl, url);
    }

    /**
     * The error itself is ignored; the user only sees a fixed upload-failure toast.
     */
    private void showUploadError(Throwable e) throws Exception {
        ToastUtil.show(this, R.string.webview_review_video_upload_fail_notification_text);
    }

    @Override
    public boolean handleIntent(@NonNull Intent intent) {
        // The scheme handler decides whether it handles the intent and returns that answer.
        return schemeHandlerLazy.get().handleSchemeIntent(this, intent);
    }

    @Override
    public void hideProgressBar() {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void postWebRequest(String url, @NonNull Map<String, String> postParams) {
        // Ignored once resetPaymentState has released the web view. postParams go to the
        // two-argument loadUrl of the web view subclass.
        if (webView != null) {
            webView.loadUrl(url, postParams);
        }
    }

    @Override
    public void postCheckoutUrl(String accessUrl, String domain, Map<String, String> postParams) {
        // Routed to the presenter instead of being loaded directly.
        getPresenter().loadPostData(accessUrl, domain, postParams);
    }

    @Override
    public void onPayResult(String payResultJson) {
        // A null or empty string is ignored. Gson parsing then has three outcomes: a non-null
        // object closes the activity with RESULT_OK and the object under payResult; the JSON
        // literal null yields null and leaves the activity open; malformed JSON is logged with the
        // raw text.
        if (!TextUtils.isEmpty(payResultJson)) {
            try {
                PayResult payResult = new Gson().fromJson(payResultJson, PayResult.class);
                if (payResult != null) {
                    Intent data = new Intent();
                    data.putExtra("payResult", payResult);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            } catch (Exception e) {
                CheckoutUtils.logErrorWithMessage(e, payResultJson);
            }
        }
    }

    @Override
    public void showInfoMessage(@NonNull String message) {
        // Shows the message as the title; titleBar must already have been created.
        titleBar.setTitle(message, null);
    }

    @Override
    public void setTitleAsync(final String title) {
        // Posting to the title bar's queue runs the update on the UI thread. This lets it be
        // called from JavaScript bridge methods, which arrive on a WebView background thread.
        titleBar.post(() -> setTitleText(title));
    }

    private void setTitleText(String title) {
        titleBar.setTitle(title, null);
    }

    @Override
    public void setBackButtonVisible(final boolean isVisible) {
        // No-op while the title bar or its back button is absent.
        if (titleBar != null && titleBar.getButtonBack() != null) {
            if (isVisible) {
                titleBar.getButtonBack().setVisibility(View.VISIBLE);
            } else {
                titleBar.getButtonBack().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setCloseButtonVisible(final boolean isVisible) {
        // No-op while the title bar or its close button is absent.
        if (titleBar != null && titleBar.getAvailableButtonClose() != null) {
            if (isVisible) {
                titleBar.getAvailableButtonClose().setVisibility(View.VISIBLE);
            } else {
                titleBar.getAvailableButtonClose().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setGnbShadow(boolean isDrawGnbShadow) {
        NewGnbUtils.setGnbShadow(titleBar, isDrawGnbShadow);
    }

    @Override
    public void setGnbVisible(final boolean isVisible) {
        NewGnbUtils.setGnbVisible(titleBar, null, isVisible);
    }

    @Override
    public boolean isTitleBarHidden() {
        // A missing title bar counts as hidden, as does one that is INVISIBLE or GONE.
        return (titleBar == null || titleBar.getVisibility() != View.VISIBLE);
    }

    @Override
    public void showProgressMessage(final String title, final String content, final boolean visible) {
        // The overlay is looked up on each call, and layouts without it make this a no-op. The
        // update is posted so it runs on the UI thread.
        final ViewGroup msgLayout = (ViewGroup) findViewById(com.telvilia.mobile.domain.checkout.R.id.progressbar_msg_layout);
        if (msgLayout != null) {
            final TextView tvMsgTitle = msgLayout.findViewById(com.telvilia.mobile.domain.checkout.R.id.tv_pb_title_msg);
            final TextView tvMsgContent = msgLayout.findViewById(com.telvilia.mobile.domain.checkout.R.id.tv_pb_content_msg);
            msgLayout.post(() -> showTitleMessage(visible, tvMsgTitle, title, tvMsgContent, content, msgLayout));
        }
    }

    private void showTitleMessage(boolean visible, TextView tvMsgTitle, String title, TextView tvMsgContent, String content, ViewGroup msgLayout) {
        // Visible mode makes the overlay white and clickable, so it covers the page and absorbs
        // taps. Hidden mode makes it transparent and lets taps through. The shared progress bar
        // follows the same state.
        if (visible) {
            tvMsgTitle.setText(StringUtil.toDisplayText(title));
            tvMsgContent.setText(StringUtil.toDisplayText(content));

            tvMsgTitle.setVisibility(View.VISIBLE);
            tvMsgContent.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);

            msgLayout.setClickable(true);
            msgLayout.setBackgroundColor(Color.WHITE);
        } else {
            tvMsgTitle.setVisibility(View.GONE);
            tvMsgContent.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);

            msgLayout.setClickable(false);
            msgLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void setPaymentMethodName(@NonNull final String paymentMethod) {
        // The listener is built only on the first call, so it keeps that call's paymentMethod.
        // Example: calls with card and then bank both leave a listener that passes card to
        // onPurchaseCloseClick. Nothing happens without a close button.
        if (titleBar.getAvailableButtonClose() != null) {

            if (backClickListener == null) {
                backClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().onPurchaseCloseClick(paymentMethod);
                    }
                };
            }

            titleBar.getAvailableButtonClose().setOnClickListener(backClickListener);
        }
    }

    @Override
    public void showPaymentError() {
        // Only hides the keyboard.
        webView.hideKeyboard();
    }

    @Override
    public void dismissKeyboard() {
        // Installs the clients, bridges and settings before hiding the keyboard. This is the only
        // shown caller of setupWebView, and each call adds the bridges and a fingerprint
        // subscription again.
        setupWebView();
        webView.hideKeyboard();
    }

    @Override
    public void dismissDialog() {
        // Hides the progress overlay and clears its texts.
        showProgressMessage("", "", false);
    }

    @Override
    public void resetPaymentState() {
        // Order matters. The views are detached first, then about:blank is loaded through
        // setCardNumber while webView is still set, and only then is memory released and both
        // references dropped.
        if (webViewLayout != null) {
            webViewLayout.removeAllViews();
        }
        if (webView != null) {
            setCardNumber("about:blank");
            webView.freeMemory();
            webView = null;
            childWebView = null;
        }
    }

    private void finishOnConfirm(DialogInterface dialog, int which) {
        finish();
    }

    @Override
    public void showExitConfirm() {
        // Ends with RESULT_CANCELED and extras carrying backFromPageName=payment and two true
        // flags for the caller.
        final Intent data = new Intent();
        data.putExtra("backFromPageName", "payment");
        data.putExtra("isNeedRefreshPurcharseBtn", true);
        data.putExtra("isNeedSendPvLog", true);

        setResult(Activity.RESULT_CANCELED, data);
        finish();
    }

    @Override
    public void refreshPaymentMethods() {
        // No dialog once finishing; confirming the generic cart error dialog finishes the
        // activity.
        if (isFinishing()) {
            return;
        }
        CommonDialog.showDialog(this, null, getString(com.telvilia.mobile.domain.cart.common.R.string.cart_popup_default_error), R.string.str_identify, -1, (dialog, which) -> finishOnConfirm(dialog, which));
    }


    @Override
    public void setCardNumber(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void showPaymentResult(String message, boolean isFinish, String checkoutUrl, String domain) {
        // Whichever button is pressed, isFinish decides the outcome: true finishes, false reopens
        // the cart page through showCardInstallment.
        DialogInterface.OnClickListener listener = (dialog, which) -> onCartDialogResult(isFinish, checkoutUrl, domain, dialog, which);
        CommonDialog.showDialog(this, null, message, R.string.str_identify, -1, listener);
    }

    private void onCartDialogResult(boolean isFinish, String checkoutUrl, String domain, DialogInterface dialog, int which) {
        // The cart reopening passes requestCart true, which startPayment receives as isFinish, so
        // this activity closes after the launch.
        if (isFinish) {
            finish();
        } else {
            showCardInstallment("CART_WEB_VIEW", checkoutUrl, getResources().getString(R.string.title_text_26), domain, true);
        }
    }

    @Override
    public void launchIntent(@NonNull final Intent intent) {
        // Only the data string is kept. The new VIEW intent carries none of the original's
        // package, component, flags or extras.
        String url = intent.getDataString();
        Uri uri = Uri.parse(url);
        Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent1);
    }

    @Override
    public void startPayment(String accessType, String accessUrl, String webViewTitle, String domain, @Nullable String checkoutPostParams, boolean isFinish) {
        // Launches the activity class supplied by the login behavior. CLEAR_TOP brings an existing
        // instance forward and closes the activities above it.
        final Intent webIntent = new Intent(this, loginBehaviorLazy.get().getActivityClass());
        webIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        UrlParamsBuilderProvider builderProvider = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_PROVIDER);
        // The base URL starts from purchase parameters wrapped around web auth parameters, with
        // accessUrl appended. The presenter turns that builder and accessType into the final
        // access_url.
        StringBuilder urlBuilder = ((PurchaseUrlParamsBuilder) builderProvider.createWith(PurchaseUrlParamsBuilder.class,
                builderProvider.create(WebAuthUrlParamsBuilder.class).build()))
                .build()
                .append(accessUrl);

        String url = getPresenter().buildUrl(accessType, accessUrl, urlBuilder);

        webIntent.putExtra("access_type", accessType);
        webIntent.putExtra("access_url", url);
        webIntent.putExtra("webview_title", webViewTitle);
        webIntent.putExtra("type", domain);

        // POST params are attached only when they are non-empty.
        if (StringUtil.isNotEmpty(checkoutPostParams)) {
            webIntent.putExtra("checkout_post_params", checkoutPostParams);
        }
        startActivity(webIntent);

        // When isFinish is set, this screen closes right after the launch.
        if (isFinish) {
            finish();
        }
    }

    @Override
    public void startActivityNow(@NonNull Intent intent) {
        try {
            String packageName = intent.getPackage();
            Uri uri;
            if (packageName != null) {
                uri = Uri.parse("market://details?id=" + packageName);
                Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent2);
            }
        } catch (Exception e) {
            CheckoutUtils.logException(e);
            L.d(TAG, e);
        }
    }

    @Override
    public void showToastRes(@StringRes int msgResId) {
        // Yes/no dialog; only the positive button acts, through onCancelDialogResult.
        DialogInterface.OnClickListener listener = (dialog, which) -> onCancelDialogResult(dialog, which);
        CommonDialog.showResDialog(this, -1, msgResId, R.string.str_yes, R.string.str_no, listener);
    }

    @Override
    public void showToast(final String domain) {
        // Single-button payment-cancel notice; its handler acts only on BUTTON_POSITIVE.
        DialogInterface.OnClickListener listener = (dialog, which) -> onPayCancelDialogResult(domain, dialog, which);
        CommonDialog.showResDialog(this, -1, R.string.msg_payment_cancel, R.string.str_identify, -1, listener);
    }

    @Override
    public void showCoupon(String message) {
        // Hands the URL to the scheme handler, then finishes and broadcasts the kill intent.
        showNotice(message);
        finish();

        sendKillBroadcast();
    }

    @Override
    public void showAlert(String checkoutUrl, String couponMessage) {
        // Opens the completion screen with CLEAR_TOP, passing the callback URL and subtitle text,
        // then closes this one.
        final Intent intent = new Intent(this, PurchaseDoneActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("callback_url", checkoutUrl);
        intent.putExtra("sub_title", couponMessage);
        startActivity(intent);

        finish();
    }

    @Override
    public void showCardInstallment(String mode, String checkoutUrl, String webviewTitle, String domain, boolean requestCart) {
        // Thin wrapper over startPayment without POST params; requestCart becomes isFinish.
        startPayment(mode, checkoutUrl, webviewTitle, domain, null, requestCart);
    }

    @Override
    public void showCaption(String message) {
        // Any button runs the full back handling in onBackPressed.
        DialogInterface.OnClickListener listener = (dialog, which) -> onBackDialogResult(dialog, which);
        CommonDialog.showDialog(this, null, message, R.string.str_identify, -1, listener);
    }

    private void onPayCancelDialogResult(final String domain, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The domain matches when it is contained in the literal direct. So direct, dir and
            // the empty string hide the keyboard and finish, while cart or null reopen the cart
            // page.
            if (domain != null && "direct".contains(domain)) {
                webView.hideKeyboard();
                finish();
            } else {
                showCardInstallment("CART_WEB_VIEW", "/m/cartView.pang", getResources().getString(R.string.title_text_26), domain, true);
            }
        }
    }

    private void onCancelDialogResult(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // finish only schedules the close, so the presenter's cancel callback still runs
            // afterwards in the same call.
            webView.hideKeyboard();
            finish();
            getPresenter().onPaymentCanceled();
        }
    }

    private void onBackDialogResult(DialogInterface dialog, int which) {
        onBackPressed();
    }

    @Override
    public void showMessage(@NonNull String guideUrl) {
        // The dialog receives the userId query parameter, or null when the URL has none. A
        // BadTokenException from a window that is already gone is swallowed.
        final Uri parsedUri = Uri.parse(guideUrl);

        final AlertDialog dialog = createRegisteredDialog(parsedUri.getQueryParameter("userId"));

        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            L.d(getClass().getSimpleName(), e);
        }

    }

    @Override
    public void showGuide(final String guideUrl) {
        // Browsable VIEW intent tagged with this package through Browser.EXTRA_APPLICATION_ID,
        // which lets a browser reuse one window for links from this app. showBankInfo and
        // setAmountText build the same intent from their argument.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(guideUrl));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());

        startActivity(intent);
    }

    @Override
    public void showBankInfo(final String bankInfo) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bankInfo));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());

        startActivity(intent);
    }

    @Override
    public void showNotice(final String noticeUrl) {
        // The scheme handler decides how the URL is opened.
        schemeHandlerLazy.get().handleScheme(this, noticeUrl);
    }

    @Override
    public void showSmsCode(String smsCode) {
        // Replaces titleBar with a new white back-title bar. Its title is the given text and its
        // parent screen is the cart label; the status bar is initialised before the bar is
        // applied.
        titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).create(this, TitleBarStyle.WHITE_GNB_BACK_TITLE);

        NewGnbUtils.initStatusBar(this);
        NewGnbUtils.applyGnb(titleBar);
        titleBar.setParentScreen(getResources().getString(com.telvilia.mobile.common.R.string.cart));
        titleBar.setTitle(smsCode, null);
    }

    @Override
    public void showSnackbar(String message) {
        // Opens the parsed URI through the wrapper, passing the main web view.
        rocketpayWrapperLazy.get().openExternalUri(this, webView, Uri.parse(message));
    }

    @Override
    public void loadWebPage(WebView webView, String url) {
        // The wrapper's own URLs are left alone here; any other URL is opened through the wrapper.
        // The webView parameter shadows the field.
        if (!rocketpayWrapperLazy.get().isRocketpayUrl(url)) {
            rocketpayWrapperLazy.get().openExternalUri(this, webView, Uri.parse(url));
        }
    }

    @Override
    public void setAmountText(String amountText) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(amountText));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());

        startActivity(intent);
    }

    @Override
    public void setTitleBarStyle(@NonNull TitleBarStyle style, @IdRes int titleId) {
        // Replaces titleBar. The title icon is set only when the checkout title experiment is on,
        // and always before the bar is applied to the screen.
        titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).create(this, style);
        if (CheckoutABTest.isCheckoutWebviewTitleEnabled()) {
            titleBar.setTitleIcon(titleId, 0);
        }
        NewGnbUtils.applyGnb(titleBar);
    }

    @Override
    public void showProgress() {
        // Makes the title bar's close callback act like a back press.
        titleBar.setCloseCallback(this::onBackPressed);
    }

    @Override
    public void showProgressBar() {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clearCart() {
        // Closes any popup first, then reloads the main page if it still exists.
        hideLoading();
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public void showRetryView() {
        // Steps the main web view back one history entry.
        webView.goBack();
    }

    @Override
    public void trackEvent(String evtLabel, @NonNull String guideUrl, Map<String, String> gaMap) {
        // Yes/no dialog showing evtLabel. onExitDialogResult treats every non-positive button as a
        // cancel.
        DialogInterface.OnClickListener listener = (dialog, which) -> onExitDialogResult(guideUrl, gaMap, dialog, which);
        CommonDialog.showDialog(this, "", evtLabel, R.string.str_yes, R.string.str_no, listener);
    }

    private void onExitDialogResult(String guideUrl, Map<String, String> params, DialogInterface dialog, int which) {
        // Positive: the guide URL goes to the scheme handler, the keyboard is hidden, the
        // presenter records the confirmed exit with the map, and the activity finishes. Any other
        // button records a cancelled exit.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            schemeHandlerLazy.get().handleScheme(CheckoutPaymentActivity.this, guideUrl);
            webView.hideKeyboard();
            getPresenter().onExitConfirmed(params);
            finish();
        } else {
            getPresenter().onExitCanceled(params);
        }
    }

    @Override
    public void logEvent(final String category, String action, Map<String, String> data) {
        // With a close button, the tracking handler is set on it and backClickListener is left
        // unchanged. Without one, the handler replaces backClickListener so onBackPressed calls
        // it.
        if (titleBar.getAvailableButtonClose() != null) {
            titleBar.getAvailableButtonClose().setOnClickListener(v -> trackCloseClick(category, action, data, v));
        } else {
            backClickListener = v -> trackCloseClickFallback(category, action, data, v);
        }
    }

    @Override
    public void clearInputs() {
        // Undoes logEvent. With a close button, backClickListener goes back onto it; without one,
        // backClickListener is cleared, so onBackPressed falls through to presenter history
        // handling.
        if (titleBar.getAvailableButtonClose() != null) {
            titleBar.getAvailableButtonClose().setOnClickListener(backClickListener);
        } else {
            backClickListener = null;
        }
    }

    private void trackCloseClick(String category, String action, Map<String, String> data, View v) {
        getPresenter().onCloseOrderClick(category, action, data);
    }

    //close 버튼이 없을때 backpress로 처리하는 버튼을 펑션리스너를 저장함.
    private void trackCloseClickFallback(String category, String action, Map<String, String> data, View v) {
        getPresenter().onCloseOrderClick(category, action, data);
    }

    @Override
    public void setTimer(String actionUrl, long timer) {
        // Opens the cart with the action URL, a timestamp, BACK_CART_CHECKOUT as the source and
        // CLEAR_TOP, then finishes.
        CartActivityRemoteIntentBuilder.create()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setCartUrl(actionUrl, true)
                .setTimestamp(timer)
                .setSourceType(CartActivityRemoteIntentBuilder.SourceType.BACK_CART_CHECKOUT)
                .start(this);

        finish();
    }

    @Override
    public void setCheckedState(String payLowerValue, boolean isKill) {
        // The dispatcher handles the URL before the optional finish.
        globalDispatcherLazy.get().dispatchUrl(this, payLowerValue);

        if (isKill) {
            finish();
        }
    }

    @Override
    public void startLoginActivity(@NonNull final Intent intent) {
        // The package is read, then cleared so resolution is not pinned to it. An installed
        // package launches the intent; otherwise a non-empty name opens its market page in a new
        // task. Failures are reported with the cause's stack trace under checkout_no_activity.
        final String pkgName = intent.getPackage();
        intent.setPackage(null);
        try {
            if (CheckoutUtils.isPackageInstalled(this, pkgName)) {
                startActivity(intent);
            } else {
                if (StringUtil.isNotEmpty(pkgName)) {
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                    marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    marketIntent.setData(Uri.parse("market://details?id=" + pkgName));
                    startActivity(marketIntent);
                }
            }
        } catch (Exception e) {
            ErrorCollectorFacade.report(e.getMessage(), Log.getStackTraceString(e.getCause()), "checkout_no_activity", "");
        }
    }

    @Override
    public void startSubActivity(@NonNull final Intent intent) {
        // startActivityIfNeeded with a negative request code expects no result, and it starts an
        // activity only when this one is not itself the best match.
        startActivityIfNeeded(intent, -1);
    }

    @Override
    public void openUrl(@NonNull String url) {
        // Opens the generic web view screen with CLEAR_TOP and a login title, then finishes.
        WebViewActivityMVP.intentBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setUrl(url)
                .setTitle(getResources().getString(R.string.mycoupang_login_text02))
                .start(this);
        finish();
    }

    @Override
    public void callBack(@NonNull String message) {
        // Stores the target URL for loadPostUrl. The first call builds the permission helper with
        // the dialog callbacks; later calls ask that helper to retry.
        this.pendingUrl = message;

        if (permissionHelper == null) {
            permissionHelper = createPermissions(this, this::requestPermission, this::requestCameraPermission);
        } else {
            permissionHelper.retryRequest();
        }
    }

    @Override
    public void setErrorText(@Nullable final String errorMsg) {
        // Sends FINISH_MAIN with the message, which may be null, then finishes.
        globalDispatcherLazy.get().sendEvent(this, "FINISH_MAIN", errorMsg);

        finish();
    }

    @Override
    public void setCouponText(@NonNull String message) {
        // Builds a tel: URI from the text; ACTION_VIEW on it opens the dialer rather than placing
        // a call.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("tel:" + message));
        startActivity(intent);
    }

    @Override
    public void setTitleBarVisible(boolean isVisible) {
        if (titleBar != null) {
            // Uses GONE rather than INVISIBLE, so the bar gives up its space.
            titleBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showWarning(@NonNull String message) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(message));
            startActivity(intent);
        } catch (Exception e) {
            CheckoutUtils.logErrorWithMessage(e, message);
        }
    }

    @Override
    public void setPaymentEnabled(final boolean enabled) {
        // Brings the main screen forward with SINGLE_TOP and the refresh flag, then broadcasts the
        // kill intent.
        MainRemoteIntentBuilder.create()
                .setRefresh(enabled)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .start(this);

        sendKillBroadcast();
    }

    @Override
    public void startActivitySafely(@NonNull Intent intent) {
        // BROWSABLE plus a cleared component means only activities that accept browsable links can
        // receive the intent. If none matches, startActivityNow opens the market page for the
        // intent's package, if it has one.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivityNow(intent);
        }
    }

    private void sendKillBroadcast() {
        // Broadcast with the action kill and a fixed MIME type; it reaches whichever receivers
        // match both.
        Intent killIntent = new Intent("kill");
        killIntent.setType("com.telvilia.mobile/killAll");
        sendBroadcast(killIntent);
    }

    private void handleLoyaltyEvent() {
        // Refresh reloads only when the title is not the default one, because onResume already
        // reloads in the default case; a resume therefore reloads at most once.
        // Close-without-sign-up finishes, and other events do nothing.
        if (getPresenter() != null && CommonABTest.isLoyaltyEventEnabled()) {
            LoyaltyWebEventType event = getPresenter().getLoyaltyEventType();
            if (LoyaltyWebEventType.LOYALTY_REFRESH.equals(event) && !getPresenter().isDefaultTitle()) {
                webView.reload();
            } else if (LoyaltyWebEventType.LOYALTY_CLOSE_WITHOUT_SIGN_UP.equals(event)) {
                finish();
            }
        }
    }

    private void setupWebView() {
        // New clients on each call, which resets PurchaseWebViewClient's load flags.
        webView.setWebViewClient(new PurchaseWebViewClient());
        webView.setWebChromeClient(new PurchaseWebChromeClient());
        webView.setVerticalScrollbarOverlay(true);

        // Each bridge object is exposed to page JavaScript under the given name. This activity is
        // passed to every bridge in this group except the web event bridge, which gets the static
        // delegate.
        webView.addJavascriptInterface(new WebAppInterface(this), "CoupangApp");
        webView.addJavascriptInterface(new WebAppTrackingInterface(this), "CoupangAppTracking");
        webView.addJavascriptInterface(new WebAppRecommendInterface(this), "CoupangRecommendStore");
        webView.addJavascriptInterface(new WebAppTravelOverseasHotelInterface(this), "TravelBooking");
        webView.addJavascriptInterface(new WebAppUtilInterface(this), "CoupangAppUtil");
        webView.addJavascriptInterface(new WebAppPayInterface(this), "CoupangPay");
        webView.addJavascriptInterface(new WebAppSyncTitleNameInterface(this), "CoupangSyncTitle");
        webView.addJavascriptInterface(new WebAppGnbControlInterface(this, this), "CoupangGnbControl");
        webView.addJavascriptInterface(new WebAppProgressBarControlInterface(this, this), "CoupangProgressBarControl");
        webView.addJavascriptInterface(new WebEventInterface(new WebEventInterfaceDelegateImpl()), "CoupangWebEvent");
        webView.addJavascriptInterface(new WebAppContactInterface(this), "CoupangContact");

        // The OCR bridge is kept in ocrInterface so onActivityResult can hand results back to the
        // page.
        ocrInterface = rocketpayWrapperLazy.get().createOcrInterface(this, webView);

        webView.addJavascriptInterface(ocrInterface, "rocketPayOcr");
        WebRocketpayFingerprintInterface fingerprintInterface = rocketpayWrapperLazy.get().createFingerprintInterface(this, webView);
        webView.addJavascriptInterface(fingerprintInterface, "RocketpayFingerprint");
        disposables.b(lifecycleSubject.p0(fingerprintInterface.getLifecycleConsumer()));

        // Settings are applied after the bridges; JavaScript must be enabled for any of them to
        // work.
        configureWebSettings();

        // On Oreo or later, when the experiment is on, the web view and all its children are
        // excluded from autofill.
        if (CommonABTest.isAutofillExcludeEnabled() && VersionUtils.isAtLeastOreo()) {
            webView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebSettings() {
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
        // Automatic windows together with setSupportMultipleWindows make page window-open calls
        // reach onCreateWindow.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        // Overview mode with a wide viewport fits the page width to the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setSupportMultipleWindows(true);
        settings.setUseWideViewPort(true);
        // The WebView stores neither passwords nor form data.
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private CoupangWebView createPopupWebView(Context context) {
        // The popup gets only the fingerprint bridge and the basic JavaScript and viewport
        // settings, not the full bridge set or the cache settings of the main view.
        final CoupangWebView popupWV = new CoupangWebView(context);

        WebRocketpayFingerprintInterface fingerprintInterface = rocketpayWrapperLazy.get().createFingerprintInterface(this, popupWV);
        popupWV.addJavascriptInterface(fingerprintInterface, "RocketpayFingerprint");
        disposables.b(lifecycleSubject.p0(fingerprintInterface.getLifecycleConsumer()));

        popupWV.getSettings().setJavaScriptEnabled(true);
        popupWV.getSettings().setLoadWithOverviewMode(true);
        popupWV.getSettings().setUseWideViewPort(true);
        popupWV.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Minimal client: it signals page loads, sends URLs to the presenter's popup handler, and
        // reports SSL errors like the main client.
        popupWV.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (view != null) {
                    webViewBehaviorLazy.get().onPageLoaded(view.getContext());
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, @NonNull String url) {
                // The presenter receives the main web view field, not the popup view, together
                // with the popup's URL. A true result consumes the navigation.
                if (getPresenter().handlePopupUrl(webView, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // As in the main client, the platform default cancels the load.
                super.onReceivedSslError(view, handler, error);
                Toast.makeText(CheckoutPaymentActivity.this, R.string.err_ssl, Toast.LENGTH_SHORT).show();
                getPresenter().onSslError(error);
            }
        });

        // A new chrome client, so a window request from inside the popup reaches onCreateWindow,
        // which refuses while this popup exists.
        popupWV.setWebChromeClient(new PurchaseWebChromeClient());
        if (CommonABTest.isAutofillExcludeEnabled() && VersionUtils.isAtLeastOreo()) {
            popupWV.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        popupWV.requestFocus();
        return popupWV;
    }

    @Override
    public void hideLoading() {
        try {
            // Removes and destroys the popup before clearing the reference, then shows and focuses
            // the main view. Exceptions are logged and swallowed.
            if (this.childWebView != null) {
                webViewLayout.removeView(this.childWebView);
                this.childWebView.destroy();
                this.childWebView = null;
            }
            if (this.webView != null) {
                this.webView.setVisibility(View.VISIBLE);
                this.webView.requestFocus();
            }

        } catch (Exception e) {
            CheckoutUtils.logException(e);
            L.d("URL", "destroyChildWebView " + e.getMessage());
        }
    }

    /**
     * Keeps the dialog in permissionDialog and shows it; reached through requestCameraPermission.
     */
    private Unit showCameraPermissionDialog() {
        permissionDialog = RuntimePermissionDialog.createCameraPermissionDialog(CheckoutPaymentActivity.this, permissionHelper);
        permissionDialog.show();
        return null;
    }

    /**
     * Keeps the dialog in permissionDialog and shows it; reached through requestPermission.
     */
    private Unit showPermissionDialog() {
        permissionDialog = RuntimePermissionDialog.createPermissionDialog(CheckoutPaymentActivity.this, permissionHelper);
        permissionDialog.show();
        return null;
    }

    private AlertDialog createRegisteredDialog(@Nullable String userId) {
        // Built with this activity and the presenter, for the given user id.
        return new RegisteredDialog(this, getPresenter()).createDialog(userId);
    }

    @Override
    protected int getLayoutResId() {
        return com.telvilia.mobile.domain.checkout.R.layout.activity_checkout_pay_webview;
    }

    @Override
    @NonNull
    public CheckoutPaymentPresenter createPresenter() {
        // Gathers the purchase intent DTO and the module-provided collaborators. The cart model
        // provider's error handler is shared by the remote log interactor and the checkout
        // interactor.
        PurchaseIntentDTO intentDTO = PaymentIntentUtil.fromIntent(getIntent());
        ReferrerStore referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
        DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);
        RocketpayWrapper rocketpayWrapper = ModuleManager.get(RocketpayModule.ROCKETPAY_WRAPPER);
        CoupangNetwork network = ModuleManager.get(CommonModule.NETWORK);
        CartModelProvider cartModelProvider = ModuleManager.get(CartModule.CART_MODEL_PROVIDER);
        CartErrorHandler errorHandler = cartModelProvider.getErrorHandler();
        return new CheckoutPaymentPresenter(intentDTO, ModuleManager.get(CommonModule.RESOURCE_WRAPPER),
                new PaymentSharedDataStore(referrerStore, deviceUser), new CoupangUrlManagerDataStore(network),
                new RocketPayDataStore(this, rocketpayWrapper),
                new PurchaseRemoteLogInteractor(this, referrerStore, errorHandler, rocketpayWrapper),
                cartModelProvider.getCartModel(), new CheckoutInteractorImpl(network, errorHandler), rocketpayWrapper);
    }

    @Override
    public RuntimePermissions2 createPermissions(Activity activity, Function0<Unit> onSuccess, Function0<Unit> onCameraPermissionAllowed) {
        // Delegates to the contact helper, passing this activity as the contact interface.
        return RequestContactHelper.createPermissions(this, activity, onSuccess, onCameraPermissionAllowed);
    }

    @Override
    public String buildContactJson(String parentModule, String title) {
        return RequestContactHelper.buildContactJson(this, parentModule, title);
    }

    @Override
    public void updateContact(WebView webView, String accessUrl, String contactMsg) {
        RequestContactHelper.updateContact(this, webView, accessUrl, contactMsg);
    }

    @Override
    public String parseContact(Context context, Intent intent) {
        return RequestContactHelper.parseContact(this, context, intent);
    }

    @Override
    protected void initViews() {
        // Binds the views after the base setup. titleBar is not bound here; only setTitleBarStyle
        // and showSmsCode assign it.
        super.initViews();

        webViewLayout = findViewById(com.telvilia.mobile.domain.checkout.R.id.webViewLayout);
        webView = findViewById(com.telvilia.mobile.domain.checkout.R.id.webView);
        progressBar = findViewById(com.telvilia.mobile.domain.checkout.R.id.progressBar1);
    }

    /**
     * Left empty because the title bar is built by setTitleBarStyle and showSmsCode.
     */
    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loyalty web events are registered only when the presenter exists and the experiment is
        // on; onDestroy clears them under the same test.
        if (getPresenter() != null && CommonABTest.isLoyaltyEventEnabled()) {
            getPresenter().registerLoyaltyEvents();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        // The reload runs before super.onResume and before the loyalty check, and
        // handleLoyaltyEvent skips a second reload in the default-title case.
        if (getPresenter().isDefaultTitle()) {
            webView.reload();
        }
        handleLoyaltyEvent();
        getPresenter().onViewResumed();
        super.onResume();
        // Cookie syncing runs only while resumed; onPause stops it.
        CookieSyncManager.getInstance().startSync();
    }

    @Override
    protected void onPause() {
        // ON_PAUSE is emitted after the presenter has been paused.
        super.onPause();
        getPresenter().onViewPaused();
        lifecycleSubject.onNext(Lifecycle.Event.ON_PAUSE);
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Teardown happens before super.onDestroy, and the subject is completed so no later event
        // is emitted.
        if (getPresenter() != null && CommonABTest.isLoyaltyEventEnabled()) {
            getPresenter().clearWebEvents();
        }
        disposables.d();
        lifecycleSubject.onComplete();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Priority order: an open popup is closed first. Without a close button, a stored
        // backClickListener handles the press and gets a null view. Otherwise the presenter
        // decides from the web history, or, without a current URL, the exit path returns a
        // cancelled result.
        if (hasChildWebView()) {
            hideLoading();
        } else {
            if (titleBar.getAvailableButtonClose() == null) {
                if (backClickListener != null) {
                    backClickListener.onClick(null);
                    return;
                }
            }

            if (getPresenter().hasCurrentUrl()) {
                String backUrl = null;
                // backUrl is the entry just before the current one, or null at the first entry.
                // Example: history of cart then pay at index 1 gives backUrl cart and
                // hasBackHistory true.
                boolean hasBackHistory = webView.canGoBack();
                final WebBackForwardList webBackForwardList = webView.copyBackForwardList();
                if (webBackForwardList != null && webBackForwardList.getCurrentIndex() > 0) {
                    final WebHistoryItem item = webBackForwardList.getItemAtIndex(webBackForwardList.getCurrentIndex() - 1);
                    backUrl = item.getUrl(); // 이전 히스토리의 URL
                }
                getPresenter().handlePageLoaded(hasBackHistory, backUrl);
            } else {
                showExitConfirm();
            }
        }
    }

    private boolean hasChildWebView() {
        return childWebView != null;
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // setIntent runs first, so getIntent below returns the new intent.
        setIntent(intent);
        // A null intent, a non-VIEW action or a valid VIEW intent updates the presenter's purchase
        // data. Only a VIEW intent that fails validation reaches the result branch.
        if (intent == null || !Intent.ACTION_VIEW.equals(intent.getAction()) || isValidIntent(intent)) {
            final PurchaseIntentDTO intentDTO = PaymentIntentUtil.fromNewIntent(getIntent());
            getPresenter().updateIntent(intentDTO);

        } else {
            final Uri uri = intent.getData();
            // Only URIs with the purchase-process scheme prefix are handled. The result parameter
            // picks the page script: success runs doPostProcess, cancel runs doCancelProcess, and
            // any other or missing value runs doNoteProcess.
            if (uri != null && String.valueOf(uri).startsWith("coupang://purchaseProcess")) {
                final String result = uri.getQueryParameter("result");
                if ("success".equals(result)) {
                    setCardNumber("javascript:doPostProcess();");
                } else if ("cancel".equals(result)) {
                    setCardNumber("javascript:doCancelProcess();");
                } else {
                    setCardNumber("javascript:doNoteProcess();");
                }
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 4 with the first permission granted is forwarded. Denials and other
        // codes are dropped, and the base implementation is not called.
        if (requestCode == 4 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Passed to createPermissions as onSuccess; shows the permission dialog.
     */
    public Unit requestPermission() {
        showPermissionDialog();
        return null;
    }

    /**
     * Passed to createPermissions as onCameraPermissionAllowed; shows the camera permission
     * dialog.
     */
    public Unit requestCameraPermission() {
        showCameraPermissionDialog();
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 4001 with RESULT_OK sets the presenter's secure flag.
        if (requestCode == 4001 && resultCode == Activity.RESULT_OK) {
            getPresenter().setSecureFlag(true);

        } else if (requestCode == 102 && ocrInterface != null) {
            // authorized only when both camera and write-storage permissions are held, denied
            // otherwise. The value is sent only in the branch without usable result data.
            String permission = "denied";
            if (PermissionUtil.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permission = "authorized";
            }

            // 1: OCR 결과가 정상적으로 전달된 경우
            if (resultCode == 1 && data != null) {
                // The second argument is true when the first card-number part is non-empty. The
                // other fields pass through as received and may be null.
                String card_auth = data.getStringExtra("param_auth");
                String card_num_1 = data.getStringExtra("param_card_num_1");
                String card_num_2 = data.getStringExtra("param_card_num_2");
                String card_num_3 = data.getStringExtra("param_card_num_3");
                String card_num_4 = data.getStringExtra("param_card_num_4");
                String card_exp_date = data.getStringExtra("param_exp_date");
                String card_clicked_other_pay = data.getStringExtra("param_clicked_other_pay");

                ocrInterface.sendOcrResult(card_auth, !TextUtils.isEmpty(card_num_1), card_num_1, card_num_2, card_num_3, card_num_4, card_exp_date, card_clicked_other_pay);
            } else {
                // No usable result: the permission state goes in the first slot, followed by
                // false, nulls for the card fields and an empty string last.
                ocrInterface.sendOcrResult(permission, false, null, null, null, null, null, "");
            }
        } else if (requestCode == 103) {
            // Request 103 needs RESULT_OK and non-null data before the contact parsing chain runs.
            if (resultCode == Activity.RESULT_OK && null != data) {
                this.handlePurchaseResultIntent(data);
            }
        }

        // A separate if, not part of the chain above, so the share picker event is posted for any
        // result code, with data that may be null.
        if (requestCode == 64975) {
            ModuleManager.get(CommonUiModule.SHARER_PICKER_EVENT_MANAGER).post(new PickerResultEvent(resultCode, data));
        }
    }

}
