/*
 * Holds the last fetched list as shared presenter state and records successful adds.
 * selectCategory finds the first category with the promotion id, stores the vendor item, checks it
 * and accumulates the discount. For example, 500 then 300 gives 800. With no list or no match it
 * does nothing.
 */
package com.telvilia.mobile.domain.sdp.crmm

import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.cart.CRMMAddToCartVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.domain.sdp.crmm.model.CRMMListVO

class CRMMModel {
    var list: CRMMListVO? = null

    fun markAddToCart(entity: ProductVitaminEntity) {
        entity.addState(StateKey.CRMM_ADD_TO_CART, CRMMAddToCartVO(true))
    }

    fun selectCategory(promotionId: String, vendorItemId: String, discountAmount: Long) {
        val category = list?.categories?.firstOrNull {
            it.promotionId == promotionId
        } ?: return
        category.apply {
            this.vendorItemId = vendorItemId
            isChecked = true
            this.discountAmount += discountAmount
        }
    }
}
