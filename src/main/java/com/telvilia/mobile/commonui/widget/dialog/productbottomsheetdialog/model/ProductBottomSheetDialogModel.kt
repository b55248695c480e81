/*
 * Wraps an optional product entity and bases equality, hash code and string form on that entity
 * alone. Two models with null entities are equal.
 */
package com.telvilia.mobile.commonui.widget.dialog.productbottomsheetdialog.model

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity

class ProductBottomSheetDialogModel {

    private var entity: ProductVitaminEntity? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductBottomSheetDialogModel) return false

        if (entity != other.entity) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null reference returns 0, so a model without an entity hashes to
        // 0.
        return entity.hashCode()
    }

    override fun toString(): String {
        return "ProductBottomSheetDialogModel(entity=$entity)"
    }

}
