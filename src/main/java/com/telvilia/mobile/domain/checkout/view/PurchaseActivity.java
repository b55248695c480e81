/*
 * Runs the checkout pages in a WebView and acts as the view for PurchaseActivityPresenter: the
 * presenter decides how URLs, back presses and results are handled, and the activity does the
 * dialogs, intents and title-bar work it asks for. Page loads go through PurchaseWebViewClient,
 * which checks the security interceptor first and then the presenter. PurchaseWebChromeClient
 * turns JavaScript alerts and confirms into popups, and opens script windows as a child web view
 * laid over the main one. The childWebView field is state shared by the chrome client, hideLoading
 * and onBackPressed, and at most one child exists at a time. Results from other activities arrive
 * in onActivityResult and are passed back to the page or to the OCR bridge.
 */
package com.telvilia.mobile.domain.checkout.view;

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
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Browser;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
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
import com.telvilia.mobile.domain.checkout.presenter.PurchaseActivityPresenter;
import com.telvilia.mobile.domain.checkout.util.PaymentIntentUtil;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;
import com.telvilia.mobile.domain.member.common.module.LoginActivityBehavior;
import com.telvilia.mobile.domain.member.common.module.MemberModule;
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
import com.telvilia.mobile.domain.webview.common.webviewjs.RequestContactInterface;
import com.telvilia.mobile.domain.webview.common.webviewjs.RequestContactInterfaceDefaults;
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

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The same object serves as the MVP view, as the delegate of the pay, title, GNB, progress-bar and
 * contact JavaScript bridges, and as the RequestContactInterface. Its presenter is built once in
 * createPresenter from the launching intent.
 */
