/*
 * Immutable record of one product's comparison entry and its selection flag.
 */
package com.telvilia.mobile.domain.search.domain.model

data class ComparisonProduct(
    val vendorItemId: String,
    val imageUrl: String?,
    val categoryId: Long?,
    val isSelected: Boolean
)
