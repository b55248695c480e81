/*
 * Backs the checkout screen's view state with one final MutableLiveData per stream, each created
 * empty at construction, and returns those same instances from every getter. The getters narrow
 * the interface's LiveData return types to MutableLiveData. Code holding this class can therefore
 * set values, while the screen observes the same objects through CheckoutImmutableViewState. Apart
 * from storing and returning these instances, the class does nothing: what a value means and when
 * it is set are decided by the code that writes it and the code that observes it.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.viewstate;

import androidx.lifecycle.MutableLiveData;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO;
import com.telvilia.mobile.common.dto.product.CountdownBottomSheetDataVO;
import com.telvilia.mobile.common.event.webevent.dto.RocketPayEventData;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.domain.checkout.common.dto.CancelActionVO;
import com.telvilia.mobile.domain.checkout.dto.AutoRetryPopupDTO;
import com.telvilia.mobile.domain.checkout.dto.BottomSheetInfo;
import com.telvilia.mobile.domain.checkout.dto.CheckoutBuyInfoBottomSheetVO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutCardFloatingNudge;
import com.telvilia.mobile.domain.checkout.dto.CheckoutCouponListVO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutWowDiscountBottomSheetVO;
import com.telvilia.mobile.domain.checkout.dto.ClickableInfo;
import com.telvilia.mobile.domain.checkout.dto.CouponInfo;
import com.telvilia.mobile.domain.checkout.dto.Data;
import com.telvilia.mobile.domain.checkout.dto.LeavePopupVO;
import com.telvilia.mobile.domain.checkout.dto.NotificationVO;
import com.telvilia.mobile.domain.checkout.dto.PayBoxParams;
import com.telvilia.mobile.domain.checkout.dto.PayerAuthentication;
import com.telvilia.mobile.domain.checkout.dto.PopupDataVO;
import com.telvilia.mobile.domain.checkout.dto.SystemAlertVO;
import com.telvilia.mobile.domain.checkout.dto.ToastAlertVO;
import com.telvilia.mobile.domain.checkout.dto.WowCouponSnackbar;
import com.telvilia.mobile.domain.checkout.dto.subpage.PageDataVO;
import com.telvilia.mobile.domain.checkout.presentation.model.PickupInfoPageParams;
import com.telvilia.mobile.foundation.arch.Event;
import com.telvilia.mobile.foundation.arch.VoidEvent;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

/**
 * Producers on a background thread must use postValue, because setValue off the main thread
 * throws. If postValue is called several times before dispatch, only the last value is delivered,
 * so an earlier Event can be lost.
 */
public final class CheckoutMutableViewState implements CheckoutImmutableViewState {
    /**
     * Both title streams start without a value, so getValue returns null and observers are not
     * called until the first set.
     */
    private final MutableLiveData<String> _initTitleBarData = new MutableLiveData<>();
    private final MutableLiveData<TitleViewState> _titleBarData = new MutableLiveData<>();
    /**
     * Two Event<String> streams of the same type; a URL reaches a different observer depending
     * only on which of them a producer sets.
     */
    private final MutableLiveData<Event<String>> _handleUrlEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<String>> _loadWebPageEvent = new MutableLiveData<>();

    /**
     * Plain-value fields, not Event: the latest list or update stays in the LiveData and is handed
     * again to each observer that becomes active, such as after the screen is recreated.
     */
    private final MutableLiveData<List<Data>> landingData = new MutableLiveData<>();
    private final MutableLiveData<LandingUpdateViewState> landingUpdateData = new MutableLiveData<>();
    /**
     * Event<Boolean> lets one stream send both true and false loading requests.
     */
    private final MutableLiveData<Event<Boolean>> _showLoadingEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<PopupDataVO>> _showPopupDialogEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<SystemAlertVO>> _showSystemAlertEvent = new MutableLiveData<>();
    /**
     * The toast fields use ToastAlertVO from the checkout dto package, a different type from the
     * subpage ToastAlertVO used by the pay box view state.
     */
    private final MutableLiveData<Event<ToastAlertVO>> _showFreshToastDialogEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<ToastAlertVO>> _showToastEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<NotificationVO>> _showNotificationEvent = new MutableLiveData<>();

