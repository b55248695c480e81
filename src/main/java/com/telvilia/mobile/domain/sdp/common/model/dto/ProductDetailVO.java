/*
 * Pairs a product object with a resource object. Lombok @Setter generates both setters, and each
 * getter returns its field unchanged, which is null until set.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import com.telvilia.mobile.common.dto.product.ProductResourceVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminVO;
import com.telvilia.mobile.foundation.dto.VO;

import lombok.Setter;

@Setter
public class ProductDetailVO implements VO {
    private ProductVitaminVO product;
    private ProductResourceVO resource;

    public ProductVitaminVO getProduct() {
        return product;
    }
    public ProductResourceVO getResource() {
        return resource;
    }
}
