/*
 * Collects price and stock data for one vendor item: the PriceInfoVO and price expression,
 * delivery badge and type, stock status, badge and texts, sns badge and discount texts, a cash
 * promotion message and a subscription promotion record. Two setters merge an incoming
 * SdpSubscriptionPromotionInfo into the stored one, so badge and detail data passed in separate
 * calls end up in one object, which hasSnSPromotion then checks. The remaining count drives isOos,
 * and oosRestock starts at -1.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.ProductDeliveryDateType;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ResourceInfoVO;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class BrandPriceInfoDTO implements DTO {

    @Nullable
    private ResourceInfoVO deliveryBadge;

    @Nullable
    private ProductDeliveryDateType deliveryType;

    @Nullable
    private PriceInfoVO priceInfo;

    @Nullable
    private ImageVO snsBadge;

    @Nullable
    private List<TextAttributeVO> snsBadgeLabel;

    @Nullable
    private List<TextAttributeVO> snsDescription;

    @Nullable
    private List<TextAttributeVO> snsDiscount;

    @Nullable
    private List<TextAttributeVO> snsDiscountRate;

    @Nullable
    private List<TextAttributeVO> snsHandlebarText;

    @Nullable
    private String vendorItemId;

    @Nullable
    private ImageVO stockBadge;

    @Nullable
    private String stockStatus;

    @Nullable
    private List<TextAttributeVO> stockStatusDescription;

    @Nullable
    private List<TextAttributeVO> stockStatusExp;

    @Nullable
    private List<TextAttributeVO> remainStockExp;

    @Nullable
    private PriceExpressionDTO priceExpression;

    @Nullable
    private List<TextAttributeVO> cashPromotionMessage;

    @Nullable
    private SdpSubscriptionPromotionInfo sdpSubscriptionPromotionInfo;

    /**
     * Named stockStatus values; setStockStatus stores any string, and nothing in this class
     * compares the field with them.
     */
    public static final String ALMOST_SOLDOUT = "ALMOST_SOLDOUT";
    public static final String SOLDOUT = "SOLDOUT";
    public static final String ENOUGH_STOCK = "ENOUGH_STOCK";
    /**
     * Starts at 0, and isOos treats 0 as out of stock, so a new instance reports out of stock.
     */
    private int remainCount;

    /**
     * -1 is the value before setOosRestock runs; this class gives no other value a meaning.
     */
    private int oosRestock = -1;

    @Nullable
    public ResourceInfoVO getDeliveryBadge() {
        return deliveryBadge;
    }

    @Nullable
    public ProductDeliveryDateType getDeliveryType() {
        return deliveryType;
    }

    public int getOosRestock() {
        return oosRestock;
    }

    @Nullable
    public PriceInfoVO getPriceInfo() {
        return priceInfo;
    }

    public int getRemainCount() {
        return this.remainCount;
    }

    @Nullable
    public List<TextAttributeVO> getRemainStockExp() {
        return remainStockExp;
    }

    @Nullable
    public SdpSubscriptionPromotionInfo getSdpSubscriptionPromotionInfo() {
        return sdpSubscriptionPromotionInfo;
    }

    @Nullable
    public ImageVO getSnsBadge() {
        return snsBadge;
    }

    @Nullable
    public List<TextAttributeVO> getSnsBadgeLabel() {
        return snsBadgeLabel;
    }

    @Nullable
    public List<TextAttributeVO> getSnsDescription() {
        return snsDescription;
    }

    @Nullable
    public List<TextAttributeVO> getSnsDiscount() {
        return snsDiscount;
    }

    @Nullable
    public List<TextAttributeVO> getSnsDiscountRate() {
        return snsDiscountRate;
    }

    @Nullable
    public List<TextAttributeVO> getSnsHandlebarText() {
        return snsHandlebarText;
    }

    @Nullable
    public List<TextAttributeVO> getCashPromotionMessage() {
        return cashPromotionMessage;
    }

    @Nullable
    public ImageVO getStockBadge() {
        return stockBadge;
    }

    @Nullable
    public List<TextAttributeVO> getStockStatusDescription() {
        return stockStatusDescription;
    }

    @Nullable
    public List<TextAttributeVO> getStockStatusExp() {
        return stockStatusExp;
    }

    /**
     * When the field is null, each call returns a new PriceExpressionDTO that is not stored, so
     * changes made to it are lost; set one with setPriceExpression to keep edits.
     */
    @NonNull
    public PriceExpressionDTO getPriceExpression() {
        return priceExpression == null ? new PriceExpressionDTO() : priceExpression;
    }

    /**
     * Delegates to the stored PriceInfoVO and returns null when there is none.
     */
    @Nullable
    public SubscribePriceInfoDTO getSubscribePriceInfo() {
        return priceInfo != null ? priceInfo.getSubscribePriceInfo() : null;
    }

    @Nullable
    public String getStockStatus() {
        return stockStatus;
    }

    @NonNull
    public String getVendorItemId() {
        if (vendorItemId == null) {
            return "";
        }

        return vendorItemId;
    }

    /**
     * True for any count of 0 or below, such as 0 or -2; a count of 1 or more means in stock.
     */
    public boolean isOos() {
        return remainCount <= 0;
    }

    public void setDeliveryBadge(@Nullable final ResourceInfoVO deliveryBadge) {
        this.deliveryBadge = deliveryBadge;
    }

    public void setDeliveryType(@Nullable final ProductDeliveryDateType deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setOosRestock(final int oosRestock) {
        this.oosRestock = oosRestock;
    }

    public void setPriceExpression(@Nullable final PriceExpressionDTO priceExpression) {
        this.priceExpression = priceExpression;
    }

    /**
     * Ignores null. When no record is stored yet, it keeps the passed object itself, so later
     * edits through either reference are shared. Once a record exists, only vendorItemId and the
     * brief description are copied in, and its subscription promotions and flag stay as they were.
     */
    public void setSnSPromotionBadge(@Nullable final SdpSubscriptionPromotionInfo
                                             promotionInfo) {
        if (promotionInfo == null) {
            return;
        }
        if (sdpSubscriptionPromotionInfo == null) {
            sdpSubscriptionPromotionInfo = promotionInfo;
        } else {
            sdpSubscriptionPromotionInfo.setVendorItemId(promotionInfo.getVendorItemId());
            sdpSubscriptionPromotionInfo.setPromotionBriefDescription(promotionInfo.getPromotionBriefDescription());
        }
    }

    /**
     * Counterpart of setSnSPromotionBadge, with the same null and first-call handling, but it
     * copies vendorItemId and the subscription promotions list instead of the brief description.
     * Calling both in either order gives one record holding both parts, and the later call's
     * vendorItemId wins.
     */
    public void setSnSPromotionDetail(@Nullable final SdpSubscriptionPromotionInfo
                                              promotionInfo) {
        if (promotionInfo == null) {
            return;
        }
        if (sdpSubscriptionPromotionInfo == null) {
            sdpSubscriptionPromotionInfo = promotionInfo;
        } else {
            sdpSubscriptionPromotionInfo.setVendorItemId(promotionInfo.getVendorItemId());
            sdpSubscriptionPromotionInfo.setSubscriptionPromotions(
                    promotionInfo.getSubscriptionPromotions());
        }
    }

    public void setSnsBadge(@Nullable final ImageVO snsBadge) {
        this.snsBadge = snsBadge;
    }

    public void setSnsBadgeLabel(@Nullable final List<TextAttributeVO> snsBadgeLabel) {
        this.snsBadgeLabel = snsBadgeLabel;
    }

    public void setSnsDescription(@Nullable final List<TextAttributeVO> snsDescription) {
        this.snsDescription = snsDescription;
    }

    public void setSnsDiscount(@Nullable final List<TextAttributeVO> snsDiscount) {
        this.snsDiscount = snsDiscount;
    }

    public void setSnsDiscountRate(@Nullable final List<TextAttributeVO> snsDiscountRate) {
        this.snsDiscountRate = snsDiscountRate;
    }

    public void setStockBadge(@Nullable final ImageVO stockBadge) {
        this.stockBadge = stockBadge;
    }

    public void setStockStatus(@Nullable final String stockStatus) {
        this.stockStatus = stockStatus;
    }

    public void setVendorItemId(@Nullable final String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    /**
     * True only when a record exists, its promotion flag is set, and either its brief description
     * is non-null or CollectionUtil.t accepts its promotions list. A null record gives false
     * before any getter runs.
     */
    public boolean hasSnSPromotion() {
        return sdpSubscriptionPromotionInfo != null
                && sdpSubscriptionPromotionInfo.isPromotionFlag()
                && (sdpSubscriptionPromotionInfo.getPromotionBriefDescription() != null
                || CollectionUtil.t(sdpSubscriptionPromotionInfo.getSubscriptionPromotions()));
    }

}
