/*
 * Carries a product name and its list of option nodes, built by create() and chained setters.
 */
package com.telvilia.mobile.domain.travel.tdp.option;

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.Source;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelOptionNodeVO;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class ProductSelectSource extends Source {

    private String productName;

    /**
     * Empty by default; setOptionNodes stores the given reference, so passing null makes
     * getOptionNodes return null, and the getter returns the live list rather than a copy.
     */
    private List<TravelOptionNodeVO> optionNodes = ListUtil.newArrayList();

    private ProductSelectSource(){}

    public static ProductSelectSource create() {
        return new ProductSelectSource();
    }

    public List<TravelOptionNodeVO> getOptionNodes() {
        return optionNodes;
    }

    public String getProductName() {
        return productName;
    }

    public ProductSelectSource setOptionNodes(List<TravelOptionNodeVO> optionNodes) {
        this.optionNodes = optionNodes;
        return this;
    }

    public ProductSelectSource setProductName(String productName) {
        this.productName = productName;
        return this;
    }
}
