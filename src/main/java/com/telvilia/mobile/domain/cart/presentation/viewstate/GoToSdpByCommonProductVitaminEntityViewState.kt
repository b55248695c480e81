/*
 * View state carrying a source View and a ProductVitaminEntity, with hand-written equality over
 * both.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import android.view.View
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.foundation.arch.ViewState

class GoToSdpByCommonProductVitaminEntityViewState(
    val srcView: View,
    val productVitaminEntity: ProductVitaminEntity
) : ViewState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoToSdpByCommonProductVitaminEntityViewState) return false

        // android.view.View does not override equals, so this matches only when both states hold
        // the same View instance.
        if (srcView != other.srcView) return false
        if (productVitaminEntity != other.productVitaminEntity) return false

        return true
    }

    /**
     * Hashes the same two fields that equals compares, keeping equal states in the same hash
     * bucket.
     */
    override fun hashCode(): Int {
        var result = srcView.hashCode()
        result = 31 * result + productVitaminEntity.hashCode()
        return result
    }

    override fun toString(): String {
        return "GoToSdpByCommonProductVitaminEntityViewState(srcView=$srcView, productVitaminEntity=$productVitaminEntity)"
    }


}
