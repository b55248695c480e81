/*
 * Drives the checkout screen: it asks use cases for the landing page, for partial landing updates
 * and for order submission, and turns their results into one-shot events on a mutable view state
 * that the screen reads through a read-only type. Widgets talk back through LiveDataBus channels
 * selected by an integer key. observeLiveData registers the listeners, and most of them build a
 * CheckoutUpdateParamVO and pass it to updateCheckout, so that method is the common funnel for
 * page updates. Order throttling keeps countdown data, auto-retry popup data and one shared
 * display counter in use-case storage, and requestOrder reads that state before it sends anything.
 * Most Rx subscriptions are bound to this view model's AutoDispose scope, and cached page data is
 * read and written through the find and write data use cases.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import autodispose2.AutoDispose;
import autodispose2.CompletableSubscribeProxy;
import autodispose2.ObservableSubscribeProxy;
import autodispose2.SingleSubscribeProxy;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.action.AddToCartVO;
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeActionVO;
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeVO;
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO;
import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger;
import com.telvilia.mobile.common.dto.product.CountdownBottomSheetDataVO;
import com.telvilia.mobile.common.dto.rds.action.CheckoutSchemeActionVO;
import com.telvilia.mobile.common.dto.rds.action.QATCAndNextActionVO;
import com.telvilia.mobile.common.dto.rds.action.QATCAndNextVO;
import com.telvilia.mobile.common.dto.rds.action.ResetResultCodeActionVO;
import com.telvilia.mobile.common.event.webevent.IWebEventId;
import com.telvilia.mobile.common.event.webevent.IWebEventStore;
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType;
import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.RocketPayEventData;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;
import com.telvilia.mobile.common.landing.scheme.SchemeUtilKt;
import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger;
import com.telvilia.mobile.common.logger.event.BeginCheckoutEvent;
import com.telvilia.mobile.common.logger.event.PurchaseEvent;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.network.url.LinkParser;
import com.telvilia.mobile.common.util.SystemClockProvider;
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.abtest.CheckoutABTest;
import com.telvilia.mobile.domain.checkout.abtest.CheckoutFeatureFlag;
import com.telvilia.mobile.domain.checkout.availablelog.CheckoutAvailabilityLogger;
import com.telvilia.mobile.domain.checkout.common.dto.CancelActionVO;
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingDTO;
import com.telvilia.mobile.domain.checkout.data.ThrottlingError;
import com.telvilia.mobile.domain.checkout.domain.di.CheckoutUseCaseProvider;
import com.telvilia.mobile.domain.checkout.domain.usecase.CheckShowPopupUseCaseResponse;
import com.telvilia.mobile.domain.checkout.domain.usecase.DataType;
import com.telvilia.mobile.domain.checkout.domain.usecase.HandleLandingResponse;
import com.telvilia.mobile.domain.checkout.domain.usecase.OrderActionResp;
import com.telvilia.mobile.domain.checkout.domain.usecase.RequestLandingError;
import com.telvilia.mobile.domain.checkout.domain.usecase.RequestLandingParams;
import com.telvilia.mobile.domain.checkout.domain.usecase.RequestLandingResponse;
import com.telvilia.mobile.domain.checkout.domain.usecase.RequestLandingUpdateError;
import com.telvilia.mobile.domain.checkout.domain.usecase.RequestLandingUpdateResponse;
import com.telvilia.mobile.domain.checkout.domain.usecase.RequestOrderResponse;
import com.telvilia.mobile.domain.checkout.domain.usecase.RequestOrderUseCaseParam;
import com.telvilia.mobile.domain.checkout.domain.usecase.UpdateExpendStatusResponse;
import com.telvilia.mobile.domain.checkout.domain.usecase.WriteType;
import com.telvilia.mobile.domain.checkout.dto.AgreementCheckoutStatus;
import com.telvilia.mobile.domain.checkout.dto.AutoRetryPopup;
import com.telvilia.mobile.domain.checkout.dto.AutoRetryPopupDTO;
import com.telvilia.mobile.domain.checkout.dto.BottomSheetInfo;
import com.telvilia.mobile.domain.checkout.dto.CardInstallmentParams;
import com.telvilia.mobile.domain.checkout.dto.CheckoutCommonButton;
import com.telvilia.mobile.domain.checkout.dto.CheckoutCouponListVO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutExpendEvent;
import com.telvilia.mobile.domain.checkout.dto.CheckoutIntentDTO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutPageVO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutPopupData;
import com.telvilia.mobile.domain.checkout.dto.CheckoutSchemaData;
import com.telvilia.mobile.domain.checkout.dto.CheckoutScrollToSectionActionData;
import com.telvilia.mobile.domain.checkout.dto.CheckoutTimerVOKt;
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutWebviewCallBackVO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutWowDiscountBottomSheetVO;
import com.telvilia.mobile.domain.checkout.dto.ContactVO;
import com.telvilia.mobile.domain.checkout.dto.CountdownBottomSheetDataInfo;
import com.telvilia.mobile.domain.checkout.dto.Data;
import com.telvilia.mobile.domain.checkout.dto.FindSection;
import com.telvilia.mobile.domain.checkout.dto.GiftECardTemplateModel;
import com.telvilia.mobile.domain.checkout.dto.GiftWrappingOptionVO;
import com.telvilia.mobile.domain.checkout.dto.InstanceBundle;
import com.telvilia.mobile.domain.checkout.dto.KycDataInfo;
import com.telvilia.mobile.domain.checkout.dto.LeavePopupVO;
import com.telvilia.mobile.domain.checkout.dto.MarketCheckoutPageVOKt;
import com.telvilia.mobile.domain.checkout.dto.OrderResult;
import com.telvilia.mobile.domain.checkout.dto.PayBoxParams;
import com.telvilia.mobile.domain.checkout.dto.PayBoxSwitch;
import com.telvilia.mobile.domain.checkout.dto.PayLaterInstallmentParams;
import com.telvilia.mobile.domain.checkout.dto.PayResult;
import com.telvilia.mobile.domain.checkout.dto.PopupDataVO;
import com.telvilia.mobile.domain.checkout.dto.PurchaseButtonLog;
import com.telvilia.mobile.domain.checkout.dto.SectionVisibilityInfo;
import com.telvilia.mobile.domain.checkout.dto.SlideSDUIContainerVO;
import com.telvilia.mobile.domain.checkout.dto.ToastAlertVO;
import com.telvilia.mobile.domain.checkout.dto.UpdatePhoneInfo;
import com.telvilia.mobile.domain.checkout.dto.UserInputUpdateInfo;
import com.telvilia.mobile.domain.checkout.dto.WidgetVisibilityChangeInfo;
import com.telvilia.mobile.domain.checkout.dto.WowCardNudgeType;
import com.telvilia.mobile.domain.checkout.dto.action.CheckoutEventInfo;
import com.telvilia.mobile.domain.checkout.dto.action.CheckoutScrollToNeedVerifySectionActionVO;
import com.telvilia.mobile.domain.checkout.dto.subpage.PageDataVO;
import com.telvilia.mobile.domain.checkout.exposurestrategy.CheckoutExposureStrategyConfig;
import com.telvilia.mobile.domain.checkout.log.CheckoutAnalyticsLogConvertor;
import com.telvilia.mobile.domain.checkout.log.CheckoutAppsFlyerLogConvertor;
import com.telvilia.mobile.domain.checkout.mornitoring.latency.CheckoutLatencyTrackerInteractor;
import com.telvilia.mobile.domain.checkout.mornitoring.schema.CheckoutObjectClickLog;
import com.telvilia.mobile.domain.checkout.mornitoring.schema.CheckoutWowcardEventMonitor;
import com.telvilia.mobile.domain.checkout.mornitoring.schema.PurchaseDoneImpressionView;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutEventLanding;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutLogEvent;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent;
import com.telvilia.mobile.domain.checkout.presentation.model.CheckoutExtModel;
import com.telvilia.mobile.domain.checkout.presentation.model.EgiftModel;
import com.telvilia.mobile.domain.checkout.presentation.model.PickupInfoPageParams;
import com.telvilia.mobile.domain.checkout.presentation.navigation.landing.CheckoutRouter;
import com.telvilia.mobile.domain.checkout.presentation.view.CheckoutActivity;
import com.telvilia.mobile.domain.checkout.presentation.view.result.PayActivityResultHandler;
import com.telvilia.mobile.domain.checkout.presentation.view.result.WebActivityResultHandler;
import com.telvilia.mobile.domain.checkout.presentation.view.viewstate.CheckoutImmutableViewState;
import com.telvilia.mobile.domain.checkout.presentation.view.viewstate.CheckoutMutableViewState;
import com.telvilia.mobile.domain.checkout.presentation.view.viewstate.LandingUpdateViewState;
import com.telvilia.mobile.domain.checkout.presentation.view.viewstate.NavigateWebViewViewState;
import com.telvilia.mobile.domain.checkout.presentation.view.viewstate.TitleViewState;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.checkout.util.CheckoutMalfunctionReporter;
import com.telvilia.mobile.domain.checkout.util.CheckoutServerDrivenABFetcher;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;
import com.telvilia.mobile.domain.checkout.util.LiveDataBus;
import com.telvilia.mobile.domain.checkout.util.MapConverter;
import com.telvilia.mobile.domain.checkout.util.precheckout.LinePayAppInstallChecker;
import com.telvilia.mobile.domain.checkout.util.precheckout.PreCheckoutCheckerManger;
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel;
import com.telvilia.mobile.foundation.arch.Event;
import com.telvilia.mobile.foundation.arch.VoidEvent;
import com.telvilia.mobile.foundation.arch.VoidRequest;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.monitoring.AmpReporter;
import com.telvilia.mobile.payment.external.webview.util.CardinalHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;

import org.json.JSONObject;

/**
 * Extends AutoDisposeViewModel so that getScopeProvider() can be passed to
 * AutoDispose.autoDisposable. Subscriptions made with it are disposed when that scope ends.
 */
public class CheckoutActivityViewModel extends AutoDisposeViewModel {
    /**
     * Bit values combined by getThrottleState with bitwise OR. 0 means no throttle UI is active. 1
     * means a countdown sheet or an available auto-retry popup still blocks ordering. 2 means a
     * retry popup was used recently. The bits are separate, so a combined 3 can occur;
     * requestOrder then returns on bit 1 before bit 2 matters.
     */
    public static final int STATE_THROTTLE_NO = 0;
    public static final int STATE_THROTTLE_TIME_REMAINING = 1;
    public static final int STATE_THROTTLE_POPUP_VISIBLE = 2;

    /**
     * Map keys shared by the payBoxSwitch schema handler, updatePayLaterInstallmentParams and the
     * delivery check in updateCheckout. Renaming one changes which key goes into update request
     * data or is looked up in cached extra data.
     */
    public static final String PARAM_INSTALLMENT_INDEX = "installmentIndex";
    public static final String PARAM_INSTALLMENT_MONTH = "payLaterInstallmentMonth";
    public static final String PARAM_INSTALLMENT_CONTRACTDOCID = "payLaterInstallmentContractDocId";
    public static final String PARAM_INSTALLMENT_LABEL_TEXT = "payLaterInstallmentLabelText";
    public static final String PARAM_PAYMENT_PRICE_TIP = "paymentPriceTipText";
    public static final String PARAM_PAY_BOX_TYPE_INDEX = "payboxTypeIndex";
    public static final String PARAM_ADDRESS_TYPE = "addressTypes";
    public static final String PARAM_CHANGE_EVENT_TO_LANDING = "isChangeEventToLanding";
    public static final String DELIVERY_TYPE_CHANGED = "DELIVERY_TYPE_CHANGED";
    public static final String KEY_REFRESH_EVENT_TYPE = "refreshEventType";

    /**
     * Records impressions and dismissals of exposure strategies for the leave popup.
     * tryShowLeavePopup asks it before showing, and the two dismissal methods report back to it.
     */
    private final ExposurePresenter exposurePresenter;

    /**
     * May be null. postSectionVisibility checks for null before mapping visible adapter positions
     * to section ids.
     */
    private final CheckoutSectionVisibilityInspector sectionVisibilityInspector;
    /**
     * Supplies the use cases this class calls. Cached page data such as extra data, the intent
     * copy and the throttle records lives behind its find and write use cases, not in fields here.
     */
    private final CheckoutUseCaseProvider useCaseProvider;
    /**
     * Owned here and changed only through its LiveData setters. getImmutableViewState hands the
     * same object to the screen under its read-only type.
     */
    private final CheckoutMutableViewState viewState = new CheckoutMutableViewState();
    private final CheckoutIntentDTO intent;
    private final FacebookLogger facebookLogger;
    private final FirebaseAnalyticsLogger firebaseLogger;
    private final AppsFlyerLogger appsFlyerLogger;
    private final CheckoutAnalyticsLogConvertor analyticsLogConvertor;
    private final CheckoutAppsFlyerLogConvertor appsFlyerLogConvertor;
    private final MarketingAnalyticLogger marketingLogger;
    private final LinkParser linkParser;
    private final ICartService cartService;
    /**
     * Picks this screen's channels on the LiveDataBus singleton; every bus lookup in this class
     * passes it. A change through setLiveDataBusKey affects later lookups only. Observers already
     * registered by observeLiveData stay on the channels fetched with the old key.
     */
    private int liveDataBusKey;
    /**
     * Rebuilt in setLiveDataBusKey so it uses the same key as this class. bindExtBizWrapper must
     * run again on the new instance, or its observers are not registered.
     */
    private CheckoutExtBizViewModelWrapper extBizWrapper;
    /**
     * Guards submitTTI so the TTI summary is sent at most once per view model, even when landing
     * responses request it more than once.
     */
    private boolean ttiSubmitted = false;
    private final CheckoutLatencyTrackerInteractor latencyTracker;
    /**
     * Set by setFontScales and copied into the mandatory fields of the first tracking event with
     * id 354 in applySendLog. Both stay null until setFontScales is called.
     */
    private String appliedFontScale;
    private String systemFontScale;


    /**
     * Besides storing its collaborators, the constructor starts the TTI logger at once and logs
     * the create step. It builds the ext-biz wrapper for the initial bus key and writes the
     * intent's cart interstitial order mapping into cached data.
     */
    public CheckoutActivityViewModel(CheckoutLatencyTrackerInteractor latencyTracker,
                                     CheckoutIntentDTO intent,
                                     int liveDataBusKey,
                                     FacebookLogger facebookLogger,
                                     FirebaseAnalyticsLogger firebaseLogger,
                                     AppsFlyerLogger appsFlyerLogger,
                                     MarketingAnalyticLogger marketingLogger,
                                     CheckoutAnalyticsLogConvertor analyticsLogConvertor,
                                     CheckoutAppsFlyerLogConvertor appsFlyerLogConvertor,
                                     CheckoutUseCaseProvider useCaseProvider,
                                     LinkParser linkParser,
                                     CheckoutSectionVisibilityInspector sectionVisibilityInspector,
                                     ExposurePresenter exposurePresenter,
                                     ICartService cartService) {
        this.intent = intent;
        this.facebookLogger = facebookLogger;
        this.firebaseLogger = firebaseLogger;
        this.appsFlyerLogger = appsFlyerLogger;
        this.analyticsLogConvertor = analyticsLogConvertor;
        this.appsFlyerLogConvertor = appsFlyerLogConvertor;
        this.marketingLogger = marketingLogger;
        this.linkParser = linkParser;
        this.latencyTracker = latencyTracker;
        // The logger must exist before logCreateTTILogger runs. The later putExtra calls in
        // recordPageSnapshot and submitTTI also reach it through getTTILogger().
        this.latencyTracker.initTTILogger();
        this.latencyTracker.logCreateTTILogger();
        this.liveDataBusKey = liveDataBusKey;
        this.extBizWrapper = new CheckoutExtBizViewModelWrapper(this.liveDataBusKey, this);
        this.useCaseProvider = useCaseProvider;
        this.exposurePresenter = exposurePresenter;
        this.sectionVisibilityInspector = sectionVisibilityInspector;
        this.cartService = cartService;

        useCaseProvider.getWriteDataUseCase().invoke(WriteType.OrderMappingLog.INSTANCE, intent.getCartInterstitialOrderMapping());
    }

