/*
 * Contract for the price area, extending PreloadView. Through it a presenter sets the sold-out
 * state, clears prices and fills them as a min–max range or as price expressions. It also sets
 * promotions, badges, the discount label, the cash and subscription promotions, coupon download
 * state and delivery date. Loading state is toggled separately from the content.
 */
package com.telvilia.mobile.domain.sdp.view;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ResourceInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.DeliveryDateInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceExpressionEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.SubscribePriceInfoEntity;

import java.util.List;

public interface PriceInterface extends PreloadView {
    void setOosStatus(boolean oosStatus);

    void clearPrices();

    /**
     * The range arrives as two preformatted strings plus accompanying label text.
     */
    void showPriceRange(String priceMin, String priceMax, String text);

    void setPriceExpression(PriceExpressionEntity priceExpression);

    void setPriceLabel(String selectText);

    /**
     * Takes the same entity type as setPriceExpression, supplied separately for the final price.
     */
    void setFinalPriceExpression(PriceExpressionEntity finalPriceExpression);

    void showPromotions(List<TextAttributeVO> promotionWrappedList, List<TextAttributeVO> packetDeliveryPromotionTextList);

    void showOptionalBadges(List<TextAttributeVO> optionalBadges, boolean isEnp);

    void showBadges(List<TextAttributeVO> badges, boolean isRocketDelivery);

    void showResourceInfo(ResourceInfoVO resourceInfo, boolean isGroupSDP, boolean isPartialSoldOut);

    void setCashPromotion(List<TextAttributeVO> textAttributeVOList);

    void setSubscriptionPromotion(TextAttributeVO subscriptionPromotion);

    void showDiscountLabel(String text, boolean isSoldOut);

    /**
     * Clickability is set apart from showCouponDownload, which also receives the login id used for
     * the download.
     */
    void setCouponDownloadBtnClickable(boolean couponDownloadBtnClickable);

    void showCouponDownload(CouponDownloadEntity couponDownloadEntity, String loginIdForDownloadCoupon);

    void hideCouponDownload();

    void showDeliveryDate(DeliveryDateInfo deliveryDateInfo, boolean isRocketFresh);

    /**
     * monthLabel and the detail attributes accompany the subscription price entity.
     */
    void showSubscribePrice(SubscribePriceInfoEntity subscribePriceInfoEntity, String monthLabel, List<TextAttributeVO> details);

    void showLoading();

    void hideLoading();

    void refreshPrice();

    void setSCAnchorVisibility(boolean visibility);
}
