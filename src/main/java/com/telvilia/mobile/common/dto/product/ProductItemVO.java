/*
 * Carries one purchasable item's catalogue, price, vendor, delivery and stock data as a
 * serializable value object. It is filled through setters and read through getters, with no
 * validation and no syncing between fields. Most accessors return the stored field as is, but a
 * few derive their result: getBuyableQuantity turns a stored zero into -1, getFirstAttributeName
 * and getSecondAttributeName pick positions from attributeTypes with an empty-string fallback, and
 * hasStock tests remainCount. Related fields such as vendorId and vendor, or remainCount and
 * soldOut, are set separately, so callers must keep them consistent themselves.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ResourceInfoVO;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Lists and nested objects are stored by reference: each setter keeps the caller's object and each
 * getter returns that same object, so a change made through one holder shows on the other.
 */
public class ProductItemVO implements Serializable, VO {
    private String itemId;
    private String itemName;
    private String displayItemName;
    /**
     * unitPrice and couponUnitPrice are strings passed through as given; nothing here derives them
     * from the numeric prices below.
     */
    private String unitPrice;
    private String couponUnitPrice;
    /**
     * salesPrice is a long while couponPrice and originalPrice are int, so arithmetic mixing them
     * widens to long, and storing such a result back into an int field needs an explicit cast.
     */
    private long salesPrice;
    private int couponPrice;
    private int originalPrice;
    private String downloadCouponUrl;
    /**
     * Stored as given and never computed from originalPrice and salesPrice, so changing either
     * price leaves this rate as it was.
     */
    private int discountRate;
    private List<TextAttributeVO> deliveryDescriptions;
    private String deliveryCompanyCode;
    private boolean batchShipment;
    /**
     * attributeTypes is the list that getFirstAttributeName and getSecondAttributeName read;
     * attributeNames is returned only by its own getter.
     */
    private List<String> attributeTypes;
    private List<String> attributeNames;
    /**
     * Kept apart from the vendor object below; setting either one does not update the other.
     */
    private String vendorId;
    private ResourceInfoVO deliveryBadge;
    private String vendorDeliveryCharge;
    private int coupangFreeShippingFee;
    private VendorVO vendor;
    private String coupangSrl;
    /**
     * Sole input of hasStock: any value above zero counts as in stock, and zero or a negative
     * value counts as out of stock.
     */
    private int remainCount;
    private List<TextAttributeVO> benefitDescriptions;
    /**
     * vendorItemId and vendorItemIdList are independent fields; neither is filled from the other.
     */
    private String vendorItemId;
    private String deliveryChargeType;
    private int freeShipOverAmount;
    private List<TextAttributeVO> deliveryDateAnnouncements;
    /**
     * The explicit false matches the boolean default. This flag is independent of remainCount and
     * hasStock never reads it, so soldOut can be true while hasStock is also true.
     */
    private boolean soldOut = false;
    private int maximumBuyCount;
    private String outboundShippingPlaceId;
    private ProductDeliveryDateType deliveryType;
    private String optionSrl;
    private List<TextAttributeVO> deliveryDateDescriptions;
    private List<String> vendorItemIdList;
    private List<TextAttributeVO> invalidProductInfo;
    private OptionBoxVO optionBox;
    /**
     * Stored separately from optionBox rather than counted from it.
     */
    private int optionsCount;
    private boolean coupangFreeShippingApplicable;
    private String salesPricePrefix;
    private String exchangeType;
    private String checkoutUrl;
    private String title;
    private String defaultDeliverTitle;
    private String importAgencyName;
    private boolean importedByAgency;
    private String productName;
    private String productId;
    private String vendorItemName;
    private boolean logisticsType;
    private boolean formula;
    private boolean food;
    private List<TextAttributeVO> deliveryDateTitles;
    private boolean parallelImported;
    private int vendorCount;
    /**
     * getBuyableQuantity treats a stored zero here as a value to report as -1.
     */
    private int buyableQuantity;
    private boolean webCancelEnabled;
    private boolean overseasPurchased;
    private String couponPriceTitle;

    public List<String> getAttributeNames() {
        return attributeNames;
    }

    public List<String> getAttributeTypes() {
        return attributeTypes;
    }

    /**
     * The accessor pair for benefitDescriptions is named benefitDescriptionList, so name-based
     * property access sees that name rather than the field's. The same holds for the other
     * accessors ending in List.
     */
    public List<TextAttributeVO> getBenefitDescriptionList() {
        return benefitDescriptions;
    }

    /**
     * Maps a stored 0 to -1 and returns every other value unchanged: 0 gives -1 and 5 gives 5. A
     * stored -1 also gives -1, so the result cannot tell an explicit -1 from a stored 0.
     */
    public int getBuyableQuantity() {
        return buyableQuantity == 0 ? -1 : buyableQuantity;
    }

    public String getCheckoutUrl() {
        return checkoutUrl;
    }

    public int getCoupangFreeShippingFee() {
        return coupangFreeShippingFee;
    }

    public String getCoupangSrl() {
        return coupangSrl;
    }

    public int getCouponPrice() {
        return couponPrice;
    }