    /**
     * Same PopupTemplateVO type as _showRdsAlertEvent; keeping three separate LiveData instances
     * means setting one never overwrites a value held for another alert.
     */
    private final MutableLiveData<Event<PopupTemplateVO>> _showThrottleRetryAlertEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<PopupTemplateVO>> _showThrottleUpToRetryAlertEvent = new MutableLiveData<>();

    private final MutableLiveData<Event<PopupTemplateVO>> _showRdsAlertEvent = new MutableLiveData<>();
    /**
     * VoidEvent streams carry no data, so setting a value is itself the whole signal to the
     * observer.
     */
    private final MutableLiveData<VoidEvent> _showErrorPageEvent = new MutableLiveData<>();
    private final MutableLiveData<VoidEvent> _registerLiveDataEvent = new MutableLiveData<>();
    private final MutableLiveData<VoidEvent> _onFinishEvent = new MutableLiveData<>();
    /**
     * Finish request with a Boolean, kept apart from the data-free _onFinishEvent so each observer
     * reacts only to its own stream.
     */
    private final MutableLiveData<Event<Boolean>> _onFinishRefreshPreviousPageEvent = new MutableLiveData<>();
    private final MutableLiveData<VoidEvent> _notifyDataSetChangedEvent = new MutableLiveData<>();
    /**
     * An Integer wrapped in Event; the number is all the data the scroll request carries.
     */
    private final MutableLiveData<Event<Integer>> _recyclerViewScrollToEvent = new MutableLiveData<>();
    /**
     * Opening and closing the auto-retry popup live in separate fields, so a close signal cannot
     * replace the AutoRetryPopupDTO held for the open request.
     */
    private final MutableLiveData<Event<AutoRetryPopupDTO>> _openThrottleAutoRetryPopupEvent = new MutableLiveData<>();
    private final MutableLiveData<VoidEvent> _closeThrottleAutoRetryPopupEvent = new MutableLiveData<>();

    /**
     * The initial fixed bottom views are a plain list like landingData, so they also replay to new
     * observers.
     */
    private final MutableLiveData<List<Data>> initFixedBottomViewListData = new MutableLiveData<>();
    private final MutableLiveData<VoidEvent> _gotoLoginEvent = new MutableLiveData<>();

    /**
     * Show and hide for the general bottom sheet are separate streams, matching the split used for
     * the info and installment bottom sheets.
     */
    private final MutableLiveData<Event<BottomSheetInfo>> _openBottomSheetEvent = new MutableLiveData<>();

    private final MutableLiveData<VoidEvent> _hideBottomSheetEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<CheckoutWowDiscountBottomSheetVO>> _showInfoBottomSheetEvent = new MutableLiveData<>();
    private final MutableLiveData<VoidEvent> _hideInfoBottomSheetEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<CheckoutCouponListVO>> _showCouponListPageEvent = new MutableLiveData<>();
    /**
     * The coupon page request carries a List<CouponInfo>, while _showCouponListPageEvent carries a
     * single CheckoutCouponListVO.
     */
    private final MutableLiveData<Event<List<CouponInfo>>> _openCouponPageEvent = new MutableLiveData<>();
    private final MutableLiveData<VoidEvent> _showLinePayUninstallPopup = new MutableLiveData<>();
    /**
     * The Pair bundles the bottom sheet content with its EventModel list, so observers get both
     * from one set call.
     */
    private final MutableLiveData<Event<Pair<CheckoutBuyInfoBottomSheetVO, List<EventModel>>>> _showPhoneVerifyBottomSheet = new MutableLiveData<>();
    private final MutableLiveData<Event<RocketPayEventData>> _rocketPayCompleteEvent = new MutableLiveData<>();
    /**
     * Dismissing the throttle bottom sheet carries a Boolean, unlike the VoidEvent hide streams
     * used for the other bottom sheets.
     */
    private final MutableLiveData<Event<Boolean>> _dismissThrottleBottomSheetEvent = new MutableLiveData<>();
    /**
     * Untyped Map<String, Object> payload: producer and observer must agree on keys and value
     * types, since nothing here checks them.
     */
    private final MutableLiveData<Event<Map<String, Object>>> _naviToNativePayBoxEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<PageDataVO>> _naviToSimplyPayBoxEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<CheckoutCardFloatingNudge>> _showCardFloatingNudge = new MutableLiveData<>();
    /**
     * Pay box selector requests carry PayBoxParams, while the two pay box navigation streams carry
     * a Map or a PageDataVO.
     */
    private final MutableLiveData<Event<PayBoxParams>> _openPayBoxSelectorEvent = new MutableLiveData<>();
    /**
     * Carries a whole NavigateWebViewViewState, whereas _navigateWebViewWithoutTitleStyleEvent and
     * _navigateWebViewAndCloseCurrentActivityEvent carry only a String.
     */
    private final MutableLiveData<Event<NavigateWebViewViewState>> _navigateWebViewEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<String>> _navigateWebViewWithoutTitleStyleEvent = new MutableLiveData<>();
    /**
     * The field's full generic type must equal the interface's exactly, down to the ClickableInfo
     * type argument, because Java generics are invariant and only the outer LiveData may be
     * narrowed.
     */
    private final MutableLiveData<Event<CountdownBottomSheetDataVO<ClickableInfo>>> _openThrottleBottomSheetEvent = new MutableLiveData<>();

