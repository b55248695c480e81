/*
 * Models one selectable brand option: its identifiers, prices, stock counts, subscription data and
 * delivery details, plus caches of delivery dates and quantity-based info keyed by purchase
 * quantity. The caches are SparseArrayCompat maps with int keys, filled through the add methods
 * and read back by quantity, giving null for a quantity never stored; normal and subscription
 * purchases keep separate maps. Buyability depends on invalid and remainCount together, and
 * quantity limits on remainCount and buyableQuantity. Several getters never return null: they give
 * back an empty string, or create, store and return an empty object, so later calls hand out the
 * same instance.
 */
package com.telvilia.mobile.domain.sdp.vo;

import android.support.v4.util.SparseArrayCompat;

import com.telvilia.mobile.common.dto.product.ProductDeliveryDateType;
import com.telvilia.mobile.common.dto.product.SubscriptionDetailVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ResourceInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandOptionAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.DeliveryDateInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceExpressionEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceInfoEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.SubscribePriceInfoEntity;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class BrandOptionVO implements DTO {
    /**
     * Returned as stored, with no empty-list default.
     */
    private List<BrandOptionAttributeVO> attributeKeys;
    private String name; // 옵션 이름
    private int remainCount; // 품절 여부(0 이면 품절 / 양수이면 구매 가능)
    private int buyableQuantity; // 구매 가능 갯수
    private String vendorItemId;
    private String vendorId;
    private String itemId;
    private boolean logistics;
    private PriceInfoEntity coupangPriceInfo;
    private PriceInfoEntity couponPriceInfo;
    private SubscribePriceInfoEntity subscribePriceInfo;
    private ProductDeliveryDateType deliveryType;
    private String vendorItemUrl;
    /**
     * Zero until setQuantity or setInitQuantity sets it; setInitQuantity only ever writes 1.
     */
    private int quantity;
    private int subscribeQuantity;
    private String quantityBasedInfoUrl;
    private String quantityBasedInfoSubsUrl;
    private String deliveryUrl;
    private String outboundShippingPlaceId;
    private String coupangSrl;
    private String optionSrl;
    private List<TextAttributeVO> shippingFeeMessage;
    private List<TextAttributeVO> cashPromotionMessage;
    private List<TextAttributeVO> stockStatusDescription;
    /**
     * Starts true, so a new option is neither buyable nor given an initial quantity until
     * setInvalid(false) is called.
     */
    private boolean invalid = true;
    private ImageVO subscriptionBadge;
    private SubscriptionDetailVO subscriptionDetail;
    private ResourceInfoVO deliveryBadge;
    private String oosRestockUrl;
    /**
     * Defaults to -1 rather than 0; only setOosRestock changes it.
     */
    private int oosRestock = -1;

    private String imageUrl;
    private String atfImageUrl;

    private String key;
    private DeliveryDateInfo deliveryDateInfo;
    private String itemName;
    private PriceExpressionEntity dropdownPriceExpression;
    private List<TextAttributeVO> snsDropDownText;
    private PriceExpressionEntity subscribeDropdownPriceExpression;

    /**
     * Delivery date per purchase quantity for a normal purchase; put replaces any entry already
     * stored for the same quantity, and get returns null for an unknown one.
     */
    private final SparseArrayCompat<DeliveryDateInfo> deliveryDateInfoMap = new SparseArrayCompat<>();
    /**
     * Quantity-based info per purchase quantity; getMaxQuantityOfQuantityBasedInfo scans only this
     * map, not the subscription one.
     */
    private final SparseArrayCompat<PdpQuantityBasedInfo> quantityBasedInfoMap = new SparseArrayCompat<>();
    public boolean isBuiltFromVendorItem;
    /**
     * Subscription counterpart of deliveryDateInfoMap, cleared separately by
     * clearSubscribeDeliveryDateInfo.
     */
    private final SparseArrayCompat<DeliveryDateInfo> subscriptionDeliveryDateInfoMap = new SparseArrayCompat<>();
    /**
     * Filled only through addSubscribeQuantityBasedInfos, since the single-entry adder is private.
     */
    private final SparseArrayCompat<PdpQuantityBasedInfo> subscribeQuantityBasedInfo = new SparseArrayCompat<>();
    private PriceExpressionEntity priceExpression;
    private PriceExpressionEntity subscribeHandlebarPriceExpression;

    public String getOosRestockUrl() {
        // Returns an empty string instead of the field whenever StringUtil.c gives true for it,
        // otherwise the field unchanged.
        return StringUtil.c(oosRestockUrl) ? "" : oosRestockUrl;
    }

    public int getOosRestock() {
        return oosRestock;
    }

    public void setOosRestock(int oosRestock) {
        this.oosRestock = oosRestock;
    }

    public List<BrandOptionAttributeVO> getAttributeKeys() {
        return attributeKeys;
    }

    public void setAttributeKeys(List<BrandOptionAttributeVO> attributeKeys) {
        this.attributeKeys = attributeKeys;
    }

    public String getName() {
        // Writes the empty string back into the field, so after the first call the field is
        // non-null even if it was never set.
        if (name == null) {
            name = "";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Raw stock count, 0 when unset; isBuyable, isValidQuantity and setInitQuantity all compare
     * against it.
     */
    public int getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    public int getBuyableQuantity() {
        // Maps an unset or zero value to -1, while any other value, negatives included, passes
        // through: 0 gives -1 and 5 gives 5. isValidQuantity and setInitQuantity read the raw
        // field, not this result.
        return buyableQuantity == 0 ? -1 : buyableQuantity;
    }

    public void setBuyableQuantity(int buyableQuantity) {
        this.buyableQuantity = buyableQuantity;
    }

    public String getVendorItemId() {
        // Empty string for null, like getItemId; getVendorId has no such substitution and can
        // return null.
        return vendorItemId == null ? "" : vendorItemId;
    }

    public void setVendorItemId(String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getItemId() {
        return itemId == null ? "" : itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public boolean isLogistics() {
        return logistics;
    }

    public void setLogistics(boolean logistics) {
        this.logistics = logistics;
    }

    public PriceInfoEntity getCoupangPriceInfo() {
        return coupangPriceInfo;
    }

    public void setCoupangPriceInfo(PriceInfoEntity coupangPriceInfo) {
        this.coupangPriceInfo = coupangPriceInfo;
    }

    public PriceInfoEntity getCouponPriceInfo() {
        return couponPriceInfo;
    }

    public void setCouponPriceInfo(PriceInfoEntity couponPriceInfo) {
        this.couponPriceInfo = couponPriceInfo;
    }

    public SubscribePriceInfoEntity getSubscribePriceInfo() {
        return subscribePriceInfo;
    }

    public void setSubscribePriceInfo(SubscribePriceInfoEntity subscribePriceInfo) {
        this.subscribePriceInfo = subscribePriceInfo;
    }

    public ProductDeliveryDateType getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(ProductDeliveryDateType deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getVendorItemUrl() {
        return vendorItemUrl;
    }

    public void setVendorItemUrl(String vendorItemUrl) {
        this.vendorItemUrl = vendorItemUrl;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getSubscribeQuantity() {
        return subscribeQuantity;
    }

    public void setSubscribeQuantity(int subscribeQuantity) {
        this.subscribeQuantity = subscribeQuantity;
    }

    public String getQuantityBasedInfoUrl() {
        return quantityBasedInfoUrl;
    }

    public void setQuantityBasedInfoUrl(String quantityBasedInfoUrl) {
        this.quantityBasedInfoUrl = quantityBasedInfoUrl;
    }

    public String getQuantityBasedInfoSubsUrl() {
        return quantityBasedInfoSubsUrl;
    }

    public void setQuantityBasedInfoSubsUrl(String quantityBasedInfoSubsUrl) {
        this.quantityBasedInfoSubsUrl = quantityBasedInfoSubsUrl;
    }

    public String getDeliveryUrl() {
        return deliveryUrl;
    }

    public void setDeliveryUrl(String deliveryUrl) {
        this.deliveryUrl = deliveryUrl;
    }

    public String getOutboundShippingPlaceId() {
        return outboundShippingPlaceId;
    }

    public void setOutboundShippingPlaceId(String outboundShippingPlaceId) {
        this.outboundShippingPlaceId = outboundShippingPlaceId;
    }

    public String getCoupangSrl() {
        return coupangSrl;
    }

    public void setCoupangSrl(String coupangSrl) {
        this.coupangSrl = coupangSrl;
    }

    public String getOptionSrl() {
        return optionSrl;
    }

    public void setOptionSrl(String optionSrl) {
        this.optionSrl = optionSrl;
    }

    public List<TextAttributeVO> getShippingFeeMessage() {
        return shippingFeeMessage;
    }

    public void setShippingFeeMessage(List<TextAttributeVO> shippingFeeMessage) {
        this.shippingFeeMessage = shippingFeeMessage;
    }

    public List<TextAttributeVO> getCashPromotionMessage() {
        return cashPromotionMessage;
    }

    public void setCashPromotionMessage(List<TextAttributeVO> cashPromotionMessage) {
        this.cashPromotionMessage = cashPromotionMessage;
    }

    public List<TextAttributeVO> getStockStatusDescription() {
        return stockStatusDescription;
    }

    public void setStockStatusDescription(List<TextAttributeVO> stockStatusDescription) {
        this.stockStatusDescription = stockStatusDescription;
    }

    /**
     * Needs both a cleared invalid flag and positive stock: remainCount 3 with invalid still true
     * gives false.
     */
    public boolean isBuyable() {
        return !invalid && remainCount > 0;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    // 수량별 배송일 정보 캐싱
    public void addDeliveryDateInfo(int quantity, DeliveryDateInfo deliveryDateInfo) {
        // Replaces any date already cached for this quantity; quantities need not be contiguous.
        deliveryDateInfoMap.put(quantity, deliveryDateInfo);
    }

    public DeliveryDateInfo getDeliveryDateInfo(int quantity) {
        return deliveryDateInfoMap.get(quantity);
    }

    /**
     * Drops only the normal-purchase dates; the subscription map has its own clear.
     */
    public void clearDeliveryDateInfo() {
        deliveryDateInfoMap.clear();
    }

    public void addQuantityBasedInfos(List<PdpQuantityBasedInfo> quantityBasedInfos) {
        // Returns without change when CollectionUtil.a gives true for the list; otherwise each
        // entry is filed under its own getQuantity, so when two entries share a quantity the later
        // one stays.
        if (CollectionUtil.a(quantityBasedInfos)) {
            return;
        }
        for (PdpQuantityBasedInfo quantityBasedInfo : quantityBasedInfos) {
            addQuantityBasedInfo(quantityBasedInfo.getQuantity(), quantityBasedInfo);
        }
    }

    public void addQuantityBasedInfo(int quantity, PdpQuantityBasedInfo quantityBasedInfo) {
        quantityBasedInfoMap.put(quantity, quantityBasedInfo);
    }

    public void addSubscribeQuantityBasedInfos(List<PdpQuantityBasedInfo> quantityBasedInfos) {
        // Same rules as addQuantityBasedInfos, but the entries go to the subscription map.
        if (CollectionUtil.a(quantityBasedInfos)) {
            return;
        }
        for (PdpQuantityBasedInfo quantityBasedInfo : quantityBasedInfos) {
            addSubscribeQuantityBasedInfo(quantityBasedInfo.getQuantity(), quantityBasedInfo);
        }
    }

    public PdpQuantityBasedInfo getQuantityBasedInfo(int quantity) {
        return quantityBasedInfoMap.get(quantity);
    }

    /**
     * Returns the largest quantity key, or 0 when the map is empty; starting at 0 also means
     * negative keys never win. For keys 1, 3 and 10 it returns 10.
     */
    public int getMaxQuantityOfQuantityBasedInfo() {
        int maxQuantity = 0;
        // Every stored key is compared, regardless of the order keyAt yields them in.
        for (int i = 0; i < quantityBasedInfoMap.size(); i++) {
            int currentSize = quantityBasedInfoMap.keyAt(i);
            if (currentSize > maxQuantity) {
                maxQuantity = currentSize;
            }
        }
        return maxQuantity;
    }

    private void addSubscribeQuantityBasedInfo(int quantity, PdpQuantityBasedInfo quantityBasedInfo) {
        subscribeQuantityBasedInfo.put(quantity, quantityBasedInfo);
    }

    /**
     * Returns null for a quantity never added.
     */
    public PdpQuantityBasedInfo getSubscribeQuantityBaseInfo(int quantity) {
        return subscribeQuantityBasedInfo.get(quantity);
    }

    public SubscriptionDetailVO getSubscriptionDetail() {
        return subscriptionDetail;
    }

    public void setSubscriptionDetail(SubscriptionDetailVO subscriptionDetail) {
        this.subscriptionDetail = subscriptionDetail;
    }

    public ResourceInfoVO getDeliveryBadge() {
        return deliveryBadge;
    }

    public void setDeliveryBadge(ResourceInfoVO deliveryBadge) {
        this.deliveryBadge = deliveryBadge;
    }

    public ImageVO getSubscriptionBadge() {
        return subscriptionBadge;
    }

    public void setSubscriptionBadge(ImageVO subscriptionBadge) {
        this.subscriptionBadge = subscriptionBadge;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAtfImageUrl() {
        return atfImageUrl;
    }

    public void setAtfImageUrl(String atfImageUrl) {
        this.atfImageUrl = atfImageUrl;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Single delivery date not tied to a quantity, separate from the per-quantity map behind
     * getDeliveryDateInfo(int).
     */
    public DeliveryDateInfo getDeliveryDateInfo() {
        return deliveryDateInfo;
    }

    public void setDeliveryDateInfo(DeliveryDateInfo deliveryDateInfo) {
        this.deliveryDateInfo = deliveryDateInfo;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * The quantity must lie between 1 and remainCount; a positive buyableQuantity caps it further,
     * while 0 or a negative value adds no cap. With remainCount 10 and buyableQuantity 3, 3 passes
     * and 4 fails; with buyableQuantity 0, 10 passes.
     */
    public boolean isValidQuantity(int quantity) {
        return (quantity > 0 && quantity <= remainCount && (buyableQuantity <= 0 || (quantity <= buyableQuantity)));
    }

    public void setInitQuantity() {
        // Leaves quantity untouched, not reset, when the option is invalid, out of stock or has a
        // negative buyableQuantity; a buyableQuantity of 0 still passes here even though
        // getBuyableQuantity reports -1 for it.
        if (invalid || remainCount <= 0 || buyableQuantity < 0) {
            return;
        }
        quantity = 1;
    }

    public void addSubscribeDeliveryDateInfo(int quantity, DeliveryDateInfo deliveryDateInfo) {
        // Replaces any subscription date already cached for this quantity.
        subscriptionDeliveryDateInfoMap.put(quantity, deliveryDateInfo);
    }

    public DeliveryDateInfo getSubscribeDeliveryDateInfo(int quantity) {
        return subscriptionDeliveryDateInfoMap.get(quantity);
    }

    public void clearSubscribeDeliveryDateInfo() {
        subscriptionDeliveryDateInfoMap.clear();
    }

    public PriceExpressionEntity getPriceExpression() {
        // Creates and stores an empty entity on first access, so changes made to the returned
        // object stay with this option; setting null brings back the lazy creation.
        if (priceExpression == null) {
            priceExpression = new PriceExpressionEntity();
        }
        return priceExpression;
    }

    public void setPriceExpression(PriceExpressionEntity priceExpression) {
        this.priceExpression = priceExpression;
    }

    public PriceExpressionEntity getSubscribeHandlebarPriceExpression() {
        // Same lazy creation as getPriceExpression; setting null lets the next call create a fresh
        // entity again.
        if (subscribeHandlebarPriceExpression == null) {
            subscribeHandlebarPriceExpression = new PriceExpressionEntity();
        }
        return subscribeHandlebarPriceExpression;
    }

    public void setSubscribeHandlebarPriceExpression(PriceExpressionEntity subscribeHandlebarPriceExpression) {
        this.subscribeHandlebarPriceExpression = subscribeHandlebarPriceExpression;
    }

    public PriceExpressionEntity getDropdownPriceExpression() {
        // Only this getter touches the field, so the lazily created empty entity is what callers
        // fill in.
        if (dropdownPriceExpression == null) {
            dropdownPriceExpression = new PriceExpressionEntity();
        }
        return dropdownPriceExpression;
    }

    public PriceExpressionEntity getSubscribeDropdownPriceExpression() {
        // Same lazy creation; with no setter, this stored instance is the only one callers reach.
        if (subscribeDropdownPriceExpression == null) {
            subscribeDropdownPriceExpression = new PriceExpressionEntity();
        }
        return subscribeDropdownPriceExpression;
    }

    public List<TextAttributeVO> getSnsDropDownText() {
        // Creates and keeps an empty list, so items added to the returned list remain with this
        // option.
        if (snsDropDownText == null) {
            snsDropDownText = new ArrayList<>();
        }
        return snsDropDownText;
    }
}
