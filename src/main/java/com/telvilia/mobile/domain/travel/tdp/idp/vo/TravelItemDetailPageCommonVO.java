/*
 * Serializable set of values common to an item detail page: product identifiers and type, display
 * name, links, sale and adult-only flags, price text, search filter and current value. Unlike the
 * sibling VOs, every field starts non-null. Callers reading a freshly built object get empty
 * strings, empty lists and default objects instead of null.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.vo;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.SearchFilterVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.TravelCurrentValueVO;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.io.Serializable;
import java.util.List;

public class TravelItemDetailPageCommonVO implements VO, Serializable {
    /**
     * String fields default to "" so reads such as equality checks do not throw on a fresh object;
     * setters accept null and would replace the default.
     */
    private String productType = "";
    private String productDetailType = "";
    private String productId = "";
    private String vendorItemId = "";
    private String rateCategoryId = "";
    private String productName = "";
    /**
     * Defaults to a new IdpLinkVO, whose own links are also "", so getLink().getReserveLink()
     * yields "" on a fresh object.
     */
    private IdpLinkVO link = new IdpLinkVO();
    /**
     * Both flags default to false, meaning not on sale and not adult-only until set.
     */
    private boolean onSale;
    private boolean adultOnly;
    /**
     * Price lists start empty rather than null, and the getters return the stored list itself, so
     * edits made through a getter change this object.
     */
    private List<TravelTextAttributeVO> salePrice = ListUtil.newArrayList();
    private List<TravelTextAttributeVO> discountPrice = ListUtil.newArrayList();
    /**
     * These default objects are created with new for each instance, so a fresh value never returns
     * null from getSearchFilter or getCurrentValue.
     */
    private SearchFilterVO searchFilter = new SearchFilterVO();
    private TravelCurrentValueVO currentValue = new TravelCurrentValueVO();

    public TravelCurrentValueVO getCurrentValue() {
        return currentValue;
    }

    public List<TravelTextAttributeVO> getDiscountPrice() {
        return discountPrice;
    }

    public IdpLinkVO getLink() {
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

    public String getRateCategoryId() {
        return rateCategoryId;
    }

    public List<TravelTextAttributeVO> getSalePrice() {
        return salePrice;
    }

    public SearchFilterVO getSearchFilter() {
        return searchFilter;
    }

    public String getVendorItemId() {
        return vendorItemId;
    }

    public boolean isAdultOnly() {
        return adultOnly;
    }

    public boolean isOnSale() {
        return onSale;
    }

    public void setAdultOnly(boolean adultOnly) {
        this.adultOnly = adultOnly;
    }

    public void setCurrentValue(TravelCurrentValueVO currentValue) {
        this.currentValue = currentValue;
    }

    public void setDiscountPrice(List<TravelTextAttributeVO> discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setLink(IdpLinkVO link) {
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

    public void setRateCategoryId(String rateCategoryId) {
        this.rateCategoryId = rateCategoryId;
    }

    public void setSalePrice(List<TravelTextAttributeVO> salePrice) {
        this.salePrice = salePrice;
    }

    public void setSearchFilter(SearchFilterVO searchFilter) {
        this.searchFilter = searchFilter;
    }

    public void setVendorItemId(String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }
}