    private final MutableLiveData<Event<String>> _navigateWebViewAndCloseCurrentActivityEvent = new MutableLiveData<>();


    private final MutableLiveData<VoidEvent> _openAddressSelectorPageEvent = new MutableLiveData<>();
    private final MutableLiveData<VoidEvent> _openCVSPickupPageEvent = new MutableLiveData<>();
    /**
     * Unlike the VoidEvent page streams beside it, this holds plain PickupInfoPageParams, so the
     * last params stay set and reach any observer that becomes active later.
     */
    private final MutableLiveData<PickupInfoPageParams> _openCVSPickupInfoPageEvent = new MutableLiveData<>();

    private final MutableLiveData<VoidEvent> _openMobileBrowserEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<BottomSheetInfo>> _showInstallmentBottomSheet = new MutableLiveData<>();
    private final MutableLiveData<VoidEvent> _hideInstallmentBottomSheet = new MutableLiveData<>();
    private final MutableLiveData<Event<LeavePopupVO>> _showLeavePopup = new MutableLiveData<>();
    private final MutableLiveData<VoidEvent> _showThrottlingError = new MutableLiveData<>();
    private final MutableLiveData<Event<WowCouponSnackbar>> _showWowCouponSnackBar = new MutableLiveData<>();
    /**
     * A plain PayerAuthentication value, so readers can call getValue at any time after the first
     * set and get the latest one.
     */
    private final MutableLiveData<PayerAuthentication> _ddcInit = new MutableLiveData<>();
    /**
     * The wildcard ActionVO<?> lets actions of any type share this stream; the observer must
     * handle the concrete type it receives.
     */
    private final MutableLiveData<Event<ActionVO<?>>>_handleActionEvent = new MutableLiveData<>();
    /**
     * Result-code streams: this one carries a CancelActionVO, while the reset stream carries
     * nothing.
     */
    private final MutableLiveData<Event<CancelActionVO>> _setResultCodeWithCancelAction = new MutableLiveData<>();
    private final MutableLiveData<VoidEvent> _resetResultCodeEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<String>> _showATCFailedSnackBarFromPopupEvent = new MutableLiveData<>();
    @Override
    @NotNull
    public MutableLiveData<List<Data>> getLandingData() {
        return landingData;
    }

    /**
     * MutableLiveData narrows the interface's LiveData return type, which Java allows for
     * overrides; through the interface the same object can only be observed.
     */
    @Override
    public MutableLiveData<String> getInitTitleBarData() {
        return _initTitleBarData;
    }

    @Override
    public MutableLiveData<TitleViewState> getTitleBarData() {
        // Returns the field itself rather than a copy, so a producer using this getter and an
        // observer registered through the interface share one LiveData.
        return _titleBarData;
    }

    @Override
    public MutableLiveData<List<Data>> getInitFixedBottomViewListData() {
        return initFixedBottomViewListData;
    }

    @Override
    public MutableLiveData<VoidEvent> getRegisterLiveDataEvent() {
        return _registerLiveDataEvent;
    }

    @Override
    public MutableLiveData<VoidEvent> getOnFinishEvent() {
        return _onFinishEvent;
    }

