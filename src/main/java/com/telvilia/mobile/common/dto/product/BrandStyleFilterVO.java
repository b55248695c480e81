/*
 * Serializable DTO for brand style filtering. It holds the brand type, a code id, a filter title,
 * the list of style filter groups and which filter starts selected. Every field passes through
 * plain accessors without checks.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;
import java.util.List;

public class BrandStyleFilterVO implements Serializable, DTO {
    /**
     * BrandType is an enum, so serialization stores it by constant name. A deserialized ETC is the
     * shared constant, whose type string may no longer be "ETC".
     */
    private BrandType          brandType;
    private String             codeId;
    /**
     * Names the filter selected at first; nothing here checks it against styleFilters.
     */
    private String             defaultSelectedStyleFilter;
    private String             filterTitle;
    /**
     * Stays null until setStyleFilters is called; the getter returns the stored list itself.
     */
    private List<FilterGroupVO> styleFilters;

    public BrandType getBrandType() {
        return this.brandType;
    }

    public String getCodeId() {
        return this.codeId;
    }

    public String getDefaultSelectedStyleFilter() {
        return this.defaultSelectedStyleFilter;
    }

    public String getFilterTitle() {
        return this.filterTitle;
    }

    public List<FilterGroupVO> getStyleFilters() {
        return this.styleFilters;
    }

    public void setBrandType(BrandType brandType) {
        this.brandType = brandType;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setDefaultSelectedStyleFilter(String defaultSelectedStyleFilter) {
        this.defaultSelectedStyleFilter = defaultSelectedStyleFilter;
    }

    public void setFilterTitle(String filterTitle) {
        this.filterTitle = filterTitle;
    }

    public void setStyleFilters(List<FilterGroupVO> styleFilters) {
        this.styleFilters = styleFilters;
    }
}
