/*
 * Pairs a list of recommended products with the title shown for it, as a serializable value
 * object.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class ProductRecommendEntity implements VO, Serializable {
    /**
     * Serializing this object also serializes the list, so the list and its elements must be
     * serializable at that time.
     */
    private List<ProductRecommendVO> productList;

    private String recommendationTitle;

    public List<ProductRecommendVO> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductRecommendVO> productList) {
        this.productList = productList;
    }

    public String getRecommendationTitle() {
        return recommendationTitle;
    }

    public void setRecommendationTitle(String recommendationTitle) {
        this.recommendationTitle = recommendationTitle;
    }
}
