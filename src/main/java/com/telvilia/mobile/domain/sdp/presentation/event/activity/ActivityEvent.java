/*
 * Declares the event channels for the product detail screen, one accessor per event. Each accessor
 * returns a LiveDataBus.BusMutableLiveData typed to the payload that event carries.
 * Implementations hand out these channels so that different parts of the screen can post to and
 * observe the same channel. The @NotNull marks mean every accessor must return a channel, never
 * null. Payload types range from plain String, Boolean and Integer values to DTOs such as
 * EventInfo, ActionInfo and bundle or option item objects.
 */
package com.telvilia.mobile.domain.sdp.presentation.event.activity;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.domain.sdp.dto.BundleSetListItemDTO;
import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO;
import com.telvilia.mobile.domain.sdp.dto.InsurancePopupInfo;
import com.telvilia.mobile.domain.sdp.dto.OptionItemInfo;
import com.telvilia.mobile.domain.sdp.dto.QualitySellerPopupInfo;
import com.telvilia.mobile.domain.sdp.dto.RecentlyViewedProductBannerVO;
import com.telvilia.mobile.domain.sdp.dto.SelectedBundleListItemWrapper;
import com.telvilia.mobile.domain.sdp.dto.SellerReviewPopupInfo;
import com.telvilia.mobile.domain.sdp.dto.WishClickInfo;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpMultiNudgeBarVO;
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus;

import org.jetbrains.annotations.NotNull;