    public String getCouponPriceTitle() {
        return couponPriceTitle;
    }

    public String getCouponUnitPrice() {
        return couponUnitPrice;
    }

    public String getDefaultDeliverTitle() {
        return defaultDeliverTitle;
    }

    public ResourceInfoVO getDeliveryBadge() {
        return deliveryBadge;
    }

    public String getDeliveryChargeType() {
        return deliveryChargeType;
    }

    public String getDeliveryCompanyCode() {
        return deliveryCompanyCode;
    }

    public List<TextAttributeVO> getDeliveryDateAnnouncements() {
        return deliveryDateAnnouncements;
    }

    public List<TextAttributeVO> getDeliveryDateDescriptionList() {
        return deliveryDateDescriptions;
    }

    public List<TextAttributeVO> getDeliveryDateTitles() {
        return deliveryDateTitles;
    }

    public List<TextAttributeVO> getDeliveryDescriptionList() {
        return deliveryDescriptions;
    }

    public ProductDeliveryDateType getDeliveryType() {
        return deliveryType;
    }

    public int getDiscountRate() {
        return discountRate;
    }

    public String getDisplayItemName() {
        return displayItemName;
    }

    public String getDownloadCouponUrl() {
        return downloadCouponUrl;
    }

    public String getExchangeType() {
        return exchangeType;
    }

    /**
     * Reads position 0 of attributeTypes. When CollectionUtil.size reports fewer than one element,
     * it returns an empty string instead of calling get, which would throw on an empty list.
     */
    public String getFirstAttributeName() {
        if (CollectionUtil.size(attributeTypes) >= 1) {
            return attributeTypes.get(0);
        }
        return "";
    }

    public int getFreeShipOverAmount() {
        return freeShipOverAmount;
    }

    public String getImportAgencyName() {
        return importAgencyName;
    }

