/*
 * Pairs a ProductVitaminVO product with its ProductResourceVO resource through plain getters and
 * setters that apply no defaults, so either getter returns null until set.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import com.telvilia.mobile.common.dto.product.ProductResourceVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminVO;
import com.telvilia.mobile.foundation.dto.VO;

public class ProductDetailEntity implements VO {
	private ProductVitaminVO product;
	private ProductResourceVO resource;

	public ProductVitaminVO getProduct() {
		return this.product;
	}

	public void setProduct(final ProductVitaminVO product) {
		this.product = product;
	}

	public ProductResourceVO getResource() {
		return this.resource;
	}

	public void setResource(final ProductResourceVO resource) {
		this.resource = resource;
	}
}
