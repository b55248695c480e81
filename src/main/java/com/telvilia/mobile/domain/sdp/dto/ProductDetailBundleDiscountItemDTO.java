/*
 * Binds BaseIntegratedItemDTO to BundleDiscountItemDTO and JsonBundleDiscount, adding no members.
 */
package com.telvilia.mobile.domain.sdp.dto;

public final class ProductDetailBundleDiscountItemDTO extends BaseIntegratedItemDTO<BundleDiscountItemDTO, JsonBundleDiscount> { }
