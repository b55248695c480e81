/*
 * Declares the event channels for the body of the product detail screen. Each accessor returns a
 * LiveDataBus.BusMutableLiveData typed to its payload and is marked @NotNull. Payloads include
 * plain values, Android View references, kotlin Pair combinations, and kotlin Unit for events that
 * carry no data. reloadWithUrl() has the same signature here as in IHandleBarEvent, so a class
 * implementing both interfaces needs only one method for it.
 */
package com.telvilia.mobile.domain.sdp.presentation.event.activity;

import android.view.View;

import com.telvilia.front.datamodel.common.definition.business.FeedbackBottomSheetVO;
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO;
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.review.LLMReviewPopupVO;
import com.telvilia.mobile.domain.sdp.dto.FloatingNudgeContentType;
import com.telvilia.mobile.domain.sdp.dto.FocusedViewAnchoringInfo;
import com.telvilia.mobile.domain.sdp.dto.RecallPopupVO;
import com.telvilia.mobile.domain.sdp.dto.TradeInProductInfo;
import com.telvilia.mobile.domain.sdp.dto.WishInfo;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.GiftCardInfo;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.Property;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ScrollSectionVO;
import com.telvilia.mobile.domain.sdp.presentation.model.ShowSnackBarDetailModel;
import com.telvilia.mobile.domain.sdp.presentation.model.ThumbnailScrollDetailModel;
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus;
import com.telvilia.mobile.domain.sdp.presentation.viewstate.RegisterScrollWidgetEvent;

