/*
 * Drives a checkout web view and reacts to the URLs it loads. It builds an immutable model from
 * the purchase intent. When a view attaches, it starts the first load, either by posting an order
 * form through the checkout interactor or by posting the web URL directly. After that,
 * shouldOverrideUrl and shouldOverrideUrlLoading sort each URL into handler methods that consume
 * it, decline it, or defer to the default client. Page callbacks keep the current URL, title bar
 * and timestamps in the model, which is replaced through toBuilder on every change. Page views and
 * clicks are logged through the purchase log interactor, with labels read from the resource
 * wrapper.
 */
package com.telvilia.mobile.domain.order.presenter;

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
import com.telvilia.mobile.domain.checkout.model.interactor.CheckoutInteractor;
import com.telvilia.mobile.domain.checkout.model.interactor.PurchaseLogInteractor;
import com.telvilia.mobile.domain.checkout.model.source.CoupangUrlDataStore;
import com.telvilia.mobile.domain.checkout.model.source.PayDataStore;
import com.telvilia.mobile.domain.checkout.model.source.PaymentDatsStore;
import com.telvilia.mobile.domain.checkout.presenter.PurchaseActivityPresenter;
import com.telvilia.mobile.domain.checkout.util.PaymentUrlUtil;
import com.telvilia.mobile.domain.checkout.view.RegisteredDialog;
import com.telvilia.mobile.domain.order.model.CheckoutPaymentModel;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;
import com.telvilia.mobile.domain.order.view.CheckoutPaymentMvpView;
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

/**
 * Presenter for the checkout web view, which also serves as its web client, the registered-user
 * dialog listener and the checkout fetch callback. The model fields are reused for other meanings:
 * orderId holds the start web URL, buttonLabel the current page URL, paymentType the title,
 * description the checkout type, message the search keyword, selected the direct-subscribe flag,
 * enabled the secure flag and required the app or clear-history flag.
 */
