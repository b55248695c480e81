/*
 * Holds the state of a brand shop product list page on top of the base product list model. It
 * keeps the brand name and key, sort type, style filter data, a raw product list, the section info
 * and the page type, which defaults to the plain brand shop page. Only some fields have accessors
 * here.
 */
package com.telvilia.mobile.domain.brandshop.model;

import com.telvilia.mobile.common.domainmodel.product.BaseProductListModel;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.domain.brandshop.collection.BrandSortType;
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType;

import java.util.List;

public class BrandShopModel extends BaseProductListModel {
    private String styleFilterData;
    private SectionVO sectionInfo = new SectionVO();
    private BrandShopPageType pageType = BrandShopPageType.BRAND_SHOP;

    private String brandName;
    private BrandSortType sortType;
    private List productList;

    private String brandKey;

    /**
     * Starts at -1 rather than a valid index, together with a null selected group.
     */
    private int selectedFilterIndex = -1;
    private FilterGroupVO selectedFilterGroup = null;

    private String titleBarText = "";

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setStyleFilterData(String styleFilterData) {
        this.styleFilterData = styleFilterData;
    }

    public void setProductList(List productList) {
        this.productList = productList;
    }

    /**
     * Returns this so the call can be chained, unlike the other setters, which return void.
     */
    public BrandShopModel setSortType(BrandSortType sortType) {
        this.sortType = sortType;
        return this;
    }

    public void setBrandKey(String brandKey) {
        this.brandKey = brandKey;
    }

    public String getBrandName() {
        return brandName;
    }

    /**
     * Returns the same raw list reference that was passed to setProductList, or null if none was
     * set.
     */
    public List getProductList2() {
        return productList;
    }

    public void setPageType(BrandShopPageType pageType) {
        this.pageType = pageType;
    }
}
