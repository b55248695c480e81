/*
 * Runs the travel deal detail screen. It reads the product key and the search context from the
 * launching intent, then fetches the deal, its review summary and its purchase options over the
 * network. From that data it drives the bottom purchase bar, the option panels, the tabs, the wish
 * toggle, sharing and an embedded easy-option web view. onCreate builds the views, and onResume
 * sends the deal and review requests only while no deal is loaded. The deal callback calls
 * bindDetailData, which may request purchase options, and the options callback binds those panels
 * and may inflate a calendar or days panel. Most UI methods read the shared detailVo, purchaseType
 * and optionViews state, so they assume the deal has already arrived.
 */
package com.telvilia.mobile.domain.travel.ddp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.dto.cart.JsonCartItemVO;
import com.telvilia.mobile.common.dto.product.CoupangDetailImageResolutionVO;
import com.telvilia.mobile.common.dto.product.CoupangDetailVO;
import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.network.Interceptor.NetworkErrorLogger;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.tti.TimeInterceptor;
import com.telvilia.mobile.common.util.AppVersionUtil;
import com.telvilia.mobile.common.wrapper.EngModeWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.marker.CoupangDetailActivityMarker;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.share.DetailShareDialog;
import com.telvilia.mobile.commonui.share.ShareController;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.cart.common.widget.CartAnimationDialog;
import com.telvilia.mobile.domain.cart.common.widget.DetailCartAnimationView;
import com.telvilia.mobile.domain.checkout.common.CheckOutEntryPoint;
import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsBuilder;
import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsDTO;
import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;
import com.telvilia.mobile.domain.plp.common.module.PlpModelProvider;
import com.telvilia.mobile.domain.plp.common.recommendation.IDealStore;
import com.telvilia.mobile.domain.plp.common.recommendation.dto.RecommendDeal;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewProductIdInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.common.view.widget.ReviewInfoOnClickListener;
import com.telvilia.mobile.domain.share.common.ShareEntryPoint;
import com.telvilia.mobile.domain.travel.common.model.dto.JsonPurchaseOptionListVO;
import com.telvilia.mobile.domain.travel.common.model.dto.PurchaseOptionListVO;
import com.telvilia.mobile.domain.travel.common.util.DaysOptionHolder;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.ddp.DdpUtil;
import com.telvilia.mobile.domain.travel.ddp.DealDisplayWowDeliveryDateHandler;
import com.telvilia.mobile.domain.travel.ddp.DetailCalendarBasedOptionView;
import com.telvilia.mobile.domain.travel.ddp.DetailContentImageResolutionDialog;
import com.telvilia.mobile.domain.travel.ddp.DetailDaysCalendarBasedOptionView;
import com.telvilia.mobile.domain.travel.ddp.DetailOptionView;
import com.telvilia.mobile.domain.travel.ddp.DetailScrollView;
import com.telvilia.mobile.domain.travel.ddp.DetailSeparateOptionView;
import com.telvilia.mobile.domain.travel.ddp.DetailTabType;
import com.telvilia.mobile.domain.travel.ddp.DetailTabWidgetView;
import com.telvilia.mobile.domain.travel.ddp.PurchaseType;
import com.telvilia.mobile.domain.travel.ddp.dto.JsonCoupangDetailVO;
import com.telvilia.mobile.domain.travel.ddp.preference.DdpSharedPref;
import com.telvilia.mobile.domain.travel.ddp.review.PdpReviewInfoView;
import com.telvilia.mobile.domain.travel.ddp.url.DealOptionNoticeUrlParamsBuilder;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.DaysCalendarBasedOptionCondition;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.fragment.OnDetailOptionSelectListener;
import com.telvilia.mobile.domain.travel.legacy.util.CalendarBasedOptionCondition;
import com.telvilia.mobile.domain.travel.util.TravelShareBuilder;
import com.telvilia.mobile.domain.travel.util.logger.Area;
import com.telvilia.mobile.domain.travel.util.logger.Feature;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.SchemaModelTarget;
import com.telvilia.mobile.domain.webview.common.EasyOptionViewListener;
import com.telvilia.mobile.domain.webview.common.client.DetailWebViewClient;
import com.telvilia.mobile.domain.webview.common.landing.WebViewIntentHandler;
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;
import com.telvilia.mobile.domain.webview.common.view.WebViewActivityMVP;
import com.telvilia.mobile.domain.wish.common.dto.WishCheckVO;
import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO;
import com.telvilia.mobile.domain.wish.common.module.WishHandler;
import com.telvilia.mobile.domain.wish.common.module.WishModelProvider;
import com.telvilia.mobile.foundation.util.ArrayUtil;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.permission.RuntimePermissions;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.platform.member.init.Member;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;
import com.telvilia.mobile.tti.Falcon;
import com.telvilia.mobile.tti.TtiLogger;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.EntryPointAccessors;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@AndroidEntryPoint
public class CoupangDetailActivity extends Hilt_CoupangDetailActivity implements
        View.OnClickListener, OnDetailOptionSelectListener,
        DetailTabWidgetView.OnDetailTabChangeListener, EasyOptionViewListener,
        CoupangDetailActivityMarker, CartCountMvpView {

    private ImageView guideCloseButton;
    private BaseTitleBar titleBar;
    /**
     * Names this screen for the timing logger. onCreate creates the logger with this key, and
     * sendTtiLogs also records it as the page extra.
     */
    public static final String TTI_LOGGER_KEY = "ddp";
    /**
     * Intent boolean extra. When it is true, onResume and bindDetailData skip their network
     * requests, so the screen can be driven without a server.
     */
    public static final String IS_TEST_CASE_KEY = "isTestCase";
    /**
     * Loaded deal, null until detailCallback stores it. init and onNewIntent clear it, and
     * onResume treats null as the signal to fetch again.
     */
    private CoupangDetailVO detailVo;
    private DetailTabWidgetView tabWidget;
    /**
     * One option panel slot per PurchaseType, indexed by getIndex(). Only the ONCE slot is filled
     * in initViews; the calendar and days slots are filled later from the options response. Unused
     * slots stay null, and every loop over this array skips nulls.
     */
    private DetailOptionView[] optionViews = new DetailOptionView[PurchaseType.values().length];
    private RelativeLayout zoomTopBody;
    private RelativeLayout gnbMenu;
    private View purchaseOptionOpenLayout;
    // 구매하기 펼치는 버튼
    private RelativeLayout purchaseOptionOpenButton;
    private LinearLayout purchaseSelectLayout;
    private DetailScrollView scrollView;
    private View blankView;
    private PdpReviewInfoView reviewInfoView;

    private CoupangWebView easyOptionWebView;
    private CoupangProgressBar easyOptionProgress;

    private View addCartButton;
    private View checkoutButton;
    private TextView addCartText;
    private TextView checkoutText;
    private TextView purchaseText;
    private DetailCartAnimationView cartAnimationView;
    private LinearLayout guideView;

    private View easyOptionContainer;
    /**
     * True while the easy-option web view is on screen. updateTabVisibility reads it to keep the
     * tab widget and zoom header hidden until that view is closed.
     */
    private boolean easyOptionShowing = false;

    /**
     * Makes prepareScrollDisplay run at most once per load, because onResume can run several times
     * before the deal arrives. Only init resets it.
     */
    private boolean scrollPrepared = false;
    private String coupangSrl;
    private String searchKeyword;
    private String searchKeywordType;
    private String searchId;
    private String searchCount;
    private String searchRank;
    /**
     * Comma-separated selected option items, refreshed by isOptionSelected just before a cart or
     * checkout action. For deals whose option type is "N" it holds the deal's single option serial
     * instead.
     */
    private String selectedOptions;
    /**
     * Tracking referrer read once in onCreate. buildFunnelName turns it into the funnel name that
     * cart and checkout requests send.
     */
    private String referrerUrl = null;
    /**
     * Last referrer label recorded. onResume records it again, so returning to the screen repeats
     * the same referrer.
     */
    private String lastReferrer;
    /**
     * Shared by the deal and option callbacks to cap error retries at three. init and onNewIntent
     * reset it, and the deal callback also resets it before it shows the retry dialog.
     */
    private int retryCount = 0;
    private String rcmId;
    private String rcmType;
    private String trAid;
    private String trCid;
    private DetailTabType currentTab;
    private ReviewProductIdInfoVO reviewProductIdInfo;
    private Context context;
    /**
     * Sale state computed in bindDetailData. optionCallback passes it to the calendar conditions,
     * so options are only meaningful after the deal has been bound.
     */
    private PurchaseStatus purchaseStatus;
    private String categoryId;
    /**
     * Each in-flight request is kept here for two reasons. Its request method refuses a second
     * call while it is unfinished, and onDestroy can cancel it.
     */
    private IRequest dealRequest;
    private IRequest optionsRequest;
    private IRequest cartRequest;
    private IRequest reviewRequest;
    /**
     * Chooses the active optionViews slot. It starts as ONCE and is switched only by the options
     * callback, when a calendar or days panel is inflated.
     */
    private PurchaseType purchaseType = PurchaseType.ONCE;
    /**
     * Set only when the options response carries an option list. toggleOptionOpen ignores the open
     * button until it is set, and bindDetailData checks it before requesting options.
     */
    private boolean purchaseOptionsLoaded;
    /**
     * Optional holder passed in the intent. While it asks for a direct add that is not yet
     * consumed, the option open button is ignored. It is also used to preselect a days option once
     * the days panel exists.
     */
    private DaysOptionHolder daysOptionHolder;
    @Inject
    UrlParamsBuilderProvider urlParamsBuilderProvider;
    @Inject
    NetworkUtilProvider networkUtilProvider;
    @Inject
    HostUrlsProvider hostUrlsProvider;
    @Inject
    DeviceUser deviceUser;
    @Inject
    BadgeSharedPref badgeSharedPref;
    @Inject
    CartModelProvider cartModelProvider;
    @Inject
    PlpModelProvider plpModelProvider;
    @Inject
    ReviewModelProvider reviewModelProvider;
    @Inject
    ABTestMap abTestMap;
    /**
     * Last wish toast. toggleWish cancels it first, so repeated taps do not queue toasts.
     */
    private Toast toast;
    private WishHandler wishHandler;
    /**
     * Tri-state wish flag. Null means not fetched yet, so refreshWishState asks the server; TRUE
     * or FALSE is reused and flipped by toggleWish.
     */
    private Boolean wishChecked;
    private IDealStore dealStore;
    private ShareController shareController;
    private DetailShareDialog shareDialog;
    private DetailContentImageResolutionDialog resolutionDialog;
    @Inject
    TitleBarBuilder titleBarBuilder;
    @Inject
    WishModelProvider wishModelProvider;
    @Inject
    FacebookLogger facebookLogger;
    @Inject
    CartCountObserver cartCountObserver;
    @Inject
    EngModeWrapper engModeWrapper;
    private ReviewNavigator reviewNavigator;
    private CartAnimationDialog cartAnimationDialog;
    private TtiLogger ttiLogger;

    /**
     * Set through setStoragePermission. Permission results are forwarded to it only when it is not
     * null.
     */
    private RuntimePermissions storagePermissions;

    private void readCategoryId(final Intent intent) {
        // Seeds categoryId from the cate_id extra. onCreate then overrides it with a saved value,
        // and bindDetailData falls back to the deal's category while it is still empty.
        categoryId = intent.getStringExtra("cate_id");
    }

    private void setupTitleBar(final boolean isExternalApp) {
        // Replaces the title bar with a close-style bar for the easy-option view. Its close button
        // hides the web view and progress, restores the standard bar and tabs, and records the
        // detail referrer and a page view. The bar stays visible only when the flag is true;
        // showEasyOption passes its hasShippingProperties argument here.
        titleBar = titleBarBuilder.build(this, TitleBarStyle.TITLE_WITH_CLOSE_BAR_TYPE);
        titleBar.setParentScreen(getResources().getString(com.telvilia.mobile.common.R.string.detail));
        titleBar.setTitleResources(com.telvilia.mobile.domain.travel.R.string.title_text_42, 0);
        ClickHookDispatcher.setOnClickListener(
                titleBar.getButtonCloseText(), new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (easyOptionWebView != null) {
                            easyOptionWebView.setVisibility(View.GONE);
                            easyOptionShowing = false;
                        }
                        easyOptionProgress.setVisibility(View.GONE);
                        setupGnbTitleBar();
                        updateTabVisibility(true);
                        recordReferrer(getResources().getString(com.telvilia.mobile.common.R.string.detail));
                        logPageView();
                    }
                }
        );
        if (!isExternalApp) {
            titleBar.setVisibility(View.GONE);
        }
    }

    private void setupGnbTitleBar() {
        // Rebuilds the white bar with back, search and cart on every call, using the cart count
        // stored in badgeSharedPref. Each return from the easy-option view or the guide therefore
        // shows a fresh badge.
        titleBar = titleBarBuilder.build(this, TitleBarStyle.WHITE_GNB_BACK_TITLE_SEARCH_CART);

        if (titleBar.getButtonHome() != null) {
            titleBar.getButtonHome().setVisibility(View.VISIBLE);
        }

        NewGnbUtils.setWhiteStatusBar(this);

        titleBar.setParentScreen(getResources().getString(com.telvilia.mobile.common.R.string.detail));
        titleBar.setCartBadge(badgeSharedPref.getTotalCartCount());
        titleBar.setVisibility(View.VISIBLE);
    }

    private PurchaseType getPurchaseType() {
        return purchaseType;
    }

    private String buildFunnelName() {
        // Removes the first slash from referrerUrl. For category referrers it also strips the
        // cateN= keys and turns & into commas. Example: "/categories?cate1=10&cate2=20" becomes
        // "categories?10,20" and then "app_android_categories?10,20". A null referrer, or one that
        // is empty once the slash is gone, yields an empty string.
        if (referrerUrl == null) {
            return "";
        }
        String funnelName = referrerUrl.replaceFirst("/", "");
        if (funnelName.contains("categories")) {
            funnelName = funnelName
                    .replace("cate1=", "")
                    .replace("cate2=", "")
                    .replace("cate3=", "")
                    .replace("cate4=", "")
                    .replace("&", ",");
        }
        funnelName = StringUtil.isNotEmpty(funnelName) ? ("app_android_" + funnelName) : "";
        return funnelName;
    }

    private void requestPurchaseOptions() {
        // Returns early while a previous options request is still running.
        if (optionsRequest != null && !optionsRequest.isFinished()) {
            return;
        }

        // The options URI template has its {productId} placeholder filled with the deal's serial,
        // so detailVo must already be set. A null template is passed on unchanged.
        String optionsUrl = NetworkSharedPref.getRequestUris().getOptions();
        if (optionsUrl != null) {
            optionsUrl = optionsUrl.replace("{productId}", detailVo.getCoupangSrl());
        }
        final HttpRequestVO requestVO = networkUtilProvider.getHttpRequestVO(optionsUrl, JsonPurchaseOptionListVO.class, false, false, null);

        // The response is handled by optionCallback.
        optionsRequest = new RequestFactory.Builder()
                .addInterceptor(deviceUser.getInvalidTokenHandler())
                .build()
                .newRequest(requestVO, optionCallback);
        optionsRequest.execute();
    }

    private void requestDealDetail() {
        // A running request blocks a second one. This matters because onResume and the error
        // retries can both call this method.
        if (dealRequest != null && !dealRequest.isFinished()) {
            return;
        }

        final List params = new ArrayList<>();
        params.add(new BasicNameValuePair("coupangSrl", coupangSrl));
        params.add(new BasicNameValuePair("appendCss", "true"));
        params.add(new BasicNameValuePair("sid", cartModelProvider.getCartDataStore().getSid()));
        params.add(new BasicNameValuePair("memberSrl", deviceUser.getMemberSrl()));

        // -1 means the mabItemId extra is absent, in which case the parameter is omitted.
        int mabItemId = getIntent().getIntExtra("mabItemId", -1);
        if (mabItemId != -1) {
            params.add(new BasicNameValuePair("mabItemId", String.valueOf(mabItemId)));
        }

        Map<String, String> uriVariableMap = new HashMap<>();
        uriVariableMap.put("coupangSrl", coupangSrl);

        final HttpRequestVO requestVO = networkUtilProvider.getHttpRequestVO("/v3/deal/{coupangSrl}", uriVariableMap, params);

        // The interceptors add load timing, a loading progress indicator, invalid-token handling
        // and error logging. The response goes to detailCallback.
        dealRequest = new RequestFactory.Builder()
                .addInterceptor(TimeInterceptor.createForLogger(ttiLogger))
                .addInterceptor(new NetworkProgressHandler<>(this, R.string.str_loading, true))
                .addInterceptor(deviceUser.getInvalidTokenHandler())
                .addInterceptor(new NetworkErrorLogger(requestVO))
                .build()
                .newRequest(requestVO, detailCallback);
        dealRequest.execute();
    }

    private CheckOutUrlParamsBuilder getCheckOutBuilder2() {
        // Uses the active panel's checkout URL builder, or the default builder when the slot for
        // the current purchase type is still null.
        if (getSelectedOptionView() != null) {
            return getSelectedOptionView().getCheckOutBuilder();
        }
        return DetailOptionView.getDefaultCheckOutBuilder();
    }

    private String getDivisionType() {
        // Returns null when no deal is loaded or the value is empty, so sendTtiLogs leaves out the
        // type extra.
        if (detailVo != null && StringUtil.isNotEmpty(detailVo.getDivisionType())) {
            return detailVo.getDivisionType();
        } else {
            return null;
        }
    }

    private void logDirectPurchase(final Map trackingParams) {
        // Sends nothing unless the map has the product key. buildEventTrackingMap returns an empty
        // map when no deal is loaded, so that case is skipped too.
        if (CollectionUtil.isMapEmpty(trackingParams)
                || !trackingParams.containsKey(TrackingKey.COUPANGSRL)) {
            return;
        }

        // Copies the product key into the package id slot when none is present. This changes the
        // caller's map.
        if (!trackingParams.containsKey(TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID)) {
            trackingParams.put(TrackingKey.TRAVEL_VENDOR_ITEM_PACKAGE_ID, trackingParams.get(TrackingKey.COUPANGSRL));
        }

        TravelLogger.empty().addParams(trackingParams)
                     .createLumberjackSender()
                     .addLogParams()
                     .send(SchemaModelTarget.TRAVEL_CLICK_DIRECT_PURCHASE);
    }

    /**
     * 바로구매
     */
    private void directPurchase() {
        // isOptionSelected also stores the current selection in selectedOptions, which
        // buildCheckOutUrl reads, so it must run first.
        if (!isOptionSelected()) {
            return;
        }
        // Disables the option open button while checkout launches. onResume enables it again when
        // the user returns.
        setCheckoutButtonStyle(false, R.drawable.selector_bt_purchase_checkout_bg);
        startCheckoutEntry();

        final String clickDirectPurchase = getResources().getString(com.telvilia.mobile.common.R.string.click_direct_purchase);
        final Map trackingParams = buildEventTrackingMap(clickDirectPurchase);
        logClickElement(Area.BOTTOM, Feature.DIRECT_PURCHASE);
        logDirectPurchase(trackingParams);

        // Closes every option panel after handing off to checkout. The bar buttons are then
        // recomputed from the selection count the panels report.
        hideAllOptions();
        refreshPurchaseButtonState();
    }

    private void startCheckoutEntry() {
        // Opens the checkout screen with the built URL, the direct type and the search keyword.
        // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing instance on the back stack.
        // The left-swipe enter transition is applied after the start.
        final String funnelName = buildFunnelName();
        final String url = buildCheckOutUrl(funnelName);
        L.debug("Coupang_cart_funnel", "addCartItem - funnelName : " + funnelName + "&q=" + searchKeyword + "&searchId=" + searchId + "&coupangSrl=" + coupangSrl);
        final CheckOutEntryPoint checkOutEntryPoint = EntryPointAccessors.fromApplication(this, CheckOutEntryPoint.class);
        checkOutEntryPoint.getPurchaseRemoteIntentBuilder()
                .setAtTitle(getResources().getString(R.string.title_text_14))
                .setWebUrl(url)
                .setType("direct")
                .setSearchKeyword(searchKeyword)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start(this);

        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);
    }

    private String buildCheckOutUrl(final String funnelName) {
        // Packs into the checkout params the product key, the selected options, the funnel name,
        // the recommendation area code and the search context.
        final CheckOutUrlParamsDTO params = new CheckOutUrlParamsDTO(
                coupangSrl, selectedOptions, funnelName,
                findAreaCode(coupangSrl), coupangSrl, searchKeyword, searchId);
        // The deal's checkout API URL overrides the request URL only when the deal supplies
        // request URLs.
        if (detailVo.getRequestUrl() != null) {
            params.setRequestUrl(detailVo.getRequestUrl().getCheckOutApiUrl());
        }
        CheckOutUrlParamsBuilder checkOutBuilder = getCheckOutBuilder2();
        checkOutBuilder.setParams(params);
        return checkOutBuilder.getUrl();
    }

    private boolean isCalendarBased() {
        return PurchaseType.CALENDAR_BASED == getPurchaseType();
    }

    private void addToCart() {
        // Validates the selection, disables the open button, sends the cart request and logs it.
        // It then closes any easy-option view and restores the standard title bar. cartCallback
        // re-enables the button once the response arrives.
        if (!isOptionSelected()) {
            return;
        }
        setCheckoutButtonStyle(false, R.drawable.selector_bt_purchase_checkout_bg);

        requestAddCartItem();

        logClickElement(Area.BOTTOM, Feature.CART);
        logAddToCart();

        if (easyOptionWebView != null) {
            easyOptionWebView.setVisibility(View.GONE);
            easyOptionShowing = false;
        }
        setupGnbTitleBar();
    }

    private void logAddToCart() {
        // Logs the add-to-cart event with the base tracking map plus the cart session id, the raw
        // selected options and the vendor item ids derived from them. It is skipped without a
        // deal, where buildTrackingMap would return null.
        if (detailVo == null) {
            return;
        }

        final Map<TrackingKey, String> additionalTrackingMap = new HashMap<>();
        additionalTrackingMap.put(TrackingKey.CART_SESSION_ID, cartModelProvider.getCartDataStore().getSid());
        additionalTrackingMap.put(TrackingKey.CART_ITEM_IDS, selectedOptions);
        additionalTrackingMap.put(TrackingKey.VENDOR_ITEM_ID_LIST, buildVendorItemIds());

        TravelLogger.empty().addParams(buildTrackingMap())
                .addParams(additionalTrackingMap)
                .createDefaultEventSender()
                .addDefaultParams()
                .send(SchemaModelTarget.DDP_ADD_TO_CART);
    }

    private String buildVendorItemIds() {
        // Keeps the part before the first colon of each comma-separated option. Example:
        // "501:2,502:1" gives "501,502". An empty selection returns an empty string. Any parsing
        // exception is logged, and whatever was built so far is returned.
        final StringBuilder sb = new StringBuilder();
        if (StringUtil.isNotEmpty(selectedOptions)) {
            try {
                final String[] options = selectedOptions.split(",");
                for (final String option : options) {
                    sb.append(option.split(":")[0]);
                    sb.append(",");
                }
                // Drops the comma appended after the last id.
                sb.deleteCharAt(sb.length() - 1);
            } catch (final Exception err) {
                new InternalLogImpl().log(getClass(), err);
            }
        }
        return sb.toString();
    }

    private void requestAddCartItem() {
        // Sends the add-to-cart request unless one is in flight.
        if (cartRequest != null && !cartRequest.isFinished()) {
            return;
        }
        final String funnelName = buildFunnelName();
        List params = new ArrayList<>();
        String url;
        // Uses the deal's cart API URL, or /user/addCartItem.pang when the deal supplies none or
        // it is empty.
        if (detailVo.getRequestUrl() != null) {
            url = detailVo.getRequestUrl().getCartApiUrl();
        } else {
            url = null;
        }
        if (StringUtil.isEmpty(url)) {
            url = "/user/addCartItem.pang";
        }
        params.add(new BasicNameValuePair("sid", cartModelProvider.getCartDataStore().getSid()));
        params.add(new BasicNameValuePair("coupangSrl", coupangSrl));
        // Each comma-separated item becomes its own repeated options parameter. selectedOptions
        // must be non-null here, which isOptionSelected ensures on the click path.
        String[] itemArray = selectedOptions.split(",");
        for (String item : itemArray) {
            params.add(new BasicNameValuePair("options", item));
        }
        params.add(new BasicNameValuePair("funnelName", funnelName));
        params.add(new BasicNameValuePair("clickCode", findAreaCode(coupangSrl)));
        params.add(new BasicNameValuePair("q", searchKeyword));
        params.add(new BasicNameValuePair("searchId", searchId));
        params.add(new BasicNameValuePair("trAid", trAid));
        params.add(new BasicNameValuePair("trCid", trCid));

        L.debug("Coupang_cart_funnel", "addCartItem - funnelName : " + funnelName + "&q=" + searchKeyword + "&coupangSrl=" + coupangSrl);

        final HttpRequestVO requestVO = networkUtilProvider.getHttpRequestVO(url, JsonCartItemVO.class, false, false, params);

        cartRequest = new RequestFactory.Builder()
                .addInterceptor(new NetworkProgressHandler<>(this, null, true))
                .addInterceptor(deviceUser.getInvalidTokenHandler())
                .build()
                .newRequest(requestVO, cartCallback);
        cartRequest.execute();

        // Marks the cart data as changed as soon as the request starts, before the response is
        // known.
        cartModelProvider.getCartDataStore().setCartItemChanged(true);
    }
    private void requestReviewCategory() {
        // Ignores a call while a review request is in flight.
        if (reviewRequest != null && !reviewRequest.isFinished()) {
            return;
        }
        final String productId = coupangSrl;
        HttpRequestVO requestVO = reviewModelProvider.getReviewCategoryRequestVOByLegacy(productId, null);

        reviewRequest = new RequestFactory.Builder()
                .addInterceptor(deviceUser.getInvalidTokenHandler())
                .build()
                .newRequest(requestVO, new HttpResponseCallback<JsonReviewProductIdInfoVO>() {
                    @Override
                    public void onResponse(final JsonReviewProductIdInfoVO response) {
                        // Null responses or missing data, and any network error, leave the review
                        // area unchanged.
                        if (response == null || response.getRdata() == null) {
                            return;
                        }

                        reviewProductIdInfo = response.getRdata();
                        // Marks the info as coming from this screen with setDDP(true), then shows
                        // it and sets review tab visibility and product ids from it.
                        reviewProductIdInfo.setDDP(true);

                        bindReviewInfoView(reviewProductIdInfo);
                        applyReviewTabState(
                                reviewProductIdInfo.isReviewTabAvailable(),
                                reviewProductIdInfo.getProductIds());
                    }
                    @Override
                    public void onError(final HttpNetworkError error) { }
                });
        reviewRequest.execute();
    }

    private void applyReviewTabState(boolean visible, List productIds) {
        // Keeps three places in agreement: the deal object, the scroll view's own tab view and
        // product id list, and the floating tab widget. Each is skipped while it does not exist
        // yet.
        if (detailVo != null) {
            detailVo.setIsReviewTabAvailable(visible);
        }

        if (scrollView != null) {
            scrollView.getDetailTabView().setReviewTabVisibility(visible);
            scrollView.setReviewTabProductIdList(productIds);
        }

        if (tabWidget != null) {
            tabWidget.setReviewTabVisible(visible);
        }
    }

    private void bindReviewInfoView(final ReviewProductIdInfoVO response) {
        // Hides the info view first, so a null response or a non-review-category product leaves it
        // hidden with the blank spacer shown.
        setReviewInfoVisible(false);

        if (response == null) {
            return;
        }

        if (response.isReviewCategory()) {
            try {
                reviewInfoView.setProductIdInfo(response);
                reviewInfoView.setReviewRatingOnClickListener(new ReviewInfoOnClickListener() {
                    @Override
                    public void onReviewRatingOnClick(final ReviewProductIdInfoVO response) {
                        // Opens the review list when a rating summary exists and there is at least
                        // one review. Otherwise it opens the write page.
                        if (null != response.getRatingSummaryTotal() && response.getTotalElements() > 0) {
                            openReviewListPage(response);
                        } else {
                            openReviewWritePage(response);
                        }
                    }
                });
                setReviewInfoVisible(true);
            } catch (final Exception err) {
                setReviewInfoVisible(false);
                L.error(this, err.getMessage(), err);
            }
        }
    }

    /**
     * 리뷰 목록으로 이동
     */
    private void openReviewListPage(final ReviewProductIdInfoVO response) {
        reviewNavigator.toReviewListActivity(response);
    }

    /**
     * 리뷰 쓰기
     */
    private void openReviewWritePage(final ReviewProductIdInfoVO response) {
        // Without a login it opens the login screen tagged review_write. onActivityResult looks
        // for that tag in the login result and calls this method again with the stored review
        // info.
        if (deviceUser.isCoupangLogin()) {
            reviewNavigator.toReviewProductActivity(response.getProductId());
        } else {
            reviewNavigator.toLoginActivity("review_write");
        }
    }

    //Custom Toast
    private Toast createCenteredToast(final int wishverb) {
        // Builds a toast whose only content is an empty layout with the given drawable as its
        // background, centred on screen. It is shown here and returned so toggleWish can keep it
        // for cancelling.
        final LinearLayout layout = new LinearLayout(getApplicationContext());
        final LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(param);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundResource(wishverb);

        Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);

        toast.show();

        return toast;
    }

    private void showToastMessage(final int wishverb) {
        Toast toast = null;
        // A non-positive resource id shows nothing. Otherwise a centred short toast with that
        // string is shown.
        if (wishverb > 0) {
            toast = Toast.makeText(getApplicationContext(), wishverb, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    private void showCalendarOptionView(final PurchaseOptionListVO purchaseOptionListVO) {
        // Inflates the calendar panel from its ViewStub into the CALENDAR_BASED slot, reveals the
        // open button and binds the option data. A ViewStub can be inflated only once, after which
        // findViewById no longer finds it. This path must therefore run at most once per activity
        // instance.
        final ViewStub stub = (ViewStub) findViewById(com.telvilia.mobile.domain.travel.R.id.detail_option_view_stub4);
        stub.setLayoutResource(com.telvilia.mobile.domain.travel.R.layout.activity_coupang_detail_calendar_based_option_layout);
        final View inflatedView = stub.inflate();
        optionViews[PurchaseType.CALENDAR_BASED.getIndex()] = (DetailCalendarBasedOptionView) inflatedView.findViewById(com.telvilia.mobile.domain.travel.R.id.detail_calendar_based_option_view);
        purchaseOptionOpenButton.setVisibility(View.VISIBLE);
        optionViews[PurchaseType.CALENDAR_BASED.getIndex()].setVisibility(View.VISIBLE);
        optionViews[PurchaseType.CALENDAR_BASED.getIndex()].bindOptionData(purchaseOptionListVO, detailVo, optionVisibilityListener);
    }

    private boolean isPurchaseDisabled() {
        // Hides add-to-cart when the deal disables its cart button or the active type is a days
        // type, leaving only direct checkout.
        return (detailVo != null && detailVo.isDisableAddCartButton()) || PurchaseType.isDaysType(getPurchaseType());
    }

    private void showDaysOptionView(final PurchaseOptionListVO purchaseOptionListVO, final PurchaseType purchaseType) {
        // Works like the calendar panel but only for days types. The slot index comes from the
        // given type, and the type is set on the view before the data is bound.
        if (!PurchaseType.isDaysType(purchaseType)) {
            return;
        }
        final ViewStub stub = (ViewStub) findViewById(com.telvilia.mobile.domain.travel.R.id.detail_option_view_stub5);
        stub.setLayoutResource(com.telvilia.mobile.domain.travel.R.layout.activity_coupang_detail_days_calendar_based_option_layout);
        final View inflatedView = stub.inflate();
        DetailDaysCalendarBasedOptionView daysCalendarBasedOptionView = inflatedView.findViewById(com.telvilia.mobile.domain.travel.R.id.detail_days_calendar_based_option_view);
        daysCalendarBasedOptionView.setPurchaseType(purchaseType);

        optionViews[purchaseType.getIndex()] = daysCalendarBasedOptionView;
        purchaseOptionOpenButton.setVisibility(View.VISIBLE);
        optionViews[purchaseType.getIndex()].setVisibility(View.VISIBLE);
        optionViews[purchaseType.getIndex()].bindOptionData(purchaseOptionListVO, detailVo, optionVisibilityListener);
    }

    private void storePurchaseType(final PurchaseType purchaseType) {
        this.purchaseType = purchaseType;
    }

    private void resetOptionViews() {
        // Shows only the active panel and calls toggleOptionList on it while hiding the others. It
        // then switches the bottom bar to the purchase select layout.
        for (final DetailOptionView optionView : optionViews) {
            if (optionView == null) {
                continue;
            }

            if (getSelectedOptionView() == optionView) {
                optionView.setVisibility(View.VISIBLE);
                optionView.toggleOptionList();
            } else {
                optionView.setVisibility(View.GONE);
            }
        }

        setOptionListVisible(true);
    }

    private boolean hasExpandedOption() {
        // True when any existing panel has its list open.
        for (final DetailOptionView optionView : optionViews) {
            if (optionView != null && optionView.isOptionListOpen()) {
                return true;
            }
        }
        return false;
    }

    private void collapseOptions() {
        // Calls onOptionListOpenChanged(true) on each panel whose list is open; onBackPressed
        // makes the same call on the active panel. refreshOptionsState then picks the bar layout
        // from whatever remains open.
        for (final DetailOptionView optionView : optionViews) {
            if (optionView != null && optionView.isOptionListOpen()) {
                optionView.onOptionListOpenChanged(true);
            }
        }
        refreshOptionsState();
    }

    private void hideAllOptions() {
        // Tells every existing panel it was closed. This is used after handing off to checkout.
        for (final DetailOptionView optionView : optionViews) {
            if (optionView != null) {
                optionView.onOptionViewClosed();
            }
        }
    }

    private void refreshOptionsState() {
        // The bar shows the select layout while any list is open, and the open button otherwise.
        if (hasExpandedOption()) {
            setOptionListVisible(true);
        } else {
            setOptionListVisible(false);
        }
    }

    private void refreshDescriptionTabIfNeeded() {
        // Only the description tab has its tabs refreshed after the bar's layout changes.
        if (currentTab == DetailTabType.DESC) {
            scrollView.refreshTabs();
        }
    }

    private boolean hasDirectAddPending() {
        // True while the intent holder asks for a direct add that has not been consumed yet.
        return daysOptionHolder != null && daysOptionHolder.isDirectAddToSelectedList() && !daysOptionHolder.isConsumed();
    }

    private boolean isAdultOnlyBlocked() {
        // Blocks unless the flag is exactly "N", so a null or unknown value counts as adult-only
        // for users who are not verified adults. With no deal loaded nothing is blocked.
        return detailVo != null && !deviceUser.isUserAdult() && !"N".equals(detailVo.getIsAdultOnly());
    }

    private boolean isOptionSelected() {
        // Requires an active panel, a non-empty selection with that panel's list open, a deal not
        // reported expired by isExpired with argument 1, and stock left. It writes the panel's
        // selection into selectedOptions as a side effect and reads detailVo, so a deal must be
        // loaded.
        final DetailOptionView optionView = getSelectedOptionView();
        if (optionView == null) {
            return false;
        }
        selectedOptions = getSelectedOptionView().getSelectItemListStr();
        boolean optionsChosen = selectedOptions != null && selectedOptions.length() > 0 && getSelectedOptionView().isOptionListOpen();
        boolean dealExpired = DdpUtil.isExpired(detailVo.getOnsaleEnd(), detailVo.getCloseTime(), 1); // 마감된 거래
        // Example: maxnumber 10 and curnumber 10 count as sold out, because 10 > 10 is false.
        boolean soldout = !(detailVo.getMaxnumber() > detailVo.getCurnumber()); // 구매제한
        return optionsChosen && !dealExpired && !soldout;
    }

    private void toggleOptionOpen() {
        // Order matters. A pending direct add suppresses the button entirely, and an adult-only
        // deal shows a notice to logged-in users or a login prompt to others. Only after options
        // have loaded does it restyle the bar and open the active panel.
        if (hasDirectAddPending()) {
            return;
        }
        if (isAdultOnlyBlocked()) {
            if (deviceUser.isCoupangLogin()) {
                showAdultNoticeDialog();
            } else {
                showAdultLoginDialog();
            }
            return;
        }
        if (!purchaseOptionsLoaded) {
            return;
        }

        setupOptionLayout();
        resetOptionViews();
    }

    private void refreshPurchaseButtonState() {
        // Enables cart and checkout only when the active panel reports at least one selected item.
        if (getSelectedOptionView() != null && getSelectedOptionView().getTotalSelectCount() > 0) {
            updateCheckoutButtons(true);
        } else {
            updateCheckoutButtons(false);
        }
    }

    private void initEasyOptionWebView() {
        // The null check on the container inflates the one-shot ViewStub only on first use. The
        // client receives this activity for both of its constructor arguments.
        if (easyOptionContainer == null) {
            easyOptionContainer = ((ViewStub) findViewById(com.telvilia.mobile.domain.travel.R.id.view_stub_easy_option_webview)).inflate();
            easyOptionWebView = easyOptionContainer.findViewById(com.telvilia.mobile.domain.travel.R.id.easy_option_webview);
            clearWebView(easyOptionWebView);
            easyOptionWebView.setWebViewClient(new DetailWebViewClient(this, this));
        }
    }

    private void recordEasyOptionReferrer() {
        // Records the easy-option referrer only when the web view is not already visible, so a
        // reload inside an open view is not counted again.
        if (easyOptionWebView.getVisibility() != View.VISIBLE) {
            recordReferrer(getResources().getString(com.telvilia.mobile.common.R.string.detail_easy_option));
        }
    }

    private void clearWebView(final WebView webView) {
        webView.clearHistory();
        webView.clearFormData();
    }

    private void init() {
        // Resets per-load state and reads the intent extras before building views, so view setup
        // and click wiring start from a fresh state. No request is sent here; onResume sends them.
        context = this;

        retryCount = 0;
        currentTab = DetailTabType.DESC;
        detailVo = null;
        selectedOptions = null;
        purchaseOptionsLoaded = false;
        scrollPrepared = false;

        coupangSrl = getIntent().getStringExtra("coupang_srl");
        searchKeyword = getIntent().getStringExtra("search_keyword");
        searchKeywordType = getIntent().getStringExtra("search_keyword_type");
        searchId = getIntent().getStringExtra("search_id");
        searchCount = getIntent().getStringExtra("search_count");
        searchRank = getIntent().getStringExtra("search_rank");

        rcmId = getIntent().getStringExtra("rcmId");
        rcmType = getIntent().getStringExtra("rcmType");

        // getSerializableExtra returns null when the extra is absent, which leaves the days holder
        // unused.
        daysOptionHolder = (DaysOptionHolder) getIntent().getSerializableExtra("days_option_holder");

        trAid = getIntent().getStringExtra("trAid");
        trCid = getIntent().getStringExtra("trCid");

        wishHandler = wishModelProvider.newWishHandler();

        initViews();
        bindClickListeners();
        // Starts with the open button shown and the select layout hidden.
        setOptionListVisible(false);

        dealStore = plpModelProvider.newDealStore();
    }

    private void bindClickListeners() {
        // guideview
        ClickHookDispatcher.setOnClickListener(guideView, this);
        ClickHookDispatcher.setOnClickListener(guideCloseButton, this);

        // bringToFront raises the cart animation view, and the title bar below, within their
        // parents so they draw above the scroll content.
        cartAnimationView.bringToFront();

        if (titleBar != null) {
            titleBar.bringToFront();
        }

        ClickHookDispatcher.setOnClickListener(purchaseOptionOpenButton, this);
        tabWidget.setOnDetailTabChangeListener(this);
        ClickHookDispatcher.setOnClickListener(findViewById(com.telvilia.mobile.domain.travel.R.id.detail_content_bottom01_btn), this);
        ClickHookDispatcher.setOnClickListener(findViewById(com.telvilia.mobile.domain.travel.R.id.detail_content_bottom02_btn), this);
        ClickHookDispatcher.setOnClickListener(findViewById(com.telvilia.mobile.domain.travel.R.id.ibt_purchase_addcart), this);
        ClickHookDispatcher.setOnClickListener(findViewById(com.telvilia.mobile.domain.travel.R.id.ibt_purchase_checkout), this);
    }

    private void initViews() {
        // setupGnbTitleBar runs first so titleBar exists before bindClickListeners brings it to
        // the front.
        setupGnbTitleBar();
        guideView = findViewById(com.telvilia.mobile.domain.travel.R.id.pdp_guide_view);
        guideCloseButton = findViewById(com.telvilia.mobile.domain.travel.R.id.pdp_guide_close_btn);
        easyOptionProgress = findViewById(com.telvilia.mobile.domain.travel.R.id.easy_option_progress);
        // Inflates the ONCE option panel. That is the only slot filled at startup, so
        // getSelectedOptionView is non-null for the default type.
        ViewStub stub = (ViewStub) findViewById(com.telvilia.mobile.domain.travel.R.id.detail_option_view_stub);
        stub.setLayoutResource(com.telvilia.mobile.domain.travel.R.layout.activity_coupang_detail_separete_option_layout);
        View inflatedView = stub.inflate();
        optionViews[PurchaseType.ONCE.getIndex()] = (DetailSeparateOptionView) inflatedView.findViewById(com.telvilia.mobile.domain.travel.R.id.detail_option_view);

        tabWidget = (DetailTabWidgetView) findViewById(com.telvilia.mobile.domain.travel.R.id.detail_tap_title_01);
        zoomTopBody = (RelativeLayout) findViewById(com.telvilia.mobile.domain.travel.R.id.zoom_top_body);

        gnbMenu = (RelativeLayout) findViewById(com.telvilia.mobile.domain.travel.R.id.gnb_menu05);
        purchaseOptionOpenLayout = findViewById(com.telvilia.mobile.domain.travel.R.id.gnb_purchase_optionopen_layout);
        purchaseOptionOpenButton = findViewById(com.telvilia.mobile.domain.travel.R.id.gnb_purchase_optionopen_button);
        purchaseSelectLayout = (LinearLayout) findViewById(com.telvilia.mobile.domain.travel.R.id.gnb_purchase_select_layout);

        purchaseText = (TextView) findViewById(com.telvilia.mobile.domain.travel.R.id.gnb_purchase_text);

        addCartButton = findViewById(com.telvilia.mobile.domain.travel.R.id.ibt_purchase_addcart);
        checkoutButton = findViewById(com.telvilia.mobile.domain.travel.R.id.ibt_purchase_checkout);
        addCartText = (TextView) findViewById(com.telvilia.mobile.domain.travel.R.id.ibt_purchase_addcart_text);
        checkoutText = (TextView) findViewById(com.telvilia.mobile.domain.travel.R.id.ibt_purchase_checkout_text);
        // The buttons start disabled because neither a deal nor a selection exists yet.
        updateCheckoutButtons(false);

        scrollView = (DetailScrollView) findViewById(com.telvilia.mobile.domain.travel.R.id.detail_scrollview);
        cartAnimationView = (DetailCartAnimationView) findViewById(com.telvilia.mobile.domain.travel.R.id.cart_view);

        // 리뷰
        blankView = findViewById(com.telvilia.mobile.domain.travel.R.id.blank_view);
        reviewInfoView = findViewById(com.telvilia.mobile.domain.travel.R.id.review_info_view);
        // The review info stays hidden until requestReviewCategory binds a review-category
        // response.
        reviewInfoView.setVisibility(View.GONE);
    }

    private void logClickElementWithFlag(final Area area, final Feature feature, final boolean flag) {
        // Same as logClickElement, but also records whether the element ended up selected. It is
        // used for wish on and off.
        if (detailVo == null) {
            return;
        }

        TravelLogger.empty().addParams(buildTrackingMap())
                .createDefaultEventSender()
                .setArea(area)
                .setFeature(feature)
                .setSelected(flag)
                .addDefaultParams()
                .send(SchemaModelTarget.DDP_CLICK_ELEMENT);
    }

    private void logClickElement(final Area area, final Feature feature) {
        // Sends a click event for the given area and feature. It is skipped without a deal, where
        // buildTrackingMap would return null.
        if (detailVo == null) {
            return;
        }

        TravelLogger.empty().addParams(buildTrackingMap())
                .createDefaultEventSender()
                .setArea(area)
                .setFeature(feature)
                .addDefaultParams()
                .send(SchemaModelTarget.DDP_CLICK_ELEMENT);
    }

    private void logPageView() {
        // Sends a page view. It is skipped without a deal, so the calls in onResume do nothing
        // before the first load.
        if (detailVo == null) {
            return;
        }

        TravelLogger.empty().addParams(buildTrackingMap())
                .createDefaultViewSender()
                .addViewParams()
                .send(SchemaModelTarget.DDP_PAGE_VIEW);
    }

    private Map buildTrackingMap() {
        // Returns null without a deal, so callers guard on detailVo first.
        if (detailVo == null) {
            return null;
        }

        final Map map = new HashMap();
        map.put(TrackingKey.CATEGORY_ID, categoryId);
        map.put(TrackingKey.SEARCHKEYWORD, searchKeyword);
        map.put(TrackingKey.RANK, searchRank);
        map.put(TrackingKey.SEARCH_COUNT, searchCount);
        map.put(TrackingKey.COUPANGSRL, coupangSrl);
        map.put(TrackingKey.EASY_OPTION, String.valueOf(detailVo.isEasyOptionView()));
        map.put(TrackingKey.TYPE, "TRAVEL");

        // Optional keys are added only when present: recommendation id and type when rcmId is set,
        // and search id, keyword type and tracking ids when they are non-empty.
        if (rcmId != null) {
            map.put(TrackingKey.RCM_ID, rcmId);
            map.put(TrackingKey.RCM_TYPE, rcmType);
        }
        if (StringUtil.isNotEmpty(searchId)) {
            map.put(TrackingKey.SEARCH_ID, searchId);
        }
        if (StringUtil.isNotEmpty(searchKeywordType)) {
            map.put(TrackingKey.SEARCH_KEYWORD_TYPE, searchKeywordType);
        }
        if (StringUtil.isNotEmpty(trAid)) {
            map.put(TrackingKey.TR_AID, trAid);
        }
        if (StringUtil.isNotEmpty(trCid)) {
            map.put(TrackingKey.TR_CID, trCid);
        }

        return map;
    }

    private Map buildEventTrackingMap(String event) {
        // Starts from a copy of the base tracking map and adds category, event name, delivery flag
        // and deal type. It returns an empty map without a deal.
        Map params = new HashMap();
        if (detailVo == null) {
            return params;
        }

        Map defaultParams = buildTrackingMap();
        if (CollectionUtil.isMapNotEmpty(defaultParams)) {
            params.putAll(defaultParams);
        }

        params.put(TrackingKey.CATEGORY, getResources().getString(com.telvilia.mobile.common.R.string.detail));
        params.put(TrackingKey.EVENT, event);
        params.put(TrackingKey.DELIVERY, String.valueOf(detailVo.isWowDelivery()));
        params.put(TrackingKey.PDP_DEAL_TYPE, detailVo.getDivisionType());

        return params;
    }

    /**
     * referrer 기록
     */
    private void recordReferrer(String referreer) {
        // Ignored until a deal is loaded or when the label is empty. Otherwise it keeps the label
        // for onResume, hands it to the referrer store and logs the product key through
        // facebookLogger.
        if (detailVo == null) {
            return;
        }

        if (StringUtil.isEmpty(referreer)) {
            return;
        }

        this.lastReferrer = referreer;
        referrerStoreLazy.get().recordTracking(referreer);
        facebookLogger.logFacebook(coupangSrl, null);
    }

    public int getTabWidgetHeight() {
        // Returns 0 when the view is missing. Note that getHeight is also 0 before the first
        // layout pass.
        if (tabWidget != null) {
            return tabWidget.getHeight();
        }
        return 0;
    }

    public int getTitleBarHeight() {
        if (titleBar != null) {
            return titleBar.getHeight();
        }
        return 0;
    }

    public int getGnbMenuHeight() {
        if (gnbMenu != null) {
            return gnbMenu.getHeight();
        }
        return 0;
    }

    public void updateTabVisibility(final boolean isVisible) {
        // Showing restores the tab widget unless the easy-option view is up. On the description
        // tab it also restores the zoom header and may show the easy guide; on other tabs it hides
        // both.
        if (isVisible) {
            if (tabWidget != null && !easyOptionShowing) {
                tabWidget.setVisibility(View.VISIBLE);
            }
            if (currentTab == DetailTabType.DESC) {
                if (zoomTopBody != null && !easyOptionShowing) {
                    setZoomTopVisible(true);
                }
                showEasyGuideIfNeeded();
            } else {
                setZoomTopVisible(false);
                hideEasyGuide();
            }
        } else if (tabWidget != null && zoomTopBody != null && guideView != null) {
            tabWidget.setVisibility(View.INVISIBLE);
            setZoomTopVisible(false);
            guideView.setVisibility(View.GONE);
        }
    }

    private void selectTab(final DetailTabType tab) {
        selectTabAndScroll(tab, true);
    }

    public void selectTabAndScroll(final DetailTabType tab, final boolean autoScroll) {
        // Stores the tab before updating views so later rebinds and onBackPressed see it.
        // autoScroll false is used on rebind so the position does not move.
        currentTab = tab;

        if (scrollView != null) {
            scrollView.selectTab(tab, autoScroll);
        }

        if (tabWidget != null) {
            tabWidget.setCurrentTab(tab);
        }

    }

    private void openDetailWebView() {
        if (detailVo == null) {
            return;
        }
        if (scrollView == null) {
            return;
        }
        try {
            // Passes the current image scroll offset along with the deal's content string for this
            // app version. Any failure is logged and the screen stays as it is.
            final int scrollY = scrollView.getDetailTabView().getDetailTabImageScrollY();

            final Intent intent = new Intent(context, DetailWebViewActivity.class);

            final AppVersionUtil appVersionUtil = AppVersionUtil.INSTANCE;
            final String appVersion = appVersionUtil.getAppVersion(getApplicationContext());
            intent.putExtra("web_data", detailVo.getContentString(appVersion, engModeWrapper));
            intent.putExtra("scroll_y", scrollY);
            startActivity(intent);
        } catch (final Exception err) {
            L.warn(this.getClass().getSimpleName(), err);
        }

    }

    private void scrollToTop() {
        if (scrollView == null) {
            return;
        }
        try {
            // Scrolls both the outer scroll view and the inner image view to the top. Failures are
            // only logged.
            scrollView.smoothScrollTo(0, 0);
            scrollView.getDetailTabView().getDetailTabImageScrollToTop();
        } catch (final Exception err) {
            L.warn(this.getClass().getSimpleName(), err);
        }
    }

    private void setZoomTopVisible(final boolean isVisible) {
        if (zoomTopBody != null) {
            if (isVisible) {
                zoomTopBody.setVisibility(View.VISIBLE);
            } else {
                zoomTopBody.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 오류 팝업을 보여주고, 닫히면 화면을 종료한다.
     */
    private void showErrorDialog(final String message) {
        // Does nothing while the activity is finishing. An empty message falls back to the generic
        // data failure text.
        if (this.isFinishing()) {
            return;
        }

        DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(final DialogInterface dialog) {
                CoupangDetailActivity.this.finish();
            }
        };

        TouchHookDispatcher.showDialog(CommonDialog.buildAlert(this,
                null,
                StringUtil.isEmpty(message) ? getResources().getString(R.string.msg_data_fail) : message,
                getString(R.string.str_identify),
                null,
                null,
                null,
                onDismissListener));
    }

    /**
     * 데이터 가져오기에 실패하였다.
     */
    private void showDataRequestDialog() {
        // Offered after four failed deal requests in a row: the first try plus three retries. Yes
        // requests once more with the counter already reset, and no closes the screen.
        DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    requestDealDetail();
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    finish();
                }
            }
        };
        CommonDialog.showAlertByResIds(this, -1, R.string.msg_data_request, R.string.str_yes, R.string.str_no, okClickListener);
    }

    private void showAdultNoticeDialog() {
        // Notice only: the close button has no listener.
        CommonDialog.showAlertByResIds(this, -1, R.string.msg_adult_message02, R.string.str_close, -1, null);
    }

    private void showAdultLoginDialog() {
        // The positive button has the cancel label and finishes the screen. The negative button
        // has the login label and starts a login with FLAG_ACTIVITY_CLEAR_TOP.
        DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    finish();
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    LoginParam loginParam = new LoginParam.Builder()
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .build();

                    Member.INSTANCE.login(CoupangDetailActivity.this, loginParam, null);
                }
            }
        };
        CommonDialog.showAlertByResIds(this, -1, R.string.msg_adult_message01, R.string.str_cancel, R.string.str_login, okClickListener);
    }

    private void showEasyGuideIfNeeded() {
        if (detailVo == null) {
            return;
        }
        // Shows the guide only for easy-option deals while the stored guide flag is still true. It
        // then clears the flag so the guide appears once.
        if (canShowEasyGuide()) {
            guideView.setVisibility(View.VISIBLE);
            DdpSharedPref.setPdpEasyOptionGuide(false);
        }
    }

    private void hideEasyGuide() {
        // Also clears the flag when a visible guide is hidden by a tab switch, so it is not shown
        // again.
        if (guideView != null && guideView.getVisibility() == View.VISIBLE) {
            guideView.setVisibility(View.GONE);
            DdpSharedPref.setPdpEasyOptionGuide(false);
        }
    }

    private boolean isEasyGuideShown() {
        return DdpSharedPref.isPdpEasyOptionGuide();
    }

    private boolean canShowEasyGuide() {
        // Assumes detailVo is set; showEasyGuideIfNeeded checks that first.
        return detailVo.isEasyOptionView() && isEasyGuideShown() && guideView != null;
    }

    /**
     * Left empty: this screen takes no action on vendor item info.
     */
    @Override
    public void loadVendorItemInfo(final String cartItemIds, final String vendorItemIds) {
    }

    public void toggleOptions() {
        // Collapses all lists when any is open. Otherwise it opens the active panel and hides the
        // others.
        if (hasExpandedOption()) {
            collapseOptions();
        } else {
            setOptionViewsState(true);
        }
    }

    /**
     * 쉬운 옵션 닫기
     */
    @Override
    public void closeEasyOption() {
        // Scrolls back to the tab area, hides the web view and progress, clears the flag and
        // restores the title bar and tabs. Unlike onBackPressed it records no referrer or page
        // view.
        if (scrollView != null) {
            scrollView.scrollToTabTop();
        }
        if (easyOptionWebView != null) {
            easyOptionWebView.setVisibility(View.GONE);
        }
        if (easyOptionProgress != null) {
            easyOptionProgress.setVisibility(View.GONE);
        }
        easyOptionShowing = false;
        setupGnbTitleBar();
        updateTabVisibility(true);
    }

    public boolean isEasyOptionShowing() {
        // Reads the real view visibility rather than easyOptionShowing, so it is false before the
        // web view is inflated.
        if (easyOptionWebView != null && easyOptionWebView.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    /**
     * 쉬운옵션에서 호출함
     */
    @Override
    public void showEasyOption(final String url, final boolean hasShippingProperties, final String description) {
        // Order matters: recordEasyOptionReferrer checks visibility, so it runs before the page is
        // shown.
        initEasyOptionWebView();
        recordEasyOptionReferrer();
        setupTitleBar(hasShippingProperties);
        final Uri uri = Uri.parse(url);

        String easyOptionUrl = null;
        try {
            // The target is the percent-decoded url query parameter of the given URL. An
            // unsupported encoding logs and stops after the title bar has already been swapped.
            easyOptionUrl = URLDecoder.decode(uri.getQueryParameter("url"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            L.warn(this.getClass().getSimpleName(), e);
            return;
        }

        final String finalUrl = easyOptionUrl;

        // runOnUiThread runs the load and show immediately when already on the UI thread, and
        // posts them otherwise. The zoom header and tabs are hidden directly.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                easyOptionWebView.loadUrl(finalUrl);
                easyOptionWebView.setVisibility(View.VISIBLE);
            }
        });

        setZoomTopVisible(false);
        tabWidget.setVisibility(View.GONE);
        easyOptionShowing = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the open button that a checkout or cart tap disabled.
        setCheckoutButtonStyle(true, R.drawable.selector_bt_purchase_checkout_bg);

        if (scrollView != null) {
            scrollView.onResume();
        }

        // With a deal loaded it rebinds from memory. Otherwise, unless in test mode, it prepares
        // the scroll view once and requests the review info and the deal.
        if (detailVo != null) {
            bindDetailData();
        } else if (!getIntent().getBooleanExtra(IS_TEST_CASE_KEY, false)) {
            if (!scrollPrepared) {
                scrollPrepared = true;
                prepareScrollDisplay();
            }

            requestReviewCategory();
            requestDealDetail();
        }

        try {
            if (easyOptionWebView != null) {
                // The web view is resumed through reflection. Any failure is logged and ignored.
                WebView.class.getMethod("onResume").invoke(easyOptionWebView);
            }
        } catch (Exception err) {
            L.warn(this.getClass().getSimpleName(), err);
        }

        // referrer 기록
        recordReferrer(lastReferrer);
        logPageView();
        if (null != cartCountObserver) {
            cartCountObserver.subscribeToCartCount();
        }
    }

    private void prepareScrollDisplay() {
        if (scrollView != null) {
            scrollView.prepareDisplay(coupangSrl);
        }
    }



    /**
     * Applies the loaded deal to every part of the screen. It can run many times, because onResume
     * calls it on each return, and it requires detailVo to be non-null.
     */
    public void bindDetailData() {
        // A non-empty serial from the deal replaces the one taken from the intent.
        if (StringUtil.isNotEmpty(detailVo.getCoupangSrl())) {
            coupangSrl = detailVo.getCoupangSrl();
        }

        final ShareEntryPoint shareEntryPoint = EntryPointAccessors.fromApplication(getApplicationContext(), ShareEntryPoint.class);
        shareController.setShareVO(TravelShareBuilder.build(detailVo, shareEntryPoint.getSharePageUrlParamsBuilder()));

        cartAnimationView.setDetailData(detailVo);
        cartAnimationView.setSearchKeyword(searchKeyword);

        // Prompts only when the flag is exactly "Y", unlike isAdultOnlyBlocked, which blocks
        // anything other than "N".
        if ("Y".equals(detailVo.getIsAdultOnly()) && !deviceUser.isUserAdult()) {
            showAdultLoginDialog();
        }

        final int maxnumber = detailVo.getMaxnumber();
        final int curNumber = detailVo.getCurnumber();
        final int showHurry = detailVo.getShowHurry();
        // Option type "N" hides all panels and uses the deal's own option serial as the selection.
        // Otherwise options are requested only when none are loaded yet, the deal is not expired,
        // stock remains and the screen is not in test mode.
        if ("N".equals(detailVo.getOptionType())) {
            setOptionsVisibility(View.GONE);
            selectedOptions = detailVo.getOptionSrl();
            cartAnimationView.setOptionSrl(selectedOptions);
        } else if (!purchaseOptionsLoaded &&
                !DdpUtil.isExpired(detailVo.getOnsaleEnd(), detailVo.getCloseTime(), 1) &&
                maxnumber > curNumber &&
                !getIntent().getBooleanExtra(IS_TEST_CASE_KEY, false)) {
            requestPurchaseOptions();
        }

        // Computed before options arrive, because optionCallback passes it to the calendar
        // conditions.
        purchaseStatus = computePurchaseStatus(maxnumber, curNumber, showHurry);
        applyPurchaseStatus(purchaseStatus);
        refreshPurchaseButtonState();

        if (tabWidget != null) {
            // The map tab shows only when the deal lists at least one place.
            tabWidget.setMapTabVisible(detailVo.getPlaces().size() > 0);
            tabWidget.setCommentTabVisible(detailVo.isShowCommentTab());
        }
        refreshWishState();
        if (scrollView != null) {
            scrollView.onDisplay(detailVo, coupangSrl);
            // Loads the display delivery date asynchronously and hands the result to the scroll
            // view's setDeliveryInfo.
            new DealDisplayWowDeliveryDateHandler(networkUtilProvider, scrollView::setDeliveryInfo).loadDeliveryDate(detailVo.getDisplayWowDeliveryDate());
        }
        // Re-applies the remembered tab without scrolling, so a rebind keeps the user's position.
        selectTabAndScroll(currentTab, false);

        // Falls back to the deal's category only when neither the intent nor saved state gave one.
        if (StringUtil.isEmpty(categoryId)) {
            if (detailVo.getCategory() != null) {
                categoryId = detailVo.getCategory().getId();
            }
        }

        // With the magnifier flag set, the open-content button is hidden and the scroll-to-top
        // button gets another background.
        if (detailVo.getBootstrapInfo() != null && detailVo.getBootstrapInfo().isContentsViewMagnifier()) {
            findViewById(com.telvilia.mobile.domain.travel.R.id.detail_content_bottom01_btn).setVisibility(View.INVISIBLE);
            findViewById(com.telvilia.mobile.domain.travel.R.id.detail_content_bottom02_btn).setBackgroundResource(R.drawable.plp_btn_top_hc);
        }
    }

    private PurchaseStatus computePurchaseStatus(final int maxnumber, final int curNumber, final int showHurry) {
        // Checks in a fixed order: expired with argument 1 ends the sale, and no stock left means
        // sold out. Remaining stock at or below showHurry is buyable without the argument-0 check,
        // which otherwise decides TODAY_DEALEND. Example: maxnumber 100, curNumber 95 and
        // showHurry 10 leave 5, so CAN_BUY; with curNumber 50, the remaining 50 skips that branch.
        if (DdpUtil.isExpired(detailVo.getOnsaleEnd(), detailVo.getCloseTime(), 1)) {
            return PurchaseStatus.END_SALE;
        } else if ((maxnumber <= curNumber)) {
            return PurchaseStatus.SOLDOUT;
        } else if (((maxnumber - curNumber) <= showHurry)) {
            return PurchaseStatus.CAN_BUY;
        } else if (DdpUtil.isExpired(detailVo.getOnsaleEnd(), detailVo.getCloseTime(), 0)) {
            return PurchaseStatus.TODAY_DEALEND;
        } else {
            return PurchaseStatus.CAN_BUY;
        }
    }

    private void setOptionsVisibility(final int visibility) {
        // Applies the visibility to every inflated panel; empty slots are skipped.
        for (final DetailOptionView optionView : optionViews) {
            if (optionView != null) {
                optionView.setVisibility(visibility);
            }
        }
    }

    private DetailOptionView getSelectedOptionView() {
        // Returns null when the active type's panel has not been inflated. The ONCE slot is filled
        // in initViews, so the default type is never null after init.
        return optionViews[getPurchaseType().getIndex()];
    }

    /**
     * WebView에서 쉬운옵션 스크롤 포지션 결과를 전달받는다.
     */
    @Override
    public void onLoadingEasyOptionView(final int[] optionItemInfo) {
        // Uses only the first element, as the easy-option scroll position. Null or empty input is
        // ignored.
        if (optionItemInfo != null && optionItemInfo.length > 0) {
            getSelectedOptionView().setEasyOptionPosition(optionItemInfo[0]);
        }
    }

    private String findAreaCode(final String coupangSrl) {
        // Returns the area code of the recommended deal stored under this key, or an empty string
        // when there is no store, no key or no match.
        if (dealStore == null) {
            return "";
        }
        if (coupangSrl == null) {
            return "";
        }

        RecommendDeal recommendDeal = dealStore.findByCoupangSrl(context, coupangSrl);
        if (recommendDeal != null) {
            return recommendDeal.getAreaCode();
        } else {
            return "";
        }
    }

    private void refreshWishState() {
        // Uses the cached flag when known. Otherwise it asks the server and caches the answer only
        // on a successful response, so a failure leaves the flag null and the next rebind asks
        // again.
        if (wishChecked != null) {
            scrollView.setAboveFoldExpanded(wishChecked);
        } else {
            wishHandler.checkIsDdpWishItem(Long.valueOf(coupangSrl), new HttpResponseCallback<WishCheckVO>() {
                @Override
                public void onResponse(final WishCheckVO response) {
                    if (response != null && response.isSuccess()) {
                        wishChecked = response.exist ? Boolean.TRUE : Boolean.FALSE;
                        scrollView.setAboveFoldExpanded(wishChecked);
                    }
                }
            });
        }
    }

    private void setupOptionLayout() {
        // Gives the bottom bar a light grey background and WidgetUtil.pxToDp(12) padding on both
        // sides and the bottom.
        gnbMenu.setBackgroundColor(WidgetUtil.parseColor("#EEEEEE"));
        gnbMenu.setPadding(WidgetUtil.pxToDp(12), 0, WidgetUtil.pxToDp(12), WidgetUtil.pxToDp(12));
        // Posted so the description tab refresh runs on a later pass of the message loop, after
        // this padding change.
        gnbMenu.post(new Runnable() {
            @Override
            public void run() {
                refreshDescriptionTabIfNeeded();
            }
        });

        for (DetailOptionView detailOptionView : optionViews) {
            if (detailOptionView != null) {
                // Reveals each inflated panel's top open button.
                detailOptionView.setTopOpenOptionButtonLayoutVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 옵션 영역 상태를 업데이트 한다.
     */
    private void setOptionListVisible(final boolean visible) {
        // The open state swaps the open button for the cart and checkout layout, enabling them
        // only with at least one selected item. The closed state swaps back.
        if (visible) {
            if (getSelectedOptionView() != null && getSelectedOptionView().getTotalSelectCount() > 0) {
                updateCheckoutButtons(true);
            } else {
                updateCheckoutButtons(false);
            }

            purchaseOptionOpenLayout.setVisibility(View.GONE);
            purchaseSelectLayout.setVisibility(View.VISIBLE);
        } else {
            purchaseOptionOpenLayout.setVisibility(View.VISIBLE);
            purchaseSelectLayout.setVisibility(View.GONE);
        }
    }

    private void setOptionViewsState(final boolean open) {
        // Opens or closes the active panel's list with openOptionList. Every other panel is hidden
        // and has its list state reset, and then the select layout is shown.
        for (final DetailOptionView optionView : optionViews) {
            if (optionView == null) {
                continue;
            }

            if (getSelectedOptionView() == optionView) {
                optionView.setVisibility(View.VISIBLE);
                optionView.openOptionList(open);
            } else {
                optionView.setVisibility(View.GONE);
                optionView.onOptionListOpenChanged(false);
            }
        }

        setOptionListVisible(true);
    }

    private void updateCheckoutButtons(final boolean enable) {
        // Enables or disables both buttons together. Add-to-cart is hidden whenever
        // isPurchaseDisabled holds.
        checkoutButton.setEnabled(enable);
        addCartButton.setEnabled(enable);
        if (isPurchaseDisabled()) {
            addCartButton.setVisibility(View.GONE);
        } else {
            addCartButton.setVisibility(View.VISIBLE);
        }

        if (detailVo == null) {
            checkoutText.setText(getResources().getString(R.string.coupang_detail_buy));
        } else {
            // Takes the checkout label from the deal's checkout button type, then its button type,
            // then the default buy text. Without a deal a fixed buy text is used.
            checkoutText.setText(StringUtil.defaultIfEmpty(detailVo.getCheckOutButtonType(), StringUtil.defaultIfEmpty(detailVo.getButtonType(), getResources().getString(com.telvilia.mobile.domain.travel.R.string.coupang_detail_text_buy))));
        }

        checkoutButton.setVisibility(View.VISIBLE);
        // The add-to-cart label is drawn white while disabled.
        addCartText.setTextColor(enable ? WidgetUtil.getColorCompat(getResources(), com.telvilia.mobile.domain.travel.R.color.purchase_add_cart_text) : Color.WHITE);
        addCartText.setText(getResources().getString(R.string.coupang_detail_add_cart));
    }

    private void setPurchaseButtonText(final String text) {
        // Shows the buy text when the deal's button text equals the add-to-cart string, so the
        // open button never reads as add-to-cart.
        if (getResources().getString(R.string.coupang_detail_text_add_cart).equals(text)) {
            purchaseText.setText(getResources().getString(R.string.coupang_detail_buy));
            return;
        }
        purchaseText.setText(text);
    }

    private void applyPurchaseStatus(final PurchaseStatus status) {
        // Ended and sold-out deals get a fixed label and a disabled open button. TODAY_DEALEND and
        // CAN_BUY are treated alike: they use the deal's button text, or the default buy text,
        // with an enabled button.
        switch (status) {
            case END_SALE:
                purchaseText.setText(getResources().getString(com.telvilia.mobile.domain.travel.R.string.coupang_detail_dealend));
                setCheckoutButtonStyle(false, R.drawable.selector_bt_purchase_checkout_bg);
                break;
            case SOLDOUT:
                purchaseText.setText(getResources().getString(com.telvilia.mobile.domain.travel.R.string.coupang_detail_soldout));
                setCheckoutButtonStyle(false, R.drawable.selector_bt_purchase_checkout_bg);
                break;
            case TODAY_DEALEND:
            case CAN_BUY:
                final String buttonString = StringUtil.defaultIfEmpty(detailVo.getButtonType(),
                        getResources().getString(com.telvilia.mobile.domain.travel.R.string.coupang_detail_text_buy));
                setPurchaseButtonText(buttonString);
                setCheckoutButtonStyle(true, R.drawable.selector_bt_purchase_checkout_bg);
                break;
        }
    }

    private void setCheckoutEnabled(final boolean enable) {
        // Unlike the other callers of setCheckoutButtonStyle, this one also swaps in the disabled
        // background when enable is false.
        final int bgDrawable = enable ? R.drawable.selector_bt_purchase_checkout_bg : R.drawable.pdp_button_bg_disable;
        setCheckoutButtonStyle(enable, bgDrawable);
    }

    private void setCheckoutButtonStyle(final boolean enable, final int bgDrawable) {
        // Styles and enables the option open button in the bottom bar. toggleOptionOpen and
        // performOptionClick act on this button.
        purchaseOptionOpenButton.setBackgroundResource(bgDrawable);
        purchaseOptionOpenButton.setEnabled(enable);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the share controller first.
        shareController.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // On success, codes 0, 1 and 3 reload the review info. Code 7 reopens the write page
            // when the login result carries back_type review_write and review info is known. Code
            // 300 repeats the wish toggle.
            if (requestCode == 0
                    || requestCode == 1
                    || requestCode == 3) {
                requestReviewCategory();
            } else if (requestCode == 7) {
                // 로그인 후
                if (data != null) {
                    final Bundle bundle = data.getBundleExtra("login_params");
                    if (bundle != null && bundle.containsKey("back_type")
                            && "review_write".equals(bundle.getString("back_type"))) {
                        if (reviewProductIdInfo != null) {
                            openReviewWritePage(reviewProductIdInfo);
                        }
                    }
                }
            } else if (requestCode == 300) {
                toggleWish();
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // On cancel, 100 (the forced login detailCallback starts) and 102 each show a toast
            // and close the screen.
            if (requestCode == 100) {
                Toast.makeText(context, R.string.msg_adult_message02, Toast.LENGTH_SHORT).show();
                finish();
            } else if (requestCode == 102) {
                // 성인 인증 실패
                Toast.makeText(context, R.string.msg_adult_auth_fail, Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops cart animations and pauses the scroll view.
        cartAnimationView.clearAnimations();
        if (scrollView != null) {
            scrollView.onPause();
        }

        try {
            if (easyOptionWebView != null) {
                // The web view is paused through reflection. Errors are only logged.
                WebView.class.getMethod("onPause").invoke(easyOptionWebView);
            }
        } catch (Exception err) {
            L.warn(this.getClass().getSimpleName(), err);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share controller and cancels each request that was created. It also tears
        // down the scroll view, clears and resets the easy-option web view, and stops wish
        // requests.
        shareController.release();

        if (dealRequest != null) {
            dealRequest.cancel();
        }
        if (optionsRequest != null) {
            optionsRequest.cancel();
        }
        if (cartRequest != null) {
            cartRequest.cancel();
        }
        if (scrollView != null) {
            scrollView.onDestroy();
        }
        if (easyOptionWebView != null) {
            clearWebView(easyOptionWebView);
            easyOptionWebView.resetPage();
        }
        if (reviewRequest != null) {
            reviewRequest.cancel();
        }
        wishHandler.stopRequests();
    }

    public void showShareDialog() {
        // Dismisses any previous share dialog so only one is open, and logs the share tap before
        // showing the new one.
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }

        logClickElement(Area.ATF, Feature.SHARE);

        shareDialog = new DetailShareDialog(activity);
        shareDialog.setShareController(shareController);
        TouchHookDispatcher.showDialog(shareDialog);
    }

    public void showResolutionDialog() {
        // Always switches to the description tab first, even when the deal offers no resolution
        // types and the method returns. It requires a loaded deal.
        selectTabAndScroll(DetailTabType.DESC, true);
        CoupangDetailImageResolutionVO imageResolutionVO = detailVo.getContentImageResolution();
        if (imageResolutionVO == null || CollectionUtil.isEmpty(imageResolutionVO.getTypes())) {
            return;
        }

        if (resolutionDialog != null) {
            resolutionDialog.dismiss();
            resolutionDialog = null;
        }

        resolutionDialog = new DetailContentImageResolutionDialog(activity);
        List<String> types = imageResolutionVO.getTypes();
        // Starts the slider at the saved type's index, or else at the default type's index.
        // Example: types [low, mid, high] with saved mid gives 1, and an unknown saved value with
        // default high gives 2. If neither is found, -1 is passed.
        int progress = types.indexOf(DdpSharedPref.getDetailContentImageResolution());
        if (progress < 0) {
            progress = types.indexOf(imageResolutionVO.getDefaultType());
        }

        TouchHookDispatcher.showDialog(resolutionDialog.setResolutions(types)
                .setInitialProgress(progress)
                .setTitle(imageResolutionVO.getTitle())
                .setDescription(SpannedUtil.buildSpannableList(this, imageResolutionVO.getDescription()))
                .setListener(resolutionListener));
    }

    /**
     * Stores only a changed choice. The scroll view is then stopped, resumed and prepared again
     * for the product key, so it rebuilds with the stored type.
     */
    DetailContentImageResolutionDialog.OnApplyImageResolutionListener resolutionListener = new DetailContentImageResolutionDialog.OnApplyImageResolutionListener() {
        @Override
        public void onApplyImageResolution(String type) {
            String savedType = DdpSharedPref.getDetailContentImageResolution();
            if (!savedType.equals(type)) {
                DdpSharedPref.setDetailContentImageResolution(type);
                if (scrollView != null) {
                    scrollView.onStop();
                    scrollView.onResume();
                    scrollView.prepareDisplay(coupangSrl);
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Handles one layer per press, in this order. A hidden active panel closes the screen, an
        // open list collapses and a visible guide hides. An open easy-option view closes with
        // referrer and page view logging. With back-button redirection, any tab other than
        // description switches back to it. Assumes the active panel exists.
        if (getSelectedOptionView().getVisibility() == View.GONE) {
            finish();
        } else if (getSelectedOptionView().isOptionListOpen()) {
            getSelectedOptionView().onOptionListOpenChanged(true);
            refreshOptionsState();
        } else if (guideView != null && guideView.getVisibility() == View.VISIBLE) {
            guideView.setVisibility(View.GONE);
        } else if (easyOptionWebView != null && easyOptionWebView.getVisibility() == View.VISIBLE) {
            recordReferrer(getResources().getString(com.telvilia.mobile.common.R.string.detail));
            logPageView();

            easyOptionWebView.setVisibility(View.GONE);
            easyOptionProgress.setVisibility(View.GONE);
            setupGnbTitleBar();
            easyOptionShowing = false;
            updateTabVisibility(true);
            if (scrollView != null) {
                scrollView.scrollToTabTop();
            }
        } else if (detailVo != null && detailVo.getBootstrapInfo() != null && detailVo.getBootstrapInfo().isBackButtonRedirection() && currentTab != DetailTabType.DESC) {
            selectTab(DetailTabType.DESC);
            return;
        } else {
            finish();
        }

        // Except after the redirect branch, the scroll view and active panel are reset even when
        // finish was just called.
        if (scrollView != null) {
            scrollView.onBackPressed();
        }
        getSelectedOptionView().onOptionViewReset();
    }

    @Override
    public void onClick(final View view) {
        // Dispatches by view id. Ids without a branch, such as the guide view itself, are ignored.
        final int id = view.getId();
        if (id == com.telvilia.mobile.domain.travel.R.id.gnb_purchase_optionopen_button) {
            toggleOptionOpen();
        } else if (id == com.telvilia.mobile.domain.travel.R.id.ibt_purchase_addcart) {
            addToCart();
        } else if (id == com.telvilia.mobile.domain.travel.R.id.ibt_purchase_checkout) {
            directPurchase();
        } else if (id == com.telvilia.mobile.domain.travel.R.id.detail_content_bottom01_btn) {
            openDetailWebView();
        } else if (id == com.telvilia.mobile.domain.travel.R.id.detail_content_bottom02_btn) {
            scrollToTop();
        } else if (id == com.telvilia.mobile.domain.travel.R.id.deal_option_notice) {
            openDealOptionNotice();
        } else if (id == com.telvilia.mobile.domain.travel.R.id.pdp_guide_close_btn) {
            closeGuide();
        }
    }

    private void openDealOptionNotice() {
        // Opens the option notice page for this product key in the generic web view screen.
        DealOptionNoticeUrlParamsBuilder dealOptionNoticeUrlParamsBuilder = urlParamsBuilderProvider.newUrlParamsBuilder(DealOptionNoticeUrlParamsBuilder.class);
        dealOptionNoticeUrlParamsBuilder.setCoupangSrl(coupangSrl);

        WebViewActivityMVP.intentBuilder()
                .setUrl(dealOptionNoticeUrlParamsBuilder.getUrl())
                .setTitle(getResources().getString(R.string.title_text_31))
                .start(this);
    }

    /**
     * 가이드 닫기 버튼 클릭 처리
     */
    private void closeGuide() {
        // Hides the guide and rebuilds the standard title bar. The stored guide flag was already
        // cleared when the guide was shown.
        guideView.setVisibility(View.GONE);
        setupGnbTitleBar();
    }

    @Override
    public void onOptionSelected(final List optionList) {
        // Forwards the selection only when the active slot is in range and that panel itself
        // listens for selections.
        final int index = purchaseType.getIndex();
        if (ArrayUtil.hasIndex(optionViews, index)) {
            final DetailOptionView optionView = optionViews[index];
            if (optionView instanceof OnDetailOptionSelectListener) {
                ((OnDetailOptionSelectListener) optionView).onOptionSelected(optionList);
            }
        }
    }

    @Override
    protected void onNewIntent(final Intent newIntent) {
        super.onNewIntent(newIntent);
        // Resets the loaded state so the following onResume fetches the deal for the new product
        // key. The panels are hidden until the new deal is bound.
        retryCount = 0;
        currentTab = DetailTabType.DESC;
        detailVo = null;
        selectedOptions = null;
        purchaseOptionsLoaded = false;

        setOptionsVisibility(View.GONE);

        coupangSrl = newIntent.getStringExtra("coupang_srl");
        searchKeyword = getIntent().getStringExtra("search_keyword");
        searchKeywordType = getIntent().getStringExtra("search_keyword_type");
        searchId = getIntent().getStringExtra("search_id");
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Refreshes the main image for the new configuration.
        if (scrollView != null) {
            scrollView.refreshMainImage();
        }
    }

    @Override
    public void baseActivityFinish() {
        finish();
    }

    private void setReviewInfoVisible(final boolean visible) {
        if (visible) {
            reviewInfoView.setVisibility(View.VISIBLE);
            blankView.setVisibility(View.GONE);
        } else {
            reviewInfoView.setVisibility(View.GONE);
            blankView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Saves the category id so onCreate can restore it after recreation, where it overrides
        // the intent's value.
        if (outState != null) {
            outState.putString("detail_category_id", categoryId);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The timing logger is created and marked before super.onCreate, so its measurement starts
        // before injection and layout.
        ttiLogger = Falcon.createLoggerWithId(TTI_LOGGER_KEY);
        ttiLogger.markCreate();

        // Hilt injects the @Inject fields inside super.onCreate, so no injected field may be used
        // above this line.
        super.onCreate(savedInstanceState);
        shareController = new ShareController(this);

        setContentView(com.telvilia.mobile.domain.travel.R.layout.activity_coupang_detail);

        readCategoryId(getIntent());

        if (savedInstanceState != null) {
            categoryId = savedInstanceState.getString("detail_category_id");
        }

        // init must follow setContentView, because it looks up views and inflates ViewStubs.
        init();

        lastReferrer = getResources().getString(com.telvilia.mobile.common.R.string.detail);
        // referrerUrl is fixed here for the life of the activity, and buildFunnelName reads it
        // later.
        referrerUrl = referrerStoreLazy.get().getTrackingReferrer();
        reviewNavigator = reviewModelProvider.newReviewNavigator(this);

        ttiLogger.markInflated();
        // Registers this screen for cart count updates. onResume subscribes again on each resume.
        cartCountObserver.setCartCountMvpView(this);
    }

    @Override
    public void onStop() {
        if (scrollView != null) {
            scrollView.onStop();
        }

        if (ttiLogger != null) {
            // Adds the timing extras and finishes the logger on every stop, before the superclass
            // stops.
            sendTtiLogs();
            ttiLogger.finish();
        }

        super.onStop();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (null != storagePermissions) {
            storagePermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void setStoragePermission(final RuntimePermissions runtimePermissions) {
        this.storagePermissions = runtimePermissions;
    }

    @Override
    public void onTabChangeListener(final View view) {
        int id = view.getId();
        if (id == com.telvilia.mobile.domain.travel.R.id.tab_image_btn) {
            selectTab(DetailTabType.DESC);
            logClickElement(Area.TAB, Feature.CONTENTS);
        } else if (id == com.telvilia.mobile.domain.travel.R.id.tab_info_btn) {
            selectTab(DetailTabType.CONDITION);
            logClickElement(Area.TAB, Feature.CONDITION);
        } else if (id == com.telvilia.mobile.domain.travel.R.id.tab_map_btn) {
            selectTab(DetailTabType.LOCATION);
            logClickElement(Area.TAB, Feature.LOCATION);
        } else if (id == com.telvilia.mobile.domain.travel.R.id.tab_comment_btn) {
            selectTab(DetailTabType.COMMENTS);
            logClickElement(Area.TAB, Feature.INQUIRY);
        } else if (id == com.telvilia.mobile.domain.travel.R.id.tab_review_btn) {
            selectTab(DetailTabType.REVIEW);
        }
    }

    public void toggleWish() {
        if (toast != null) {
            toast.cancel();
        }

        // Removal runs only when the flag is TRUE. Otherwise, including before the flag is known,
        // it tries to add.
        if (wishChecked != null && wishChecked.booleanValue()) {
            wishHandler.removeDdpWishItem(Long.valueOf(coupangSrl), new HttpResponseCallback<WishUnitVO>() {
                @Override
                public void onResponse(final WishUnitVO response) {
                    if (response != null && response.isSuccess()) {
                        wishChecked = Boolean.FALSE;
                        if (scrollView != null) {
                            scrollView.setAboveFoldExpanded(wishChecked);
                        }
                        // On a successful removal it updates the above-fold state, shows the
                        // cancelled image toast and logs the wish as off.
                        toast = createCenteredToast(R.drawable.detail_favorite_popup_cancel_hc);
                        logClickElementWithFlag(Area.ATF, Feature.WISH, false);
                    }
                }
            });
        } else {
            // Adding is refused with a toast when no deal is loaded, or when the deal is expired
            // with argument 1.
            if (detailVo != null) {
                if (DdpUtil.isExpired(detailVo.getOnsaleEnd(), detailVo.getCloseTime(), 1)) {
                    showToastMessage(com.telvilia.mobile.domain.travel.R.string.coupang_wish_adderror_dealend);
                } else {
                    wishHandler.insertDdpWishItem(this, Long.valueOf(coupangSrl), new HttpResponseCallback<WishUnitVO>() {
                        @Override
                        public void onResponse(final WishUnitVO response) {
                            // The flag becomes TRUE when any insert response arrives. The view,
                            // toast and log update only on success.
                            wishChecked = Boolean.TRUE;
                            if (response != null && response.isSuccess()) {
                                if (scrollView != null) {
                                    scrollView.setAboveFoldExpanded(wishChecked);
                                }
                                toast = createCenteredToast(R.drawable.detail_favorite_popup_saved_hc);
                                logClickElementWithFlag(Area.ATF, Feature.WISH, true);
                            }
                        }
                    });
                }
            } else {
                showToastMessage(R.string.msg_notloading);
            }
        }
    }

    @Override
    public void setVisibleEasyOptionWebViewProgressbar(final boolean visible) {
        if (visible) {
            // Brings the progress to the front when shown, so it draws over the web view.
            easyOptionProgress.setVisibility(View.VISIBLE);
            easyOptionProgress.bringToFront();
        } else {
            easyOptionProgress.setVisibility(View.GONE);
        }
    }

    private void sendTtiLogs() {
        if (ttiLogger == null) {
            return;
        }

        // Adds the page key, the product key and, when known, the deal's division type to the
        // timing log.
        ttiLogger.putExtra("page", TTI_LOGGER_KEY);
        String divisionType = getDivisionType();
        if (StringUtil.isNotEmpty(divisionType)) {
            ttiLogger.putExtra("type", divisionType);
        }
        ttiLogger.putExtra("key", "coupangSrl");
        ttiLogger.putExtra("value", coupangSrl);
    }

    @Override
    public void updateCartCount(final long cartCount) {
        // Delegates to the observer, which receives this activity to update.
        cartCountObserver.updateCartCount(this, cartCount);
    }

    /**
     * Shared by every option panel. Opening a list switches the bar layout, and a selection change
     * refreshes the buttons. A visible list makes the bottom bar container invisible, and an
     * adult-only block shows the same dialogs as toggleOptionOpen.
     */
    private DetailOptionView.OnOptionListVisibilityChangeListener optionVisibilityListener = new DetailOptionView.OnOptionListVisibilityChangeListener() {
        @Override
        public void onOptionViewOpenEventListener(final boolean open) {
            setOptionListVisible(open);
        }

        @Override
        public void onChangeSelectOptionItemListener() {
            refreshPurchaseButtonState();
        }

        @Override
        public void onOptionListVisibilityChange(final boolean visbility) {
            if (visbility) {
                gnbMenu.setVisibility(View.INVISIBLE);
            } else {
                gnbMenu.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onOptionListDisableByAdultOnly() {
            if (deviceUser.isCoupangLogin()) {
                showAdultNoticeDialog();
            } else {
                showAdultLoginDialog();
            }
        }
    };

    private final HttpResponseCallback<JsonCoupangDetailVO> detailCallback = new HttpResponseCallback<JsonCoupangDetailVO>() {
        @Override
        public void onResponse(final JsonCoupangDetailVO response) {
            if (response == null) {
                return;
            }

            // Only RET0000 stores and binds the deal; a null deal in that response is ignored.
            // RET0001 runs the inspection task, RET4003 starts a forced login with request code
            // 100, RET4004 opens adult verification and RET4005 shows a toast and closes. Any
            // other code shows the error dialog, which closes the screen.
            if ("RET0000".equals(response.getrCode())) {
                detailVo = response.getCoupangDetail();
                if (detailVo == null) {
                    return;
                }

                // Binding errors are logged, so a malformed deal does not crash the screen.
                try {
                    bindDetailData();
                } catch (final Exception err) {
                    L.error(activity, err.getMessage(), err);
                }
            } else if ("RET0001".equals(response.getrCode())) {
                executeInspectionAsyncTask();
            } else if ("RET4003".equals(response.getrCode())) {
                final LoginParam loginParam = new LoginParam.Builder()
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .setForceLogin(true)
                        .build();
                Member.INSTANCE.login(CoupangDetailActivity.this, loginParam, 100);
            } else if ("RET4004".equals(response.getrCode())) {
                final String url = hostUrlsProvider.getHostUrls().getLoginUrl() + "/login/adult.pang?isApp=Y&verifacation";
                WebViewIntentHandler.moveToAdultAuthActivityWithResult2(context, CoupangDetailActivity.this, url);
            } else if ("RET4005".equals(response.getrCode())) {
                Toast.makeText(context, R.string.msg_adult_message02, Toast.LENGTH_SHORT).show();
                finish();
            } else {
                showErrorDialog(response.getrMessage());
            }
        }

        @Override
        public void onError(final HttpNetworkError error) {
            // Retries while retryCount is below three, so there are at most three retries. The
            // next failure resets the count and asks the user whether to try again.
            if (retryCount < 3) {
                retryCount = retryCount + 1;
                try {
                    requestDealDetail();
                } catch (final Exception err) {
                    L.error(activity, err.getMessage(), err);
                }
            } else {
                retryCount = 0;
                showDataRequestDialog();
            }
        }
    };

    private HttpResponseCallback<JsonPurchaseOptionListVO> optionCallback = new HttpResponseCallback<JsonPurchaseOptionListVO>() {
        @Override
        public void onResponse(final JsonPurchaseOptionListVO response) {
            // Ignores null responses and any code other than RET0000. purchaseOptionsLoaded then
            // keeps its previous value, and the open button stays inert until options load.
            if (response == null || !"RET0000".equals(response.getrCode())) {
                return;
            }

            try {
                applyResponse(response);
            } catch (final Exception err) {
                L.error(activity, err.getMessage());
            }
        }

        private void applyResponse(final JsonPurchaseOptionListVO response) {
            // Always binds the ONCE panel when an option list exists. A days panel is checked
            // first, and a calendar panel only if that fails. Either switches purchaseType to the
            // inflated panel.
            purchaseOptionsLoaded = false;
            final PurchaseOptionListVO purchaseOptionListVO = response.getRdata();

            if (purchaseOptionListVO != null && purchaseOptionListVO.getOptions() != null) {
                purchaseOptionsLoaded = true;
            }

            if (purchaseOptionsLoaded) {
                optionViews[PurchaseType.ONCE.getIndex()].bindOptionData(response, detailVo, optionVisibilityListener);

                if (DaysCalendarBasedOptionCondition.isDaysCalendarFirstBasedAvailable(purchaseStatus, purchaseOptionListVO)) {
                    final PurchaseType purchaseType = DaysCalendarBasedOptionCondition.resolveDaysCalendarFirstBased(purchaseOptionListVO);
                    showDaysOptionView(purchaseOptionListVO, purchaseType);
                    storePurchaseType(purchaseType);
                    // The days holder can preselect only after the days panel exists and is
                    // active.
                    if (daysOptionHolder != null) {
                        ((DetailDaysCalendarBasedOptionView) getSelectedOptionView()).selectDaysOption(purchaseOptionListVO, daysOptionHolder);
                    }
                } else if (CalendarBasedOptionCondition.isCalendarBasedOption(purchaseStatus, purchaseOptionListVO)) {
                    showCalendarOptionView(purchaseOptionListVO);
                    storePurchaseType(PurchaseType.CALENDAR_BASED);
                }
            }

            // Referrer, page view and the view event are logged even when no options came back.
            recordReferrer(getResources().getString(com.telvilia.mobile.common.R.string.detail));
            logPageView();
            logViewEvent();
        }

        private void logViewEvent() {
            if (null == detailVo) {
                return;
            }

            // Sends a view event for the deal's serial; it is skipped without a deal.
            facebookLogger.newLogger().sendEventViewWithZeroSum(detailVo.getCoupangSrl());
        }

        @Override
        public void onError(final HttpNetworkError error) {
            // Retries the options request while retryCount is below three. It shares that counter
            // with the deal callback and does not reset it, so earlier deal retries reduce the
            // retries left here.
            if (retryCount < 3) {
                retryCount = retryCount + 1;
                try {
                    requestPurchaseOptions();
                } catch (final Exception err) {
                    L.error(activity, err.getMessage(), err);
                }
            }
        }
    };

    private HttpResponseCallback<JsonCartItemVO> cartCallback = new HttpResponseCallback<JsonCartItemVO>() {

        @Override
        public void onStart(final HttpRequest request) {
            // Opens the cart animation dialog as soon as the request starts.
            cartAnimationDialog = new CartAnimationDialog(CoupangDetailActivity.this, null);
            TouchHookDispatcher.showDialog(cartAnimationDialog);
        }

        @Override
        public void onResponse(final JsonCartItemVO response) {
            if (response == null) {
                return;
            }

            if ("RET0000".equals(response.getrCode())) {
                handleCartSuccess(response);
            } else {
                handleCartError(response);
            }

            // Whatever the result code, the open button is re-enabled and the bar buttons
            // refreshed. A null response skips this.
            setCheckoutEnabled(true);
            refreshPurchaseButtonState();
        }

        private void handleCartError(final JsonCartItemVO response) {
            // Cancels the animation dialog, then runs the inspection task for RET0001 or shows the
            // error dialog for any other code.
            if (cartAnimationDialog != null && cartAnimationDialog.isShowing()) {
                cartAnimationDialog.cancel();
            }

            if ("RET0001".equals(response.getrCode())) {
                executeInspectionAsyncTask();
            } else {
                showErrorDialog(response.getrMessage());
            }
        }

        private void handleCartSuccess(final JsonCartItemVO response) {
            // Closes the ONCE panel and, for calendar deals, the calendar panel.
            optionViews[PurchaseType.ONCE.getIndex()].onOptionViewClosed();
            if (isCalendarBased()) {
                optionViews[PurchaseType.CALENDAR_BASED.getIndex()].onOptionViewClosed();
            }

            try {
                // Stores the returned cart session id and item count. The end animation then opens
                // the purchase popup when the dialog is dismissed, and any failure cancels the
                // dialog.
                cartModelProvider.getCartDataStore().setSid(response.getSid());
                badgeSharedPref.setCartCount(response.getCartItemCount());

                if (cartAnimationDialog != null && cartAnimationDialog.isShowing()) {
                    cartAnimationDialog.playEndAnimation(new DialogInterface.OnDismissListener() {

                        @Override
                        public void onDismiss(final DialogInterface dialog) {
                            cartAnimationView.showPurchasePopUp();
                        }
                    });
                }
            } catch (final Exception err) {
                L.error(activity, err.getMessage(), err);
                if (cartAnimationDialog != null && cartAnimationDialog.isShowing()) {
                    cartAnimationDialog.cancel();
                }
            }
        }

    };

    public void performOptionClick() {
        // Simulates a tap on the option open button, so the tap goes through onClick and
        // toggleOptionOpen with all their checks.
        purchaseOptionOpenButton.performClick();
    }

    /**
     * Results of computePurchaseStatus. applyPurchaseStatus treats TODAY_DEALEND the same as
     * CAN_BUY.
     */
    public static enum PurchaseStatus {
        END_SALE, SOLDOUT, TODAY_DEALEND, CAN_BUY
    }
}
