/*
 * Creates list view holders for StoreWidgetEntity items, each wrapping a new StoreProductView
 * built from the parent's context. Binding an item only hands it to that view's setData, so all
 * per-item state lives in the view.
 */
package com.telvilia.mobile.domain.advertising.coumall.view

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.advertising.coumall.dto.StoreWidgetEntity

class StoreProductVHFactory : CommonViewHolderFactory<StoreWidgetEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<StoreWidgetEntity> {
        return VH(StoreProductView(parent.context))
    }

    private class VH(containerView: StoreProductView) :
        CommonViewHolder<StoreWidgetEntity>(containerView) {

        private val containerView: StoreProductView = containerView

        override fun bindItem(item: StoreWidgetEntity) {
            containerView.setData(item)
        }
    }
}
