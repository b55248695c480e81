/*
 * Read-only view of the checkout screen's state and commands. Every getter returns a LiveData, so
 * holders of this type can observe values but not set them. Most streams wrap their payload in
 * Event or VoidEvent. The landing list, landing updates, both title streams, the fixed bottom view
 * list, the CVS pickup info params and getDdcInit hold plain values instead, which LiveData keeps
 * and hands to each observer that becomes active. CheckoutMutableViewState implements every getter
 * with a MutableLiveData field, so producers write through that class and the screen only needs
 * this interface.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.viewstate;

import androidx.lifecycle.LiveData;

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

public interface CheckoutImmutableViewState {

    @NotNull
    LiveData<List<Data>> getLandingData();

    /**
     * A plain String for the first title, kept apart from getTitleBarData, which carries a whole
     * TitleViewState.
     */
    @NotNull
    LiveData<String> getInitTitleBarData();

    @NotNull
    LiveData<TitleViewState> getTitleBarData();

    @NotNull
    LiveData<List<Data>> getInitFixedBottomViewListData();

    /**
     * Separate from getLandingData, so a LandingUpdateViewState can reach observers without
     * replacing the landing list.
     */
    @NotNull
    LiveData<LandingUpdateViewState> getLandingUpdateData();

    @NotNull
    LiveData<VoidEvent> getShowErrorPageEvent();

    @NotNull
    LiveData<VoidEvent> getRegisterLiveDataEvent();

    @NotNull
    LiveData<VoidEvent> getOnFinishEvent();

    /**
     * Unlike getOnFinishEvent, this finish request carries a Boolean that the observer receives
     * along with it.
     */
    @NotNull
    LiveData<Event<Boolean>> getOnFinishRefreshPreviousPageEvent();

    @NotNull
    LiveData<VoidEvent> getResetResultCodeEvent();

    @NotNull
    LiveData<Event<NotificationVO>> getShowNotificationEvent();

    @NotNull
    LiveData<Event<ToastAlertVO>> getShowToastEvent();

    /**
     * The Boolean payload lets this one stream carry both true and false requests.
     */
    @NotNull
    LiveData<Event<Boolean>> getShowLoadingEvent();

    @NotNull
    LiveData<Event<PopupDataVO>> getShowPopupDialogEvent();

    @NotNull
    LiveData<Event<SystemAlertVO>> getShowSystemAlertEvent();

    @NotNull
    LiveData<Event<ToastAlertVO>> getShowFreshToastDialogEvent();

    /**
     * Shares the PopupTemplateVO payload type with getShowThrottleUpToRetryAlertEvent and
     * getShowRdsAlertEvent, so only the stream a value arrives on tells the observer which alert
     * it is.
     */
    @NotNull
    LiveData<Event<PopupTemplateVO>> getShowThrottleRetryAlertEvent();

    @NotNull
    LiveData<Event<PopupTemplateVO>> getShowThrottleUpToRetryAlertEvent();

    @NotNull
    LiveData<VoidEvent> getShowLinePayUninstallPopup();

    @NotNull
    LiveData<VoidEvent> getShowThrottlingError();

    @NotNull
    LiveData<VoidEvent> getGotoLoginEvent();

    @NotNull
    LiveData<VoidEvent> getNotifyDataSetChangedEvent();

    @NotNull
    LiveData<Event<Boolean>> getDismissThrottleBottomSheetEvent();

    @NotNull
    LiveData<Event<Integer>> getRecyclerViewScrollToEvent();

    @NotNull
    LiveData<Event<BottomSheetInfo>> getOpenBottomSheetEvent();

    @NotNull
    LiveData<VoidEvent> getHideBottomSheetEvent();

    /**
     * ActionVO<?> admits any action type, so the observer has to handle whichever concrete action
     * arrives.
     */
    @NotNull
    LiveData<Event<ActionVO<?>>> getHandleActionEvent();

    @NotNull
    LiveData<Event<String>> getHandleUrlEvent();

    @NotNull
    LiveData<Event<String>> getLoadWebPageEvent();

    @NotNull
    LiveData<VoidEvent> getHideInfoBottomSheetEvent();

    @NotNull
    LiveData<Event<CheckoutWowDiscountBottomSheetVO>> getShowInfoBottomSheetEvent();

    @NotNull
    LiveData<Event<CheckoutCouponListVO>> getShowCouponListPageEvent();

    @NotNull
    LiveData<Event<List<CouponInfo>>> getOpenCouponPageEvent();

    @NotNull
    LiveData<Event<PayBoxParams>> getOpenPayBoxSelectorEvent();

    @NotNull
    LiveData<Event<AutoRetryPopupDTO>> getOpenThrottleAutoRetryPopupEvent();

    /**
     * The bottom sheet data type is generic; here its type argument is fixed to ClickableInfo.
     */
    @NotNull
    LiveData<Event<CountdownBottomSheetDataVO<ClickableInfo>>> getOpenThrottleBottomSheetEvent();

    /**
     * Not wrapped in Event, so the last PickupInfoPageParams stays in the LiveData and is
     * delivered again to any observer that becomes active.
     */
    @NotNull
    LiveData<PickupInfoPageParams> getOpenCVSPickupInfoPageEvent();

    @NotNull
    LiveData<VoidEvent> getOpenCVSPickupPageEvent();

    @NotNull
    LiveData<Event<CheckoutCardFloatingNudge>> getShowCardFloatingNudge();

    @NotNull
    LiveData<VoidEvent> getOpenAddressSelectorPageEvent();

    @NotNull
    LiveData<VoidEvent> getOpenMobileBrowserEvent();

    @NotNull
    LiveData<Event<BottomSheetInfo>> getShowInstallmentBottomSheet();

    @NotNull
    LiveData<VoidEvent> getHideInstallmentBottomSheet();

    @NotNull
    LiveData<Event<LeavePopupVO>> getShowLeavePopup();

    /**
     * The payload is an untyped Map<String, Object>, so its keys and value types are an agreement
     * between producer and observer that the compiler does not check.
     */
    @NotNull
    LiveData<Event<Map<String, Object>>> getNaviToNativePayBoxEvent();

    @NotNull
    LiveData<Event<PageDataVO>> getNaviToSimplyPayBoxEvent();

    @NotNull
    LiveData<Event<NavigateWebViewViewState>> getNavigateWebViewEvent();

    @NotNull
    LiveData<Event<String>> getNavigateWebViewWithoutTitleStyleEvent();

    @NotNull
    LiveData<Event<String>> getNavigateWebViewAndCloseCurrentActivityEvent();

    @NotNull
    LiveData<PayerAuthentication> getDdcInit();

    /**
     * The Pair delivers the bottom sheet content and its list of EventModel entries together in a
     * single emission.
     */
    @NotNull
    LiveData<Event<Pair<CheckoutBuyInfoBottomSheetVO, List<EventModel>>>> getShowPhoneVerifyBottomSheet();

    @NotNull
    LiveData<Event<RocketPayEventData>> getRocketPayCompleteEvent();

    @NotNull
    LiveData<Event<PopupTemplateVO>> getShowRdsAlertEvent();

    @NotNull
    LiveData<Event<WowCouponSnackbar>> getShowWowCouponSnackBar();

    /**
     * Carries a CancelActionVO with the result-code request, whereas getResetResultCodeEvent
     * carries no data.
     */
    @NotNull
    LiveData<Event<CancelActionVO>> getSetResultCodeWithCancelAction();

    /**
     * Closing the auto-retry popup has its own stream, apart from
     * getOpenThrottleAutoRetryPopupEvent, so a close never replaces the AutoRetryPopupDTO held for
     * the open request.
     */
    @NotNull
    LiveData<VoidEvent> getCloseThrottleAutoRetryPopupEvent();

    @NotNull
    LiveData<Event<String>> getShowATCFailedSnackBarFromPopupEvent();
}
