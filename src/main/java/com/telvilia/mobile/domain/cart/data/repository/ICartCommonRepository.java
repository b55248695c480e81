/*
 * Declares the shared cart-page contract: one bulk update, updateCartPageVO, takes a CartPageVO
 * with a countdown helper and PDD, restock and additional-info payloads, and many readers expose
 * counts, selections, sections, tooltips and badges. Writers such as updateCheckedAll, addTooltip
 * and setAlreadyShowCcidTooltip pair with readers such as isAllSelectChecked, getToolTip and
 * isAlreadyShowCcidTooltip. Eight string keys are declared twice, here and on the nested
 * Companion.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartWowBenefitVO;
import com.telvilia.mobile.domain.cart.common.dto.CartToolTipVO;
import com.telvilia.mobile.domain.cart.dto.CartGiftWrappingSection;
import com.telvilia.mobile.domain.cart.dto.CartPageVO;
import com.telvilia.mobile.domain.cart.dto.CartPddItem;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary;
import com.telvilia.mobile.domain.cart.dto.HighlightTotalDiscountSection;
import com.telvilia.mobile.domain.cart.dto.SelectedItemPreviewVO;
import com.telvilia.mobile.domain.cart.dto.SummarySection;
import com.telvilia.mobile.domain.cart.dto.TitledMessageSection;
import com.telvilia.mobile.domain.cart.dto.vo.CartAdditionalBadgeItem;
import com.telvilia.mobile.domain.cart.dto.vo.CartSelectAllV3DTO;
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;
import com.telvilia.mobile.domain.cart.presentation.model.CartIntentData;
import com.telvilia.mobile.domain.cart.presentation.view.util.CartCountdownHelper;
import com.telvilia.mobile.foundation.arch.Repository;

import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ICartCommonRepository extends Repository {
    /**
     * Interface fields are implicitly public static final; each of these eight keys repeats with
     * the same value in Companion below, so edit both together.
     */
    @NotNull
    String DCO_TEMPLATE = "DCO_TEMPLATE";
    @NotNull
    String FREE_INSTALLMENT_OPTION = "FREE_INSTALLMENT_OPTION";
    @NotNull
    String RETAIL = "RETAIL";
    @NotNull
    String RETAIL_V2 = "RETAIL_V2";
    @NotNull
    String ROCKET_FRESH_V2 = "ROCKET_FRESH_V2";
    /**
     * Named SAVED_ITEM, but its value is CART_REPEATEDLY_PURCHASE_SECTION; comparisons match the
     * value, not the name.
     */
    @NotNull
    String SAVED_ITEM = "CART_REPEATEDLY_PURCHASE_SECTION";
    @NotNull
    String SAVE_FOR_LATER = "SAVE_FOR_LATER";
    @NotNull
    String SUMMARY_WIDGET = "SUMMARY_WIDGET";
    /**
     * Refers to the single Companion instance, which the private constructor keeps from being
     * created elsewhere.
     */
    @NotNull
    Companion companion = Companion.INSTANCE;
    @Nullable
    CartPageVO getCartPageVO();
    @NotNull
    String getCartId();
    @Nullable
    String getCouponEligibleViIds();
    /**
     * Its only declared writer is increaseCartCcidTooltipShowCount.
     */
    int getCartCcidTooltipShowCount();
    long getSelectedCouponCount();
    @kotlin.Deprecated(
            message = ""
    )
    long getAvailableCouponCount();
    long getAppliedCouponBadgeCount();
    long getAvailableCouponBadgeCount();
    /**
     * Paired with setAlreadyShowCcidTooltip, which takes no argument, so this interface declares
     * no way to set the flag back to false.
     */
    boolean isAlreadyShowCcidTooltip();
    @kotlin.Deprecated(
            message = ""
    )
    @NotNull
    Set<Long> getSelectedCartItemIds();
    boolean isSelectedCartItemId(long cartItemId);
    @kotlin.Deprecated(
            message = "Please use CartPageVO extensions instead of this method"
    )
    @Nullable
    CartGiftWrappingSection findGiftWrappingOption();
    @Nullable
    SelectedItemPreviewVO getSelectedItemPreviewImg();
    @kotlin.Deprecated(
            message = ""
    )
    long getTotalCouponCount();
    @kotlin.Deprecated(
            message = ""
    )
    long getTotalWowCouponCount();
    @kotlin.Deprecated(
            message = ""
    )
    long getAvailableWowCouponCount();
    @kotlin.Deprecated(
            message = ""
    )
    long getSelectedWowCouponCount();
    boolean hasProductItem();
    /**
     * Returns a boxed Boolean that may be null, so a missing value differs from false, and
     * unboxing it directly would throw a NullPointerException when it is null.
     */
    @Nullable
    Boolean getRecentAddedToggle();
    @Nullable
    CartTotalSummary getCartTotalSummary();
    /**
     * All five arguments are non-null, so callers must build the PDD, restock and additional-info
     * payloads on every update.
     */
    void updateCartPageVO(@NotNull CartPageVO cartPageVO, @NotNull CartCountdownHelper countdownHelper, @NotNull RequestPaginationParams.PddRequestPayload pddRequestPayload, @NotNull RequestPaginationParams.RestockStatePayload restockStatePayload, @NotNull RequestPaginationParams.AdditionalInfoPayload additionalInfoPayload);
    boolean hasEmptySection();
    void setCarouselInfoFromCartVO();
    void setEmptyCarouselInfoFromCartVO();
    /**
     * These return plain int positions, and the interface defines no value for a missing section,
     * so check the implementation before indexing a list with them.
     */
    int getCalculationSectionIndex();
    int getFreshSectionIndex();
    int getControlBarSectionIndex();
    void updateCheckedAll(boolean checked);
    void updateSelectedWowSignupNudge(boolean selected);
    /**
     * addTooltip needs a type but accepts a null tooltip, removeToolTipVO accepts a null type, and
     * updateTooltips takes either a type-to-tooltip map or a CartSelectAllV3DTO.
     */
    void addTooltip(@NotNull CartToolTipVO.CartToolTipType toolTipType, @Nullable CartToolTipVO toolTipVO);
    void removeToolTipVO(@Nullable CartToolTipVO.CartToolTipType toolTipType);
    void updateTooltips(@NotNull Map<CartToolTipVO.CartToolTipType, CartToolTipVO> toolTips);
    void updateTooltips(@NotNull CartSelectAllV3DTO selectAllDTO);
    void updateGiftWrappingOptionSelected(boolean selected);
    void setAlreadyShowCcidTooltip();
    boolean isGiftWrappingOptionSelected();
    void updateGiftWrappingOption(@Nullable CartGiftWrappingSection giftWrappingSection);
    void setCarouselRequestUrl(@Nullable String requestUrl);
    void setCarouselType(@Nullable String carouselType);
    @Nullable
    String getTooltipId();
    int getDisplayTotalItemCount();
    boolean isAllSelectChecked();
    void setFillTabSelectedIndex(int index);
    int getFillTabSelectedIndex();
    boolean isExpandedWowPreviewNudgeInSummarySection();
    boolean isExpandedCashBackNudgeInSummarySection();
    /**
     * Total, selected and unselected counts are separate calls, and this contract does not require
     * that selected plus unselected equals total.
     */
    int getTotalItemCount();
    int getSelectedItemCount();
    int getUnselectedItemCount();
    @NotNull
    CartIntentData getIntentData();
    void increaseCartCcidTooltipShowCount();
    @NotNull
    RequestPaginationParams getRequestParams();
    /**
     * Looks up a badge by item id, optional child key and required badge type; the deprecated
     * getCouponBadgeItem below has the same signature.
     */
    @Nullable
    CartAdditionalBadgeItem getAdditionalBadgeItem(long itemId, @Nullable String childKey, @NotNull String badgeType);
    @kotlin.Deprecated(
            message = "Please use CartAdditionalInfo#getCouponBadgeItem instead"
    )
    @Nullable
    CartAdditionalBadgeItem getCouponBadgeItem(long itemId, @Nullable String childKey, @NotNull String badgeType);
    long getLastLoadedCartItemId();
    @Nullable
    CartProductItem getItemByCartItemId(long cartItemId);
    /**
     * Both PDD maps may be null while the countdown helper is required, the same helper type that
     * updateCartPageVO takes.
     */
    void processPdd(@Nullable Map<String, CartPddItem> pddItems, @Nullable Map<String, Map<String, CartPddItem>> bundlePddItems, @NotNull CartCountdownHelper countdownHelper);
    @Nullable
    CartWowBenefitVO getWowBenefitDialogData();
    boolean newWowBenefitLayout();
    void updateFreebieInCartSection();
    void updateHardDeliveryTitledMessageSection(@Nullable TitledMessageSection titledMessageSection);
    @kotlin.Deprecated(
            message = "Please use CartTotalSummary fields directly instead of this method"
    )
    long getCouponDiscountPrice();
    @kotlin.Deprecated(
            message = "Please use CartPageVO fields directly instead of this method"
    )
    @Nullable
    String getNextPageUrl();
    @kotlin.Deprecated(
            message = "Please use CartPageVO fields directly instead of this method"
    )
    @Nullable
    CartToolTipVO getToolTip(@Nullable CartToolTipVO.CartToolTipType toolTipType);
    @Nullable
    HighlightTotalDiscountSection findHighlightTotalDiscountSection();
    @Nullable
    SummarySection getSummarySection();
    void setBadgeImages(@Nullable Map<String, ? extends ImageVO> badgeImages);

    /**
     * Mirrors the eight interface constants with identical values in a different order; keep both
     * sets equal when editing either.
     */
    public static final class Companion {
        @NotNull
        public static final String DCO_TEMPLATE = "DCO_TEMPLATE";
        @NotNull
        public static final String RETAIL = "RETAIL";
        @NotNull
        public static final String RETAIL_V2 = "RETAIL_V2";
        @NotNull
        public static final String ROCKET_FRESH_V2 = "ROCKET_FRESH_V2";
        @NotNull
        public static final String FREE_INSTALLMENT_OPTION = "FREE_INSTALLMENT_OPTION";
        @NotNull
        public static final String SUMMARY_WIDGET = "SUMMARY_WIDGET";
        @NotNull
        public static final String SAVED_ITEM = "CART_REPEATEDLY_PURCHASE_SECTION";
        @NotNull
        public static final String SAVE_FOR_LATER = "SAVE_FOR_LATER";
        /**
         * Package-private; read through the interface's companion field.
         */
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}
