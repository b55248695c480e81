/*
 * Groups the one-touch purchase screen's events as named channels, each returned by its own method
 * and typed by the payload it carries. One side obtains a channel to post into and another
 * observes the same channel, so this interface is the shared contract between the screen's widgets
 * and the code that handles orders, quick views, tooltips, snackbars and logging. No call order is
 * imposed here. The implementing class decides how channels are created and whether repeated calls
 * return the same one.
 */
package com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase;

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.domain.checkout.dto.onetouch.BetterOfferRefreshInfo;
import com.telvilia.mobile.domain.checkout.dto.onetouch.CoupangCashRefreshVO;
import com.telvilia.mobile.domain.checkout.dto.onetouch.LoyaltyWebEventVO;
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseCartProductItemVO;
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseCheckBoxVO;
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseOpenQuickViewVO;
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseOrderItemVO;
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseRecommendOperationVO;
import com.telvilia.mobile.domain.checkout.dto.onetouch.RefreshViewByQuanityVO;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.onetouchpurchase.OneTouchPurchaseCoupangCashView;
import com.telvilia.mobile.domain.checkout.util.LiveDataBus;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface OneTouchPurchaseEvent {
    /**
     * The three cart channels marked deprecated (click, request, check) must still be implemented
     * by every implementation, because the annotation only flags them and does not remove them
     * from the interface.
     */
    @kotlin.Deprecated(message = "clean CAPAFS-163")
    @NotNull
    LiveDataBus.BusMutableLiveData<OneTouchPurchaseCartProductItemVO> cartItemClickEvent();

    @kotlin.Deprecated(message = "clean CAPAFS-163")
    @NotNull
    LiveDataBus.BusMutableLiveData<String> requestCart();

    @kotlin.Deprecated(message = "clean CAPAFS-163")
    @NotNull
    LiveDataBus.BusMutableLiveData<Long> cartItemCheckEvent();

    @NotNull
    LiveDataBus.BusMutableLiveData<OneTouchPurchaseOrderItemVO> requestOrder();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> requestRecoWidget();

    @NotNull
    LiveDataBus.BusMutableLiveData<OneTouchPurchaseOpenQuickViewVO> openQuickView();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> close();

    @NotNull
    LiveDataBus.BusMutableLiveData<RefreshViewByQuanityVO> refreshByQuantityOperation();

    @NotNull
    LiveDataBus.BusMutableLiveData<CoupangCashRefreshVO> refreshByCoupangCashOperation();

    @NotNull
    LiveDataBus.BusMutableLiveData<BetterOfferRefreshInfo> betterOfferSelected();

    /**
     * Void-typed channels such as this one carry no data, so only the fact that something was
     * posted matters. Any value they hold is null, since Void has no instances.
     */
    @NotNull
    LiveDataBus.BusMutableLiveData<Void> showBetterOfferMyPriceToolTip();

    @NotNull
    LiveDataBus.BusMutableLiveData<Boolean> quantityRefreshComplete();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> handleSchemeUrl();

    @NotNull
    LiveDataBus.BusMutableLiveData<LoyaltyWebEventVO> notifyLoyaltyEvent();

    @NotNull
    LiveDataBus.BusMutableLiveData<SnackbarVO> showSnackBar();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> quickViewDismissedByClickAddButton();

    @NotNull
    LiveDataBus.BusMutableLiveData<OneTouchPurchaseRecommendOperationVO> recommendOperation();

    /**
     * Carries a callback object rather than data: the payload is the cash view's
     * OnKeyboardHideListener, handed across the bus to whoever observes it.
     */
    @NotNull
    LiveDataBus.BusMutableLiveData<OneTouchPurchaseCoupangCashView.OnKeyboardHideListener> setOnKeyBoardHideListener();

    @NotNull
    LiveDataBus.BusMutableLiveData<Void> showMyPriceToolTip();

    @NotNull
    LiveDataBus.BusMutableLiveData<Void> removeMyPriceToolTip();

    @NotNull
    LiveDataBus.BusMutableLiveData<OneTouchPurchaseCheckBoxVO> requestWowSignupNudgeCheckBox();

    /**
     * Uses Kotlin's Unit as the payload type, unlike the Void channels, so posters can pass the
     * non-null Unit.INSTANCE instead of the null a Void channel forces.
     */
    @NotNull
    LiveDataBus.BusMutableLiveData<Unit> cancelWowSignup();

    @NotNull
    LiveDataBus.BusMutableLiveData<Boolean> resetATC();

    /**
     * Both logging channels share the EventModel payload type, so a receiver tells a click from a
     * swipe by which channel delivered it, not by the model.
     */
    @NotNull
    LiveDataBus.BusMutableLiveData<EventModel> logClickEvent();

    @NotNull
    LiveDataBus.BusMutableLiveData<EventModel> logSwipeEvent();
}
