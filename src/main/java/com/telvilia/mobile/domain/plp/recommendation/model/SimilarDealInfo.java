/*
 * Mutable value object describing one similar deal: identifiers, display texts and images, prices
 * and discount, product-type flags and a similarity score. Every field is private and reached only
 * through its getter and setter. No method validates or derives values, and int and boolean fields
 * default to 0 and false when never set.
 */
package com.telvilia.mobile.domain.plp.recommendation.model;

import com.telvilia.mobile.foundation.dto.VO;

public class SimilarDealInfo implements VO {
    private String coupangSrl;
    private String dealType;
    private String descMsg;
    private String detailImage;
    private int discountRate;
    /**
     * Read and written through isVitaminProduct and setIsVitaminProduct; no accessor is named
     * after the field itself.
     */
    private boolean isProduct;
    private boolean isSkuProduct;
    private String itemId;
    /**
     * Prices and the discount rate are plain ints, and nothing here checks that salesPrice,
     * originalPrice and discountRate agree.
     */
    private int originalPrice;
    private String productId;
    private String productImage;
    private String productTitle;
    private String rcmId;
    private String recommendImage;
    private String recommendType;
    private int salesPrice;
    /**
     * The only boxed field: null means no score was set, which differs from 0.0, so callers that
     * unbox it must check for null first.
     */
    private Double similarity;

    public String getCoupangSrl() {
        return coupangSrl;
    }

    public String getDealType() {
        return dealType;
    }

    public String getDescMsg() {
        return descMsg;
    }

    public String getDetailImage() {
        return detailImage;
    }

    public int getDiscountRate() {
        return discountRate;
    }

    public String getItemId() {
        return itemId;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getRcmId() {
        return rcmId;
    }

    public String getRecommendImage() {
        return recommendImage;
    }

    public String getRecommendType() {
        return recommendType;
    }

    public int getSalesPrice() {
        return salesPrice;
    }

    public Double getSimilarity() {
        return similarity;
    }

    public boolean isSkuProduct() {
        return isSkuProduct;
    }

    public boolean isVitaminProduct() {
        return isProduct;
    }

    public void setCoupangSrl(String coupangSrl) {
        this.coupangSrl = coupangSrl;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public void setDescMsg(String descMsg) {
        this.descMsg = descMsg;
    }

    public void setDetailImage(String detailImage) {
        this.detailImage = detailImage;
    }

    public void setDiscountRate(int discountRate) {
        this.discountRate = discountRate;
    }

    public void setIsSkuProduct(boolean isSkuProduct) {
        this.isSkuProduct = isSkuProduct;
    }

    public void setIsVitaminProduct(boolean isProduct) {
        this.isProduct = isProduct;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public void setRcmId(String rcmId) {
        this.rcmId = rcmId;
    }

    public void setRecommendImage(String recommendImage) {
        this.recommendImage = recommendImage;
    }

    public void setRecommendType(String recommendType) {
        this.recommendType = recommendType;
    }

    public void setSalesPrice(int salesPrice) {
        this.salesPrice = salesPrice;
    }

    public void setSimilarity(Double similarity) {
        this.similarity = similarity;
    }
}
