package com.telvilia.mobile.domain.checkout.presentation.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.widget.StatusBarTheme;
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType;
import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacade;
import com.telvilia.mobile.common.logger.util.CampaignLogHelper;
import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.util.ApplicationThemeUtilKt;
import com.telvilia.mobile.common.util.CheckoutFontScaledActivity;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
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
import com.telvilia.mobile.domain.advertising.minisdp.MiniSdpHandler;
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.cart.common.url.CartUrlParamsBuilder;
import com.telvilia.mobile.domain.checkout.common.deeplink.PurchaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.checkout.common.url.AccessUrlParamsBuilder;
import com.telvilia.mobile.domain.checkout.common.url.PurchaseUrlParamsBuilder;
import com.telvilia.mobile.domain.checkout.data.sharedpref.PaymentSharedPreference;
import com.telvilia.mobile.domain.checkout.di.factory.CheckoutPaymentViewModelFactory;
import com.telvilia.mobile.domain.checkout.dto.PayResult;
import com.telvilia.mobile.domain.checkout.dto.payment.LoginNeedDTO;
import com.telvilia.mobile.domain.checkout.dto.payment.PaymentApiLogError;
import com.telvilia.mobile.domain.checkout.dto.purchase.PurchaseIntentDTO;
import com.telvilia.mobile.domain.checkout.dto.purchase.PurchaseTrackDTO;
import com.telvilia.mobile.domain.checkout.mornitoring.logger.PurchaseLogInteractor;
import com.telvilia.mobile.domain.checkout.mornitoring.logger.PurchaseRemoteLogInteractor;
import com.telvilia.mobile.domain.checkout.presentation.model.legacy.source.CoupangUrlDataStore;
import com.telvilia.mobile.domain.checkout.presentation.model.legacy.source.CoupangUrlManagerDataStore;
import com.telvilia.mobile.domain.checkout.presentation.model.legacy.source.PaymentDatsStore;
import com.telvilia.mobile.domain.checkout.presentation.model.legacy.source.PaymentSharedDataStore;
import com.telvilia.mobile.domain.checkout.presentation.model.legacy.source.RocketPayDataStore;
import com.telvilia.mobile.domain.checkout.presentation.view.purchase.PurchaseActivity;
import com.telvilia.mobile.domain.checkout.presentation.view.purchase.PurchaseDoneActivity;
import com.telvilia.mobile.domain.checkout.presentation.view.util.PaymentExtensionKt;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.RegisteredDialog;
import com.telvilia.mobile.domain.checkout.presentation.viewmodel.CheckoutPaymentViewModel;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;
import com.telvilia.mobile.domain.checkout.util.PaymentIntentUtil;
import com.telvilia.mobile.domain.checkout.util.PaymentUrlUtil;
import com.telvilia.mobile.domain.checkout.util.url.FindPasswordUrlParamsBuilder;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;
import com.telvilia.mobile.domain.security.common.module.SecureBrowsingInterceptor;
import com.telvilia.mobile.domain.security.common.module.SecureBrowsingInterceptorProvider;
import com.telvilia.mobile.domain.webview.common.IWebViewDialogCancelable;
import com.telvilia.mobile.domain.webview.common.WebViewBehavior;
import com.telvilia.mobile.domain.webview.common.WebViewDialogUtil;
import com.telvilia.mobile.domain.webview.common.WebViewOverride;
import com.telvilia.mobile.domain.webview.common.extension.TitleBarExtensionKt;
import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebView;
import com.telvilia.mobile.domain.webview.common.rebuild.client.InformativeWebViewClient;
import com.telvilia.mobile.domain.webview.common.schema.WebviewUrlTracking;
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder;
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
import com.telvilia.mobile.domain.webview.common.webviewjs.WebViewInterface;
import com.telvilia.mobile.foundation.arch.VoidEventObserver;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;
import com.telvilia.mobile.foundation.util.view.ToastUtil;
import com.telvilia.mobile.payment.available.PaymentAvailabilityLogger;
import com.telvilia.mobile.payment.common.CardOcrLaunchInterface;
import com.telvilia.mobile.payment.common.CardOcrLaunchInterfaceKt;
import com.telvilia.mobile.payment.common.WebRocketpayFingerprintInterface;
import com.telvilia.mobile.payment.common.WebRocketpayOcrInterface;
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider;
import com.telvilia.mobile.payment.external.webview.jsinterfaces.rocketpay.WebUtilsInterface;
import com.telvilia.mobile.payment.external.webview.util.CardinalHelper;
import com.telvilia.mobile.payment.internal.view.RocketPayCardOcrActivity;
import com.telvilia.mobile.payment.internal.webview.interfaces.CardinalInterface;
import com.telvilia.mobile.payment.internal.webview.jsinterfaces.WebCardinalInterface;
import com.telvilia.mobile.payment.vo.data.RocketPayCardOcrParams;
import com.telvilia.mobile.permission.RuntimePermissions;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;
import com.google.gson.Gson;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

/**
 * Hilt injects the fields below during super.onCreate, and the implemented delegate interfaces let
 * the JavaScript bridges registered in setupWebViewInterfaces call back into this activity for
 * titles, progress, contacts, close behaviour, pay results and card authentication.
 */
