/*
 * Data record for one related deal, parsed by Gson from the stored product-list JSON and read by
 * ProductEntityConverter. Gson fills fields by name, so JSON keys must match the field names,
 * including isSkuProduct and isProduct. Absent ints stay 0, while absent strings and the Double
 * similarity stay null.
 */
package com.telvilia.mobile.domain.recommendation.model;

import com.telvilia.mobile.foundation.dto.VO;

public class SimilarDealInfo implements VO {
    private String coupangSrl;
    /**
     * A non-empty item id, together with the vitamin flag, is required for the converter's
     * vitamin-entity branch.
     */
    private String itemId;
    /**
     * Used as the id for vitamin products in both converter branches.
     */
    private String productId;
    private String productTitle;
    private String descMsg;
    private String dealType;
    /**
     * Used as the panorama thumbnail, through normalizeUrl with the raw value as fallback.
     */
    private String detailImage;
    private String productImage;
    /**
     * Used as the square thumbnail, in the same way as detailImage.
     */
    private String recommendImage;
    private int originalPrice;
    /**
     * Whole-number price passed unchanged to the product VO's sales price.
     */
    private int salesPrice;
    private int discountRate;
    private String rcmId;
    /**
     * Boxed, so it can be null when the JSON omits it, unlike the int prices.
     */
    private Double similarity;
    private String recommendType;

    /**
     * When true, the converter adds an empty delivery badge image.
     */
    private boolean isSkuProduct;
    /**
     * Backs isVitaminProduct and setIsVitaminProduct despite its name; the JSON key is still
     * isProduct.
     */
    private boolean isProduct;

    public String getCoupangSrl() {
        return coupangSrl;
    }

    public void setCoupangSrl(String coupangSrl) {
        this.coupangSrl = coupangSrl;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getDescMsg() {
        return descMsg;
    }

    public void setDescMsg(String descMsg) {
        this.descMsg = descMsg;
    }

    public String getDealType() {
        return dealType;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public String getDetailImage() {
        return detailImage;
    }

    public void setDetailImage(String detailImage) {
        this.detailImage = detailImage;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getRecommendImage() {
        return recommendImage;
    }

    public void setRecommendImage(String recommendImage) {
        this.recommendImage = recommendImage;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(int salesPrice) {
        this.salesPrice = salesPrice;
    }

    public int getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(int discountRate) {
        this.discountRate = discountRate;
    }

    public String getRcmId() {
        return rcmId;
    }

    public void setRcmId(String rcmId) {
        this.rcmId = rcmId;
    }

    public Double getSimilarity() {
        return similarity;
    }

    public void setSimilarity(Double similarity) {
        this.similarity = similarity;
    }

    public String getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(String recommendType) {
        this.recommendType = recommendType;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public boolean isSkuProduct() {
        return isSkuProduct;
    }

    public void setIsSkuProduct(boolean skuProduct) {
        isSkuProduct = skuProduct;
    }

    public boolean isVitaminProduct() {
        return isProduct;
    }

    public void setIsVitaminProduct(boolean product) {
        isProduct = product;
    }
}
