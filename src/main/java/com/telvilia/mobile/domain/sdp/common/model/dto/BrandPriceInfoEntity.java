/*
 * Holds price, stock, badge, delivery and subscription-promotion data for one vendor item on a
 * product page. Most members are plain accessors, and several fields have getters only. A few
 * getters substitute defaults, either an empty string or a fresh object that is not stored.
 * Subscription promotion info is assembled from two separate inputs: setSnSPromotionBadge and
 * setSnSPromotionDetail each store the first object they are given and afterwards copy only their
 * own parts into it. hasSnSPromotion then reads the merged result.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import com.telvilia.mobile.common.dto.product.ProductDeliveryDateType;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ResourceInfoVO;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class BrandPriceInfoEntity implements DTO {
    /**
     * Named stock-status values. stockStatus is a plain String, so nothing here restricts it to
     * these three.
     */
    public static final String ENOUGH_STOCK = "ENOUGH_STOCK";
    public static final String ALMOST_SOLDOUT = "ALMOST_SOLDOUT";
    public static final String SOLDOUT = "SOLDOUT";

    private PriceInfoVO priceInfo;

    private List<TextAttributeVO> stockStatusDescription;
    private List<TextAttributeVO> stockStatusExp;
    private List<TextAttributeVO> remainStockExp;
    private List<TextAttributeVO> cashPromotionMessage;

    /**
     * No setter exists here, so it stays 0 unless filled another way, and isOos reads 0 as out of
     * stock.
     */
    private int remainCount;

    private BestSellerInfoVO bestSellerInfo;

    private ResourceInfoVO deliveryBadge;

    private String stockStatus;
    private ImageVO stockBadge;
    private ImageVO snsBadge;
    private List<TextAttributeVO> snsBadgeLabel;
    private List<TextAttributeVO> snsDiscount;
    private List<TextAttributeVO> snsDiscountRate;
    private List<TextAttributeVO> snsHandlebarText;
    private List<TextAttributeVO> snsDescription;
    private PriceExpressionEntity priceExpression;
    private ProductDeliveryDateType deliveryType;

    /**
     * Starts at -1 rather than 0, so a value that was never set stays distinguishable from an
     * explicit 0.
     */
    private int oosRestock = -1;

    private String vendorItemId;

    private SdpViewConfig bottomButton;

    private SdpSubscriptionPromotionInfo sdpSubscriptionPromotionInfo;

    public List<TextAttributeVO> getSnsDescription() {
        return snsDescription;
    }

    public void setSnsDescription(List<TextAttributeVO> snsDescription) {
        this.snsDescription = snsDescription;
    }

    public int getOosRestock() {
        return oosRestock;
    }

    public void setOosRestock(int oosRestock) {
        this.oosRestock = oosRestock;
    }

    public String getVendorItemId() {
        // Returns "" for a null id without storing it.
        return vendorItemId == null ? "" : vendorItemId;
    }

    public void setVendorItemId(String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    public PriceInfoVO getPriceInfo() {
        return priceInfo;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public BestSellerInfoVO getBestSellerInfo() {
        return bestSellerInfo;
    }

    public List<TextAttributeVO> getStockStatusDescription() {
        return stockStatusDescription;
    }

    public List<TextAttributeVO> getStockStatusExp() {
        return stockStatusExp;
    }

    public List<TextAttributeVO> getRemainStockExp() {
        return remainStockExp;
    }

    public List<TextAttributeVO> getCashPromotionMessage() {
        return cashPromotionMessage;
    }

    public void setDeliveryBadge(ResourceInfoVO deliveryBadge) {
        this.deliveryBadge = deliveryBadge;
    }

    public ResourceInfoVO getDeliveryBadge() {
        return deliveryBadge;
    }

    public PriceExpressionEntity getPriceExpression() {
        // When the field is null, each call makes a new empty PriceExpressionEntity that is not
        // kept. Changes to it are lost, and two calls return different objects.
        return priceExpression == null ? new PriceExpressionEntity() : priceExpression;
    }

    public void setPriceExpression(PriceExpressionEntity priceExpression) {
        this.priceExpression = priceExpression;
    }

    public ProductDeliveryDateType getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(ProductDeliveryDateType deliveryType) {
        this.deliveryType = deliveryType;
    }

    public SubscribePriceInfoEntity getSubscribePriceInfo() {
        // Null when priceInfo is null; otherwise whatever priceInfo reports.
        return priceInfo != null ? priceInfo.getSubscribePriceInfo() : null;
    }

    public boolean isOos() {
        // A zero or negative remainCount counts as out of stock: 3 gives false, while 0 or -1
        // gives true.
        return remainCount <= 0;
    }

    public String getStockStatus() {
        return stockStatus;
    }

    public void setStockStatus(String stockStatus) {
        this.stockStatus = stockStatus;
    }

    public ImageVO getStockBadge() {
        return stockBadge;
    }

    public void setStockBadge(ImageVO stockBadge) {
        this.stockBadge = stockBadge;
    }

    public ImageVO getSnsBadge() {
        return snsBadge;
    }

    public void setSnsBadge(ImageVO snsBadge) {
        this.snsBadge = snsBadge;
    }

    public List<TextAttributeVO> getSnsBadgeLabel() {
        return snsBadgeLabel;
    }

    public void setSnsBadgeLabel(List<TextAttributeVO> snsBadgeLabel) {
        this.snsBadgeLabel = snsBadgeLabel;
    }

    public List<TextAttributeVO> getSnsDiscount() {
        return snsDiscount;
    }

    public void setSnsDiscount(List<TextAttributeVO> snsDiscount) {
        this.snsDiscount = snsDiscount;
    }

    public List<TextAttributeVO> getSnsDiscountRate() {
        return snsDiscountRate;
    }

    public void setSnsDiscountRate(List<TextAttributeVO> snsDiscountRate) {
        this.snsDiscountRate = snsDiscountRate;
    }

    public SdpViewConfig getBottomButton() {
        // Same pattern as getPriceExpression: each call returns a fresh, unstored SdpViewConfig
        // when none was set.
        if (bottomButton == null) {
            return new SdpViewConfig();
        }
        return bottomButton;
    }

    public List<TextAttributeVO> getSnsHandlebarText() {
        return snsHandlebarText;
    }

    public void setBottomButton(SdpViewConfig bottomButton) {
        this.bottomButton = bottomButton;
    }

    /**
     * Null input is ignored. The first non-null argument is stored as is, so the caller's object
     * becomes this entity's promotion info. On later calls only its vendor item id and brief
     * description are copied over, and any promotion list already there is left intact.
     */
    public void setSnSPromotionBadge(SdpSubscriptionPromotionInfo sdpSubscriptionPromotionInfo) {
        if (sdpSubscriptionPromotionInfo == null) {
            return;
        }

        if (this.sdpSubscriptionPromotionInfo == null) {
            this.sdpSubscriptionPromotionInfo = sdpSubscriptionPromotionInfo;
        } else {
            this.sdpSubscriptionPromotionInfo.setVendorItemId(sdpSubscriptionPromotionInfo.getVendorItemId());
            this.sdpSubscriptionPromotionInfo.setPromotionBriefDescription(sdpSubscriptionPromotionInfo.getPromotionBriefDescription());
        }
    }

    /**
     * Counterpart of setSnSPromotionBadge that merges the vendor item id and the promotion list.
     * Example: badge(A) then detail(B) keeps A and sets A's vendor item id and promotions to B's.
     * The vendor item id therefore ends up from whichever call came last.
     */
    public void setSnSPromotionDetail(SdpSubscriptionPromotionInfo sdpSubscriptionPromotionInfo) {
        if (sdpSubscriptionPromotionInfo == null) {
            return;
        }

        if (this.sdpSubscriptionPromotionInfo == null) {
            this.sdpSubscriptionPromotionInfo = sdpSubscriptionPromotionInfo;
        } else {
            this.sdpSubscriptionPromotionInfo.setVendorItemId(sdpSubscriptionPromotionInfo.getVendorItemId());
            this.sdpSubscriptionPromotionInfo.setSubscriptionPromotions(sdpSubscriptionPromotionInfo.getSubscriptionPromotions());
        }
    }

    public SdpSubscriptionPromotionInfo getSdpSubscriptionPromotionInfo() {
        return sdpSubscriptionPromotionInfo;
    }

    /**
     * True only when promotion info exists, its promotion flag is set, and it has either a
     * non-null brief description or a non-empty promotion list. Flagged info with neither gives
     * false.
     */
    public boolean hasSnSPromotion() {
        return sdpSubscriptionPromotionInfo != null && sdpSubscriptionPromotionInfo.isPromotionFlag()
                && (sdpSubscriptionPromotionInfo.getPromotionBriefDescription() != null
                || CollectionUtil.isNotEmpty(sdpSubscriptionPromotionInfo.getSubscriptionPromotions()));
    }
}
