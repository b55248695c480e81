/*
 * Pairs a title with a list of ProductRecommendVO. The setter keeps the list reference it is given
 * and the getter returns that same reference, so changes made through either are visible through
 * both.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class ProductRecommendListVO implements Serializable, VO {
    private List<ProductRecommendVO> productList;
    private String recommendationTitle;

    public List<ProductRecommendVO> getProductList() {
        return productList;
    }

    public String getRecommendationTitle() {
        return recommendationTitle;
    }

    public void setProductList(List<ProductRecommendVO> productList) {
        this.productList = productList;
    }

    public void setRecommendationTitle(String recommendationTitle) {
        this.recommendationTitle = recommendationTitle;
    }
}