public interface ActivityEvent {
    /**
     * This first run of accessors all carry a String payload, so an observer receives only text,
     * not a structured object.
     */
    @NotNull LiveDataBus.BusMutableLiveData<String> removeWebView();
    @NotNull LiveDataBus.BusMutableLiveData<String> changeDeliveryBenefitOption();
    @NotNull LiveDataBus.BusMutableLiveData<String> checkRebuildWebView();
    @NotNull LiveDataBus.BusMutableLiveData<String> review();
    @NotNull LiveDataBus.BusMutableLiveData<String> close();
    @NotNull LiveDataBus.BusMutableLiveData<String> closePage();
    @NotNull LiveDataBus.BusMutableLiveData<String> changeOptions();
    @NotNull LiveDataBus.BusMutableLiveData<String> changeSourceType();
    @NotNull LiveDataBus.BusMutableLiveData<String> changePriceOption();
    @NotNull LiveDataBus.BusMutableLiveData<String> showPreOrderDialog();
    @NotNull LiveDataBus.BusMutableLiveData<String> requestRestock();
    @NotNull LiveDataBus.BusMutableLiveData<String> requestInsurance();
    @NotNull LiveDataBus.BusMutableLiveData<String> openPlanOptionView();
    @NotNull LiveDataBus.BusMutableLiveData<String> openSlideDrawer();
    @NotNull LiveDataBus.BusMutableLiveData<String> showStoreTitleBar();
    /**
     * This Boolean channel, like closeSlideDrawer, showMultiNudgeBar and
     * onBundleSeeMoreOptionLimit, carries a single true or false value.
     */
    @NotNull LiveDataBus.BusMutableLiveData<Boolean> showBtfToolbar();
    /**
     * Several accessors in a row share the EventInfo payload type, so only the channel posted to,
     * not the payload type, tells these events apart.
     */
    @NotNull LiveDataBus.BusMutableLiveData<EventInfo> processRdsAction();
    @NotNull LiveDataBus.BusMutableLiveData<EventInfo> openRecommendationPage();
    @NotNull LiveDataBus.BusMutableLiveData<EventInfo> openAsyncPage();
    @NotNull LiveDataBus.BusMutableLiveData<EventInfo> openPage();
    @NotNull LiveDataBus.BusMutableLiveData<EventInfo> openPageAfterAsyncCall();
    /**
     * Dialog and popup channels each take their own info type: InsurancePopupInfo here, and
     * QualitySellerPopupInfo and SellerReviewPopupInfo below.
     */
    @NotNull LiveDataBus.BusMutableLiveData<InsurancePopupInfo> openInsuranceDialog();
    @NotNull LiveDataBus.BusMutableLiveData<EventInfo> openAlternativePage();
    @NotNull LiveDataBus.BusMutableLiveData<EventInfo> onShowPopup();
    @NotNull LiveDataBus.BusMutableLiveData<Boolean> closeSlideDrawer();
    @NotNull LiveDataBus.BusMutableLiveData<Boolean> showMultiNudgeBar();
    @NotNull LiveDataBus.BusMutableLiveData<SdpMultiNudgeBarVO> updateMultiNudgeBarData();
    @NotNull LiveDataBus.BusMutableLiveData<QualitySellerPopupInfo> openQualitySellerPopup();
    @NotNull LiveDataBus.BusMutableLiveData<SellerReviewPopupInfo> openSellerReviewPopup();
    /**
     * Carries a LoggingVO from the common logging package rather than an SDP-specific type.
     */
    @NotNull LiveDataBus.BusMutableLiveData<LoggingVO> processEventDispatcherLogging();
    /**
     * The bundle option channels differ by payload: a SelectedBundleListItemWrapper, a
     * BundleSetListItem.BundleListItemVO, an ActionInfo, or one of the BundleSetListItemDTO types,
     * depending on which accessor is used.
     */
    @NotNull LiveDataBus.BusMutableLiveData<SelectedBundleListItemWrapper> onBundleOptionChanged();
    @NotNull LiveDataBus.BusMutableLiveData<BundleSetListItem.BundleListItemVO> onBundleOptionSelect();
    @NotNull LiveDataBus.BusMutableLiveData<ActionInfo> onChangeOption();
    @NotNull LiveDataBus.BusMutableLiveData<ActionInfo> onBundleOptionSelectFromOption();
    @NotNull LiveDataBus.BusMutableLiveData<BundleSetListItemDTO> onBundleSeeMoreOptionClick();
    @NotNull LiveDataBus.BusMutableLiveData<Boolean> onBundleSeeMoreOptionLimit();
    @NotNull LiveDataBus.BusMutableLiveData<BundleSetListItemDTO.BundleSetItemDTO> onBundleSeeMoreOptionSelect();
    @NotNull LiveDataBus.BusMutableLiveData<ActionInfo> onBundleSeeMoreOptionSelectFromOption();
    @NotNull LiveDataBus.BusMutableLiveData<ActionInfo> onBundleSeeMoreBottomButtonClick();
    @NotNull LiveDataBus.BusMutableLiveData<CommonTabItemDTO> openSeeAllOptionTabBottomSheet();
    /**
     * Select and unselect share OptionItemInfo, so the same payload shape serves both directions.
     */
    @NotNull LiveDataBus.BusMutableLiveData<OptionItemInfo> onSelectOptionItem();
    @NotNull LiveDataBus.BusMutableLiveData<OptionItemInfo> onUnSelectOptionItem();
    @NotNull LiveDataBus.BusMutableLiveData<String> onTopBannerBound();
    @NotNull LiveDataBus.BusMutableLiveData<String> onTopBannerShown();
    @NotNull LiveDataBus.BusMutableLiveData<RecentlyViewedProductBannerVO> openRecentlyViewedBottomSheet();
    @NotNull LiveDataBus.BusMutableLiveData<String> onRemovePlaceholder();
    /**
     * This channel and webViewScrollY each carry one Integer value per emission.
     */
    @NotNull LiveDataBus.BusMutableLiveData<Integer> onTitleBarMeasured();
    @NotNull LiveDataBus.BusMutableLiveData<Integer> webViewScrollY();
    @NotNull LiveDataBus.BusMutableLiveData<String> onExpandOptionSelector();
    @NotNull LiveDataBus.BusMutableLiveData<String> onCollapseOptionSelector();
    @NotNull LiveDataBus.BusMutableLiveData<ActionInfo> onPendingActionUpdate();
    @NotNull LiveDataBus.BusMutableLiveData<String> onDcoViewVisible();
    @NotNull LiveDataBus.BusMutableLiveData<WishClickInfo> onWishClicked();
    @NotNull LiveDataBus.BusMutableLiveData<EventInfo> openBottomSheetWebView();
}