public class CheckoutPaymentPresenter extends MvpBasePresenterModel<CheckoutPaymentMvpView, CheckoutPaymentModel>
        implements LifecycleObserver, RegisteredDialog.RegisteredDialogListener, IWebViewClient, IWebChromClient, CheckoutInteractor.Callback {
    /**
     * The tag is the simple name of PurchaseActivityPresenter, so this class logs under that name.
     */
    private final String logTag = PurchaseActivityPresenter.class.getSimpleName();

    /**
     * Set only in the constructor; updateIntent does not replace it, so postOrderForm and
     * onCheckoutLoaded read post extras from the intent given at construction.
     */
    private final PurchaseIntentDTO purchaseIntent;
    private final ResourceWrapper resourceWrapper;
    private final PaymentDatsStore paymentDataStore;
    private final CoupangUrlDataStore coupangUrlDataStore;
    private final PayDataStore payDataStore;
    private final PurchaseLogInteractor purchaseLogInteractor;
    private final @NonNull CartHandler cartHandler;
    private final @NonNull CheckoutInteractor checkoutInteractor;
    private final @NonNull RocketpayWrapper rocketpayWrapper;

    /**
     * Only stores collaborators; no loading starts until attachView.
     */
    public CheckoutPaymentPresenter(@NonNull final PurchaseIntentDTO purchaseIntent,
                                    @NonNull final ResourceWrapper resourceWrapper,
                                    @NonNull final PaymentDatsStore paymentDataStore,
                                    @NonNull final CoupangUrlDataStore coupangUrlDataStore,
                                    @NonNull final PayDataStore payDataStore,
                                    @NonNull final PurchaseLogInteractor purchaseLogInteractor,
                                    @NonNull final CartHandler cartHandler,
                                    @NonNull final CheckoutInteractor checkoutInteractor,
                                    @NonNull final RocketpayWrapper rocketpayWrapper) {
        this.purchaseIntent = purchaseIntent;
        this.resourceWrapper = resourceWrapper;
        this.paymentDataStore = paymentDataStore;
        this.coupangUrlDataStore = coupangUrlDataStore;
        this.payDataStore = payDataStore;
        this.purchaseLogInteractor = purchaseLogInteractor;
        this.cartHandler = cartHandler;
        this.checkoutInteractor = checkoutInteractor;
        this.rocketpayWrapper = rocketpayWrapper;
    }

    /**
     * Posts the start URL with a single "option[]" form entry holding the intent's extra post
     * parameters, and passes the current time as the request start. Because this presenter is the
     * callback, the result arrives in onCheckoutLoaded or onCheckoutError.
     */
    private void postOrderForm() {
        String url = getModel().getOrderId();
        List postParams = new ArrayList<>();
        postParams.add(new AbstractMap.SimpleEntry("option[]", purchaseIntent.getPostParamsExtra()));

        checkoutInteractor.fetchCheckout(url, postParams, System.currentTimeMillis(), this);
    }

    /**
     * True once updateUrl has stored a non-empty page URL.
     */
    public boolean hasCurrentUrl() {
        return StringUtil.isNotEmpty(getModel().getButtonLabel());
    }

    /**
     * Codes match as substrings anywhere in the URL, so a code in any query value counts;
     * handlePaymentError tests the same three codes inline.
     */
    boolean isRetryErrorResult(final String url) {
        return url.contains("RET0003") || url.contains("RET0004") || url.contains("RET0005");
    }

    /**
     * Used together with isRetryErrorResult by handlePurchaseComplete, after the RET0000 success
     * check.
     */
    boolean isFailureErrorResult(final String url) {
        return url.contains("RET2001") || url.contains("RET2000") || url.contains("RET9999") || url.contains("RET1001");
    }

    /**
     * Empty or null input returns false before any prefix test.
     */
    public boolean isMarketOrVguardScheme(final String url) {
        return StringUtil.isNotEmpty(url) && (url.startsWith("market:") || url.startsWith("vguardcheck:"));
    }

    /**
     * The current page URL is sent as the page value of the click log.
     */
    public void trackCloseNoClick(final Map<String, String> extras) {
        purchaseLogInteractor.logViewClick(resourceWrapper.getString(R.string.purchase_webview),
                resourceWrapper.getString(R.string.click_order_close_no), getModel().getButtonLabel(), extras);
    }

    public void trackCloseYesClick(final Map<String, String> extras) {
        purchaseLogInteractor.logViewClick(resourceWrapper.getString(R.string.purchase_webview),
                resourceWrapper.getString(R.string.click_order_close_yes), getModel().getButtonLabel(), extras);
    }

    public void trackPurchaseExitClick() {
        purchaseLogInteractor.logPageViewWithoutParams(resourceWrapper.getString(R.string.purchase_webview),
                resourceWrapper.getString(R.string.click_purchase_exit), getModel().getButtonLabel());
    }

    /**
     * The purchase is logged only when paymentDataStore.updateReferrer accepts the parsed order
     * ID; a false result skips the log entirely.
     */
    void trackOrderComplete(final String url) {
        PurchaseTrackDTO trackDTO = PaymentUrlUtil.getPurchaseTrack(url);
        if (paymentDataStore.updateReferrer(trackDTO.getOrderId())) {
            purchaseLogInteractor.logTrackPurchase(resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.app_name), resourceWrapper.getString(R.string.deal_purchase_complete), trackDTO);
        }
    }

    /**
     * View cleanup runs before super.onDestroy, and the cart handler is released last, after the
     * base teardown.
     */
    @Override
    public void onDestroy() {
        getView().showPaymentError();
        getView().resetPaymentState();
        super.onDestroy();
        cartHandler.release();
    }

    /**
     * True only when the title equals the default title resource and the secure flag stored by
     * setSecureFlag is off.
     */
    public boolean isDefaultTitle() {
        return resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.title_text_26).equals(getModel().getPaymentType())
                && !getModel().isEnabled();
    }

    /**
     * Branches on the stored current URL first and ignores success for order-result and cart-like
     * pages. Only when neither matches does it look at success and the url argument. Example: if
     * the stored URL contains "/m/cartView.pang" and success is true, only the exit confirmation
     * shows and no page view is logged.
     */
    public void handlePageLoaded(final boolean success, @Nullable final String url) {
        final String currentUrl = getModel().getButtonLabel();
        if (currentUrl.contains("/m/orderResult.pang") || currentUrl.contains("/m/orderResultForVirtualAccount.pang")
                || currentUrl.contains(coupangUrlDataStore.getResultUrl())) {
            getView().setPaymentEnabled(false);
        } else if (currentUrl.contains("/m/cartView.pang") || currentUrl.contains("/m/subscribe-cart")
                || currentUrl.contains("bookingOrderForm.pang")) {
            getView().showExitConfirm();
        } else if (success) {
            // Order-form pages log a page view only when the computed title differs from the
            // stored referrer.
            if (StringUtil.isNotEmpty(url) && (url.contains("/m/cartOrderForm.pang") || url.contains("/m/subscribe") || UrlUtils.isCheckoutUrl(url))) {
                String title = getDealPurchaseTitle(getModel().getDescription(), getModel().isSelected());
                if (!title.equals(paymentDataStore.getReferrer())) {
                    purchaseLogInteractor.logPageView(title, getModel().getMessage());
                }
            } else if (StringUtil.isNotEmpty(url) && url.contains("/m/cartView.pang")) {
                // Clearing the checkout type makes later getDealPurchaseTitle calls return the
                // plain deal purchase title.
                setModel(getModel().toBuilder().setDescription(null).build());
                String pageName = resourceWrapper.getString(R.string.cart);
                purchaseLogInteractor.logPageView(pageName, getModel().getMessage());
            } else if (StringUtil.isNotEmpty(url) && url.contains("/m/subscribe-cart")) {
                setModel(getModel().toBuilder().setDescription(null).build());
            }
            // Shown after every successful load that reaches this branch, whichever url case
            // matched.
            getView().showRetryView();
        } else {
            getView().showExitConfirm();
        }
    }

    /**
     * An empty or null URL clears the inputs; otherwise all three values go to the view's event
     * logger unchanged.
     */
    public void loadPostData(final String url, String postData, final Map<String, String> eventExtra) {
        if (StringUtil.isEmpty(url)) {
            getView().clearInputs();
        } else {
            getView().logEvent(url, postData, eventExtra);
        }
    }

    /**
     * Called from shouldOverrideUrl for the app's own web URLs. It returns true when the view
     * takes over, which covers login redirects, the main page and cart pages. It returns false to
     * let the web view load the page, in some cases after logging a page view or order completion.
     * The login test comes first, so a login URL whose return URL points at the cart opens the
     * login flow.
     */
    boolean handleUrlNavigation(final String url) {
        if (url.contains("/login.pang")) {
            String backUrl = PaymentUrlUtil.getLoginReturnUrl(url);
            // Subscription paths win over hotel and cart paths within the same login URL.
            if (url.contains("/m/subscribe") || url.contains("/m/cartSubscribe")) {
                getView().showCardInstallment("SUBSCRIPTION_PURCHASE", backUrl,
                        resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.title_text_53), getModel().getDescription(), true);
            } else if (url.contains("/overseas/hotels") || UrlUtil.decode(url).contains("/overseas/hotels")) {
                // Falls back to the default title resource when the intent supplied no title.
                String at = StringUtil.isNotEmpty(getModel().getPaymentType()) ? getModel().getPaymentType() : resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.title_text_26);
                getView().showCardInstallment("TRAVEL_BOOKING", backUrl, at, getModel().getDescription(), true);
            } else if (url.contains("/m/cartView.pang")) {
                getView().showCardInstallment("CART_WEB_VIEW", backUrl,
                        resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.title_text_26), getModel().getDescription(), true);
            } else {
                String title = StringUtil.isNotEmpty(getModel().getPaymentType()) ? getModel().getPaymentType() : resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.title_text_26);
                getView().showCardInstallment("PURCHASE_WEB_VIEW", backUrl,
                        title, getModel().getDescription(), true);
            }
            return true;
        } else if (url.contains("/main.pang")) {
            getView().setPaymentEnabled(true);
            return true;
        } else if (url.contains("/m/cartView.pang") || url.contains("/m/subscribe-cart")) {
            // The timeout is read from the URL itself and handed to the view with that URL; the
            // load is consumed.
            long timeOut = PaymentUrlUtil.getTimeout(url);
            getView().setTimer(url, timeOut);
            return true;
        } else if (url.contains("/m/cartView.pang")) {
            if (!StringUtil.isEmpty(getModel().getDescription())
                    && getModel().getDescription().equals(resourceWrapper.getString(R.string.direct))) {
                return false;
            } else {
                String pageName = resourceWrapper.getString(R.string.cart);
                purchaseLogInteractor.logPageView(pageName, getModel().getMessage());
            }
        } else if (url.contains("/m/cartOrderForm.pang") || url.contains("/m/subscribe") || UrlUtils.isCheckoutUrl(url)) {
            if (StringUtil.isNotEmpty(getModel().getDescription()) && getModel().getDescription().equals(resourceWrapper.getString(R.string.direct))) {
                if (getModel().isSelected()) {
                    purchaseLogInteractor.logPageView(resourceWrapper.getString(R.string.subscription_direct_deal_purchase), getModel().getMessage());
                } else {
                    purchaseLogInteractor.logPageView(resourceWrapper.getString(R.string.direct_deal_purchase), getModel().getMessage());
                }
            } else {
                purchaseLogInteractor.logPageView(resourceWrapper.getString(R.string.deal_purchase), null);
            }
        } else if (url.contains("/overseas/hotels") || UrlUtil.decode(url).contains("/overseas/hotels")) {
            // no-op
        } else if (url.contains("/m/orderResult.pang") || url.contains("/m/orderResultForVirtualAccount.pang")) {
            // 주문완료
            getView().dismissDialog();
            // Returns false afterwards, so the web view still loads the order-result page.
            trackOrderComplete(url);
        }
        return false;
    }

    /**
     * Only the detail host sets the checked state, and only when both the product ID and the
     * current URL are non-empty. Both branches return TRUE, so the web view never loads these URLs
     * itself.
     */
    WebViewOverride handleDetailScheme(final String url) {
        if (SchemeUtil.isHost(url, "detail")) {
            final String coupangSrl = SchemeUtil.getCoupangSrl(url);
            final String currentUrl = getModel().getButtonLabel();
            final boolean isSuccess = currentUrl.contains("/m/orderResult.pang") || currentUrl.contains("/m/orderResultForVirtualAccount.pang");

            if (StringUtil.isNotEmpty(coupangSrl) && StringUtil.isNotEmpty(currentUrl)) {
                getView().setCheckedState(coupangSrl, isSuccess);
            }
            return WebViewOverride.TRUE;
        }
        return WebViewOverride.TRUE;
    }

    /**
     * Dialog callback; logs the click and then hands a fixed string to the view.
     */
    @Override
    public void onCustomerServiceClick() {
        purchaseLogInteractor.logSimpleClick(resourceWrapper.getString(R.string.purchase_webview), "click", resourceWrapper.getString(R.string.click_registered_user_call_service));
        getView().setCouponText("15550000");
    }

    /**
     * The error text comes from the URL, with the generic payment-failure string as fallback. For
     * retry codes it builds a cart recovery URL from the support URL, "/m/cartView.pang?appver="
     * plus the app version, and the campaign parameters encoded as one value. Other codes only
     * show the message as a caption. It always returns TRUE.
     */
    WebViewOverride handlePaymentError(final String url) {
        String errorMessage = PaymentUrlUtil.getErrorMessage(url, resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.msg_payment_fail));

        if (url.contains("RET0003") || url.contains("RET0004") || url.contains("RET0005")) {
            StringBuilder urlWithQueryString = new StringBuilder();
            urlWithQueryString.append(coupangUrlDataStore.getSupportUrl())
                    .append(String.format("%s?appver=%s", "/m/cartView.pang",
                            resourceWrapper.getAppVersion()));
            // UTF-8 is a charset every Java platform must support, so on failure the URL is simply
            // left without campaign parameters.
            try {
                urlWithQueryString.append(URLEncoder.encode(CampaignLogHelper.getCampaignParams(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                L.d(logTag, e.getMessage(), e);
            }
            // The subscription flag is taken from the URL here, while handlePurchaseComplete takes
            // it from the model's selected flag.
            boolean isSubscribe = url.contains("/m/subscribe");

            getView().showPaymentResult(errorMessage, isSubscribe, urlWithQueryString.toString(), getModel().getDescription());
        } else {
            getView().showCaption(errorMessage);
        }
        return WebViewOverride.TRUE;
    }

    /**
     * Handles card-app URLs. A URL that does not parse as an intent URI returns FALSE so the web
     * view handles it. Clearing the component and selector means the intent resolves only by its
     * action, data and package, never by a component named in the page. An intent:-prefixed URL
     * with no resolvable activity but an explicit package is started directly. Everything else is
     * launched, and ActivityNotFoundException also yields FALSE.
     */
    WebViewOverride handleIntentUri(final String url) {
        try {
            Intent intent;

            try {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            } catch (URISyntaxException uri) {
                return WebViewOverride.FALSE;
            }
            intent.setComponent(null);
            intent.setSelector(null);
            if (url.startsWith("intent") && resourceWrapper.resolveActivity2(intent) == null) {
                if (intent.getPackage() != null) {
                    getView().startActivityNow(intent);
                    return WebViewOverride.TRUE;
                }
            }
            getView().launchIntent(intent);
            return WebViewOverride.TRUE;
        } catch (ActivityNotFoundException e) {
            L.d(logTag, e.getMessage());
        }
        return WebViewOverride.FALSE;
    }

    /**
     * Requires the named package to be installed. A false result makes shouldOverrideUrl send the
     * fixed download-page URL to the view instead.
     */
    boolean launchMispPayment(final String url) {
        if (resourceWrapper.isPackageInstalled("kvp.jjy.MispAndroid320")) {
            try {
                getView().showGuide(url);
                return true;
            } catch (ActivityNotFoundException e) {
                L.d(logTag, e.getMessage(), e);
            }
        }
        return false;
    }


    WebViewOverride handleIntentScheme(final String url) {
        Intent intent = null;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.setComponent(null);
            intent.setSelector(null);

            // A missing data URI skips both checks and goes to startActivitySafely.
            final Uri intentUri = intent.getData();
            if (intentUri != null && "CPBankAppOpen".equals(intentUri.getHost())) {
                return getView().handleIntent(intent) ? WebViewOverride.TRUE
                        : WebViewOverride.FALSE;
            } else if (intentUri != null && "kb-acp".equals(intentUri.getScheme())) {
                getView().startLoginActivity(intent);
            } else {
                getView().startActivitySafely(intent);
            }
        } catch (Exception e) {
            try {
                L.d(logTag, e.getMessage(), e, intent);
                CheckoutUtils.logException(e, "onIntentHostHandling get Exception" + (intent != null ? intent.toString() : ""));
                // The intent is still null here when parseUri itself threw.
                getView().startSubActivity(intent);
            } catch (Exception e1) {
                L.d(logTag, "moveToIntentWhenException get Exception too ", e1);
                CheckoutUtils.logException(e1, "moveToIntentWhenException get Exception too " + (intent != null ? intent.toString() : ""));
            }
        }
        return WebViewOverride.TRUE;
    }

    /**
     * Forwards to openRocketpay, the same call trackPurchaseEvent makes.
     */
    public void trackCampaignEvent(final String action, final String label) {
        purchaseLogInteractor.openRocketpay(action, label);
    }

    public void trackPurchaseEvent(final String action, final String label) {
        purchaseLogInteractor.openRocketpay(action, label);
    }

    WebViewOverride handleOrderScheme(final String url) {
        final String params = PaymentUrlUtil.getOrderParams(url);
        if (StringUtil.isEmpty(params)) {
            return WebViewOverride.TRUE;
        }

        StringBuilder urlBuilder = new StringBuilder();

        if ((url.contains("/m/subscribe") || url.contains("/m/cartSubscribe"))) {
            urlBuilder.append(coupangUrlDataStore.getBaseUrl());
            getView().showInfoMessage(resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.title_text_53));
        } else {
            urlBuilder.append(coupangUrlDataStore.getHomeUrl());
            getView().showInfoMessage(resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.title_text_14));
        }

        urlBuilder.append("/m/cartOrderForm.pang")
                .append("?")
                .append(params);
        // Setting the checkout type to "direct" makes getDealPurchaseTitle return a direct title
        // on later page loads.
        setModel(getModel().toBuilder().setDescription("direct").build());
        getView().setCardNumber(urlBuilder.toString());
        return WebViewOverride.TRUE;
    }

    /**
     * Logs the close click with the current page URL, then forwards the raw event to the view.
     */
    public void onCloseOrderClick(final String category, final String action, final Map<String, String> extras) {
        purchaseLogInteractor.logViewClick(resourceWrapper.getString(R.string.purchase_webview), resourceWrapper.getString(R.string.click_order_close),
                getModel().getButtonLabel(), extras);
        getView().trackEvent(category, action, extras);
    }

    /**
     * Stores the URL first, so handlePageLoaded, hasCurrentUrl and the log calls see the new page.
     * It then picks the title bar by the first matching URL rule. Blank and web-login pages leave
     * the title unchanged, and the page-change time is stored on every call.
     */
    public void handlePageChanged(final String url) {
        updateUrl(url);

        if (url.contains("/m/cartView.pang") || url.contains("/m/subscribe-cart")) {
            getView().setTitleBarStyle(TitleBarStyle.WHITE_GNB_BACK_TITLE, com.telvilia.mobile.commonui.R.string.title_text_26);
        } else if (url.contains("/m/cartView/substitute")) {
            getView().setTitleBarStyle(TitleBarStyle.WHITE_GNB_BACK_TITLE, com.telvilia.mobile.commonui.R.string.title_text_cart_substitute);
        } else if (url.startsWith("coupang://purchaseComplete")) {
            getView().setTitleBarStyle(TitleBarStyle.WHITE_GNB_BACK_TITLE, com.telvilia.mobile.commonui.R.string.title_text_27);
        } else if (url.contains("/m/orderResult.pang") || url.contains("/m/orderResultForVirtualAccount.pang")) {
            // getQueryParameter returns null when payType is absent, which selects the
            // non-virtual-account title.
            String paymentMethod = Uri.parse(url).getQueryParameter("payType");
            if ("VIRTUALACCOUNT".equals(paymentMethod)) {
                getView().setTitleBarStyle(TitleBarStyle.WHITE_GNB_TITLE_CLOSE, com.telvilia.mobile.commonui.R.string.title_text_24);
            } else {
                getView().setTitleBarStyle(TitleBarStyle.WHITE_GNB_TITLE_CLOSE, com.telvilia.mobile.commonui.R.string.title_text_22);
            }
            getView().showProgress();
        } else if (url.contains(coupangUrlDataStore.getBaseUrl() + "/m/result")) {
            getView().setTitleBarStyle(TitleBarStyle.WHITE_GNB_BACK_TITLE, com.telvilia.mobile.commonui.R.string.title_text_54);
        } else if (!url.contains("about:blank") &&
                !url.contains("/auth/webViewLogin.pang") &&
                !url.contains("/v3/auth/webViewLogin.pang") &&
                !url.contains("/v4/auth/webViewLogin.pang")) {

            // The decoded URL is checked too, so an encoded hotel path still gets the travel
            // title.
            if (url.contains("/overseas/hotels") || UrlUtil.decode(url).contains("/overseas/hotels")) {
                getView().setTitleBarStyle(TitleBarStyle.WHITE_GNB_BACK_TITLE, com.telvilia.mobile.commonui.R.string.title_travel_booking_purchase);
            } else {
                if (url.contains("/m/subscribe") || url.contains("/m/cartSubscribe")) {
                    getView().setTitleBarStyle(TitleBarStyle.WHITE_GNB_BACK_TITLE, com.telvilia.mobile.commonui.R.string.title_text_53);
                }
                getView().setPaymentMethodName(url);
            }
        }
        // The time goes into the model's timeout field on every call, including when no title
        // changed.
        setModel(getModel().toBuilder().
                setTimeout(DateUtil.getCurrentTime())
                .build());
    }

    /**
     * The url argument is not used; only the current time is stored, in the model's amount field.
     */
    public void updateLoadTime(final String url) {
        final long now = DateUtil.getCurrentTime();
        setModel(getModel().toBuilder().
                setAmount(now)
                .build());
    }

    /**
     * The confirmation text depends on the passed access URL, not on the stored current URL.
     */
    public void onPurchaseCloseClick(@NonNull final String accessUrl) {
        purchaseLogInteractor.logPageViewWithoutParams(resourceWrapper.getString(R.string.purchase_webview),
                resourceWrapper.getString(R.string.click_purchase_close), getModel().getButtonLabel());
        if (accessUrl.contains("/m/subscribe") || accessUrl.contains("/m/cartSubscribe")) {
            getView().showFinishConfirm(com.telvilia.mobile.domain.checkout.R.string.msg_subscription_payment_finish);
        } else {
            getView().showFinishConfirm(com.telvilia.mobile.domain.checkout.R.string.msg_payment_finish);
        }
    }

    /**
     * Dismisses any dialog first, then shows one of three outcomes. RET0000 shows the success
     * alert with the model's subtitle. A failure or retry code shows the cart recovery URL, built
     * as in handlePaymentError. Any other code shows only a caption. Example: "...rCode=RET2001"
     * reaches showPaymentResult with the model's selected flag.
     */
    WebViewOverride handlePurchaseComplete(final String url) {
        String errorMessage = PaymentUrlUtil.getErrorMessage(url, resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.msg_payment_fail));
        getView().dismissDialog();
        if (url.contains("RET0000")) {
            getView().showAlert(url, getModel().getTitle());
        } else if (isFailureErrorResult(url) || isRetryErrorResult(url)) {
            StringBuilder urlWithQueryString = new StringBuilder();
            urlWithQueryString.append(coupangUrlDataStore.getSupportUrl())
                    .append(String.format("%s?appver=%s", "/m/cartView.pang",
                            resourceWrapper.getAppVersion()));
            try {
                urlWithQueryString.append(URLEncoder.encode(CampaignLogHelper.getCampaignParams(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                L.d(logTag, e.getMessage(), e);
            }

            getView().showPaymentResult(errorMessage, getModel().isSelected(), urlWithQueryString.toString(), getModel().getDescription());
        } else {
            getView().showCaption(errorMessage);
        }
        return WebViewOverride.TRUE;
    }

    /**
     * Null-safe; only URLs with the "market:" prefix reach the warning.
     */
    public void handleMarketUrl(final String url) {
        if (url != null && url.startsWith("market:")) {
            getView().showWarning(url);
        }
    }

    public void onReceivedSslError(final SslError error) {
        purchaseLogInteractor.handleSslError(error);
    }

    /**
     * A BadTokenException from showing the popup without a valid window is logged and swallowed;
     * the URL is consumed either way.
     */
    WebViewOverride handleRegisteredPopup(final String url) {
        try {
            if (StringUtil.isNotEmpty(url)) {
                getView().showMessage(url);
            }
        } catch (WindowManager.BadTokenException e) {
            L.d(logTag, e);
        }
        return WebViewOverride.TRUE;
    }

    /**
     * The two checks are independent, so a URL can both show the retry view and the snackbar; it
     * always returns TRUE.
     */
    WebViewOverride handleVerificationUri(final String url) {
        final Uri uri = Uri.parse(url);
        if (rocketpayWrapper.isVerificationUri(uri)) {
            getView().showRetryView();
        }
        if (!rocketpayWrapper.isRocketpayUrl(url)) {
            getView().showSnackbar(url);
        }
        return WebViewOverride.TRUE;
    }

    /**
     * Without the first package it returns FALSE. When the second package is also installed, the
     * guide gets a fixed market details URL in place of the original URL.
     */
    WebViewOverride handleSmartXpayTransfer(final String url) {
        if (resourceWrapper.isPackageInstalled("kvp.jjy.MispAndroid320")) {
            try {
                String marketUrl = url;
                if (resourceWrapper.isPackageInstalled("kr.co.uplus.ecredit")) {
                    marketUrl = "market://details?id=kr.co.uplus.ecredit";
                }
                getView().showGuide(marketUrl);
                return WebViewOverride.TRUE;
            } catch (ActivityNotFoundException e) {
                L.d(logTag, e.getMessage(), e);
            }
        }
        return WebViewOverride.FALSE;
    }

    public void refreshPaymentSession() {
        cartHandler.refresh(paymentDataStore.getUserId());
    }

    @Override
    public void onCheckoutLoaded(@NonNull final CheckoutDTO checkoutDTO, final long leadTime) {
        final String requestUrl = checkoutDTO.getRequestUrl();
        if (StringUtil.isEmpty(requestUrl)) {
            return;
        }
        if (requestUrl.contains("/login.pang")) {
            final String backUrl = PaymentUrlUtil.getLoginReturnUrl(requestUrl);
            final String at = StringUtil.isNotEmpty(getModel().getPaymentType()) ? getModel().getPaymentType() : resourceWrapper.getString(com.telvilia.mobile.commonui.R.string.title_text_26);
            getView().startPayment("PURCHASE_WEB_VIEW", backUrl, at, getModel().getDescription(), purchaseIntent.getPostParamsExtra(), true);
        } else {
            final String urlWithLeadTime = requestUrl + "&leadTime=" + leadTime;
            getView().postWebRequest(urlWithLeadTime, payDataStore.getPayParams());
        }
    }

    /**
     * Maps intent fields onto the reused model fields; the pay type goes into errorMessage, which
     * updateIntent does not set.
     */
    @Override
    protected CheckoutPaymentModel createModel() {
        return CheckoutPaymentModel.builder()
                .setOrderId(purchaseIntent.getWebUrl())
                .setPaymentType(purchaseIntent.getAtTitle())
                .setTitle(purchaseIntent.getSubTitle())
                .setDescription(purchaseIntent.getCheckOutType())
                .setMessage(purchaseIntent.getSearchKeyword())
                .setSelected(purchaseIntent.isDirectSubscribe())
                .setErrorMessage(purchaseIntent.getPayType())
                .build();
    }

    /**
     * For the two web-view pay types it returns the decoded postfix URL and ignores the builder.
     * The single-argument URLDecoder.decode uses the platform default charset.
     */
    public String buildUrl(final String payType, final String postfixUrl, final StringBuilder urlBuilder) {
        if (payType.equals("CART_WEB_VIEW") || payType.equals("PURCHASE_WEB_VIEW")) {
            return URLDecoder.decode(postfixUrl);
        }
        return urlBuilder.toString();
    }

    /**
     * Errors are sent only while the application context reports a network connection; the status
     * code is sent as its decimal string.
     */
    public void logErrorCode(final int statusCode, final String url, final String values) {
        if (NetworkInfoUtil.isNetworkConnected(ModuleManager.get(CommonModule.APPLICATION_CONTEXT))) {
            ErrorCollectorFacade.sendError(String.valueOf(statusCode), values, url);
        }
    }

    /**
     * Stored in the enabled field; isDefaultTitle reads it and resetWebFlag clears it.
     */
    public void setSecureFlag(final boolean enabled) {
        setModel(getModel().toBuilder().setEnabled(enabled).build());
    }

    /**
     * Stored in the required field, which isSubscribe returns and updateIntent may overwrite.
     */
    public void setAppFlag(final boolean required) {
        setModel(getModel().toBuilder().setRequired(required).build());
    }

    /**
     * The stored URL is what handlePageLoaded, handleDetailScheme and the click logs treat as the
     * current page.
     */
    public void updateUrl(final String url) {
        setModel(getModel().toBuilder().setButtonLabel(url).build());
    }

    /**
     * Creates a fresh event ID, registers the three loyalty event names under it and keeps the ID
     * in the model for getLoyaltyEventType and clearWebEvents.
     */
    public void registerLoyaltyEvents() {
        IWebEventStore webEventStore = WebEventManager.getInstance();
        IWebEventId webEventId = webEventStore.createEventId();
        webEventStore.register(webEventId, LoyaltyWebEventType.LOYALTY_REFRESH.getEventName(),
                LoyaltyWebEventType.LOYALTY_REFRESH_OPTIONAL.getEventName(),
                LoyaltyWebEventType.LOYALTY_CLOSE_WITHOUT_SIGN_UP.getEventName());
        setModel(getModel().toBuilder().setWebEventId(webEventId).build());
    }

    /**
     * Returns null when the loyalty test is off or no event arrived. Either refresh event returns
     * LOYALTY_REFRESH at once, even if a close event came earlier. Example: [CLOSE,
     * REFRESH_OPTIONAL] gives LOYALTY_REFRESH, while [CLOSE] alone gives
     * LOYALTY_CLOSE_WITHOUT_SIGN_UP.
     */
    public LoyaltyWebEventType getLoyaltyEventType() {
        if (!CommonABTest.isLoyaltyEnabled()) {
            return null;
        }
        LoyaltyWebEventType eventType = null;
        List<WebEvent> eventList = WebEventManager.getInstance().getEvents(getModel().getWebEventId());
        if(CollectionUtil.isNotEmpty(eventList)) {
            for(WebEvent webEvent : eventList) {
                if (LoyaltyWebEventType.LOYALTY_REFRESH.getEventName().equals(webEvent.eventName)
                        || LoyaltyWebEventType.LOYALTY_REFRESH_OPTIONAL.getEventName().equals(webEvent.eventName)) {
                    return LoyaltyWebEventType.LOYALTY_REFRESH;
                } else if(LoyaltyWebEventType.LOYALTY_CLOSE_WITHOUT_SIGN_UP.getEventName().equals(webEvent.eventName)) {
                    eventType = LoyaltyWebEventType.LOYALTY_CLOSE_WITHOUT_SIGN_UP;
                }
            }
        }
        return eventType;
    }

    /**
     * The first matching rule wins, so order matters. Purchase-complete URLs are tested before the
     * generic "rCode=RET" error rule, so completion failures reach handlePurchaseComplete. TRUE
     * consumes the URL, FALSE declines it and SUPER defers to the default web client.
     */
    public WebViewOverride shouldOverrideUrl(final String url) {
        if (url.startsWith("coupang://purchaseComplete")) {
            return handlePurchaseComplete(url);
        } else if (url.startsWith("coupang://detail?coupangSrl=")) {
            return handleDetailScheme(url);
        } else if (SchemeUtil.isHost(url, "product") || SchemeUtil.isHost(url, "item") || SchemeUtil.isHost(url, "seller")) {
            getView().showNotice(url);
            return WebViewOverride.TRUE;
        } else if (url.startsWith("coupang://back")) {
            getView().showToast(getModel().getDescription());
            return WebViewOverride.TRUE;
        } else if (url.startsWith("coupang://order")) {
            return handleOrderScheme(url);
        } else if (url.contains("rCode=RET") && !url.contains("RET0000")) {
            return handlePaymentError(url);
        } else if (url.startsWith("ispmobile://")) {
            // When the launch fails, the view receives a fixed download-page URL.
            if (!launchMispPayment(url)) {
                getView().setCardNumber("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp");
            }
            return WebViewOverride.TRUE;
        } else if (url.startsWith("smartxpay-transfer://")) {
            return handleSmartXpayTransfer(url);
        } else if (url.startsWith("intent://")) {
            return handleIntentScheme(url);
        } else if (url.contains("smhyundaiansimclick://") || url.contains("smshinhanansimclick://")
                || url.contains("smshinhancardusim://") || url.contains("hdcardappcardansimclick://")) {

            return handleIntentUri(url);
        } else if (SchemeUtil.matchesHost(Uri.parse(url), "my")) {
            getView().showCoupon(url);
            return WebViewOverride.TRUE;
        } else if (SchemeUtil.isHost(url, "closeWebPage")) {
            getView().finish();
            return WebViewOverride.TRUE;
        } else if (rocketpayWrapper.isRocketpayUri(Uri.parse(url))) {
            return handleVerificationUri(url);
        } else if (SchemeUtil.isCoupangScheme(url)) {
            getView().showNotice(url);
            return WebViewOverride.TRUE;
        } else if (url.startsWith("coupang://registeredUserPopup")) {
            return handleRegisteredPopup(url);
        } else {
            // Fallback for other URLs. The app's own web URLs become TRUE if handleUrlNavigation
            // handled them, else SUPER. Other http URLs not ending in ".apk" become SUPER.
            // Anything else goes to the view and returns TRUE, or FALSE if no activity exists.
            WebViewOverride webViewOverride = WebViewOverride.FALSE;
            if (NetworkUtil.isCoupangUrl(url)) {
                webViewOverride = handleUrlNavigation(url)
                        ? WebViewOverride.TRUE : webViewOverride;
                if (webViewOverride == WebViewOverride.FALSE) {
                    webViewOverride = WebViewOverride.SUPER;
                }
            } else if (url.toLowerCase(Locale.getDefault()).startsWith("http") && !url.toLowerCase(Locale.getDefault()).endsWith(".apk")) {
                webViewOverride = WebViewOverride.SUPER;
            } else {
                try {
                    getView().setAmountText(url);
                    webViewOverride = WebViewOverride.TRUE;
                } catch (ActivityNotFoundException e) {
                    L.d(logTag, e);
                }
            }
            return webViewOverride;
        }
    }

    /**
     * A separate boolean path for the web view's own override hook; true means the URL was
     * consumed. Verification results match only the two exact strings. A samsungpay URL whose
     * activity is missing falls through and returns false.
     */
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        if (url != null && url.startsWith("market://")) {
            getView().showWarning(url);
            return true;
        } else if ("coupang://verificationResult?result=SUCCESS".equals(url)
                || "coupang://verificationResult?result=FAIL".equals(url)) {
            getView().clearCart();
            return true;
        } else if (url != null && url.startsWith("coupang://registeredUserPopup")) {
            getView().showMessage(url);
            getView().clearCart();
            return true;
        } else if (rocketpayWrapper.isRocketpayUri(Uri.parse(url))) {
          // The URL is loaded into the same web view through the view, and then the loading
          // indicator is hidden.
          getView().loadWebPage(view, url);
          getView().hideLoading();
          return true;
        } else if (url != null && url.startsWith("samsungpay://")) {
            try {
                getView().showBankInfo(url);
                return true;
            } catch (ActivityNotFoundException e) {
                L.d(logTag, e);
            }
        }
        return false;
    }

    @Override
    public void onCloseButtonClick() {
        purchaseLogInteractor.logSimpleClick(resourceWrapper.getString(R.string.purchase_webview), "click", resourceWrapper.getString(R.string.click_registered_user_popup_close));
    }

    /**
     * super.attachView must run first so getView works in the calls below. Native-cart intents
     * without a web URL post the order form through the interactor; every other intent posts the
     * start URL with the pay parameters directly.
     */
    @Override
    public void attachView(@NonNull final CheckoutPaymentMvpView view) {
        super.attachView(view);
        view.dismissKeyboard();
        view.showSmsCode(getModel().getPaymentType());
        if (purchaseIntent.isFromNativeCart() && !purchaseIntent.isWebUrl()) {
            postOrderForm();
        } else {
            view.postWebRequest(getModel().getOrderId(), payDataStore.getPayParams());
        }
    }

    /**
     * Logs the user out before opening the find-password page built with the given email.
     */
    @Override
    public void onFindPasswordClick(final String email) {
        purchaseLogInteractor.logSimpleClick(resourceWrapper.getString(R.string.purchase_webview), "click", resourceWrapper.getString(R.string.click_registered_user_find_password));
        paymentDataStore.logoutUser();
        final FindPasswordUrlParamsBuilder builder = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_PROVIDER).getBuilder(FindPasswordUrlParamsBuilder.class);
        builder.setEmail(email);
        getView().openUrl(builder.getUrl());
    }

    /**
     * Same effect as setSecureFlag(false).
     */
    public void resetWebFlag() {
      setModel(getModel().toBuilder().setEnabled(false).build());
    }

    /**
     * Any non-empty checkout type counts as direct here, unlike handleUrlNavigation, which
     * requires the direct resource string. Example: "cart" with selected false returns the direct
     * deal purchase title.
     */
    @NonNull
    String getDealPurchaseTitle(@Nullable final String description, final boolean selected) {
        return StringUtil.isNotEmpty(description) ?
                (selected ? resourceWrapper.getString(R.string.subscription_direct_deal_purchase)
                        : resourceWrapper.getString(R.string.direct_deal_purchase))
                : resourceWrapper.getString(R.string.deal_purchase);
    }

    /**
     * Logs the user out and passes the message to the view.
     */
    @Override
    public void onLoginClick(String errorMessage) {
        purchaseLogInteractor.logSimpleClick(resourceWrapper.getString(R.string.purchase_webview), "click", resourceWrapper.getString(R.string.click_registered_user_login));
        paymentDataStore.logoutUser();
        getView().setErrorText(errorMessage);
    }

    /**
     * Removes the registered events from the shared manager before dropping the ID from the model.
     */
    public void clearWebEvents() {
        WebEventManager.getInstance().remove(getModel().getWebEventId());
        setModel(getModel().toBuilder().setWebEventId(null).build());
    }

    /**
     * Refreshes the payment methods in the view, then logs the failed URL, elapsed time and error
     * text.
     */
    @Override
    public void onCheckoutError(@NonNull final String url, final long elapsedTime, @Nullable final String throwable) {
        getView().refreshPaymentMethods();
        purchaseLogInteractor.handleError(url, elapsedTime, throwable);
    }

    /**
     * Builds a new model from scratch, not through toBuilder. Fields it does not set, such as the
     * current URL, flags, web event ID and timestamps, go back to the builder's defaults. The
     * clear-history flag is copied only when the web URL changed. The post branch tests the new
     * intent's post parameters, but postOrderForm still reads extras from the constructor intent.
     */
    public void updateIntent(@NonNull final PurchaseIntentDTO newIntent) {
        final boolean isItemDifferent = StringUtil.isNotEqual(getModel().getOrderId(), newIntent.getWebUrl());
        final CheckoutPaymentModel.Builder modelBuilder = CheckoutPaymentModel.builder();
        if (isItemDifferent) {
            modelBuilder.setRequired(newIntent.isClearWebviewHistory());
        }
        getView().showPaymentError();
        modelBuilder.setOrderId(newIntent.getWebUrl())
                .setPaymentType(newIntent.getAtTitle())
                .setTitle(newIntent.getSubTitle())
                .setDescription(newIntent.getCheckOutType())
                .setMessage(newIntent.getSearchKeyword())
                .setSelected(newIntent.isDirectSubscribe());
        setModel(modelBuilder.build());
        getView().showSmsCode(getModel().getPaymentType());
        if (newIntent.getPostParams() != null && !newIntent.isWebUrl()) {
            postOrderForm();
        } else {
            getView().postWebRequest(getModel().getOrderId(), payDataStore.getPayParams());
        }
    }

    /**
     * Returns the required field, which holds either the setAppFlag value or the clear-history
     * flag from updateIntent.
     */
    public boolean isSubscribe() {
        return getModel().isRequired();
    }
}
