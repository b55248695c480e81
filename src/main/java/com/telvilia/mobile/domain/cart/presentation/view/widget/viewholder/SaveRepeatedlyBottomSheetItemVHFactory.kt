/*
 * Binds repeat-purchase rows in a bottom sheet, each shown by a SaveRepeatlyBottomSheetItemView.
 * The row's add-to-cart and delete taps go to a lazily injected ShowSaveRepeatlyPurchaseProxy.
 * onBindPayload records whether this row is the last of the payload list, and bindItem reads that
 * flag to hide the divider. The flag therefore holds whatever the most recent onBindPayload call
 * set.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.module.di.injectLazy
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.dto.SaveRepeatlyPurchaseItemEntity
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.ShowSaveRepeatlyPurchaseProxy
import com.telvilia.mobile.domain.cart.presentation.view.widget.SaveRepeatlyBottomSheetItemView

class SaveRepeatedlyBottomSheetItemVHFactory : CommonViewHolderFactory<SaveRepeatlyPurchaseItemEntity> {
    private class VH(private val view: SaveRepeatlyBottomSheetItemView) : CommonViewHolder<SaveRepeatlyPurchaseItemEntity>(view) {

        /**
         * Resolved on the first .value access; if it yields null, the add-to-cart and delete taps
         * do nothing.
         */
        private val showProxy = injectLazy(ShowSaveRepeatlyPurchaseProxy::class.java)

        companion object {
            // Kept in the companion and given the holder explicitly, so the click lambdas pass
            // this holder in.
            private fun addToCart(vh: VH, cartId: String?, productId: String?, vendorId: String?) {
                vh.showProxy.value?.actionAddToCart(cartId, productId, vendorId)
            }

            private fun deleteItem(vh: VH, actionVO: ActionVO?) {
                vh.showProxy.value?.actionDelete(actionVO)
            }
        }

        private var isLastItem: Boolean = false

        override fun onBindPayload(
            payloads: List<CommonListEntity?>,
            pos: Int,
            what: String?,
            payload: CommonListEntity?
        ) {
            // With 4 payloads, only pos 3 sets true. This override does not call super.
            isLastItem = pos == payloads.lastIndex
        }
        override fun bindItem(item: SaveRepeatlyPurchaseItemEntity?) {
            view.setData(item)
            if(isLastItem) {
                view.hideDivider()
            }
            // Listeners are set again on every bind, and each passes its arguments through
            // unchanged.
            view.setAddToCartClickListener {cartId, productId, vendorId ->
                addToCart(this, cartId, productId, vendorId)
            }
            view.setDeleteClickListener {
                deleteItem(this, it)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<SaveRepeatlyPurchaseItemEntity> = VH(SaveRepeatlyBottomSheetItemView(parent.context))
}
