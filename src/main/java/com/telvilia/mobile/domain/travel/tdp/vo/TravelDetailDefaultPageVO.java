/*
 * Extends TravelDetailBasePageVO, so it inherits viewType, and adds product data: identifiers,
 * name, type, image, review, representative price, a button label and scheme, and a web view URL.
 * All setters here return void. Only the inherited setViewType can be chained, and it returns the
 * base type.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

public class TravelDetailDefaultPageVO extends TravelDetailBasePageVO {
    /**
     * A primitive, so the product reads as not adult-only until setAdultOnly(true) is called; the
     * getter is isAdultOnly.
     */
    private boolean adultOnly;
    private String buttonName;
    private String buttonScheme;
    private String imagePath;
    private String productId;
    private String productName;
    /**
     * Review and price are nested objects held by reference, so edits made through their getters
     * change this page's data.
     */
    private ProductReviewAccommodationVO productReview;
    private String productType;
    private PriceAccommodationVO representativePrice;
    /**
     * A string identifier with no link to productId; each is set on its own.
     */
    private String vendorItemPackageId;
    /**
     * Stored as a plain string; no format check is made here.
     */
    private String webViewUrl;

    public String getButtonName() {
        return buttonName;
    }

    public String getButtonScheme() {
        return buttonScheme;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public ProductReviewAccommodationVO getProductReview() {
        return productReview;
    }

    public String getProductType() {
        return productType;
    }

    public PriceAccommodationVO getRepresentativePrice() {
        return representativePrice;
    }

    public String getVendorItemPackageId() {
        return vendorItemPackageId;
    }

    public String getWebViewUrl() {
        return webViewUrl;
    }

    public boolean isAdultOnly() {
        return adultOnly;
    }

    public void setAdultOnly(boolean adultOnly) {
        this.adultOnly = adultOnly;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setButtonScheme(String buttonScheme) {
        this.buttonScheme = buttonScheme;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductReview(ProductReviewAccommodationVO productReview) {
        this.productReview = productReview;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setRepresentativePrice(PriceAccommodationVO representativePrice) {
        this.representativePrice = representativePrice;
    }

    public void setVendorItemPackageId(String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
    }

    public void setWebViewUrl(String webViewUrl) {
        this.webViewUrl = webViewUrl;
    }
}
