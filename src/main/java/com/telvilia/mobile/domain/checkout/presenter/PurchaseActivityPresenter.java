/*
 * Drives a checkout WebView screen. For each URL the page navigates to, it decides whether the app
 * handles it, the WebView loads it, or default handling applies: login, cart, main page, product
 * detail, external payment or bank apps, or the store. Screen state lives in an immutable
 * PurchaseModel, and every change is made by toBuilder(), then build(), then setModel(), so each
 * reader calls getModel() again. attachView or loadIntent starts loading, either as a plain URL or
 * as a POST-style fetch through checkoutInteractor, which answers in onCheckoutLoaded or
 * onCheckoutError. Page views and clicks go to purchaseLogInteractor, and web events are
 * registered under an id held in the model.
 */
package com.telvilia.mobile.domain.checkout.presenter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.event.webevent.IWebEventId;
import com.telvilia.mobile.common.event.webevent.IWebEventStore;
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType;
import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacade;
import com.telvilia.mobile.common.logger.util.CampaignLogHelper;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.url.UrlUtils;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.cart.common.module.CartHandler;
import com.telvilia.mobile.domain.checkout.common.url.FindPasswordUrlParamsBuilder;
import com.telvilia.mobile.domain.checkout.dto.CheckoutDTO;
import com.telvilia.mobile.domain.checkout.dto.PurchaseIntentDTO;
import com.telvilia.mobile.domain.checkout.dto.PurchaseTrackDTO;
import com.telvilia.mobile.domain.checkout.model.PurchaseModel;
import com.telvilia.mobile.domain.checkout.model.interactor.CheckoutInteractor;
import com.telvilia.mobile.domain.checkout.model.interactor.PurchaseLogInteractor;
import com.telvilia.mobile.domain.checkout.model.source.CoupangUrlDataStore;
import com.telvilia.mobile.domain.checkout.model.source.PayDataStore;
import com.telvilia.mobile.domain.checkout.model.source.PaymentDatsStore;
import com.telvilia.mobile.domain.checkout.util.PaymentUrlUtil;
import com.telvilia.mobile.domain.checkout.view.PurchaseActivityMvpView;
import com.telvilia.mobile.domain.checkout.view.RegisteredDialog;
import com.telvilia.mobile.domain.rocketpay.common.module.RocketpayWrapper;
import com.telvilia.mobile.domain.webview.common.IWebChromClient;
import com.telvilia.mobile.domain.webview.common.IWebViewClient;
import com.telvilia.mobile.domain.webview.common.WebViewOverride;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the view's presenter, the registered-user dialog listener, the WebView client and chrome
 * callbacks, and the checkout fetch callback, so all of these route back into this one object and
 * share its model.
 */