    public List<TextAttributeVO> getInvalidProductInfo() {
        return invalidProductInfo;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public int getMaximumBuyCount() {
        return maximumBuyCount;
    }

    public OptionBoxVO getOptionBox() {
        return optionBox;
    }

    public String getOptionSrl() {
        return optionSrl;
    }

    public int getOptionsCount() {
        return optionsCount;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public String getOutboundShippingPlaceId() {
        return outboundShippingPlaceId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public long getSalesPrice() {
        return salesPrice;
    }

    public String getSalesPricePrefix() {
        return salesPricePrefix;
    }

    /**
     * Needs at least two elements. With types ["COLOR", "SIZE"] it returns "SIZE"; with only
     * ["COLOR"] the size check fails, and it returns an empty string rather than letting get(1)
     * throw.
     */
    public String getSecondAttributeName() {
        if (CollectionUtil.size(attributeTypes) >= 2) {
            return attributeTypes.get(1);
        }
        return "";
    }

    public String getTitle() {
        return title;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public VendorVO getVendor() {
        return vendor;
    }

    public int getVendorCount() {
        return vendorCount;
    }

    public String getVendorDeliveryCharge() {
        return vendorDeliveryCharge;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getVendorItemId() {
        return vendorItemId;
    }

    public List<String> getVendorItemIdList() {
        return vendorItemIdList;
    }

    public String getVendorItemName() {
        return vendorItemName;
    }

    /**
     * Derived only from remainCount: 3 gives true, while 0 or -1 gives false. soldOut and
     * buyableQuantity play no part.
     */
    public boolean hasStock() {
        return remainCount > 0;
    }

    public boolean isBatchShipment() {
        return batchShipment;
    }

    public boolean isCoupangFreeShippingApplicable() {
        return coupangFreeShippingApplicable;
    }

    public boolean isFood() {
        return food;
    }

    public boolean isFormula() {
        return formula;
    }

    public boolean isImportedByAgency() {
        return importedByAgency;
    }

    public boolean isLogisticsType() {
        return logisticsType;
    }

    public boolean isOverseasPurchased() {
        return overseasPurchased;
    }

    public boolean isParallelImported() {
        return parallelImported;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    public boolean isWebCancelEnabled() {
        return webCancelEnabled;
    }

    public void setAttributeNames(List<String> attributeNames) {
        this.attributeNames = attributeNames;
    }

    /**
     * Keeps the given list itself, so later changes to that list show up in getFirstAttributeName
     * and getSecondAttributeName.
     */
    public void setAttributeTypes(List<String> attributeTypes) {
        this.attributeTypes = attributeTypes;
    }

    public void setBatchShipment(boolean batchShipment) {
        this.batchShipment = batchShipment;
    }

    public void setBenefitDescriptionList(List<TextAttributeVO> benefitDescriptions) {
        this.benefitDescriptions = benefitDescriptions;
    }

    /**
     * Stores the raw value; the 0-to-minus-one mapping happens only on read, so passing 0 makes
     * getBuyableQuantity return -1.
     */
    public void setBuyableQuantity(int buyableQuantity) {
        this.buyableQuantity = buyableQuantity;
    }

    public void setCheckoutUrl(String checkoutUrl) {
        this.checkoutUrl = checkoutUrl;
    }

    public void setCoupangFreeShippingApplicable(boolean coupangFreeShippingApplicable) {
        this.coupangFreeShippingApplicable = coupangFreeShippingApplicable;
    }

    public void setCoupangFreeShippingFee(int coupangFreeShippingFee) {
        this.coupangFreeShippingFee = coupangFreeShippingFee;
    }

    public void setCoupangSrl(String coupangSrl) {
        this.coupangSrl = coupangSrl;
    }

    public void setCouponPrice(int couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setCouponPriceTitle(String couponPriceTitle) {
        this.couponPriceTitle = couponPriceTitle;
    }

    public void setCouponUnitPrice(String couponUnitPrice) {
        this.couponUnitPrice = couponUnitPrice;
    }

    public void setDefaultDeliverTitle(String defaultDeliverTitle) {
        this.defaultDeliverTitle = defaultDeliverTitle;
    }

    public void setDeliveryBadge(ResourceInfoVO deliveryBadge) {
        this.deliveryBadge = deliveryBadge;
    }

    public void setDeliveryChargeType(String deliveryChargeType) {
        this.deliveryChargeType = deliveryChargeType;
    }

    public void setDeliveryCompanyCode(String deliveryCompanyCode) {
        this.deliveryCompanyCode = deliveryCompanyCode;
    }

    public void setDeliveryDateAnnouncements(List<TextAttributeVO> deliveryDateAnnouncements) {
        this.deliveryDateAnnouncements = deliveryDateAnnouncements;
    }

    public void setDeliveryDateDescriptionList(List<TextAttributeVO> deliveryDateDescriptions) {
        this.deliveryDateDescriptions = deliveryDateDescriptions;
    }

    public void setDeliveryDateTitles(List<TextAttributeVO> deliveryDateTitles) {
        this.deliveryDateTitles = deliveryDateTitles;
    }

    public void setDeliveryDescriptionList(List<TextAttributeVO> deliveryDescriptions) {
        this.deliveryDescriptions = deliveryDescriptions;
    }

    public void setDeliveryType(ProductDeliveryDateType deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setDiscountRate(int discountRate) {
        this.discountRate = discountRate;
    }

    public void setDisplayItemName(String displayItemName) {
        this.displayItemName = displayItemName;
    }

    public void setDownloadCouponUrl(String downloadCouponUrl) {
        this.downloadCouponUrl = downloadCouponUrl;
    }

    public void setExchangeType(String exchangeType) {
        this.exchangeType = exchangeType;
    }

    public void setFood(boolean food) {
        this.food = food;
    }

    public void setFormula(boolean formula) {
        this.formula = formula;
    }

    public void setFreeShipOverAmount(int freeShipOverAmount) {
        this.freeShipOverAmount = freeShipOverAmount;
    }

    public void setImportAgencyName(String importAgencyName) {
        this.importAgencyName = importAgencyName;
    }

    public void setImportedByAgency(boolean importedByAgency) {
        this.importedByAgency = importedByAgency;
    }

    public void setInvalidProductInfo(List<TextAttributeVO> invalidProductInfo) {
        this.invalidProductInfo = invalidProductInfo;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setLogisticsType(boolean logisticsType) {
        this.logisticsType = logisticsType;
    }

    public void setMaximumBuyCount(int maximumBuyCount) {
        this.maximumBuyCount = maximumBuyCount;
    }

    public void setOptionBox(OptionBoxVO optionBox) {
        this.optionBox = optionBox;
    }

    public void setOptionSrl(String optionSrl) {
        this.optionSrl = optionSrl;
    }

    public void setOptionsCount(int optionsCount) {
        this.optionsCount = optionsCount;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setOutboundShippingPlaceId(String outboundShippingPlaceId) {
        this.outboundShippingPlaceId = outboundShippingPlaceId;
    }

    public void setOverseasPurchased(boolean overseasPurchased) {
        this.overseasPurchased = overseasPurchased;
    }

    public void setParallelImported(boolean parallelImported) {
        this.parallelImported = parallelImported;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Changes what hasStock returns; soldOut is not updated alongside it.
     */
    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    public void setSalesPrice(long salesPrice) {
        this.salesPrice = salesPrice;
    }

    public void setSalesPricePrefix(String salesPricePrefix) {
        this.salesPricePrefix = salesPricePrefix;
    }

    /**
     * Leaves remainCount untouched, so hasStock does not change with this flag.
     */
    public void setSoldOut(boolean soldOut) {
        this.soldOut = soldOut;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setVendor(VendorVO vendor) {
        this.vendor = vendor;
    }

    public void setVendorCount(int vendorCount) {
        this.vendorCount = vendorCount;
    }

    public void setVendorDeliveryCharge(String vendorDeliveryCharge) {
        this.vendorDeliveryCharge = vendorDeliveryCharge;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public void setVendorItemId(String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    public void setVendorItemIdList(List<String> vendorItemIdList) {
        this.vendorItemIdList = vendorItemIdList;
    }

    public void setVendorItemName(String vendorItemName) {
        this.vendorItemName = vendorItemName;
    }

    public void setWebCancelEnabled(boolean webCancelEnabled) {
        this.webCancelEnabled = webCancelEnabled;
    }
}
