/*
 * Creates followed-store rows: each holder wraps a new StoreFollowWidgetView and, on bind, passes
 * the entity and a lazily injected UI controller to the view. Unlike the product row, a null
 * entity is passed through, so the view's bind decides how null is shown.
 */
package com.telvilia.mobile.domain.wish.view.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.StoreFollowEntity
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.wish.scopedmodule.StoreFollowWidgetUIController
import com.telvilia.mobile.domain.wish.view.StoreFollowWidgetView

class StoreFollowListVHFactory : CommonViewHolderFactory<StoreFollowEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<StoreFollowEntity> {
        val itemView = StoreFollowWidgetView(parent.context)
        return VH(itemView)
    }

    class VH(private val view: StoreFollowWidgetView) : CommonViewHolder<StoreFollowEntity>(view) {
        /**
         * Handed to the view as a Lazy on every bind; this holder never resolves it.
         */
        private val uiControllerLazy: Lazy<StoreFollowWidgetUIController> by lazyInject<StoreFollowWidgetUIController>()

        override fun bindItem(entity: StoreFollowEntity?) {
            view.bind(entity, uiControllerLazy)
        }
    }
}
