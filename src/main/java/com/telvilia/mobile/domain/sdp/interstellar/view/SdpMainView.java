/*
 * Lists the commands a presenter can send to the main product detail screen on top of SdpView.
 * These cover tooltips, messages, option selection, bundles, banners, navigation, checkout,
 * dialogs, coupons, surveys, interstitials and event logging. Many panels come as show/hide method
 * pairs, and hideAll sits beside them. Nullability annotations state which arguments an
 * implementation must accept as null, and parameters without an annotation make no such promise.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO;
import com.telvilia.mobile.common.dto.search.LinkUrlVO;
import com.telvilia.mobile.commonui.share.ShareVO;
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.SurveyInfoModuleEntityVO;
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo;
import com.telvilia.mobile.domain.cart.common.widget.CartAnimationDialog;
import com.telvilia.mobile.domain.sdp.common.model.SdpCheckout;
import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleOptionVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetHandleBarInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;
import com.telvilia.mobile.domain.sdp.common.model.dto.RequestContextVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAdultInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpBlockInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpConfigVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpLightningDealVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpNavigationVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpProductBannerVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpRestockVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSizeConversionChartVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpWOWHomeFittingPopupVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpWowBenefit;
import com.telvilia.mobile.domain.sdp.common.model.enums.SdpEntityType;
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleAttributeLogData;
import com.telvilia.mobile.domain.sdp.interstellar.model.OneClickPurchaseEventDto;
import com.telvilia.mobile.domain.sdp.interstellar.model.OneClickPurchaseEventDtoV2;
import com.telvilia.mobile.domain.sdp.interstellar.vo.VideoConfigVO;
import com.telvilia.mobile.domain.sdp.interstellar.widget.snackbar.SnackBarPrams;
import com.telvilia.mobile.domain.sdp.interstellar.widget.tooltip.TooltipParams;
import com.telvilia.mobile.domain.sdp.util.rxbus.StringMap;
import com.telvilia.mobile.domain.sdp.view.SdpView;

import java.util.List;
import java.util.Map;

public interface SdpMainView extends SdpView {
    /**
     * Both tooltip calls take the same Display argument; placement is set separately through
     * setTooltipPosition.
     */
    void showTooltip(@NonNull final TooltipParams.Display display);
    void showTooltipDisplay(@NonNull final TooltipParams.Display display);
    void hideTooltipDisplay();
    void setTooltipPosition(@NonNull final TooltipParams.Position position);
    void dismissTooltip();

    void shareProduct(@NonNull final ShareVO shareVO);
    /**
     * A message comes either as a string resource id, checked by the StringRes annotation, or as
     * ready text.
     */
    void showMessageRes(@StringRes int messageId);
    void showMessage(@NonNull String messageString);

    void showOptionSelector();
    void hideOptionSelector();
    /**
     * selectedName carries no nullability annotation, unlike most String parameters here.
     */
    void showSelectedOption(long optionId, String selectedName);

    /**
     * Both arguments may be null, so an implementation must handle a missing benefit or link.
     */
    void showWowBenefit(@Nullable SdpWowBenefit wowBenefit, @Nullable LinkUrlVO linkVO);

    void setRequestContext(@NonNull RequestContextVO requestContextVO);

    /**
     * The entity list may be null in both variants; the second variant adds an int position.
     */
    void updateEntityTypes(@Nullable List<SdpEntityType> entities);
    void updateEntityTypesAt(@Nullable List<SdpEntityType> entities, int position);
    void updateStringMap(@NonNull StringMap stringMap);

    /**
     * The image URL may be null, and the action has no nullability annotation.
     */
    void playCartAnimation(CartAnimationDialog.CartAnimAction cartAnimAction, @Nullable String productImageUrl);

    void finish();
    void showLoading();
    void setLoadingVisible(boolean loadingVisible);

    /**
     * The title, message and bundle are all required, and the handle bar needs both the bundle
     * info and the selected handle bar info.
     */
    void showBundleDialog(@NonNull String title, @NonNull String addMessage, @NonNull BundleInfoVO selectedBundleVO);
    void showBundleHandleBar(@NonNull BundleInfoVO bundles, @NonNull BundleSetHandleBarInfoVO selectedBundleVO);
    void hideBundleHandleBar();

    void showProductBanner(@NonNull SdpProductBannerVO possibleGiftBannerVO);
    void hideProductBanner();

    /**
     * These take their VOs without nullability annotations, unlike showRestock, whose argument may
     * be null.
     */
    void showNavigation(SdpNavigationVO navigationVO);
    void hideNavigation();
    void showLightningDeal(SdpLightningDealVO lightningDeal);
    void showRestock(@Nullable SdpRestockVO restockVO);
    void hideRestock();
    void showTitle(@NonNull String titleVO);

    void showCheckoutError();
    void setBuyButtonEnabled(boolean eventState);
    void hideBuyButton();
    void setCheckoutEnabled(boolean checkoutEnabled);

    /**
     * The text may be null here, while showTextAtPosition pairs unannotated text with a selection
     * position.
     */
    void showTextMessage(@Nullable final String text);

    void showTextAtPosition(final String text, final int selectPosition);

    void showFittingPopup(@Nullable SdpWOWHomeFittingPopupVO fittingPopup);
    void hideFittingPopup();
    void showUrl(@NonNull String url);
    void showLink(@NonNull String url);
    /**
     * Both dialogs accept a null button text and null content.
     */
    void showErrorDialog(@Nullable String buttonText, @Nullable String content);
    void showConfirmDialog(@Nullable String buttonText, @Nullable String content);

    void playVideo(final VideoConfigVO videoConfigVO);

    void updateScrollOffset(int scrollYOffset, int selectedPosition);
    void showSnackBar(SnackBarPrams snackBarPrams);

    void showStringMap(@NonNull StringMap stringMap);
    void showAdditionalBundleOption(@NonNull final AdditionalBundleOptionVO bundleOptionVO);

    /**
     * String and log-data arguments may be null; the ids, the mode flag and emsIndex are
     * primitives and always present.
     */
    void logBundleEvent(@Nullable final String logKey, final long itemId, final long vendorItemId, final long bundleId, final boolean isSelectedMood,
                        @Nullable final String bundleStatus, @Nullable final String siteResource, @Nullable final BundleAttributeLogData emsAttributeLog, final int emsIndex);

    void openCheckout(@NonNull SdpCheckout existingCheckout);

    /**
     * bundleAttachedItemId is a boxed Long marked NonNull, so callers must not pass null even
     * though the type allows it.
     */
    void showBundleOption(@NonNull String topBtnText, @NonNull BundleInfoVO bundleInfoVO, @NonNull Long bundleAttachedItemId);

    void showBlockInfo(@NonNull SdpBlockInfoVO blockInfoVO);
    void hideBlockInfo();

    void showAdultInfo(@NonNull SdpAdultInfoVO adultInfoVO);

    void showOneClickPurchase(@NonNull OneClickPurchaseEventDto eventDto);
    void showOneClickPurchaseV2(@NonNull OneClickPurchaseEventDtoV2 eventDtoV2);

    /**
     * stateCode may be null, while paramMap pairs a String with a map of Object values and is
     * required.
     */
    void showPairEvent(@Nullable String stateCode, @NonNull Pair<String, Map<String, Object>> paramMap);

    /**
     * valueOf may be null; the coupon DTO and the three long ids are required.
     */
    void downloadCoupon(long identifier, long itemId, long vendorItemId, @Nullable String valueOf, @NonNull CouponDownloadDTO couponDTO);

    void applyMainInitParams(@NonNull InitParams initParams);

    void showSizeChart(@NonNull SdpSizeConversionChartVO sizeChartVO);
    void hideSizeChart();
    void setConfigVisible(final boolean visible);
    void applyConfig(@NonNull SdpConfigVO config);
    void hideConfig();

    /**
     * The sponsored properties and the survey module are required, and the four display texts may
     * each be null.
     */
    void showSurvey(@NonNull SponsoredPropertiesVO sponsoredPropertiesVO, @NonNull SurveyInfoModuleEntityVO surveyInfoModuleEntityVO,
                    @Nullable String title, @Nullable String bottomText, @Nullable String buttonText, @Nullable String sentMessage);

    void hideSurvey();

    void showInterstitial(@NonNull InterstitialLandingInfo interstitialLandingInfo);

    void hideInterstitial();

    void showPurchaseDone();
    void hidePurchaseDone();

    /**
     * requestCode is an int passed both here and to updateOptionState.
     */
    void showOptionDialog(int requestCode, @NonNull String title, @NonNull String options);

    void hideOptionState();
    void updateOptionState(int requestCode, boolean criteria, boolean selectedChoice);
    void setOptionVisible(boolean visible);

    void hideAll();
}