public class PurchaseActivityPresenter extends MvpBasePresenterModel<PurchaseActivityMvpView, PurchaseModel>
        implements LifecycleObserver, RegisteredDialog.RegisteredDialogListener, IWebViewClient, IWebChromClient,
        CheckoutInteractor.Callback {
    private final String logTag = PurchaseActivityPresenter.class.getSimpleName();

    /**
     * Used only to sync the cart for the stored user id, and released at the end of detachView.
     */
    @NonNull private final CartHandler cartHandler;
    @NonNull private final CheckoutInteractor checkoutInteractor;
    @NonNull private final RocketpayWrapper rocketpayWrapper;

    /**
     * Launch data fixed at construction. createModel, attachView, loadPostPage and
     * onCheckoutLoaded read their post parameters and flags from this field, not from the intent
     * passed to loadIntent.
     */
    private final PurchaseIntentDTO purchaseIntent;
    private final ResourceWrapper resourceWrapper;
    private final PaymentDatsStore paymentStore;
    private final CoupangUrlDataStore coupangUrlStore;
    private final PayDataStore payDataStore;
    private final PurchaseLogInteractor purchaseLogInteractor;

    /**
     * Only stores collaborators. No page is loaded here; loading begins when attachView runs.
     */
    public PurchaseActivityPresenter(@NonNull final PurchaseIntentDTO purchaseIntent,
                                     @NonNull final ResourceWrapper resourceWrapper,
                                     @NonNull final PaymentDatsStore paymentDatsStore,
                                     @NonNull final CoupangUrlDataStore coupangUrlDataStore,
                                     @NonNull final PayDataStore payDataStore,
                                     @NonNull final PurchaseLogInteractor purchaseLogInteractor,
                                     @NonNull final CartHandler cartHandler,
                                     @NonNull final CheckoutInteractor checkoutInteractor,
                                     @NonNull final RocketpayWrapper rocketpayWrapper) {
        this.purchaseIntent = purchaseIntent;
        this.resourceWrapper = resourceWrapper;
        this.paymentStore = paymentDatsStore;
        this.coupangUrlStore = coupangUrlDataStore;
        this.payDataStore = payDataStore;
        this.purchaseLogInteractor = purchaseLogInteractor;
        this.cartHandler = cartHandler;
        this.checkoutInteractor = checkoutInteractor;
        this.rocketpayWrapper = rocketpayWrapper;
    }

    /**
     * Wraps the launch intent's extra post parameters as a single "option[]" entry. It hands them
     * to the interactor with this presenter as callback, so the outcome arrives in
     * onCheckoutLoaded or onCheckoutError.
     */
    private void loadPostPage() { // Post 방식으로 페이지 띄우기
        String url = getModel().getWebUrl();
        List<Map.Entry<String, String>> options = new ArrayList<>();
        options.add(new AbstractMap.SimpleEntry<>("option[]", purchaseIntent.getPostParamsExtra()));
        // The start time goes with the request so the callbacks can receive a loadTime, which
        // onCheckoutLoaded appends as leadTime.
        long startTime = System.currentTimeMillis();
        checkoutInteractor.fetchCheckout(url, options, startTime, this);
    }

    /**
     * Fallback for URLs that matched no scheme in handleUrlOverride. It returns TRUE when the app
     * consumed the URL, SUPER to let the WebView's default handling proceed, and FALSE when no
     * activity could open a custom scheme.
     */
    @NotNull
    private WebViewOverride handleGeneralUrl(@NonNull String requestUrl) {
        WebViewOverride isCheckOutOverride;
        // For URLs with this marker, every "intent:" occurrence is removed, so the rest is treated
        // as a plain scheme URL in the branches below.
        if (requestUrl.contains("kakaolink")) {
            requestUrl = requestUrl.replace("intent:", "");
        }

        // Host URLs never yield FALSE here. If handleLoginPage does not consume the URL, the FALSE
        // is turned into SUPER so the WebView loads the page itself.
        if (NetworkUtil.isCoupangUrl(requestUrl)) { // 쿠팡 URL일 경우
            isCheckOutOverride = handleLoginPage(requestUrl) ? WebViewOverride.TRUE : WebViewOverride.FALSE;
            if (isCheckOutOverride == WebViewOverride.FALSE) {
                isCheckOutOverride = WebViewOverride.SUPER;
            }
        } else if (requestUrl.toLowerCase(Locale.getDefault()).startsWith("http") &&
                !requestUrl.toLowerCase(Locale.getDefault()).endsWith(".apk")) {
            isCheckOutOverride = WebViewOverride.SUPER; // normal http request
        } else {
            // Custom schemes and .apk links are handed to the view. A missing handler activity is
            // swallowed and reported as FALSE.
            try {
                getView().openSchemeUrl(requestUrl); // Scheme Uri
                isCheckOutOverride = WebViewOverride.TRUE;
            } catch (ActivityNotFoundException e) {
                L.d(logTag, e);
                isCheckOutOverride = WebViewOverride.FALSE;
            }
        }

        return isCheckOutOverride;
    }

    /**
     * Logs one page view based on the URL; each block returns, so the first match wins.
     * handleLoginPage calls it only for URLs it did not consume.
     */
    private void trackNavigation(@NonNull String url) {
        if (url.contains("/m/cartView.pang")) {
            // A cart page opened in the direct checkout flow is not logged. The checkout type is
            // compared with the localized "direct" resource string.
            if (!StringUtil.isEmpty(getModel().getCheckoutType()) && getModel().getCheckoutType().equals(resourceWrapper.getString(R.string.direct))) {
                return;
            }
            purchaseLogInteractor.logPageView(resourceWrapper.getString(R.string.cart), getModel().getSearchKeyword());
            return;
        }

        // Order-form pages pick a title by flow: subscription-direct, direct, or plain deal
        // purchase. The plain case logs no search keyword.
        if (url.contains("/m/cartOrderForm.pang")
                || url.contains("/m/subscribe")
                || UrlUtils.isOrderFormUrl(url)) {
            if (StringUtil.isNotEmpty(getModel().getCheckoutType()) && getModel().getCheckoutType().equals(resourceWrapper.getString(R.string.direct))) {
                if (getModel().isDirectSubscribe()) {
                    purchaseLogInteractor.logPageView(resourceWrapper.getString(R.string.subscription_direct_deal_purchase), getModel().getSearchKeyword());
                } else {
                    purchaseLogInteractor.logPageView(resourceWrapper.getString(R.string.direct_deal_purchase), getModel().getSearchKeyword());
                }
            } else {
                purchaseLogInteractor.logPageView(resourceWrapper.getString(R.string.deal_purchase), null);
            }
            return;
        }

        // Both the raw and the decoded URL are checked, so an encoded path such as
        // "%2Foverseas%2Fhotels" also matches. Returning here keeps such URLs out of the
        // order-complete handling below.
        if (url.contains("/overseas/hotels") || UrlUtil.decode(url).contains("/overseas/hotels")) {
            return;
        }

        // An order result page marks the order completed on the view before purchase tracking
        // runs.
        if (url.contains("/m/orderResult.pang") ||
                url.contains("/m/orderResultForVirtualAccount.pang")) {
            getView().onOrderCompleted();
            trackOrderComplete(url);
        }
    }

    /**
     * Replaces the model with one built from a fresh builder. Only the fields set below, plus
     * fromNativeApp, carry values. Earlier values such as currentUrl, loading or webEventId are
     * not copied over.
     */
    public void loadIntent(@NonNull PurchaseIntentDTO purchaseIntent) {
        PurchaseModel.Builder builder = PurchaseModel.builder();
        // Compares against the model that is about to be replaced. The history-clearing flag is
        // copied only when the new intent targets the same web URL.
        if (StringUtil.isEqual(getModel().getWebUrl(), purchaseIntent.getWebUrl())) {
            builder.setFromNativeApp(purchaseIntent.isClearWebviewHistory());
        }

        // The web view is cleared before the new page loads, so the old page's history and content
        // do not mix with the new one.
        getView().clearWebView();
        builder.setTrackingId(purchaseIntent.getWebUrl())
                .setPageName(purchaseIntent.getAtTitle())
                .setCategory(purchaseIntent.getSubTitle())
                .setReferrer(purchaseIntent.getCheckOutType())
                .setAction(purchaseIntent.getSearchKeyword())
                .setSubscribe(purchaseIntent.isDirectSubscribe());

        setModel(builder.build());

        getView().setTitle(getModel().getTitle());

        // Uses the POST-style fetch only when post parameters exist and the intent is not marked
        // as a web URL. Otherwise the page loads directly with the stored pay parameters.
        if (purchaseIntent.getPostParams() != null && !purchaseIntent.isWebUrl()) {
            loadPostPage();
        } else {
            getView().loadUrl(getModel().getWebUrl(), payDataStore.getPayParams());
        }
    }

    public boolean isCheckoutWebEnabled() {
        return getModel().isCheckoutWebEnabled();
    }

    /**
     * currentUrl is set by updateCurrentUrl, which updateTitleBar calls, so this becomes true once
     * a page URL has been recorded.
     */
    public boolean hasDirectUrl() {
        return StringUtil.isNotEmpty(getModel().getCurrentUrl());
    }

    /**
     * Substring match, so a code anywhere in the URL counts, including inside other parameters.
     * These are the same three codes handlePaymentResult tests inline.
     */
    boolean isPaymentFailureCode(String failUrl) {
        return failUrl.contains("RET0003") || failUrl.contains("RET0004") || failUrl.contains("RET0005");
    }

    /**
     * handlePurchaseComplete checks these codes together with the three in isPaymentFailureCode;
     * any one of the seven leads to the support dialog.
     */
    boolean isOrderErrorCode(String failUrl) {
        return failUrl.contains("RET2001") || failUrl.contains("RET2000") || failUrl.contains("RET9999") || failUrl.contains("RET1001");
    }

    /**
     * Null or empty input gives false; otherwise only the two literal prefixes are accepted.
     */
    public boolean isExternalAppScheme(String url) {
        return StringUtil.isNotEmpty(url) && (url.startsWith("market:") || url.startsWith("vguardcheck:"));
    }

    /**
     * Both close-dialog answers log against the model's current URL and pass the caller's
     * attributes through unchanged.
     */
    public void trackCloseNoClick(Map<String, String> attributes) {
        purchaseLogInteractor.logViewClick(resourceWrapper.getString(R.string.purchase_webview), resourceWrapper.getString(R.string.click_order_close_no), getModel().getCurrentUrl(), attributes);
    }

    public void trackCloseYesClick(Map<String, String> attributes) {
        purchaseLogInteractor.logViewClick(resourceWrapper.getString(R.string.purchase_webview), resourceWrapper.getString(R.string.click_order_close_yes), getModel().getCurrentUrl(), attributes);
    }

    /**
     * The web view is cleared and destroyed before the base class detaches the view, and the cart
     * handler is released last.
     */
    @Override
    public void detachView() {
        getView().clearWebView();
        getView().destroyWebView();
        super.detachView();

        cartHandler.release();
    }

    public void trackExitClick() {
        purchaseLogInteractor.logPageViewWithoutParams(resourceWrapper.getString(R.string.purchase_webview), resourceWrapper.getString(R.string.click_purchase_exit), getModel().getCurrentUrl());
    }

    /**
     * Parses order data from the result URL. A purchase is logged only when the payment store's
     * updateReferrer accepts this order id, so the store decides whether the event is sent.
     */
    void trackOrderComplete(String url) {
        PurchaseTrackDTO trackData = PaymentUrlUtil.getTrackData(url);
        if (paymentStore.updateReferrer(trackData.getOrderId())) {
            purchaseLogInteractor.logTrackPurchase(
                    resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.app_name),
                    resourceWrapper.getString(R.string.deal_purchase_complete),
                    trackData);
        }
    }

    /**
     * True only when the title equals the default title resource and the model is not flagged as
     * having a custom title.
     */
    public boolean isDefaultTitle() {
        return resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.title_text_26).equals(getModel().getTitle()) && !getModel().isCustomTitle();
    }

    /**
     * Checks run in order. Result pages go to main whatever the history. Cart, subscription-cart
     * and booking form pages finish the screen. Otherwise the WebView steps back if it has
     * history, after any logging keyed on backUrl, and finishes if not. currentUrl must be
     * non-null here, since contains() is called on it.
     */
    public void handleBackNavigation(boolean hasPageHistory, @Nullable String backUrl) {
        String currentUrl = getModel().getCurrentUrl();
        if (currentUrl.contains("/m/orderResult.pang") || currentUrl.contains("/m/orderResultForVirtualAccount.pang") || currentUrl.contains(coupangUrlStore.getResultUrl())) {
            // 결제 완료 화면
            getView().goToMain(false);
        } else if (currentUrl.contains("/m/cartView.pang") || currentUrl.contains("/m/subscribe-cart") || currentUrl.contains("bookingOrderForm.pang")) {
            // 장바구니, 일반 구독신청, 온라인 예약 화면
            getView().finish();
        } else if (hasPageHistory) { // 실제 뒤로 갈 수 있는 페이지 있는 경우
            // The logged title comes from getDirectDealTitle and is skipped when it equals the
            // payment store's referrer, so the same page title is not logged again.
            if (backUrl != null && ((StringUtil.isNotEmpty(backUrl) && backUrl.contains("/m/cartOrderForm.pang")) || backUrl.contains("/m/subscribe") || UrlUtils.isOrderFormUrl(backUrl))) {
                // 결제수단 선택 후 뒤로가기 한 경우 Log 호출
                String title = getDirectDealTitle(getModel().getCheckoutType(), getModel().isDirectSubscribe());
                if (!title.equals(paymentStore.getReferrer())) {
                    purchaseLogInteractor.logPageView(title, getModel().getSearchKeyword());
                }
            } else if (StringUtil.isNotEmpty(backUrl) && backUrl.contains("/m/cartView.pang")) {
                // The referrer is cleared before the cart page view is logged, so the flow no
                // longer counts as a direct checkout.
                setModel(getModel().toBuilder().setReferrer(null).build());

                String title = resourceWrapper.getString(R.string.cart);
                purchaseLogInteractor.logPageView(title, getModel().getSearchKeyword());
            } else if (StringUtil.isNotEmpty(backUrl) && backUrl.contains("/m/subscribe-cart")) { // 정기구독 장바구니
                // The subscription cart clears the referrer too, but logs nothing.
                setModel(getModel().toBuilder().setReferrer(null).build());
            }

            getView().goBack();
        } else {
            getView().finish();
        }
    }

    /**
     * An empty or null URL shows the empty page instead of asking the WebView to load.
     */
    public void loadPageWithData(String url, String method, Map<String, String> params) {
        if (StringUtil.isEmpty(url)) {
            getView().showEmptyPage();
        } else {
            getView().loadUrlWithData(url, method, params);
        }
    }

    // registered_view
    //==============================================================================================
    @Override
    public void onCustomerServiceClick() {
        // Logs the click, then asks the view to dial the fixed support number.
        purchaseLogInteractor.logSimpleClick(resourceWrapper.getString(R.string.purchase_webview), "click", resourceWrapper.getString(R.string.click_registered_user_call_service));
        getView().callPhone("15550100");
    }

    /**
     * Returns true when the app takes over the URL. Login URLs are checked first, so a login URL
     * that also contains "/m/cartView.pang" opens login with the CART_WEB_VIEW key rather than the
     * native cart. Inside the login branch, subscription paths beat hotel paths, which beat cart
     * paths.
     */
    boolean handleLoginPage(@NonNull String url) {
        boolean isOverriden;
        if (url.contains("/login.pang")) {
            // The page to return to after login is read from the login URL and passed with the key
            // chosen below.
            String previousUrl = PaymentUrlUtil.getPreviousUrl(url);

            if (url.contains("/m/subscribe") || url.contains("/m/cartSubscribe")) {
                getView().openLogin("SUBSCRIPTION_PURCHASE", previousUrl, resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.title_text_53), getModel().getCheckoutType(), true);
            } else if (url.contains("/overseas/hotels") || UrlUtil.decode(url).contains("/overseas/hotels")) { //해외호텔
                // The current title is used when non-empty; otherwise the default title resource,
                // the same fallback as the generic branch.
                String title = StringUtil.isNotEmpty(getModel().getTitle()) ? getModel().getTitle() : resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.title_text_26);
                getView().openLogin("TRAVEL_BOOKING", previousUrl, title, getModel().getCheckoutType(), true);
            } else if (url.contains("/m/cartView.pang")) {
                getView().openLogin("CART_WEB_VIEW", previousUrl, resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.title_text_26), getModel().getCheckoutType(), true);
            } else {
                String title = StringUtil.isNotEmpty(getModel().getTitle()) ? getModel().getTitle() : resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.title_text_26);
                getView().openLogin("PURCHASE_WEB_VIEW", previousUrl, title, getModel().getCheckoutType(), true);
            }
            isOverriden = true;
        } else if (url.contains("/main.pang")) {
            getView().goToMain(true);
            isOverriden = true;
        } else if (url.contains("/m/cartView.pang") || url.contains("/m/subscribe-cart")) {
            // Cart pages are opened natively, with the update time read from the URL, instead of
            // loading in the WebView.
            long updateTime = PaymentUrlUtil.getUpdateTime(url);
            getView().openCart(url, updateTime);
            isOverriden = true;
        } else {
            // Only URLs the app did not take over get page-view tracking.
            trackNavigation(url);
            isOverriden = false;
        }
        return isOverriden;
    }

    /**
     * Returns TRUE even when nothing opens. The product detail opens only if the detail parameter
     * and current URL are both non-empty. The flag tells the view whether the user is currently on
     * an order result page.
     */
    WebViewOverride handleDetailScheme(String url) {
        if (SchemeUtil.isHost(url, "detail")) {
            String couponUrl = SchemeUtil.getDetailParam(url);
            final String currentUrl = getModel().getCurrentUrl();
            final boolean isOrderResultUrl = currentUrl.contains("/m/orderResult.pang") || currentUrl.contains("/m/orderResultForVirtualAccount.pang");
            if (StringUtil.isNotEmpty(couponUrl) && StringUtil.isNotEmpty(currentUrl)) {
                getView().openProductDetail(couponUrl, isOrderResultUrl);
            }
        }
        return WebViewOverride.TRUE;
    }

    /**
     * Reached for URLs containing "rCode=RET" without "RET0000". The message comes from the URL,
     * falling back to the generic failure text.
     */
    WebViewOverride handlePaymentResult(String url) {
        String msg = PaymentUrlUtil.getFailMessage(url, resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.msg_payment_fail));
        if (url.contains("RET0003") || url.contains("RET0004") || url.contains("RET0005")) {
            StringBuilder supportUrl = new StringBuilder();
            supportUrl.append(coupangUrlStore.getSupportUrl());
            // For example, with app version "1.2.3" this adds "/m/cartView.pang?appver=1.2.3"
            // after the support base URL, and the encoded campaign parameters follow.
            supportUrl.append(String.format("%s?appver=%s", "/m/cartView.pang", resourceWrapper.getAppVersion()));

            try {
                // UTF-8 is a charset every Java platform must support, so this catch only
                // satisfies the checked exception.
                supportUrl.append(URLEncoder.encode(CampaignLogHelper.getCampaignParams(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                L.d(logTag, e.getMessage(), e);
            }

            // The subscription flag here comes from the URL path, while handlePurchaseComplete
            // takes it from the model's isDirectSubscribe.
            boolean isSubscription = url.contains("/m/subscribe");
            getView().showPaymentFailDialog(msg, isSubscription, supportUrl.toString(), getModel().getCheckoutType());
        } else {
            getView().showPaymentFailMessage(msg);
        }
        return WebViewOverride.TRUE;
    }

    /**
     * Parses an intent: URI and adds the BROWSABLE category. It clears the explicit component and
     * selector and strips all four URI-permission grant flags. The result cannot name a specific
     * component and carries no URI access grants from the page.
     */
    private Intent parseBrowsableIntent(String url) throws URISyntaxException {
        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
        return intent;
    }

    /**
     * Used for the card-app schemes in handleUrlOverride. An unparsable URI or a missing activity
     * yields FALSE, so the caller can fall back.
     */
    WebViewOverride handleIntentUri(String url) {
        try {
            Intent intent;
            try {
                intent = parseBrowsableIntent(url);
            } catch (URISyntaxException e) {
                return WebViewOverride.FALSE;
            }
            // For intent-style URLs naming a package that nothing on the device resolves, the
            // store page for that package opens instead of the intent.
            if (url.startsWith("intent")) { // URI가 intent://일 경우 처리
                if ((resourceWrapper.resolveActivity(intent) == null) && intent.getPackage() != null) {
                    getView().openPackageInMarket(intent);
                } else {
                    getView().startIntent(intent);
                }
            } else {
                getView().startIntent(intent);
            }
            return WebViewOverride.TRUE;
        } catch (ActivityNotFoundException e) {
            L.d(logTag, e.getMessage());
            return WebViewOverride.FALSE;
        }
    }

    /**
     * True only when the required package is installed and the launch did not throw. On false,
     * handleUrlOverride loads the download page in the WebView.
     */
    boolean handleMispApp(String url) {
        if (resourceWrapper.isPackageInstalled("kvp.jjy.MispAndroid320")) {
            try {
                getView().launchExternalApp(url);
                return true;
            } catch (ActivityNotFoundException e) {
                L.d(logTag, e.getMessage(), e);
                return false;
            }
        } else {
            return false;
        }
    }

    WebViewOverride handleBankIntent(String url) {
        Intent intent = null;
        try {
            intent = parseBrowsableIntent(url);
            Uri uri = intent.getData();
            // The host is compared exactly and case-sensitively, and the scheme check applies only
            // when the host does not match.
            if (uri != null && "CPBankAppOpen".equals(uri.getHost())) {
                return getView().openBankApp(intent) ? WebViewOverride.TRUE : WebViewOverride.FALSE;
            } else if (uri != null && "kb-acp".equals(uri.getScheme())) {// 국민앱 ISP 결제
                getView().openKbCardApp(intent);
            } else {
                getView().startExternalIntent(intent);
            }
        } catch (URISyntaxException e) {
            try {
                if (getView().startFallbackIntent(intent)) {
                    return WebViewOverride.TRUE;
                }
            } catch (ActivityNotFoundException ex) {
                L.d(logTag, ex.getMessage(), ex);
            }
        }
        return WebViewOverride.TRUE;
    }

    /**
     * logPurchaseEvent and logPaymentEvent both forward to the same interactor call with the same
     * arguments.
     */
    public void logPurchaseEvent(String urlEvent, String externalLogPath) {
        purchaseLogInteractor.openRocketpay(urlEvent, externalLogPath);
    }

    public void logPaymentEvent(String urlEvent, String externalLogPath) {
        purchaseLogInteractor.openRocketpay(urlEvent, externalLogPath);
    }

    /**
     * Turns an order scheme URL into an order-form page load. When no order parameters can be
     * extracted, the URL is consumed and nothing loads.
     */
    WebViewOverride handleOrderScheme(String url) {
        String params = PaymentUrlUtil.getOrderParams(url);

        if (StringUtil.isEmpty(params)) {
            return WebViewOverride.TRUE;
        }

        StringBuilder urlBuilder = new StringBuilder();

        // For example, a non-subscription URL with params "a=1&b=2" loads homeUrl +
        // "/m/cartOrderForm.pang?a=1&b=2" under title 14. Subscription URLs use the base URL and
        // the subscription title instead.
        if (url.contains("/m/subscribe") || url.contains("/m/cartSubscribe")) {
            urlBuilder.append(coupangUrlStore.getBaseUrl());
            getView().updateTitle(resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.title_text_53));
        } else {
            //home or checklist or purchase
            urlBuilder.append(coupangUrlStore.getHomeUrl());
            getView().updateTitle(resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.title_text_14));
        }

        urlBuilder.append("/m/cartOrderForm.pang")
                .append("?").append(params);

        // The referrer is set to the literal "direct" before the page loads.
        setModel(getModel().toBuilder().setReferrer("direct").build());

        getView().loadPage(urlBuilder.toString());
        return WebViewOverride.TRUE;
    }

    /**
     * The close tap is logged before the dialog is shown, so it is recorded even if the dialog
     * never appears.
     */
    public void showCloseDialog(String title, String message, Map<String, String> attributes) {
        purchaseLogInteractor.logViewClick(resourceWrapper.getString(R.string.purchase_webview), resourceWrapper.getString(R.string.click_order_close), getModel().getCurrentUrl(), attributes);
        getView().showCloseDialog(title, message, attributes);
    }

    /**
     * Stores the URL as current first, then picks a title bar by the first matching rule. Blank
     * and web-login pages keep the existing title. The page update time is stamped for every URL,
     * including unmatched ones.
     */
    public void updateTitleBar(String url) {
        updateCurrentUrl(url);

        if (url.contains("/m/cartView.pang") || url.contains("/m/subscribe-cart")) {
            getView().setTitleBar(TitleBarStyle.WHITE_GNB_BACK_TITLE, com.telvilia.mobile.commonui.R.string.title_text_26);
        } else if (url.contains("/m/cartView/substitute")) {
            getView().setTitleBar(TitleBarStyle.WHITE_GNB_BACK_TITLE, com.telvilia.mobile.commonui.R.string.title_text_cart_substitute);
        } else if (url.startsWith("coupang://purchaseComplete")) {
            getView().setTitleBar(TitleBarStyle.WHITE_GNB_BACK_TITLE, com.telvilia.mobile.commonui.R.string.title_text_27);
        } else if (url.contains("/m/orderResult.pang") || url.contains("/m/orderResultForVirtualAccount.pang")) {
            // The payType query value is compared exactly. For example,
            // "...?payType=VIRTUALACCOUNT" gives title 24, but "payType=virtualaccount" falls to
            // title 22.
            boolean isVirtualAccount = "VIRTUALACCOUNT".equals(Uri.parse(url).getQueryParameter("payType"));
            if (isVirtualAccount) {
                getView().setTitleBar(TitleBarStyle.WHITE_GNB_TITLE_CLOSE, com.telvilia.mobile.commonui.R.string.title_text_24);
            } else {
                getView().setTitleBar(TitleBarStyle.WHITE_GNB_TITLE_CLOSE, com.telvilia.mobile.commonui.R.string.title_text_22);
            }
            getView().onOrderResultShown();
        } else if (url.contains(coupangUrlStore.getBaseUrl() + "/m/result")) {
            getView().setTitleBar(TitleBarStyle.WHITE_GNB_BACK_TITLE, com.telvilia.mobile.commonui.R.string.title_text_54);
        } else if (!url.contains("about:blank") && !url.contains("/auth/webViewLogin.pang")
                && !url.contains("/v3/auth/webViewLogin.pang")
                && !url.contains("/v4/auth/webViewLogin.pang")) {
            if (url.contains("/overseas/hotels") || UrlUtil.decode(url).contains("/overseas/hotels")) {
                getView().setTitleBar(TitleBarStyle.WHITE_GNB_BACK_TITLE, com.telvilia.mobile.commonui.R.string.title_travel_booking_purchase);
            } else {
                // Subscription pages set their title bar and still go through updateTitleByUrl
                // afterwards.
                if (url.contains("/m/subscribe") || url.contains("/m/cartSubscribe")) {
                    getView().setTitleBar(TitleBarStyle.WHITE_GNB_BACK_TITLE, com.telvilia.mobile.commonui.R.string.title_text_53);
                }
                getView().updateTitleByUrl(url);
            }
        }

        setModel(getModel().toBuilder().setPageUpdateTime(DateUtil.currentTimeMillis()).build());
    }

    /**
     * Records the current time as lastRefreshTime in the model.
     */
    public void updateLastRefresh(String url) {
        long unixTimeMillis = DateUtil.currentTimeMillis();

        setModel(getModel().toBuilder().setLastRefreshTime(unixTimeMillis).build());
    }

    /**
     * The log uses the model's current URL, while the finish-dialog message is chosen from the url
     * argument.
     */
    public void trackPurchaseClose(@NonNull String url) {
        purchaseLogInteractor.logPageViewWithoutParams(resourceWrapper.getString(R.string.purchase_webview), resourceWrapper.getString(R.string.click_purchase_close), getModel().getCurrentUrl());

        if (url.contains("/m/subscribe") || url.contains("/m/cartSubscribe")) {
            getView().showFinishDialog(com.telvilia.mobile.domain.checkout.R.string.msg_subscription_payment_finish);
        } else {
            getView().showFinishDialog(com.telvilia.mobile.domain.checkout.R.string.msg_payment_finish);
        }
    }

    /**
     * The order is marked completed before the result is inspected, so success and failure both
     * trigger it. "RET0000" is tested first. Any of the seven codes from isOrderErrorCode or
     * isPaymentFailureCode shows the support dialog. Other codes show only the message.
     */
    WebViewOverride handlePurchaseComplete(String payResult) {
        String msg = PaymentUrlUtil.getFailMessage(payResult, resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.msg_payment_fail));
        getView().onOrderCompleted();

        if (payResult.contains("RET0000")) {
            getView().showPurchaseComplete(payResult, getModel().getSubTitle());
        } else if (isOrderErrorCode(payResult) || isPaymentFailureCode(payResult)) {
            StringBuilder supportUrl = new StringBuilder();
            supportUrl.append(coupangUrlStore.getSupportUrl());
            supportUrl.append(String.format("%s?appver=%s", "/m/cartView.pang", resourceWrapper.getAppVersion()));

            try {
                supportUrl.append(URLEncoder.encode(CampaignLogHelper.getCampaignParams(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                L.d(logTag, e.getMessage(), e);
            }
            getView().showPaymentFailDialog(msg, getModel().isDirectSubscribe(), supportUrl.toString(), getModel().getCheckoutType());
        } else {
            getView().showPaymentFailMessage(msg);
        }
        return WebViewOverride.TRUE;
    }

    /**
     * Null or non-market URLs are ignored.
     */
    public void openMarketUrl(String url) {
        if (url != null && url.startsWith("market:")) {
            getView().openMarket(url);
        }
    }

    public void logSslError(SslError error) {
        purchaseLogInteractor.handleSslError(error);
    }

    /**
     * BadTokenException is the Android window error raised when a window cannot be added, for
     * example to a finishing activity. It is swallowed and the URL still counts as consumed.
     */
    WebViewOverride showRegisteredUserPopup(String url) {
        try {
            if (StringUtil.isNotEmpty(url)) {
                getView().showRegisteredUserPopup(url);
            }
        } catch (WindowManager.BadTokenException e) {
            L.d(logTag, e);
        }
        return WebViewOverride.TRUE;
    }

    /**
     * A verification URI first steps the WebView back. The URL is reported as consumed in every
     * case.
     */
    WebViewOverride handleRocketpayUrl(String requestUrl) {
        Uri uri = Uri.parse(requestUrl);
        if (rocketpayWrapper.isVerificationUri(uri)) {
            getView().goBack();
        }
        if (!rocketpayWrapper.isRocketpayUrl(requestUrl)) {
            getView().openRocketpay(requestUrl);
        }
        return WebViewOverride.TRUE;
    }

    /**
     * Returns FALSE when the first required package is missing or the launch throws. If the second
     * package is also present, its store page opens instead of the transfer URL.
     */
    WebViewOverride handleSmartPayTransfer(String requestUrl) {
        if (resourceWrapper.isPackageInstalled("kvp.jjy.MispAndroid320")) {
            try {
                if (resourceWrapper.isPackageInstalled("kr.co.uplus.ecredit")) {  // 엑심앱이 설치되있는 상태에서 실행될 경우 마켓앱 이동
                    getView().launchExternalApp("market://details?id=kr.co.uplus.ecredit");
                } else {
                    getView().launchExternalApp(requestUrl);
                }
                return WebViewOverride.TRUE;
            } catch (ActivityNotFoundException e) {
                L.d(logTag, e.getMessage(), e);
                return WebViewOverride.FALSE;
            }
        }
        return WebViewOverride.FALSE;
    }

    /**
     * An empty request URL is ignored. A redirect to login reopens login with the original post
     * parameters, so they can be sent again after sign-in.
     */
    @Override
    public void onCheckoutLoaded(@NonNull CheckoutDTO checkoutData, long loadTime) {
        String updatedUrl = checkoutData.getRequestUrl();
        if (StringUtil.isEmpty(updatedUrl)) {
            return;
        }

        if (updatedUrl.contains("/login.pang")) {
            String previousUrl = PaymentUrlUtil.getPreviousUrl(updatedUrl);
            String title = StringUtil.isNotEmpty(getModel().getTitle()) ? getModel().getTitle() : resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.title_text_26);
            getView().openLoginWithPostParams("PURCHASE_WEB_VIEW", previousUrl, title, getModel().getCheckoutType(), purchaseIntent.getPostParamsExtra(), true);

        } else {
            updatedUrl += "&leadTime=" + loadTime;
            getView().loadUrl(updatedUrl, payDataStore.getPayParams());
        }
    }

    public void syncCart() {
        // The cart is synced for the user id held by the payment store.
        cartHandler.sync(paymentStore.getUserId());
    }

    /**
     * Errors are reported only while the device has a connection, so offline load failures are not
     * sent.
     */
    public void reportError(int errorCode, String errorMessage, String url) {
        if (NetworkInfoUtil.isConnected(ModuleManager.get(CommonModule.APPLICATION_CONTEXT))) {
            ErrorCollectorFacade.reportWebViewError(String.valueOf(errorCode), url, errorMessage);
        }
    }

    public void setLoadingState(boolean isLoading) {
        setModel(getModel().toBuilder().setLoading(isLoading).build());
    }

    /**
     * The refresh flag is stored in the model's fromNativeApp field, the same field loadIntent
     * sets.
     */
    public void setRefreshState(boolean isRefreshing) {
        setModel(getModel().toBuilder().setFromNativeApp(isRefreshing).build());
    }

    public void updateCurrentUrl(String url) {
        setModel(getModel().toBuilder().setCurrentUrl(url).build());
    }

    /**
     * Dispatches URLs by the first matching branch, so order matters. For example, the
     * purchase-complete scheme URL carrying "rCode=RET0003" reaches handlePurchaseComplete,
     * because that branch comes before the generic rCode check. Unmatched URLs fall through to
     * handleGeneralUrl.
     */
    public WebViewOverride handleUrlOverride(@NonNull String url) {
        if (url.startsWith("coupang://purchaseComplete")) {
            return handlePurchaseComplete(url);
        } else if (url.startsWith("coupang://detail?coupangSrl=")) {
            return handleDetailScheme(url);
        } else if (SchemeUtil.isHost(url, "product")
                || SchemeUtil.isHost(url, "item") || SchemeUtil.isHost(url, "seller")) { //상품 상세 이동
            getView().openScheme(url);
            return WebViewOverride.TRUE;
        } else if (url.startsWith("coupang://back")) { // 뒤로가기 스킴
            getView().onBackScheme(getModel().getCheckoutType());
            return WebViewOverride.TRUE;
        } else if (url.startsWith("coupang://order")) {
            return handleOrderScheme(url);
        } else if (url.contains("rCode=RET") && !url.contains("RET0000")) {
            return handlePaymentResult(url);
        } else if (url.startsWith("ispmobile://")) { // KVB전자서명
            // When the app cannot be launched, its download page is loaded in the WebView, and the
            // URL still counts as consumed.
            if (!handleMispApp(url)) { // 설치 되어있지 않으면 market으로 이동
                getView().loadPage("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp");
            }
            return WebViewOverride.TRUE;
        } else if (url.startsWith("smartxpay-transfer://")) { // LGU+ 계좌 이체-스마트페이
            return handleSmartPayTransfer(url);
        } else if (url.startsWith("intent://")) {
            return handleBankIntent(url);
        } else if (url.contains("smhyundaiansimclick://") //현대카드 ISP 브라우저 실행
                || url.contains("smshinhanansimclick://") //신한카드 ISP 브라우저 실행
                || url.contains("smshinhancardusim://") //신한카드 ISP 브라우저 실행
                || url.contains("hdcardappcardansimclick://")) { //하나카드 ISP 브라우저 실행
            return handleIntentUri(url);
        } else if (SchemeUtil.isUriHost(Uri.parse(url), "my")) {
            getView().openMyPage(url);
            return WebViewOverride.TRUE;
        } else if (SchemeUtil.isHost(url, "closeWebPage")) {
            getView().finish();
            return WebViewOverride.TRUE;
        } else if (rocketpayWrapper.handleDeepLink(Uri.parse(url))) {  //로켓페이
            return handleRocketpayUrl(url);
        } else if (SchemeUtil.isPurchaseScheme(url)) { //coupang://purchase 접근시 처리
            getView().openScheme(url);
            return WebViewOverride.TRUE;
        } else if (url.startsWith("coupang://registeredUserPopup")) {
            return showRegisteredUserPopup(url);
        } else {
            return handleGeneralUrl(url);
        }
    }

    /**
     * A separate entry point that returns true when the URL was handled here. Store links are
     * checked first. The two verification results must match exactly, including "?result=" and its
     * case.
     */
    public boolean handleWebViewUrl(WebView view, String requestUrl) {
        if (requestUrl != null && requestUrl.startsWith("market://")) {
            getView().openMarket(requestUrl);
            return true;
        }
        if ("coupang://verificationResult?result=SUCCESS".equals(requestUrl) ||
                "coupang://verificationResult?result=FAIL".equals(requestUrl)) {
            getView().hideProgress();
        } else if (requestUrl != null && requestUrl.startsWith("coupang://registeredUserPopup")) {
            getView().showRegisteredUserPopup(requestUrl);
            getView().hideProgress();
        } else if (rocketpayWrapper.handleDeepLink(Uri.parse(requestUrl))) {
            getView().handleRocketpay(view, requestUrl);
            getView().onRocketpayHandled();
        } else if (requestUrl != null && requestUrl.startsWith("samsungpay://")) {
            try {
                getView().openSamsungPay(requestUrl);
                return true;
            } catch (ActivityNotFoundException ex) {
                L.d(logTag, ex);
                return false;
            }
        } else {
            return false;
        }
        // Every handled branch that does not return earlier ends here as handled.
        return true;
    }

    //registered_view
    @Override
    public void onCloseButtonClick() {
        // Only logs the click; closing the popup is left to the dialog.
        purchaseLogInteractor.logSimpleClick(resourceWrapper.getString(R.string.purchase_webview), "click", resourceWrapper.getString(R.string.click_registered_user_popup_close));
    }

    @Override
    public void attachView(@NonNull PurchaseActivityMvpView mvpView) {
        super.attachView(mvpView);

        mvpView.initView();
        mvpView.setTitle(getModel().getTitle());

        if (purchaseIntent.isFromNativeCart() && !purchaseIntent.isWebUrl()) { //todo 장바구니에서 route를 담는게 좋음.
            loadPostPage();
        } else {
            mvpView.loadUrl(getModel().getWebUrl(), payDataStore.getPayParams());
        }
    }

    @Override
    public void onFindPasswordClick(String previousAccount) {
        purchaseLogInteractor.logSimpleClick(resourceWrapper.getString(R.string.purchase_webview), "click", resourceWrapper.getString(R.string.click_registered_user_find_password));
        paymentStore.logoutUser();

        FindPasswordUrlParamsBuilder builder = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_PROVIDER)
                .create(FindPasswordUrlParamsBuilder.class);
        builder.setEmail(previousAccount);
        getView().openFindPassword(builder.getUrl());
    }

    @Override
    public void onLoginClick(String previousPageUrl) {
        purchaseLogInteractor.logSimpleClick(resourceWrapper.getString(R.string.purchase_webview), "click", resourceWrapper.getString(R.string.click_registered_user_login));
        paymentStore.logoutUser();
        getView().openLoginPage(previousPageUrl);
    }

    /**
     * Same effect as setLoadingState(false).
     */
    public void clearLoadingState() {
        setModel(getModel().toBuilder()
                .setLoading(false)
                .build());
    }

    // CheckoutInteractor.Callback
    //==============================================================================================
    @Override
    public void onCheckoutError(@NonNull String url, long loadTime, @Nullable String errorMsg) {
        getView().showNetworkError();
        purchaseLogInteractor.handleError(url, loadTime, errorMsg);
    }

    /**
     * Removes the events registered under the model's id, then clears the id. After this,
     * findLoyaltyEvent queries with a null id.
     */
    public void unregisterWebEvents() {
        WebEventManager.getInstance().removeEvents(getModel().getWebEventId());
        setModel(getModel().toBuilder()
                .setWebEventId(null)
                .build());
    }

    @Override
    protected PurchaseModel createModel() {
        return PurchaseModel.builder()
                .setTrackingId(purchaseIntent.getWebUrl())
                .setPageName(purchaseIntent.getAtTitle())
                .setCategory(purchaseIntent.getSubTitle())
                .setReferrer(purchaseIntent.getCheckOutType())
                .setAction(purchaseIntent.getSearchKeyword())
                .setSubscribe(purchaseIntent.isDirectSubscribe())
                .build();
    }

    public String decodeReturnUrl(String returnUrlParam, String previousUrl, StringBuilder builder) {
        return returnUrlParam.equals("CART_WEB_VIEW") || returnUrlParam.equals("PURCHASE_WEB_VIEW") ?
                URLDecoder.decode(previousUrl) : builder.toString();
    }

    /**
     * Creates a new event id on each call and registers the three loyalty event names under it.
     * The id is stored in the model for findLoyaltyEvent and unregisterWebEvents.
     */
    public void registerWebEvents() {
        IWebEventStore manager = WebEventManager.getInstance();

        final IWebEventId eventId = manager.createEventId();
        manager.registerEvents(eventId,
                LoyaltyWebEventType.LOYALTY_REFRESH.getEventName(),
                LoyaltyWebEventType.LOYALTY_REFRESH_OPTIONAL.getEventName(),
                LoyaltyWebEventType.LOYALTY_CLOSE_WITHOUT_SIGN_UP.getEventName());

        setModel(getModel().toBuilder()
                .setWebEventId(eventId)
                .build());
    }

    /**
     * Returns null when the A/B flag is off or no events were recorded. Any refresh or
     * optional-refresh event returns LOYALTY_REFRESH at once. For example, [CLOSE_WITHOUT_SIGN_UP,
     * REFRESH_OPTIONAL] gives LOYALTY_REFRESH, while [CLOSE_WITHOUT_SIGN_UP] alone gives
     * LOYALTY_CLOSE_WITHOUT_SIGN_UP.
     */
    public LoyaltyWebEventType findLoyaltyEvent() {
        if (!CommonABTest.isLoyaltyWebEventEnabled()) {
            return null;
        }

        LoyaltyWebEventType eventType = null;
        final List<WebEvent> events = WebEventManager.getInstance().getEvents(getModel().getWebEventId());
        if (CollectionUtil.isNotEmpty(events)) {
            for (WebEvent event : events) {
                if (LoyaltyWebEventType.LOYALTY_REFRESH.getEventName().equals(event.eventName) ||
                        LoyaltyWebEventType.LOYALTY_REFRESH_OPTIONAL.getEventName().equals(event.eventName)) {
                    return LoyaltyWebEventType.LOYALTY_REFRESH;
                } else if (LoyaltyWebEventType.LOYALTY_CLOSE_WITHOUT_SIGN_UP.getEventName().equals(event.eventName)) {
                    // a later refresh event still takes precedence
                    eventType = LoyaltyWebEventType.LOYALTY_CLOSE_WITHOUT_SIGN_UP;
                }
            }
        }
        return eventType;
    }

    @NonNull
    String getDirectDealTitle(@Nullable String direct, boolean isSubscribe) {
        return StringUtil.isNotEmpty(direct) ? isSubscribe ? resourceWrapper.getString(R.string.subscription_direct_deal_purchase) :
                resourceWrapper.getString(R.string.direct_deal_purchase) :
                resourceWrapper.getString(R.string.deal_purchase);
    }
}
