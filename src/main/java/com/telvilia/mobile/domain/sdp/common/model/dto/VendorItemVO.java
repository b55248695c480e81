/*
 * Describes one vendor item: its ids and names, stock and buyable quantity, images, selected
 * attribute, badges, several shipping fee messages, price, coupon, delivery and consolidation
 * entities, and flags such as invalid, favorite, logistics and free. Most members are plain
 * getters and setters over private fields. A few getters differ: getBadgeMap and getApiUrlInfo
 * create and store an empty object on a null read. getItemId and getVendorItemId return "" for
 * null, and getVendorItemPackageId returns the result of StringUtil.a. equalsVendorItemId compares
 * two items by vendor item id.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import com.telvilia.mobile.common.dto.product.ApiUrlInfoVO;
import com.telvilia.mobile.common.dto.product.ProductDeliveryDateType;
import com.telvilia.mobile.common.dto.product.SubscriptionDetailVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ResourceInfoVO;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VendorItemVO implements DTO {
    private String itemId;
    /**
     * getVendorItemId reports null here as "", but equalsVendorItemId reads this field directly
     * and still treats null as missing.
     */
    private String vendorItemId;
    private String coupangSrl;
    private String optionSrl;
    private ApiUrlInfoVO apiUrlInfo;    /* API 호출에 필요한 정보를 담고 있다. */
    private List<TextAttributeVO> stockStatusDescription; /* 재고 상태에 대한 표시 라벨을 표시한다. ex) 재고 10개 이하 */
    private boolean invalid;  /*SDP에서 판매불가 상태를 결정하기 위한 필드*/
    /**
     * Separate from the invalid flag; nothing here sets invalid when messages are present, or the
     * reverse.
     */
    private List<String> errorMessages;
    private String outboundShippingPlaceId;
    private List<BrandOptionAttributeVO> attributeKeys;   /* attribute 선택을 위한 키 값 list */
    private ProductDeliveryDateType deliveryType;
    /**
     * Kept apart from remainCount below; this class neither relates the two nor bounds either, and
     * both read 0 when unset.
     */
    private int buyableQuantity;
    /**
     * optionName, vendorItemName, productName and title are independent strings; no getter here
     * falls back from one to another.
     */
    private String optionName;
    private String vendorItemName;
    private String vendorId;
    private String productId; /*product Id*/
    private String productName;
    private String title;
    private String brandName;
    private int remainCount;
    /**
     * Returned as stored, so null when never set, with no empty-list default like badgeMap has.
     */
    private List<ImageVO> imageList;
    private SelectedAttribute selectedAttribute;
    /**
     * May be null as stored; getBadgeMap replaces null with an empty map on the first read.
     */
    private Map<String, ResourceInfoVO> badgeMap;
    private List<TextAttributeVO> shippingFeeMessage;

    /**
     * Together with shippingFeeMessage above, these six shipping fee lists are independent; none
     * is derived from another here, and each reads null until assigned.
     */
    private List<TextAttributeVO> shippingFeeMessageAtf;
    private List<TextAttributeVO> shippingFeeMessageWithConsolidation;
    private List<TextAttributeVO> shippingFeeConditionMessage;
    private List<TextAttributeVO> shippingFeeSeeMore;
    private List<TextAttributeVO> simpleShippingFeeMessage;

    private String vendorItemPackageId;
    private boolean isLoser;

    /**
     * These entities have no null defaults, unlike badgeMap and apiUrlInfo, so callers must
     * null-check what their getters return.
     */
    private BrandPriceInfoEntity priceInfoEntity;
    private CouponDownloadEntity couponDownloadEntity;
    private PriceExpressionEntity priceExpression;
    private DeliveryDateInfo deliveryDateInfo;
    private ShippingConsolidationEntity shippingConsolidationEntity;
    /**
     * favoriteStatus, logistics and free are primitive booleans, so an unset flag reads false and
     * cannot be told apart from an explicit false.
     */
    private boolean favoriteStatus;
    private boolean logistics;
    private ResourceInfoVO deliveryBadge;
    private ResourceInfoVO smallDeliveryBadge;
    private SubscriptionDetailVO subscriptionDetail;
    private String roleCode;
    private boolean free;

    /**
     * Assigns an empty HashMap to badgeMap when it is null and returns the stored map, so entries
     * a caller puts into it are kept. After setBadgeMap(null), the next read makes a new empty
     * map.
     */
    public Map<String, ResourceInfoVO> getBadgeMap() {
        return badgeMap = badgeMap == null ? new HashMap<String, ResourceInfoVO>() : badgeMap;
    }

    public void setBadgeMap(Map<String, ResourceInfoVO> badgeMap) {
        this.badgeMap = badgeMap;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    /**
     * Returns "" instead of null, so callers can use String methods without a null check; a stored
     * "" and a stored null read the same.
     */
    public String getItemId() {
        return itemId == null ? "" : itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * Same null-to-empty rule as getItemId; equalsVendorItemId relies on it when reading the other
     * item's id.
     */
    public String getVendorItemId() {
        return vendorItemId == null ? "" : vendorItemId;
    }

    public void setVendorItemId(String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public List<ImageVO> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageVO> imageList) {
        this.imageList = imageList;
    }

    public SelectedAttribute getSelectedAttribute() {
        return selectedAttribute;
    }

    public void setSelectedAttribute(SelectedAttribute selectedAttribute) {
        this.selectedAttribute = selectedAttribute;
    }

    /**
     * Like getBadgeMap, stores a new ApiUrlInfoVO when the field is null, so later calls return
     * that same instance and changes to it persist.
     */
    public ApiUrlInfoVO getApiUrlInfo() {
        return apiUrlInfo = apiUrlInfo == null ? new ApiUrlInfoVO() : apiUrlInfo;
    }

    public void setApiUrlInfo(ApiUrlInfoVO apiUrlInfo) {
        this.apiUrlInfo = apiUrlInfo;
    }

    public List<TextAttributeVO> getStockStatusDescription() {
        return stockStatusDescription;
    }

    public void setStockStatusDescription(List<TextAttributeVO> stockStatusDescription) {
        this.stockStatusDescription = stockStatusDescription;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void setInvalid(boolean invalid) {
        this.invalid = invalid;
    }

    public List<String> getErrorMessages() {
        return errorMessages;
    }

    public void setErrorMessages(List<String> errorMessages) {
        this.errorMessages = errorMessages;
    }

    public String getOutboundShippingPlaceId() {
        return outboundShippingPlaceId;
    }

    public void setOutboundShippingPlaceId(String outboundShippingPlaceId) {
        this.outboundShippingPlaceId = outboundShippingPlaceId;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public List<BrandOptionAttributeVO> getAttributeKeys() {
        return attributeKeys;
    }

    public void setAttributeKeys(List<BrandOptionAttributeVO> attributeKeys) {
        this.attributeKeys = attributeKeys;
    }

    public ProductDeliveryDateType getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(ProductDeliveryDateType deliveryType) {
        this.deliveryType = deliveryType;
    }

    public int getBuyableQuantity() {
        return buyableQuantity;
    }

    public void setBuyableQuantity(int buyableQuantity) {
        this.buyableQuantity = buyableQuantity;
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

    public List<TextAttributeVO> getShippingFeeMessageAtf() { 
        return shippingFeeMessageAtf;
    }

    public void setShippingFeeMessageAtf(List<TextAttributeVO> shippingFeeMessageAtf) {
        this.shippingFeeMessageAtf = shippingFeeMessageAtf;
    }

    public List<TextAttributeVO> getShippingFeeMessageWithConsolidation() {
        return shippingFeeMessageWithConsolidation;
    }

    public void setShippingFeeMessageWithConsolidation(List<TextAttributeVO> shippingFeeMessageWithConsolidation) {
        this.shippingFeeMessageWithConsolidation = shippingFeeMessageWithConsolidation;
    }

    public List<TextAttributeVO> getShippingFeeSeeMore() {
        return shippingFeeSeeMore;
    }

    public void setShippingFeeSeeMore(List<TextAttributeVO> shippingFeeSeeMore) {
        this.shippingFeeSeeMore = shippingFeeSeeMore;
    }

    public SubscriptionDetailVO getSubscriptionDetail() {
        return subscriptionDetail;
    }

    public void setSubscriptionDetail(SubscriptionDetailVO subscriptionDetail) {
        this.subscriptionDetail = subscriptionDetail;
    }

    public boolean isLogistics() {
        return logistics;
    }

    public void setLogistics(boolean logistics) {
        this.logistics = logistics;
    }

    public ResourceInfoVO getDeliveryBadge() {
        return deliveryBadge;
    }

    public void setDeliveryBadge(ResourceInfoVO deliveryBadge) {
        this.deliveryBadge = deliveryBadge;
    }

    public ResourceInfoVO getSmallDeliveryBadge() {
        return smallDeliveryBadge;
    }

    public void setSmallDeliveryBadge(ResourceInfoVO smallDeliveryBadge) {
        this.smallDeliveryBadge = smallDeliveryBadge;
    }

    /**
     * True only when this item's raw vendorItemId is non-null, the other item is non-null, and the
     * ids match. Example: this "A", other stored null; the other's getter gives "", and
     * "A".equals("") is false. Both stored null gives false, because this side is read raw. The
     * test is not symmetric: with this item storing "" and the other null, the other's getter
     * gives "" and the result is true, but the reverse call returns false.
     */
    public boolean equalsVendorItemId(VendorItemVO vendorItemVO) {
        return this.vendorItemId != null && vendorItemVO != null && vendorItemId.equals(vendorItemVO.getVendorItemId());
    }
    public void setDeliveryDateInfo(DeliveryDateInfo deliveryDateInfo) {
        this.deliveryDateInfo = deliveryDateInfo;
    }

    public String getVendorItemName() {
        return vendorItemName;
    }
    public void setVendorItemName(String vendorItemName) {
        this.vendorItemName = vendorItemName;
    }

    public PriceExpressionEntity getPriceExpression() {
        return priceExpression;
    }

    public boolean isFavoriteStatus() {
        return favoriteStatus;
    }

    public void setFavoriteStatus(boolean favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
    }

    public BrandPriceInfoEntity getPriceInfoEntity() {
        return priceInfoEntity;
    }

    public void setPriceInfoEntity(BrandPriceInfoEntity priceInfoEntity) {
        this.priceInfoEntity = priceInfoEntity;
    }

    public ShippingConsolidationEntity getShippingConsolidationEntity() {
        return shippingConsolidationEntity;
    }

    public void setShippingConsolidationEntity(ShippingConsolidationEntity shippingConsolidationEntity) {
        this.shippingConsolidationEntity = shippingConsolidationEntity;
    }

    public DeliveryDateInfo getDeliveryDateInfo() {
        return deliveryDateInfo;
    }

    public void setPriceExpression(PriceExpressionEntity priceExpressionEntity) {
        this.priceExpression = priceExpressionEntity;
    }

    public CouponDownloadEntity getCouponDownloadEntity() {
        return couponDownloadEntity;
    }

    public void setCouponDownloadEntity(CouponDownloadEntity couponDownloadEntity) {
        this.couponDownloadEntity = couponDownloadEntity;
    }

    /**
     * Returns StringUtil.a applied to the stored id rather than the field itself, so this is not a
     * plain read of what setVendorItemPackageId stored.
     */
    public String getVendorItemPackageId() {
        return StringUtil.a(vendorItemPackageId);
    }

    public void setVendorItemPackageId(String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
    }

    public boolean isLoser() {
        return isLoser;
    }

    public List<TextAttributeVO> getShippingFeeConditionMessage() {
        return shippingFeeConditionMessage;
    }

    public void setShippingFeeConditionMessage(List<TextAttributeVO> shippingFeeConditionMessage) {
        this.shippingFeeConditionMessage = shippingFeeConditionMessage;
    }

    public List<TextAttributeVO> getSimpleShippingFeeMessage() {
        return simpleShippingFeeMessage;
    }

    public void setSimpleShippingFeeMessage(List<TextAttributeVO> simpleShippingFeeMessage) {
        this.simpleShippingFeeMessage = simpleShippingFeeMessage;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }
}
