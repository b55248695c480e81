/*
 * Holds one selectable option of a product as a serializable value object: its prices, stock,
 * delivery type, request URIs, image and subscription period data. Static helpers judge stock
 * across a whole option list. Instance accessors store and return fields unchanged, and hasStock
 * is the only derived instance value. The static hasStock and hasNoStock build on it, so a list
 * counts as in stock as soon as any one option has remainCount above zero.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class ProductOptionVO implements Serializable, VO {
    private String optionId;
    private String name;
    private int index;
    private String deliveryTypeName;
    /**
     * salesPrice and couponPrice are long here, whereas ProductItemVO keeps couponPrice as an int,
     * so copying a coupon price from this class into that one needs a narrowing cast.
     */
    private long salesPrice;
    private String unitPrice;
    private long couponPrice;
    /**
     * Independent of remainCount; no stock check here reads it.
     */
    private boolean impendSoldOut;
    private int remainCount;
    private ProductDeliveryDateType deliveryType;
    private String requestUri;
    private String vendorItemId;
    private String requestVendorItemUri;
    private int subscribeDiscountRate;
    private int subscribeSalesPrice;
    private String productId;
    private ImageVO image;
    /**
     * mostCommonPeriodIndex, subscriptionDeliveryPeriod and mostCommonPeriodText are each stored
     * as given; none of them is derived from another.
     */
    private int mostCommonPeriodIndex;
    private SubscriptionDetailVO.DeliveryPeriod subscriptionDeliveryPeriod;
    private String mostCommonPeriodText;
    private List<TextAttributeVO> stockStatusDescription;
    private String itemId;
    private String view;
    private String attributeValue;

    /**
     * Plain negation of hasStock, so an empty list yields true. A null list fails the same way
     * hasStock does, since the list is passed straight through.
     */
    public static boolean hasNoStock(List<ProductOptionVO> optionList) {
        return !hasStock(optionList);
    }

    /**
     * Scans in list order and returns at the first option that has stock; for example,
     * remainCounts [0, 3, 0] return true at the second element without reading the third. An empty
     * list never enters the loop and gives false. The enhanced for loop throws
     * NullPointerException for a null list, and a null element throws when it is reached.
     */
    public static boolean hasStock(List<ProductOptionVO> optionList) {
        for (ProductOptionVO vo : optionList) {
            if (vo.hasStock()) {
                return true;
            }
        }
        return false;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public long getCouponPrice() {
        return couponPrice;
    }

    public ProductDeliveryDateType getDeliveryType() {
        return deliveryType;
    }

    public String getDeliveryTypeName() {
        return deliveryTypeName;
    }

    public ImageVO getImage() {
        return image;
    }

    public int getIndex() {
        return index;
    }

    public String getItemId() {
        return itemId;
    }

    public int getMostCommonPeriodIndex() {
        return mostCommonPeriodIndex;
    }

    public String getMostCommonPeriodText() {
        return mostCommonPeriodText;
    }

    public String getName() {
        return name;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getProductId() {
        return productId;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public String getRequestUri() {
        return requestUri;
    }

    public String getRequestVendorItemUri() {
        return requestVendorItemUri;
    }

    public long getSalesPrice() {
        return salesPrice;
    }

    public List<TextAttributeVO> getStockStatusDescription() {
        return stockStatusDescription;
    }

    public int getSubscribeDiscountRate() {
        return subscribeDiscountRate;
    }

    public int getSubscribeSalesPrice() {
        return subscribeSalesPrice;
    }

    public SubscriptionDetailVO.DeliveryPeriod getSubscriptionDeliveryPeriod() {
        return subscriptionDeliveryPeriod;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getVendorItemId() {
        return vendorItemId;
    }

    public String getView() {
        return view;
    }

    /**
     * True only when remainCount is above zero; zero or a negative count means no stock. The
     * static list helpers apply this check to each element.
     */
    public boolean hasStock() {
        return remainCount > 0;
    }

    public boolean isImpendSoldOut() {
        return impendSoldOut;
    }

    public void setCouponPrice(long couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setDeliveryType(ProductDeliveryDateType deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setDeliveryTypeName(String deliveryTypeName) {
        this.deliveryTypeName = deliveryTypeName;
    }

    public void setImage(ImageVO image) {
        this.image = image;
    }

    public void setImpendSoldOut(boolean impendSoldOut) {
        this.impendSoldOut = impendSoldOut;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setMostCommonPeriodIndex(int mostCommonPeriodIndex) {
        this.mostCommonPeriodIndex = mostCommonPeriodIndex;
    }

    public void setMostCommonPeriodText(String mostCommonPeriodText) {
        this.mostCommonPeriodText = mostCommonPeriodText;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Changes the answer of hasStock, and of the static list checks for any list containing this
     * option; impendSoldOut is left as it is.
     */
    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    public void setRequestUri(String requestUri) {
        this.requestUri = requestUri;
    }

    public void setRequestVendorItemUri(String requestVendorItemUri) {
        this.requestVendorItemUri = requestVendorItemUri;
    }

    public void setSalesPrice(long salesPrice) {
        this.salesPrice = salesPrice;
    }

    public void setStockStatusDescription(List<TextAttributeVO> stockStatusDescription) {
        this.stockStatusDescription = stockStatusDescription;
    }

    public void setSubscriptionDeliveryPeriod(SubscriptionDetailVO.DeliveryPeriod subscriptionDeliveryPeriod) {
        this.subscriptionDeliveryPeriod = subscriptionDeliveryPeriod;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setVendorItemId(String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    public void setView(String view) {
        this.view = view;
    }
}
