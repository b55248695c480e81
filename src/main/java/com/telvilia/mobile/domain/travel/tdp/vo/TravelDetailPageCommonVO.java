/*
 * Holds product-wide values shared across a travel detail page: ids, type strings, name, vendor,
 * display category, sale and adult flags, abTestKeys, search filters, current value and link.
 * TravelDetailPageVO keeps one instance as its common part, beside the atf section and the entity
 * list. Accessors only store and return references, with no checks.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.SearchFilterVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.TravelCurrentValueVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

/**
 * description  공통으로 사용되는 VO (product type 을 포함)
 */
public class TravelDetailPageCommonVO implements VO, Serializable {
    /**
     * Stored and returned as the same list reference, and null until set.
     */
    private List<String> abTestKeys;
    /**
     * Same SearchFilterVO element type as the accommodation model's searchFilters, so such a list
     * can be shared between them.
     */
    private List<SearchFilterVO> searchFilters;
    private String productId;
    private String productType;
    /**
     * Held apart from productType; nothing here keeps the two consistent, so each must be set on
     * its own.
     */
    private String productDetailType;
    private String vendorItemPackageId;
    private String productName;
    private String vendorId;
    /**
     * Primitive flags default to false, so an instance never given values reads as not on sale and
     * not adult-only.
     */
    private boolean onSale;
    private boolean adultOnly;
    /**
     * TravelCurrentValueVO here, while the accommodation model uses
     * TravelCurrentValueAccommodationVO, so values do not transfer directly.
     */
    private TravelCurrentValueVO currentValue;
    private List<TravelTextAttributeVO> onSaleBottomButtonText;
    private List<TravelTextAttributeVO> closedSaleBottomButtonText;
    private String displayCategoryCode;
    /**
     * LinkVO here, and LinkAccommodationVO in the accommodation model.
     */
    private LinkVO link;

    public List<String> getAbTestKeys() {
        return abTestKeys;
    }

    public TravelCurrentValueVO getCurrentValue() {
        return currentValue;
    }

    public String getDisplayCategoryCode() {
        return displayCategoryCode;
    }

    public LinkVO getLink() {
        return link;
    }

    public String getProductDetailType() {
        return productDetailType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductType() {
        return productType;
    }

    public List<SearchFilterVO> getSearchFilters() {
        return searchFilters;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getVendorItemPackageId() {
        return vendorItemPackageId;
    }

    public boolean isAdultOnly() {
        return adultOnly;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public void setAbTestKeys(List<String> abTestKeys) {
        this.abTestKeys = abTestKeys;
    }

    public void setAdultOnly(boolean adultOnly) {
        this.adultOnly = adultOnly;
    }

    public void setCurrentValue(TravelCurrentValueVO currentValue) {
        this.currentValue = currentValue;
    }

    public void setDisplayCategoryCode(String displayCategoryCode) {
        this.displayCategoryCode = displayCategoryCode;
    }

    public void setLink(LinkVO link) {
        this.link = link;
    }

    public void setOnSale(boolean onSale) {
        this.onSale = onSale;
    }

    public void setProductDetailType(String productDetailType) {
        this.productDetailType = productDetailType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSearchFilters(List<SearchFilterVO> searchFilters) {
        this.searchFilters = searchFilters;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public void setVendorItemPackageId(String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
    }
}
