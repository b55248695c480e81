/*
 * Declares what a product page price section view accepts on top of SdpView, so callers can push
 * price, discount, promotion, benefit, trade-in and review data into it without knowing the
 * concrete view. Many setters pair a payload with a boolean, so visibility is decided by the
 * caller apart from whether data exists. Nullability annotations state which payloads may be null.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.HeaderEntryVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.MessageBoxVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceExpressionDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.PricePolicyVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAdditionalBenefitVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpCreditCardInstallmentVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpHeaderEntryListVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageDescription;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPriceDropInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPromotionBannerVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpTradeInVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SizeReviewVO;
import com.telvilia.mobile.domain.sdp.view.SdpView;

import java.util.List;

public interface NormalPriceInterface extends SdpView {
    /**
     * The list may be null while showDesc arrives on its own, so a null list with showDesc true is
     * a legal call that an implementation has to tolerate.
     */
    void setFinalPriceAttributes(@Nullable List<TextAttributeVO> finalPriceAttributes, boolean showDesc);

    void setCreditCardInstallment(@Nullable SdpCreditCardInstallmentVO item, boolean showCreditCardInstallment);

    void setPriceDetailVisible(boolean priceDetailVisible);

    void setDeliveryBadgeAttributes(@Nullable List<TextAttributeVO> deliveryBadgeAttributes);

    void setTradeInInfo(@Nullable SdpTradeInVO tradeInVO, boolean showTradeIn, boolean showRevitalizedTradeIn);

    /**
     * Unlike the nullable expression taken by setFinalPriceExpression, this one must not be null,
     * and its two flags are independent.
     */
    void setPriceExpression(@NonNull PriceExpressionDTO expressionALO, boolean showLowestPrice, boolean showLoadingForRealtimeSellType);

    void setPromotionBanner(@NonNull SdpPromotionBannerVO promotionBannerVO, boolean showPromotionDesc);

    void resetPriceView();

    void setRocketWowAttributes(@Nullable List<TextAttributeVO> rocketWowAttributes, boolean showRocketWowAttributes);

    void setAdditionalBenefitHeaders(@Nullable List<SdpHeaderEntryListVO> additionalBenefitHeaders, boolean hasMultipleHeaders);

    void setFinalPriceExpression(@Nullable PriceExpressionDTO priceExpressionDTO, boolean showFinalPriceExpression);

    /**
     * This list and the policy list below are non-null, so a caller with nothing to show passes an
     * empty list.
     */
    void setDiscountAttributes(@NonNull List<TextAttributeVO> discountAttributes);

    void setPricePolicies(@NonNull List<PricePolicyVO> pricePolicies);

    /**
     * setRetailGuaranteeImage below also receives a hasWowImage flag instead of one of its own, so
     * callers pass the wow image state to both.
     */
    void setWowImageDescription(@Nullable SdpImageDescription wowImageDescription, boolean hasWowImage);

    void setRetailGuaranteeImage(@Nullable SdpImageDescription retailGuaranteeImage, boolean hasWowImage);

    void setAdditionalBenefits(@NonNull SdpAdditionalBenefitVO additionalBenefits);

    void setCouponDownloadBtnClickable(boolean isAppliedBWPromotion);

    void setFreshWholeSaleMessageBox(@Nullable MessageBoxVO freshWholesaleMessageBox);

    void setLowestPriceDescription(@Nullable HeaderEntryVO lowestPriceDescription);

    /**
     * Takes the same type as setPromotionBanner but no visibility flag, and the banner must not be
     * null.
     */
    void setPaylaterPromotionInfo(@NonNull SdpPromotionBannerVO paylaterPromotionInfo);

    /**
     * Price drop info has two setters taking the same type, one for text and one for the message
     * box, and either accepts null.
     */
    void setPriceDropInfoText(@Nullable SdpPriceDropInfoVO priceDropInfoText);

    void setPriceDropInfoMessageBox(@Nullable SdpPriceDropInfoVO priceDropInfoMessageBox);

    void setRetailGuaranteeVisible(boolean visible);

    void setSurveySummaryReviewData(@Nullable List<SizeReviewVO> sizeReviews);

    void setSurveySummaryReviewVisible(boolean visible);
}