import kotlin.Pair;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface BodyEvent {
    @NotNull
    LiveDataBus.BusMutableLiveData<String> gotoTop();

    @NotNull
    LiveDataBus.BusMutableLiveData<FocusedViewAnchoringInfo> anchorFocusedView();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> scrollBTFToScreenTop();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> bodyReloaded();

    /**
     * Carries a Throwable, so observers receive the failure object itself rather than a message
     * string.
     */
    @NotNull
    LiveDataBus.BusMutableLiveData<Throwable> bodyReloadError();

    @NotNull
    LiveDataBus.BusMutableLiveData<Boolean> isBenefitViewShow();

    @NotNull
    LiveDataBus.BusMutableLiveData<Boolean> isWebViewShow();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> requestSimilarButtonByFragment();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> requestSimilarProductByFragment();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> refreshBody();

    @NotNull
    LiveDataBus.BusMutableLiveData<WishInfo> onWishUpdated();

    /**
     * Unit payloads carry no data, so the emission alone is the signal. The same holds for
     * closePac, bottomComponentsReady and the other Unit channels.
     */
    @NotNull
    LiveDataBus.BusMutableLiveData<Unit> onWishClickedFromWidget();

    @NotNull
    LiveDataBus.BusMutableLiveData<Integer> onUpdateWishItemGap();

    /**
     * Uses Long, unlike the Integer channels such as onUpdateWishItemGap.
     */
    @NotNull
    LiveDataBus.BusMutableLiveData<Long> updateCartCount();

    @NotNull
    LiveDataBus.BusMutableLiveData<ScrollSectionVO> scrollToSection();

    @NotNull
    LiveDataBus.BusMutableLiveData<Boolean> gotoSelectContact();

    /**
     * The Pair holds two Strings that observers read as first and second; the interface does not
     * name them.
     */
    @NotNull
    LiveDataBus.BusMutableLiveData<Pair<String, String>> updateContactInfo();

    @NotNull
    LiveDataBus.BusMutableLiveData<TradeInProductInfo> updateTradeInProductInfo();

    @NotNull
    LiveDataBus.BusMutableLiveData<ShowSnackBarDetailModel> showSnackBarMessage();

    @NotNull
    LiveDataBus.BusMutableLiveData<LLMReviewPopupVO> openLLMReviewPopup();

    @NotNull
    LiveDataBus.BusMutableLiveData<PopupTemplateVO> showRdsDialog();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> reloadBody();

    @NotNull
    LiveDataBus.BusMutableLiveData<Unit> closePac();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> ttiSubmitted();

    @NotNull
    LiveDataBus.BusMutableLiveData<Integer> syncQuantityFromOneTouchPurchase();

    /**
     * View payloads hand observers a reference to an Android View object.
     */
    @NotNull
    LiveDataBus.BusMutableLiveData<View> scrollToGiftCardFormInfoView();

    /**
     * Appearing and disappearing are separate Unit channels, so an observer must subscribe to both
     * to follow both transitions.
     */
    @NotNull
    LiveDataBus.BusMutableLiveData<Unit> priceViewScrolledToAppear();

    @NotNull
    LiveDataBus.BusMutableLiveData<Unit> priceViewScrolledToDisappear();

    @NotNull
    LiveDataBus.BusMutableLiveData<Unit> bottomComponentsReady();

    /**
     * Pairs a FeedbackBottomSheetVO with a SnackbarVO so both arrive in one emission.
     */
    @NotNull
    LiveDataBus.BusMutableLiveData<Pair<FeedbackBottomSheetVO, SnackbarVO>> showFeedbackCollectionBottomSheet();

    /**
     * The registerScrollWidget channels differ only in payload: a bare View, a View paired with a
     * FloatingNudgeContentType or a LoggingVO, or a RegisterScrollWidgetEvent model.
     */
    @NotNull
    LiveDataBus.BusMutableLiveData<View> registerScrollWidget();

    @NotNull
    LiveDataBus.BusMutableLiveData<Pair<View, FloatingNudgeContentType>> registerScrollWidgetWithPriority();

    @NotNull
    LiveDataBus.BusMutableLiveData<Pair<View, LoggingVO>> registerScrollWidgetAds();

    @NotNull
    LiveDataBus.BusMutableLiveData<View> registerScrollWidgetSeeAgain();

    @NotNull
    LiveDataBus.BusMutableLiveData<RegisterScrollWidgetEvent> registerScrollWidgetModel();

    @NotNull
    LiveDataBus.BusMutableLiveData<Unit> onProductDetailDrawerClosed();

    @NotNull
    LiveDataBus.BusMutableLiveData<Integer> updateBtfToolBarPusher();

    @NotNull
    LiveDataBus.BusMutableLiveData<Boolean> onBTFProductSellingPointsAppearToTop();

    /**
     * onScrolled and onScrolledBottomY each carry one Integer per emission.
     */
    @NotNull
    LiveDataBus.BusMutableLiveData<Integer> onScrolled();

    @NotNull
    LiveDataBus.BusMutableLiveData<Integer> onScrolledBottomY();

    @NotNull
    LiveDataBus.BusMutableLiveData<ThumbnailScrollDetailModel> onThumbnailsScrollScale();

    @NotNull
    LiveDataBus.BusMutableLiveData<Unit> onTouchMoved();

    @NotNull
    LiveDataBus.BusMutableLiveData<RecallPopupVO> showRecallPopup();

    @NotNull
    LiveDataBus.BusMutableLiveData<GiftCardInfo> updateGiftCardInfo();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> onWebViewButtonFragmentDismiss();

    @NotNull
    LiveDataBus.BusMutableLiveData<Boolean> showGiftCardValidationStatus();

    @NotNull
    LiveDataBus.BusMutableLiveData<Boolean> toggleReviewTranslate();

    /**
     * Pairs the View with a Boolean so both arrive in one emission.
     */
    @NotNull
    LiveDataBus.BusMutableLiveData<Pair<View, Boolean>> registerRollingBadgeHeaderTriggerPoint();

    @NotNull
    LiveDataBus.BusMutableLiveData<Unit> bottomButtonHeadAppeared();

    @NotNull
    LiveDataBus.BusMutableLiveData<Unit> bottomButtonHeadDisappeared();

    @NotNull
    LiveDataBus.BusMutableLiveData<Unit> showBottomButtonRollingBadge();

    @NotNull
    LiveDataBus.BusMutableLiveData<Unit> hideBottomButtonRollingBadge();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> goToBtfSection();

    @NotNull
    LiveDataBus.BusMutableLiveData<Boolean> prefetchInternationalPhonePrefix();

    /**
     * Carries a Property value from the SDP model DTO package.
     */
    @NotNull
    LiveDataBus.BusMutableLiveData<Property> initInteractionLogger();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> reloadWithUrl();

    @NotNull
    LiveDataBus.BusMutableLiveData<String> openTranslateReport();
}
