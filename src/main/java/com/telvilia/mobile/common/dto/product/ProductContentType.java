/*
 * Content source categories for a product; ProductEntity defaults to NONE.
 */
package com.telvilia.mobile.common.dto.product;

public enum ProductContentType {
    NONE,
    BEST,
    MD_RECOMMEND,
    RELATED_BY_PDP
}
