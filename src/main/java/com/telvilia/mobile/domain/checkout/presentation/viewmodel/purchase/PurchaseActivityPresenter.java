/*
 * Presenter for a checkout WebView screen that routes page loads between the web view, native
 * screens and external payment apps. bindView either loads the stored web URL or first asks
 * CheckoutInteractor to create a checkout, whose result returns through onCreateCheckout or
 * onApiError. shouldOverrideUrlLoading sends each navigation to the first matching handler and
 * falls back to resolveUrlOverride and handleLoginUrl. Screen state lives in an immutable
 * PurchaseModel that is replaced through toBuilder and setModel; onPageFinished records the
 * current URL, which back handling, detail links and event logging read later. bindView must run
 * before any method that calls getView, and subscribeLoyaltyEvents must run before
 * findLoyaltyEventType or clearWebEvents can see its events.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel.purchase;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleObserver;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.event.webevent.IWebEventId;
import com.telvilia.mobile.common.event.webevent.IWebEventStore;
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType;
import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.landing.scheme.SchemeUtilKt;
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacade;
import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.util.uri.UriProxy;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.cart.common.module.CartHandler;
import com.telvilia.mobile.domain.checkout.dto.purchase.CheckoutDTO;
import com.telvilia.mobile.domain.checkout.dto.purchase.PurchaseIntentDTO;
import com.telvilia.mobile.domain.checkout.dto.purchase.PurchaseTrackDTO;
import com.telvilia.mobile.domain.checkout.mornitoring.logger.PurchaseLogInteractor;
import com.telvilia.mobile.domain.checkout.presentation.model.PurchaseModel;
import com.telvilia.mobile.domain.checkout.presentation.model.legacy.CheckoutInteractor;
import com.telvilia.mobile.domain.checkout.presentation.model.legacy.source.CoupangUrlDataStore;
import com.telvilia.mobile.domain.checkout.presentation.model.legacy.source.PayDataStore;
import com.telvilia.mobile.domain.checkout.presentation.model.legacy.source.PaymentDatsStore;
import com.telvilia.mobile.domain.checkout.presentation.view.purchase.PurchaseActivityMvpView;
import com.telvilia.mobile.domain.checkout.presentation.view.util.PurchaseIntentHelper;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.RegisteredDialog;
import com.telvilia.mobile.domain.checkout.util.PaymentUrlUtil;
import com.telvilia.mobile.domain.checkout.util.url.FindPasswordUrlParamsBuilder;
import com.telvilia.mobile.domain.webview.common.IWebChromClient;
import com.telvilia.mobile.domain.webview.common.IWebViewClient;
import com.telvilia.mobile.domain.webview.common.WebViewOverride;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil;
import com.telvilia.mobile.payment.common.module.RocketpayWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PurchaseActivityPresenter extends MvpBasePresenterModel<PurchaseActivityMvpView, PurchaseModel> implements LifecycleObserver, RegisteredDialog.RegisteredDialogListener,
    IWebViewClient, IWebChromClient, CheckoutInteractor.Callback {
    private final String tag = PurchaseActivityPresenter.class.getSimpleName();

    /**
     * Launch data read by createModel, bindView, createCheckout and onCreateCheckout.
     * reloadWithIntent does not replace it, so those two checkout methods keep reading the post
     * params of the intent the presenter was built with.
     */
    private final PurchaseIntentDTO intentDto;
    private final ResourceWrapper resources;
    private final PaymentDatsStore paymentStore;
    private final CoupangUrlDataStore urlStore;
    private final PayDataStore payStore;
    private final PurchaseLogInteractor logInteractor;
    private final CartHandler cartHandler;
    private final CheckoutInteractor checkoutInteractor;

    private final RocketpayWrapper rocketpay;
    private final UrlParamsBuilderProvider urlParamsProvider;
    private final PurchaseIntentHelper intentHelper;
    private final NetworkUtilProvider networkUtil;
    private final CampaignLogProvider campaignLogProvider;

    /**
     * Only stores collaborators. The model itself is built later, in createModel, from intentDto.
     */
    public PurchaseActivityPresenter(final PurchaseIntentDTO intentDto,
                                     final ResourceWrapper resources,
                                     final PaymentDatsStore paymentStore,
                                     final CoupangUrlDataStore urlStore,
                                     final PayDataStore payStore,
                                     final PurchaseLogInteractor logInteractor,
                                     final CartHandler cartHandler,
                                     final CheckoutInteractor checkoutInteractor,
                                     final RocketpayWrapper rocketpay,
                                     final UrlParamsBuilderProvider urlParamsProvider,
                                     final PurchaseIntentHelper intentHelper,
                                     final NetworkUtilProvider networkUtil,
                                     final CampaignLogProvider campaignLogProvider) {
        this.intentDto = intentDto;
        this.resources = resources;
        this.paymentStore = paymentStore;
        this.urlStore = urlStore;
        this.payStore = payStore;
        this.logInteractor = logInteractor;
        this.cartHandler = cartHandler;
        this.checkoutInteractor = checkoutInteractor;
        this.rocketpay = rocketpay;
        this.urlParamsProvider = urlParamsProvider;
        this.intentHelper = intentHelper;
        this.networkUtil = networkUtil;
        this.campaignLogProvider = campaignLogProvider;
    }

    /**
     * The request URL is taken from the order number field because createModel and
     * reloadWithIntent store the web URL there. The single "option[]" entry carries the intent's
     * extra post params. Since the presenter passes itself as the callback, the outcome arrives in
     * onCreateCheckout or onApiError.
     */
    private void createCheckout() {
        String url = getModel().getOrderNumber();

        List<Map.Entry<String, String>> params = new ArrayList<>();
        params.add(new AbstractMap.SimpleEntry<>("option[]", intentDto.getPostParamsExtra()));

        checkoutInteractor.requestCreateCheckout(url, params, System.currentTimeMillis(), this);
    }

    /**
     * Fallback for URLs that no handler in shouldOverrideUrlLoading claimed. TRUE means the
     * presenter handled the URL, SUPER leaves it to the base WebView client, and FALSE is returned
     * only when opening another package fails.
     */
    private WebViewOverride resolveUrlOverride(final String url) {
        WebViewOverride result = WebViewOverride.FALSE;
        String newUrl = url;
        // For URLs containing this marker, every "intent:" occurrence is removed before
        // classification, so they are checked as the bare link.
        if (newUrl.contains("kakaolink")) {
            newUrl = newUrl.replace("intent:", "");
        }
        // Own-domain URLs first go through handleLoginUrl, which may open a native screen and
        // return TRUE. Otherwise they are logged there and returned as SUPER, so the web view
        // loads them.
        if (networkUtil.isCoupangDomain(newUrl)) {
            if (handleLoginUrl(newUrl)) {
                result = WebViewOverride.TRUE;
            }
            if (result == WebViewOverride.FALSE) {
                result = WebViewOverride.SUPER;
            }
        } else if (newUrl.toLowerCase(Locale.getDefault()).startsWith("http") &&
                   !newUrl.toLowerCase(Locale.getDefault()).endsWith(".apk")) {
            result = WebViewOverride.SUPER;
        } else {
            // Custom schemes and .apk links are handed to the view to open another app. With no
            // matching activity, the exception is only logged and FALSE is returned.
            try {
                getView().moveToPackage(newUrl);
                result = WebViewOverride.TRUE;
            } catch (ActivityNotFoundException exception) {
                L.d(tag, exception);
            }
        }
        return result;
    }

    /**
     * Chooses which screen name to log for a loaded page. Button text equal to the "direct"
     * resource string marks a direct purchase, and showCoupon then picks the subscription variant.
     * Order result pages also hide the payment progress and record the purchase through
     * logPurchaseTrack, except when the URL belongs to hotel booking.
     */
    private void logPageView(String url) {
        if (url.contains("/m/cartView.pang")) {
            if (StringUtil.isEmpty(getModel().getButtonText()) || !getModel().getButtonText().equals(resources.getString(R.string.direct))) {
                logInteractor.logView(resources.getString(R.string.cart), getModel().getLinkUrl());
            }
        } else if (url.contains("/m/cartOrderForm.pang") || url.contains("/m/subscribe") || isOrderUrl(url)) {
            if (StringUtil.isNotEmpty(getModel().getButtonText()) && getModel().getButtonText().equals(resources.getString(R.string.direct))) {
                if (getModel().isShowCoupon()) {
                    logInteractor.logView(resources.getString(R.string.subscription_direct_deal_purchase), getModel().getLinkUrl());
                } else {
                    logInteractor.logView(resources.getString(R.string.direct_deal_purchase), getModel().getLinkUrl());
                }
            } else {
                logInteractor.logView(resources.getString(R.string.deal_purchase), null);
            }
        } else if (!url.contains("/overseas/hotels") && !UrlUtil.decodeUrl(url).contains("/overseas/hotels")) {
            if (url.contains("/m/orderResult.pang") || url.contains("/m/orderResultForVirtualAccount.pang")) {
                getView().hidePaymentProgressMessage();
                logPurchaseTrack(url);
            }
        }
    }

    private boolean isOrderUrl(final String url) {
        return networkUtil.isValidOrderUrl(url);
    }

    /**
     * The parsed order id must pass the payment store's check before the ad request is logged. An
     * id the store rejects produces no log at all.
     */
    void logPurchaseTrack(String url) {
        PurchaseTrackDTO purchaseTrackDTO = PaymentUrlUtil.parsePurchaseTrack(url);
        if (paymentStore.isValidOrderIdToLogPurchase(purchaseTrackDTO.getOrderId())) {
            logInteractor.logAdRequest(
                resources.getString(com.telvilia.mobile.commonui.R.string.app_name),
                resources.getString(R.string.deal_purchase_complete), purchaseTrackDTO);
        }
    }

    /**
     * True only when the title equals the title_text_26 resource and the showBanner flag, set by
     * updateNavigationState, is off.
     */
    public boolean isDefaultTitle() {
        return resources.getString(com.telvilia.mobile.commonui.R.string.title_text_26).equals(getModel().getTitle()) && !getModel().isShowBanner();
    }

    /**
     * The page recorded by onPageFinished is checked first. Order result pages go to main, and
     * cart or booking form pages just finish. For any other page, background chooses between
     * stepping back in the web view and finishing. actionUrl is dereferenced without a null check,
     * so at least one onPageFinished or updateCurrentUrl call must come first.
     */
    public void handleBack(boolean background, final String url) {
        String actionUrl = getModel().getActionUrl();
        if (actionUrl.contains("/m/orderResult.pang") || actionUrl.contains(
            "/m/orderResultForVirtualAccount.pang") || actionUrl.contains(urlStore.getSubscriptionPurchaseUrlWithOrderResult())) {
            getView().moveToMainAndFinish(false);
            return;
        } else if (actionUrl.contains("/m/cartView.pang") || actionUrl.contains("/m/subscribe-cart") || actionUrl
            .contains("bookingOrderForm.pang")) {
            getView().finish();
            return;
        }
        if (background) {
            if ((StringUtil.isNotEmpty(url) && url.contains("/m/cartOrderForm.pang")) || url.contains(
                "/m/subscribe") || isOrderUrl(url)) {
                String purchaseTitle = getPurchaseTitle(getModel().getButtonText(), getModel().isShowCoupon());
                // The purchase view is logged only when its title differs from the stored
                // referrer, so landing back on the same purchase screen name is not logged twice.
                if (!purchaseTitle.equals(paymentStore.getReferrer())) {
                    logInteractor.logView(purchaseTitle, getModel().getLinkUrl());
                }
            } else if (StringUtil.isNotEmpty(url) && url.contains("/m/cartView.pang")) {
                // Clearing the button text makes later getPurchaseTitle and logPageView calls
                // treat the flow as a normal, non-direct purchase once the user is back on the
                // cart.
                setModel(getModel().toBuilder()
                                   .setButtonText(null)
                                   .build());
                String cartTitle = resources.getString(R.string.cart);
                logInteractor.logView(cartTitle, getModel().getLinkUrl());
            } else if (StringUtil.isNotEmpty(url) && url.contains("/m/subscribe-cart")) {
                setModel(getModel().toBuilder()
                                   .setButtonText(null)
                                   .build());
            }
            getView().goWebViewBack();
        } else {
            getView().finish();
        }
    }

    /**
     * An empty script restores the default close behaviour. Otherwise the view runs the given
     * script with its tag and params on close.
     */
    public void overrideCloseButton(final String closeEventScript, final String onlyFinishTag, final Map<String, Object> param) {
        if (StringUtil.isEmpty(closeEventScript)) {
            getView().resetCloseButtonEvent();
        } else {
            getView().overrideCloseButtonEvent(closeEventScript, onlyFinishTag, param);
        }
    }

    /**
     * Returns true when the URL was turned into a native navigation, and false when the web view
     * should load it, after its page view is logged. Login URLs get an encoded return URL, and the
     * target login flow is chosen by path. Subscription paths are checked before hotel paths,
     * which are checked before the cart. The cart login uses the short moveToLogin form without a
     * return URL.
     */
    boolean handleLoginUrl(final String url) {
        boolean result = true;
        if (url.contains("/login.pang")) {
            String rplUrl = PaymentUrlUtil.encodeReturnUrl(url);
            if (url.contains("/m/subscribe") || url.contains("/m/cartSubscribe")) {
                getView().moveToLogin(65672, "SUBSCRIPTION_PURCHASE", rplUrl, resources.getString(com.telvilia.mobile.commonui.R.string.title_text_53), getModel()
                    .getButtonText(), null);
            } else if (url.contains("/overseas/hotels") || UrlUtil.decodeUrl(url).contains("/overseas/hotels")) {
                String title =
                    StringUtil.isNotEmpty(getModel().getTitle()) ? getModel().getTitle() : resources.getString(com.telvilia.mobile.commonui.R.string.title_text_26);
                getView().moveToLogin(65673, "TRAVEL_BOOKING", rplUrl, title, getModel().getButtonText(), null);
            } else {
                String title =
                    StringUtil.isNotEmpty(getModel().getTitle()) ? getModel().getTitle() : resources.getString(com.telvilia.mobile.commonui.R.string.title_text_26);
                if (url.contains("/m/cartView.pang")) {
                    getView().moveToLogin(103);
                } else {
                    getView().moveToLogin(65671, "PURCHASE_WEB_VIEW", rplUrl, title, getModel()
                        .getButtonText(), null);
                }
            }
        } else if (url.contains("/main.pang")) {
            getView().moveToMainAndFinish(true);
        } else if (url.contains("/m/cartView.pang") || url.contains("/m/subscribe-cart")) {
            // Cart links open the native cart, passing the vendor item id parsed from the URL to
            // scroll to.
            long vendorItemId = PaymentUrlUtil.getScrollToVendorItemId(url);
            getView().moveToCartWithUrl(url, vendorItemId);
        } else {
            logPageView(url);
            result = false;
        }
        return result;
    }

    /**
     * Always returns TRUE, so the web view never loads a detail link. The native detail screen
     * opens only when both the parsed id and the current page URL are non-empty. It is told
     * whether the user came from an order result page.
     */
    WebViewOverride handleDetailScheme(final String url) {
        if (SchemeUtilKt.isCoupangHostUrl(url, "detail")) {
            String coupangSrl = SchemeUtilKt.getCoupangSrlFromUrl(url);
            String actionUrl = getModel().getActionUrl();
            boolean isPurchaseResultUrl = actionUrl.contains("/m/orderResult.pang") || actionUrl.contains("/m/orderResultForVirtualAccount.pang");
            if (StringUtil.isNotEmpty(coupangSrl) && StringUtil.isNotEmpty(actionUrl)) {
                getView().moveToCoupangDetail(coupangSrl, isPurchaseResultUrl);
            }
        }
        return WebViewOverride.TRUE;
    }

    /**
     * Reached for any URL containing "rCode=RET" but not RET0000. Codes RET0003 to RET0005 offer a
     * cart fallback URL in an error dialog, and every other code shows the back-pressed dialog
     * with the decoded message. The default payment-failure text is used when no message can be
     * decoded.
     */
    WebViewOverride handlePaymentFailure(final String url) {
        String rMessage = PaymentUrlUtil.decodeRMessage(url, resources.getString(com.telvilia.mobile.commonui.R.string.msg_payment_fail));

        if (url.contains("RET0003") || url.contains("RET0004") || url.contains("RET0005")) {
            StringBuilder builder = new StringBuilder();
            // For app version V the URL is the mobile web base plus "/m/cartView.pang?appver=V",
            // followed directly by the URL-encoded campaign string with no separator added here.
            // UTF-8 is always supported, so the catch only logs.
            builder.append(urlStore.getMobileWebUrl());
            builder.append(String.format("%s?appver=%s", "/m/cartView.pang", resources.getAppVersion()));
            try {
                builder.append(URLEncoder.encode(campaignLogProvider.getCampaignParams(true, false), "UTF-8"));
            } catch (UnsupportedEncodingException exception) {
                L.d(tag, exception.getMessage(), exception);
            }
            // Here the subscription flag comes from the failing URL's path. handlePurchaseComplete
            // instead uses the model's showCoupon flag.
            boolean isSubscribe = url.contains("/m/subscribe");
            getView().showErrorHandlingDialog(rMessage, isSubscribe, builder.toString(), getModel().getButtonText());
        } else {
            getView().showBackPressedDialog(rMessage);
        }
        return WebViewOverride.TRUE;
    }

    /**
     * The URL is parsed with the intent-URI rules, and a malformed URL returns FALSE so the web
     * view keeps it. For "intent" URLs, a missing handler falls back to the store page of the
     * named package. The outer catch covers the direct launch used for other schemes.
     */
    WebViewOverride handleIntentUrl(final String url) {
        try {
            Intent intent;
            try {
                intent = intentHelper.parseUri(url, Intent.URI_INTENT_SCHEME);
            } catch (URISyntaxException exception) {
                return WebViewOverride.FALSE;
            }

            if (url.startsWith("intent")) {
                try {
                    getView().moveToSimpleActionView(intent);
                    return WebViewOverride.TRUE;
                } catch (ActivityNotFoundException exception) {
                    if (url.startsWith("intent") && intent.getPackage() != null) {
                        getView().moveToMarket(intent);
                        return WebViewOverride.TRUE;
                    }
                }
            } else {
                getView().moveToSimpleActionView(intent);
                return WebViewOverride.TRUE;
            }
        } catch (ActivityNotFoundException exception) {
            L.d(tag, exception.getMessage());
        }
        return WebViewOverride.FALSE;
    }

    /**
     * Launches only when the package check passes. It returns false otherwise or when no activity
     * accepts the URL, and the caller then loads a download page instead.
     */
    boolean handleIspPayment(final String url) {
        if (rocketpay.isIspPackageInstalled()) {
            try {
                getView().moveToIspOrSmartxPay(url);
                return true;
            } catch (ActivityNotFoundException exception) {
                L.d(tag, exception.getMessage(), exception);
            }
        }
        return false;
    }

    /**
     * Rewrites the app's order scheme into a web order form on the purchase or subscription host,
     * keeping the original query. For example, "...order?item=1&qty=2" loads purchaseUrl +
     * "/m/cartOrderForm.pang?item=1&qty=2". A URL with no query is swallowed and returns TRUE.
     */
    WebViewOverride handleOrderScheme(final String url) {
        String queryString = PaymentUrlUtil.getQueryString(url);

        if (StringUtil.isEmpty(queryString)) {
            return WebViewOverride.TRUE;
        }

        StringBuilder stringBuilder = new StringBuilder();
        if (url.contains("/m/subscribe") || url.contains("/m/cartSubscribe")) {
            stringBuilder.append(urlStore.getSubscriptionPurchaseUrl());
            getView().updateTitle(resources.getString(com.telvilia.mobile.commonui.R.string.title_text_53));
        } else {
            stringBuilder.append(urlStore.getPurchaseUrl());
            getView().updateTitle(resources.getString(com.telvilia.mobile.commonui.R.string.title_text_14));
        }

        stringBuilder.append("/m/cartOrderForm.pang").append("?")
                     .append(queryString);
        // The button text is set to "direct" before loading, so the form is treated as a direct
        // purchase by getPurchaseTitle, which tests only for non-empty text.
        setModel(getModel().toBuilder()
                           .setButtonText("direct")
                           .build());
        getView().loadWebUrl(stringBuilder.toString());
        return WebViewOverride.TRUE;
    }

    /**
     * Logs the close click with the current page URL, then asks the view to confirm before running
     * the page's close script.
     */
    public void onOverrideCloseClick(final String closeEventScript, final String onlyFinishTag, final Map<String, Object> param) {
        logInteractor.logEvent(resources.getString(R.string.purchase_webview), resources.getString(R.string.click_order_close), getModel().getActionUrl(), param);
        getView().showOverridePurchaseCloseDialog(closeEventScript, onlyFinishTag, param);
    }

    /**
     * The confirmation message depends on whether the given URL is a subscription path.
     */
    public void onPurchaseCloseClick(String url) {
        logInteractor.logEvent(resources.getString(R.string.purchase_webview), resources.getString(R.string.click_purchase_close), getModel().getActionUrl());
        if (url.contains("/m/subscribe") || url.contains("/m/cartSubscribe")) {
            getView().showPurchaseCloseDialog(com.telvilia.mobile.domain.checkout.R.string.msg_subscription_payment_finish);
        } else {
            getView().showPurchaseCloseDialog(com.telvilia.mobile.domain.checkout.R.string.msg_payment_finish);
        }
    }

    /**
     * The payment progress message is hidden before any branch. RET0000 opens the completion
     * screen with the model's subtitle. Error or failure codes show the error dialog with the same
     * cart fallback URL built in handlePaymentFailure, and anything else shows the back-pressed
     * dialog. Returns TRUE in every case.
     */
    WebViewOverride handlePurchaseComplete(final String url) {
        String errorText = resources.getString(com.telvilia.mobile.commonui.R.string.msg_payment_fail);
        String rMessage = PaymentUrlUtil.decodeRMessage(url, errorText);
        getView().hidePaymentProgressMessage();
        if (url.contains("RET0000")) {
            getView().moveToPurchaseDone(url, getModel().getSubtitle());
        } else if (isPaymentErrorCode(url) || isPaymentFailCode(url)) {
            StringBuilder builder = new StringBuilder();
            builder.append(urlStore.getMobileWebUrl());
            builder.append(String.format("%s?appver=%s", "/m/cartView.pang", resources.getAppVersion()));
            try {
                builder.append(URLEncoder.encode(campaignLogProvider.getCampaignParams(true, false), "UTF-8"));
            } catch (UnsupportedEncodingException exception) {
                L.d(tag, exception.getMessage(), exception);
            }
            getView().showErrorHandlingDialog(rMessage, getModel().isShowCoupon(), builder.toString(), getModel().getButtonText());
        } else {
            getView().showBackPressedDialog(rMessage);
        }
        return WebViewOverride.TRUE;
    }

    /**
     * BadTokenException is thrown when the dialog's window is no longer valid; it is logged and
     * the URL is still consumed. An empty URL shows nothing.
     */
    WebViewOverride showRegisteredPopup(final String url) {
        try {
            if (StringUtil.isNotEmpty(url)) {
                getView().showRegisteredDialog(url);
            }
        } catch (WindowManager.BadTokenException exception) {
            L.d(tag, exception);
        }
        return WebViewOverride.TRUE;
    }

    /**
     * The two checks are independent. An action-host URL steps the web view back first, and unless
     * it is also the verification-complete host, the view then parses it as a scheme.
     */
    WebViewOverride handleRocketpayHost(final String url) {
        if (rocketpay.isRocketpayActionHost(UriProxy.parse(url).getUri())) {
            getView().goWebViewBack();
        }

        if (!rocketpay.isRocketpayVerificationCompleteHost(url)) {
            getView().parseRocketPayScheme(url);
        }

        return WebViewOverride.TRUE;
    }

    /**
     * Nothing launches unless the ISP package check passes, and in that case FALSE lets the web
     * view handle the URL. When the second package is also installed, the fixed store URL replaces
     * the transfer URL. Otherwise the original URL is launched.
     */
    WebViewOverride handleSmartXpayTransfer(final String url) {
        String targetUrl = url;
        if (rocketpay.isIspPackageInstalled()) {
            try {
                if (rocketpay.isSmartXpayPackageInstalled()) {
                    targetUrl = "market://details?id=kr.co.uplus.ecredit";
                }

                getView().moveToIspOrSmartxPay(targetUrl);
                return WebViewOverride.TRUE;
            } catch (ActivityNotFoundException exception) {
                L.d(tag, exception.getMessage(), exception);
            }
        }

        return WebViewOverride.FALSE;
    }

    public void refreshCartCount() {
        // Requests both counts for the session id held in the payment store.
        cartHandler.requestCartCountAndSubscriptionCount(paymentStore.getSid());
    }

    /**
     * Web view errors are reported only while the device is connected, so failures from having no
     * network are not sent.
     */
    public void reportError(int errorCode, String description, String failingUrl) {
        if (NetworkInfoUtil.isConnected((Context) ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT))) {
            ErrorCollectorFacade.reportWebViewError(String.valueOf(errorCode), failingUrl, description);
        }
    }

    /**
     * Stored in the showBanner flag, which isDefaultTitle reads and resetBackState clears.
     */
    public void updateNavigationState(final boolean enabled) {
        setModel(getModel().toBuilder()
                           .setShowBanner(enabled)
                           .build());
    }

    /**
     * Stored in the showRecommend flag, which isReloadRequired returns.
     */
    public void updateCloseEnabled(final boolean closeEnabled) {
        setModel(getModel().toBuilder()
                           .setShowRecommend(closeEnabled)
                           .build());
    }

    /**
     * The current page URL kept here is read by handleBack, handleDetailScheme, isOrderResultUrl
     * and the click logs.
     */
    public void updateCurrentUrl(final String url) {
        setModel(getModel().toBuilder()
                           .setActionUrl(url)
                           .build());
    }

    /**
     * super.bindView runs first so getView is available in the code below and in the checkout
     * callback. Only a native-cart launch without a web URL goes through the checkout API; every
     * other launch loads the stored URL with the pay store's extra header.
     */
    @Override
    public void bindView(final PurchaseActivityMvpView view) {
        super.bindView(view);

        view.initView();
        view.initTitleBar(getModel().getTitle());

        if (intentDto.isFromNativeCart() && !intentDto.isWebUrl()) {
            createCheckout();
        } else {
            view.loadWebUrl(getModel().getOrderNumber(), payStore.getExtraHeader());
        }
    }

    public void resetBackState() {
        setModel(getModel().toBuilder()
                           .setShowBanner(false)
                           .build());
    }

    /**
     * Unsubscribes before clearing the id, because the stored id is the only handle to the
     * subscription.
     */
    public void clearWebEvents() {
        WebEventManager.getEventStore()
                       .unsubscribeAllWebEvents(getModel().getWebEventId());
        setModel(getModel().toBuilder()
                           .setWebEventId(null)
                           .build());
    }

    /**
     * Maps intent fields onto model slots: the web URL goes to orderNumber, the checkout type to
     * buttonText, the search keyword to linkUrl and the direct-subscribe flag to showCoupon. All
     * other fields keep the builder's defaults.
     */
    @Override
    protected PurchaseModel createModel() {
        return PurchaseModel.builder()
                                   .setOrderNumber(intentDto.getWebUrl())
                                   .setTitle(intentDto.getAtTitle())
                                   .setSubtitle(intentDto.getSubTitle())
                                   .setButtonText(intentDto.getCheckOutType())
                                   .setLinkUrl(intentDto.getSearchKeyword())
                                   .setShowCoupon(intentDto.isDirectSubscribe())
                                   .build();
    }

    /**
     * For the two web view types the post params are URL-decoded, so "a%3Db+c" becomes "a=b c".
     * Every other type returns the builder's current text. type must be non-null.
     */
    public String resolvePurchaseUrl(final String type, final String iniPostParams, final StringBuilder builder) {
        if (type.equals("CART_WEB_VIEW") || type.equals("PURCHASE_WEB_VIEW")) {
            return URLDecoder.decode(iniPostParams);
        }
        return builder.toString();
    }

    /**
     * A new id is subscribed to the three loyalty event names and stored in the model, where
     * findLoyaltyEventType and clearWebEvents look it up.
     */
    public void subscribeLoyaltyEvents() {
        IWebEventStore eventStore = WebEventManager.getEventStore();
        IWebEventId webEventId = eventStore.newId();
        eventStore.subscribeWebEvents(webEventId, LoyaltyWebEventType.LOYALTY_REFRESH.getValue(), LoyaltyWebEventType.LOYALTY_REFRESH_OPTIONAL.getValue(),
                                      LoyaltyWebEventType.LOYALTY_CLOSE_WITHOUT_SIGN_UP.getValue());
        setModel(getModel().toBuilder()
                           .setWebEventId(webEventId)
                           .build());
    }

    /**
     * Either refresh event wins at once. Close-without-sign-up is returned only when no refresh
     * event appears in the whole list. For example, [close, refresh optional] gives
     * LOYALTY_REFRESH. An empty list or no match gives null.
     */
    public LoyaltyWebEventType findLoyaltyEventType() {
        List<WebEvent> webEventList = WebEventManager.getEventStore()
                                                     .getWebEventList(getModel().getWebEventId());
        LoyaltyWebEventType result = null;
        if (CollectionUtil.isNotEmpty(webEventList)) {
            for (WebEvent webEvent : webEventList) {
                if (LoyaltyWebEventType.LOYALTY_REFRESH.getValue()
                                                       .equals(webEvent.eventName) || LoyaltyWebEventType.LOYALTY_REFRESH_OPTIONAL.getValue()
                                                                                                                                  .equals(webEvent.eventName)) {
                    return LoyaltyWebEventType.LOYALTY_REFRESH;
                }
                if (LoyaltyWebEventType.LOYALTY_CLOSE_WITHOUT_SIGN_UP.getValue()
                                                                     .equals(webEvent.eventName)) {
                    result = LoyaltyWebEventType.LOYALTY_CLOSE_WITHOUT_SIGN_UP;
                }
            }
        }

        return result;
    }

    /**
     * Any non-empty buy type counts as direct here. For example, "direct" with isShowCoupon true
     * gives the subscription direct title, and an empty type gives the plain purchase title.
     */
    String getPurchaseTitle(final String buyType, boolean isShowCoupon) {
        if (StringUtil.isNotEmpty(buyType)) {
            return isShowCoupon ? resources.getString(R.string.subscription_direct_deal_purchase) : resources.getString(R.string.direct_deal_purchase);
        }

        return resources.getString(R.string.deal_purchase);
    }

    /**
     * Called by the checkout interactor when creating the checkout fails. It shows a generic error
     * dialog and logs the API failure.
     */
    @Override
    public void onApiError(String url, long errorCode, String message) {
        getView().showErrorDialog();
        logInteractor.logApiError(url, errorCode, message);
    }

    @Override
    public void onCloseButtonClick() {
        logInteractor.logClickedView(resources.getString(R.string.purchase_webview), "click", resources.getString(R.string.click_registered_user_popup_close));
    }

    /**
     * An empty request URL ends the flow silently. A login URL opens the purchase login with the
     * intent's extra post params attached. Otherwise the lead time is appended with "&", which
     * assumes the URL already has a query; for example "...?x=1" with 350 becomes
     * "...?x=1&leadTime=350".
     */
    @Override
    public void onCreateCheckout(final CheckoutDTO checkoutDto, final long leedTime) {
        String url = checkoutDto.getRequestUrl();
        if (StringUtil.isEmpty(url)) {
            return;
        }

        if (url.contains("/login.pang")) {
            String rplUrl = PaymentUrlUtil.encodeReturnUrl(url);
            String title =
                StringUtil.isNotEmpty(getModel().getTitle()) ? getModel().getTitle() : resources.getString(com.telvilia.mobile.commonui.R.string.title_text_26);
            getView().moveToLogin(65671, "PURCHASE_WEB_VIEW", rplUrl, title, getModel()
                .getButtonText(), intentDto.getPostParamsExtra());

        } else {
            String newUrl = url + "&leadTime="+leedTime;
            getView().loadWebUrl(newUrl, payStore.getExtraHeader());
        }
    }

    /**
     * Logs the click, then opens the dialer with a fixed service number.
     */
    @Override
    public void onCustomerViewClick() {
        logInteractor.logClickedView(resources.getString(R.string.purchase_webview), "click", resources.getString(R.string.click_registered_user_call_service));
        getView().moveToTel("15550000");
    }

    /**
     * Stored login info is removed before the find-password page opens for the given user id as
     * its email parameter.
     */
    @Override
    public void onFindPasswordClick(String userId) {
        logInteractor.logClickedView(resources.getString(R.string.purchase_webview), "click", resources.getString(R.string.click_registered_user_find_password));
        paymentStore.removeLoginInfo();
        FindPasswordUrlParamsBuilder builder = urlParamsProvider.newUrlParamsBuilder(FindPasswordUrlParamsBuilder.class);
        builder.setEmail(userId);
        getView().moveToFindPassword(builder.getUrl());
    }

    /**
     * JavaScript alerts are logged as failure checks with the page URL.
     */
    @Override
    public void onJsAlert(final String url, final String message) {
        logInteractor.logFailureCheck(url, message);
    }

    /**
     * Confirms are logged the same way as alerts.
     */
    @Override
    public void onJsConfirm(final String url, final String message) {
        logInteractor.logFailureCheck(url, message);
    }

    /**
     * Stored login info is removed before the login screen opens for the given user id.
     */
    @Override
    public void onLoginClick(String userId) {
        logInteractor.logClickedView(resources.getString(R.string.purchase_webview), "click", resources.getString(R.string.click_registered_user_login));
        paymentStore.removeLoginInfo();
        getView().moveToLoginByUserId(userId);
    }

    /**
     * Records the URL first so later code sees the finished page. Title rules are tried in order
     * and the first match wins. "/m/subscribe-cart" is caught by the cart rule before the
     * subscription rule, and order results use a different title when payType is VIRTUALACCOUNT.
     * Only the final branch rebinds the close button to the page, and every page records a fresh
     * start time.
     */
    @Override
    public void onPageFinished(final String url) {
        updateCurrentUrl(url);

        if (url.contains("/m/cartView.pang") || url.contains("/m/subscribe-cart")) {
            getView().updateTitleBar(TitleBarStyle.WHITE_GNB_BACK_TITLE, com.telvilia.mobile.commonui.R.string.title_text_26);
        } else if (url.contains("/m/cartView/substitute")) {
            getView().updateTitleBar(TitleBarStyle.WHITE_GNB_BACK_TITLE, com.telvilia.mobile.commonui.R.string.title_text_cart_substitute);
        } else if (url.startsWith("coupang://purchaseComplete")) {
            getView().updateTitleBar(TitleBarStyle.WHITE_GNB_BACK_TITLE, com.telvilia.mobile.commonui.R.string.title_text_27);
        } else if (url.contains("/m/orderResult.pang") || url.contains("/m/orderResultForVirtualAccount.pang")) {
            String payType = SchemeUtilKt.getQueryParam(url, "payType");
            if ("VIRTUALACCOUNT".equals(payType)) {
                getView().updateTitleBar(TitleBarStyle.WHITE_GNB_TITLE_CLOSE, com.telvilia.mobile.commonui.R.string.title_text_24);
            } else {
                getView().updateTitleBar(TitleBarStyle.WHITE_GNB_TITLE_CLOSE, com.telvilia.mobile.commonui.R.string.title_text_22);
            }
            getView().bindCloseButtonEventForDone();
        } else if (url.contains(urlStore.getSubscriptionPurchaseUrl() + "/m/result")) {
            getView().updateTitleBar(TitleBarStyle.WHITE_GNB_BACK_TITLE, com.telvilia.mobile.commonui.R.string.title_text_54);
        } else if (url.contains("about:blank")) {
            // Blank pages keep the current title bar.
        } else if (url.contains("/auth/webViewLogin.pang") ||
                   url.contains("/v3/auth/webViewLogin.pang") ||
                   url.contains("/v4/auth/webViewLogin.pang")) {
            // Login pages keep the current title bar.
        } else if (url.contains("/overseas/hotels") || UrlUtil.decodeUrl(url).contains("/overseas/hotels")) {
            getView().updateTitleBar(TitleBarStyle.WHITE_GNB_BACK_TITLE, com.telvilia.mobile.commonui.R.string.title_travel_booking_purchase);
        } else {
            if (url.contains("/m/subscribe") || url.contains("/m/cartSubscribe")) {
                getView().updateTitleBar(TitleBarStyle.WHITE_GNB_BACK_TITLE, com.telvilia.mobile.commonui.R.string.title_text_53);
            }
            getView().bindCloseButtonEvent(url);
        }

        setModel(getModel().toBuilder()
                           .setStartTime(DateUtil.getCurrentTimeMillis())
                           .build());
    }

    /**
     * The start time of each load is stored in the durationMillis field.
     */
    @Override
    public void onPageStarted(String url) {
        long start = DateUtil.getCurrentTimeMillis();
        setModel(getModel().toBuilder()
                           .setDurationMillis(start)
                           .build());
    }

    /**
     * A market: URL that the web view failed to load is handed to the store app instead. A null
     * URL is ignored.
     */
    @Override
    public void onReceivedError(String url) {
        if (url != null && url.startsWith("market:")) {
            getView().moveToMarket(url);
        }
    }

    /**
     * Builds the model from a fresh builder, so fields not set here, such as the current URL and
     * the web event id, start over from the builder's defaults. showRecommend is set from the
     * clear-history flag only when the new web URL equals the old one. The cache is cleared before
     * loading.
     */
    public void reloadWithIntent(final PurchaseIntentDTO dto) {
        PurchaseModel.Builder builder = PurchaseModel.builder();
        if (StringUtil.isEqual(getModel().getOrderNumber(), dto.getWebUrl())) {
            builder.setShowRecommend(dto.isClearWebviewHistory());
        }
        getView().clearWebViewAllCache();
        builder.setOrderNumber(dto.getWebUrl())
               .setTitle(dto.getAtTitle())
               .setSubtitle(dto.getSubTitle())
               .setButtonText(dto.getCheckOutType())
               .setLinkUrl(dto.getSearchKeyword())
               .setShowCoupon(dto.isDirectSubscribe());

        setModel(builder.build());

        getView().initTitleBar(getModel().getTitle());

        // Unlike bindView, the checkout path is chosen here by the presence of post params rather
        // than the native-cart flag.
        if (dto.getPostParams() != null && !dto.isWebUrl()) {
            createCheckout();
        } else {
            getView().loadWebUrl(getModel().getOrderNumber(), payStore.getExtraHeader());
        }
    }

    public boolean isReloadRequired() {
        return getModel().isShowRecommend();
    }

    /**
     * Returns true whenever a non-empty current URL has been recorded; the path is not inspected.
     */
    public boolean isOrderResultUrl() {
        return StringUtil.isNotEmpty(getModel().getActionUrl());
    }

    /**
     * Checks run in order and the first match returns, so specific schemes must stay ahead of the
     * generic app-scheme check near the end. The registered-user popup is reached only for URLs
     * that generic check does not accept. Anything unmatched goes to resolveUrlOverride.
     */
    @Override
    public WebViewOverride shouldOverrideUrlLoading(final String url) {
        if (url.startsWith("coupang://purchaseComplete")) {
            return handlePurchaseComplete(url);
        } else if (url.startsWith("coupang://detail?coupangSrl=")) {
            return handleDetailScheme(url);
        } else if (SchemeUtilKt.isCoupangHostUrl(url, "product") ||
                   SchemeUtilKt.isCoupangHostUrl(url, "item") || SchemeUtilKt.isCoupangHostUrl(url, "seller")) {
            getView().parseScheme(url);
            return WebViewOverride.TRUE;
        } else if (url.startsWith("coupang://back")) {
            getView().showResponseBackDialog(getModel().getButtonText());
            return WebViewOverride.TRUE;
        } else if (url.startsWith("coupang://order")) {
            return handleOrderScheme(url);
        } else if (url.contains("rCode=RET") && !url.contains("RET0000")) {
            return handlePaymentFailure(url);
        } else if (url.startsWith("ispmobile://")) {
            // When the payment app cannot be launched, a download page is loaded in the web view
            // instead.
            if (!handleIspPayment(url)) {
                getView().loadWebUrl("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp");
            }
            return WebViewOverride.TRUE;
        } else if (url.startsWith("smartxpay-transfer://")) {
            return handleSmartXpayTransfer(url);
        } else if (url.contains("smhyundaiansimclick://") ||
                   url.contains("smshinhanansimclick://") ||
                   url.contains("smshinhancardusim://") ||
                   url.contains("hdcardappcardansimclick://")) {
            return handleIntentUrl(url);
        } else if (SchemeUtilKt.isCoupangHostUrl(url, "my")) {
            getView().parseSchemeAndFinish(url);
            return WebViewOverride.TRUE;
        } else if (SchemeUtilKt.isCoupangHostUrl(url, "closeWebPage")) {
            getView().finish();
            return WebViewOverride.TRUE;
        } else if (rocketpay.isRocketpayHost(UriProxy.parse(url).getUri())) {
            return handleRocketpayHost(url);
        } else if (SchemeUtilKt.isCoupangSchemeUrl(url)) {
            getView().parseScheme(url);
            return WebViewOverride.TRUE;
        } else if (url.startsWith("coupang://registeredUserPopup")) {
            return showRegisteredPopup(url);
        }
        return resolveUrlOverride(url);
    }

    /**
     * Codes that offer a cart fallback; handlePurchaseComplete treats them like the error codes
     * below.
     */
    boolean isPaymentFailCode(final String url) {
        return url.contains("RET0003") || url.contains("RET0004") || url.contains(
            "RET0005");
    }

    /**
     * Together with the fail codes, these make handlePurchaseComplete show the error dialog
     * instead of the back-pressed dialog.
     */
    boolean isPaymentErrorCode(final String url) {
        return url.contains("RET2001") || url.contains("RET2000") || url.contains(
            "RET9999") || url.contains("RET1001");
    }

    /**
     * Views are cleared before super.unbindView because they are reached through getView. The
     * pending cart request is stopped afterwards.
     */
    @Override
    public void unbindView() {
        getView().clearWebViewAllCache();
        getView().clearAndDestroyViews();
        super.unbindView();
        cartHandler.stopRequest();
    }

    /**
     * True only for non-empty URLs starting with one of the two prefixes.
     */
    public boolean isMarketOrVguardUrl(String url) {
        return StringUtil.isNotEmpty(url) && (url.startsWith("market:") || url.startsWith("vguardcheck:"));
    }

    /**
     * Logs the "no" choice of the close dialog with the current page URL and the given parameters.
     */
    public void logCloseNoClick(Map<String, Object> parameters) {
        logInteractor.logEvent(resources.getString(R.string.purchase_webview),
                               resources.getString(R.string.click_order_close_no),
                               getModel().getActionUrl(),
                               parameters);
    }

    /**
     * Logs the "yes" choice with the same page URL and parameters.
     */
    public void logCloseYesClick(Map<String, Object> parameters) {
        logInteractor.logEvent(resources.getString(R.string.purchase_webview),
                               resources.getString(R.string.click_order_close_yes),
                               getModel().getActionUrl(),
                               parameters);
    }
    /**
     * Logs the exit click with the current page URL only.
     */
    public void logExitClick(){
        logInteractor.logEvent(resources.getString(R.string.purchase_webview),
                               resources.getString(R.string.click_purchase_exit),
                               getModel().getActionUrl());
    }
}
