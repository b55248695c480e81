/*
 * Holds shared page data: a product name, search filters and descriptions, each set independently
 * with no checks.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.SearchFilterVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class TravelDetailOtherSellerPageCommonVO implements VO, Serializable {
    /**
     * A list of lists of TravelTextAttributeVO, where each inner list is one group of parts. For
     * example, two descriptions of three parts each give an outer size of 2 with inner sizes of 3.
     */
    private List<List<TravelTextAttributeVO>> descriptions;
    private String productName;
    private List<SearchFilterVO> searchFilters;

    public List<List<TravelTextAttributeVO>> getDescriptions() {
        return descriptions;
    }

    public String getProductName() {
        return productName;
    }

    public List<SearchFilterVO> getSearchFilters() {
        return searchFilters;
    }

    public void setDescriptions(List<List<TravelTextAttributeVO>> descriptions) {
        this.descriptions = descriptions;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSearchFilters(List<SearchFilterVO> searchFilters) {
        this.searchFilters = searchFilters;
    }
}