    @Override
    public MutableLiveData<Event<Boolean>> getOnFinishRefreshPreviousPageEvent() {
        return _onFinishRefreshPreviousPageEvent;
    }

    @Override
    public MutableLiveData<VoidEvent> getResetResultCodeEvent() {
        return _resetResultCodeEvent;
    }

    @Override
    public MutableLiveData<VoidEvent> getNotifyDataSetChangedEvent() {
        return _notifyDataSetChangedEvent;
    }

    @Override
    public MutableLiveData<VoidEvent> getShowErrorPageEvent() {
        return _showErrorPageEvent;
    }

    @Override
    public MutableLiveData<Event<Boolean>> getShowLoadingEvent() {
        // Loading requests all go through this one instance; a postValue of true followed quickly
        // by false may reach observers as false only.
        return _showLoadingEvent;
    }

    @Override
    public MutableLiveData<Event<PopupDataVO>> getShowPopupDialogEvent() {
        return _showPopupDialogEvent;
    }

    @Override
    public MutableLiveData<Event<SystemAlertVO>> getShowSystemAlertEvent() {
        return _showSystemAlertEvent;
    }

    @Override
    public MutableLiveData<Event<ToastAlertVO>> getShowFreshToastDialogEvent() {
        return _showFreshToastDialogEvent;
    }

    @Override
    public MutableLiveData<Event<ToastAlertVO>> getShowToastEvent() {
        return _showToastEvent;
    }

    @Override
    public MutableLiveData<Event<NotificationVO>> getShowNotificationEvent() {
        return _showNotificationEvent;
    }

    @Override
    public MutableLiveData<Event<PopupTemplateVO>> getShowThrottleRetryAlertEvent() {
        return _showThrottleRetryAlertEvent;
    }

    @Override
    public MutableLiveData<Event<AutoRetryPopupDTO>> getOpenThrottleAutoRetryPopupEvent(){
        return _openThrottleAutoRetryPopupEvent;
    }

    @Override
    public MutableLiveData<Event<CountdownBottomSheetDataVO<ClickableInfo>>> getOpenThrottleBottomSheetEvent() {
        return _openThrottleBottomSheetEvent;
    }

    @Override
    public MutableLiveData<VoidEvent> getCloseThrottleAutoRetryPopupEvent() {
        return _closeThrottleAutoRetryPopupEvent;
    }

    @Override
    public MutableLiveData<Event<PopupTemplateVO>> getShowThrottleUpToRetryAlertEvent() {
        return _showThrottleUpToRetryAlertEvent;
    }

    @Override
    public MutableLiveData<PayerAuthentication> getDdcInit() {
        return _ddcInit;
    }

    @Override
    public MutableLiveData<VoidEvent> getShowThrottlingError() {
        return _showThrottlingError;
    }

    @Override
    public MutableLiveData<Event<Boolean>> getDismissThrottleBottomSheetEvent() {
        return _dismissThrottleBottomSheetEvent;
    }

    @Override
    public MutableLiveData<Event<Integer>> getRecyclerViewScrollToEvent() {
        return _recyclerViewScrollToEvent;
    }

    @Override
    public MutableLiveData<VoidEvent> getGotoLoginEvent() {
        return _gotoLoginEvent;
    }

    @Override
    public MutableLiveData<Event<CheckoutWowDiscountBottomSheetVO>> getShowInfoBottomSheetEvent() {
        return _showInfoBottomSheetEvent;
    }

    @Override
    public MutableLiveData<Event<BottomSheetInfo>> getOpenBottomSheetEvent() {
        return _openBottomSheetEvent;
    }

    @Override
    public MutableLiveData<VoidEvent> getHideBottomSheetEvent() {
        return _hideBottomSheetEvent;
    }

    @Override
    public MutableLiveData<VoidEvent> getHideInfoBottomSheetEvent() {
        return _hideInfoBottomSheetEvent;
    }

    @Override
    public MutableLiveData<Event<CheckoutCouponListVO>> getShowCouponListPageEvent() {
        return _showCouponListPageEvent;
    }

    @Override
    public MutableLiveData<Event<List<CouponInfo>>> getOpenCouponPageEvent() {
        return _openCouponPageEvent;
    }