    private static void reportLandingError(Throwable throwable) {
        AmpReporter.INSTANCE.reportError("CHECKOUT handle landing use case error", throwable, null);
    }

    /**
     * Re-requests the landing page without order parameters. Callers that care about the reason
     * call setLandingSource first, so applySendLog can copy that source into the LANDING_SOURCE
     * extra of the next tracked landing event.
     */
    public void relandWithType(final String landingType, final String queryString) {
        requestLanding(landingType, queryString, null);
    }

    /**
     * Clears CardinalHelper's ddcCacheHelper, shows the loader and requests the page with the bus
     * key and latency tracker. orderParams may be null. Among the outcomes, only a successful
     * landing and API errors hide the loader, through handleLandingSuccess and showLandingError;
     * login, throttling and unexpected errors leave it as it is.
     */
    public void requestLanding(String landingType, String queryString, Map orderParams) {
        CardinalHelper.ddcCacheHelper.clear();
        viewState.getShowLoadingEvent().setValue(new Event<>(true));
        ((SingleSubscribeProxy) useCaseProvider.getRequestLandingUseCase()
                .invoke(new RequestLandingParams(landingType, queryString, liveDataBusKey, latencyTracker, orderParams))
                .to(AutoDispose.autoDisposable(getScopeProvider())))
                .subscribe((Consumer<RequestLandingResponse>) this::handleLandingResponse,
                        (Consumer<Throwable>) this::handleLandingError);
    }

    /**
     * Reuses the stored auto-retry popup after an order error and returns whether it was shown.
     * Example: stored counter 2 is bumped to 3. With repeat count 2, the limit is reached, the
     * throttle UI closes and the method returns false. With repeat count 3, the end time is now
     * plus the interval (3000 ms when none is set), 3 is saved, and the popup event fires.
     */
    private boolean tryShowThrottleAutoRetryPopup() {
        AutoRetryPopupDTO retryPopup = useCaseProvider.getGetThrottleAutoRetryPopupDataUseCase().invoke();
        if (retryPopup == null) {
            return false;
        }
        AutoRetryPopup popup = retryPopup.getPopup();
        int displayNumber = useCaseProvider.getGetCountDownBottomSheetDisplayNumberUseCase().invoke();
        if (isRetryLimitReached(popup, ++displayNumber)) {
            return false;
        }
        final long seconds = popup.getCountDownInterval() != null ? popup.getCountDownInterval().longValue() : 3L /* 기본 3초로 처리*/;
        long endCountDownTime = SystemClockProvider.INSTANCE.currentTimeMillis() + (seconds * 1000L);
        // The DTO gets the count before this showing (displayNumber - 1), while storage gets the
        // incremented value. A stored 2 therefore gives a DTO count of 2 and a saved counter of 3.
        AutoRetryPopupDTO autoRetryPopupDTO = new AutoRetryPopupDTO(popup, endCountDownTime, displayNumber - 1);
        useCaseProvider.getSaveCountDownBottomSheetDisplayNumberUseCase().invoke(displayNumber);
        useCaseProvider.getSaveThrottleAutoRetryPopupDataUseCase().invoke(autoRetryPopupDTO);
        viewState.getOpenThrottleAutoRetryPopupEvent().setValue(new Event<>(autoRetryPopupDTO));
        return true;
    }

    private static void emptyAction() {
    }

    private static void ignoreError(Throwable throwable) {
    }

    /**
     * Gate before an order is sent. With no cached order action, nothing happens. When the
     * alternative-payment flag is on, the pre-check chain runs first, and a failed check only
     * refreshes the sections. A block flag shows the business and system alerts from the cached
     * action and refreshes instead of ordering. Otherwise the order goes out with FTI validation
     * off and not silent.
     */
    private void checkOrderAction() {
        final OrderActionResp orderAction = useCaseProvider.getFindDataUseCase().invoke(DataType.OrderAction.INSTANCE, OrderActionResp.class);
        if (orderAction == null) {
            return;
        }
        if (CheckoutFeatureFlag.Companion.isAlternativePaymentEnabled()) {
            final HashMap extraData = useCaseProvider.getFindDataUseCase().invoke(DataType.ExtraData.INSTANCE, HashMap.class);
            final boolean checkPassed = PreCheckoutCheckerManger.INSTANCE
                    .reset()
                    .addChecker(new LinePayAppInstallChecker(extraData, this::showLinePayUninstallPopup))
                    .runChecks();
            if (!checkPassed) {
                refreshSections();
                return;
            }
        }
        if (orderAction.isBlockOrderSubmit()) {
            viewState.getShowPopupDialogEvent().setValue(new Event<>(orderAction.getBizAlert()));
            viewState.getShowSystemAlertEvent().setValue(new Event<>(orderAction.getSysAlert()));
            refreshSections();
        } else {
            requestOrder(false, false);
        }
    }

    /**
     * Returns null where a Kotlin Unit is declared, so the method can be passed as a method
     * reference to the checker's callback.
     */
    private Unit showLinePayUninstallPopup() {
        viewState.getShowLinePayUninstallPopup().setValue(new VoidEvent());
        return null;
    }

    private void applyFindSection(FindSection section) {
        applyIndexedSectionData(section.getListData(), section.getIndex());
    }

    private static void logCheckoutError(Throwable throwable) {
        CheckoutUtils.logThrowable(throwable);
    }

    /**
     * Fire-and-forget prefetch bound to the view model scope. Success and failure are both
     * ignored, so a prefetch problem does not affect the landing flow.
     */
    private void prefetchPhonePrefix(RequestLandingResponse.LandingSuccess landing) {
        ((CompletableSubscribeProxy) useCaseProvider.getPrefetchInternationalPhonePrefixUseCase().invoke(landing)
                .to(AutoDispose.autoDisposable(getScopeProvider())))
                .subscribe(CheckoutActivityViewModel::emptyAction, CheckoutActivityViewModel::ignoreError);
    }

    private void applyFixedBottomViewList(List bottomList) {
        viewState.getInitFixedBottomViewListData().setValue(bottomList);
    }

    // KYC.
    public void onChangeEventBtnKyc() {
        // Records the KYC change-button event in cached data, then re-reads the purchase section
        // and the fixed bottom list so that they are republished.
        useCaseProvider.getWriteDataUseCase().invoke(WriteType.ChangeEventBtnKyc.INSTANCE, null);
        refreshSections();
    }

    /**
     * Stored only for the landing tracking event patched in applySendLog. The values are passed
     * through as strings without parsing.
     */
    public void setFontScales(String appliedFontScale, String systemFontScale) {
        this.appliedFontScale = appliedFontScale;
        this.systemFontScale = systemFontScale;
    }

    /**
     * Turns a web view callback type into a CheckoutWebviewCallBackVO update. A null or empty type
     * is dropped, so no update request and no loader follow.
     */
    private void sendWebviewCallback(String type) {
        if (StringUtil.isEmpty(type)) {
            return;
        }

        CheckoutUpdateParamVO updateParam = new CheckoutWebviewCallBackVO();
        updateParam.setType(type);
        updateCheckout(updateParam);
    }

    /**
     * Common entry point for partial page updates. A delivery type or address change can turn into
     * a full re-landing instead. Otherwise the phone token is attached where needed, the loader is
     * shown and the param goes to the landing update use case. A null param skips the delivery
     * check and the token step but still shows the loader and is still passed on.
     */
    public void updateCheckout(CheckoutUpdateParamVO updateParam) {
        if (updateParam != null && isDeliveryUpdate(updateParam)) {
            HashMap extraData = useCaseProvider.getFindDataUseCase().invoke(DataType.ExtraData.INSTANCE, HashMap.class);
            if (extraData != null) {
                Object changeEventToLanding = extraData.get(PARAM_CHANGE_EVENT_TO_LANDING);
                Object currentAddressTypes = extraData.get(PARAM_ADDRESS_TYPE);
                int changeAddressType = useCaseProvider.getGetCheckoutAddressType().invoke(-1);
                // True when the cached address type is missing, is not a Number, or differs from
                // the value the getter returns when called with -1. Example: cached 1 and current
                // 2 gives true. Cached 2 and current 2 gives false, and the normal update path
                // runs.
                boolean isUpdateAddressType = (!(currentAddressTypes instanceof Number) || !(((Number) currentAddressTypes).intValue() == changeAddressType));
                // The change re-lands only when isChangeEventToLanding is cached as Boolean true.
                // The param's own data map is reused when present and gains
                // refreshEventType=DELIVERY_TYPE_CHANGED, so a caller holding that map also sees
                // the added key.
                if (changeEventToLanding instanceof Boolean && ((Boolean) changeEventToLanding) && isUpdateAddressType) {
                    Map data = updateParam.getData();
                    Map requestOrderParams = data != null ? data : new HashMap();
                    requestOrderParams.put(KEY_REFRESH_EVENT_TYPE, DELIVERY_TYPE_CHANGED);
                    requestLanding("landing", "", requestOrderParams);
                    return;
                }
            }
        }
        // The token goes in before the request is built, so the SMS actions carry it in their data
        // map.
        attachPhoneToken(updateParam);
        viewState.getShowLoadingEvent().setValue(new Event<>(true));
        updateCheckoutLandingUpdateRequest(updateParam);
    }

    /**
     * The end time is absolute wall-clock millis from SystemClockProvider. An interval of 5 gives
     * now plus 5000, and a null interval gives 0, which showCountdownIfActive treats as already
     * over. The VO gets the counter value from before this showing. The shared counter is then
     * incremented and saved with the info, so requestOrder can reopen the sheet while the
     * countdown runs.
     */
    private void showCountdownBottomSheet(CountdownBottomSheetDataVO countdownBottomSheet) {
        long endCountDownTime = 0L;
        if (countdownBottomSheet.getCountDownInterval() != null) {
            endCountDownTime = SystemClockProvider.INSTANCE.currentTimeMillis() + (countdownBottomSheet.getCountDownInterval() * 1000L);
        }
        countdownBottomSheet.setEndCountDownTime(endCountDownTime);
        CountdownBottomSheetDataInfo countdownBottomSheetDataVOEntity = new CountdownBottomSheetDataInfo(countdownBottomSheet, endCountDownTime);
        int displayNumber = useCaseProvider.getGetCountDownBottomSheetDisplayNumberUseCase().invoke();
        countdownBottomSheet.setDisplayNumber(displayNumber);
        useCaseProvider.getSaveCountDownBottomSheetDisplayNumberUseCase().invoke(++displayNumber);
        useCaseProvider.getSaveCountDownBottomSheetDataUseCase().invoke(countdownBottomSheetDataVOEntity);
        viewState.getOpenThrottleBottomSheetEvent().setValue(new Event<>(countdownBottomSheet));
    }

    private static void logSectionError(Throwable throwable) {
        CheckoutUtils.logThrowable(throwable);
    }

    private void onPrepayEvent(String landingJson) {
        checkOrderAction();
    }

    /**
     * Sends the cached dialog data as an update of the given event type. The entries are copied
     * into a new map before the cached map is cleared, so the request keeps them while the cache
     * is emptied.
     */
    private void processDialogData(String eventType) {
        Map dataMap = useCaseProvider.getFindDataUseCase().invoke(DataType.DialogData.INSTANCE, Map.class);
        CheckoutUpdateParamVO updateParam = new CheckoutUpdateParamVO();
        updateParam.setData(new HashMap(dataMap));
        updateParam.setType(eventType);
        updateCheckout(updateParam);
        dataMap.clear();
    }

    private void onDismissBottomSheet(String reason) {
        hideBottomSheet();
    }

    private void showCouponList(CheckoutCouponListVO couponList) {
        viewState.getShowCouponListPageEvent().setValue(new Event<>(couponList));
    }

    /**
     * Adds the font scales and the landing source to the first event whose id is 354 and stops
     * there; later events with that id are left alone. A missing landing source is written as an
     * empty string. The models are edited in place, which is why handleLandingResponseEvents calls
     * this before sendTrackingLog on the same list.
     */
    private void applySendLog(HandleLandingResponse.ActionSendLog actionSendLog) {
        if (CollectionUtil.isNotEmpty(actionSendLog.getLog())) {
            for (EventModel eventModel : actionSendLog.getLog()) {
                if (eventModel != null && "354".equals(eventModel.getId())) {
                    String landingSource = useCaseProvider.getFindDataUseCase().invoke(DataType.LandingSource.INSTANCE, String.class);
                    eventModel.getMandatory().put("appliedFontScale", appliedFontScale);
                    eventModel.getMandatory().put("systemFontScale", systemFontScale);
                    eventModel.getExtra().put("LANDING_SOURCE", StringUtil.nullToEmpty(landingSource));
                    break;
                }
            }
        }
    }

    /**
     * A null nudge type falls back to the card issuance nudge, so a click record is still saved.
     */
    private void saveWowCardNudgeClick(WowCardNudgeType type) {
        useCaseProvider.getSaveWowCardNudgeClick24HoursUseCase()
                .invoke(type == null ? WowCardNudgeType.WOW_CARD_ISSUANCE_NUDGE : type);
    }

    private void saveWowCardFixedAmountExpose(Long timeMillis) {
        useCaseProvider.getSaveWowCardFixedAmountExpose24HoursUseCase().invoke();
    }

    private static void logScrollError(Throwable throwable) {
        CheckoutUtils.logThrowable(throwable);
    }

    /**
     * Publishes a partial list update for one row. A negative index publishes nothing. Index 4
     * publishes the given list with the changed positions [4].
     */
    private void applyIndexedSectionData(List listData, int sectionIndex) {
        if (sectionIndex > -1) {
            List<Integer> positionList = new ArrayList<>();
            positionList.add(sectionIndex);
            viewState.getLandingUpdateData().setValue(new LandingUpdateViewState(listData, positionList));
        }
    }

    private static void emptyCompletion() {
    }

    private static void logUserInputError(Throwable throwable) {
        L.error(CheckoutActivityViewModel.class.getSimpleName(), throwable.getMessage(), throwable);
    }

    /**
     * Adds sharedCardRequestToken from extra data as a query parameter, with a non-string token
     * converted by toString. The URL comes back unchanged when extra data is null, lacks the key,
     * holds a null value, or the parser returns null.
     */
    private String appendSharedCardToken(String url, HashMap apiParams) {
        if (apiParams != null && apiParams.containsKey("sharedCardRequestToken")) {
            Object tokenObject = apiParams.get("sharedCardRequestToken");
            if (tokenObject != null) {
                String token = tokenObject.toString();
                String appendedUrl = linkParser.appendQueryParameter(url, "sharedCardRequestToken", token);
                return appendedUrl != null ? appendedUrl : url;
            }
        }
        return url;
    }

    private static void emptyTrackingDone() {
    }

    private static void logTrackingError(Throwable throwable) {
        CheckoutUtils.logThrowable(throwable);
    }

    private static Boolean returnFalse() {
        return false;
    }

    /**
     * Returns the same view state object under its read-only type, not a copy.
     */
    public CheckoutImmutableViewState getImmutableViewState() {
        return viewState;
    }

    public void showErrorPage() {
        viewState.getShowErrorPageEvent().setValue(new VoidEvent());
    }

    /**
     * Hides the loader and posts the network toast through the bus unless isThrottled. Order
     * failures also send the cached order error model. The full error page appears only when no
     * section data is cached, so a failed update on a loaded page keeps its content.
     */
    private void showLandingError(String errorType, boolean isThrottled) {
        viewState.getShowLoadingEvent().setValue(new Event<>(false));
        /* do not show landing error when throttled */
        if (!isThrottled) {
            /* when network or server error occur, show error message to user */
            ((CheckoutEventLanding) LiveDataBus.getInstance().with(CheckoutEventLanding.class, liveDataBusKey)).showToast().postValue(CheckoutUIUtils.getStringResource(R.string.msg_network_error));
        }

        if ("checkoutOrderError".equals(errorType)) {
            logOrderErrorModel();
        }

        Boolean haveSection = useCaseProvider.getFindDataUseCase().invoke(DataType.IsHaveSectionData.INSTANCE, Boolean.class);
        if (!haveSection) {
            showErrorPage();
        }
    }

