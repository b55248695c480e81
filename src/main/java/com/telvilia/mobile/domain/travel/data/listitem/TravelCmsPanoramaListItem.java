/*
 * Flat panorama list entry holding a subset of product fields: identity, name, price, type,
 * ranking and search id, all mutable. Like the base product item, it derives a travel product id
 * that prefers a non-empty package id over the product id.
 */
package com.telvilia.mobile.domain.travel.data.listitem;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.tdp.vo.PriceAccommodationVO;
import com.telvilia.mobile.foundation.util.StringUtil;

/**
 * Does not extend the base product item, so changes made there do not reach this type.
 */
public class TravelCmsPanoramaListItem implements TravelListItemWrapper {
    /**
     * False unless set.
     */
    private boolean adultOnly;
    private String path;
    private PriceAccommodationVO price;
    private String productId;
    private TravelTextAttributeVO productName;
    private String productType;
    private String rankingNo;
    private String searchId;
    /**
     * Overrides productId in getTravelProductId whenever StringUtil finds it non-empty.
     */
    private String vendorItemPackageId;

    public String getPath() {
        return path;
    }

    public PriceAccommodationVO getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public TravelTextAttributeVO getProductName() {
        return productName;
    }

    public String getProductType() {
        return productType;
    }

    public String getRankingNo() {
        return rankingNo;
    }

    public String getSearchId() {
        return searchId;
    }

    /**
     * E.g. package id "" with product id "42" yields "42", while package id "7" yields "7"
     * whatever the product id is.
     */
    public String getTravelProductId() {
        return StringUtil.isNotEmpty(vendorItemPackageId) ? vendorItemPackageId : productId;
    }

    public String getVendorItemPackageId() {
        return vendorItemPackageId;
    }

    public boolean isAdultOnly() {
        return adultOnly;
    }

    public void setAdultOnly(boolean adultOnly) {
        this.adultOnly = adultOnly;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPrice(PriceAccommodationVO price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(TravelTextAttributeVO productName) {
        this.productName = productName;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setRankingNo(String rankingNo) {
        this.rankingNo = rankingNo;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public void setVendorItemPackageId(String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
    }
}
