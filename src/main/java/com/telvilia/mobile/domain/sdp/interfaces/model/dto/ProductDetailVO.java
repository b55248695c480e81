/*
 * Pairs a product with its resource data; the two fields are independent, carry no nullness
 * annotation and stay null until set, and nothing checks that they belong together.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import com.telvilia.mobile.common.dto.product.ProductResourceVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminVO;
import com.telvilia.mobile.foundation.dto.VO;

public class ProductDetailVO implements VO {
    private ProductVitaminVO product;
    private ProductResourceVO resource;

    public ProductVitaminVO getProduct() {
        return this.product;
    }

    public ProductResourceVO getResource() {
        return this.resource;
    }

    public void setProduct(ProductVitaminVO product) {
        this.product = product;
    }

    public void setResource(ProductResourceVO resource) {
        this.resource = resource;
    }
}
