/*
 * Mutable holder for one product-list state: products, filter groups, sort code, page and item
 * counts, chosen and available toggle views, and URLs keyed by ProductListUrl. FilterDTO and
 * ToggleViewDTO are created on first write, so their getters return null until a setter runs; the
 * product list is recreated empty on read if null.
 */
package com.telvilia.mobile.common.domainmodel.product;

import com.telvilia.mobile.common.domainmodel.product.source.FilterDTO;
import com.telvilia.mobile.common.domainmodel.product.source.ToggleViewDTO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseProductListModel {
    /**
     * Protected so subclasses can assign a list of any Product subtype; a null set here is
     * replaced by getProductList.
     */
    protected List<? extends Product> products;
    private String title;
    private FilterDTO filter;
    private String categoryCode;
    private int pageNumber;
    private String categoryId;
    private String sortCode;
    private ToggleViewDTO toggleView;
    /**
     * Raw map from ProductListUrl keys to String URLs; getUrl casts entries back to String.
     */
    private Map urlMap;
    private Map params;
    private int itemCount;

    public BaseProductListModel() {
        products = new ArrayList<Product>();
        urlMap = new HashMap<>();
    }

    /**
     * Null, not an empty list, when no filter has been set.
     */
    public List<? extends FilterGroup> getFilterGroups() {
        return filter == null ? null : filter.getFilterGroupList();
    }

    public void setFilterGroups(final List<? extends FilterGroup> filterGroupList) {
        // Created on first write so the list set here is what getFilterGroups returns later.
        if (filter == null) {
            filter = new FilterDTO();
        }

        filter.setFilterGroupList(filterGroupList);
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public List<? extends Product> getProductList() {
        // Replacing null with a fresh empty list means callers never receive null from this
        // getter.
        if (products == null) {
            products = new ArrayList<Product>();
        }
        return products;
    }

    public String getSortCode() {
        return sortCode;
    }

    public String getUrl(ProductListUrl listUrl) {
        // Null for any key that putUrl has not stored.
        return (String) urlMap.get(listUrl);
    }

    public void putUrl(ProductListUrl listUrl, String url) {
        urlMap.put(listUrl, url);
    }

    /**
     * @param title ProductList Title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public CommonViewType getToggleViewType() {
        return toggleView != null ? toggleView.getSelectedToggleViewType() : null;
    }

    public ToggleViewDTO getToggleViewDTO() {
        return toggleView;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setParams(Map params) {
        this.params = params;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setSortCode(String sortCode) {
        this.sortCode = sortCode;
    }

    public void setSelectedToggleViewType(CommonViewType selectedToggleViewType) {
        // Shares one lazily created ToggleViewDTO with setTogglableViewList, so the two setters
        // may run in either order.
        if (toggleView == null) {
            toggleView = new ToggleViewDTO();
        }
        toggleView.setSelectedToggleViewType(selectedToggleViewType);
    }

    public void setTogglableViewList(List<CommonViewType> togglableViewList) {
        if (toggleView == null) {
            toggleView = new ToggleViewDTO();
        }
        toggleView.setTogglableViewList(togglableViewList);
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public boolean hasFilterGroups() {
        return CollectionUtil.p(getFilterGroups());
    }

    public boolean hasStaticFilterUrl() {
        // Checks the STATIC_FILTER entry, which stays null until putUrl stores one.
        return StringUtil.t(getUrl(ProductListUrl.STATIC_FILTER));
    }
}