public final class PurchaseActivity extends CommonActivity<PurchaseActivityMvpView, PurchaseActivityPresenter>
        implements PurchaseActivityMarker, PurchaseActivityMvpView, WebAppPayInterface.WebAppPayInterfaceDelegate, WebViewTitleInterface,
        WebViewGnbInterface, WebViewProgressBarInterface, RequestContactInterface {

    /**
     * Used as the tag when startActivityWithIntent logs a failure to open the store page.
     */
    private static final String logTag = PurchaseActivity.class.getSimpleName();

    protected Handler handler = new Handler();

    /**
     * Passes each event that page script sends through the CoupangWebEvent bridge to the
     * process-wide WebEventManager. It is static, so it holds no reference to the activity.
     */
    private static class WebEventInterfaceDelegateImpl implements WebEventInterface.WebEventInterfaceDelegate {
        @Override
        public void onWebEvent(WebEvent webEvent) {
            WebEventManager.getInstance().dispatch(webEvent);
        }
    }

    /**
     * The main web view and every child web view each get their own instance. Each instance tracks
     * the JavaScript dialog it showed, so that cancelDialog can close it.
     */
    public class PurchaseWebChromeClient extends WebChromeClient implements IWebViewDialogCancelable {

        /**
         * Holds only the popup shown most recently for an alert or confirm. A later dialog
         * replaces the reference, so cancelDialog reaches only that one.
         */
        private Dialog mJsDialog;

        @Override
        public void cancelDialog() {
            // Clearing the field after cancel means a second call does nothing, instead of
            // cancelling a dialog that is already gone.
            if (mJsDialog != null) {
                mJsDialog.cancel();
                mJsDialog = null;
            }
        }

        @Override
        public void onCloseWindow(WebView view) {
            // hideLoading removes and destroys the child web view and shows the main one again, so
            // a window that page script closes goes back to the checkout page.
            hideLoading();
            super.onCloseWindow(view);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Returning false tells the WebView that no window was created. A second window.open
            // is refused while a child is already shown, which keeps the single childWebView field
            // valid.
            if (childWebView != null) {
                return false;
            }
            // The child fills webViewLayout above the main web view. The main view is set to GONE
            // until hideLoading makes it VISIBLE again.
            childWebView = createChildWebView(view.getContext());
            webViewLayout.addView(childWebView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            webView.setVisibility(View.GONE);

            // another WebView
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(childWebView);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final android.webkit.JsResult result) {
            // The alert is logged before the finishing check, so it is recorded even when no
            // dialog can be shown.
            getPresenter().logPurchaseEvent(url, message);

            // A popup on a finishing activity, or one that throws BadTokenException, cannot be
            // shown. On those paths result.cancel() is called at once so the page's alert call
            // returns instead of waiting for a dialog that never appears.
            if (!PurchaseActivity.this.isFinishing()) {
                try {
                    mJsDialog = Popup.with(PurchaseActivity.this)
                            .setMessage(message)
                            .setPositiveButton(DialogButtonInfo.of(getString(android.R.string.ok), (dialog1, which) -> result.confirm()))
                            .setOnCancelListener(dialogInterface -> result.cancel())
                            .setCancelable(false)
                            .create();
                    mJsDialog.show();
                } catch (WindowManager.BadTokenException e) {
                    L.error(getClass().getSimpleName(), e);
                    result.cancel();
                }
            } else {
                result.cancel();
            }

            // Returning true means the app handles the alert, so the WebView shows no dialog of
            // its own. Each path has either cancelled the result or left it to the popup's button
            // or cancel listener.
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final android.webkit.JsResult result) {
            // Unlike onJsAlert, there is no isFinishing check here. Only BadTokenException is
            // caught, and it cancels the result, which makes the page's confirm() return false.
            getPresenter().logPaymentEvent(url, message);

            try {
                mJsDialog = Popup.with(PurchaseActivity.this)
                        .setMessage(message)
                        .setPositiveButton(DialogButtonInfo.of(getString(android.R.string.ok), (dialog, which) -> result.confirm()))
                        .setNegativeButton(DialogButtonInfo.of(getString(android.R.string.cancel), (dialog, which) -> result.cancel()))
                        .setOnCancelListener(dialogInterface -> result.cancel())
                        .setCancelable(false)
                        .create();
                mJsDialog.show();
            } catch (WindowManager.BadTokenException e) {
                L.error(getClass().getSimpleName(), e);
                result.cancel();
            }

            return true;
        }

    }

    /**
     * The client for the main web view. Each request first goes past the security interceptor,
     * then the presenter decides how the URL is handled.
     */
    public class PurchaseWebViewClient extends WebViewClient {

        @NonNull
        private final SecureBrowsingInterceptor secureBrowsingInterceptor;

        public PurchaseWebViewClient() {
            super();

            // Each client instance gets its own interceptor from SecurityModule. On a rooted
            // device the listener shows a non-cancelable popup whose only button finishes the
            // activity, so the context it receives must be an Activity for the cast to work.
            // Failures while showing the popup are logged and swallowed.
            secureBrowsingInterceptor = ModuleManager.get(SecurityModule.SECURE_BROWSING_INTERCEPTOR_PROVIDER).newInstance();
            secureBrowsingInterceptor.setOnRootedDeviceListener(context -> {
                try {
                    Popup.with(context)
                            .setMessageRes(com.telvilia.mobile.domain.checkout.R.string.msg_rooted_device)
                            .setNegativeButton(DialogButtonInfo.of(context.getString(com.telvilia.mobile.domain.checkout.R.string.str_identify), (dialog, which) -> ((Activity) context).finish()))
                            .setCancelable(false)
                            .create()
                            .show();
                } catch (Exception e) {
                    L.error(getClass().getSimpleName(), e);
                }

            });
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            L.debug("URL", "PurchaseWebViewClient onPageFinished " + url);
            // In checkout-web mode the history is cleared after every finished page and the
            // refresh flag is reset. canGoBack then reports no earlier page, which onBackPressed
            // relies on.
            if (getPresenter().isCheckoutWebEnabled()) {
                getPresenter().setRefreshState(false);
                if (view != null) {
                    view.clearHistory();
                }
            }
            super.onPageFinished(view, url);
            // The title bar is updated from the finished URL after super, then the progress bar is
            // hidden and the shared web-view behaviour is notified with this activity.
            getPresenter().updateTitleBar(url);

            progressBar.setVisibility(View.GONE);
            webViewBehavior.get().onPageFinished(PurchaseActivity.this);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            L.debug("URL", "PurchaseWebViewClient onPageStarted " + url);
            // The presenter records each starting URL as the last refresh target. bringToFront
            // keeps the progress bar above the web view inside the FrameLayout.
            getPresenter().updateLastRefresh(url);

            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.bringToFront();
            // The view is made visible again because onReceivedError sets it INVISIBLE, so a
            // reload from the error popup brings the page back into view.
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            progressBar.setVisibility(View.GONE);

            // A failing URL with an external-app scheme is not treated as a network failure. The
            // presenter opens the store URL, and the early return also skips reportError.
            if (getPresenter().isExternalAppScheme(failingUrl)) {
                getPresenter().openMarketUrl(failingUrl);
                return;
            }

            // Only these network-type codes stop the load, hide the page and show the reload/close
            // popup; other codes just fall through to the report. For example, ERROR_TIMEOUT makes
            // the view INVISIBLE, and choosing reload calls view.reload(), whose onPageStarted
            // makes it VISIBLE again.
            switch (errorCode) {
                case WebViewClient.ERROR_UNKNOWN:
                case WebViewClient.ERROR_HOST_LOOKUP:
                case WebViewClient.ERROR_PROXY_AUTHENTICATION:
                case WebViewClient.ERROR_CONNECT:
                case WebViewClient.ERROR_IO:
                case WebViewClient.ERROR_TIMEOUT:
                case WebViewClient.ERROR_REDIRECT_LOOP:
                    view.stopLoading();
                    view.setVisibility(View.INVISIBLE);
                    try {
                        Popup.with(PurchaseActivity.this)
                                .setMessageRes(R.string.msg_data_request)
                                .setPositiveButton(DialogButtonInfo.of(getString(R.string.str_reload), (dialog, which) -> view.reload()))
                                .setNegativeButton(DialogButtonInfo.of(getString(R.string.str_close), (dialog, which) -> finish()))
                                .setCancelable(false)
                                .create()
                                .show();
                    } catch (WindowManager.BadTokenException e) {
                        L.error(getClass().getSimpleName(), e);
                    }
                    break;
            }

            // Every error except the external-scheme case is reported, including those that have
            // already shown the popup.
            getPresenter().reportError(errorCode, failingUrl, description);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // super keeps the platform default for SSL errors, which cancels the load. The toast
            // and the log call only inform the user and record the error.
            super.onReceivedSslError(view, handler, error);
            Toast.makeText(PurchaseActivity.this, R.string.err_ssl, Toast.LENGTH_SHORT).show();
            getPresenter().logSslError(error);
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(@NonNull WebView view, @NonNull WebResourceRequest request) {
            // A non-null response from the interceptor replaces the network load for that request.
            // Null falls back to super, which lets the WebView fetch the resource itself.
            WebResourceResponse webResourceResponse = secureBrowsingInterceptor.interceptRequest(view, request);
            if (webResourceResponse != null) {
                return webResourceResponse;
            }

            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(@NonNull WebView view, @NonNull WebResourceRequest request) {
            // Returning true blocks the navigation. Otherwise, on API levels that call this
            // overload, super delegates to the String overload below, so the presenter sees only
            // URLs the interceptor let through.
            if (secureBrowsingInterceptor.shouldBlock(view, request)) {
                return true;
            }

            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            L.debug("URL", "PurchaseWebViewClient shouldOverrideUrlLoading " + url);

            // The presenter returns one of three results. SUPER defers to the WebView default,
            // TRUE means the app took the URL and the WebView does not load it, and any other
            // value lets the WebView load it.
            final WebViewOverride webViewOverride = getPresenter().handleUrlOverride(url);

            if (webViewOverride == WebViewOverride.SUPER) {
                return super.shouldOverrideUrlLoading(view, url);
            } else {
                return webViewOverride == WebViewOverride.TRUE;
            }
        }
    }

    /**
     * The client for the child windows is lighter. It has no security interceptor and no progress
     * bar, and it routes URLs through presenter.handleWebViewUrl.
     */
    private WebViewClient createChildWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (view != null) {
                    // The web-view behaviour is notified with the child's context, not with the
                    // activity as the main client does.
                    webViewBehavior.get().onPageFinished(view.getContext());
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                Toast.makeText(PurchaseActivity.this, R.string.err_ssl, Toast.LENGTH_SHORT).show();
                getPresenter().logSslError(error);
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.debug("URL", "PurchaseWebViewClient child window shouldOverrideUrlLoading " + url);
                // The presenter receives the main webView field, not the child view, so anything
                // it loads or runs goes to the main page. Only when it returns false does the
                // child follow the WebView default.
                if (getPresenter().handleWebViewUrl(webView, url)) {
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }
        };

    }

    /**
     * Holds the main web view and, while a script window is open, the child web view stacked above
     * it.
     */
    private FrameLayout webViewLayout;

    /**
     * Non-null only while a script window is shown. hideLoading destroys it and sets it back to
     * null, and clearCart clears it as well.
     */
    private CoupangWebView childWebView;
    /**
     * clearCart sets this to null, which is why showNotice, logEventWithParams and refreshOrder
     * check for null first.
     */
    private CoupangWebView webView;

    private ProgressBar progressBar;

    /**
     * Set in setupWebView. onActivityResult checks it for null before passing scan results to it.
     */
    private WebRocketpayOcrInterface rocketpayOcrInterface;

    /**
     * Created on the first callBack. Later calls reuse it through request(), and the permission
     * dialogs are built around it.
     */
    private RuntimePermissions2 runtimePermissions;
    private Dialog permissionDialog;
    /**
     * The fingerprint bridges of both the main and the child web views are subscribed to this
     * subject. onDestroy completes it.
     */
    private PublishSubject<Lifecycle.Event> lifecycleSubject = PublishSubject.create();
    /**
     * Set by callBack. When the contact pick returns, it is passed as the second argument to
     * updateContact.
     */
    private String pendingUrl;
    private BaseTitleBar titleBar;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Shared by navigateTo, openPopup, reloadPage and onBackPressed. When the title bar has no
     * close button, onBackPressed calls this listener in place of its own back handling.
     */
    private View.OnClickListener closeClickListener = null;

    private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
    private final ModuleLazy<GlobalDispatcher> globalDispatcher = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);
    private final ModuleLazy<RocketpayWrapper> rocketpayWrapper = new ModuleLazy<>(RocketpayModule.ROCKETPAY_WRAPPER);
    private final ModuleLazy<LoginActivityBehavior> loginActivityBehavior = new ModuleLazy<>(MemberModule.LOGIN_ACTIVITY_BEHAVIOR);
    private final ModuleLazy<WebViewBehavior> webViewBehavior = new ModuleLazy<>(WebViewModule.WEB_VIEW_BEHAVIOR);

    /**
     * Sends an implicit broadcast with both an action and a MIME type, so only receivers whose
     * filter matches both receive it.
     */
    private void broadcastKillAll() {
        Intent intent = new Intent("kill");
        intent.setType("com.telvilia.mobile/killAll");
        sendBroadcast(intent);
    }

    /**
     * userId may be null when the deep link has no userId query parameter. The dialog receives the
     * presenter to act on the user's choice.
     */
    private AlertDialog createRegisteredDialog(@Nullable final String userId) {
        RegisteredDialog dialog = new RegisteredDialog(this, getPresenter());
        return dialog.createDialog(userId);
    }

    private boolean hasChildWebView() {
        return childWebView != null;
    }

    /**
     * onNewIntent uses a false result from the common intent validator to take its deep-link
     * branch.
     */
    private boolean isValidIntent(@NonNull Intent intent) {
        return ModuleManager.get(CommonModule.INTENT_VALIDATOR).isValid(intent);
    }

    /**
     * Reads a contact from a picker result and, on a non-empty result, hands it to the page
     * through updateContact together with pendingUrl. Otherwise onUploadError shows a failure
     * toast.
     */
    public void loadDataFromIntent(@NonNull final Intent data) {
        Disposable disposable = Single.<String>create(singleEmitter -> emitIntentData(data, singleEmitter))
                .v(Schedulers.b())
                .o(AndroidSchedulers.mainThread())
                .subscribe(this::loadPostUrl, this::onUploadError);

        // Kept with the other subscriptions in disposables, on which onDestroy calls d().
        disposables.b(disposable);
    }

    private void loadPostUrl(String url) throws Exception {
        updateContact(webView, pendingUrl, url);
    }

    /**
     * A non-empty URL goes to onSuccess and so reaches loadPostUrl. A null or empty result takes
     * the other branch with a bare Exception, which leads to onUploadError and not to loading an
     * empty string.
     */
    private void emitIntentData(Intent data, SingleEmitter<String> singleEmitter) throws Exception {
        String url = parseContact(this, data);
        if (StringUtil.isNotEmpty(url)) {
            singleEmitter.onSuccess(url);
        } else {
            singleEmitter.a(new Exception());
        }
    }

    /**
     * Runs on every onResume. onResume already reloads when the title is the default, so the
     * refresh event reloads only when it is not. The page is therefore reloaded at most once per
     * resume: default title plus LOYALTY_REFRESH gives one reload, from onResume.
     */
    private void handleLoyaltyEvent() {
        if ((getPresenter() != null) && (CommonABTest.isLoyaltyWebEventEnabled())) {
            LoyaltyWebEventType loyaltyEvent = getPresenter().findLoyaltyEvent();
            if (LoyaltyWebEventType.LOYALTY_REFRESH.equals(loyaltyEvent) && !getPresenter().isDefaultTitle()) {
                webView.reload();
            } else if (LoyaltyWebEventType.LOYALTY_CLOSE_WITHOUT_SIGN_UP.equals(loyaltyEvent)) {
                finish();
            }
        }
    }

    /**
     * Used by showToast. Whatever button was pressed, it runs the same back logic as the hardware
     * back key.
     */
    private void onBackConfirmed(DialogInterface dialogInterface, int buttonId) {
        onBackPressed();
    }

    /**
     * JavaScript, automatic window opening and multiple-window support are what make the chrome
     * client's onCreateWindow fire. Passwords and form data are not stored.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void applyWebSettings() {
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportMultipleWindows(true);
        settings.setUseWideViewPort(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /**
     * The child gets only the fingerprint bridge, not the other bridges set on the main view, and
     * its bridge is also subscribed to lifecycleSubject. It uses the same chrome client class, so
     * a further window request from inside the child returns false while this child exists.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private CoupangWebView createChildWebView(Context context) {
        CoupangWebView childWebView = new CoupangWebView(context);
        WebRocketpayFingerprintInterface fingerprintInterface = rocketpayWrapper.get().createFingerprintInterface(this, childWebView);
        childWebView.addJavascriptInterface(fingerprintInterface, "RocketpayFingerprint");
        disposables.b(lifecycleSubject.p0(fingerprintInterface.getLifecycleConsumer()));

        childWebView.getSettings().setJavaScriptEnabled(true);
        childWebView.getSettings().setLoadWithOverviewMode(true);
        childWebView.getSettings().setUseWideViewPort(true);
        childWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        childWebView.setWebViewClient(createChildWebViewClient());
        childWebView.setWebChromeClient(new PurchaseWebChromeClient());

        // setImportantForAutofill exists only from API 26, so exclusion needs both the flag and an
        // Oreo or newer device.
        if (CommonABTest.isAutofillExcluded() && VersionUtils.isOreoOrAbove()) {
            childWebView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

        childWebView.requestFocus();
        return childWebView;
    }

    /**
     * Called from dismissDialog. Each call sets new clients, adds new bridge instances under the
     * same names and adds another fingerprint subscription to lifecycleSubject.
     */
    private void setupWebView() {

        webView.setWebViewClient(new PurchaseWebViewClient());
        webView.setWebChromeClient(new PurchaseWebChromeClient());
        webView.setVerticalScrollbarOverlay(true);

        // These names become JavaScript globals in the page, and page script calls them by name.
        // Renaming one breaks the calls that use it.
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

        // Kept in a field because onActivityResult sends card-scan results back through this
        // bridge.
        rocketpayOcrInterface = rocketpayWrapper.get().createOcrInterface(this, webView);
        webView.addJavascriptInterface(rocketpayOcrInterface, "rocketPayOcr");
        WebRocketpayFingerprintInterface fingerprintInterface = rocketpayWrapper.get().createFingerprintInterface(this, webView);
        webView.addJavascriptInterface(fingerprintInterface, "RocketpayFingerprint");
        disposables.b(lifecycleSubject.p0(fingerprintInterface.getLifecycleConsumer()));

        // Settings are applied after the bridges and clients are set, so the first page loaded
        // after setup already has JavaScript enabled.
        applyWebSettings();
        if (CommonABTest.isAutofillExcluded() && VersionUtils.isOreoOrAbove()) {
            webView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }

    /**
     * Only the positive button resets the web view and finishes. The exit click is tracked after
     * finish(), which still returns normally.
     */
    private void onCancelPaymentConfirmed(DialogInterface dialogInterface, int buttonId) {
        if (buttonId == DialogInterface.BUTTON_POSITIVE) {
            webView.resetState();
            this.finish();
            getPresenter().trackExitClick();
        }
    }

    /**
     * Finishes for any button, since both arguments are ignored.
     */
    private void onFinishConfirmed(final DialogInterface dialogInterface, final int buttonId) {
        finish();
    }

    /**
     * Tears down the child window rather than a loading indicator: it detaches and destroys the
     * child, clears the field, then shows and focuses the main view. Any exception is logged and
     * not rethrown.
     */
    @Override
    public void hideLoading() {
        try {
            if (childWebView != null) {
                webViewLayout.removeView(childWebView);
                childWebView.destroy();
                childWebView = null;
            }

            if (webView != null) {
                webView.setVisibility(View.VISIBLE);
                webView.requestFocus();
            }
        } catch (Exception e) {
            L.error("URL", "destroyChildWebView " + e.getMessage());
        }
    }

    /**
     * Only points the title bar's close callback at onBackPressed.
     */
    @Override
    public void showEmptyView() {
        titleBar.setCloseCallback(this::onBackPressed);
    }

    /**
     * Shows a payment-cancel dialog with only a confirm button. The click and the URL go to
     * onCartPopupClicked.
     */
    @Override
    public void openUrl(String url) {
        final DialogInterface.OnClickListener listener = (dialog, which) ->
                onCartPopupClicked(url, dialog, which);
        CommonDialog.showResourceDialog(this, -1, R.string.msg_payment_cancel,
                R.string.str_identify, -1, listener);
    }

    /**
     * Only the positive button acts. "direct".contains(url) is true when url is a substring of
     * that word, such as "direct" or "dir"; then the page state is reset and the activity
     * finishes. Any other non-null URL opens the cart web page, and openWebPage is also told to
     * finish this activity.
     */
    private void onCartPopupClicked(String url, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (url != null && "direct".contains(url)) {
                webView.resetState();
                finish();
            } else {
                openWebPage("CART_WEB_VIEW", "/m/cartView.pang",
                        getResources().getString(R.string.title_text_26), url, true);
            }
        }
    }

    /**
     * Opens PurchaseDoneActivity with the callback URL and subtitle as extras, clearing activities
     * above it, then finishes this one.
     */
    @Override
    public void showLinkDialog(String callbackUrl, String title) {
        Intent intent = new Intent(this, PurchaseDoneActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("callback_url", callbackUrl);
        intent.putExtra("sub_title", title);
        startActivity(intent);
        finish();
    }

    /**
     * The child window is removed first, so the reload happens on the visible main page.
     */
    @Override
    public void refreshOrder() {
        hideLoading();
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * The URL is built from a PurchaseUrlParamsBuilder based on the WebAuthUrlParamsBuilder URL,
     * with accessUrl appended. The presenter then chooses the final accessUrl from the access type
     * and that builder. The login-behaviour activity is started with these extras, and the
     * post-params extra is added only when non-empty.
     */
    @Override
    public void openPaymentResult(String accessType, String accessUrl, String webViewTitle, String type, @Nullable String checkoutPostParams, boolean finish) {
        Intent intent = new Intent(this, loginActivityBehavior.get().getActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        UrlParamsBuilderProvider provider = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_PROVIDER);
        PurchaseUrlParamsBuilder builder = provider.createWithBase(PurchaseUrlParamsBuilder.class,
                provider.create(WebAuthUrlParamsBuilder.class).buildUrl());
        StringBuilder sb = builder.buildUrl().append(accessUrl);

        accessUrl = getPresenter().decodeReturnUrl(accessType, accessUrl, sb);

        intent.putExtra("access_type", accessType);
        intent.putExtra("access_url", accessUrl);
        intent.putExtra("webview_title", webViewTitle);
        intent.putExtra("type", type);
        if (StringUtil.isNotEmpty(checkoutPostParams)) {
            intent.putExtra("checkout_post_params", checkoutPostParams);
        }

        startActivity(intent);
        if (finish) {
            finish();
        }
    }

    @Override
    public void setTitleBarVisible(boolean visible) {
        if (titleBar != null) {
            titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Loads the URL with the params map sent as extra HTTP headers. It does nothing once clearCart
     * has set webView to null.
     */
    @Override
    public void logEventWithParams(String url, @NonNull Map<String, String> params) {
        if (webView != null) {
            webView.loadUrl(url, params);
        }
    }

    /**
     * Starts the main screen with the given flag as single-top, then sends the kill-all broadcast.
     */
    @Override
    public void setProgressVisible(boolean visible) {
        MainRemoteIntentBuilder.create()
                .withFlag(visible)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .start(this);

        broadcastKillAll();
    }

    /**
     * View.post lets a JavaScript bridge call this from a non-UI thread; the title is set later on
     * the UI thread.
     */
    @Override
    public void setTitleAsync(final String title) {
        titleBar.post(() -> setTitleText(title));
    }

    private void setTitleText(String title) {
        titleBar.setTitle(title, null);
    }

    @Override
    public void showPurchaseComplete() {
        webView.resetState();
    }

    /**
     * Each call builds a new title bar and replaces the field, so listeners attached to the old
     * bar's close button stay on the old bar. The parent screen is set only when the checkout
     * title flag is on.
     */
    @Override
    public void setTitleBarStyle(@NonNull TitleBarStyle titleBarStyle, @IdRes int parentScreenId) {
        titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).build(this, titleBarStyle);
        if (CheckoutABTest.isCheckoutWebviewTitleEnabled()) {
            titleBar.setParentScreenId(parentScreenId, 0);
        }
        NewGnbUtils.apply(titleBar);
    }

    /**
     * No result is requested. A plain VIEW intent is rebuilt from the data string alone, so
     * extras, flags and component are dropped. The intent must carry data, because Uri.parse
     * throws on null.
     */
    @Override
    public void startIntentForResult(@NonNull Intent intent) {
        Uri uri = Uri.parse(intent.getDataString());
        Intent tempIntent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(tempIntent);
    }

    /**
     * Shows the message in a dialog with a single confirm button; pressing it runs the back logic
     * through onBackConfirmed.
     */
    @Override
    public void showToast(String message) {
        final DialogInterface.OnClickListener listener = (dialog, which) ->
                onBackConfirmed(dialog, which);
        CommonDialog.showDialog(PurchaseActivity.this, null, message,
                R.string.str_identify, -1, listener);
    }

    /**
     * If the layout has no progress-message container, nothing happens. Otherwise the update is
     * posted to the container's queue with the views found now.
     */
    @Override
    public void showProgressMessage(final String title, final String message, final boolean visible) {
        ViewGroup progressLayout = (ViewGroup) findViewById(com.telvilia.mobile.domain.checkout.R.id.progressbar_msg_layout);
        if (progressLayout != null) {
            final TextView textTitle = (TextView) progressLayout.findViewById(com.telvilia.mobile.domain.checkout.R.id.tv_pb_title_msg);
            final TextView textMsg = (TextView) progressLayout.findViewById(com.telvilia.mobile.domain.checkout.R.id.tv_pb_content_msg);
            progressLayout.post(() -> updateProgressMessage(visible, textTitle, title, textMsg, message, progressLayout));
        }
    }

    /**
     * When visible, the overlay is opaque white (0xFFFFFFFF) and clickable, so it covers the page
     * and takes touches meant for it. When hidden, it is fully transparent (0x0) and not
     * clickable, so touches pass to the web view.
     */
    private void updateProgressMessage(boolean visible, TextView textTitle, String title, TextView textMsg, String message, ViewGroup progressLayout) {
        if (visible) {
            textTitle.setText(StringUtil.toDisplayText(title));
            textMsg.setText(StringUtil.toDisplayText(message));
            textTitle.setVisibility(View.VISIBLE);
            textMsg.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            progressLayout.setClickable(true);
            progressLayout.setBackgroundColor(0xFFFFFFFF);
        } else {
            textTitle.setVisibility(View.GONE);
            textMsg.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            progressLayout.setClickable(false);
            progressLayout.setBackgroundColor(0x0);
        }
    }

    /**
     * The deep link's userId query parameter is passed on, null if absent. BadTokenException on
     * show is logged and the dialog is skipped.
     */
    @Override
    public void openScheme(@NonNull String deepLink) {
        Uri uri = Uri.parse(deepLink);
        String userId = uri.getQueryParameter("userId");

        AlertDialog dialog = createRegisteredDialog(userId);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            L.error(PurchaseActivity.class.getSimpleName(), e);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return com.telvilia.mobile.domain.checkout.R.layout.activity_webview_checkout;
    }

    /**
     * The BROWSABLE category and a null component make the system resolve the intent by filters,
     * not by an explicit target. If no activity matches, startActivityWithIntent opens the store
     * page for the intent's package, if it has one.
     */
    @Override
    public void startIntent(@NonNull Intent intent) {
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivityWithIntent(intent);
        }
    }

    /**
     * The message is used as the URL of a new web-view activity with a fixed title, and this
     * activity finishes.
     */
    @Override
    public void showErrorMessage(@NonNull String message) {
        WebViewActivityMVP.intentBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setUrl(message)
                .setTitle(getResources().getString(R.string.mycoupang_login_text02))
                .start(this);

        finish();
    }

    @Override
    public void openWebPage(String accessType, String accessUrl, String webViewTitle, String type, boolean finish) {
        // Same as openPaymentResult with no checkout post params.
        openPaymentResult(accessType, accessUrl, webViewTitle, type, null, finish);
    }

    /**
     * The title is handed to the scheme handler through showAlert, then the activity finishes and
     * the kill-all broadcast is sent.
     */
    @Override
    public void setScreenTitle(String title) {
        showAlert(title);
        finish();
        broadcastKillAll();
    }

    /**
     * The isFinishing guard prevents showing a dialog on an activity that is already closing. Any
     * button on the dialog then finishes it.
     */
    @Override
    public void finishWithResult() {
        if (isFinishing()) {
            return;
        }
        String checkoutInterruptMsg = getString(com.telvilia.mobile.domain.cart.common.R.string.cart_popup_default_error);
        CommonDialog.showDialog(this, null, checkoutInterruptMsg, R.string.str_identify, -1, (dialogInterface, i) -> {
            onFinishConfirmed(dialogInterface, i);
        });
    }

    /**
     * Browser.EXTRA_APPLICATION_ID set to this package asks a browser to reuse one window for
     * links from this app, instead of opening a new one each time.
     */
    @Override
    public void showMessage(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());
        this.startActivity(intent);
    }

    /**
     * The listener is built only the first time and captures that call's parentScreen. After
     * navigateTo("A") and then navigateTo("B"), a close tap still tracks "A". If the bar has no
     * close button, nothing is attached and the listener may still be null.
     */
    @Override
    public void navigateTo(@NonNull final String parentScreen) {
        if (titleBar.getAvailableButtonClose() != null) {
            if (closeClickListener == null) {
                closeClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getPresenter().trackPurchaseClose(parentScreen);
                    }
                };
            }

            titleBar.getAvailableButtonClose().setOnClickListener(closeClickListener);
        }
    }

    /**
     * Same external-browser launch as showMessage and setSubtitle.
     */
    @Override
    public void openBrowser(@NonNull String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());
        this.startActivity(intent);
    }

    @Override
    public void showAlert(String message) {
        // The message is handled as a scheme or deep link, not shown as an alert.
        schemeHandler.get().handleScheme(this, message);
    }

    @Override
    public void setGnbVisible(boolean visible) {
        // titleBar may still be null here if no style has been applied; that case is left to
        // NewGnbUtils.
        NewGnbUtils.setGnbVisible(titleBar, null, visible);
    }

    @Override
    public void setBackButtonVisible(boolean visible) {
        // Both the title bar and its back button may be absent, and either case makes this a
        // no-op.
        if ((titleBar != null) && (titleBar.getButtonBack() != null)) {
            if (visible) {
                titleBar.getButtonBack().setVisibility(View.VISIBLE);
            } else {
                titleBar.getButtonBack().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the presenter from the launching intent. One CartErrorHandler is shared by the
     * remote-log interactor and the checkout interactor. The payment wrapper is fetched from
     * ModuleManager here, apart from the lazy field used elsewhere.
     */
    @NonNull
    @Override
    public PurchaseActivityPresenter createPresenter() {
        PurchaseIntentDTO intentDTO = PaymentIntentUtil.fromIntent(getIntent());
        ReferrerStore referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
        DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);
        RocketpayWrapper rocketpayWrapper = ModuleManager.get(RocketpayModule.ROCKETPAY_WRAPPER);
        CoupangNetwork network = ModuleManager.get(CommonModule.NETWORK);
        CartModelProvider cartModelProvider = ModuleManager.get(CartModule.CART_MODEL_PROVIDER);
        CartErrorHandler cartErrorHandler = cartModelProvider.getErrorHandler();
        return new PurchaseActivityPresenter(intentDTO,
                ModuleManager.get(CommonModule.RESOURCE_WRAPPER),
                new PaymentSharedDataStore(referrerStore, deviceUser),
                new CoupangUrlManagerDataStore(network),
                new RocketPayDataStore(this, rocketpayWrapper),
                new PurchaseRemoteLogInteractor(this, referrerStore, cartErrorHandler, rocketpayWrapper),
                cartModelProvider.getCartModel(),
                new CheckoutInteractorImpl(network, cartErrorHandler),
                rocketpayWrapper);
    }

    @Override
    public void showWarning(@NonNull String message) {
        // Writes the message into the title bar's title, with no dialog or toast.
        titleBar.setTitle(message, null);
    }

    @Override
    public void showRetry() {
        // Hides the progress overlay through the same path, with empty texts.
        showProgressMessage("", "", false);
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        // The casts require these ids in the checkout layout to be a FrameLayout, the custom web
        // view and a ProgressBar.
        webViewLayout = (FrameLayout) findViewById(com.telvilia.mobile.domain.checkout.R.id.webViewLayout);
        webView = (CoupangWebView) findViewById(com.telvilia.mobile.domain.checkout.R.id.webView);
        progressBar = (ProgressBar) findViewById(com.telvilia.mobile.domain.checkout.R.id.progressBar1);
    }

    @Override
    protected void onAfterInitView() {

    }

    /**
     * Only URLs the payment wrapper does not recognise as its own are opened externally. Its own
     * URLs are ignored here.
     */
    @Override
    public void loadWebPage(WebView webView, String url) {
        if (!rocketpayWrapper.get().isRocketpayUrl(url)) {
            rocketpayWrapper.get().openExternalUri(this, webView, Uri.parse(url));
        }
    }

    @Override
    public void showSnackBar(String url) {
        // Unlike loadWebPage, this opens the URL externally without checking it, using the main
        // web view.
        rocketpayWrapper.get().openExternalUri(this, webView, Uri.parse(url));
    }

    @Override
    public void setCloseButtonVisible(boolean visible) {
        if ((titleBar != null) && (titleBar.getAvailableButtonClose() != null)) {
            if (visible) {
                titleBar.getAvailableButtonClose().setVisibility(View.VISIBLE);
            } else {
                titleBar.getAvailableButtonClose().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same external-browser launch as showMessage.
     */
    @Override
    public void setSubtitle(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());
        this.startActivity(intent);
    }

    @Override
    public void showConfirm(String title) {
        // Replaces the title bar with a fixed white back-title style, sets up GNB for the
        // activity, and labels the parent screen with the cart string.
        this.titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).build(this, TitleBarStyle.WHITE_GNB_BACK_TITLE);
        NewGnbUtils.setUp(this);
        NewGnbUtils.apply(this.titleBar);
        this.titleBar.setParentScreen(getResources().getString(com.telvilia.mobile.common.R.string.cart));
        this.titleBar.setTitle(title, null);
    }

    /**
     * Any failure, including no activity for the URI, is swallowed with no log or feedback.
     */
    @Override
    public void onRedirect(@NonNull String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    @Override
    public void showTip(@Nullable String tip) {
        // Sends FINISH_MAIN with the tip through the global dispatcher before finishing this
        // activity.
        globalDispatcher.get().sendAction(this, "FINISH_MAIN", tip);
        finish();
    }

    /**
     * All views are removed first so the web views are detached. about:blank is loaded through
     * showNotice while webView is still set, then memory is freed and both references are cleared.
     * The child is dereferenced here, not destroyed.
     */
    @Override
    public void clearCart() {
        if (webViewLayout != null) {
            webViewLayout.removeAllViews();
        }

        if (webView != null) {
            showNotice("about:blank");
            webView.freeMemory();
            webView = null;
            childWebView = null;
        }
    }

    @Override
    public boolean canHandleIntent(@NonNull Intent intent) {
        // With a negative request code nothing comes back in onActivityResult. The result is false
        // when this activity is itself the best match, so the caller handles the intent.
        return startActivityIfNeeded(intent, -1);
    }

    /**
     * The URL is stored for when the contact result returns. The first call only creates the
     * permissions object; later calls call request() on it.
     */
    @Override
    public void callBack(@NonNull String url) {
        this.pendingUrl = url;
        if (runtimePermissions == null) {
            runtimePermissions = createPermissions(this, this::onCameraPermissionDenied, this::onStoragePermissionDenied);
        } else {
            runtimePermissions.request();
        }
    }

    @Override
    public void dismissDialog() {
        // Sets up the bridges, clients and settings again before resetting the page state.
        setupWebView();
        webView.resetState();
    }

    @Override
    public void showStringResToast(@StringRes int titleId) {
        final DialogInterface.OnClickListener listener = (dialog, which) ->
                onCancelPaymentConfirmed(dialog, which);
        // Yes/no dialog; only the positive button runs the cancel-payment exit in
        // onCancelPaymentConfirmed.
        CommonDialog.showResourceDialog(this, -1, titleId, R.string.str_yes, R.string.str_no, listener);
    }

    @Override
    public boolean isIntentHandled(@NonNull Intent intent) {
        return schemeHandler.get().handleIntent(this, intent);
    }

    /**
     * The error itself is ignored; a fixed failure toast is shown.
     */
    private void onUploadError(Throwable error) throws Exception {
        ToastUtil.show(this, R.string.webview_review_video_upload_fail_notification_text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The chain tests each request code in turn. For 102, authType comes from the current
        // camera and storage permissions and is used only when the scanner did not return result
        // code 1 with data. On success, the has-card flag is whether the first card segment is
        // non-empty, so an empty param_card_num_1 sends false.
        if (requestCode == 4001 && RESULT_OK == resultCode) {
            getPresenter().setLoadingState(true);
        } else if (requestCode == 102) {
            if (rocketpayOcrInterface != null) {
                String authType;
                if (PermissionUtil.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    authType = "authorized";
                } else {
                    authType = "denied";
                }
                if (resultCode == 1 && intent != null) {
                    String param_auth = intent.getStringExtra("param_auth");
                    String param_card_num_1 = intent.getStringExtra("param_card_num_1");
                    String param_card_num_2 = intent.getStringExtra("param_card_num_2");
                    String param_card_num_3 = intent.getStringExtra("param_card_num_3");
                    String param_card_num_4 = intent.getStringExtra("param_card_num_4");
                    String param_exp_date = intent.getStringExtra("param_exp_date");
                    String param_clickedOtherPay = intent.getStringExtra("param_clicked_other_pay");
                    rocketpayOcrInterface.sendOcrResult(
                            param_auth, !TextUtils.isEmpty(param_card_num_1), param_card_num_1,
                            param_card_num_2, param_card_num_3, param_card_num_4, param_exp_date, param_clickedOtherPay);
                } else {
                    rocketpayOcrInterface.sendOcrResult(
                            authType, false, null,
                            null, null, null, null, "");
                }
            }
        } else if (requestCode == 103) {
            // For 103, only an OK result with a non-null intent is read for a contact.
            if (resultCode == Activity.RESULT_OK) {
                if(intent != null){
                    loadDataFromIntent(intent);
                }
            }
        }

        // A separate if, not part of the chain above, so picker results are posted to the share
        // event manager whatever happened before.
        if (requestCode == 64975) {
            ModuleManager.get(CommonUiModule.SHARER_PICKER_EVENT_MANAGER).post(new PickerResultEvent(resultCode, intent));
        }
    }

    @Override
    public void onBackPressed() {
        // Order matters. An open child window is closed first. Then, with no close button, a
        // stored close listener takes over. Then, with a direct URL, the presenter decides.
        // Otherwise the activity finishes.
        if (hasChildWebView()) {
            hideLoading();
        } else {
            View backButton = titleBar.getAvailableButtonClose();
            if (backButton == null && closeClickListener != null) {
                closeClickListener.onClick(null);
                return;
            }

            if (getPresenter().hasDirectUrl()) {
                // The presenter gets whether the web view can go back and the URL one step back.
                // With current index 2, backUrl is the URL at index 1; at index 0, or after
                // clearHistory in checkout-web mode, it stays null.
                boolean canGoBack = webView.canGoBack();
                String backUrl = null;
                WebBackForwardList webBackForwardList = webView.copyBackForwardList();
                if (webBackForwardList != null && webBackForwardList.getCurrentIndex() > 0) {
                    backUrl = webBackForwardList.getItemAtIndex(webBackForwardList.getCurrentIndex() - 1).getUrl();
                }

                getPresenter().handleBackNavigation(canGoBack, backUrl);
            } else {
                this.finish();
            }
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Web events are registered only when the presenter exists and the loyalty flag is on;
        // onDestroy clears them under the same check.
        if ((getPresenter() != null) && (CommonABTest.isLoyaltyWebEventEnabled())) {
            getPresenter().registerWebEvents();
        }
    }

    @Override
    protected void onDestroy() {
        if ((getPresenter() != null) && (CommonABTest.isLoyaltyWebEventEnabled())) {
            getPresenter().clearWebEvents();
        }

        // Subscriptions are handled and the lifecycle subject is completed before super.onDestroy,
        // so the fingerprint bridges see the end of the lifecycle while the activity still exists.
        disposables.d();
        lifecycleSubject.onComplete();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, including the one below, return this new intent.
        setIntent(intent);

        // A VIEW intent that fails validation and starts with the purchase-process prefix runs one
        // page function. "success" runs doPostProcess, "cancel" runs doCancelProcess, and any
        // other value, including a missing result, runs doNoteProcess. A failing VIEW intent with
        // another URI does nothing. Every other intent is parsed again and loaded by the
        // presenter.
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) && !isValidIntent(intent)) {
            Uri uri = intent.getData();
            if (uri != null && String.valueOf(uri).startsWith("coupang://purchaseProcess")) {
                String resultString = uri.getQueryParameter("result");

                // 결과 callback 일 때는 자바스크립트 함수 호출
                if ("success".equals(resultString)) {
                    showNotice("javascript:doPostProcess();");
                } else if ("cancel".equals(resultString)) {
                    showNotice("javascript:doCancelProcess();");
                } else {
                    showNotice("javascript:doNoteProcess();");
                }
            }
        } else {
            PurchaseIntentDTO intentDTO = PaymentIntentUtil.fromNewIntent(getIntent());
            getPresenter().loadIntent(intentDTO);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cart state is refreshed and ON_PAUSE goes to the lifecycle subject before cookie syncing
        // stops.
        getPresenter().refreshCartState();
        lifecycleSubject.e(Lifecycle.Event.ON_PAUSE);

        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 4 with its first permission granted is passed to runtimePermissions;
        // any other result is dropped here.
        if (requestCode == 4 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (runtimePermissions != null) {
                runtimePermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    protected void onResume() {
        // The reload happens before super.onResume, and handleLoyaltyEvent then skips its own
        // reload in this same default-title case.
        if (getPresenter().isDefaultTitle()) {
            webView.reload();
        }

        handleLoyaltyEvent();
        getPresenter().hideLoading();
        super.onResume();

        CookieSyncManager.getInstance().startSync();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void hideProgressBar() {
        // The null check covers calls made before bindViews has run.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards the path, page id and params to the presenter, which loads the page with them.
     */
    @Override
    public void trackEvent(String path, String pageId, Map<String, String> params) {
        ((PurchaseActivityPresenter) getPresenter()).loadPageWithData(path, pageId, params);
    }

    @Override
    public void showNotice(String javaScriptMethod) {
        // A "javascript:" URL runs the script in the current page. After clearCart webView is null
        // and the call is ignored.
        if (webView != null) {
            webView.loadUrl(javaScriptMethod);
        }
    }

    @Override
    public void showProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void startLoginIntent(@NonNull Intent intent) {
        // The package is cleared so that any app able to handle the intent can take it. If none
        // can and a package was named, that package's store page opens in a new task.
        String packageName = intent.getPackage();
        intent.setPackage(null);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (StringUtil.isNotEmpty(packageName)) {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                marketIntent.setData(Uri.parse("market://details?id=" + packageName));
                this.startActivity(marketIntent);
            }
        }
    }

    @Override
    public void onTitleChanged(String title) {

    }

    @Override
    public void reloadPage() {
        // The stored listener is attached to the current close button. Without a close button it
        // is cleared, so onBackPressed falls through to its normal handling.
        if (titleBar.getAvailableButtonClose() != null) {
            titleBar.getAvailableButtonClose().setOnClickListener(closeClickListener);
        } else {
            closeClickListener = null;
        }
    }

    @Override
    public void scheduleTimeout(String url, long time) {
        // Opens the cart with the URL, time and back-from-checkout source type, clearing
        // activities above it, then finishes this one.
        CartActivityRemoteIntentBuilder.create()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setUrl(url, true)
                .setTime(time)
                .setSourceType(CartActivityRemoteIntentBuilder.SourceType.BACK_CART_CHECKOUT)
                .start(this);

        finish();
    }

    @Override
    public void setButtonEnabled(String url, boolean finish) {
        // The global dispatcher opens the URL; the activity finishes only when asked.
        globalDispatcher.get().openUrl(this, url);
        if (finish) {
            finish();
        }
    }

    @Override
    public void showEmptyPage() {
        // No canGoBack check is made here; the web view is asked to go back directly.
        webView.goBack();
    }

    @Override
    public void openPopup(@NonNull final String url, final String type, final Map<String, String> params) {
        // Both paths lead to the presenter's close dialog with the same arguments. With a close
        // button the listener goes on it; without one it is stored for onBackPressed.
        if (titleBar.getAvailableButtonClose() != null) {
            titleBar.getAvailableButtonClose().setOnClickListener(view -> onTrackedButtonClick(url, type, params, view));
        } else {
            closeClickListener = view -> onTrackedClick(url, type, params, view);
        }
    }

    private void onTrackedClick(String url, String type, Map<String, String> params, View view) {
        ((PurchaseActivityPresenter) getPresenter()).showCloseDialog(url, type, params);
    }

    private void onTrackedButtonClick(String url, String type, Map<String, String> params, View view) {
        ((PurchaseActivityPresenter) getPresenter()).showCloseDialog(url, type, params);
    }

    @Override
    public boolean isTitleBarHidden() {
        // True when there is no title bar or it is INVISIBLE or GONE.
        return !(titleBar != null && titleBar.getVisibility() == View.VISIBLE);
    }

    @Override
    public void showOptionDialog(String title, final boolean finish, final String parentScreen, final String pageType) {
        final DialogInterface.OnClickListener listener = (dialog, which) ->
                onErrorDialogClicked(finish, parentScreen, pageType, dialog, which);
        // Single-button dialog; the click goes to onErrorDialogClicked whichever button was
        // pressed.
        CommonDialog.showDialog(PurchaseActivity.this, null, title, R.string.str_identify, -1, listener);
    }

    @Override
    public void setDeepLink(@NonNull String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // ACTION_VIEW on a tel: URI opens the dialer with the number filled in but does not place
        // the call.
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    @Override
    public void openPopupWithParams(String message, final String url, final Map<String, String> params) {
        final DialogInterface.OnClickListener listener = (dialog, which) ->
                onConfirmDialogClicked(url, params, dialog, which);
        // Yes/no dialog; onConfirmDialogClicked tracks either answer.
        CommonDialog.showDialog(PurchaseActivity.this, "", message,
                R.string.str_yes, R.string.str_no, listener);
    }

    /**
     * The button is ignored. When finish is false, parentScreen is used as the access URL and
     * pageType as the type of the cart web page, and that call also finishes this activity.
     */
    private void onErrorDialogClicked(boolean finish, String parentScreen, String pageType, DialogInterface dialog, int which) {
        if (finish) {
            finish();
        } else {
            openWebPage("CART_WEB_VIEW",
                    parentScreen,
                    getResources().getString(R.string.title_text_26),
                    pageType, true);
        }
    }

    private void onConfirmDialogClicked(String url, Map<String, String> params, DialogInterface dialog, int which) {
        // Yes runs the URL as a scheme, resets the page, tracks the yes click and finishes. Any
        // other button only tracks the no click.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            schemeHandler.get().handleScheme(this, url);
            webView.resetState();
            ((PurchaseActivityPresenter) getPresenter()).trackCloseYesClick(params);
            PurchaseActivity.this.finish();
        } else {
            ((PurchaseActivityPresenter) getPresenter()).trackCloseNoClick(params);
        }
    }

    @Override
    public void setTitleBarShadow(boolean visible) {
        // Shows or hides the title bar's shadow through NewGnbUtils.
        NewGnbUtils.setShadowVisible(titleBar, visible);
    }

    @Override
    public void startActivityWithIntent(@NonNull Intent intent) {
        try {
            // Opens the store page for the intent's package. Without a package nothing happens,
            // and a failure, such as no store app, is logged.
            String packageName = intent.getPackage();
            if (packageName != null) {
                Uri uri = Uri.parse("market://details?id=" + packageName);
                Intent tempIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(tempIntent);
            }
        } catch (Exception e) {
            L.error(logTag, e);
        }
    }

    @Override
    public RuntimePermissions2 createPermissions(Activity mActivity, Function0 onGranted, Function0 onDenied) {
        // These four methods pass this activity on to the shared contact helpers, which own the
        // permission, parsing and page-update logic.
        return RequestContactInterfaceDefaults.createPermissions(this, mActivity, onGranted, onDenied);
    }

    @Override
    public String buildContactJson(String contactName, String contactNo) {
        return RequestContactInterfaceDefaults.buildContactJson(this, contactName, contactNo);
    }

    @Override
    public void updateContact(WebView mWebView, String byAlarm, String contactJson) {
        RequestContactInterfaceDefaults.updateContact(this, mWebView, byAlarm, contactJson);
    }

    @Override
    public String parseContact(Context context, Intent data) {
        return RequestContactInterfaceDefaults.parseContact(this, context, data);
    }

    /**
     * Shows the camera-permission dialog; null stands in for the Unit result.
     */
    public Unit onCameraPermissionDenied() {
        showCameraPermissionDialog();
        return null;
    }

    /**
     * Shows the storage-permission dialog; null stands in for the Unit result.
     */
    public Unit onStoragePermissionDenied() {
        showStoragePermissionDialog();
        return null;
    }

    private Unit showCameraPermissionDialog() {
        // Each call replaces permissionDialog with a new dialog built around the current
        // runtimePermissions.
        permissionDialog = RuntimePermissionDialog.createCameraPermissionDialog(this, runtimePermissions);
        permissionDialog.show();
        return null;
    }

    private Unit showStoragePermissionDialog() {
        // Like the camera dialog, it replaces the stored dialog each time.
        permissionDialog = RuntimePermissionDialog.createStoragePermissionDialog(this, runtimePermissions);
        permissionDialog.show();
        return null;
    }

}
