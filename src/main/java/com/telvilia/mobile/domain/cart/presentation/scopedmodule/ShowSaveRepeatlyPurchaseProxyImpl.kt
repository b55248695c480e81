/*
 * Adapts two lambdas to ShowSaveRepeatlyPurchaseProxy: add-to-cart requests go to handleAddToCart
 * and delete requests go to handleDelete. Nullable arguments are passed through unchanged, with no
 * checks.
 */
package com.telvilia.mobile.domain.cart.presentation.scopedmodule

import com.telvilia.front.datamodel.common.definition.action.ActionVO

class ShowSaveRepeatlyPurchaseProxyImpl(private val handleAddToCart: (productId: String?, vendorItemId: String?, dataId: String?) -> Unit,
                                        private val handleDelete: (actionVo: ActionVO?) -> Unit)
    : ShowSaveRepeatlyPurchaseProxy {

    override fun actionAddToCart(productId: String?, vendorItemId: String?, dataId: String?) {
        handleAddToCart(productId, vendorItemId, dataId)
    }

    override fun actionDelete(vo: ActionVO?) {
        handleDelete(vo)
    }
}