    @Override
    public MutableLiveData<Event<PayBoxParams>> getOpenPayBoxSelectorEvent() {
        return _openPayBoxSelectorEvent;
    }

    @Override
    public MutableLiveData<VoidEvent> getShowLinePayUninstallPopup() {
        return _showLinePayUninstallPopup;
    }

    @Override
    public MutableLiveData<Event<Pair<CheckoutBuyInfoBottomSheetVO, List<EventModel>>>> getShowPhoneVerifyBottomSheet() {
        return _showPhoneVerifyBottomSheet;
    }

    @Override
    public MutableLiveData<Event<RocketPayEventData>> getRocketPayCompleteEvent() {
        return _rocketPayCompleteEvent;
    }

    @Override
    public MutableLiveData<Event<CheckoutCardFloatingNudge>> getShowCardFloatingNudge() {
        return _showCardFloatingNudge;
    }

    @Override
    public MutableLiveData<Event<Map<String, Object>>> getNaviToNativePayBoxEvent() {
        return _naviToNativePayBoxEvent;
    }

    @Override
    public MutableLiveData<Event<PageDataVO>> getNaviToSimplyPayBoxEvent() {
        return _naviToSimplyPayBoxEvent;
    }

    @Override
    public MutableLiveData<Event<NavigateWebViewViewState>> getNavigateWebViewEvent() {
        return _navigateWebViewEvent;
    }

    @Override
    public MutableLiveData<Event<String>> getNavigateWebViewWithoutTitleStyleEvent() {
        return _navigateWebViewWithoutTitleStyleEvent;
    }

    @Override
    public MutableLiveData<VoidEvent> getOpenAddressSelectorPageEvent() {
        return _openAddressSelectorPageEvent;
    }

    @Override
    public MutableLiveData<VoidEvent> getOpenCVSPickupPageEvent() {
        return _openCVSPickupPageEvent;
    }

    @Override
    public MutableLiveData<PickupInfoPageParams> getOpenCVSPickupInfoPageEvent() {
        return _openCVSPickupInfoPageEvent;
    }

    @Override
    public MutableLiveData<Event<BottomSheetInfo>> getShowInstallmentBottomSheet() {
        return _showInstallmentBottomSheet;
    }

    @Override
    public MutableLiveData<VoidEvent> getHideInstallmentBottomSheet() {
        return _hideInstallmentBottomSheet;
    }

    @Override
    public MutableLiveData<Event<LeavePopupVO>> getShowLeavePopup() {
        return _showLeavePopup;
    }

    @Override
    public MutableLiveData<LandingUpdateViewState> getLandingUpdateData() {
        return landingUpdateData;
    }

    @Override
    public MutableLiveData<VoidEvent> getOpenMobileBrowserEvent() {
        return _openMobileBrowserEvent;
    }

    @Override
    public MutableLiveData<Event<String>> getNavigateWebViewAndCloseCurrentActivityEvent() {
        return _navigateWebViewAndCloseCurrentActivityEvent;
    }

    @Override
    public MutableLiveData<Event<ActionVO<?>>> getHandleActionEvent() {
        return _handleActionEvent;
    }

    @Override
    public MutableLiveData<Event<String>> getHandleUrlEvent() {
        return _handleUrlEvent;
    }

    @Override
    public MutableLiveData<Event<String>> getLoadWebPageEvent() {
        return _loadWebPageEvent;
    }

    @Override
    public MutableLiveData<Event<WowCouponSnackbar>> getShowWowCouponSnackBar() {
        return _showWowCouponSnackBar;
    }

    /**
     * Paired with getResetResultCodeEvent, which carries no payload, while this stream carries a
     * CancelActionVO.
     */
    @Override
    public MutableLiveData<Event<CancelActionVO>> getSetResultCodeWithCancelAction() {
        return _setResultCodeWithCancelAction;
    }

    @Override
    public MutableLiveData<Event<PopupTemplateVO>> getShowRdsAlertEvent() {
        return _showRdsAlertEvent;
    }

    /**
     * Each new stream needs both a getter in CheckoutImmutableViewState and a field plus override
     * here, or this class will not compile.
     */
    @Override
    public MutableLiveData<Event<String>> getShowATCFailedSnackBarFromPopupEvent() {
        return _showATCFailedSnackBarFromPopupEvent;
    }

}
