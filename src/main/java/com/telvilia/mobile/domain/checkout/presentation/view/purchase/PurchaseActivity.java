/*
 * Hosts a checkout flow inside a web view and connects it to native screens, payment apps and
 * login. The presenter built in createPresenter makes most decisions: the page clients report page
 * starts, finishes, errors and URL loads to it, and it calls back into the view methods here to
 * open other screens, show dialogs or change the title bar. JavaScript bridges registered in
 * setupWebView let page script call into the activity, and one popup window at a time can be
 * layered over the main page as a child web view. Login results return through onActivityResult,
 * which reads back the extras that moveToLogin packed, while lifecycle callbacks reach the
 * presenter and, through a shared subject, the fingerprint bridges.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.purchase;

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
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType;
import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.util.CheckoutFontScaledActivity;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.marker.PurchaseActivityMarker;
import com.telvilia.mobile.commonui.device.permission.RuntimePermissionDialog;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.SharerPickerEventManager;
import com.telvilia.mobile.commonui.share.picker.PickerResultEvent;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.cart.common.url.CartUrlParamsBuilder;
import com.telvilia.mobile.domain.checkout.common.deeplink.PurchaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.checkout.common.url.AccessUrlParamsBuilder;
import com.telvilia.mobile.domain.checkout.common.url.PurchaseUrlParamsBuilder;
import com.telvilia.mobile.domain.checkout.data.sharedpref.PaymentSharedPreference;
import com.telvilia.mobile.domain.checkout.dto.purchase.PurchaseIntentDTO;
import com.telvilia.mobile.domain.checkout.mornitoring.logger.PurchaseRemoteLogInteractor;
import com.telvilia.mobile.domain.checkout.presentation.model.PurchaseModel;
import com.telvilia.mobile.domain.checkout.presentation.model.legacy.CheckoutInteractorImpl;
import com.telvilia.mobile.domain.checkout.presentation.model.legacy.source.CoupangUrlManagerDataStore;
import com.telvilia.mobile.domain.checkout.presentation.model.legacy.source.PaymentSharedDataStore;
import com.telvilia.mobile.domain.checkout.presentation.model.legacy.source.RocketPayDataStore;
import com.telvilia.mobile.domain.checkout.presentation.view.util.PurchaseIntentHelper;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.RegisteredDialog;
import com.telvilia.mobile.domain.checkout.presentation.viewmodel.purchase.PurchaseActivityPresenter;
import com.telvilia.mobile.domain.checkout.util.PaymentIntentUtil;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;
import com.telvilia.mobile.domain.security.common.module.SecureBrowsingInterceptor;
import com.telvilia.mobile.domain.security.common.module.SecureBrowsingInterceptorProvider;
import com.telvilia.mobile.domain.webview.common.IWebViewDialogCancelable;
import com.telvilia.mobile.domain.webview.common.WebViewBehavior;
import com.telvilia.mobile.domain.webview.common.WebViewDialogUtil;
import com.telvilia.mobile.domain.webview.common.WebViewOverride;
import com.telvilia.mobile.domain.webview.common.WebViewUtil;
import com.telvilia.mobile.domain.webview.common.extension.TitleBarExtensionKt;
import com.telvilia.mobile.domain.webview.common.rebuild.client.InformativeWebViewClient;
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder;
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;
import com.telvilia.mobile.domain.webview.common.view.WebViewActivityMVP;
import com.telvilia.mobile.domain.webview.common.view.WebViewGnbInterface;
import com.telvilia.mobile.domain.webview.common.view.WebViewProgressBarInterface;
import com.telvilia.mobile.domain.webview.common.view.WebViewTitleInterface;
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
import com.telvilia.mobile.foundation.util.version.VersionUtils;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.ToastUtil;
import com.telvilia.mobile.payment.common.CardOcrLaunchInterface;
import com.telvilia.mobile.payment.common.CardOcrLaunchInterfaceKt;
import com.telvilia.mobile.payment.common.WebRocketpayFingerprintInterface;
import com.telvilia.mobile.payment.common.WebRocketpayOcrInterface;
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider;
import com.telvilia.mobile.payment.internal.view.RocketPayCardOcrActivity;
import com.telvilia.mobile.payment.vo.data.RocketPayCardOcrParams;
import com.telvilia.mobile.permission.RuntimePermissions;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.net.URISyntaxException;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

@AndroidEntryPoint
public final class PurchaseActivity extends
        Hilt_PurchaseActivity<PurchaseActivityMvpView, PurchaseActivityPresenter> implements
        PurchaseActivityMarker, PurchaseActivityMvpView,
        WebAppPayInterface.WebAppPayInterfaceDelegate,
        WebViewTitleInterface,
        WebViewGnbInterface,
        WebViewProgressBarInterface,
        RequestContactInterface,
        CardOcrLaunchInterface,
        CheckoutFontScaledActivity {
    private static final String TAG = "PurchaseActivity";

    /**
     * Request codes passed to the member manager's login and matched again in onActivityResult
     * when the login screen returns; REQ_LOGIN_CART is also what the error and back dialogs use
     * for their login path.
     */
    public static final int REQ_LOGIN_CART = 103;
    /**
     * These three codes share one branch in onActivityResult that rebuilds a purchase screen from
     * the returned login extras; that branch does not check which of the three arrived.
     */
    public static final int REQ_LOGIN_PURCHASE_WEB_VIEW = 65671;
    public static final int REQ_LOGIN_SUBSCRIPTION_PURCHASE = 65672;
    public static final int REQ_LOGIN_TRAVEL_BOOKING = 65673;

    @Inject WebViewBehavior webViewBehavior;
    @Inject UrlParamsBuilderProvider urlParamsBuilderProvider;
    @Inject ReferrerStore referrerStore;
    @Inject DeviceUser deviceUser;
    @Inject CoupangNetwork coupangNetwork;
    @Inject CartModelProvider cartModelProvider;
    /**
     * Used only by isDeeplink, which decides whether onNewIntent treats a view intent as a
     * payment-app return or as a new purchase.
     */
    @Inject IntentValidator intentValidator2;
    @Inject SharerPickerEventManager sharerPickerEventManager;
    @Inject ResourceWrapper resourceWrapper;
    @Inject TitleBarBuilder titleBarBuilder;
    @Inject SecureBrowsingInterceptorProvider secureBrowsingInterceptorProvider;
    @Inject CampaignLogProvider campaignLogProvider;
    @Inject PaymentSharedPreference paymentSharedPreference;
    @Inject NetworkUtilProvider networkUtilProvider;
    @Inject PurchaseIntentHelper purchaseIntentHelper;
    @Inject MemberManager memberManager;
    /**
     * Built lazily on the first showContactView call and reused afterwards;
     * onRequestPermissionsResult forwards grants to it.
     */
    private RuntimePermissions runtimePermissions;
    /**
     * Holds the last permission dialog shown by the allow or deny callback.
     */
    private Dialog permissionDialog;
    /**
     * Key passed by the page in showContactView, kept until the contact picker returns so
     * updateContactInfo can send the picked contact back under the same key.
     */
    private String contactInfo;
    @Inject MainRemoteIntentBuilder mainRemoteIntentBuilder;
    @Inject Provider<CartActivityRemoteIntentBuilder> cartIntentBuilderProvider;
    @Inject Provider<PurchaseRemoteIntentBuilder> purchaseRemoteIntentBuilderProvider;
    @Inject ABTestMap abTestMap;
    @Inject HostUrlsProvider hostUrlsProvider;

    /**
     * Close action attached to the title bar's close button, and also called directly by
     * onBackPressed when the bar has no close button; bindCloseButtonEvent,
     * overrideCloseButtonEvent and resetCloseButtonEvent all set it.
     */
    private View.OnClickListener closeButtonListener;
    /**
     * Stays null until registerCardOcrHandler runs at the end of setupWebView; launchCardOcr does
     * nothing while it is null.
     */
    private ActivityResultLauncher cardOcrLauncher = null;
    protected Handler handler;
    private FrameLayout webViewLayout;
    private CoupangWebView webView;
    private ProgressBar progressBar;
    private BaseTitleBar titleBar;

    /**
     * The single popup window opened through onCreateWindow; while it is non-null the main web
     * view is hidden beneath it and the back key closes the popup instead of acting on the page.
     */
    private CoupangWebView childWebView;

    @Inject SchemeHandler schemeHandler;
    @Inject GlobalDispatcher globalDispatcher;

    @Inject RocketPayModelProvider rocketPayModelProvider;
    /**
     * Created in setupWebView for the main web view and handed to registerCardOcrHandler, so a
     * card OCR result returns to the same bridge the page called.
     */
    private WebRocketpayOcrInterface ocrInterface = null;

    public PurchaseActivity() {
        closeButtonListener = null;
        handler = new Handler();
    }

    /**
     * Lifecycle events pushed to the stop-listening action of every fingerprint bridge, main and
     * popup alike; onPause emits ON_PAUSE and onDestroy completes the subject.
     */
    private PublishSubject eventSubject = PublishSubject.create();
    /**
     * Collects the fingerprint subscriptions and the contact parsing subscriptions so they all end
     * with the activity in onDestroy.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Broadcasts an intent with the action "kill" and a fixed type; whatever is registered for
     * that action and type reacts to it. Both moveToMainAndFinish and parseSchemeAndFinish send
     * it.
     */
    private void sendKillBroadcast() {
        Intent intent = new Intent("kill");
        intent.setType("com.telvilia.mobile/killAll");
        sendBroadcast(intent);
    }

    /**
     * Builds the popup web view for onCreateWindow. It gets only the fingerprint bridge and a
     * lighter client than the main view: each finished page refreshes the session key from
     * cookies, and each URL is first offered to shouldOverrideUrlInternal, which acts on the main
     * web view and decides whether the popup closes.
     */
    private CoupangWebView createWebView(Context context) {
        CoupangWebView webView = new CoupangWebView(context);

        WebRocketpayFingerprintInterface fpInterface = rocketPayModelProvider.getRocketpayWrapper()
                .createFingerprintInterface(this, webView);

        webView.addJavascriptInterface(fpInterface, "RocketpayFingerprint");
        // The popup's bridge subscribes to the same subject as the main bridge, so a single pause
        // stops both of them.
        disposables.add(eventSubject.subscribe(fpInterface.createStopListeningAction()));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Lets script inside the popup open windows too; onCreateWindow refuses them while this
        // child exists.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new InformativeWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (view != null) {
                    // The session key is read from cookies after every completed page in the
                    // popup, only when the callback supplies a view.
                    webViewBehavior.updateSessionKeyByCookie(view.getContext());
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Shows a short SSL error toast and logs the error through the payment wrapper;
                // what happens to the load itself is left to the super call.
                Toast.makeText(PurchaseActivity.this, R.string.err_ssl, Toast.LENGTH_SHORT).show();

                rocketPayModelProvider.getRocketpayWrapper().
                        loggingForWebviewSslError(PurchaseActivity.this, error);
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(
                    final WebView view, final WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.debug("URL", "PurchaseWebViewClient child window shouldOverrideUrlLoading " + url);
                // the main web view handles schemes coming from the child window
                if (shouldOverrideUrlInternal(PurchaseActivity.this.webView, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Uses the same chrome client class as the main view, so alerts and confirms from the
        // popup get the same native dialogs.
        webView.setWebChromeClient(new PurchaseWebChromeClient());
        if (VersionUtils.isOreoOrAbove()) {
            // Excludes the popup and its children from autofill on Android O and later, as is done
            // for the main view.
            webView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

        // Focus moves to the new popup so key input goes to it; destroyChildWebView gives focus
        // back to the main view.
        webView.requestFocus();

        return webView;
    }

    @Override
    public PurchaseActivityPresenter createPresenter() {
        // The purchase parameters come from the launching intent through PaymentIntentUtil; the
        // remaining arguments are data stores, logging and cart helpers built from injected
        // providers, and their order must match the presenter's constructor.
        return new PurchaseActivityPresenter(
                PaymentIntentUtil.getPurchaseIntentDTO(getIntent(), deviceUser),
                resourceWrapper,
                new PaymentSharedDataStore(
                        referrerStore,
                        deviceUser,
                        paymentSharedPreference),
                new CoupangUrlManagerDataStore(coupangNetwork),
                new RocketPayDataStore(this, rocketPayModelProvider.getRocketpayWrapper()),
                new PurchaseRemoteLogInteractor(this,
                        referrerStore,
                        cartModelProvider.getCartErrorHandler(),
                        rocketPayModelProvider.getRocketpayWrapper(),
                        campaignLogProvider,
                        networkUtilProvider,
                        abTestMap,
                        hostUrlsProvider),
                cartModelProvider.newCartHandler(), new CheckoutInteractorImpl(coupangNetwork),
                rocketPayModelProvider.getRocketpayWrapper(),
                urlParamsBuilderProvider, purchaseIntentHelper, networkUtilProvider,
                campaignLogProvider);
    }

    private boolean isDeeplink(Intent intent) {
        return intentValidator2.isDeeplink(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls, including the one in the else
        // branch below, read the new intent.
        setIntent(intent);

        // A view intent that is not a deeplink is treated as a return from an external payment
        // app: for a purchaseProcess URI the result query parameter picks the page function, e.g.
        // result=success calls doPostProcess, result=cancel calls doCancelProcess, and a missing
        // or other value calls doNoteProcess. Other view URIs are ignored.
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) && !isDeeplink(intent)) {
            Uri uri = intent.getData();
            if (uri != null && String.valueOf(uri).startsWith("coupang://purchaseProcess")) {
                String result = uri.getQueryParameter("result");
                if ("success".equals(result)) {
                    loadWebUrl("javascript:doPostProcess();");
                } else if ("cancel".equals(result)) {
                    loadWebUrl("javascript:doCancelProcess();");
                } else {
                    loadWebUrl("javascript:doNoteProcess();");
                }
            }
        } else {
            // Every other intent, deeplinks included, carries a new purchase; its parameters are
            // rebuilt from the new intent and handed to the presenter instead of recreating the
            // activity.
            PurchaseIntentDTO purchaseIntentDTO = PaymentIntentUtil.getNewPurchaseIntentDTO(getIntent(), deviceUser);
            getPresenter().updatePurchaseIntent(purchaseIntentDTO);
        }

    }

    @Override
    protected void preInit() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter may be null at this point, so onViewCreated is only sent when it exists.
        PurchaseActivityPresenter presenter = getPresenter();

        if (presenter != null) {
            presenter.onViewCreated();
        }

        // Applies the font scale setting after the base onCreate has run.
        FontScaleInfoProvider.Companion.applyFontScale(this);
    }

    @Override
    protected int getLayoutResId() {
        return com.telvilia.mobile.domain.checkout.R.layout.activity_webview_checkout;
    }

    /**
     * Wires the main web view: page and chrome clients, the JavaScript bridges under the names
     * page script calls, web settings and the card OCR launcher. It dereferences webView, so
     * setContentLayout must already have found the view.
     */
    private void setupWebView() {
        webView.setWebViewClient(new PurchaseWebViewClient());
        webView.setWebChromeClient(new PurchaseWebChromeClient());
        webView.setVerticalScrollbarOverlay(true);

        // Each bridge is exposed to page script under the given name; renaming one breaks every
        // page call that uses that name.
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

        // Kept in a field because registerCardOcrHandler needs this exact bridge.
        ocrInterface = rocketPayModelProvider.getRocketpayWrapper().createOcrInterface(this, webView);
        webView.addJavascriptInterface(ocrInterface, "rocketPayOcr");

        WebRocketpayFingerprintInterface fpInterface = rocketPayModelProvider.getRocketpayWrapper()
                .createFingerprintInterface(this, webView);

        webView.addJavascriptInterface(fpInterface, "RocketpayFingerprint");
        // The subscription is held in disposables and ends in onDestroy; ON_PAUSE events reach
        // this bridge's stop-listening action.
        disposables.add(eventSubject.subscribe(fpInterface.createStopListeningAction()));

        configureWebSettings();
        if (VersionUtils.isOreoOrAbove()) {
            webView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

        // Must stay after the OCR bridge is created above, since the launcher is registered
        // against that bridge.
        registerCardOcrHandler();
    }

    @Override
    public void initView() {
        setupWebView();
        // Clears the web view's stored data right after setup.
        webView.clearAllData();
    }

    @Override
    public void initTitleBar(String title) {
        // Builds a white title bar with a back button, adds the shadow line and labels the parent
        // screen with the cart string.
        titleBar = titleBarBuilder.build(this, TitleBarStyle.WHITE_GNB_BACK_TITLE);
        NewGnbUtils.setWhiteStatusBar(this);
        NewGnbUtils.showShadowLine(titleBar);
        titleBar.setParentScreen(getResources().getString(
                com.telvilia.mobile.common.R.string.cart));
        titleBar.setTitleTexts(title, null);
    }

    @Override
    protected void setContentLayout() {
        super.setContentLayout();
        // Looks up the views once the base layout is set; every later method touching webView,
        // webViewLayout or progressBar relies on these lookups.
        webViewLayout = findViewById(com.telvilia.mobile.domain.checkout.R.id.webViewLayout);
        webView = findViewById(com.telvilia.mobile.domain.checkout.R.id.webView);
        progressBar = findViewById(com.telvilia.mobile.domain.checkout.R.id.progressBar1);
    }

    @Override
    protected void onPause() {
        super.onPause();

        PurchaseActivityPresenter presenter = getPresenter();
        // Assumes the presenter exists by this point.
        presenter.onViewPaused();
        // Tells every subscribed fingerprint bridge to stop listening when the screen leaves the
        // foreground.
        eventSubject.onNext(Lifecycle.Event.ON_PAUSE);

        // Cookie syncing stops while paused and restarts in onResume.
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onDestroy() {
        // Presenter cleanup runs before the subscriptions end and the subject completes, and the
        // web view is released before the base onDestroy.
        PurchaseActivityPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.onViewDestroyed();
        }
        disposables.a();
        eventSubject.onComplete();

        // The web view is released explicitly only when this test flag is on.
        if (CommonABTestMap.applyChromiumCrashFixing()) {
            WebViewUtil.releaseWebView(webView, webViewLayout);
        }

        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        PurchaseActivityPresenter presenter = getPresenter();

        // While the presenter still reports the default title, the page reloads on every resume.
        if (presenter.isDefaultTitle()) {
            webView.reload();
        }

        // Checked on every resume, before the presenter's own resume callback.
        refreshOnLoyaltyEvent();
        presenter.onViewResumed();
        super.onResume();

        CookieSyncManager.getInstance().startSync();
    }

    /**
     * Acts on the loyalty event the presenter found: a refresh event reloads the page, a
     * close-without-sign-up event finishes the activity, and any other value does nothing.
     */
    private void refreshOnLoyaltyEvent() {
        PurchaseActivityPresenter presenter = getPresenter();

        if (presenter != null) {
            LoyaltyWebEventType loyaltyWebEventType = presenter.findLoyaltyEventType();

            // The default-title check skips this reload when onResume has already reloaded for
            // that reason, so one resume never reloads the page twice.
            if (LoyaltyWebEventType.LOYALTY_REFRESH.equals(loyaltyWebEventType)
                    && !getPresenter().isDefaultTitle()) {
                webView.reload();
            } else if (LoyaltyWebEventType.LOYALTY_CLOSE_WITHOUT_SIGN_UP.equals(loyaltyWebEventType)) {
                finish();
            }
        }
    }

    /**
     * Attaches a close handler that asks the presenter to handle the close with replaceUrl; does
     * nothing when the title bar has no close button.
     */
    @Override
    public void bindCloseButtonEvent(
            final String replaceUrl) {
        if (titleBar.getAvailableButtonClose() != null) {
            // The listener is built only once and then reused, so it keeps the replaceUrl from the
            // call that created it.
            if (closeButtonListener == null) {
                closeButtonListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().onCloseButtonClicked(replaceUrl);
                    }
                };
            }
            // The same listener is reattached on every call, replacing any override set by
            // overrideCloseButtonEvent.
            ClickHookDispatcher.setOnClickListener(titleBar.getAvailableButtonClose(),
                    closeButtonListener);
        }
    }

    @Override
    public void bindCloseButtonEventForDone(
    ) {
        // In the done state the close button behaves exactly like the back key.
        titleBar.setCloseCallback(this::onBackPressed);
    }

    @Override
    public void changeCloseButton(final String targetButton, final String targetUrl, final Map params) {
        getPresenter().changeCloseButton(targetButton, targetUrl, params);
    }

    @Override
    public void clearAndDestroyViews() {
        // Removing the views, loading a blank page and freeing memory empty the web view before
        // its reference is dropped.
        if (webViewLayout != null) {
            webViewLayout.removeAllViews();
        }

        if (webView != null) {
            loadWebUrl("about:blank");
            webView.freeMemory();
            // From here on both loadWebUrl overloads see null and do nothing.
            webView = null;
            childWebView = null;
        }
    }

    @Override
    public void clearWebViewAllCache() {
        webView.clearAllData();
    }

    @Override
    public void destroyChildWebView() {
        // Exceptions from removing or destroying the popup are logged and not rethrown.
        try {
            if (childWebView != null) {
                webViewLayout.removeView(childWebView);
                childWebView.destroy();
                childWebView = null;
            }
            // The main web view was hidden by onCreateWindow; showing it and giving it focus
            // returns input to the main page.
            if (webView != null) {
                webView.setVisibility(View.VISIBLE);
                webView.requestFocus();
            }
        } catch (Exception ex) {
            L.error("URL", "destroyChildWebView " + ex.getMessage());
        }
    }

    @Override
    public void destroyChildWebViewAndReload() {
        // Used after a verification result or registered-user link so the main page reloads once
        // the popup is gone.
        destroyChildWebView();
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public void gnbDim(boolean isDim) {
        // Only the title bar is dimmed; the tab menu argument is null.
        NewGnbUtils.setTitleBarAndTabMenuState(titleBar, null, isDim);
    }

    @Override
    public void goWebViewBack() {
        webView.goBack();
    }

    @Override
    public void handleRocketpayScheme(WebView view, String url) {
        // URLs on the wrapper's verification-complete host are left alone here; any other such URL
        // goes to the wrapper's default handler together with the web view it came from.
        if (!rocketPayModelProvider.getRocketpayWrapper().isRocketpayVerificationCompleteHost(url)) {
            rocketPayModelProvider.getRocketpayWrapper().handleDefault(this, view, Uri.parse(url));
        }
    }

    @Override
    public void hidePaymentProgressMessage() {
        // Hiding reuses the show method with empty texts and isShow false.
        showPaymentProgressMessage("", "", false);
    }

    @Override
    public boolean isHiddenTitleBar() {
        // A missing title bar counts as hidden, as does any visibility other than VISIBLE, so
        // INVISIBLE and GONE both return true.
        return titleBar == null || titleBar.getVisibility() != View.VISIBLE;
    }

    @Override
    public void launchCardOcr(RocketPayCardOcrParams params) {
        if (cardOcrLauncher != null) {
            // The OCR screen's result returns through the launcher registered against the OCR
            // bridge.
            cardOcrLauncher.launch(RocketPayCardOcrActivity.Companion.createIntent(this, params));
        }
    }

    @Override
    public void loadWebUrl(String url, Map headerProps) {
        // Both overloads are no-ops after clearAndDestroyViews has nulled the web view, so late
        // calls such as onNewIntent's script calls are dropped instead of failing.
        if (webView != null) {
            webView.loadUrl(url, headerProps);
        }
    }

    @Override
    public void loadWebUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void moveToCartWithUrl(String url, long vendorItemId) {
        // Opens the cart at the given URL, scrolled to vendorItemId and marked as coming back from
        // checkout; CLEAR_TOP removes screens above an existing cart, and this screen finishes.
        cartIntentBuilderProvider.get()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .url(url, true)
                .scrollToVendorItemId(vendorItemId)
                .sourceType(CartActivityRemoteIntentBuilder.SourceType.BACK_CART_CHECKOUT)
                .start(this);
        finish();
    }

    @Override
    public void moveToCoupangDetail(String replaceUrl, boolean isDetailExit) {
        // The detail screen always opens; this screen closes only when isDetailExit is true.
        globalDispatcher.moveToDetail(this, replaceUrl);

        if (isDetailExit) {
            finish();
        }
    }

    @Override
    public void moveToDefaultIntent(Intent intent) {
        // Adding BROWSABLE and clearing the component and selector leave the intent to be resolved
        // only by activities that accept browsable links, not by an explicit target named in the
        // page URL. If nothing matches, the store page for the intent's package is opened instead.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e0) {
            moveToMarket(intent);
        }
    }

    /**
     * 계정정보찾기로 이동
     */
    @Override
    public void moveToFindPassword(String url) {
        ((WebViewActivityMVP.IntentBuilder) WebViewActivityMVP.intentBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                .setWebUrl(url)
                .setAtTitle(getResources().getString(R.string.mycoupang_login_text02))
                .start(this);
        // This screen closes once the web view screen with the login help title has been started.
        finish();
    }

    @Override
    public void moveToIspOrSmartxPay(String url) {
        // Opens the URL with any browsable handler; the application-id extra identifies this app
        // to a browser that takes it. A missing handler throws ActivityNotFoundException to the
        // caller.
        Intent intentISP = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intentISP.addCategory(Intent.CATEGORY_BROWSABLE);
        intentISP.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());
        startActivity(intentISP);
    }

    @Override
    public void moveToKbAcp(Intent intent) {
        // The package is read before it is cleared below, because it is still needed for the store
        // link if no app handles the intent; clearing package, component and selector lets the
        // system pick any matching app.
        String packageName = intent.getPackage();

        intent.setPackage(null);
        intent.setComponent(null);
        intent.setSelector(null);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Without a package name there is no store page to open, so the failure is dropped
            // silently.
            if (StringUtil.isNotEmpty(packageName)) {
                Intent storeIntent = new Intent(Intent.ACTION_VIEW);
                storeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                storeIntent.setData(Uri.parse("market://details?id=" + packageName));
                startActivity(storeIntent);
            }
        }
    }

    @Override
    public void moveToLogin(int requestCode, final String cancelBackUrl, String targetUrl,
                            final String title, String type, final String postParams) {
        Bundle passThroughBundle = new Bundle();
        // A login target URL is turned into an access URL: the auth builder's parameter buffer is
        // reused by the purchase builder, targetUrl is appended to it, and the presenter builds
        // the final URL from cancelBackUrl, targetUrl and that buffer.
        if (TextUtils.isEmpty(targetUrl) != true) {
            WebAuthUrlParamsBuilder webAuthUrlParamsBuilder = urlParamsBuilderProvider.newUrlParamsBuilder(WebAuthUrlParamsBuilder.class);

            StringBuilder builder =
                    urlParamsBuilderProvider
                            .newUrlParamsBuilder(PurchaseUrlParamsBuilder.class, webAuthUrlParamsBuilder.getBuilder())
                            .getBuilder();
            builder.append(targetUrl);
            String url = getPresenter().buildAccessUrl(cancelBackUrl, targetUrl, builder);
            // The keys access_url, webview_title, type and checkout_post_params are read back from
            // the login_params bundle in onActivityResult; changing a key on one side breaks the
            // other.
            passThroughBundle.putString("access_url", url);
        }

        passThroughBundle.putString("webview_title", title);
        passThroughBundle.putString("type", type);

        // Post params are passed on only when non-empty; onActivityResult uses their presence to
        // mark the flow as coming from the native cart.
        if (StringUtil.isNotEmpty(postParams)) {
            passThroughBundle.putString("checkout_post_params", postParams);
        }

        LoginParam loginParam =
                new LoginParam.Builder().setExtras(passThroughBundle).build();
        // The login result arrives in onActivityResult under requestCode.
        memberManager.login(this, loginParam, requestCode);
    }

    @Override
    public void moveToLogin(int requestCode) {
        memberManager.login(this, null, requestCode);
    }

    @Override
    public void moveToLoginByUserId(String userId) {
        // A null or empty userId starts a plain login; either way this screen finishes right after
        // starting it.
        if (StringUtil.isNotEmpty(userId)) {
            LoginParam loginParam =
                    new LoginParam.Builder().setUserId(userId).build();
            memberManager.login(this, loginParam, null);
        } else {
            memberManager.login(this, null, null);
        }
        finish();
    }

    @Override
    public void moveToMainAndFinish(boolean isSelectFirstTab) {
        // Brings the main screen to the top, optionally on its first tab, then sends the kill
        // broadcast; this method never calls finish itself.
        mainRemoteIntentBuilder.firstTab(isSelectFirstTab)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .start(this);
        sendKillBroadcast();
    }

    @Override
    public void moveToMarket(String url) {
        // Any failure, such as no app handling the URL, is ignored silently.
        try {
            Uri marketLaunch = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, marketLaunch);
            startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void moveToMarket(Intent intent) {
        try {
            String packageName = intent.getPackage();
            if (packageName != null) {
                String url = "market://details?id=" + packageName;
                Uri marketLaunch = Uri.parse(url);
                Intent intentMarket = new Intent(Intent.ACTION_VIEW, marketLaunch);
                startActivity(intentMarket);
            }
        } catch (Exception ignored) {
            L.error(TAG, ignored);
        }
    }

    @Override
    public void moveToPackage(String url) {
        // Same launch as moveToIspOrSmartxPay: a browsable view intent carrying this app's id,
        // with no catch for a missing handler.
        Intent intentISP = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intentISP.addCategory(Intent.CATEGORY_BROWSABLE);
        intentISP.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());
        startActivity(intentISP);
    }

    @Override
    public void moveToPurchaseDone(String callbackScheme, String title) {
        // CLEAR_TOP removes screens above an existing done screen; the callback scheme and title
        // travel as callback_url and sub_title, and this screen finishes.
        Intent intent = new Intent(this, PurchaseDoneActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("callback_url", callbackScheme);
        intent.putExtra("sub_title", title);
        startActivity(intent);
        finish();
    }

    @Override
    public void moveToSamsungPay(String url) {
        // A missing pay app throws ActivityNotFoundException; shouldOverrideUrlInternal catches it
        // and lets the popup load the URL.
        Intent intentSamsung = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intentSamsung.addCategory(Intent.CATEGORY_BROWSABLE);
        intentSamsung.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());
        startActivity(intentSamsung);
    }

    @Override
    public void moveToSimpleActionView(Intent intent) {
        // Rebuilds a plain view intent from the data string alone, so the original intent's
        // action, extras, flags and target are not carried over.
        Uri uri = Uri.parse(intent.getDataString());
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(i);
    }

    @Override
    public void moveToTel(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The value is prefixed with the tel scheme, e.g. "1234" becomes "tel:1234", and opened
        // with ACTION_VIEW, which shows the dialer rather than placing a call.
        intent.setData(Uri.parse("tel:" + url));
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Several independent checks follow; one result can match more than one of them, because
        // each if is evaluated in turn.
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4001 only marks authentication as completed in the presenter, and only on
        // RESULT_OK.
        if (requestCode == 4001) {
            if (resultCode == Activity.RESULT_OK) {
                getPresenter().setAuthCompleted(true);
            }
        } else if (requestCode == 103) {
            // A returned contact pick is parsed through onContactResult; a cancel or missing data
            // is ignored.
            if (Activity.RESULT_OK == resultCode && data != null) {
                onContactResult(data);
            }
        }

        // Share picker results are forwarded as an event whatever the result code.
        if (requestCode == 64975) {
            sharerPickerEventManager.sendEvent(new PickerResultEvent(resultCode, data));
        }

        // The login branches below run only on RESULT_OK; a cancelled login leaves this screen as
        // it is.
        if (Activity.RESULT_OK == resultCode) {
            // login
            if (REQ_LOGIN_CART == requestCode) {
                // 로그인 후 장바구니로 이동
                CartUrlParamsBuilder urlParamsBuilder = urlParamsBuilderProvider.newUrlParamsBuilder(CartUrlParamsBuilder.class);
                // After a cart login the cart opens with the default cart URL and the presenter
                // model's button text as content type; this branch does not finish this screen.
                cartIntentBuilderProvider.get()
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .url(urlParamsBuilder.getUrl())
                        .contentType(((PurchaseModel) getPresenter().getModel()).getButtonText())
                        .sourceType(CartActivityRemoteIntentBuilder.SourceType.BACK_CART_LOGIN)
                        .start(this);
            } else if (REQ_LOGIN_PURCHASE_WEB_VIEW == requestCode
                    || REQ_LOGIN_SUBSCRIPTION_PURCHASE == requestCode
                    || REQ_LOGIN_TRAVEL_BOOKING == requestCode) {
                // For the three purchase login codes, the extras packed in moveToLogin come back
                // in the login_params bundle and are used to reopen checkout; this screen finishes
                // afterwards even when they are missing.
                if (data != null) {
                    Bundle loginParamsBundle = data.getBundleExtra("login_params");
                    if (loginParamsBundle != null) {
                        String accessUrlWithParams = loginParamsBundle.getString("access_url");
                        String postParams = loginParamsBundle.getString("checkout_post_params");
                        AccessUrlParamsBuilder accessUrlParamsBuilder =
                                urlParamsBuilderProvider
                                        .newUrlParamsBuilder(AccessUrlParamsBuilder.class,
                                                new StringBuilder(accessUrlWithParams));
                        // The access URL is rebuilt from the returned one through
                        // AccessUrlParamsBuilder before its targetUrl parameter is read.
                        String accessUrl = accessUrlParamsBuilder.getUrl();

                        String deeplinkUrl = SchemeUtil.getQueryParameter2(Uri.parse(accessUrl).toString(), "targetUrl");

                        // Only when accessUrlWithParams equals this literal and the targetUrl
                        // value contains the app's own scheme is the target handed to the scheme
                        // handler instead of reopening checkout.
                        if ("PURCHASE_WEB_VIEW".equals(accessUrlWithParams)
                                && !TextUtils.isEmpty(accessUrl) && !TextUtils.isEmpty(deeplinkUrl)
                                && deeplinkUrl.contains("coupang://")) {
                            String tmpUrl = accessUrl.substring(accessUrl.indexOf("targetUrl"));
                            int index = tmpUrl.indexOf("=") + 1;

                            if (index < tmpUrl.length()) {
                                String refinedUrl = tmpUrl.substring(index);
                                parseScheme(refinedUrl);
                            }

                            finish();
                            return;
                        }
                        // The bundle's title and type, together with the post params, rebuild the
                        // purchase screen; a missing type becomes an empty string.
                        String type = loginParamsBundle.getString("type", "");
                        String title = loginParamsBundle.getString("webview_title");
                        PurchaseRemoteIntentBuilder builder = purchaseRemoteIntentBuilderProvider.get();
                        builder.setWebUrl(accessUrlParamsBuilder.getUrl())
                                .setAtTitle(title)
                                .setPostParams(postParams)
                                .setFromNativeCart(StringUtil.isNotEmpty(postParams))
                                .setType(type);

                        // The subscription flag is set only when the returned access URL equals
                        // this literal.
                        if ("SUBSCRIPTION_PURCHASE".equals(accessUrlWithParams)) {
                            builder.setSubscribable(true);
                        }
                        // CLEAR_TOP removes screens above an existing purchase screen before it
                        // starts; this instance finishes right after.
                        builder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .start(this);
                    }
                }
                finish();
            }
        }
    }

    @Override
    public void onContactResult(final Intent data) {
        // The contact is parsed inside a Single: a non-empty result goes to updateContactInfo and
        // an empty one errors into the failure toast. The subscription joins disposables so it
        // ends in onDestroy.
        Disposable disposable = Single.<String>create(emitter -> parseContactIntent(data, emitter))
                .S(Schedulers.d())
                .G(AndroidSchedulers.mainThread())
                .subscribe(contactInfo -> updateContactInfo(contactInfo),
                        error -> showUploadFailToast(error));
        disposables.add(disposable);
    }

    @Override
    public void onBackPressed() {
        // While the popup exists, back only closes it.
        if (isChildWebViewVisible()) {
            destroyChildWebView();
        } else {
            // When the title bar has no close button but a close listener is stored, back runs
            // that listener with a null view and stops.
            View view = titleBar.getAvailableButtonClose();
            if (view == null &&
                    closeButtonListener != null) {
                closeButtonListener.onClick(null);
                return;
            }
            // Otherwise the presenter decides, given whether the page can go back and the previous
            // history entry's URL; e.g. with history A, B, C and C current it gets B's URL, and
            // with one entry or no history it gets null. Without presenter handling the screen
            // just finishes.
            if (getPresenter().handlesBackPress()) {
                boolean canGoBack = webView.canGoBack();
                WebBackForwardList history = webView.copyBackForwardList();
                String currentUrl;
                if (history != null && history.getCurrentIndex() > 0) {
                    currentUrl = history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl();
                } else {
                    currentUrl = null;
                }
                getPresenter().handleBackPress(canGoBack, currentUrl);
            } else {
                finish();
            }
        }
    }

    private void showUploadFailToast(Throwable throwable) {
        // Shown for any contact parsing failure; the throwable itself is not used.
        ToastUtil.show(PurchaseActivity.this, R.string.webview_review_video_upload_fail_notification_text);
    }

    /**
     * Forwards page events to the app-wide web event queue; being static, it holds no reference to
     * the activity.
     */
    private static class WebEventInterfaceDelegateImpl implements WebEventInterface.WebEventInterfaceDelegate {
        @Override
        public void notifyEvent(final WebEvent event) {
            WebEventManager.getEventQueue().addEvent(event);
        }
    }

    @Override
    public void overrideCloseButtonEvent(final String targetButton, final String targetUrl, final Map params) {
        // With a close button the override is attached directly and closeButtonListener stays as
        // it was, so resetCloseButtonEvent can restore it; without one the override replaces
        // closeButtonListener, which onBackPressed then calls.
        if (titleBar.getAvailableButtonClose() != null) {
            ClickHookDispatcher.setOnClickListener(titleBar.getAvailableButtonClose(),
                    v -> onOverrideCloseClick(targetButton, targetUrl, params, v));
        } else {
            closeButtonListener = v -> onOverrideCloseClickFallback(targetButton, targetUrl, params, v);
        }
    }

    @Override
    public void parseRocketPayScheme(String url) {
        // Unlike handleRocketpayScheme, this always acts on the main web view and does not skip
        // the verification-complete host.
        rocketPayModelProvider.getRocketpayWrapper().handleDefault(this, webView, Uri.parse(url));
    }

    @Override
    public void parseScheme(String scheme) {
        schemeHandler.handleUrl(this, scheme);
    }

    @Override
    public void parseSchemeAndFinish(String scheme) {
        // After the scheme is handed over, this screen finishes and the kill broadcast goes out.
        parseScheme(scheme);
        finish();

        sendKillBroadcast();
    }

    @Override
    public void payResult(String result) {

    }

    @Override
    public void registerCardOcrHandler() {
        // Ties the launcher's result to the OCR bridge created in setupWebView.
        cardOcrLauncher = CardOcrLaunchInterfaceKt.registerCardOcrLauncher(this, ocrInterface);
    }

    @Override
    public void resetCloseButtonEvent() {
        // Reattaches the stored close listener; when there is no close button the stored listener
        // is dropped, so back no longer calls it.
        if (titleBar.getAvailableButtonClose() != null) {
            ClickHookDispatcher.setOnClickListener(titleBar.getAvailableButtonClose(), closeButtonListener);
        } else {
            closeButtonListener = null;
        }
    }

    @Override
    public void setCategoryVO(final CategoryVO categoryVO) {
    }

    @Override
    public void setTitleName(final String titleName) {
        // Posting to the title bar runs the update on the UI thread, so callers on other threads
        // can change the title.
        titleBar.post(() -> setTitleText(titleName));
    }

    @Override
    public void showBackButton(final boolean isShowButton) {
        // No-op when the title bar or its back button is missing; hiding uses GONE, so the button
        // takes no space.
        if (titleBar != null &&
                titleBar.getButtonBack() != null) {
            if (isShowButton) {
                titleBar.getButtonBack().setVisibility(View.VISIBLE);
            } else {
                titleBar.getButtonBack().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showBackPressedDialog(String message) {
        // The single confirm button runs onBackPressed again through onBackPressedDialogClick.
        CommonDialog.showAlertMixed(this, null, message, R.string.str_identify,
                -1, (dialog, which) -> onBackPressedDialogClick(dialog, which));
    }

    @Override
    public void showCloseButton(boolean isShowButton) {
        if (titleBar != null && titleBar.getAvailableButtonClose() != null) {
            if (isShowButton) {
                titleBar.getAvailableButtonClose().setVisibility(View.VISIBLE);
            } else {
                titleBar.getAvailableButtonClose().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showContactView(String key) {
        // The key is stored before permission handling so the later contact result can be sent
        // back under it. The first call builds the permission helper with the intro and identify
        // dialogs as callbacks; later calls request again.
        contactInfo = key;
        if (runtimePermissions == null) {
            runtimePermissions = getContactRuntimePermissions(this,
                    () -> showPermissionDialogAllow(),
                    () -> showPermissionDialogDeny());
        } else {
            runtimePermissions.requestNow();
        }
    }

    @Override
    public void showErrorDialog() {
        // No dialog once the activity is finishing; confirming the dialog finishes the activity.
        if (isFinishing()) {
            return;
        }
        CommonDialog.showAlertMixed(this, null, getString(com.telvilia.mobile.domain.cart.common.R.string.cart_popup_default_error),
                R.string.str_identify, -1, (dialog, which) -> onErrorDialogClick(dialog, which));
    }

    @Override
    public void showErrorHandlingDialog(String header, final boolean isExit, String identify, String notIdentify) {
        // Only the header text is shown, with one confirm button; on click isExit decides between
        // finishing and a login with the cart code.
        CommonDialog.showAlertMixed(this, null, header, R.string.str_identify,
                -1, (dialog, which) -> {
                    onErrorHandlingDialogClick(isExit, dialog, which);
                });
    }

    @Override
    public void showLeftIcon(String title, int moveId, int themeTypeId, int subTypeId) {
        TitleBarExtensionKt.loadLeftIcon(titleBar, title, moveId, themeTypeId, subTypeId);

    }

    @Override
    public void showOverridePurchaseCloseDialog(String message, String param1, final Map param2) {
        // Yes runs the override through onOverrideCloseDialogClick; no reports a cancel to the
        // presenter.
        CommonDialog.showAlertMixed(this, "", message,
                R.string.str_yes, R.string.str_no, (dialog, which) -> {
                    onOverrideCloseDialogClick(param1, param2, dialog, which);

                });
    }

    @Override
    public void showPaymentProgressMessage(final String title, final String content, final boolean isShow) {
        // The views are looked up now, but the visibility change is posted to the layout so it
        // runs on the UI thread; nothing happens if the layout is missing from this screen.
        ViewGroup layout = (ViewGroup) findViewById(com.telvilia.mobile.domain.checkout.R.id.progressbar_msg_layout);
        if (layout != null) {
            TextView titleView = (TextView) layout.findViewById(com.telvilia.mobile.domain.checkout.R.id.tv_pb_title_msg);
            TextView contentView = (TextView) layout.findViewById(com.telvilia.mobile.domain.checkout.R.id.tv_pb_content_msg);
            layout.post(() -> {
                updatePaymentProgressView(isShow, titleView, title, contentView, content, layout);
            });
        }
    }

    @Override
    public void showPurchaseCloseDialog(int popupId) {
        // Yes clears the web data, finishes and tells the presenter; no only dismisses the dialog.
        CommonDialog.showAlertByResIds(this, -1, popupId,
                R.string.str_yes, R.string.str_no, (dialog, which) -> onPurchaseCloseDialogClick(dialog, which));
    }

    @Override
    public void showRegisteredDialog(String url) {
        // The user id comes from the userId query parameter and is null when absent; a
        // BadTokenException from showing over a window that is gone is logged instead of crashing.
        String userId = Uri.parse(url).getQueryParameter("userId");
        AlertDialog dialog = createRegisteredDialog(userId);
        try {
            TouchHookDispatcher.showDialog(dialog);
        } catch (WindowManager.BadTokenException ex) {
            L.error(PurchaseActivity.class.getSimpleName(), ex);
        }
    }

    @Override
    public void showResponseBackDialog(String directBackUrl) {
        // Only the positive button acts; see onResponseBackDialogClick.
        CommonDialog.showAlertByResIds(this, -1, R.string.msg_payment_cancel,
                R.string.str_identify, -1, (dialog, which) -> onResponseBackDialogClick(directBackUrl, dialog, which));
    }

    @Override
    public void showShadowLine(boolean isVisible) {
        NewGnbUtils.setShadowLineVisible(titleBar, isVisible);
    }

    @Override
    public void showTitleBar(boolean isShow) {
        if (titleBar != null) {
            titleBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showTitleBarCloseButton(boolean isShow) {
        showCloseButton(isShow);
    }

    @Override
    public void startProgressBar() {
        if (progressBar != null) {
            // The bar is toggled only when the layout provided it.
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void stopProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateTitle(String redirectUrl) {
        // The redirect URL itself is shown as the title text.
        titleBar.setTitleTexts(redirectUrl, null);
    }

    @Override
    public void updateTitleBar(TitleBarStyle style, int viewType) {
        // Replaces the field, so later title bar calls act on the new bar.
        this.titleBar = titleBarBuilder.build(this, style);
        titleBar.setTitleResources(viewType, 0);
        NewGnbUtils.showShadowLine(titleBar);
    }

    /**
     * Main page client: the secure-browsing interceptor sees each request and navigation first,
     * page events and errors are reported to the presenter, and intent URLs are routed to
     * parseIntentUrl.
     */
    public class PurchaseWebViewClient extends InformativeWebViewClient {
        /**
         * Created lazily by getSecureInterceptor.
         */
        private SecureBrowsingInterceptor secureInterceptor = null;

        public PurchaseWebViewClient() {
            // When the interceptor invokes this callback, a non-cancelable popup with the
            // msg_rooted_device message appears, and its only button finishes the activity found
            // from the given context.
            getSecureInterceptor().setCallback(context -> {
                try {
                    TouchHookDispatcher.showDialog(
                            Popup.builder(context)
                                    .setMessageResId(com.telvilia.mobile.domain.checkout.R.string.msg_rooted_device)
                                    .setLeftButton(DialogButtonInfo.createPrimaryTextButton(
                                            context.getString(com.telvilia.mobile.domain.checkout.R.string.str_identify),
                                            (dialog, which) -> {
                                                Activity activity = ActivityUtil.findActivity(context);
                                                if (activity != null) {
                                                    activity.finish();
                                                }
                                            }))
                                    .setCancelable(false)
                                    .create()
                    );
                } catch (Exception ex) {
                    // Showing the popup can fail, for example when the window is gone; the error
                    // is only logged.
                    L.error(getClass().getSimpleName(), ex);
                }
            });
        }

        @NonNull
        private SecureBrowsingInterceptor getSecureInterceptor() {
            // Lazy, so the constructor and the request callbacks share one instance from the
            // provider.
            if (secureInterceptor == null) {
                secureInterceptor = secureBrowsingInterceptorProvider.newInstance();
            }

            return secureInterceptor;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            L.debug("URL", "PurchaseWebViewClient onPageFinished " + url);
            // The flag is reset before history is cleared, so history is wiped once, after the
            // page the presenter flagged.
            if (getPresenter().isClearHistoryRequired()) {
                getPresenter().setClearHistoryRequired(false);
                if (view != null) {
                    view.clearHistory();
                }
            }

            super.onPageFinished(view, url);

            // The presenter sees the finished URL after the base handling; the progress bar is
            // then hidden and the session key refreshed from cookies.
            getPresenter().onPageFinished(url);

            progressBar.setVisibility(View.GONE);
            webViewBehavior.updateSessionKeyByCookie(PurchaseActivity.this);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            L.debug("URL", "PurchaseWebViewClient onPageStarted " + url);

            // The presenter hears of the start before the base class does; the progress bar is
            // brought in front of the web content and the view made visible, undoing any INVISIBLE
            // set by onReceivedError.
            getPresenter().onPageStarted(url);
            super.onPageStarted(view, url, favicon);

            progressBar.setVisibility(View.VISIBLE);
            progressBar.bringToFront();
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            progressBar.setVisibility(View.GONE);

            // Errors on popup URLs go only to the presenter, with no dialog.
            final boolean isPopup = getPresenter().isPopupUrl(failingUrl);
            if (isPopup) {
                getPresenter().onReceivedError(failingUrl);
            } else {
                // Both case groups stop the load, hide the page and show the same error dialog
                // labelled checkout; any other error code shows no dialog. The presenter gets
                // every non-popup error afterwards.
                switch (errorCode) {
                    case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:
                    case WebViewClient.ERROR_HOST_LOOKUP:
                    case WebViewClient.ERROR_UNKNOWN:
                        view.stopLoading();
                        view.setVisibility(View.INVISIBLE);

                        WebViewDialogUtil.showWebViewErrorDialog(view, "checkout", failingUrl, String.valueOf(errorCode), description);
                        break;
                    case WebViewClient.ERROR_REDIRECT_LOOP:
                    case WebViewClient.ERROR_TIMEOUT:
                    case WebViewClient.ERROR_IO:
                    case WebViewClient.ERROR_CONNECT:
                    case WebViewClient.ERROR_PROXY_AUTHENTICATION:
                        view.stopLoading();
                        view.setVisibility(View.INVISIBLE);

                        WebViewDialogUtil.showWebViewErrorDialog(view, "checkout", failingUrl, String.valueOf(errorCode), description);
                        break;
                }
                getPresenter().handleReceivedError(errorCode, failingUrl, description);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Same handling as the popup client: a short toast and a log through the payment
            // wrapper.
            super.onReceivedSslError(view, handler, error);
            Toast.makeText(PurchaseActivity.this, R.string.err_ssl, Toast.LENGTH_SHORT).show();
            rocketPayModelProvider.getRocketpayWrapper().loggingForWebviewSslError(PurchaseActivity.this, error);
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(@NonNull final WebView view, @NonNull final WebResourceRequest request) {
            // A response from the secure interceptor replaces the network load; null lets the
            // request proceed as usual.
            final WebResourceResponse response = getSecureInterceptor().shouldInterceptRequest(view, request);
            if (response != null) {
                return response;
            }

            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(@NonNull final WebView view, @NonNull final WebResourceRequest request) {
            // The interceptor can consume a navigation before the URL-based handling below.
            if (getSecureInterceptor().shouldOverrideUrlLoading(view, request)) {
                return true;
            }

            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            L.debug("URL", "PurchaseWebViewClient shouldOverrideUrlLoading " + url);

            final WebViewOverride visitor;
            // Intent URLs never reach the presenter; parseIntentUrl launches them natively. For
            // the result, SUPER defers to the default handling, TRUE returns true so the web view
            // skips the load, and any other value returns false so it loads the URL.
            if (url.startsWith("intent://")) {
                visitor = parseIntentUrl(url);
            } else {
                visitor = getPresenter().shouldOverrideUrlLoading(url);
            }
            if (visitor == WebViewOverride.SUPER) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            return visitor == WebViewOverride.TRUE;
        }
    }

    /**
     * Handles popup windows and JavaScript alert and confirm for both web views, showing native
     * popups in place of the web view's own dialogs.
     */
    public class PurchaseWebChromeClient extends WebChromeClient implements IWebViewDialogCancelable {
        /**
         * The last alert or confirm popup, kept so cancelDialog can dismiss it.
         */
        private Dialog dialog;

        @Override
        public void cancelDialog() {
            if (dialog != null) {
                dialog.cancel();
                dialog = null;
            }
        }

        @Override
        public void onCloseWindow(WebView window) {
            // A window close from the popup removes it and shows the main view again.
            destroyChildWebView();
            super.onCloseWindow(window);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog,
                                      boolean isUserGesture, Message resultMsg) {
            // One popup at a time: while one exists, further window requests are refused by
            // returning false.
            if (childWebView != null) {
                return false;
            }
            // The popup fills the layout and the main view stays hidden until destroyChildWebView;
            // the transport hands the new view to the web view that asked, and sending the message
            // completes the window creation.
            childWebView = createWebView(view.getContext());
            webViewLayout.addView(childWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            webView.setVisibility(View.GONE);
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(childWebView);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 final JsResult result) {
            // The presenter hears of every alert, even when no popup can be shown.
            getPresenter().onJsAlert(url, message);
            // Returning true means this code owns the alert, so the result must always be
            // confirmed or cancelled; when finishing, or when the window is gone, it is cancelled
            // at once so page script is not left waiting.
            if (!isFinishing()) {
                try {
                    dialog = Popup.builder(PurchaseActivity.this)
                            .setMessage(message)
                            .setRightButton(DialogButtonInfo.createPrimaryTextButton(
                                    getString(android.R.string.ok),
                                    (dialog, which) -> result.confirm()))
                            .setOnCancelListener(dialog -> result.cancel())
                            .setCancelable(false)
                            .create();

                    TouchHookDispatcher.showDialog(dialog);
                } catch (WindowManager.BadTokenException ex) {
                    L.error(getClass().getSimpleName(), ex);
                    result.cancel();
                }
            } else {
                result.cancel();
            }
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   final JsResult result) {
            // OK maps to confirm and Cancel to cancel; there is no finishing check here, but a
            // BadTokenException still cancels the result.
            getPresenter().onJsConfirm(url, message);
            try {
                dialog = Popup.builder(PurchaseActivity.this)
                        .setMessage(message)
                        .setRightButton(DialogButtonInfo.createPrimaryTextButton(
                                getString(android.R.string.ok),
                                (dialog, which) -> result.confirm()))
                        .setLeftButton(DialogButtonInfo.createPrimaryTextButton(
                                getString(android.R.string.cancel),
                                (dialog, which) -> result.cancel()))
                        .setOnCancelListener(dialog -> result.cancel())
                        .setCancelable(false)
                        .create();

                TouchHookDispatcher.showDialog(dialog);
            } catch (WindowManager.BadTokenException ex) {
                L.error(getClass().getSimpleName(), ex);
                result.cancel();
            }

            return true;
        }
    }

    private boolean handleIntentScheme(Intent intentScheme) {
        return schemeHandler.handleIntentScheme(this, intentScheme);
    }

    private boolean startActivityIfNeededForIntent(Intent intent) {
        // Request code -1 asks for no result; startActivityIfNeeded returns false when the
        // activity that would handle the intent is this one.
        return startActivityIfNeeded(intent, -1);
    }

    /**
     * Turns an intent URL into an Intent and launches it: a data URI with the first host checked
     * goes to the scheme handler, whose answer picks TRUE or FALSE; the scheme checked next goes
     * to moveToKbAcp; anything else goes to moveToDefaultIntent. Every path except the scheme
     * handler's false returns TRUE, so the web view does not load the intent URL itself.
     */
    private WebViewOverride parseIntentUrl(String url) {
        Intent intent = null;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

            Uri uri = intent.getData();
            if (uri != null && "CPBankAppOpen".equals(uri.getHost())) {
                return handleIntentScheme(intent) ? WebViewOverride.TRUE : WebViewOverride.FALSE;
            } else if (uri != null && "kb-acp".equals(uri.getScheme())) {
                moveToKbAcp(intent);
            } else {
                moveToDefaultIntent(intent);
            }
        } catch (URISyntaxException ignore) {
            try {
                if (startActivityIfNeededForIntent(intent)) {
                    return WebViewOverride.TRUE;
                }
            } catch (ActivityNotFoundException ex2) {
                L.error(TAG, ex2.getMessage(), ex2);
            }
        }

        return WebViewOverride.TRUE;
    }

    /**
     * Multiple-window support together with automatic window opening is what lets page script
     * reach onCreateWindow; zoom is off, passwords and form data are not saved, and the default
     * cache mode is used.
     */
    private void configureWebSettings() {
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
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /**
     * Checks run in order and the first match wins: store links open the store, the two exact
     * verification-result URLs and the registered-user link close the popup and reload the main
     * page, hosts the payment wrapper recognizes are handled and close the popup, and the pay
     * scheme is launched. False lets the popup load the URL itself.
     */
    private boolean shouldOverrideUrlInternal(WebView view, String url) {
        if (url != null &&
                url.startsWith("market://")) {
            moveToMarket(url);
            return true;
        } else if ("coupang://verificationResult?result=SUCCESS".equals(url) ||
                "coupang://verificationResult?result=FAIL".equals(url)) {
            destroyChildWebViewAndReload();
            return true;
        } else if (url != null && url.startsWith("coupang://registeredUserPopup")) {
            showRegisteredDialog(url);
            destroyChildWebViewAndReload();
            return true;
        } else if (rocketPayModelProvider.getRocketpayWrapper().isRocketpayHost(Uri.parse(url))) {
            handleRocketpayScheme(view, url);
            destroyChildWebView();
            return true;
        } else if (url != null && url.startsWith("samsungpay://")) {
            try {
                moveToSamsungPay(url);
            } catch (ActivityNotFoundException ex) {
                // A missing pay app is logged and false is returned, so the popup tries to load
                // the URL itself.
                L.error(TAG, ex);
                return false;
            }
            return true;
        }
        return false;
    }

    private AlertDialog createRegisteredDialog(String id) {
        // The presenter is cast to the dialog listener, so it must implement
        // RegisteredDialog.RegisteredDialogListener or this throws ClassCastException.
        RegisteredDialog registeredpDialog = new RegisteredDialog(this,
                (RegisteredDialog.RegisteredDialogListener) getPresenter());
        return registeredpDialog.createDialog(id);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 4 is handled, and only a granted first permission is forwarded; a
        // denial is not passed on here.
        switch (requestCode) {
            case 4:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (runtimePermissions != null) {
                        runtimePermissions.onResult(requestCode, permissions, grantResults);
                    }
                }
                break;
        }
    }

    private void onErrorHandlingDialogClick(boolean finishActivity, DialogInterface dialog, int which) {
        if (finishActivity) {
            finish();
        } else {
            // Non-exit errors send the user to login with the cart code, so a successful login
            // reopens the cart through onActivityResult.
            moveToLogin(REQ_LOGIN_CART);
        }
    }

    private void onBackPressedDialogClick(DialogInterface dialog, int which) {
        onBackPressed();
    }

    private void onResponseBackDialogClick(String directBackUrl, DialogInterface dialog, int which) {
        // Only the positive button acts; any other button leaves the screen open.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // "direct".contains(x) is true when x is a substring of "direct", e.g. "direct", "dir"
            // or the empty string; then data is cleared and the screen finishes, otherwise a login
            // with the cart code follows.
            if (directBackUrl != null && "direct".contains(directBackUrl)) {
                webView.clearAllData();
                finish();
            } else {
                moveToLogin(REQ_LOGIN_CART);
            }
        }
    }

    private void onPurchaseCloseDialogClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // finish only schedules the close, so the presenter call after it still runs.
            webView.clearAllData();
            finish();
            getPresenter().onPurchaseClosed();
        }
    }

    private void onOverrideCloseDialogClick(String param1, Map param2, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // On yes, param1 goes to the scheme handler before the data is cleared and the
            // presenter is told, then the screen finishes; on no the presenter only hears of the
            // cancel.
            schemeHandler.handleUrl(this, param1);
            webView.clearAllData();
            getPresenter().onOverrideCloseConfirmed(param2);
            finish();
        } else {
            getPresenter().onOverrideCloseCanceled(param2);
        }
    }

    private void updatePaymentProgressView(boolean isShow, TextView titleView, String title, TextView contentView, String content, ViewGroup layout) {
        // When shown, the overlay is clickable and opaque white, so it covers the page and takes
        // the taps; when hidden it turns transparent and non-clickable. The shared progress bar
        // follows the overlay either way.
        if (isShow) {
            titleView.setText(StringUtil.toDisplayText(title));
            contentView.setText(StringUtil.toDisplayText(content));
            titleView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            layout.setClickable(true);
            layout.setBackgroundColor(Color.WHITE);
        } else {
            titleView.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            layout.setClickable(false);
            layout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Both override click paths make the same presenter call; the view argument is unused.
     */
    private void onOverrideCloseClickFallback(String targetButton, String targetUrl, Map params, View v) {
        getPresenter().onOverrideCloseClicked(targetButton, targetUrl, params);
    }

    private void onOverrideCloseClick(String targetButton, String targetUrl, Map params, View v) {
        getPresenter().onOverrideCloseClicked(targetButton, targetUrl, params);
    }

    private void parseContactIntent(Intent intent, SingleEmitter emitter) {
        // A null or empty parse result becomes an error, so the subscriber shows the failure toast
        // instead of sending an empty contact.
        String contactData = parseContactIntentData(this, intent);

        if (StringUtil.isNotEmpty(contactData)) {
            emitter.onSuccess(contactData);
        } else {
            emitter.onError(new Exception());
        }
    }

    private void updateContactInfo(String key) {
        // Sends the contact back to the main page under the key stored by showContactView.
        updateContact(webView, contactInfo, key);
    }

    private void setTitleText(final String titleName) {
        titleBar.setTitleTexts(titleName, null);
    }

    private boolean isChildWebViewVisible() {
        // Existence, not visibility: the popup counts as visible whenever it exists.
        return childWebView != null;
    }

    /**
     * The Unit return type lets both methods serve as Kotlin callbacks; the deny path shows the
     * identify dialog and the allow path the intro dialog, both built around the same permission
     * helper.
     */
    private Unit showPermissionDialogDeny() {
        permissionDialog = RuntimePermissionDialog.createIdentifyDialog(this,
                runtimePermissions);
        TouchHookDispatcher.showDialog(permissionDialog);
        return null;
    }

    private Unit showPermissionDialogAllow() {
        permissionDialog = RuntimePermissionDialog.createIntroDialog(this,
                runtimePermissions);
        TouchHookDispatcher.showDialog(permissionDialog);
        return null;
    }

    private void onErrorDialogClick(DialogInterface dialog, int which) {
        finish();
    }
}
