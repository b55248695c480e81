/*
 * Value-style UI model: two instances are equal when both vendorItemId and imageUrl match, and the
 * hash combines the same two fields, so equal instances hash alike.
 */
package com.telvilia.mobile.domain.search.presentation.model

import androidx.compose.runtime.Stable

/**
 * UI 레이어(Compose)에서 사용하는 비교 항목 모델
 */
@Stable
class ComparisonProductUiModel(
    val vendorItemId: String,
    val imageUrl: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComparisonProductUiModel) return false
        if (vendorItemId != other.vendorItemId) return false
        if (imageUrl != other.imageUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = vendorItemId.hashCode()
        // A null imageUrl adds 0, so equal models with no image still share a hash.
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ComparisonProductUiModel(vendorItemId=$vendorItemId, imageUrl=$imageUrl)"
}