@AndroidEntryPoint
public class CheckoutPaymentMVVMActivity
        extends Hilt_CheckoutPaymentMVVMActivity
        implements PurchaseActivityMarker, WebAppPayInterface.WebAppPayInterfaceDelegate, WebViewTitleInterface,
        WebViewGnbInterface, WebViewProgressBarInterface, RequestContactInterface,
        RegisteredDialog.RegisteredDialogListener, CardinalInterface, CardOcrLaunchInterface,
        CheckoutFontScaledActivity {

    /**
     * Request codes handed to memberManager.login. handleLoginActivityResult switches on them when
     * a login returns RESULT_OK, and these three all rebuild checkout from the saved login bundle.
     */
    public static final int REQ_LOGIN_PURCHASE_WEB_VIEW = 65671;
    public static final int REQ_LOGIN_SUBSCRIPTION_PURCHASE = 65672;
    public static final int REQ_LOGIN_TRAVEL_BOOKING = 65673;
    private static final String TAG = PurchaseActivity.class.getSimpleName();
    /**
     * A plain cart login. In onActivityResult a result with this code and non-null data is also
     * passed to onContactResult, and a RESULT_OK then opens the cart as well.
     */
    public static final int REQ_LOGIN_CART = 103;
    /**
     * Used only by moveToLoginByUserId. A successful result opens the main screen with SINGLE_TOP.
     */
    public static final int REQ_LOGIN_TO_MAIN = 65680;

    /**
     * Injected during super.onCreate, so none of these may be used in field initialisers or before
     * that call.
     */
    @Inject
    ReferrerStore referrerStore;
    @Inject
    DeviceUser deviceUser;
    @Inject
    RocketPayModelProvider rocketPayModelProvider;
    @Inject
    CoupangNetwork coupangNetwork;
    @Inject
    NetworkUtilProvider networkUtilProvider;
    @Inject
    CartModelProvider cartModelProvider;
    @Inject
    UrlParamsBuilderProvider urlParamsBuilderProvider;
    @Inject
    ResourceWrapper resourceWrapper;
    @Inject
    IntentValidator intentValidator;
    @Inject
    SharerPickerEventManager sharerPickerEventManager;
    @Inject
    TitleBarBuilder titleBarBuilder;
    @Inject
    SecureBrowsingInterceptorProvider secureBrowsingInterceptorProvider;
    @Inject
    CrashlyticsWrapper crashlyticsWrapper;
    @Inject
    CampaignLogProvider campaignLogProvider;
    @Inject
    MiniSdpHandler miniSdpHandler;
    @Inject
    PaymentSharedPreference paymentSharedPreference;
    @Inject
    MainRemoteIntentBuilder mainRemoteIntentBuilder;
    @Inject
    ApplicationThemeProvider applicationThemeProvider;
    @Inject
    ABTestMap abTestMap;
    @Inject
    HostUrlsProvider hostUrlsProvider;
    @Inject
    MemberManager memberManager;
    @Inject
    SchemeHandler schemeHandler;
    @Inject
    GlobalDispatcher globalDispatcher;
    @Inject
    WebViewBehavior webViewBehavior;
    /**
     * Builders are taken from the Provider at the moment of each navigation instead of once at
     * injection.
     */
    @Inject
    Provider<PurchaseRemoteIntentBuilder> purchaseRemoteIntentBuilderProvider;
    @Inject
    Provider<CartActivityRemoteIntentBuilder> cartIntentBuilderProvider;

    /**
     * Created in initViewModel through a factory seeded with the launch purchaseIntentDTO.
     * onNewIntent pushes later intents into it with updatePurchaseIntent.
     */
    private CheckoutPaymentViewModel viewModel;

    /**
     * Main checkout WebView, looked up in setContentLayout. clearAndDestroyViews sets it to null,
     * and from then on loadWebUrl does nothing.
     */
    private EcommerceWebView webView;
    private ProgressBar progressBar;
    private BaseTitleBar titleBar;
    private Dialog permissionDialog;

    protected Handler handler = new Handler();
    /**
     * Created lazily by the first showContactView call. Later calls only re-request the
     * permission.
     */
    private RuntimePermissions runtimePermissions;
    /**
     * onPause emits ON_PAUSE here. Each fingerprint bridge, the main one and one per child
     * WebView, subscribes its stop-listening action. onDestroy completes it.
     */
    private PublishSubject<Lifecycle.Event> eventSubject = PublishSubject.create();
    /**
     * Holds the fingerprint stop subscriptions and the contact-parsing subscription; onDestroy
     * calls a() on it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The current close action, shared by three methods. bindCloseButtonEvent creates it once.
     * overrideCloseButtonEvent stores a replacement here only when the title bar has no close
     * button. onBackPressed invokes it directly in that same no-button case.
     */
    private View.OnClickListener closeButtonListener = null;

    /**
     * Module string saved by showContactView and sent back to the page with the picked contact in
     * updateContactInfo.
     */
    private String contactInfo;
    private RocketPayDataStore rocketPayDataStore = null;
    private PurchaseLogInteractor purchaseLogInteractor = null;
    private PaymentDatsStore paymentDataStore = null;
    /**
     * Public and never null after construction. onCreate replaces it from the launch intent and
     * onNewIntent replaces it again for non-VIEW or deeplink intents.
     */
    public PurchaseIntentDTO purchaseIntentDTO = new PurchaseIntentDTO();
    /**
     * Set by a RESULT_OK for request code 4001 and cleared in every onResume. onActivityResult
     * runs before onResume, so a completed purchase suppresses exactly one cart-title reload.
     */
    private boolean purchaseCompleted = false;
    private CoupangUrlDataStore coupangUrlDataStore;
    /**
     * URL of the last page finished in the main WebView, written by updateTitleForUrl. It stays
     * empty until the first finish, and in that state back press returns a cancel result.
     */
    private String currentUrl = "";
    /**
     * Checkout type taken from the intent. handleOrderUrl switches it to "direct", and back
     * navigation to a cart page clears it. Log names and the login bundle's type field both depend
     * on it.
     */
    private String checkOutType = null;
    private FrameLayout webViewLayout;
    /**
     * Pop-up window created by onCreateWindow. A non-null value means it covers the hidden main
     * WebView, and only one can exist at a time.
     */
    private EcommerceWebView childWebView;
    /**
     * One-shot flag. The next onPageFinished clears the WebView history and resets it, so back
     * cannot return to pages loaded before the new flow.
     */
    private boolean clearWebviewHistory = false;

    private WebRocketpayOcrInterface ocrInterface;
    /**
     * Registered in setupWebViewInterfaces. launchCardOcr does nothing while it is null.
     */
    private ActivityResultLauncher<Intent> cardOcrLauncher = null;

    /**
     * Request code -1 means no result comes back. startActivityIfNeeded launches only when this
     * activity is not itself the best match for the intent.
     */
    private void startActivityIfNeededForIntent(Intent intent) {
        startActivityIfNeeded(intent, -1);
    }

    /**
     * Posts the work to the UI thread and re-checks liveness there, so results that arrive after
     * finish() never touch a destroyed WebView.
     */
    private void runOnUiIfAlive(Runnable runnable){
        runOnUiThread(() -> runIfAlive(runnable));
    }

    /**
     * Login with no bundle. handleLoginActivityResult picks the follow-up from requestCode alone.
     */
    private void moveToLogin(int requestCode) {
        memberManager.login(this, null, requestCode);
    }

    /**
     * Packs everything needed to resume checkout after login into a Bundle.
     * handleLoginResultIntent expects access_url, webview_title, type and checkout_post_params
     * back inside the login_params extra of the result.
     */
    private void moveToLogin(int requestCode, String accessType, String targetUrl, String webviewTitle, String type, String postParams) {
        Bundle data = new Bundle();
        // When targetUrl is empty, no access_url is stored.
        if (!TextUtils.isEmpty(targetUrl)) {
            StringBuilder builder;
            // Both builders work on one shared StringBuilder, and targetUrl is appended after
            // whatever they put into it.
            WebAuthUrlParamsBuilder webAuthUrlParamsBuilder =
                    urlParamsBuilderProvider.newUrlParamsBuilder(WebAuthUrlParamsBuilder.class);

            builder = webAuthUrlParamsBuilder.getBuilder();
            PurchaseUrlParamsBuilder purchaseUrlParamsBuilder =
                    urlParamsBuilderProvider.newUrlParamsBuilder(PurchaseUrlParamsBuilder.class, builder);
            builder = purchaseUrlParamsBuilder.getBuilder();

            builder.append(targetUrl);
            // accessType must be non-null on this path, because resolveAccessUrl calls equals on
            // it.
            String encodeUrl = resolveAccessUrl(accessType, targetUrl, builder);
            data.putString("access_url", encodeUrl);
        }
        data.putString("webview_title", webviewTitle);
        data.putString("type", type);
        if (StringUtil.isNotEmpty(postParams)) {
            data.putString("checkout_post_params", postParams);
        }

        LoginParam loginParam = new LoginParam.Builder()
                .setBundle(data).build();
        memberManager.login(this, loginParam, requestCode);
    }

    /**
     * For CART_WEB_VIEW and PURCHASE_WEB_VIEW the bare targetUrl is URL-decoded and the builder
     * output is discarded. Any other type keeps the full built string. Example: CART_WEB_VIEW with
     * "a%2Fb" gives "a/b".
     */
    private String resolveAccessUrl(String accessType, String targetUrl, StringBuilder builder) {
        String encodeUrl;
        if (accessType.equals("CART_WEB_VIEW")
                || accessType.equals("PURCHASE_WEB_VIEW")) {
            encodeUrl = URLDecoder.decode(targetUrl);

        } else {
            encodeUrl = builder.toString();
        }
        return encodeUrl;
    }

    /**
     * A non-empty user id pre-fills the login through LoginParam. Both branches use
     * REQ_LOGIN_TO_MAIN, and this screen finishes straight after starting the login.
     */
    private void moveToLoginByUserId(String userId) {
        if(StringUtil.isNotEmpty(userId)) {
            LoginParam loginParam = new LoginParam.Builder()
                    .setUserId(userId)
                    .build();
            memberManager.login(this, loginParam, REQ_LOGIN_TO_MAIN);
        } else {
            memberManager.login(this, null, REQ_LOGIN_TO_MAIN);
        }

        finish();
    }

    /**
     * Opens the dialer through ACTION_VIEW on a tel: URI. startActivity throws
     * ActivityNotFoundException when nothing can handle it.
     */
    private void moveToTel(String telNumber) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("tel:" + telNumber));
        startActivity(intent);
    }

    /**
     * The web view screen is started with CLEAR_TOP, and this screen finishes so it does not stay
     * under the password page.
     */
    private void moveToFindPassword(String webUrl) {
        ((WebViewActivityMVP.IntentBuilder) WebViewActivityMVP.intentBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                .setWebUrl(webUrl)
                .setAtTitle(getResources().getString(R.string.mycoupang_login_text02))
                .start(this);
        finish();
    }

    /**
     * Puts the stored closeButtonListener back on the close button. When there is no close button
     * the stored listener is dropped, so back press returns to normal history navigation.
     */
    private void resetCloseButtonEvent() {
        if (titleBar.getAvailableButtonClose() != null) {
            ClickHookDispatcher.setOnClickListener(titleBar.getAvailableButtonClose(), closeButtonListener);
        } else {
            closeButtonListener = null;
        }
    }

    /**
     * When a close button exists the override goes straight onto it and closeButtonListener keeps
     * its old value. Without one, the override becomes closeButtonListener, which onBackPressed
     * then calls.
     */
    private void overrideCloseButtonEvent(String alertMsg, String eventName, Map<String, String> params) {
        if (titleBar.getAvailableButtonClose() != null) {
            ClickHookDispatcher.setOnClickListener(titleBar.getAvailableButtonClose(),
                    v -> {
                logCloseAndConfirm(alertMsg, eventName, params);
            } );
        } else {
            closeButtonListener = v -> {
                logCloseAndConfirm(alertMsg, eventName, params);
            };
        }
    }

    /**
     * Logs the close tap with the page-supplied params before asking the user to confirm.
     */
    private void logCloseAndConfirm(String alertMsg, String eventName, Map<String, String> params) {
        purchaseLogInteractor.logEvent(resourceWrapper.getString(com.telvilia.mobile.common.R.string.purchase_webview),
                resourceWrapper.getString(com.telvilia.mobile.common.R.string.click_order_close),
                currentUrl, params);
        showOverridePurchaseCloseDialog(alertMsg, eventName, params);
    }

    /**
     * An empty alert message from the page restores the default close behaviour. Any other message
     * makes close ask for confirmation with that text.
     */
    private void applyCloseButtonEvent(String alertMsg, String eventName, Map<String, String> params) {
        if (StringUtil.isEmpty(alertMsg)) {
            resetCloseButtonEvent();
        } else {
            overrideCloseButtonEvent(alertMsg, eventName, params);
        }
    }

    /**
     * Runs on every finished ordinary checkout page. The listener is built only once, so the URL
     * captured from that first page picks the subscription or normal wording until
     * resetCloseButtonEvent drops it. Each call puts the stored listener back on the button and
     * replaces any direct override installed by overrideCloseButtonEvent.
     */
    private void bindCloseButtonEvent(String url) {
        if (titleBar.getAvailableButtonClose() != null) {
            if (closeButtonListener == null) {
                closeButtonListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        purchaseLogInteractor.logEvent(resourceWrapper.getString(com.telvilia.mobile.common.R.string.purchase_webview),
                                resourceWrapper.getString(com.telvilia.mobile.common.R.string.click_purchase_close),
                                currentUrl);
                        // Example: a first page under .../m/subscribe shows the subscription
                        // finish message.
                        if (url.contains("/m/subscribe") || url.contains("/m/cartSubscribe")) {
                            showPurchaseCloseDialog(com.telvilia.mobile.domain.checkout.R.string.msg_subscription_payment_finish);
                        } else {
                            showPurchaseCloseDialog(com.telvilia.mobile.domain.checkout.R.string.msg_payment_finish);
                        }
                    }
                };
            }
            ClickHookDispatcher.setOnClickListener(titleBar.getAvailableButtonClose(), closeButtonListener);
        }
    }

    /**
     * The positive button hands eventName to the scheme handler, clears the cache, logs and
     * finishes. Any other button only logs.
     */
    private void showOverridePurchaseCloseDialog(String alertMsg, String eventName, Map<String, String> params) {
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                schemeHandler.handleUrl(CheckoutPaymentMVVMActivity.this, eventName);
                webView.clearAllCache();
                purchaseLogInteractor.logEvent(resourceWrapper.getString(com.telvilia.mobile.common.R.string.purchase_webview),
                        resourceWrapper.getString(com.telvilia.mobile.common.R.string.click_order_close_yes),
                        currentUrl, params);
                finish();
            } else {
                purchaseLogInteractor.logEvent(resourceWrapper.getString(com.telvilia.mobile.common.R.string.purchase_webview),
                        resourceWrapper.getString(com.telvilia.mobile.common.R.string.click_order_close_no),
                        currentUrl, params);
            }
        };
        // The title is an empty string, and both a yes and a no button are shown.
        CommonDialog.showAlertMixed(this, "", alertMsg, R.string.str_yes, R.string.str_no, dialogClickListener);
    }

    /**
     * On order-result pages close acts as back, and handleBackNavigation turns that into a move to
     * the main screen.
     */
    private void bindCloseButtonEventForDone() {
        titleBar.setCloseCallback(this::onBackPressed);
    }

    private void showPurchaseCloseDialog(@StringRes int messageId) {
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> onPurchaseCloseDialogClick(dialog, which);
        CommonDialog.showAlertByResIds(this, -1, messageId, R.string.str_yes, R.string.str_no, dialogClickListener);
    }

    /**
     * Only the positive button acts, and the negative button leaves checkout open. Logging after
     * finish() still works, because finish only schedules the teardown.
     */
    private void onPurchaseCloseDialogClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            webView.clearAllCache();
            finish();
            purchaseLogInteractor.logEvent(resourceWrapper.getString(com.telvilia.mobile.common.R.string.purchase_webview),
                    resourceWrapper.getString(com.telvilia.mobile.common.R.string.click_purchase_exit),
                    currentUrl);
        }
    }

    /**
     * One confirm button. Any click acts as a back press, so the back-navigation rules decide what
     * happens next.
     */
    private void showBackPressedDialog(String message) {
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> onBackPressed();
        CommonDialog.showAlertMixed(this, null, message, R.string.str_identify, -1, dialogClickListener);
    }

    /**
     * Direct-subscribe flows just finish when the message is acknowledged. Any other flow starts a
     * login with REQ_LOGIN_CART, whose success lands in the cart.
     */
    private void showErrorHandlingDialog(String message, boolean isDirectSubscribe, String cartUrl, String type) {
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            if (isDirectSubscribe) {
                finish();
            } else {
                moveToLogin(REQ_LOGIN_CART);
            }
        };
        CommonDialog.showAlertMixed(this, null, message, R.string.str_identify, -1, dialogClickListener);
    }

    /**
     * Only the positive button acts. A type contained in "direct" clears the cache and finishes,
     * and anything else, including null, starts a cart login.
     */
    private void showResponseBackDialog(String type) {
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                if (type != null && "direct".contains(type)) {
                    webView.clearAllCache();
                    finish();
                } else {
                    moveToLogin(REQ_LOGIN_CART);
                }
            }
        };
        CommonDialog.showAlertByResIds(this, -1, R.string.msg_payment_cancel, R.string.str_identify, -1, dialogClickListener);
    }

    /**
     * 모든 Activity 종료를 요청하는 broadcast 전송
     */
    private void sendKillBroadcast() {
        // The intent carries both an action and a MIME type, so only receivers whose filters
        // accept that type match it.
        Intent intent = new Intent("kill");
        intent.setType("com.telvilia.mobile/killAll");
        sendBroadcast(intent);
    }

    /**
     * Guard used by runOnUiIfAlive. The isDestroyed check covers callbacks that land after
     * onDestroy.
     */
    private void runIfAlive(Runnable runnable) {
        if (!isFinishing() && !isDestroyed()) {
            runnable.run();
        }
    }

    /**
     * Returns RESULT_CANCELED with extras asking the caller to refresh its purchase button and
     * send a page-view log. shouldFinishOnReturn is passed on only when the intent requested it.
     * Used whenever back cannot stay inside checkout.
     */
    private void reportRestrictedAccessIssue() {
        Intent intent = new Intent();
        intent.putExtra("backFromPageName", "payment");
        intent.putExtra("isNeedRefreshPurcharseBtn", true);
        intent.putExtra("isNeedSendPvLog", true);

        PurchaseIntentDTO dto = purchaseIntentDTO;
        if (dto != null && dto.isShouldFinishOnReturn()) {
            intent.putExtra("shouldFinishOnReturn", true);
        }

        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    /**
     * extra is the vendor item id the cart scrolls to. CLEAR_TOP reuses an existing cart screen,
     * and this screen finishes.
     */
    private void moveToCartWithUrl(String cartUrl, long extra) {
        ((CartActivityRemoteIntentBuilder)cartIntentBuilderProvider.get())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .url(cartUrl, true)
                .scrollToVendorItemId(extra)
                .sourceType(CartActivityRemoteIntentBuilder.SourceType.BACK_CART_CHECKOUT)
                .start(this);
        finish();
    }

    /**
     * Only order-result pages pass true, so from other checkout pages this screen stays behind the
     * detail screen.
     */
    private void moveToCoupangDetail(String coupangSrl, boolean isActivityFinishNeeded) {
        globalDispatcher.moveToDetail(this, coupangSrl);
        if (isActivityFinishNeeded) {
            finish();
        }
    }

    /**
     * Hands the full completion URL and the intent's subtitle to the done screen, then leaves
     * checkout.
     */
    private void moveToPurchaseDone(String callbackUrl, String subTitle) {
        Intent intent = new Intent(this, PurchaseDoneActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("callback_url", callbackUrl);
        intent.putExtra("sub_title", subTitle);
        startActivity(intent);
        finish();
    }

    /**
     * Builds a plain ACTION_VIEW from the parsed intent's data alone, so its package, component
     * and extras are not carried over.
     */
    private void moveToSimpleActionView(Intent intent) {
        Uri data = Uri.parse(intent.getDataString());
        Intent i = new Intent(Intent.ACTION_VIEW, data);
        startActivity(i);
    }

    /**
     * Skipped while finishing, because the dialog would have no live window to attach to.
     */
    private void showErrorDialog() {
        if (isFinishing()) {
            return;
        }

        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> CheckoutPaymentMVVMActivity.this.onErrorDialogClick(dialog, which);
        CommonDialog.showAlertMixed(this, null, getString(com.telvilia.mobile.domain.cart.common.R.string.cart_popup_default_error), R.string.str_identify, -1, dialogClickListener);
    }

    /**
     * Any button closes checkout.
     */
    private void onErrorDialogClick(DialogInterface dialog, int which) {
        finish();
    }

    private void setPurchaseCompleted(boolean completed) {
        purchaseCompleted = completed;
    }

    /**
     * Accept cap 결과를 Cardinal 웹 브리지에 전달
     */
    private void sendValidatedResult(String serverJwt, Integer validateResponse,
                                                    String actionCode, String errorDescription) {
        // Always reached through runOnUiIfAlive from onCardinalValidated, so the WebView is still
        // alive when it runs.
        CardinalHelper.notifyValidationResult(webView, serverJwt, validateResponse, actionCode, errorDescription);
    }

    private void setClearWebviewHistory(boolean clear) {
        clearWebviewHistory = clear;
    }

    /**
     * Only market: and vguardcheck: count here. onReceivedError skips its error dialog for both,
     * and opens the store only for market:.
     */
    private boolean isExternalAppScheme(String url) {
        return StringUtil.isNotEmpty(url) && (url.startsWith("market:")||url.startsWith("vguardcheck:"));
    }

    @Override
    protected int getLayoutResId() {
        return com.telvilia.mobile.domain.checkout.R.layout.activity_checkout_payment;
    }

    /**
     * Order matters. The URL store must exist before any page finishes, initView needs webView
     * already set by setContentLayout, and the view model factory needs the parsed
     * purchaseIntentDTO. Observers are attached last, so the first LiveData values arrive with
     * every dependency ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        coupangUrlDataStore = new CoupangUrlManagerDataStore(coupangNetwork);
        initView();
        purchaseIntentDTO = PaymentIntentUtil.createPurchaseIntent(getIntent(), deviceUser);
        clearWebviewHistory = purchaseIntentDTO.isClearWebviewHistory();
        initPurchaseDependencies();
        checkOutType = purchaseIntentDTO.getCheckOutType();
        initViewModel();
        observeViewModel();
        FontScaleInfoProvider.Companion.applyFontScale(this);
    }

    /**
     * RocketPayDataStore supplies the extra headers for the first page load. The log interactor
     * and the shared data store serve back handling, page logging and the registered-user dialog.
     */
    private void initPurchaseDependencies() {
        rocketPayDataStore = new RocketPayDataStore(this, rocketPayModelProvider.getRocketpayWrapper());
        purchaseLogInteractor = new PurchaseRemoteLogInteractor(this, referrerStore,
                cartModelProvider.getCartErrorHandler(),
                rocketPayModelProvider.getRocketpayWrapper(),
                campaignLogProvider,
                networkUtilProvider,
                abTestMap,
                hostUrlsProvider
        );
        paymentDataStore = new PaymentSharedDataStore(referrerStore, deviceUser, paymentSharedPreference);
    }

    /**
     * ViewModelProvider returns the retained instance after a configuration change, so the
     * factory's purchaseIntentDTO only matters the first time. start() still runs on every
     * creation.
     */
    private void initViewModel() {
        CheckoutPaymentViewModelFactory factory = new CheckoutPaymentViewModelFactory(purchaseIntentDTO, coupangNetwork, resourceWrapper, cartModelProvider, crashlyticsWrapper);
        viewModel = new ViewModelProvider(this, factory).get(CheckoutPaymentViewModel.class);
        viewModel.start();
    }

    /**
     * Each observer is bound to this activity's lifecycle, so it delivers only while the activity
     * is started and stops at destroy.
     */
    private void observeViewModel() {
        viewModel.getTitle().observe(this, this::initTitleBar);

        viewModel.getWebUrl2().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                // Empty URLs are ignored. A load happens only once rocketPayDataStore exists, and
                // it carries that store's extra headers.
                if (StringUtil.isNotEmpty(url)) {
                    miniSdpHandler.setPurchased();
                    if (rocketPayDataStore != null) {
                        loadWebUrl(url, rocketPayDataStore.getExtraHeader());
                    }
                }
            }
        });

        viewModel.getLoginNeed().observe(this, this::moveToLoginFromDto);

        viewModel.getVoidEvent().observe(this, new VoidEventObserver(this::showErrorDialogAction));

        viewModel.getLoyaltyEvent().observe(this, new Observer<LoyaltyWebEventType>() {
            @Override
            public void onChanged(LoyaltyWebEventType loyaltyWebEventType) {
                // A refresh reloads unless isCartTitleState holds, since onResume has already
                // reloaded in that state. A close without sign-up ends checkout.
                if (LoyaltyWebEventType.LOYALTY_REFRESH.equals(loyaltyWebEventType)) {
                    if (!isCartTitleState()) {
                        webView.reload();
                    }
                } else if (LoyaltyWebEventType.LOYALTY_CLOSE_WITHOUT_SIGN_UP.equals(loyaltyWebEventType)) {
                    finish();
                }
            }
        });
        viewModel.getLogError().observe(this, new Observer<PaymentApiLogError>() {
            @Override
            public void onChanged(PaymentApiLogError paymentApiLogError) {
                // Null errors are skipped, so only real API failures reach the log interactor.
                if(paymentApiLogError != null) {
                    purchaseLogInteractor.logApiError(paymentApiLogError.getKey(), paymentApiLogError.getUrl(), paymentApiLogError.getValue());
                }
            }
        });
    }

    /**
     * Every login request from the view model uses REQ_LOGIN_SUBSCRIPTION_PURCHASE, whatever its
     * access type, and the current checkOutType as the type.
     */
    private void moveToLoginFromDto(LoginNeedDTO loginNeedDTO) {
        moveToLogin(REQ_LOGIN_SUBSCRIPTION_PURCHASE, loginNeedDTO.getAccessType(), loginNeedDTO.getTargetUrl(),
                loginNeedDTO.getTitle(), checkOutType, loginNeedDTO.getPostParamsExtra());
    }

    /**
     * Adapter with a Unit return, so the method reference fits VoidEventObserver.
     */
    private Unit showErrorDialogAction() {
        showErrorDialog();
        return null;
    }

    /**
     * Finds the WebView container, the WebView and the progress bar after the base content is set.
     * Every later step that uses webView depends on this lookup.
     */
    @Override
    protected void setContentLayout() {
        super.setContentLayout();
        webViewLayout = findViewById(com.telvilia.mobile.domain.checkout.R.id.webViewLayout);
        webView = findViewById(com.telvilia.mobile.domain.checkout.R.id.ecommerce_webview_payment);
        progressBar = findViewById(com.telvilia.mobile.domain.checkout.R.id.progressBar_checkout_payment);
    }

    /**
     * The web cache is wiped on every creation, so each checkout starts without cached pages.
     */
    private void initView() {
        setupWebViewInterfaces();
        webView.clearAllCache();
    }

    /**
     * Registers the bridge objects under the JavaScript names the checkout pages call. Renaming
     * one breaks page calls to it. The fingerprint bridge's stop action is subscribed to
     * eventSubject, so it stops listening on each pause.
     */
    private void setupWebViewInterfaces() {
        webView.setWebViewClient(new PurchaseWebViewClient());
        webView.setWebChromeClient(new PurchaseWebChromeClient());
        webView.setVerticalScrollbarOverlay(true);
        webView.addJavascriptInterface(new WebAppInterface(this), "CoupangApp");
        webView.addJavascriptInterface(new WebAppTrackingInterface(this), "CoupangAppTracking");
        webView.addJavascriptInterface(new WebAppRecommendInterface(this), "CoupangRecommendStore");
        webView.addJavascriptInterface(new WebAppTravelOverseasHotelInterface(this), "TravelBooking");
        webView.addJavascriptInterface(new WebAppUtilInterface(this), "CoupangAppUtil");
        webView.addJavascriptInterface(new WebAppPayInterface(this, new WebCardinalInterface(this)), "CoupangPay");
        webView.addJavascriptInterface(new WebAppSyncTitleNameInterface(this), "CoupangSyncTitle");
        webView.addJavascriptInterface(new WebAppGnbControlInterface(this, this), "CoupangGnbControl");
        webView.addJavascriptInterface(new WebAppProgressBarControlInterface(this, this), "CoupangProgressBarControl");
        webView.addJavascriptInterface(new WebEventInterface(new WebEventInterfaceDelegateImpl()), "CoupangWebEvent");
        webView.addJavascriptInterface(new WebAppContactInterface(this), "CoupangContact");
        webView.addJavascriptInterface(new WebViewInterface(this, webView, this::onWebViewInterfaceResult), "CoupangWebView");
        // ocrInterface must exist before registerCardOcrHandler runs at the end of this method,
        // because the launcher is built with it.
        ocrInterface = rocketPayModelProvider.getRocketpayWrapper().createOcrInterface(this, webView);
        webView.addJavascriptInterface(ocrInterface, "rocketPayOcr");
        WebRocketpayFingerprintInterface webRocketpayFingerprintInterface = rocketPayModelProvider.getRocketpayWrapper().createFingerprintInterface(this, webView);
        webView.addJavascriptInterface(webRocketpayFingerprintInterface, "RocketpayFingerprint");
        webView.addJavascriptInterface(new WebUtilsInterface(this, webView, null), "CoupangPaymentUtils");
        disposables.add(eventSubject.subscribe(webRocketpayFingerprintInterface.createStopListeningAction()));
        configureWebSettings();
        // Autofill is excluded for the WebView and its descendants on Oreo and newer, where the
        // API exists.
        if (VersionUtils.isOreoOrAbove()) {
            webView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

        registerCardOcrHandler();
    }

    /**
     * JavaScript may open windows, and multiple windows are supported, so page pop-ups reach
     * onCreateWindow and become a child WebView. Saving passwords and form data is turned off.
     */
    private void configureWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /**
     * runByTheme builds one of two title-bar styles with its matching status bar and replaces
     * titleBar. The shadow, parent screen and title are then applied to the new bar.
     */
    private void initTitleBar(String title) {
        ApplicationThemeUtilKt.runByTheme(applicationThemeProvider, this::setupRluxTitleBar, this::setupWhiteTitleBar);
        NewGnbUtils.showShadowLine(titleBar);
        titleBar.setParentScreen(getResources().getString(com.telvilia.mobile.common.R.string.cart));
        titleBar.setTitleTexts(title, null);
    }

    private Unit setupRluxTitleBar() {
        titleBar = titleBarBuilder.build(this, TitleBarStyle.RLUX_BACK_BUTTON_WITH_CENTER_TITLE);
        NewGnbUtils.setStatusBarWithTheme(this, ContextExtensionKt.getColorSafely(this, com.telvilia.mobile.domain.checkout.R.color.rds_bluegray_1000), StatusBarTheme.LIGHT);
        return null;
    }

    private Unit setupWhiteTitleBar() {
        titleBar = titleBarBuilder.build(this, TitleBarStyle.WHITE_GNB_BACK_TITLE);
        NewGnbUtils.setWhiteStatusBar(this);
        return null;
    }

    /**
     * Builds a fresh title bar, so any close listener on the old bar is lost. Callers that need
     * one bind it again afterwards.
     */
    private void updateTitleBar(TitleBarStyle style, int titleResId) {
        titleBar = titleBarBuilder.build(this, style);
        titleBar.setTitleTextRes(titleResId, 0);
        NewGnbUtils.showShadowLine(titleBar);
    }

    /**
     * Picks the title style from the URL, and the first matching pattern wins. about:blank and
     * login pages keep the previous bar. Example: .../m/orderResult.pang?payType=VIRTUALACCOUNT
     * gets title_text_24 and a close button that acts as back.
     */
    private void updateTitleForUrl(String url) {
        currentUrl = url;
        if (url.contains("/m/cartView.pang") || url.contains("/m/subscribe-cart")) {
            updateTitleBar(TitleBarStyle.WHITE_GNB_BACK_TITLE, R.string.title_text_26);
        } else if (url.contains("/m/cartView/substitute")) {
            updateTitleBar(TitleBarStyle.WHITE_GNB_BACK_TITLE, R.string.title_text_cart_substitute);
        } else if (url.startsWith("coupang://purchaseComplete")) {
            updateTitleBar(TitleBarStyle.WHITE_GNB_BACK_TITLE, R.string.title_text_27);
        } else if (url.contains("/m/orderResult.pang") || url.contains("/m/orderResultForVirtualAccount.pang")) {
            if ("VIRTUALACCOUNT".equals(Uri.parse(url).getQueryParameter("payType"))) {
                updateTitleBar(TitleBarStyle.WHITE_GNB_TITLE_CLOSE, R.string.title_text_24);
            } else {
                updateTitleBar(TitleBarStyle.WHITE_GNB_TITLE_CLOSE, R.string.title_text_22);
            }
            bindCloseButtonEventForDone();
        } else if (url.contains(coupangUrlDataStore.getSubscriptionPurchaseUrl() + "/m/result")) {
            updateTitleBar(TitleBarStyle.WHITE_GNB_BACK_TITLE, R.string.title_text_54);
        } else if (!url.contains("about:blank")
                && !url.contains("/auth/webViewLogin.pang")
                && !url.contains("/v3/auth/webViewLogin.pang")
                && !url.contains("/v4/auth/webViewLogin.pang")) {
            // Checks both the raw and the decoded URL, so an encoded hotels path still matches.
            if (url.contains("/overseas/hotels") || UrlUtil.decodeUrl(url).contains("/overseas/hotels")) {
                updateTitleBar(TitleBarStyle.WHITE_GNB_BACK_TITLE, R.string.title_travel_booking_purchase);
            } else {
                // Ordinary checkout pages keep the current bar. Only subscription pages rebuild
                // it, and both kinds then get the close listener.
                if (url.contains("/m/subscribe") || url.contains("/m/cartSubscribe")) {
                    updateTitleBar(TitleBarStyle.WHITE_GNB_BACK_TITLE, R.string.title_text_53);
                }
                bindCloseButtonEvent(url);
            }
        }
    }

    /**
     * Called by the pay bridge when the page asks to change what the close button does.
     */
    @Override
    public void changeCloseButton(String alertMsg, String eventName, Map<String, String> params) {
        applyCloseButtonEvent(alertMsg, eventName, params);
    }

    /**
     * Sends the kill broadcast instead of calling finish() directly.
     */
    private void moveToMainAndFinish(boolean chartTabSelected) {
        mainRemoteIntentBuilder
                .firstTab(chartTabSelected)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .start(this);
        sendKillBroadcast();
    }

    @Override
    protected void postInit() {
    }

    /**
     * The three checks run independently. A REQ_LOGIN_CART result with data goes to
     * onContactResult and then to handleLoginActivityResult, which on RESULT_OK also opens the
     * cart. Request code 4001 only marks the purchase as completed, and 64975 is forwarded to the
     * share picker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 4001 && resultCode == Activity.RESULT_OK) {
            setPurchaseCompleted(true);
        } else if (requestCode == REQ_LOGIN_CART && resultCode == Activity.RESULT_OK && intent != null) {
            onContactResult(intent);
        }

        if(requestCode == 64975) {
            sharerPickerEventManager.sendEvent(new PickerResultEvent(resultCode, intent));
        }
        handleLoginActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Order of precedence: close a child pop-up first. With no close button but a stored close
     * action, run that action. Once a page has finished, let handleBackNavigation decide from the
     * current and previous history entries. Before any page has finished, return a cancel result.
     */
    @Override
    public void onBackPressed() {
        if (isChildWebViewVisible()) {
            destroyChildWebView();
            return;
        }
        if (titleBar.getAvailableButtonClose() == null
                && closeButtonListener != null) {
            closeButtonListener.onClick(null);
        } else if (StringUtil.isNotEmpty(currentUrl)) {
            boolean webViewCanGoBack = this.webView.canGoBack();
            String previousUrl = null;
            WebBackForwardList backForwardList = this.webView.copyBackForwardList();
            // Index 0 has no earlier entry, so previousUrl stays null.
            if (backForwardList != null && backForwardList.getCurrentIndex() > 0) {
                previousUrl = backForwardList.getItemAtIndex(backForwardList.getCurrentIndex() - 1).getUrl();
            }
            handleBackNavigation(webViewCanGoBack, previousUrl);
        } else {
            reportRestrictedAccessIssue();
        }
    }

    /**
     * Order-result pages go to the main screen, and cart and hotel-booking pages return to the
     * caller. Otherwise the WebView steps back, logging a view for the page it returns to.
     * Example: going back to .../m/cartView.pang clears checkOutType and logs a cart view.
     */
    public void handleBackNavigation(boolean webViewCanGoBack, String previousUrl) {
        if ((StringUtil.isNotEmpty(currentUrl) && currentUrl.contains("/m/orderResult.pang"))
                || currentUrl.contains("/m/orderResultForVirtualAccount.pang")
                || currentUrl.contains(coupangUrlDataStore.getSubscriptionPurchaseUrlWithOrderResult())) {
            moveToMainAndFinish(false);

        } else if ((StringUtil.isNotEmpty(currentUrl) && currentUrl.contains("/m/cartView.pang"))
                || currentUrl.contains("/m/subscribe-cart")
                || currentUrl.contains("bookingOrderForm.pang")) {
            reportRestrictedAccessIssue();
        } else if (webViewCanGoBack) {
            if ((StringUtil.isNotEmpty(previousUrl) && previousUrl.contains("/m/cartOrderForm.pang"))
                    || previousUrl.contains("/m/subscribe")
                    || isValidOrderUrl(previousUrl)) {
                // The view is logged only when its name differs from the stored referrer, so the
                // page the user came from is not logged a second time.
                String purchaseLogName = getPurchaseLogName(checkOutType, purchaseIntentDTO.isDirectSubscribe());
                if (!purchaseLogName.equals(paymentDataStore.getReferrer())) {
                    purchaseLogInteractor.logView(purchaseLogName, purchaseIntentDTO.getSearchKeyword());
                }
            } else if (StringUtil.isNotEmpty(previousUrl) && previousUrl.contains("/m/cartView.pang")) {
                // Leaving for the cart ends the direct flow, and later logging treats the session
                // as a cart checkout.
                checkOutType = null;
                String cartReferrer = resourceWrapper.getString(com.telvilia.mobile.common.R.string.cart);
                purchaseLogInteractor.logView(cartReferrer, purchaseIntentDTO.getSearchKeyword());
            } else if (StringUtil.isNotEmpty(previousUrl) && previousUrl.contains("/m/subscribe-cart")) {
                checkOutType = null;
            }

            goWebViewBack();
        } else {
            reportRestrictedAccessIssue();
        }
    }

    /**
     * A non-empty checkOutType gives one of the two direct names, chosen by isDirectSubscribe.
     * Empty or null gives the plain deal-purchase name, and isDirectSubscribe is then ignored.
     */
    String getPurchaseLogName(String checkOutType, boolean isDirectSubscribe) {
        return StringUtil.isNotEmpty(checkOutType) ?
                isDirectSubscribe ?
                        resourceWrapper.getString(com.telvilia.mobile.common.R.string.subscription_direct_deal_purchase)
                        : resourceWrapper.getString(com.telvilia.mobile.common.R.string.direct_deal_purchase)
                : resourceWrapper.getString(com.telvilia.mobile.common.R.string.deal_purchase);
    }

    /**
     * Shows the main WebView again and reloads it, so it reflects whatever happened in the pop-up.
     */
    private void destroyChildWebViewAndReload() {
        destroyChildWebView();
        if (webView != null) {
            webView.reload();
        }
    }


    /**
     * True when the intent's title equals the cart title resource and no purchase completed since
     * the last resume. onResume and the loyalty refresh both use it.
     */
    private boolean isCartTitleState() {
        return resourceWrapper.getString(R.string.title_text_26).
                equals(purchaseIntentDTO.getAtTitle())
                && !purchaseCompleted;
    }

    @Override
    public void onCloseButtonClick() {
        purchaseLogInteractor.logClickedView(resourceWrapper.getString(com.telvilia.mobile.common.R.string.purchase_webview),
                "click",
                resourceWrapper.getString(com.telvilia.mobile.common.R.string.click_registered_user_popup_close));
    }

    /**
     * Stored login info is cleared before the login starts. moveToLoginByUserId finishes this
     * screen.
     */
    @Override
    public void onLoginClick(String userId) {
        purchaseLogInteractor.logClickedView(resourceWrapper.getString(com.telvilia.mobile.common.R.string.purchase_webview),
                "click",
                resourceWrapper.getString(com.telvilia.mobile.common.R.string.click_registered_user_login));
        paymentDataStore.removeLoginInfo();
        moveToLoginByUserId(userId);
    }

    /**
     * Clears stored login info, and the user id becomes the email parameter of the password page
     * URL.
     */
    @Override
    public void onFindPasswordClick(String userId) {
        purchaseLogInteractor.logClickedView(resourceWrapper.getString(com.telvilia.mobile.common.R.string.purchase_webview),
                "click",
                resourceWrapper.getString(com.telvilia.mobile.common.R.string.click_registered_user_find_password));
        paymentDataStore.removeLoginInfo();
        FindPasswordUrlParamsBuilder builder =
                urlParamsBuilderProvider.newUrlParamsBuilder(FindPasswordUrlParamsBuilder.class);
        builder.setEmail(userId);
        moveToFindPassword(builder.getUrl());
    }

    /**
     * Logs the tap, then opens the dialer on a fixed service number.
     */
    @Override
    public void onCustomerViewClick() {
        purchaseLogInteractor.logClickedView(resourceWrapper.getString(com.telvilia.mobile.common.R.string.purchase_webview),
                "click",
                resourceWrapper.getString(com.telvilia.mobile.common.R.string.click_registered_user_call_service));
        moveToTel("15550100");
    }

    /**
     * Teardown order matters. Subscriptions and eventSubject are closed first, then the cache is
     * cleared while webView is still set, because clearAndDestroyViews sets it to null.
     * clearWebViewAllCache has no null check, so it must stay before the views are destroyed.
     */
    @Override
    protected void onDestroy() {
        viewModel.clearEventStoreId();
        disposables.a();
        eventSubject.onComplete();
        clearWebViewAllCache();
        clearAndDestroyViews();
        viewModel.stopCartRequest();
        super.onDestroy();
    }

    /**
     * This work runs before super.onResume. In the cart-title state the page reloads, the view
     * model dispatches its loyalty event, and purchaseCompleted is cleared so the next resume
     * reloads again.
     */
    @Override
    protected void onResume() {
        if (isCartTitleState()) {
            webView.reload();
        }
        viewModel.dispatchLoyaltyEvent();
        resetPurchaseCompleted();
        super.onResume();
        CookieSyncManager.getInstance().startSync();
    }

    private void resetPurchaseCompleted() {
        purchaseCompleted = false;
    }

    /**
     * Requests the cart count with the stored sid, tells the fingerprint bridges to stop listening
     * through ON_PAUSE, and stops the cookie sync that onResume starts.
     */
    @Override
    protected void onPause() {
        super.onPause();
        viewModel.requestCartCount(paymentDataStore.getSid());
        eventSubject.onNext(Lifecycle.Event.ON_PAUSE);
        CookieSyncManager.getInstance().stopSync();
    }

    /**
     * Non-VIEW intents and deeplinks are reparsed into a fresh purchaseIntentDTO that clears
     * history. Other VIEW intents are treated as returns carrying a purchaseProcess or
     * redirectPayment URI and answered inside the current page, and any other URI is ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        if (intent == null
                || !Intent.ACTION_VIEW.equals(intent.getAction())
                || isDeeplink(intent)) {
            purchaseIntentDTO = PaymentIntentUtil.createPurchaseIntentClearingHistory(getIntent(), deviceUser);

            // Only non-VIEW intents are tracked and screened. A URL judged malicious returns here,
            // and the old state and page stay in place.
            if (intent == null || !Intent.ACTION_VIEW.equals(intent.getAction())) {
                if (purchaseIntentDTO.getWebUrl() != null) {
                    WebviewUrlTracking webviewUrlTracking = WebviewUrlTracking.builder()
                            .webUrl(purchaseIntentDTO.getWebUrl())
                            .caller("CheckoutPaymentMVVMActivity", "onNewIntent")
                            .build();
                    FluentLogger.createEventBuilder().with(webviewUrlTracking).send();
                }

                if (purchaseIntentDTO.isMaliciousUrl(networkUtilProvider, this)) return;
            }
            clearWebviewHistory = purchaseIntentDTO.isClearWebviewHistory();
            checkOutType = purchaseIntentDTO.getCheckOutType();
            viewModel.updatePurchaseIntent(purchaseIntentDTO);
        } else {
            Uri uri = intent.getData();
            // result=success calls the page's post-process function, result=cancel its cancel
            // function, and any other value, including a missing one, its note function.
            if (uri != null && String.valueOf(uri).startsWith("coupang://purchaseProcess")) {
                String result = uri.getQueryParameter("result");
                if ("success".equals(result)) {
                    loadWebUrl("javascript:doPostProcess();");
                } else if ("cancel".equals(result)) {
                    loadWebUrl("javascript:doCancelProcess();");
                } else {
                    loadWebUrl("javascript:doNoteProcess();");
                }
            } else if (uri != null && String.valueOf(uri).startsWith("coupang://redirectPayment")) {
                // The progress bar is shown and stays until the next page finishes.
                final String redirectPaymentUrl = PaymentIntentUtil.buildRedirectPaymentUrl(intent);

                progressBar.setVisibility(View.VISIBLE);
                loadWebUrl(redirectPaymentUrl);
            }
        }
    }

    /**
     * True when there is no title bar yet or when it is not VISIBLE.
     */
    @Override
    public boolean isHiddenTitleBar() {
        return !(titleBar != null && titleBar.getVisibility() == View.VISIBLE);
    }

    /**
     * The contact is parsed inside a Single. A non-empty value is sent to the page, and an empty
     * one fails with the upload-failure toast. The subscription is kept in disposables.
     */
    @Override
    public void onContactResult(Intent data) {
        Disposable disposable =
                Single.<String>create(
                                emitter -> parseContactIntent(data, emitter))
                        .S(Schedulers.d())
                        .G(AndroidSchedulers.mainThread())
                        .subscribe(this::updateContactInfo, this::showUploadFailToast);

        disposables.add(disposable);
    }

    /**
     * A null or empty parse becomes an error, so the page is only updated with a real contact.
     */
    private void parseContactIntent(Intent data, SingleEmitter<String> emitter) {
        String contact = parseContactIntentData(this, data);
        if (StringUtil.isNotEmpty(contact)) {
            emitter.onSuccess(contact);
        } else {
            emitter.onError(new Exception());
        }
    }

    /**
     * Sends the contact to the page together with the module saved by showContactView.
     */
    private void updateContactInfo(String contact) {
        updateContact(webView, contactInfo, contact);
    }


    /**
     * userId comes from the URL's userId query parameter and may be null. A BadTokenException,
     * raised when the window is already gone, is logged and ignored.
     */
    private void showRegisteredDialog(String url) {
        Uri parse = Uri.parse(url);
        String userId = parse.getQueryParameter("userId");
        AlertDialog dialog = createRegisteredDialog(userId);
        try {
            TouchHookDispatcher.showDialog(dialog);
        } catch (WindowManager.BadTokenException e) {
            L.d(getClass().getSimpleName(), e);
        }
    }

    private AlertDialog createRegisteredDialog(String userId) {
        RegisteredDialog registeredDialog = new RegisteredDialog(this, this);
        return registeredDialog.createDialog(userId);
    }

    /**
     * Reads the cached session id on the calling thread, then posts the result to the page only
     * while the activity is alive.
     */
    @Override
    public void cardinalGetSessionId() {
        String sessionId = CardinalHelper.ddcCacheHelper.getSessionId();
        runOnUiIfAlive(() -> sendSessionIdResult(sessionId));
    }

    private void sendSessionIdResult(String sessionId) {
        L.log("Cardinal", "cardinalGetSessionId = " + sessionId);
        CardinalHelper.notifySessionId(webView, sessionId);
    }

    /**
     * Both outcomes go through runOnUiIfAlive. On success the transaction id is sent with the same
     * session-id notification that cardinalGetSessionId uses.
     */
    @Override
    public void cardinalSetup(String token, int timeout, String clientId, String correlationId) {
        L.log("Cardinal", "cardinalSetup : token = " + token + ", timeout = " + timeout);
        CardinalHelper.setUpCardinalWithToken(this, token, timeout, clientId, correlationId,
                transactionId -> {
                    runOnUiIfAlive(() -> sendSetupSuccess(transactionId));
                    return Unit.INSTANCE;
                },
                (s, s2) -> {
                    runOnUiIfAlive(() -> sendSetupFailure(s));
                    return Unit.INSTANCE;
                });
    }

    private void sendSetupSuccess(String transactionId) {
        CardinalHelper.notifySessionId(webView, transactionId);
    }

    private void sendSetupFailure(String consumerSessionId) {
        CardinalHelper.notifySetupFailure(webView, consumerSessionId);
    }

    /**
     * Validation results go to onCardinalValidated. Exceptions from the helper are swallowed by
     * ignoreException, and the page gets no notification in that case.
     */
    @Override
    public void cardinalContinue(final String consumerSessionId, final String signPayload) {
        L.log("Cardinal", "cardinalContinue : transactionId = " + consumerSessionId + ", payload = " + signPayload);

        CardinalHelper.startAuthentication(this,
                consumerSessionId, signPayload,
                (context, serverJwt, validateResponse, actionCode, errorDescription) ->
                        onCardinalValidated(context, serverJwt, validateResponse, actionCode, errorDescription),
                CheckoutPaymentMVVMActivity::ignoreException);
    }

    private Unit onCardinalValidated(final Context context, final String serverJwt, final Integer validateResponse,
                                   final String actionCode, final String errorDescription) {
        runOnUiIfAlive(() -> sendValidatedResult(serverJwt, validateResponse, actionCode, errorDescription));

        return Unit.INSTANCE;
    }

    private static Unit ignoreException(Exception ignored) {
        return Unit.INSTANCE;
    }

    /**
     * Empty JSON is ignored. A parsed result becomes RESULT_OK with a payResult extra and finishes
     * the screen. Malformed JSON is logged with its raw text, and a JSON null parses to null, so
     * in both cases checkout stays open.
     */
    @Override
    public void payResult(String payResultJson) {
        if (TextUtils.isEmpty(payResultJson)) return;

        try {
            PayResult payResult = new Gson().fromJson(payResultJson, PayResult.class);
            if (payResult != null) {
                Intent intent = new Intent();
                intent.putExtra("payResult", payResult);
                setResult(RESULT_OK, intent);
                finish();
            }
        } catch (Exception e) {
            CheckoutUtils.logExceptionWithMessage(e, payResultJson);
        }
    }

    /**
     * Does nothing until registerCardOcrHandler has set the launcher.
     */
    @Override
    public void launchCardOcr(@NonNull RocketPayCardOcrParams params) {
        if (cardOcrLauncher != null) {
            cardOcrLauncher.launch(RocketPayCardOcrActivity.Companion.createIntent(this, params));
        }
    }

    /**
     * Pairs the launcher with ocrInterface, so it must run after that bridge has been created.
     */
    @Override
    public void registerCardOcrHandler() {
        cardOcrLauncher = CardOcrLaunchInterfaceKt.registerCardOcrLauncher(this, ocrInterface);
    }

    /**
     * Any result from the WebView bridge, whatever its code or data, ends checkout with a cancel
     * result.
     */
    private void onWebViewInterfaceResult(Integer requestCode, Intent data) {
        reportRestrictedAccessIssue();
    }

    private void parseRocketPayScheme(String url) {
        rocketPayModelProvider.getRocketpayWrapper().handleDefault(this, webView, Uri.parse(url));
    }

    private void parseScheme(String url) {
        schemeHandler.handleUrl(this, url);
    }

    /**
     * Hands the URL to the scheme handler, then finishes and broadcasts the kill request.
     */
    private void parseSchemeAndFinish(String url) {
        parseScheme(url);
        finish();
        sendKillBroadcast();
    }

    private void goWebViewBack() {
        webView.goBack();
    }

    private boolean isDeeplink(Intent intent) {
        return intentValidator.isDeeplink(intent);
    }

    /**
     * Bridges may call this from a non-UI thread, so the view work is posted to the overlay
     * layout. Nothing happens when the layout is missing.
     */
    @Override
    public void showPaymentProgressMessage(String titleMsg, String contentsMsg, boolean show) {
        ViewGroup rootView = findViewById(com.telvilia.mobile.domain.checkout.R.id.progressbar_msg_layout);
        if (rootView != null) {
            TextView tvTitle = rootView.findViewById(com.telvilia.mobile.domain.checkout.R.id.tv_pb_title_msg);
            TextView tvContents = rootView.findViewById(com.telvilia.mobile.domain.checkout.R.id.tv_pb_content_msg);
            rootView.post(() -> updatePaymentProgressView(show, tvTitle, titleMsg, tvContents, contentsMsg, rootView));
        }
    }

    /**
     * Showing fills both texts, with null becoming empty, shows the progress bar, and makes the
     * overlay white and clickable so taps stop there and do not reach the page. Hiding reverses
     * each of these steps.
     */
    private void updatePaymentProgressView(boolean show, TextView tvTitle, String titleMsg, TextView tvContents, String contentsMsg, ViewGroup rootView) {
        if (show) {
            tvTitle.setText(StringUtil.nullToEmpty(titleMsg));
            tvContents.setText(StringUtil.nullToEmpty(contentsMsg));

            tvTitle.setVisibility(View.VISIBLE);
            tvContents.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            rootView.setClickable(true);
            rootView.setBackgroundColor(Color.WHITE);
        } else {
            tvTitle.setVisibility(View.GONE);
            tvContents.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            rootView.setClickable(false);
            rootView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Called when a completion or order-result URL arrives, so the overlay never stays over the
     * final page.
     */
    private void hidePaymentProgressMessage() {
        showPaymentProgressMessage("", "", false);
    }

    /**
     * Only request code 4 with a first result of 0, which means granted, is forwarded. Denials
     * never reach runtimePermissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 4 && grantResults.length > 0 && grantResults[0] == 0) {
            if (runtimePermissions != null) {
                runtimePermissions.onResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Both dialog builders store their dialog in permissionDialog, replacing any earlier one.
     */
    private Unit showPermissionDialogAllow() {
        permissionDialog = RuntimePermissionDialog.createIntroDialog(this, runtimePermissions);
        TouchHookDispatcher.showDialog(permissionDialog);
        return null;
    }

    private Unit showPermissionDialogDeny() {
        permissionDialog = RuntimePermissionDialog.createIdentifyDialog(this, runtimePermissions);
        TouchHookDispatcher.showDialog(permissionDialog);
        return null;
    }

    /**
     * The throwable is not inspected, so every failure shows the same toast.
     */
    private void showUploadFailToast(Throwable e) {
        ToastUtil.showResourceToast(this, R.string.webview_review_video_upload_fail_notification_text);
    }

    /**
     * Opens the cart at the builder's default URL, tagged with checkOutType, and reuses an
     * existing cart screen through CLEAR_TOP.
     */
    private void gotoCartFromLogin() {
        CartUrlParamsBuilder builder = urlParamsBuilderProvider.newUrlParamsBuilder(CartUrlParamsBuilder.class);
        ((CartActivityRemoteIntentBuilder)cartIntentBuilderProvider.get()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .url(builder.getUrl())
                .contentType(checkOutType)
                .sourceType(CartActivityRemoteIntentBuilder.SourceType.BACK_CART_LOGIN)
                .start(this);
    }

    /**
     * Rebuilds checkout after login from the login_params bundle. A PURCHASE_WEB_VIEW access value
     * whose targetUrl holds a scheme URL is handed to the scheme handler instead. Otherwise the
     * purchase screen is relaunched with the saved title, post params and type. This screen
     * finishes on every path, including missing data.
     */
    private void handleLoginResultIntent(Intent data) {
        if (data != null) {
            Bundle bundle = data.getBundleExtra("login_params");
            if (bundle != null) {
                String accessUrl = bundle.getString("access_url");
                String checkoutPostParams = bundle.getString("checkout_post_params");
                // accessUrl must be non-null here, because it seeds a new StringBuilder.
                AccessUrlParamsBuilder accessUrlParamsBuilder =
                        urlParamsBuilderProvider.newUrlParamsBuilder(AccessUrlParamsBuilder.class, new StringBuilder(accessUrl));
                final String encodedUrl = accessUrlParamsBuilder.getUrl();
                final String targetUrl = SchemeUtil.getQueryParameter2(Uri.parse(encodedUrl).toString(), "targetUrl");

                if ("PURCHASE_WEB_VIEW".equals(accessUrl)
                        && !TextUtils.isEmpty(encodedUrl) && !TextUtils.isEmpty(targetUrl)
                        && targetUrl.contains("coupang://")) {
                    // Takes everything after the first '=' that follows targetUrl. Example:
                    // "...?targetUrl=abc&x=1" yields "abc&x=1". If nothing follows the '=', the
                    // handler is skipped.
                    final String schemeUrl = encodedUrl.substring(encodedUrl.indexOf("targetUrl"));
                    final int schemeUrlStart = schemeUrl.indexOf("=") + 1;
                    if (schemeUrlStart < schemeUrl.length()) {
                        final String encodedSchemeUrl = schemeUrl.substring(schemeUrlStart);
                        schemeHandler.handleUrl(this, encodedSchemeUrl);
                    }
                    finish();
                    return;
                }

                String type = bundle.getString("type", "");
                String webViewTitle = bundle.getString("webview_title");

                PurchaseRemoteIntentBuilder purchaseRemoteIntentBuilder =
                        purchaseRemoteIntentBuilderProvider.get()
                        .setWebUrl(accessUrlParamsBuilder.getUrl())
                        .setAtTitle(webViewTitle)
                        .setPostParams(checkoutPostParams)
                        .setFromNativeCart(StringUtil.isNotEmpty(checkoutPostParams))
                        .setType(type);

                // A subscription access value also marks the new screen as subscribable.
                if ("SUBSCRIPTION_PURCHASE".equals(accessUrl)) {
                    purchaseRemoteIntentBuilder.setSubscribable(true);
                }
                purchaseRemoteIntentBuilder
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .start(this);

                purchaseRemoteIntentBuilder.start(this);
            }
        }
        finish();
    }

    /**
     * Results that are not RESULT_OK are ignored here, and request codes not listed fall through
     * to the empty default.
     */
    private void handleLoginActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_LOGIN_SUBSCRIPTION_PURCHASE:
                case REQ_LOGIN_TRAVEL_BOOKING:
                case REQ_LOGIN_PURCHASE_WEB_VIEW:
                    handleLoginResultIntent(data);
                    break;

                case REQ_LOGIN_CART:
                    gotoCartFromLogin();
                    break;

                case REQ_LOGIN_TO_MAIN:
                    mainRemoteIntentBuilder
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .start(this);
                    break;

                default:
            }
        }
    }

    /**
     * Saves the module for the contact result. The first call builds the permission flow with its
     * allow and deny dialogs, and later calls re-request immediately.
     */
    @Override
    public void showContactView(String module) {
        contactInfo = module;
        if (runtimePermissions == null) {
            runtimePermissions = getContactRuntimePermissions(this, this::showPermissionDialogAllow, this::showPermissionDialogDeny);
        } else {
            runtimePermissions.requestNow();
        }
    }

    @Override
    public void startProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void stopProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Posted to the title bar so it runs on the UI thread even when a bridge calls it.
     */
    @Override
    public void setTitleName(String title) {
        titleBar.post(() -> updateTitle(title));
    }

    @Override
    public void showLeftIcon(String molecule, int atomBackground, int atomIcon, int objectId) {
        TitleBarExtensionKt.loadLeftIcon(titleBar, molecule, atomBackground, atomIcon, objectId);
    }

    private void loadWebUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * A null or empty header map falls back to the plain loadUrl.
     */
    private void loadWebUrl(String url, Map<String, String> header) {
        if (webView != null) {
            if (CollectionUtil.isMapEmpty(header)) {
                webView.loadUrl(url);
            } else {
                webView.loadUrl(url, header);
            }
        }
    }

    @Override
    public void showTitleBarCloseButton(boolean isShow) {
        showCloseButton(isShow);
    }

    private void updateTitle(String title) {
        titleBar.setTitleTexts(title, null);
    }

    /**
     * Does nothing before a title bar exists or when the current style has no back button.
     */
    @Override
    public void showBackButton(boolean show) {
        if (titleBar != null && titleBar.getButtonBack() != null) {
            if (show) {
                titleBar.getButtonBack().setVisibility(View.VISIBLE);
            } else {
                titleBar.getButtonBack().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showTitleBar(boolean show) {
        if (titleBar != null) {
            titleBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Does nothing before a title bar exists or when the current style has no close button.
     */
    @Override
    public void showCloseButton(boolean show) {
        if (titleBar != null && titleBar.getAvailableButtonClose() != null) {
            if (show) {
                titleBar.getAvailableButtonClose().setVisibility(View.VISIBLE);
            } else {
                titleBar.getAvailableButtonClose().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void gnbDim(boolean dim) {
        NewGnbUtils.setTitleBarAndTabMenuState(titleBar, null, dim);
    }

    @Override
    public void showShadowLine(boolean show) {
        NewGnbUtils.setShadowLineVisible(titleBar, show);
    }

    /**
     * Static, so it holds no reference to the activity. Web events are queued in the shared
     * WebEventManager queue.
     */
    private static class WebEventInterfaceDelegateImpl implements WebEventInterface.WebEventInterfaceDelegate {
        @Override
        public void notifyEvent(WebEvent webEvent) {
            WebEventManager.getEventQueue().addEvent(webEvent);
        }
    }

    private boolean isChildWebViewVisible() {
        return childWebView != null;
    }

    /**
     * Removes and destroys the pop-up, then restores the main WebView's visibility and focus.
     * Exceptions are logged and swallowed, so back press and close-window callbacks cannot crash.
     */
    private void destroyChildWebView() {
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
            CheckoutUtils.logThrowable(e);
            L.d("URL", "destroyChildWebView " + e.getMessage());
        }
    }

    @Override
    public void setCategoryVO(CategoryVO categoryVO) {
        //Intentionally Empty
    }

    /**
     * Loads about:blank before freeing memory so the running page stops. Both WebView references
     * are then set to null.
     */
    public void clearAndDestroyViews() {
        if(webViewLayout != null) {
            webViewLayout.removeAllViews();
        }

        if (webView != null) {
            loadWebUrl("about:blank");
            webView.freeMemory();
            webView = null;
            childWebView = null;
        }
    }

    public void clearWebViewAllCache() {
        webView.clearAllCache();
    }

    /**
     * Chrome client used by the main WebView and by each child. dialog keeps the last JavaScript
     * alert or confirm so that cancelDialog can dismiss it.
     */
    public class PurchaseWebChromeClient extends WebChromeClient implements IWebViewDialogCancelable {
        private Dialog dialog;

        @Override
        public void cancelDialog() {
            if (dialog != null) {
                dialog.cancel();
                dialog = null;
            }
        }

        @Override
        public void onCloseWindow(@NonNull WebView window) {
            destroyChildWebView();
            super.onCloseWindow(window);
        }

        /**
         * Only one pop-up at a time: returning false refuses a new window while a child exists.
         * Otherwise the child fills the layout, hides the main WebView, and is handed back through
         * the transport message.
         */
        @Override
        public boolean onCreateWindow(@NonNull WebView view, boolean isDialog, boolean isUserGesture, @NonNull Message resultMsg) {
            if (childWebView != null) {
                return false;
            }

            childWebView = createChildWebView(view.getContext());
            webViewLayout.addView(childWebView, new FrameLayout.LayoutParams(-1, -1));

            webView.setVisibility(View.GONE);

            WebView.WebViewTransport transport = (WebView.WebViewTransport)resultMsg.obj;
            transport.setWebView(childWebView);
            resultMsg.sendToTarget();
            return true;
        }

        /**
         * Every alert is logged as a possible failure. The JsResult must be confirmed or cancelled
         * or the page script stays blocked, so the button, cancel, bad-token and finishing paths
         * each end in confirm or cancel.
         */
        @Override
        public boolean onJsAlert(@NonNull WebView view, @Nullable String url, @Nullable String message, @Nullable JsResult result) {
            purchaseLogInteractor.logFailureCheck(url, message);
            if (isFinishing() == false) {
                try {
                    dialog = Popup.with(CheckoutPaymentMVVMActivity.this)
                            .setMessage(message)
                            .setRightButton(DialogButtonInfo
                                    .createPrimaryTextButton(getString(android.R.string.ok), (d, which) -> result.confirm()))
                            .setOnCancelListener(d -> result.cancel())
                            .setCancelable(false)
                            .create();
                    TouchHookDispatcher.showDialog(dialog);
                } catch (WindowManager.BadTokenException e) {
                    L.d(getClass().getSimpleName(), e);
                    CheckoutUtils.logThrowable(e);
                    result.cancel();
                }
            } else {
                result.cancel();
            }
            return true;
        }

        /**
         * Same as the alert handler, with an extra cancel button mapped to result.cancel().
         */
        @Override
        public boolean onJsConfirm(@NonNull WebView view, @Nullable String url, @Nullable String message, @NonNull JsResult result) {
            purchaseLogInteractor.logFailureCheck(url, message);
            try {
                if (isFinishing() == false) {
                    dialog = Popup.with(CheckoutPaymentMVVMActivity.this)
                            .setMessage(message)
                            .setRightButton(DialogButtonInfo
                                    .createPrimaryTextButton(getString(android.R.string.ok), (d, which) -> result.confirm()))
                            .setLeftButton(DialogButtonInfo
                                    .createPrimaryTextButton(getString(android.R.string.cancel), (d, which) -> result.cancel()))
                            .setOnCancelListener(d -> result.cancel())
                            .setCancelable(false)
                            .create();
                    TouchHookDispatcher.showDialog(dialog);
                }
            } catch (WindowManager.BadTokenException e) {
                L.d(getClass().getSimpleName(), e);
                CheckoutUtils.logThrowable(e);
                result.cancel();
            }
            return true;
        }
    }

    /**
     * A child WebView gets only the fingerprint bridge and a reduced set of settings. Its stop
     * action also follows eventSubject, and session keys are refreshed from cookies whenever a
     * child page finishes.
     */
    private EcommerceWebView createChildWebView(Context context) {
        EcommerceWebView addWebView = new EcommerceWebView(context);
        WebRocketpayFingerprintInterface webRocketpayFingerprintInterface = rocketPayModelProvider.getRocketpayWrapper().createFingerprintInterface(this, addWebView);
        addWebView.addJavascriptInterface(webRocketpayFingerprintInterface, "RocketpayFingerprint");
        disposables.add(eventSubject.subscribe(webRocketpayFingerprintInterface.createStopListeningAction()));
        WebSettings webSettings = addWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        addWebView.setWebViewClient(new InformativeWebViewClient() {
            @Override
            public void onPageFinished(@NonNull WebView view, @NonNull String url) {
                super.onPageFinished(view, url);
                if (view != null) {
                    webViewBehavior.updateSessionKeyByCookie(view.getContext());
                }
            }

            @Override
            public void onPageStarted(@NonNull WebView view, @NonNull String url, @Nullable Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(@NonNull WebView view, @Nullable SslErrorHandler handler, @Nullable SslError error) {
                super.onReceivedSslError(view, handler, error);
                Toast.makeText(CheckoutPaymentMVVMActivity.this, R.string.err_ssl, Toast.LENGTH_SHORT).show();
                rocketPayModelProvider.getRocketpayWrapper().loggingForWebviewSslError(CheckoutPaymentMVVMActivity.this, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(@NonNull WebView view, @NonNull String url) {
                // Special URLs are checked against the main webView. Anything unhandled falls to
                // the default loading in the child.
                if (handleOverrideUrlInternal(webView, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

        });
        addWebView.setWebChromeClient(new PurchaseWebChromeClient());
        if (VersionUtils.isOreoOrAbove()) {
            addWebView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        addWebView.requestFocus();
        return addWebView;
    }

    /**
     * Client for the main WebView. The two flags live as long as the client: pageHandled lets
     * reportPayResult fire on the first finished page only, and an HTTP error before that finish
     * suppresses it.
     */
    public class PurchaseWebViewClient extends InformativeWebViewClient {

        private final SecureBrowsingInterceptor secureBrowsingInterceptor;
        private boolean httpErrorOccurred = false;
        private boolean pageHandled = false;

        /**
         * The interceptor's callback shows a dialog that cannot be cancelled and whose button
         * finishes the activity. Failures while showing it are logged.
         */
        public PurchaseWebViewClient() {
            secureBrowsingInterceptor = secureBrowsingInterceptorProvider.newInstance();
            secureBrowsingInterceptor.setCallback(context -> {
                try {
                    TouchHookDispatcher.showDialog(Popup.with(context)
                            .setMessageResId(com.telvilia.mobile.domain.checkout.R.string.msg_rooted_device)
                            .setLeftButton(DialogButtonInfo
                                    .createPrimaryTextButton(context.getString(com.telvilia.mobile.domain.checkout.R.string.str_identify), (dialog, which) -> ((Activity) context).finish()))
                            .setCancelable(false)
                            .create());
                } catch (Exception e) {
                    L.d(getClass().getSimpleName(), e);
                }
            });
        }

        /**
         * History is cleared after the load finishes, when the new page is already in the list, so
         * back cannot reach earlier entries. The title, the progress bar and the session key are
         * then updated for the new page.
         */
        @Override
        public void onPageFinished(@NonNull WebView view, @NonNull String url) {
            if (clearWebviewHistory) {
                setClearWebviewHistory(false);
                if (view != null) {
                    view.clearHistory();
                }
            }
            super.onPageFinished(view, url);
            updateTitleForUrl(url);
            progressBar.setVisibility(View.GONE);
            webViewBehavior.updateSessionKeyByCookie(CheckoutPaymentMVVMActivity.this);

            if (!httpErrorOccurred && !pageHandled) {
               PaymentExtensionKt.reportPayResult(CheckoutPaymentMVVMActivity.this);
            }
            pageHandled = true;
        }

        /**
         * Resource errors are passed with their request to reportPayResultOnError.
         */
        @Override
        public void onReceivedError(@NonNull WebView view, @Nullable WebResourceRequest request, @Nullable WebResourceError error) {
            super.onReceivedError(view, request, error);
            PaymentExtensionKt.reportPayResultOnError(CheckoutPaymentMVVMActivity.this, request, error);
        }

        /**
         * Sets the flag that skips the first-finish pay report, and reports through the main-frame
         * helper.
         */
        @Override
        public void onReceivedHttpError(@NonNull WebView view, @Nullable WebResourceRequest request, @Nullable WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            httpErrorOccurred = true;
            PaymentExtensionKt.reportPayResultForMainFrame(CheckoutPaymentMVVMActivity.this, request);
        }

        /**
         * Shows the progress bar and raises it above the WebView, and shows the view again, since
         * onReceivedError may have hidden it.
         */
        @Override
        public void onPageStarted(@NonNull WebView view, @NonNull String url, @Nullable Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.bringToFront();
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(@NonNull WebView view, @NonNull String url) {
            WebViewOverride result;

            if(url.startsWith("intent://")) {
                result = handleIntentUrlWithFallback(url);
            } else {
                result = handleUrlOverride(url);
            }

            if (result == WebViewOverride.SUPER) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            return result == WebViewOverride.TRUE;
        }

        /**
         * The progress bar is hidden first. market: and vguardcheck: failures return early with no
         * dialog and no report. Connection-type errors stop and hide the page and show the error
         * dialog.
         */
        @Override
        public void onReceivedError(@NonNull WebView view, int errorCode, @Nullable String description, @Nullable String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            progressBar.setVisibility(View.GONE);

            if (isExternalAppScheme(failingUrl)) {
                if (StringUtil.isNotEmpty(failingUrl) && failingUrl.startsWith("market:")) {
                    moveToMarket(failingUrl);
                }
                return;
            }

            switch (errorCode) {
                case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:  // SSL 핸드셰이크 실패
                case WebViewClient.ERROR_HOST_LOOKUP: // 서버 또는 프록시 호스트 이름 조회 실패
                case WebViewClient.ERROR_UNKNOWN:     // 알 수 없는 오류
                case WebViewClient.ERROR_REDIRECT_LOOP:  // 너무 많은 리디렉션
                case WebViewClient.ERROR_TIMEOUT:     // 연결 시간 초과
                case WebViewClient.ERROR_IO:      // 서버에서 읽거나 서버로 쓰기 실패
                case WebViewClient.ERROR_CONNECT:    // 서버로 연결 실패
                case WebViewClient.ERROR_PROXY_AUTHENTICATION:   //프록시에서 사용자 인증 실패
                    view.stopLoading();
                    view.setVisibility(View.INVISIBLE);
                    WebViewDialogUtil.showWebViewErrorDialog(view, "checkout", failingUrl, String.valueOf(errorCode), description);
                    break;

                default:
                    break;
            }

            // Errors are reported only while the device is connected, so offline failures stay out
            // of the collector.
            if (NetworkInfoUtil.isConnected(view.getContext().getApplicationContext())) {
                ErrorCollectorFacade.reportWebViewError(String.valueOf(errorCode), description, failingUrl);
            }
        }

        /**
         * The superclass handling runs first, and the toast and the SSL log follow it.
         */
        @Override
        public void onReceivedSslError(@NonNull WebView view, @Nullable SslErrorHandler handler, @Nullable SslError error) {
            super.onReceivedSslError(view, handler, error);
            Toast.makeText(CheckoutPaymentMVVMActivity.this, R.string.err_ssl, Toast.LENGTH_SHORT).show();
            rocketPayModelProvider.getRocketpayWrapper().loggingForWebviewSslError(CheckoutPaymentMVVMActivity.this, error);
        }

        /**
         * The crash of the render process is logged for availability tracking, then the superclass
         * result is returned.
         */
        @Override
        public boolean onRenderProcessGone(@Nullable WebView view, @Nullable RenderProcessGoneDetail detail) {
            PaymentAvailabilityLogger.logRenderProcessGone(view, detail, "CheckoutPaymentActivity");
            return super.onRenderProcessGone(view, detail);
        }

        /**
         * The secure-browsing interceptor may supply its own response. A null result falls through
         * to the superclass.
         */
        @Override
        public @Nullable
        WebResourceResponse shouldInterceptRequest(@NonNull WebView view, @NonNull WebResourceRequest request) {
            WebResourceResponse result = secureBrowsingInterceptor.shouldInterceptRequest(view, request);
            if (result != null) {
                return result;
            }
            return super.shouldInterceptRequest(view, request);
        }

        /**
         * The request-based override only consults the interceptor. All scheme handling lives in
         * the string-based variant above.
         */
        @Override
        public boolean shouldOverrideUrlLoading(@NonNull WebView view, @NonNull WebResourceRequest request) {
            if (secureBrowsingInterceptor.shouldOverrideUrlLoading(view, request)) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);

        }
    }

    private boolean handleOverrideUrlInternal(WebView view, String overrideUrl) {
        if (overrideUrl != null && overrideUrl.startsWith("market://")) {
            moveToMarket(overrideUrl);
            return true;

        } else if ("coupang://verificationResult?result=SUCCESS".equals(overrideUrl) || "coupang://verificationResult?result=FAIL".equals(overrideUrl)) {
            destroyChildWebViewAndReload();
            return true;

        } else if (overrideUrl != null && overrideUrl.startsWith("coupang://registeredUserPopup")) {
            showRegisteredDialog(overrideUrl);
            destroyChildWebViewAndReload();
            return true;

        } else if (rocketPayModelProvider.getRocketpayWrapper().isRocketpayHost(Uri.parse(overrideUrl))) {
            handleRocketpayScheme(view, overrideUrl);
            destroyChildWebView();
            return true;

        } else if (overrideUrl != null && overrideUrl.startsWith("samsungpay://")) {
            try {
                moveToSamsungPay(overrideUrl);
                return true;
            } catch (ActivityNotFoundException e) {
                L.d(TAG, e);
                return false;
            }
        }

        return false;
    }

    /**
     * Verification-complete hosts are left alone, and other hosts go to the wrapper's default
     * handler with the given view.
     */
    private void handleRocketpayScheme(WebView view, String url) {
        if (!rocketPayModelProvider.getRocketpayWrapper().isRocketpayVerificationCompleteHost(url)) {
            rocketPayModelProvider.getRocketpayWrapper().handleDefault(CheckoutPaymentMVVMActivity.this, view, Uri.parse(url));
        }
    }

    /**
     * Ordered checks, and the first match decides. Specific scheme hosts come before the generic
     * scheme test, and error codes are checked before app schemes. Example: a URL containing
     * rCode=RET0003 reaches handleErrorCodeUrl, while rCode=RET0000 passes on to the later checks.
     */
    private WebViewOverride handleUrlOverride(String url) {
        if (url.startsWith("coupang://purchaseComplete")) {
            return handlePurchaseCompleteUrl(url);
        }
        if (url.startsWith("coupang://detail?coupangSrl=")) {
            return handleDetailUrl(url);
        }
        if (SchemeUtil.isCoupangSchemeUrl(url)
                || SchemeUtil.isCoupangSchemeHostUrl(url, "product")
                || SchemeUtil.isCoupangSchemeHostUrl(url, "item")
                || SchemeUtil.isCoupangSchemeHostUrl(url, "seller")) {
            parseScheme(url);
            return WebViewOverride.TRUE;
        }
        if (url.startsWith("coupang://back")) {
            showResponseBackDialog(checkOutType);
            return WebViewOverride.TRUE;
        }
        if (url.startsWith("coupang://order")) {
            return handleOrderUrl(url);
        }
        if (url.contains("rCode=RET") && !url.contains("RET0000")) {
            return handleErrorCodeUrl(url);
        }
        if (url.startsWith("ispmobile://")) {
            // If moveToIspIfInstalled fails, the WebView loads the download page instead.
            if (!moveToIspIfInstalled(url)) {
                loadWebUrl("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp");
            }
            return WebViewOverride.TRUE;
        }
        if (url.startsWith("smartxpay-transfer://")) {
            return handleSmartxpayScheme(url);
        }
        // These card-app schemes are matched anywhere in the URL, not only at its start.
        if (url.contains("smhyundaiansimclick://")
                || url.contains("smshinhanansimclick://")
                || url.contains("smshinhancardusim://")
                || url.contains("hdcardappcardansimclick://")) {
            return handleIntentUrl(url);
        }
        if (SchemeUtil.isCoupangSchemeHost(Uri.parse(url), "my")) {
            parseSchemeAndFinish(url);
            return WebViewOverride.TRUE;
        }
        if (SchemeUtil.isCoupangSchemeHostUrl(url, "closeWebPage")) {
            finish();
            return WebViewOverride.TRUE;
        }
        if (rocketPayModelProvider.getRocketpayWrapper().isRocketpayHost(Uri.parse(url))) {
            return handleRocketpayUrl(url);
        }

        if (url.startsWith("coupang://registeredUserPopup")) {
            return showRegisteredPopup(url);
        }
        return handleGeneralUrl(url);
    }

    /**
     * RET0000 anywhere in the URL means success and opens the done screen. Recoverable and
     * payment-fail codes show a message that leads to finishing or to a cart login, and any other
     * code shows a message whose confirm acts as back. The text comes from the URL, or from the
     * default fail message.
     */
    private WebViewOverride handlePurchaseCompleteUrl(String url) {
        String rMsg = PaymentUrlUtil.decodeRMessage(url, resourceWrapper.getString(R.string.msg_payment_fail));
        hidePaymentProgressMessage();
        if (url.contains("RET0000")) {
            moveToPurchaseDone(url, purchaseIntentDTO.getSubTitle());
        } else if (isRecoverableErrorCode(url) || isPaymentFailCode(url)) {
            // Builds the mobile cart URL from the base URL, "/m/cartView.pang?appver=" and the app
            // version, followed by the URL-encoded campaign params.
            StringBuilder sb = new StringBuilder();
            sb.append(coupangUrlDataStore.getMobileWebUrl());
            sb.append(String.format("%s?appver=%s", "/m/cartView.pang", resourceWrapper.getAppVersion()));

            try {
                String campaignLogString = CampaignLogHelper.getCampaignParams();
                sb.append(URLEncoder.encode(campaignLogString, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                L.d(TAG, e.getMessage(), e);
            }

            showErrorHandlingDialog(rMsg, purchaseIntentDTO.isDirectSubscribe(), sb.toString(), checkOutType);
        } else {
            showBackPressedDialog(rMsg);
        }
        return WebViewOverride.TRUE;
    }

    /**
     * Always consumes the URL. Navigation happens only when the detail host matches and both the
     * serial and currentUrl are non-empty, and order-result pages finish afterwards.
     */
    private WebViewOverride handleDetailUrl(String url) {
        if (SchemeUtil.isCoupangSchemeHostUrl(url, "detail")) {
            String coupangSrl = SchemeUtil.getCoupangSrlFromUrl(url);
            boolean isActivityFinishNeeded = currentUrl.contains("/m/orderResult.pang") || url.contains("/m/orderResultForVirtualAccount.pang");
            if (StringUtil.isNotEmpty(coupangSrl) && StringUtil.isNotEmpty(currentUrl)) {
                moveToCoupangDetail(coupangSrl, isActivityFinishNeeded);
            }
        }
        return WebViewOverride.TRUE;
    }

    /**
     * RET0003 to RET0005 lead to the finish-or-login dialog, with the subscription flag taken from
     * the URL. Any other non-zero code shows a back dialog.
     */
    private WebViewOverride handleErrorCodeUrl(String url) {
        String errorMsg = PaymentUrlUtil.decodeRMessage(url, resourceWrapper.getString(R.string.msg_payment_fail));
        if (url.contains("RET0003")
                || url.contains("RET0004")
                || url.contains("RET0005")) {
            StringBuilder sb = new StringBuilder();
            sb.append(coupangUrlDataStore.getMobileWebUrl());
            sb.append(String.format("%s?appver=%s", "/m/cartView.pang", resourceWrapper.getAppVersion()));

            try {
                String campaignLogString = campaignLogProvider.getCampaignParams(true, false);
                sb.append(URLEncoder.encode(campaignLogString, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                L.d(TAG, e.getMessage(), e);
            }

            showErrorHandlingDialog(errorMsg, url.contains("/m/subscribe"), sb.toString(), checkOutType);
        } else {
            showBackPressedDialog(errorMsg);
        }
        return WebViewOverride.TRUE;
    }

    /**
     * Acts only when the ISP package is installed. A missing package or a failed launch returns
     * FALSE, so the WebView loads the URL itself.
     */
    WebViewOverride handleSmartxpayScheme(String url) {
        if (rocketPayModelProvider.getRocketpayWrapper().isIspPackageInstalled()) {
            try {
                moveToIspOrSmartxPay(rocketPayModelProvider.getRocketpayWrapper().isSmartXpayPackageInstalled() ? "market://details?id=kr.co.uplus.ecredit" : url);
                return WebViewOverride.TRUE;
            } catch (ActivityNotFoundException e) {
                L.d(TAG, e.getMessage(), e);
            }
        }
        return WebViewOverride.FALSE;
    }

    private boolean handleIntentScheme(Intent intent) {
        return schemeHandler.handleIntentScheme(CheckoutPaymentMVVMActivity.this, intent);
    }

    /**
     * Own-domain URLs either trigger native navigation (TRUE) or load normally (SUPER). Other
     * http(s) links load in the WebView unless they end in .apk. Everything else is offered to an
     * external app, and the result is FALSE when none can handle it.
     */
    private WebViewOverride handleGeneralUrl(String url) {
        WebViewOverride result = WebViewOverride.FALSE;

        if (networkUtilProvider.isCoupangDomain(url)) {
            if (handleCoupangUrl(url)) {
                result = WebViewOverride.TRUE;
            }

            if (result == WebViewOverride.FALSE) {
                result = WebViewOverride.SUPER;
            }

        } else if (url.toLowerCase(Locale.getDefault()).startsWith("http") && !url.toLowerCase(Locale.getDefault()).endsWith(".apk")) {
            result = WebViewOverride.SUPER;

        } else {
            try {
                moveToPackage(url);
                result = WebViewOverride.TRUE;
            } catch (ActivityNotFoundException e) {
                L.d(TAG, e);
            }
        }
        return result;
    }

    /**
     * EXTRA_APPLICATION_ID names this app, so a browser can reuse one window for its links.
     */
    private void moveToPackage(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());
        startActivity(intent);
    }

    /**
     * Login pages go to native login, the main page goes home, and cart pages open the native
     * cart. Anything else is only logged and loads in the WebView.
     */
    private boolean handleCoupangUrl(String url) {
        if (url.contains("/login.pang")) {
            return moveToLoginForUrl(url);
        } else if (url.contains("/main.pang")) {
            moveToMainAndFinish(true);
            return true;
        } else if (url.contains("/m/cartView.pang") || url.contains("/m/subscribe-cart")) {
            moveToCartWithUrl(url, PaymentUrlUtil.getScrollToVendorItemId(url));
            return true;
        }

        return logPageView(url, false);
    }

    /**
     * Logs a page view by page type and returns shouldFinish, or false for hotel pages.
     * Order-result pages also hide the progress overlay and log the purchase.
     */
    private boolean logPageView(String url, boolean shouldFinish) {
        boolean isHandled = shouldFinish;
        if (url.contains("/m/cartView.pang")) {
            // Cart views are not logged in the direct flow.
            if (StringUtil.isEmpty(checkOutType) || !resourceWrapper.getString(com.telvilia.mobile.common.R.string.direct).equals(checkOutType)) {
                purchaseLogInteractor.logView(resourceWrapper.getString(com.telvilia.mobile.common.R.string.cart), purchaseIntentDTO.getSearchKeyword());
            }

        } else if ((url.contains("/m/cartOrderForm.pang") || url.contains("/m/subscribe") || isValidOrderUrl(url))) {
            if (StringUtil.isNotEmpty(checkOutType) && resourceWrapper.getString(com.telvilia.mobile.common.R.string.direct).equals(checkOutType)) {
                if (purchaseIntentDTO.isDirectSubscribe()) {
                    purchaseLogInteractor.logView(resourceWrapper.getString(com.telvilia.mobile.common.R.string.subscription_direct_deal_purchase),
                            purchaseIntentDTO.getSearchKeyword());
                } else {
                    purchaseLogInteractor.logView(resourceWrapper.getString(com.telvilia.mobile.common.R.string.direct_deal_purchase),
                            purchaseIntentDTO.getSearchKeyword());
                }
            } else {
                purchaseLogInteractor.logView(resourceWrapper.getString(com.telvilia.mobile.common.R.string.deal_purchase), null);
            }

        } else if (url.contains("/overseas/hotels")
                || UrlUtil.decodeUrl(url).contains("/overseas/hotels")) {
            isHandled = false;
        } else if (url.contains("/m/orderResult.pang")
                || url.contains("/m/orderResultForVirtualAccount.pang")) {
            hidePaymentProgressMessage();
            logPurchaseTrack(url);
        }

        return isHandled;
    }

    /**
     * Always returns true. The URL is encoded as the return target and the request code follows
     * the page type. Cart pages use a plain login that leads back to the cart.
     */
    private boolean moveToLoginForUrl(String url) {
        String encodeUrl = PaymentUrlUtil.encodeReturnUrl(url);
        if (url.contains("/m/subscribe")
                || url.contains("/m/cartSubscribe")) {
            moveToLogin(REQ_LOGIN_SUBSCRIPTION_PURCHASE, "SUBSCRIPTION_PURCHASE", encodeUrl,
                    resourceWrapper.getString(R.string.title_text_53), checkOutType, null);
        } else if (url.contains("/overseas/hotels")
                || UrlUtil.decodeUrl(url).contains("/overseas/hotels")) {
            moveToLogin(REQ_LOGIN_TRAVEL_BOOKING, "TRAVEL_BOOKING", encodeUrl,
                    StringUtil.isNotEmpty(purchaseIntentDTO.getAtTitle()) ? purchaseIntentDTO.getAtTitle() : resourceWrapper.getString(R.string.title_text_26),
                    checkOutType, null);
        } else if (url.contains("/m/cartView.pang")) {
            moveToLogin(REQ_LOGIN_CART);
        } else {
            moveToLogin(REQ_LOGIN_PURCHASE_WEB_VIEW, "PURCHASE_WEB_VIEW", encodeUrl,
                    StringUtil.isNotEmpty(purchaseIntentDTO.getAtTitle()) ? purchaseIntentDTO.getAtTitle() : resourceWrapper.getString(R.string.title_text_26),
                    checkOutType, null);
        }
        return true;
    }

    /**
     * The ad request is logged only for order ids that isValidOrderIdToLogPurchase accepts.
     */
    private void logPurchaseTrack(String url) {
        PurchaseTrackDTO purchaseTrackDTO = PaymentUrlUtil.parsePurchaseTrack(url);

        if (paymentDataStore.isValidOrderIdToLogPurchase(purchaseTrackDTO.getOrderId())) {
            purchaseLogInteractor.logAdRequest(resourceWrapper.getString(R.string.app_name), resourceWrapper.getString(com.telvilia.mobile.common.R.string.deal_purchase_complete), purchaseTrackDTO);
        }
    }

    /**
     * Rewrites an order-scheme URL into the checkout form and switches to the direct flow.
     * Example: query "a=1" on a non-subscription URL loads the purchase base URL +
     * "/m/cartOrderForm.pang?a=1". An empty query only consumes the URL.
     */
    private WebViewOverride handleOrderUrl(String url) {
        String queryString = PaymentUrlUtil.getQueryString(url);
        if (StringUtil.isEmpty(queryString)) {
            return WebViewOverride.TRUE;
        }

        StringBuilder urlBuilder = new StringBuilder();
        if (url.contains("/m/subscribe") || url.contains("/m/cartSubscribe")) {
            urlBuilder.append(coupangUrlDataStore.getSubscriptionPurchaseUrl());
            updateTitle(resourceWrapper.getString(R.string.title_text_53));
        } else {
            urlBuilder.append(coupangUrlDataStore.getPurchaseUrl());
            updateTitle(resourceWrapper.getString(R.string.title_text_14));
        }
        urlBuilder.append("/m/cartOrderForm.pang").append("?").append(queryString);

        checkOutType = "direct";

        loadWebUrl(urlBuilder.toString());
        return WebViewOverride.TRUE;
    }

    /**
     * True only when the package check passes and the launch succeeds.
     */
    private boolean moveToIspIfInstalled(String url) {
        if (rocketPayModelProvider.getRocketpayWrapper().isIspPackageInstalled()) {
            try {
                moveToIspOrSmartxPay(url);
                return true;
            } catch (ActivityNotFoundException e) {
                L.d(TAG, e.getMessage(), e);
                return false;
            }
        }
        return false;
    }

    private void moveToIspOrSmartxPay(String overrideUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(overrideUrl));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());
        startActivity(intent);
    }

    /**
     * Uses the intent's package to open its store page. A missing package does nothing, and any
     * failure is logged.
     */
    private void moveToMarket(Intent referrerIntent) {
        try {
            String packageName = referrerIntent.getPackage();
            if (packageName != null) {
                Uri uri = Uri.parse("market://details?id=" + packageName);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        } catch (Exception t) {
            CheckoutUtils.logThrowable(t);
            L.d(TAG, t);
        }
    }

    /**
     * Launch the Google Play Store from within the app using a scheme
     */
    private void moveToMarket(String market) {
        try {
            Uri uri = Uri.parse(market);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception t) {
            CheckoutUtils.logExceptionWithMessage(t, market);
        }
    }

    /**
     * The package is cleared before launch, so the system picks the handler, and it is kept only
     * to choose between launching and opening that package's store page.
     */
    private void moveToKbAcp(Intent intent) {
        String pkg = intent.getPackage();
        intent.setPackage(null);
        try {
            if (CheckoutUtils.isPackageInstalled(CheckoutPaymentMVVMActivity.this, pkg)) {
                startActivity(intent);
            } else {
                if (StringUtil.isNotEmpty(pkg)) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                    browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    browserIntent.setData(Uri.parse("market://details?id=" + pkg));
                    startActivity(browserIntent);
                }
            }
        } catch (Exception e) {
            CheckoutUtils.logThrowable(e);
        }
    }

    /**
     * Launches the same way as moveToPackage. ActivityNotFoundException reaches
     * handleOverrideUrlInternal, which returns false.
     */
    private void moveToSamsungPay(String samsungUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(samsungUrl));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());
        startActivity(intent);
    }

    /**
     * Returns TRUE except when the bank-app host is not handled. Component and selector are
     * cleared, so the page-supplied intent resolves only through its action, data and categories.
     * When parsing or launching throws, the intent is retried with startActivityIfNeeded, even if
     * it is still null, and a second failure is only logged.
     */
    private WebViewOverride handleIntentUrlWithFallback(String url) {
        String tel = "";
        Intent intent = null;

        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.setComponent(null);
            intent.setSelector(null);
            boolean isHandled;
            Uri uri = intent.getData();

            if (uri != null && "CPBankAppOpen".equals(uri.getHost())) {
                isHandled = handleIntentScheme(intent);
                return isHandled ? WebViewOverride.TRUE : WebViewOverride.FALSE;
            }

            if (uri != null && "kb-acp".equals(uri.getScheme())) {
                moveToKbAcp(intent);
            } else {
                moveToDefaultIntent(intent); // Other intents
            }

        } catch (Exception e) {
            try {
                L.d(TAG, e.getMessage(), e, intent);
                CheckoutUtils.logExceptionWithMessage(e, "onIntentHostHandling get Exception" + (intent != null ? intent.toString() : tel));
                startActivityIfNeededForIntent(intent);
            } catch (Exception ex) {
                L.d(TAG, "moveToIntentWhenException get Exception too ", ex);
                CheckoutUtils.logExceptionWithMessage(ex, "moveToIntentWhenException get Exception too " + (intent != null ? intent.toString() : tel));
            }
        }

        return WebViewOverride.TRUE;
    }

    /**
     * BROWSABLE limits matches to activities that accept browser links. When none match, the store
     * page for the intent's package is tried.
     */
    private void moveToDefaultIntent(Intent intent) {
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            moveToMarket(intent);
        }
    }

    /**
     * A parse error gives FALSE, and the launch uses only the intent's data. When no app matches,
     * an intent URL that names a package opens its store page, and otherwise the result is FALSE.
     */
    private WebViewOverride handleIntentUrl(String url) {
        try {
            Intent intent = null;
            try {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            } catch (URISyntaxException uriSyntaxException) {
                return WebViewOverride.FALSE;
            }

            try {
                moveToSimpleActionView(intent);
            } catch (ActivityNotFoundException e) {
                if (url.startsWith("intent") && intent.getPackage() != null) {
                    moveToMarket(intent);
                } else {
                    return WebViewOverride.FALSE;
                }
            }
        } catch (ActivityNotFoundException e) {
            L.d(TAG, e.getMessage());
            return WebViewOverride.FALSE;
        }
        return WebViewOverride.TRUE;
    }

    /**
     * Always consumes the URL, and an empty URL shows nothing.
     */
    private WebViewOverride showRegisteredPopup(String url) {
        try {
            if (StringUtil.isNotEmpty(url)) {
                showRegisteredDialog(url);
            }
        } catch (WindowManager.BadTokenException e) {
            L.d(TAG, e);
        }
        return WebViewOverride.TRUE;

    }

    /**
     * Action hosts first step the WebView back. Then every host except verification-complete ones
     * goes to the default handler, and the URL is always consumed.
     */
    private WebViewOverride handleRocketpayUrl(String url) {
        Uri uri = Uri.parse(url);
        if (rocketPayModelProvider.getRocketpayWrapper().isRocketpayActionHost(uri)) {
            goWebViewBack();
        }

        if (!rocketPayModelProvider.getRocketpayWrapper().isRocketpayVerificationCompleteHost(url)) {
            parseRocketPayScheme(url);
        }

        return WebViewOverride.TRUE;

    }

    /**
     * Codes that lead to the finish-or-login dialog in handlePurchaseCompleteUrl.
     */
    private boolean isPaymentFailCode(String url) {
        return url.contains("RET0003") ||
                url.contains("RET0004") ||
                url.contains("RET0005");
    }

    private boolean isRecoverableErrorCode(String url) {
        return url.contains("RET2001") ||
                url.contains("RET2000") ||
                url.contains("RET9999") ||
                url.contains("RET1001");
    }

    private boolean isValidOrderUrl(String url) {
        return networkUtilProvider.isValidOrderUrl(url);
    }

}