    /**
     * Routes a scheme or URL through checks made in a fixed order. The exact back scheme is tested
     * before the back-with-refresh prefix, and the refresh, stay, createOrder and other checkout
     * event types each get their own branch. Anything unmatched goes to the URL handler, and the
     * screen then finishes unless the URL contains popupWebView. Empty input is ignored.
     */
    private void handleScheme(String url) {
        if (StringUtil.isEmpty(url)) {
            return;
        }

        if ("coupang://back".equals(url)) {
            viewState.getOnFinishEvent().setValue(new VoidEvent());
        } else if (url.startsWith("coupang://back?refreshPreviousPage=")) {
            // Parsed with Boolean.parseBoolean, so any value other than true (ignoring case)
            // finishes the screen without the refresh flag.
            boolean isRefreshPreviousPage = Boolean.parseBoolean(linkParser.getValueFromScheme(url, "refreshPreviousPage"));
            viewState.getOnFinishRefreshPreviousPageEvent().setValue(new Event<>(isRefreshPreviousPage));
        } else if (url.startsWith("coupang://checkout?eventType=refresh")) {
            setLandingSource("SCHEMA_REFRESH_RELANDING");
            // The whole scheme string is passed as the query string of a fullLanding.
            relandWithType("fullLanding", url);
        } else if (url.startsWith("http")) { /* alert url이 http일 경우 웹뷰로 오픈. */
            viewState.getNavigateWebViewEvent().setValue(new Event<>(new NavigateWebViewViewState(url, null)));
        } else if (url.startsWith("coupang://checkout?eventType=stay")) {
            /* stay on the current page */
        } else if (url.startsWith("coupang://checkout?eventType=createOrder")) {
            // The intent is updated before ordering. business is replaced only when present.
            // noFtiValidation (default false) is stored and also inverted into validateFtiResult,
            // so noFtiValidation=true sends requestOrder(false, false).
            String businessVal = linkParser.getValueFromScheme(url, "business");
            if (!StringUtil.isEmpty(businessVal)) {
                intent.businessVal = businessVal;
            }
            intent.setNoFtiValidation(linkParser.getBooleanFromScheme(url, "noFtiValidation", false));

            requestOrder(!linkParser.getBooleanFromScheme(url, "noFtiValidation", false), false);
        } else if (url.startsWith("coupang://checkout?eventType=forceUnMergeDelivery")) {
            // Builds a DESIGNATEDDELIVERYCHANGE update from the scheme's query pairs and posts it
            // to the channel that observeLiveData forwards to updateCheckout. Because
            // LiveData.postValue is used, the update runs on a later main-thread dispatch rather
            // than inside this call.
            CheckoutUpdateParamVO titParam = new CheckoutUpdateParamVO();
            titParam.setType("DESIGNATEDDELIVERYCHANGE");
            Map param = linkParser.getKeyValuePairsFromParam(url);
            if (CollectionUtil.isMapNotEmpty(param)) {
                titParam.setData(new HashMap(param));
            }
            ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).setCheckoutLandingUpdateData().postValue(titParam);
        } else if (url.startsWith("coupang://checkout?eventType=dismissDialog")) {
            /* nothing to do */
        } else if (url.startsWith("coupang://openApp")) {
            // Handed to the URL handler without finishing the screen, unlike the fallback branch
            // below.
            viewState.getHandleUrlEvent().setValue(new Event<>(url));
        } else if (url.startsWith("coupang://checkout?eventType=seeCVSItems")) {
            ((CheckoutExtBizEvent) LiveDataBus.getInstance().with(CheckoutExtBizEvent.class, liveDataBusKey)).showUnavailableCVSItem().postValue("");
        } else {
            viewState.getHandleUrlEvent().setValue(new Event<>(url));
            if (!url.contains("popupWebView")) {
                viewState.getOnFinishEvent().setValue(new VoidEvent());
            }
        }
    }

    /**
     * Same bookkeeping as tryShowThrottleAutoRetryPopup, but for a popup delivered in a response.
     * The shared counter is incremented and checked against the popup's repeat count, and a null
     * interval gives an end time of 0 instead of a three-second default.
     */
    private void showThrottleAutoRetryPopup(AutoRetryPopup autoRetryPopup) {
        int displayNumber = useCaseProvider.getGetCountDownBottomSheetDisplayNumberUseCase().invoke();
        if (isRetryLimitReached(autoRetryPopup, ++displayNumber)) {
            return;
        }
        long endCountDownTime = 0L;
        if (autoRetryPopup.getCountDownInterval() != null) {
            endCountDownTime = SystemClockProvider.INSTANCE.currentTimeMillis() + (autoRetryPopup.getCountDownInterval().longValue() * 1000L);
        }
        AutoRetryPopupDTO retryPopupDTO = new AutoRetryPopupDTO(autoRetryPopup, endCountDownTime, displayNumber - 1);
        useCaseProvider.getSaveCountDownBottomSheetDisplayNumberUseCase().invoke(displayNumber);
        useCaseProvider.getSaveThrottleAutoRetryPopupDataUseCase().invoke(retryPopupDTO);
        viewState.getOpenThrottleAutoRetryPopupEvent().setValue(new Event<>(retryPopupDTO));
    }

    /**
     * 자동 재시도 ui 처리가 되었는지 여부를 반환합니다.
     *
     * @return 자동 재시도 ui 처리되었다면 true 그렇지 않다면 false를 리턴합니다.
     */
    private boolean isRetryLimitReached(AutoRetryPopup autoRetryPopup, int displayNumber) {
        // Reached when a repeat count is set and is smaller than displayNumber. With repeat count
        // 3 and displayNumber 4, retrying ends: both throttle UIs close, the shared counter resets
        // to 0, and the retry-fail alert shows if one exists. A null popup or a null repeat count
        // never counts as reached.
        if (autoRetryPopup != null && autoRetryPopup.getRepeatCount() != null && autoRetryPopup.getRepeatCount() < displayNumber) {
            dismissThrottleUi();

            PopupTemplateVO retryFailAlert = autoRetryPopup.getRetryFailAlert();
            if (retryFailAlert != null) {
                viewState.getShowRdsAlertEvent().setValue(new Event<PopupTemplateVO>(retryFailAlert));
            }
            return true;
        }
        return false;
    }

    /**
     * A login response only emits the login event. A successful landing renders the page, logs a
     * begin-checkout marketing event with the analytics logger's currency, starts the phone prefix
     * prefetch, and hands the intent's cancel action (if any) to the screen for its result code.
     * Other response types are ignored.
     */
    private void handleLandingResponse(RequestLandingResponse response) {
        if (response instanceof RequestLandingResponse.ActionLogin) {
            viewState.getGotoLoginEvent().setValue(new VoidEvent());
        } else if (response instanceof RequestLandingResponse.LandingSuccess) {
            RequestLandingResponse.LandingSuccess landingSuccess = (RequestLandingResponse.LandingSuccess) response;
            handleLandingSuccess(landingSuccess.getPageVO(), landingSuccess.getCurrentTime(), landingSuccess.getEventName());
            BeginCheckoutEvent beginCheckoutEvent = MarketCheckoutPageVOKt.toBeginCheckoutEvent(landingSuccess.getPageVO());
            beginCheckoutEvent.setCurrency(firebaseLogger.currency());
            marketingLogger.logBeginCheckout(beginCheckoutEvent);
            prefetchPhonePrefix(landingSuccess);
            CancelActionVO cancelAction = getCancelAction2(); /* set resultcode with cancel action */
            if (cancelAction != null) {
                viewState.getSetResultCodeWithCancelAction().setValue(new Event<>(cancelAction));
            }
        }
    }

    /**
     * Only a successful update re-renders. HideLoading just hides the loader, and other types are
     * ignored.
     */
    private void handleLandingUpdateResponse(RequestLandingUpdateResponse response) {
        if (response instanceof RequestLandingUpdateResponse.UpdateLandingSuccess) {
            RequestLandingUpdateResponse.UpdateLandingSuccess landingSuccess = (RequestLandingUpdateResponse.UpdateLandingSuccess) response;
            handleLandingSuccess(landingSuccess.getPageVO(), landingSuccess.getCurrentTime(), landingSuccess.getEventName());
        } else if (response instanceof RequestLandingUpdateResponse.HideLoading) {
            viewState.getShowLoadingEvent().setValue(new Event<>(false));
        }
    }

    private boolean isDeliveryUpdate(CheckoutUpdateParamVO updateParam) {
        String type = updateParam.getType();
        return "deliveryType".equals(type) || "deliveryAddress".equals(type);
    }

    /**
     * API errors go through showLandingError. Any other error shows nothing and is only sent to
     * the availability logger when it counts as reportable.
     */
    private void handleLandingUpdateError(Throwable throwable) {
        if (throwable instanceof RequestLandingUpdateError.RequestLandingUpdateApiError) {
            RequestLandingUpdateError.RequestLandingUpdateApiError updateApiError = (RequestLandingUpdateError.RequestLandingUpdateApiError) throwable;
            showLandingError(updateApiError.getApi(), false);
        } else {
            if (CheckoutAvailabilityLogger.isReportable(throwable)) {
                CheckoutAvailabilityLogger.INSTANCE.logWithPage(
                        CspUnavailableEvent.EventType.RENDER,
                        "checkoutPage",
                        "checkoutUpdateLandingException",
                        throwable.getMessage(),
                        CspUnavailableEvent.Source.SERVER,
                        "apiError",
                        new HashMap<>(),
                        "CheckoutActivity");
            }
        }
    }

    /**
     * API errors show the toast and keep or replace the page depending on cached sections.
     * Throttling shows the throttling event. Any other error replaces the page with the error page
     * and is reported when reportable.
     */
    private void handleLandingError(Throwable throwable) {
        if (throwable instanceof RequestLandingError.RequestLandingApiError) {
            RequestLandingError.RequestLandingApiError apiError = (RequestLandingError.RequestLandingApiError) throwable;
            showLandingError(apiError.getApi(), false);
        } else if (throwable instanceof ThrottlingError) {
            showThrottlingError();
        } else {
            showErrorPage();
            if (CheckoutAvailabilityLogger.isReportable(throwable)) {
                CheckoutAvailabilityLogger.INSTANCE.logWithPage(
                        CspUnavailableEvent.EventType.RENDER,
                        "checkoutPage",
                        "checkoutRequestLandingException",
                        throwable.getMessage(),
                        CspUnavailableEvent.Source.SERVER,
                        "apiError",
                        new HashMap<>(),
                        "CheckoutActivity");
            }
        }
    }

    /**
     * Maps each popup instruction to its view event. The checks are independent ifs, not an else
     * chain. Throttle sheet and auto-retry instructions with a null payload are skipped, and the
     * others go through the counter bookkeeping instead of straight to the view.
     */
    private void handleCheckPopupResponse(final CheckShowPopupUseCaseResponse response) {
        if (response instanceof CheckShowPopupUseCaseResponse.ActionNavigateWebAndClose) {
            ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).navigateWebWebAndCloseCurrentActivity().postValue(((CheckShowPopupUseCaseResponse.ActionNavigateWebAndClose) response).getUrl());
        }
        if (response instanceof CheckShowPopupUseCaseResponse.ActionShowBusinessAlert) {
            viewState.getShowPopupDialogEvent().setValue(new Event<>(((CheckShowPopupUseCaseResponse.ActionShowBusinessAlert) response).getBusinessAlert()));
        }
        if (response instanceof CheckShowPopupUseCaseResponse.ActionShowSystemAlert) {
            viewState.getShowSystemAlertEvent().setValue(new Event<>(((CheckShowPopupUseCaseResponse.ActionShowSystemAlert) response).getSystemAlert()));
        }
        if (response instanceof CheckShowPopupUseCaseResponse.ActionShowToastAlert) {
            viewState.getShowToastEvent().setValue(new Event<>(((CheckShowPopupUseCaseResponse.ActionShowToastAlert) response).getToastAlert()));
        }
        if (response instanceof CheckShowPopupUseCaseResponse.ActionShowFreshToastDialogAlert) {
            viewState.getShowFreshToastDialogEvent().setValue(new Event<>(((CheckShowPopupUseCaseResponse.ActionShowFreshToastDialogAlert) response).getFreshToastAlert()));
        }
        if (response instanceof CheckShowPopupUseCaseResponse.ActionShowNotificationAlert) {
            viewState.getShowNotificationEvent().setValue(new Event<>(((CheckShowPopupUseCaseResponse.ActionShowNotificationAlert) response).getNotificationAlert()));
        }
        if (response instanceof CheckShowPopupUseCaseResponse.ActionShowThrottleRetryAlert) {
            viewState.getShowThrottleRetryAlertEvent().setValue(new Event<>(((CheckShowPopupUseCaseResponse.ActionShowThrottleRetryAlert) response).getRetryAlert()));
        }
        if (response instanceof CheckShowPopupUseCaseResponse.ActionShowThrottleUpToRetryLimitAlert) {
            viewState.getShowThrottleUpToRetryAlertEvent().setValue(new Event<>(((CheckShowPopupUseCaseResponse.ActionShowThrottleUpToRetryLimitAlert) response).getUpToRetryLimitAlert()));
        }
        if (response instanceof CheckShowPopupUseCaseResponse.ActionShowRdsAlert) {
            viewState.getShowRdsAlertEvent().setValue(new Event<>(((CheckShowPopupUseCaseResponse.ActionShowRdsAlert) response).getRdsAlert()));
        }
        if (response instanceof CheckShowPopupUseCaseResponse.ActionShowBottomSheet) {
            viewState.getOpenBottomSheetEvent().setValue(new Event<>(((CheckShowPopupUseCaseResponse.ActionShowBottomSheet) response).getBottomSheet()));
        }
        if (response instanceof CheckShowPopupUseCaseResponse.ActionShowThrottleBottomSheet) {
            CountdownBottomSheetDataVO countdownBottomSheet = ((CheckShowPopupUseCaseResponse.ActionShowThrottleBottomSheet) response).getThrottleBottomSheet();
            if (countdownBottomSheet != null) {
                showCountdownBottomSheet(countdownBottomSheet);
            }
        }
        if (response instanceof CheckShowPopupUseCaseResponse.ActionShowThrottleAutoRetryPopup) {
            AutoRetryPopup autoRetryPopup = ((CheckShowPopupUseCaseResponse.ActionShowThrottleAutoRetryPopup) response).getAutoRetryPopup();
            if (autoRetryPopup != null) {
                showThrottleAutoRetryPopup(autoRetryPopup);
            }
        }
        if (response instanceof CheckShowPopupUseCaseResponse.ActionShowWowCouponSnackBar) {
            viewState.getShowWowCouponSnackBar().setValue(new Event<>(((CheckShowPopupUseCaseResponse.ActionShowWowCouponSnackBar) response).getWowCouponSnackbar()));
        }
    }

    private static void ignoreCheckPopupError(Throwable throwable) {

    }

    private static void ignoreInitError(Throwable throwable) {
    }

    //결제 에러 발생시, 이슈트래킹을 위한 상세로그 텐넷로깅
    private void logOrderErrorModel() {
        // Sends the cached order error event model unchanged through FluentLogger, and does
        // nothing when none is cached.
        EventModel model = useCaseProvider.getFindDataUseCase().invoke(DataType.OrderErrorLog.INSTANCE, EventModel.class);
        if (model != null) {
            FluentLogger.createEventBuilder().withEvent(model).send();
        }
    }

    /**
     * Success path of the add-to-cart action started by handleActionVo. The next action, when
     * present, goes to the screen, and the screen is finished in both cases.
     */
    private void applyActionVo(ActionVO actionVO) {
        if (actionVO != null) {
            viewState.getHandleActionEvent().setValue(new Event<>(actionVO));
        }
        viewState.getOnFinishEvent().setValue(new VoidEvent());
    }

    /**
     * Not bound to the AutoDispose scope, unlike most subscriptions here, so it is not disposed
     * when the scope ends. Failures are only logged.
     */
    private void sendTrackingLog(List log) {
        useCaseProvider.getSendTrackingLogUseCase().invoke(log)
                .subscribe(CheckoutActivityViewModel::emptyTrackingDone, (Consumer<Throwable>) CheckoutActivityViewModel::logTrackingError);
    }

    private void showAtcFailedSnackBar(String message) {
        if (message == null) {
            message = "";
        }
        viewState.getShowATCFailedSnackBarFromPopupEvent().setValue(new Event<>(message));
    }

    /**
     * The cart response is not inspected; only the action queued after add-to-cart is passed on.
     */
    private static void onAddToCartSuccess(QATCAndNextVO vo, QATCAndNextActionSuccessCallback successCallback, CartResponseDTO s) {
        successCallback.onSuccess(vo.getNextActionAfterAtc());
    }

    /**
     * Adds phoneNumberToken only for sendSms and authSms updates, and only when extra data selects
     * masking variant B. A missing data map is created and set on the param first, so the token
     * has somewhere to go.
     */
    private void attachPhoneToken(CheckoutUpdateParamVO type) {
        if (type == null) {
            return;
        }
        HashMap extraData = useCaseProvider.getFindDataUseCase().invoke(DataType.ExtraData.INSTANCE, HashMap.class);
        String actionId = type.getType();
        if ("sendSms".equals(actionId) || "authSms".equals(actionId)) {
            /*테크니컬 B 정책 일경우만 토큰 주입*/
            if (CheckoutServerDrivenABFetcher.INSTANCE.isLandingMaskingVariantB(extraData)) {
                String token = useCaseProvider.getPhoneTokenUseCase().getPhoneValueToken();
                Map data = type.getData();
                if (data == null) {
                    data = new HashMap();
                    type.setData(data);
                }
                data.put("phoneNumberToken", token);
            }
        }
    }

    private static void onAddToCartFail(QATCAndNextActionFailCallback failCallback, Throwable t) {
        failCallback.onFail(t.getMessage());
    }

    private void showThrottlingError() {
        viewState.getShowThrottlingError().setValue(new VoidEvent());
    }

    /**
     * checkoutId is taken from the landing post data only when it is boxed as Long; an Integer or
     * String value leaves the title's id null. The title is set first, then the register event
     * fires, then the organic launch flag goes to the latency tracker.
     */
    private void applyInitTitle(String title) {
        CheckoutLandingDTO checkoutLandingDTO = intent.getCheckoutLandingDTO();
        Long checkoutId = null;
        if (checkoutLandingDTO != null && checkoutLandingDTO.getPostData() != null) {
            Object checkoutIdObject = checkoutLandingDTO.getPostData().get("checkoutId");
            if (checkoutIdObject instanceof Long) {
                checkoutId = (Long) checkoutIdObject;
            }
        }
        viewState.getTitleBarData().setValue(new TitleViewState(title, checkoutId));
        viewState.getRegisterLiveDataEvent().setValue(new VoidEvent());
        latencyTracker.setOrganicLaunch(intent.isOrganicLaunch());
    }

    // bit flags of the STATE_THROTTLE_* values
    private int getThrottleState() {
        // Bitwise OR rather than ||, so both helpers always run and each may reopen its UI. A live
        // countdown (1) together with a recently used retry popup (2) gives 3.
        return showCountdownIfActive() | checkAutoRetryPopupState();
    }

    /**
     * Closes the countdown sheet and the auto-retry popup and resets the shared display counter to
     * 0, so the next throttle showing counts from the start. The saved countdown and popup data
     * are not cleared here.
     */
    private void dismissThrottleUi() {
        viewState.getDismissThrottleBottomSheetEvent().setValue(new Event<>(true));
        viewState.getCloseThrottleAutoRetryPopupEvent().setValue(new VoidEvent());
        resetCountdownDisplayNumber();
    }

    /**
     * Sends an impression event with the order id and price exactly as given.
     */
    public void logPurchaseDoneImpression(final String orderId, final String price) {
        PurchaseDoneImpressionView.Builder builder = new PurchaseDoneImpressionView.Builder();
        builder
                .setOrderId(orderId)
                .setPrice(price);
        PurchaseDoneImpressionView view = builder.build();

        FluentLogger.createEventBuilder()
                .withEvent(view)
                .send();
    }

    public void openCvsPickupPage() {
        viewState.getOpenCVSPickupPageEvent().setValue(new VoidEvent());
    }

    public void openAddressSelectorPage() {
        viewState.getOpenAddressSelectorPageEvent().setValue(new VoidEvent());
    }

    /**
     * Goes through the bus instead of calling updateCheckout directly, so the observer registered
     * in observeLiveData performs the update. Without that observer the selection is not sent.
     */
    public void selectDeliveryMaterial(String materialId) {
        final CheckoutUpdateParamVO updateParam = new CheckoutUpdateParamVO();
        updateParam.setType("selectDeliveryMaterial");
        final Map<String, Object> typeData = new HashMap<>();
        typeData.put("selectedBox", materialId);
        typeData.put("unfold", true);
        typeData.put("tooltipClosed", true);
        updateParam.setData(typeData);
        ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).setCheckoutLandingUpdateData().postValue(updateParam);
    }

    public void relandAfterRemoveCvs(final String relandUrl) {
        setLandingSource("REMOVE_CVS_RELANDING");
        relandWithType("fullLanding", relandUrl);
    }

    /**
     * snapshotTime must be non-null whenever pageSnapshot is, because its toString is called. A
     * null snapshot skips both extras.
     */
    public void recordPageSnapshot(final String pageSnapshot, final Long snapshotTime) {
        if (pageSnapshot != null) {
            latencyTracker.getTTILogger().putExtra("pageSnapshot", pageSnapshot);
            latencyTracker.getTTILogger().putExtra("pageSnapshotTime", snapshotTime.toString());
        }
    }

    /**
     * Registers the wrapper's observers for the given owner. It must run again after
     * setLiveDataBusKey, because the key change builds a new wrapper.
     */
    public void bindExtBizWrapper(LifecycleOwner lifecycleOwner) {
        extBizWrapper.observeEvents(lifecycleOwner);
    }

    /**
     * Registers one observer per bus channel, each tied to the owner's lifecycle through
     * LiveData.observe. Most handlers turn the widget event into a CheckoutUpdateParamVO for
     * updateCheckout, some write cached data through the write use case, and a few map straight to
     * view events. Every call adds new observer instances, so calling it twice with the same owner
     * makes each event run twice.
     */
    public void observeLiveData(LifecycleOwner lifecycleOwner) {
        ((CheckoutEventLanding) LiveDataBus.getInstance().with(CheckoutEventLanding.class, liveDataBusKey)).OrderAction()
                .observe(lifecycleOwner, new Observer<String>() {
                    @Override
                    public void onChanged(String type) {
                        checkOrderAction();
                    }
                });

        ((CheckoutEventLanding) LiveDataBus.getInstance().with(CheckoutEventLanding.class, liveDataBusKey)).requestFreshOptIn().observe(lifecycleOwner, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Shows the cached fresh opt-in toast, then forwards the event string as a web
                // view callback update, which is skipped when the string is empty.
                ToastAlertVO freshOptInToast = useCaseProvider.getFindDataUseCase().invoke(DataType.ToastData.INSTANCE, ToastAlertVO.class);
                viewState.getShowFreshToastDialogEvent().setValue(new Event<>(freshOptInToast));
                sendWebviewCallback(s);
            }
        });
        ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).setCheckoutLandingUpdateData()
                .observe(lifecycleOwner, new Observer<CheckoutUpdateParamVO>() {
                    @Override
                    public void onChanged(CheckoutUpdateParamVO updateParam) {
                        updateCheckout(updateParam);
                    }
                });
        ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).updateExpendStatus()
                .observe(lifecycleOwner, new Observer<CheckoutExpendEvent>() {
                    @Override
                    public void onChanged(CheckoutExpendEvent checkoutExpendEvent) {
                        ((SingleSubscribeProxy) useCaseProvider.getUpdateExpendStatusUseCase().invoke(checkoutExpendEvent)
                                .to(AutoDispose.autoDisposable(getScopeProvider())))
                                .subscribe((Consumer<UpdateExpendStatusResponse>) this::applyExpendStatus,
                                        (Consumer<Throwable>) throwable -> ignoreExpendStatusError(throwable));
                    }
                    // Same single-row update as applyIndexedSectionData, using the list and index
                    // from the expend-status use case. A negative index publishes nothing.
                    private void applyExpendStatus(UpdateExpendStatusResponse resp) {
                        if (resp.getIndex() > -1) {
                            List<Integer> positionList = new ArrayList<>();
                            positionList.add(resp.getIndex());
                            viewState.getLandingUpdateData().setValue(new LandingUpdateViewState(resp.getDataList(), positionList));
                        }
                    }
                    private static void ignoreExpendStatusError(Throwable throwable) {
                    }
                });
        ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).alarmPhoneEffect()
                .observe(lifecycleOwner, new Observer<UpdatePhoneInfo>() {
                    @Override
                    public void onChanged(UpdatePhoneInfo updatePhoneInfo) {
                        ((SingleSubscribeProxy) useCaseProvider.getPhoneUpdateUseCase().invoke(updatePhoneInfo)
                                .to(AutoDispose.autoDisposable(getScopeProvider())))
                                .subscribe((Consumer<FindSection>) this::applyPhoneUpdateSection,
                                        (Consumer<Throwable>) throwable -> logPhoneUpdateError(throwable));
                    }
                    private void applyPhoneUpdateSection(FindSection phoneUpdateSection) {
                        applyIndexedSectionData(phoneUpdateSection.getListData(), phoneUpdateSection.getIndex());
                    }
                    private static void logPhoneUpdateError(Throwable throwable) {
                        CheckoutUtils.logThrowable(throwable);
                    }
                });
        ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).locationUrl()
                .observe(lifecycleOwner, new Observer<String>() {
                    @Override
                    public void onChanged(String url) {
                        // When the 302 landing test is on, the redirect URL is also reported as an
                        // error message. The re-landing below happens either way.
                        if (CheckoutABTest.is302Landing()) {
                            L.info("normal log, checkout 302 landing");
                            CheckoutUtils.logErrorMessage("checkout 302 landing " + url);
                        }
                        // The intent is marked as schema-driven and given the redirect URL before
                        // relandLanding requests the plain landing type with an empty query.
                        intent.isSchemaUrl = true;
                        intent.setRedirectWebUrl(url);
                        setLandingSource("REDIRECT_302_RELANDING");
                        relandLanding();
                    }
                });
        ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).agreementCheckoutStatus()
                .observe(lifecycleOwner, new Observer<AgreementCheckoutStatus>() {
                    @Override
                    public void onChanged(AgreementCheckoutStatus agreementAlarmStatus) {
                        // The status is written before the data list is read back. A negative
                        // position writes the status without publishing any row.
                        useCaseProvider.getWriteDataUseCase().invoke(WriteType.AgreementCheckoutboxStatus.INSTANCE, agreementAlarmStatus);
                        List listData = useCaseProvider.getFindDataUseCase().invoke(DataType.DataList.INSTANCE, List.class);
                        if (agreementAlarmStatus.position > -1) {
                            List<Integer> positionList = new ArrayList<>();
                            positionList.add(agreementAlarmStatus.position);
                            viewState.getLandingUpdateData().setValue(new LandingUpdateViewState(listData, positionList));
                        }
                    }
                });
        ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).navigateWebWebAndCloseCurrentActivity()
                .observe(lifecycleOwner, new Observer<String>() {
                    @Override
                    public void onChanged(String url) {
                        viewState.getNavigateWebViewAndCloseCurrentActivityEvent().setValue(new Event<>(url));
                    }
                });
        ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).handleNavigate()
                .observe(lifecycleOwner, new Observer<String>() {
                    @Override
                    public void onChanged(String url) {
                        handleScheme(url);
                        useCaseProvider.getWriteDataUseCase().invoke(WriteType.AlertClick.INSTANCE, true);
                    }
                });
        ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).closeCheckoutActivity()
                .observe(lifecycleOwner, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        viewState.getOnFinishEvent().setValue(new VoidEvent());
                    }
                });
        ((CheckoutLogEvent) LiveDataBus.getInstance().with(CheckoutLogEvent.class, liveDataBusKey)).rocketInstallToSelDateBtnClickLog().observe(lifecycleOwner, new Observer<String>() {
            @Override
            public void onChanged(String vendorItemId) {
                // Reads the cached intent copy, not the constructor's intent. No log is sent
                // without a non-empty checkout id, and ids that do not parse are set as null.
                CheckoutIntentDTO checkoutIntentDTO = useCaseProvider.getFindDataUseCase().invoke(DataType.CheckoutIntent.INSTANCE, CheckoutIntentDTO.class);

                if (checkoutIntentDTO != null && StringUtil.isNotEmpty(checkoutIntentDTO.getCheckoutId())) {
                    CheckoutObjectClickLog checkoutObjectClickLog = new CheckoutObjectClickLog.Builder(
                            CheckoutUIUtils.getStringResource(R.string.installation_date_change_button),
                            null,
                            null)
                            .setCheckoutId(NumberUtil.parseLongOrNull(checkoutIntentDTO.getCheckoutId()))
                            .setSectionName(CheckoutUIUtils.getStringResource(R.string.installationDateChangeOneClick))
                            .setVendorItemId(NumberUtil.parseLongOrNull(vendorItemId))
                            .build();
                    FluentLogger.createEventBuilder().withEvent(checkoutObjectClickLog).send();
                }
            }
        });
        ((CheckoutLogEvent) LiveDataBus.getInstance().with(CheckoutLogEvent.class, liveDataBusKey)).savePurchaseButtonLog().observe(lifecycleOwner, new Observer<PurchaseButtonLog>() {
            @Override
            public void onChanged(PurchaseButtonLog purchaseButtonLog) {
                useCaseProvider.getSavePurchaseButtonLogUseCase().invoke(purchaseButtonLog);
            }
        });
        ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).updateEmail().observe(lifecycleOwner, new Observer<String>() {
            @Override
            public void onChanged(String email) {
                useCaseProvider.getEmailUpdateUseCase().invoke(email);
            }
        });
        ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).setEmailInputToken().observe(lifecycleOwner, new Observer<String>() {
            @Override
            public void onChanged(String token) {
                // A null token is stored as an empty string, whereas updatePhoneToken below stores
                // the value exactly as given.
                useCaseProvider.getEmailUpdateUseCase().setEmailInputToken(token == null ? "" : token);
            }
        });
        ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).updatePhoneToken().observe(lifecycleOwner, new Observer<String>() {
            @Override
            public void onChanged(String token) {
                useCaseProvider.getPhoneTokenUseCase().setPhoneValueToken(token);
            }
        });
        ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).updateEgift().observe(lifecycleOwner, new Observer<EgiftModel>() {
            @Override
            public void onChanged(EgiftModel egiftModel) {
                useCaseProvider.getEgiftUpdateUseCase().invoke(egiftModel);
            }
        });
        ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).updateCheckoutOneTouchCheckBoxStatus().observe(lifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                useCaseProvider.getWriteDataUseCase().invoke(WriteType.CheckoutOneTouchCheckBoxStatus.INSTANCE, aBoolean);
            }
        });
        ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).updateEgiftSenderReceive().observe(lifecycleOwner, new Observer<EgiftModel>() {
            @Override
            public void onChanged(EgiftModel egiftModel) {
                useCaseProvider.getEgiftUpdateSenderReceiverUseCase().invoke(egiftModel);
            }
        });
        ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).updateECardTemplate().observe(lifecycleOwner, new Observer<GiftECardTemplateModel>() {
            @Override
            public void onChanged(GiftECardTemplateModel giftECardTemplateModel) {
                useCaseProvider.getUpdateECardTemplateUseCase().invoke(giftECardTemplateModel);
            }
        });
        ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).updateECardMessage().observe(lifecycleOwner, new Observer<String>() {
            @Override
            public void onChanged(String string) {
                useCaseProvider.getUpdateECardMessageUseCase().invoke(string);
            }
        });
        ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).giftCashout().observe(lifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Sends the toggle as a giftCashout update with a single checked entry.
                CheckoutUpdateParamVO updateParam = new CheckoutUpdateParamVO();
                updateParam.setType("giftCashout");
                HashMap data = new HashMap();
                data.put("checked", aBoolean);
                updateParam.setData(data);
                updateCheckout(updateParam);
            }
        });
        ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).handleCheckoutSchema().observe(lifecycleOwner, new Observer<CheckoutSchemaData>() {
            @Override
            public void onChanged(CheckoutSchemaData schemaDataObject) {
                // Handles two kinds of event from one schema string. An exact popup scheme shows
                // the business alert, or the system alert only when there is no business alert. A
                // payBoxSwitch event changes the pay type.
                if (schemaDataObject != null && schemaDataObject.getSchema() != null) {
                    boolean isPopupEventType = schemaDataObject.getSchema().equals("coupang://checkout?eventType=giftCashoutPopup")
                            || schemaDataObject.getSchema().equals("coupang://checkout?eventType=showPopup");
                    // eventType is read from the query string, so this check matches whatever
                    // other parameters are present, unlike the exact string compare used for
                    // popups.
                    boolean isInstallmentEventType = "payBoxSwitch".equals(SchemeUtilKt.getQueryParam(schemaDataObject.getSchema(), "eventType"));
                    if (isPopupEventType) {
                        Object schemaData = schemaDataObject.getSchemaData();
                        if (schemaData instanceof CheckoutPopupData) {
                            CheckoutPopupData checkoutPopupData = (CheckoutPopupData) schemaData;
                            if (checkoutPopupData.getBusinessAlert() != null) {
                                viewState.getShowPopupDialogEvent().setValue(new Event<>(checkoutPopupData.getBusinessAlert()));
                            } else if (checkoutPopupData.getSystemAlert() != null) {
                                viewState.getShowSystemAlertEvent().setValue(new Event<>(checkoutPopupData.getSystemAlert()));
                            }
                        }
                    }
                    if (isInstallmentEventType) {
                        Object schemaData = schemaDataObject.getSchemaData();
                        if (schemaData instanceof BottomSheetInfo) {
                            BottomSheetInfo bottomSheetInfo = (BottomSheetInfo) schemaData;
                            boolean isSeeMoreSelect = Boolean.parseBoolean(SchemeUtilKt.getQueryParam(schemaDataObject.getSchema(), "seeMore"));
                            // With seeMore=true and BottomSheetInfo data, the installment sheet
                            // opens and no update is sent. Every other case falls through to the
                            // pay-type switch.
                            if (isSeeMoreSelect) {
                                viewState.getShowInstallmentBottomSheet().setValue(new Event<>(bottomSheetInfo));
                                return;
                            }
                        }
                        PayBoxSwitch payBoxSwitch = new PayBoxSwitch();
                        // Missing or non-numeric indices become -1.
                        // eventType=payBoxSwitch&payboxTypeIndex=2 gives payboxTypeIndex 2 and
                        // installmentIndex -1. The update is sent before the sheet is hidden.
                        payBoxSwitch.payboxTypeIndex = NumberUtil.parseIntOrDefault(SchemeUtilKt.getQueryParam(schemaDataObject.getSchema(), PARAM_PAY_BOX_TYPE_INDEX), -1);
                        payBoxSwitch.installmentIndex = NumberUtil.parseIntOrDefault(SchemeUtilKt.getQueryParam(schemaDataObject.getSchema(), PARAM_INSTALLMENT_INDEX), -1);
                        CheckoutUpdateParamVO updateParam = new CheckoutUpdateParamVO();
                        updateParam.setType("PAYBOXSWITCHPAYTYPE");
                        updateParam.setData(payBoxSwitch.toHash());
                        updateCheckout(updateParam);
                        viewState.getHideInstallmentBottomSheet().setValue(new VoidEvent());
                    }
                }
            }
        });
        ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).impressionMergeDeliveryBundle().observe(lifecycleOwner, new Observer<String>() {
            @Override
            public void onChanged(String eventId) {
                useCaseProvider.getWriteDataUseCase().invoke(WriteType.MergeDeliveryBundleImpressed.INSTANCE, true);
            }
        });
        ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).processDialogEvent().observe(lifecycleOwner, (Observer<String>) s -> processDialogData(s));
        ((CheckoutEventLanding) LiveDataBus.getInstance().with(CheckoutEventLanding.class, liveDataBusKey)).prepay().observe(lifecycleOwner, (Observer<String>) s -> onPrepayEvent(s));
        ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).processTriggeredEvent().observe(lifecycleOwner, (Observer<CheckoutEventInfo>) info -> handleTriggeredEvent(info));
        ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).dismissBottomSheet().observe(lifecycleOwner, (Observer<String>) s -> onDismissBottomSheet(s));
        ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).openCouponPage().observe(lifecycleOwner, (Observer<CheckoutCouponListVO>) couponList -> showCouponList(couponList));


        ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).showInfoBottomSheet().observe(lifecycleOwner, new Observer<CheckoutWowDiscountBottomSheetVO>() {
            @Override
            public void onChanged(CheckoutWowDiscountBottomSheetVO checkoutWowDiscountBottomSheetVO) {
                viewState.getShowInfoBottomSheetEvent().setValue(new Event<>(checkoutWowDiscountBottomSheetVO));
            }
        });
        ((CheckoutEventLanding) LiveDataBus.getInstance().with(CheckoutEventLanding.class, liveDataBusKey)).sendLogging().observe(lifecycleOwner, new Observer<EventModel>() {
            @Override
            public void onChanged(EventModel eventModel) {
                // Wraps the single event in a list because the tracking use case takes a list.
                // Like sendTrackingLog, this send is not bound to the view model scope.
                List list = new ArrayList();
                list.add(eventModel);
                useCaseProvider.getSendTrackingLogUseCase().invoke(list)
                        .subscribe(() -> ignoreTrackingDone(), (Consumer<Throwable>) throwable -> logSendLoggingError(throwable));
            }

            private static void ignoreTrackingDone() {
            }

            private static void logSendLoggingError(Throwable throwable) {
                CheckoutUtils.logThrowable(throwable);
            }
        });
        ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).clickGiftWrappingOption().observe(lifecycleOwner, new Observer<GiftWrappingOptionVO>() {
            @Override
            public void onChanged(GiftWrappingOptionVO optionVO) {
                // The clicked option's event data is written first. All cached options are then
                // read back and sent as giftWrappingOptions under the option's own type, followed
                // by the option's click log.
                useCaseProvider.getWriteDataUseCase().invoke(WriteType.GiftWrappingOption.INSTANCE, optionVO.getEventData());
                List options = useCaseProvider.getFindDataUseCase().invoke(DataType.GiftWrappingOption.INSTANCE, List.class);
                CheckoutUpdateParamVO updateParam = new CheckoutUpdateParamVO();
                HashMap dataMap = new HashMap();
                dataMap.put("giftWrappingOptions", options);
                updateParam.setType(optionVO.getType());
                updateParam.setData(dataMap);
                updateCheckout(updateParam);
                CheckoutUtils.logEventModel(optionVO.getLogging());
            }
        });

        ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).processKycEvent().observe(lifecycleOwner, (Observer<KycDataInfo>) this::handleKycData);
        ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).showBottomSheetInfo().observe(lifecycleOwner, new Observer<BottomSheetInfo>() {
            @Override
            public void onChanged(BottomSheetInfo sheetInfo) {
                viewState.getShowInstallmentBottomSheet().setValue(new Event<>(sheetInfo));
            }
        });

        ((CheckoutExtBizEvent) LiveDataBus.getInstance().with(CheckoutExtBizEvent.class, liveDataBusKey)).clickIssueWowCardFixedAmountWidget().observe(lifecycleOwner, (Observer<WowCardNudgeType>) type -> saveWowCardNudgeClick(type));
        ((CheckoutExtBizEvent) LiveDataBus.getInstance().with(CheckoutExtBizEvent.class, liveDataBusKey)).exposeIssueWowCardFixedAmountWidget().observe(lifecycleOwner, (Observer<Long>) timeMillis -> saveWowCardFixedAmountExpose(timeMillis));
    }

    private void hideBottomSheet() {
        viewState.getHideBottomSheetEvent().setValue(new VoidEvent());
    }

    /**
     * Sends the raw update request. Callers other than updateCheckout, such as handlePayResult,
     * skip the delivery re-landing check, the phone token and the loader.
     */
    private void updateCheckoutLandingUpdateRequest(CheckoutUpdateParamVO updateParam) {
        ((SingleSubscribeProxy) useCaseProvider.getRequestLandingUpdateUseCase().invoke(updateParam)
                .to(AutoDispose.autoDisposable(getScopeProvider())))
                .subscribe((Consumer<RequestLandingUpdateResponse>) this::handleLandingUpdateResponse,
                        (Consumer<Throwable>) this::handleLandingUpdateError);
    }

    /**
     * Hides the loader and shows whatever the popup data carries; several parts can appear
     * together. A business alert with a redirect URL is not shown here. Each alert that is shown
     * closes the throttle UI and resets the counter.
     */
    public void showPopupData(CheckoutPopupData checkoutPopupData) {
        viewState.getShowLoadingEvent().setValue(new Event<>(false));
        if (checkoutPopupData.getBusinessAlert() != null) {
            if (StringUtil.isEmpty(checkoutPopupData.getBusinessAlert().getRedirectUrl())) {
                viewState.getShowPopupDialogEvent().setValue(new Event<>(checkoutPopupData.getBusinessAlert()));
                dismissThrottleUi();
            }
        }
        if (checkoutPopupData.getSystemAlert() != null) { // if both Business Alert and System Alert exists, then display both
            viewState.getShowSystemAlertEvent().setValue(new Event<>(checkoutPopupData.getSystemAlert()));
            dismissThrottleUi();
        }
        if (checkoutPopupData.getRdsAlert() != null) {
            viewState.getShowRdsAlertEvent().setValue(new Event<>(checkoutPopupData.getRdsAlert()));
            dismissThrottleUi();
        }
        // Throttle UIs come after the alerts, so an alert's dismissThrottleUi does not close a
        // sheet or popup opened from the same data.
        if (checkoutPopupData.getThrottleBottomSheet() != null) {
            showCountdownBottomSheet(checkoutPopupData.getThrottleBottomSheet());
        }
        if (checkoutPopupData.getAutoRetryPopup() != null) {
            showThrottleAutoRetryPopup(checkoutPopupData.getAutoRetryPopup());
        }
    }

    /**
     * Two independent reads: the purchase section, applied by index, and the fixed bottom list,
     * replaced whole. Either can fail without affecting the other, and failures are only logged.
     */
    public void refreshSections() {
        ((SingleSubscribeProxy) useCaseProvider.getFindSectionUseCase().invoke("purchase")
                .to(AutoDispose.autoDisposable(getScopeProvider())))
                .subscribe((Consumer<FindSection>) this::applyFindSection,
                        (Consumer<Throwable>) CheckoutActivityViewModel::logCheckoutError);
        ((SingleSubscribeProxy) useCaseProvider.getFindFixedBottomSectionUseCase().invoke(VoidRequest.INSTANCE)
                .to(AutoDispose.autoDisposable(getScopeProvider())))
                .subscribe((Consumer<List>) this::applyFixedBottomViewList,
                        (Consumer<Throwable>) CheckoutActivityViewModel::logSectionError);
    }

    public void logViewCreatedTti() {
        latencyTracker.logViewCreatedTTILogger();
    }

    /**
     * Adds the negative-TTI experiment info only when its delay is positive, then the referrer and
     * direct flag, then submits. The flag is set after submitting, so later ActionSubmitTti
     * responses do nothing.
     */
    public void submitTTI() {
        if (!ttiSubmitted) {
            if (CheckoutFeatureFlag.Companion.getNegativeTtiDelayTime() > 0L) {
                latencyTracker.getTTILogger().putExtra("exptInfo", CheckoutFeatureFlag.Companion.serializeNegativeTtiFlag());
            }

            latencyTracker.getTTILogger().putExtra("referrer", intent.getReferrer());
            latencyTracker.getTTILogger().putExtra("isDirect", String.valueOf(intent.getDirect()));

            latencyTracker.logSummitTTILogger();

            ttiSubmitted = true;
        }
    }

    /**
     * Skips the stop call when no TTI logger exists.
     */
    public void stopTtiLog() {
        if (latencyTracker.getTTILogger() != null) {
            latencyTracker.logStopTTILogger();
        }
    }

    public void showPopupDialog(PopupDataVO popupDataVO) {
        viewState.getShowPopupDialogEvent().setValue(new Event<>(popupDataVO));
    }

    /**
     * A null result is ignored. Otherwise the pay result map is sent directly as a landing update,
     * without the loader and without the checks in updateCheckout.
     */
    public void handlePayResult(PayResult payResult) {
        if (payResult != null) {
            final CheckoutUpdateParamVO updateParam = new CheckoutUpdateParamVO();
            updateParam.setData(payResult.toHash());
            updateParam.setType("landing");
            updateCheckoutLandingUpdateRequest(updateParam);
        }
    }

    /**
     * The handler gets this view model and its scope provider, so its AutoDispose-bound
     * subscriptions follow the same scope.
     */
    public PayActivityResultHandler createPayResultHandler(CheckoutActivity checkoutActivity, DeviceUser deviceUser) {
        return new PayActivityResultHandler(useCaseProvider.getPayActivityResultUseCase(),
                checkoutActivity,
                this,
                getScopeProvider(),
                deviceUser);
    }

    public WebActivityResultHandler createWebResultHandler(DeviceUser deviceUser) {
        return new WebActivityResultHandler(useCaseProvider.getWebViewActivityResultUseCase(), this, getScopeProvider(), deviceUser);
    }

    public void forwardExtBizEvent(String address, String zipCode) {
        extBizWrapper.setCvsDeliveryAddress(address, zipCode);
    }

    /**
     * Marks an alert click first. Add-to-cart-and-next actions run the cart request, then forward
     * the next action and finish the screen on success, or show a snackbar on failure.
     * Reset-result-code actions emit their event. Anything else, including null, goes to the
     * screen unchanged.
     */
    public void handleActionVo(ActionVO actionVO) {
        useCaseProvider.getWriteDataUseCase().invoke(WriteType.AlertClick.INSTANCE, true);

        if (actionVO instanceof QATCAndNextActionVO) {
            addToCartAndNext((QATCAndNextActionVO) actionVO, this::applyActionVo, this::showAtcFailedSnackBar);
            return;
        }
        if (actionVO instanceof ResetResultCodeActionVO) {
            viewState.getResetResultCodeEvent().setValue(new VoidEvent());
            return;
        }

        viewState.getHandleActionEvent().setValue(new Event<>(actionVO));
    }

    /**
     * Needs both a product id and a vendor item id; otherwise nothing happens and neither callback
     * runs. Click logs are sent before the cart request, and the result is delivered within the
     * view model scope.
     */
    public void addToCartAndNext(QATCAndNextActionVO actionVO, QATCAndNextActionSuccessCallback successCallback,
                                 QATCAndNextActionFailCallback failCallback) {
        QATCAndNextVO data = actionVO.getData();
        if (data != null && data.getAddToCart() != null) {
            AddToCartVO addToCart = data.getAddToCart();
            String productId = addToCart.getId();
            String vendorItemId = addToCart.getVendorItemId();
            if (productId != null && vendorItemId != null) {
                ComponentLogFacade.sendClickLogs(data.getLogging());
                List requestParams = cartService.initRequestParamsJava(productId, vendorItemId);
                ((SingleSubscribeProxy) cartService.addToCart(productId, requestParams, true)
                        .S(Schedulers.d())
                        .G(AndroidSchedulers.mainThread())
                        .to(AutoDispose.autoDisposable(getScopeProvider())))
                        .subscribe((Consumer<CartResponseDTO>) response -> onAddToCartSuccess(data, successCallback, response),
                                (Consumer<Throwable>) throwable -> onAddToCartFail(failCallback, throwable));
            }
        }
    }

    public CheckoutExtModel getCheckoutExtModel() {
        return useCaseProvider.getFindDataUseCase().invoke(DataType.CheckoutExtModel.INSTANCE, CheckoutExtModel.class);
    }

    public void updateCheckoutAddressType(int addressType) {
        useCaseProvider.getUpdateCheckoutAddressType().invoke(addressType);
    }

    public void handleCommonButton(CheckoutCommonButton checkoutCommonButton) {
        useCaseProvider.getWriteDataUseCase().invoke(WriteType.AlertClick.INSTANCE, true);
        if (checkoutCommonButton != null && checkoutCommonButton.getClickableInfo() != null) {
            handleUrlWithLog(checkoutCommonButton.getClickableInfo().link, checkoutCommonButton.getClickableInfo().logging);
        }
    }

    /**
     * Returns true when the action was consumed. A scroll-to-verify action with data is consumed
     * even when scrollTo is null. One without data falls through to handleAction like any other
     * non-null action. Only null returns false.
     */
    public boolean handleVerifyAction(ActionVO actionVO) {
        if (actionVO instanceof CheckoutScrollToNeedVerifySectionActionVO) {
            CheckoutScrollToNeedVerifySectionActionVO sectionActionVO = (CheckoutScrollToNeedVerifySectionActionVO) actionVO;
            if (sectionActionVO.getData() != null) {
                CheckoutScrollToSectionActionData actionData = (CheckoutScrollToSectionActionData) sectionActionVO.getData();
                String scrollTo = actionData.getScrollTo();
                if (scrollTo != null) {
                    scrollToSectionByName(scrollTo);
                }
                return true;
            }
        }
        if (actionVO != null) {
            handleAction(actionVO);
            return true;
        }
        return false;
    }

    /**
     * Only scheme actions have any effect beyond the alert-click write. Both checks run
     * independently, and other action types are ignored.
     */
    public void handleAction(ActionVO next) {
        useCaseProvider.getWriteDataUseCase().invoke(WriteType.AlertClick.INSTANCE, true);

        if (next instanceof CheckoutSchemeActionVO && ((CheckoutSchemeActionVO) next).getData() != null) {
            handleScheme(((CoupangSchemeVO) ((CheckoutSchemeActionVO) next).getData()).getScheme());
        }

        if (next instanceof CoupangSchemeActionVO && ((CoupangSchemeActionVO) next).getData() != null) {
            handleScheme(((CoupangSchemeVO) ((CoupangSchemeActionVO) next).getData()).getScheme());
        }
    }

    /**
     * Reports a pay-result success, with the pay type when it is non-empty, then logs one
     * marketing purchase event for the whole page. A null order id is sent as 0, and a null
     * first-order flag counts as false. When the page is null, only the success report is made.
     */
    public void logPurchase(String payType, CheckoutPageVO checkoutPageVO, String orderId) {
        List bundleExtra = new ArrayList();
        if (!StringUtil.isEmpty(payType)) {
            bundleExtra.add(new AbstractMap.SimpleEntry("payType", payType));
        }

        CheckoutMalfunctionReporter.reportSuccessWithParams(CheckoutMalfunctionReporter.CheckoutAction.PAY_RESULT, bundleExtra);

        if (checkoutPageVO != null) {
            final boolean firstOrder = Boolean.TRUE.equals(checkoutPageVO.isFirstOrder());
            List productItems = appsFlyerLogConvertor.getProductItems(checkoutPageVO);
            PurchaseEvent purchaseEvent = new PurchaseEvent(
                    orderId == null ? "0" : orderId,
                    firstOrder,
                    checkoutPageVO.getTotalPrice(),
                    "",
                    productItems,
                    "",
                    "CHECKOUT"
            );
            marketingLogger.logPurchase(purchaseEvent);
        }
    }

    /**
     * Per-order variant. After the same success report, it walks purchaseDigest.purchaseInfos in
     * the page's extra data and logs one purchase event per entry. Missing extra data, a missing
     * digest or an empty list stop right after the report.
     */
    public void logPurchaseDigest(String payType, CheckoutPageVO checkoutPageVO) {
        List bundleExtra = new ArrayList();
        if (!StringUtil.isEmpty(payType)) {
            bundleExtra.add(new AbstractMap.SimpleEntry("payType", payType));
        }

        CheckoutMalfunctionReporter.reportSuccessWithParams(CheckoutMalfunctionReporter.CheckoutAction.PAY_RESULT, bundleExtra);

        if (checkoutPageVO == null || checkoutPageVO.getExtraData() == null) {
            return;
        }
        final Map purchaseDigestExtraData = (Map) checkoutPageVO.getExtraData().get("purchaseDigest");
        if (purchaseDigestExtraData == null) {
            return;
        }
        final List purchaseInfos = (List) purchaseDigestExtraData.get("purchaseInfos");
        if (purchaseInfos == null || purchaseInfos.size() == 0) {
            return;
        }


        for (Object purchaseInfoObj : purchaseInfos) {
            Map purchaseInfo = (Map) purchaseInfoObj;
            // A missing orderId becomes 0 and is sent as the string 0, and a missing groupId
            // becomes RETAIL. Each event carries the page's total price and the market items
            // filtered by that order id.
            final String orderId = String.valueOf(MapConverter.getLong(purchaseInfo, "orderId", 0L));

            analyticsLogConvertor.getFirebaseItemsByOrderId(orderId, checkoutPageVO.getExtraData());

            final boolean firstOrder = Boolean.TRUE.equals(checkoutPageVO.isFirstOrder());
            final String groupId = MapConverter.getString(purchaseInfo, "groupId", "RETAIL");
            List marketItems = appsFlyerLogConvertor.getMarketItemsByOrderId(orderId, checkoutPageVO.getExtraData());

            PurchaseEvent purchaseEvent = new PurchaseEvent(
                    orderId,
                    firstOrder,
                    checkoutPageVO.getTotalPrice(),
                    groupId,
                    marketItems,
                    "",
                    "CHECKOUT_SINGLE"
            );
            marketingLogger.logPurchase(purchaseEvent);
        }
    }

    /**
     * Returns the cancel action from the intent's landing DTO, or null when the DTO or the action
     * is missing.
     */
    public CancelActionVO getCancelAction2() {
        if (intent.getCheckoutLandingDTO() != null && intent.getCheckoutLandingDTO().getCancelAction() != null) {
            return intent.getCheckoutLandingDTO().getCancelAction();
        }
        return null;
    }

    /**
     * Returns the use case's Single without subscribing; the caller chooses when and where it
     * runs.
     */
    public Single saveInstanceState() {
        return useCaseProvider.getSaveInstanceStateUseCase().invoke("");
    }

    /**
     * Any orderResult that is not an OrderResult, including null, is restored as null.
     */
    public void recoverInstanceState(String landingType, Object orderResult) {
        OrderResult result = null;
        if (orderResult instanceof OrderResult) {
            result = (OrderResult) orderResult;
        }
        useCaseProvider.getRecoverSaveInstanceUseCase().invoke(new InstanceBundle(landingType, result));
    }

    public void handleUrl(String url) {
        viewState.getHandleUrlEvent().setValue(new Event<>(url));
    }

    /**
     * Routes through handleScheme first and sends the log afterwards. A null log is skipped.
     */
    public void handleUrlWithLog(final String url, final EventModel checkoutLog) {
        handleScheme(url);

        if (checkoutLog != null) {
            FluentLogger.createEventBuilder().withEvent(checkoutLog).send();
        }
    }

    /**
     * Checks the retry limit against the stored counter as it is, without the increment the popup
     * methods use. With repeat count 2, a stored count of 2 still proceeds and 3 stops. Hitting
     * the limit also closes the throttle UI and shows the fail alert, and the URL is then dropped.
     */
    public void handleUrlAfterThrottleCheck(String url, EventModel checkoutLog) {
        final AutoRetryPopupDTO retryPopup = useCaseProvider.getGetThrottleAutoRetryPopupDataUseCase().invoke();
        if (retryPopup != null && isRetryLimitReached(retryPopup.getPopup(), useCaseProvider.getGetCountDownBottomSheetDisplayNumberUseCase().invoke())) {
            return;
        }
        handleUrlWithLog(url, checkoutLog);
    }

    public void openSelectAddressPage(String url, CheckoutMalfunctionReporter.CheckoutAction action, CheckoutRouter router) {
        router.toSelectAddressPage(url, action, useCaseProvider.getFindDataUseCase().invoke(DataType.ExtraData.INSTANCE, HashMap.class));
    }

    public void navigateWebView(String url, CheckoutMalfunctionReporter.CheckoutAction action, CheckoutRouter router) {
        HashMap extraData = useCaseProvider.getFindDataUseCase().invoke(DataType.ExtraData.INSTANCE, HashMap.class);
        router.navigateWebView(appendSharedCardToken(url, extraData), action, extraData);
    }

    /**
     * isGoHomeAfterPurchase defaults to true when it is not cached.
     */
    public void navigateWebViewWithoutTitleStyle(String url, CheckoutRouter router) {
        HashMap extraData = useCaseProvider.getFindDataUseCase().invoke(DataType.ExtraData.INSTANCE, HashMap.class);
        Boolean isGoHomeAfterPurchase = useCaseProvider.getFindDataUseCase().invoke(DataType.IsGoHomeAfterPurchase.INSTANCE, Boolean.class);
        router.navigateWebViewWithoutTitleStyle(url, extraData, isGoHomeAfterPurchase != null ? isGoHomeAfterPurchase.booleanValue() : true);
    }

    public void navigateWebViewWithPayType(String url, CheckoutRouter router, boolean option) {
        router.navitoWebview(url, useCaseProvider.getFindDataUseCase().invoke(DataType.PayType.INSTANCE, String.class), option);
    }

    public void scrollToSectionByName(String sectionName) {
        ((SingleSubscribeProxy) useCaseProvider.getFindSectionUseCase().invoke(sectionName)
                .to(AutoDispose.autoDisposable(getScopeProvider())))
                .subscribe((Consumer<FindSection>) this::scrollToSection,
                        (Consumer<Throwable>) CheckoutActivityViewModel::logScrollError);
    }

    /**
     * Scrolls only for positions above 0, so both the top row and a negative index leave the list
     * where it is.
     */
    private void scrollToSection(FindSection findSection) {
        int position = findSection.getIndex();
        if (position > 0) {
            viewState.getRecyclerViewScrollToEvent().setValue(new Event<>(position));
        }
    }

    /**
     * Uses the plain landing type with an empty query and does not set a landing source itself.
     */
    public void relandLanding() {
        relandWithType("landing", "");
    }

    /**
     * Posts a contact update only when both name and phone are non-empty.
     */
    public void updateContact2(String name, String phone) {
        if (!StringUtil.isEmpty(name) && !StringUtil.isEmpty(phone)) {
            ContactVO contactVO = new ContactVO();
            contactVO.name = name;
            contactVO.phone = phone;
            ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).updateContact().postValue(contactVO);
        }
    }

    public void saveUserInput(UserInputUpdateInfo updateInfo) {
        ((CompletableSubscribeProxy) useCaseProvider.getSaveOrUpdateUserInputUseCase().invoke(updateInfo)
                .to(AutoDispose.autoDisposable(getScopeProvider())))
                .subscribe(CheckoutActivityViewModel::emptyCompletion, CheckoutActivityViewModel::logUserInputError);
    }

    public void saveLastMemberSrl(String memberSrl) {
        useCaseProvider.getWriteDataUseCase().invoke(WriteType.LastMemberSrl.INSTANCE, memberSrl);
    }

    public void setLandingSource(String landingSource) {
        useCaseProvider.getWriteDataUseCase().invoke(WriteType.LandingSource.INSTANCE, landingSource);
    }

    /**
     * Compares with the last saved member value and triggers a full re-landing when they differ.
     * The new value is saved either way, so the next call compares against it.
     */
    public void onMemberSrlChanged(String currencyMemberSrl) {
        String lastMemberSrl = useCaseProvider.getFindDataUseCase().invoke(DataType.LastMemberSrl.INSTANCE, String.class);

        if (StringUtil.notEquals(currencyMemberSrl, lastMemberSrl)) {
            setLandingSource("MEMBER_DIFF_RELANDING");
            relandWithType("fullLanding", "");
        }
        saveLastMemberSrl(currencyMemberSrl);
    }

    public void handleWidgetLocationChange(WidgetVisibilityChangeInfo widgetVisibilityChangeInfo) {
        ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).handleWidgetLocationChange().postValue(widgetVisibilityChangeInfo);
    }

    /**
     * Feeds the constructor's intent to the init use case, and the returned title goes to
     * applyInitTitle. Errors are ignored, which leaves no title and no register event.
     */
    public void initFromIntent() {
        ((SingleSubscribeProxy) useCaseProvider.getInitFromIntentUseCase()
                .invoke(intent)
                .to(AutoDispose.autoDisposable(getScopeProvider())))
                .subscribe((Consumer<String>) this::applyInitTitle,
                        (Consumer<Throwable>) CheckoutActivityViewModel::ignoreInitError);
    }

    /**
     * Needs both the cached intent and the cached extra data. The address snapshot id is added
     * only under the address snapshot test.
     */
    public void openCvsPickupInfoPage() {
        CheckoutIntentDTO entity = useCaseProvider.getFindDataUseCase().invoke(DataType.CheckoutIntent.INSTANCE, CheckoutIntentDTO.class);
        final Map cachedSessionData = useCaseProvider.getFindDataUseCase().invoke(DataType.ExtraData.INSTANCE, HashMap.class);
        if (entity != null && cachedSessionData != null) {
            String deliveryAddressSrl = (String) cachedSessionData.get("deliveryAddressDetailSrl");

            PickupInfoPageParams model = new PickupInfoPageParams();
            model.setCheckoutId(entity.getCheckoutId());
            model.setDeliveryAddressDetailSrl(deliveryAddressSrl);
            model.setFromCheckout(true);
            if (CommonABTest.isCheckoutAddressSnapshotEnabled()) {
                model.setAddressSnapshotId((String) cachedSessionData.get("addressSnapshotId"));
            }

            viewState.getOpenCVSPickupInfoPageEvent().setValue(model);
        }
    }

    public void navigateNativePayBoxWithMap(Context context, Map params, CheckoutRouter router) {
        router.navigateNativePaybox(context, params);
    }

    /**
     * Returns a copy of payBoxNavigationRequest merged with oneTimePayBoxNavigationRequest, whose
     * keys win. The one-time entry is removed from the extra data map returned by the find use
     * case. Example: base {a=1,b=2} with one-time {b=3} gives {a=1,b=3}. Without base params it
     * returns null, and the one-time entry stays in place.
     */
    private Map getPayBoxNavigationParams() {
        Map extra = useCaseProvider.getFindDataUseCase().invoke(DataType.ExtraData.INSTANCE, HashMap.class);
        if (extra == null) return null;
        Map params = (Map) extra.get("payBoxNavigationRequest");
        if (params != null) {
            Map payBoxParams = new HashMap(params);
            Map oneTimePayBoxParams = (Map) extra.remove("oneTimePayBoxNavigationRequest");
            if (oneTimePayBoxParams != null) {
                payBoxParams.putAll(oneTimePayBoxParams);
            }
            return payBoxParams;
        }
        return null;
    }

    /**
     * Returns true only when navigation params exist and the event was emitted.
     */
    public boolean navigateNativePayBox() {
        Map params = getPayBoxNavigationParams();
        if (params != null) {
            viewState.getNaviToNativePayBoxEvent().setValue(new Event<>(params));
            return true;
        }
        return false;
    }

    /**
     * Returns true only when simplified pay box data is cached and the event was emitted.
     */
    public boolean navigateSimplifiedPayBox() {
        PageDataVO pageData = useCaseProvider.getFindDataUseCase().invoke(DataType.SimplifiedPayBoxData.INSTANCE, PageDataVO.class);
        if (pageData != null) {
            viewState.getNaviToSimplyPayBoxEvent().setValue(new Event<>(pageData));
            return true;
        }
        return false;
    }

    public void navigateNativePayBoxWithContext(Context context, CheckoutRouter router) {
        Map params = getPayBoxNavigationParams();
        if (params != null) {
            router.navigateNativePaybox(context, params);
        }
    }

    public void forwardMapToWrapper(Map data) {
        extBizWrapper.sendPayBoxParams(data);
    }

    public void forwardListToWrapper(List data) {
        extBizWrapper.selectCoupons(data);
    }

    /**
     * Params are attached only when non-empty, so an empty map leaves data unset. The click logs
     * are sent after the update has been started.
     */
    private void handleTriggeredEvent(CheckoutEventInfo checkoutEventInfo) {
        CheckoutUpdateParamVO updateParam = new CheckoutUpdateParamVO();
        if (CollectionUtil.isMapNotEmpty(checkoutEventInfo.getParams())) {
            updateParam.setData(checkoutEventInfo.getParams());
        }
        updateParam.setType(checkoutEventInfo.getEvent());
        updateCheckout(updateParam);
        ComponentLogFacade.sendClickLogs(checkoutEventInfo.getLogging());
    }

    /**
     * Sends the nudge selection as a wowNudgeSelect update with a single boolean entry.
     */
    public void selectWowSignupNudge(boolean selected) {
        CheckoutUpdateParamVO updateParam = new CheckoutUpdateParamVO();
        HashMap<String, Object> data = new HashMap<>();
        data.put("seamlessWowSignupNudgeSelected", selected);
        updateParam.setData(data);
        updateParam.setType("wowNudgeSelect");
        updateCheckout(updateParam);
    }

    /**
     * Only a slide container at a location configured for animation exposure records a dismissal,
     * and it records it against the leave popup's exposure strategy.
     */
    public void recordSlideDismissal(Data data) {
        if (data instanceof SlideSDUIContainerVO) {
            SlideSDUIContainerVO slideVO = (SlideSDUIContainerVO) data;

            if (CheckoutExposureStrategyConfig.isAnimationExposure(slideVO.targetTemplateLocationId)) {
                LeavePopupVO vo = useCaseProvider.getGetLeavePopupUseCase().invoke();
                if (vo != null) {
                    exposurePresenter.recordDismissal(vo.getExposureStrategy());
                }
            }
        }
    }

    public void recordLeavePopupDismissal(LeavePopupVO vo) {
        exposurePresenter.recordDismissal(vo.getExposureStrategy());
    }

    /**
     * Returns false when there is no leave popup, its timer has expired, or the presenter declines
     * the impression. A popup without an exposure strategy is shown without asking. The impression
     * is recorded before showing, with returnFalse passed as the presenter's callback.
     */
    public boolean tryShowLeavePopup() {
        LeavePopupVO vo = useCaseProvider.getGetLeavePopupUseCase().invoke();
        if (vo != null) {
            if (vo.getTimer() != null && CheckoutTimerVOKt.isExpired(vo.getTimer())) {
                return false;
            }
            if (vo.getExposureStrategy() != null) {
                if (!exposurePresenter.recordImpression(vo.getExposureStrategy(), CheckoutActivityViewModel::returnFalse)) {
                    return false;
                }
            }
            viewState.getShowLeavePopup().setValue(new Event<>(vo));
            return true;
        }
        return false;
    }

    public void selectPddRocketInstallDate(String productId, CheckoutRouter router) {
        HashMap extraData = useCaseProvider.getFindDataUseCase().invoke(DataType.ExtraData.INSTANCE, HashMap.class);

        router.selectPDDRocketInstalDate(productId, extraData);
    }

    public void saveWebEventId(IWebEventId eventStoreID) {
        useCaseProvider.getWriteDataUseCase().invoke(WriteType.WebEventId.INSTANCE, eventStoreID);
    }

    /**
     * Unsubscribes the saved web event id from the global event store. Nothing happens when no id
     * was saved.
     */
    public void clearEventStoreId() {
        final IWebEventId eventId = useCaseProvider.getFindDataUseCase().invoke(DataType.WebEventId.INSTANCE, IWebEventId.class);
        if (eventId != null) {
            WebEventManager.getEventStore().unsubscribeAllWebEvents(eventId);
        }
    }


    /**
     * Gate for order submission. A live countdown or an available retry popup (bit 1) hides the
     * loader, refreshes the sections and skips the request. The loader is shown only for
     * non-silent requests while bit 2 is clear, so a silent resend or a request soon after a retry
     * popup does not raise a new loader.
     */
    public void requestOrder(final boolean validateFtiResult, boolean isSilentRequestOrder) {
        final int state = getThrottleState();
        if ((state & STATE_THROTTLE_TIME_REMAINING) > 0) {
            /* 타이머 있을 때*/
            viewState.getShowLoadingEvent().setValue(new Event<>(false));
            refreshSections();
            return;
        }
        if (!isSilentRequestOrder && !((state & STATE_THROTTLE_POPUP_VISIBLE) > 0)) {
            viewState.getShowLoadingEvent().setValue(new Event<>(true));
        }

        ((SingleSubscribeProxy) useCaseProvider.getRequestOrderUseCase()
                .invoke(new RequestOrderUseCaseParam(validateFtiResult, isSilentRequestOrder))
                .to(AutoDispose.autoDisposable(getScopeProvider())))
                .subscribe((Consumer<RequestOrderResponse>) this::handleOrderResponse,
                        (Consumer<Throwable>) this::handleOrderError);
    }

    /**
     * Tries the stored auto-retry popup first; its result decides whether the network toast is
     * suppressed. A throttling error shows the throttling event instead. Sections are refreshed
     * and the countdown sheet closed in every case. Reportable errors are logged with message and
     * class name and also wrapped in an exception.
     */
    private void handleOrderError(Throwable throwable) {
        final boolean isPopupShowable = tryShowThrottleAutoRetryPopup();
        if (throwable instanceof ThrottlingError) {
            showThrottlingError();
        } else {
            showLandingError("checkoutOrderError", isPopupShowable);
        }
        refreshSections();
        viewState.getDismissThrottleBottomSheetEvent().setValue(new Event<>(true));

        if (CheckoutAvailabilityLogger.isReportable(throwable)) {
            CheckoutAvailabilityLogger.INSTANCE.logWithPage(
                    CspUnavailableEvent.EventType.RENDER,
                    "checkoutPage",
                    "checkoutRequestOrderException",
                    "message: " + throwable.getMessage() + " Error type: " + throwable.getClass().getSimpleName(),
                    CspUnavailableEvent.Source.NATIVE,
                    "apiError",
                    new HashMap<>(),
                    "CheckoutActivity");

            CheckoutUtils.logThrowable(new Exception("checkoutRequestOrderException", throwable));
        }
    }

    /**
     * Sections are refreshed for every response. ResendOrder sends a silent order without FTI
     * validation, and its throttle check runs before the throttle UI closes and the counter
     * resets. Success sends tracking and posts the order result on the toPayMvvm channel. A popup
     * goes to showPopupData. OnCreateCheckout closes the throttle UI and renders the returned page
     * when there is one.
     */
    private void handleOrderResponse(RequestOrderResponse response) {
        refreshSections();
        if (response instanceof RequestOrderResponse.ResendOrder) {
            requestOrder(false, true);
            dismissThrottleUi();
        }
        if (response instanceof RequestOrderResponse.OrderSuccess) {
            CheckoutPageVO checkoutPageVO = ((RequestOrderResponse.OrderSuccess) response).getPageVO();
            if (checkoutPageVO != null) {
                sendTrackingLog(checkoutPageVO.getTracking());
                ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).toPayMvvm().postValue(checkoutPageVO.getOrderResult());
            }
            dismissThrottleUi();
        }
        if (response instanceof RequestOrderResponse.Popup) {
            showPopupData(((RequestOrderResponse.Popup) response).getPopupData());
        }
        if (response instanceof RequestOrderResponse.OnCreateCheckout) {
            RequestOrderResponse.OnCreateCheckout onCreateCheckout = (RequestOrderResponse.OnCreateCheckout) response;
            dismissThrottleUi();
            if (onCreateCheckout.getPageVO() != null) {
                handleLandingSuccess(onCreateCheckout.getPageVO(), onCreateCheckout.getCurrentTime(), onCreateCheckout.getEventName());
            }
        }
    }

    /**
     * Hides the loader and re-wraps the page as LandingSuccess for the handling use case. That use
     * case emits a stream of instructions, each processed in handleLandingResponseEvents. Errors
     * are reported, not shown.
     */
    private void handleLandingSuccess(CheckoutPageVO pageVO, long currentTime, String landingType) {
        viewState.getShowLoadingEvent().setValue(new Event<>(false));

        ((ObservableSubscribeProxy) useCaseProvider.getHandleLandingRespUseCase()
                .invoke(new RequestLandingResponse.LandingSuccess(pageVO, currentTime, landingType))
                .to(AutoDispose.autoDisposable(getScopeProvider())))
                .subscribe((Consumer<HandleLandingResponse>) this::handleLandingResponseEvents,
                        (Consumer<Throwable>) CheckoutActivityViewModel::reportLandingError);
    }

    /**
     * Instructions are checked with independent ifs in this fixed order. ActionRequestLanding
     * starts another landing with its event name and params. The buyer-info sheet uses postValue,
     * which delivers on a later main-thread pass, while the others set values directly.
     */
    private void handleLandingResponseEvents(HandleLandingResponse response) {
        if (response instanceof HandleLandingResponse.ActionInitFixedBottomViewList) {
            viewState.getInitFixedBottomViewListData().setValue(((HandleLandingResponse.ActionInitFixedBottomViewList) response).getFixedBottomList());
        }
        if (response instanceof HandleLandingResponse.ActionLandingData) {
            viewState.getLandingData().setValue(((HandleLandingResponse.ActionLandingData) response).getDataList());
        }
        if (response instanceof HandleLandingResponse.ActionPayRedirect) {
            ((CheckoutWebviewEvent) LiveDataBus.getInstance().with(CheckoutWebviewEvent.class, liveDataBusKey)).loadWebPage().postValue(((HandleLandingResponse.ActionPayRedirect) response).getUrl());
        }
        if (response instanceof HandleLandingResponse.ActionListScroll) {
            viewState.getRecyclerViewScrollToEvent().setValue(new Event<>(((HandleLandingResponse.ActionListScroll) response).getPosition()));
        }
        if (response instanceof HandleLandingResponse.ActionCheckPopup) {
            subscribeCheckShowPopup();
        }
        if (response instanceof HandleLandingResponse.ActionSendLog) {
            HandleLandingResponse.ActionSendLog actionSendLog = ((HandleLandingResponse.ActionSendLog) response);
            applySendLog(actionSendLog);
            sendTrackingLog(actionSendLog.getLog());
        }

        if (response instanceof HandleLandingResponse.ActionSubmitTti) {
            submitTTI();
        }
        if (response instanceof HandleLandingResponse.ActionRequestLanding) {
            setLandingSource("ACTION_REQUEST_LANDING");
            HandleLandingResponse.ActionRequestLanding actionRequestLanding = (HandleLandingResponse.ActionRequestLanding) response;
            requestLanding(actionRequestLanding.getEventName(), "", actionRequestLanding.getParams());
        }
        if (response instanceof HandleLandingResponse.DdcInit) {
            viewState.getDdcInit().setValue(((HandleLandingResponse.DdcInit) response).getAuthentication());
        }
        if (response instanceof HandleLandingResponse.ActionBuyerInfoBottomSheet) {
            HandleLandingResponse.ActionBuyerInfoBottomSheet actionBuyerInfoBottomSheet = (HandleLandingResponse.ActionBuyerInfoBottomSheet) response;
            viewState.getShowPhoneVerifyBottomSheet().postValue(new Event<>(new Pair<>(actionBuyerInfoBottomSheet.getBuyInfo(), actionBuyerInfoBottomSheet.getLoggings())));
        }
        if (response instanceof HandleLandingResponse.ActionCardFloatingNudge) {
            viewState.getShowCardFloatingNudge().setValue(new Event<>(((HandleLandingResponse.ActionCardFloatingNudge) response).getCardFloatingNudge()));
        }

        if (response instanceof HandleLandingResponse.ActionPostLandingScheme) {
            String scheme = ((HandleLandingResponse.ActionPostLandingScheme) response).getScheme();
            viewState.getLoadWebPageEvent().setValue(new Event<>(scheme));
        }
    }


    private void subscribeCheckShowPopup() {
        ((ObservableSubscribeProxy) useCaseProvider.getCheckShowPopupUseCase().invoke()
                .to(AutoDispose.autoDisposable(getScopeProvider())))
                .subscribe((Consumer<CheckShowPopupUseCaseResponse>) this::handleCheckPopupResponse,
                        (Consumer<Throwable>) CheckoutActivityViewModel::ignoreCheckPopupError);
    }

    /**
     * An available stored popup is reopened and blocks ordering. A popup whose retry was offered
     * only marks the popup-visible state, and a missing DTO gives 0.
     */
    private int checkAutoRetryPopupState() {
        AutoRetryPopupDTO autoRetryPopupDTO = useCaseProvider.getGetThrottleAutoRetryPopupDataUseCase().invoke();

        if (autoRetryPopupDTO != null && autoRetryPopupDTO.isAvailable()) {
            viewState.getOpenThrottleAutoRetryPopupEvent().setValue(new Event<>(autoRetryPopupDTO));
            return STATE_THROTTLE_TIME_REMAINING;
        } else if (autoRetryPopupDTO != null && Boolean.TRUE.equals(autoRetryPopupDTO.isRetryAvailable())) {
            /* the popup-visible state is kept until 3 seconds after the next retry time */
            long afterPopupTappedDuration = autoRetryPopupDTO.getNextRetryTime() + 3_000L;
            // With nextRetryTime at 10_000 ms, a check at 12_999 returns 2 and a check at 13_000
            // returns 0.
            if (SystemClockProvider.INSTANCE.currentTimeMillis() < afterPopupTappedDuration) {
                return STATE_THROTTLE_POPUP_VISIBLE;
            }
        }
        return STATE_THROTTLE_NO;
    }

    /**
     * The end time is inclusive: a check exactly at the stored end time still reopens the sheet
     * and blocks ordering. Stored info without countdown data counts as inactive.
     */
    private int showCountdownIfActive() {
        CountdownBottomSheetDataInfo countdownBottomSheetDataInfo = useCaseProvider.getGetCountDownBottomSheetDataUseCase().invoke();
        if (countdownBottomSheetDataInfo != null) {
            if (countdownBottomSheetDataInfo.getCountDownData() != null && SystemClockProvider.INSTANCE.currentTimeMillis() <= countdownBottomSheetDataInfo.getCountDownDisplayEndTime()) {
                viewState.getOpenThrottleBottomSheetEvent().setValue(new Event<>(countdownBottomSheetDataInfo.getCountDownData()));
                return STATE_THROTTLE_TIME_REMAINING;
            }
        }
        return STATE_THROTTLE_NO;
    }

    /**
     * The counter is shared by countdown sheets and auto-retry popups; both read and save this
     * same value.
     */
    public void resetCountdownDisplayNumber() {
        useCaseProvider.getSaveCountDownBottomSheetDisplayNumberUseCase().invoke(0);
    }

    /**
     * Sends the cached card installment selection as a PAYBOXSWITCHPAYTYPE update with nine fixed
     * keys. Nothing is sent when no params are cached. applyCardInstallmentJson and
     * applyPayBoxSwitchToCardInstallment set these values on the object the find use case returns.
     */
    public void updateCardInstallmentParams() {
        CardInstallmentParams cardInstallmentParams = useCaseProvider.getFindDataUseCase().invoke(DataType.CardInstallmentParam.INSTANCE, CardInstallmentParams.class);
        if (cardInstallmentParams == null) {
            return;
        }
        CheckoutUpdateParamVO param = new CheckoutUpdateParamVO();
        HashMap data = new HashMap();
        data.put("installmentMonth", cardInstallmentParams.getInstallmentMonth());
        data.put("installmentStartingAmount", cardInstallmentParams.getInstallmentStartingAmount());
        data.put("installmentEndAmount", cardInstallmentParams.getInstallmentEndAmount());
        data.put("installmentLabelText", cardInstallmentParams.getInstallmentLabelText());
        data.put("dataType", cardInstallmentParams.getDataType());
        data.put("installmentIndex", cardInstallmentParams.getInstallmentIndex());
        data.put("payboxTypeIndex", cardInstallmentParams.getPayboxTypeIndex());
        data.put("bankTypeIndex", cardInstallmentParams.getBankTypeIndex());
        data.put("cardTypeIndex", cardInstallmentParams.getCardTypeIndex());

        param.setData(data);
        param.setType("PAYBOXSWITCHPAYTYPE");
        updateCheckout(param);
    }

    /**
     * All five fields are parsed before any setter runs. A missing key, a non-integer amount or a
     * non-string label throws, is logged and returns false, leaving the cached params unchanged. A
     * JSON object with installmentMonth 3, both amounts, a label and a dataType updates all five
     * fields and returns true.
     */
    public boolean applyCardInstallmentJson(String installmentJson) {
        try {
            if (StringUtil.isEmpty(installmentJson)) {
                return false;
            }
            CardInstallmentParams cardInstallmentParams = useCaseProvider.getFindDataUseCase().invoke(DataType.CardInstallmentParam.INSTANCE, CardInstallmentParams.class);
            if (cardInstallmentParams == null) {
                return false;
            }
            JSONObject installmentParamObject = new JSONObject(installmentJson);
            int installmentMonth = installmentParamObject.getInt("installmentMonth");
            int installmentStartingAmount = installmentParamObject.getInt("installmentStartingAmount");
            int installmentEndAmount = installmentParamObject.getInt("installmentEndAmount");
            String installmentLabelText = (String) installmentParamObject.get("installmentLabelText");
            String dataType = (String) installmentParamObject.get("dataType");

            cardInstallmentParams.setInstallmentMonth(installmentMonth);
            cardInstallmentParams.setInstallmentStartingAmount(installmentStartingAmount);
            cardInstallmentParams.setInstallmentEndAmount(installmentEndAmount);
            cardInstallmentParams.setInstallmentLabelText(installmentLabelText);
            cardInstallmentParams.setDataType(dataType);
            return true;
        } catch (Exception e) {
            CheckoutUtils.logThrowable(e);
            return false;
        }
    }

    /**
     * Copies the selector indices, month and label into the cached card params. Starting amount,
     * end amount and dataType keep their previous values.
     */
    public void applyPayBoxSwitchToCardInstallment(PayBoxSwitch payBoxSwitch) {
        CardInstallmentParams cardInstallmentParams = useCaseProvider.getFindDataUseCase().invoke(DataType.CardInstallmentParam.INSTANCE, CardInstallmentParams.class);
        if (cardInstallmentParams == null) {
            return;
        }
        cardInstallmentParams.setPayboxTypeIndex(payBoxSwitch.payboxTypeIndex);
        cardInstallmentParams.setCardTypeIndex(payBoxSwitch.cardTypeIndex);
        cardInstallmentParams.setBankTypeIndex(payBoxSwitch.bankTypeIndex);
        cardInstallmentParams.setInstallmentMonth(payBoxSwitch.installmentMonth);
        cardInstallmentParams.setInstallmentLabelText(payBoxSwitch.installmentLabelText);
    }

    /**
     * Only the installment index and the pay box index change. Month, contract doc id and label
     * stay as cached.
     */
    public void applyPayLaterPayBoxSwitch(PayBoxSwitch payBoxSwitch) {
        PayLaterInstallmentParams installmentParams = useCaseProvider.getFindDataUseCase().invoke(DataType.PayLaterInstallmentParam.INSTANCE, PayLaterInstallmentParams.class);

        if (installmentParams == null) {
            return;
        }
        installmentParams.setInstallmentIndex(payBoxSwitch.installmentIndex);
        installmentParams.setPayboxTypeIndex(payBoxSwitch.payboxTypeIndex);
    }

    /**
     * Sends the cached pay-later selection under the PARAM_ keys as a PAYBOXSWITCHPAYTYPE update.
     * Nothing is sent when no params are cached.
     */
    public void updatePayLaterInstallmentParams() {
        PayLaterInstallmentParams payLaterInstallmentParams = useCaseProvider.getFindDataUseCase().invoke(DataType.PayLaterInstallmentParam.INSTANCE, PayLaterInstallmentParams.class);
        if (payLaterInstallmentParams == null) {
            return;
        }
        CheckoutUpdateParamVO param = new CheckoutUpdateParamVO();
        HashMap data = new HashMap();
        data.put(PARAM_INSTALLMENT_MONTH, payLaterInstallmentParams.getInstallmentMonth());
        data.put(PARAM_INSTALLMENT_CONTRACTDOCID, payLaterInstallmentParams.getInstallmentContractDocId());
        data.put(PARAM_INSTALLMENT_LABEL_TEXT, payLaterInstallmentParams.getInstallmentLabelText());
        data.put(PARAM_INSTALLMENT_INDEX, payLaterInstallmentParams.getInstallmentIndex());
        data.put(PARAM_PAY_BOX_TYPE_INDEX, payLaterInstallmentParams.getPayboxTypeIndex());
        data.put(PARAM_PAYMENT_PRICE_TIP, payLaterInstallmentParams.getPaymentPriceTipText());

        param.setData(data);
        param.setType("PAYBOXSWITCHPAYTYPE");
        updateCheckout(param);
    }

    public void clearPayLaterInstallmentLabel() {
        final PayLaterInstallmentParams params = useCaseProvider.getFindDataUseCase().invoke(DataType.PayLaterInstallmentParam.INSTANCE, PayLaterInstallmentParams.class);
        if (params != null) {
            params.setInstallmentLabelText("");
        }
    }

    public void setPayLaterInstallmentLabel(String installmentLabelText) {
        PayLaterInstallmentParams params = useCaseProvider.getFindDataUseCase().invoke(DataType.PayLaterInstallmentParam.INSTANCE, PayLaterInstallmentParams.class);
        if (params != null) {
            params.setInstallmentLabelText(installmentLabelText);
        }
    }

    /**
     * Returns false without changes for empty input, missing cached params or an empty label.
     * Parse failures are logged and return false.
     */
    public boolean applyPayLaterInstallmentJson(String installmentJson) {
        try {
            if (StringUtil.isEmpty(installmentJson)) {
                return false;
            }

            PayLaterInstallmentParams params = useCaseProvider.getFindDataUseCase().invoke(DataType.PayLaterInstallmentParam.INSTANCE, PayLaterInstallmentParams.class);
            if (params == null) {
                return false;
            }

            JSONObject installmentParamObject = new JSONObject(installmentJson);
            String installmentLabelText = (String) installmentParamObject.get("installmentLabelText");

            if (StringUtil.isEmpty(installmentLabelText)) {
                return false;
            }
            int installmentMonth = installmentParamObject.getInt("installmentMonth");
            int installmentContractDocId = installmentParamObject.getInt("installmentContractDocId");
            params.setInstallmentMonth(installmentMonth);
            params.setInstallmentContractDocId(installmentContractDocId);
            params.setInstallmentLabelText(installmentLabelText);
            params.setPaymentPriceTipText(installmentParamObject.getString("paymentPriceTipText"));
        } catch (Exception e) {
            CheckoutUtils.logThrowable(e);
            return false;
        }
        return true;
    }

    /**
     * Writes the KYC info, reads the resulting map, and sends a copy as a kyc update before
     * clearing the cached map, so the request keeps its entries while the cache is emptied.
     */
    public void handleKycData(KycDataInfo dataInfo) {
        useCaseProvider.getWriteDataUseCase().invoke(WriteType.KycData.INSTANCE, dataInfo);
        final Map kycUserInfo = useCaseProvider.getFindDataUseCase().invoke(DataType.KycData.INSTANCE, Map.class);
        CheckoutUpdateParamVO updateParam = new CheckoutUpdateParamVO();
        updateParam.setData(new HashMap(kycUserInfo));
        updateParam.setType("kyc");
        updateCheckout(updateParam);
        kycUserInfo.clear();
    }

    /**
     * Emits the event even when no coupon data is cached, in which case the list is null.
     */
    public void openCouponPage2() {
        List coupons = useCaseProvider.getFindDataUseCase().invoke(DataType.CouponData.INSTANCE, List.class);
        viewState.getOpenCouponPageEvent().setValue(new Event<>(coupons));
    }

    public void openPayBoxSelector(PayBoxParams params) {
        viewState.getOpenPayBoxSelectorEvent().setValue(new Event<>(params));
    }

    /**
     * Maps the visible adapter range to section ids and posts them on the bus. Nothing is posted
     * without an inspector.
     */
    public void postSectionVisibility(int firstVisible, int lastVisible, List data) {
        if (sectionVisibilityInspector != null) {
            Set sections = sectionVisibilityInspector.getSectionIds(firstVisible, lastVisible, data);
            ((CheckoutBizEvent) LiveDataBus.getInstance().with(CheckoutBizEvent.class, liveDataBusKey)).handleSectionVisibilityChange().postValue(new SectionVisibilityInfo(sections));
        }
    }

    /**
     * Call this before observeLiveData and bindExtBizWrapper. Observers from earlier calls keep
     * the old key, and the old wrapper is replaced.
     */
    public void setLiveDataBusKey(int liveDataBusKey) {
        this.liveDataBusKey = liveDataBusKey;
        this.extBizWrapper = new CheckoutExtBizViewModelWrapper(this.liveDataBusKey, this);
    }

    /**
     * Reacts to loyalty web events stored under the saved event id. Without the wow-card refresh
     * fix, events are scanned in order and only the first recognised one acts. With the fix, only
     * the last event acts and all names are logged. Example: for LOYALTY_RESET_UI followed by
     * LOYALTY_REFRESH, the first mode resets the list and the second re-lands.
     */
    public void handleLoyaltyWebEvents() {
        List webEvents = getWebEventList();
        if (webEvents == null) return;
        if (!CheckoutABTest.isWowCardRefreshFixed()) {
            for (WebEvent e : (List<WebEvent>) webEvents) {
                if (LoyaltyWebEventType.LOYALTY_CLOSE_WITHOUT_SIGN_UP.getValue().equals(e.eventName)) {
                    viewState.getOnFinishEvent().setValue(new VoidEvent());
                    break;
                } else if (LoyaltyWebEventType.LOYALTY_RESET_UI.getValue().equals(e.eventName)) {
                    viewState.getNotifyDataSetChangedEvent().setValue(new VoidEvent());
                    break;
                } else if (LoyaltyWebEventType.LOYALTY_REFRESH.getValue().equals(e.eventName)) {
                    viewState.getHideInfoBottomSheetEvent().setValue(new VoidEvent());
                    final String reason = e.parameters != null ? e.parameters.get("reason") : null;
                    // A reason becomes the sourcePage parameter of a checkout scheme that is used
                    // as the query string. Without a reason the query is empty.
                    final String queryString = reason != null ? "coupang://checkout?sourcePage=" + reason : "";
                    setLandingSource("LOYALTY_REFRESH_RELANDING");
                    relandWithType("fullLanding", queryString);
                    break;
                } else if (LoyaltyWebEventType.LOYALTY_ROCKETPAY_COMPLETE.getValue().equals(e.eventName)) {
                    if (e.parameters != null) {
                        viewState.getRocketPayCompleteEvent().setValue(new Event<>(new RocketPayEventData(e.parameters.get("registered"), e.parameters.get("status"), e.parameters.get("reason"))));
                    }
                    break;
                }
            }
            return;
        }
        if (!webEvents.isEmpty()) {
            final WebEvent e = (WebEvent) webEvents.get(webEvents.size() - 1);
            if (LoyaltyWebEventType.LOYALTY_CLOSE_WITHOUT_SIGN_UP.getValue().equals(e.eventName)) {
                viewState.getOnFinishEvent().setValue(new VoidEvent());
            } else if (LoyaltyWebEventType.LOYALTY_RESET_UI.getValue().equals(e.eventName)) {
                viewState.getNotifyDataSetChangedEvent().setValue(new VoidEvent());
            } else if (LoyaltyWebEventType.LOYALTY_REFRESH.getValue().equals(e.eventName)) {
                viewState.getHideInfoBottomSheetEvent().setValue(new VoidEvent());
                final String reason = e.parameters != null ? e.parameters.get("reason") : null;
                final String queryString = reason != null ? "coupang://checkout?sourcePage=" + reason : "";
                setLandingSource("LOYALTY_REFRESH_RELANDING");
                relandWithType("fullLanding", queryString);
            } else if (LoyaltyWebEventType.LOYALTY_ROCKETPAY_COMPLETE.getValue().equals(e.eventName)) {
                if (e.parameters != null) {
                    viewState.getRocketPayCompleteEvent().setValue(new Event<>(new RocketPayEventData(e.parameters.get("registered"), e.parameters.get("status"), e.parameters.get("reason"))));
                }
            }
            // Names are joined with commas in list order, for example a,b,c for three events. The
            // monitor event uses the last event's name even when that name was not recognised
            // above.
            StringBuilder allEventNames = new StringBuilder();
            for (int i = 0; i < webEvents.size(); i++) {
                if (i > 0) {
                    allEventNames.append(",");
                }
                allEventNames.append(((WebEvent) webEvents.get(i)).eventName);
            }
            FluentLogger.createEventBuilder()
                    .withEvent(new CheckoutWowcardEventMonitor.Builder(e.eventName).addExtra("allEventNames", allEventNames.toString()).build())
                    .send();
        }
    }

    /**
     * Returns null both when no id is saved and when the list is empty.
     */
    private List getWebEventList() {
        IWebEventStore webEventStore = WebEventManager.getEventStore();
        final IWebEventId id = useCaseProvider.getFindDataUseCase().invoke(DataType.WebEventId.INSTANCE, IWebEventId.class);
        if (id == null) {
            return null;
        }

        final List<WebEvent> webEvents = webEventStore.getWebEventList(id);
        if (webEvents.isEmpty()) {
            return null;
        }
        return webEvents;
    }

    public void saveWowCardFixedAmountExposeFlag(boolean isWowCardFixedAmountExposed) {
        useCaseProvider.getSaveWowCardFixedAmountExposeUseCase().invoke(isWowCardFixedAmountExposed);
    }

    public void saveWowCardNudgeOnCardExposeCount(boolean exposed) {
        useCaseProvider.getSaveWowCardNudgeOnCardExposeCountUseCase().invoke(exposed);
    }

    public void saveWowCardNudgeOnCardClick(long clickTime) {
        useCaseProvider.getSaveWowCardNudgeOnCardClickUseCase().invoke(clickTime);
    }

    /**
     * Fire-and-forget with no handlers, bound to the view model scope.
     */
    public void updateThrottleAlertRetryCount() {
        ((CompletableSubscribeProxy) useCaseProvider.getUpdateThrottleAlertRetryCountUseCase().invoke(VoidRequest.INSTANCE)
                .to(AutoDispose.autoDisposable(getScopeProvider())))
                .subscribe();
    }

    /**
     * Receives the action to run after a successful add-to-cart. It may be null, in which case
     * applyActionVo only finishes the screen.
     */
    public interface QATCAndNextActionSuccessCallback {
        void onSuccess(@Nullable ActionVO<?> nextAction);
    }

    /**
     * Receives the error message of a failed add-to-cart, which may be null. showAtcFailedSnackBar
     * turns null into an empty string.
     */
    public interface QATCAndNextActionFailCallback {
        void onFail(@Nullable String message);
    }
}
