/*
 * Completion variants for a single-product review, including a low-review variant.
 */
package com.telvilia.mobile.domain.review.dto;

public enum ReviewCompleteType {
    SINGLE_PRODUCT, SINGLE_PRODUCT_LOW_REVIEW, ;
}
