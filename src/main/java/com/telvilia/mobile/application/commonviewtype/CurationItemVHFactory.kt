/*
 * Creates holders for a CurationView. On bind they set the layout, data and click from a
 * DisplayItemData. A layout-change listener, added once per holder, grows the view to the bottom
 * edge of its bottomView whenever the laid-out height is smaller. It then asks ancestors to lay
 * out again, through refreshParentLayout when the A/B flag is on, or otherwise through the nearest
 * BaseHorizontalSectionView's refreshSection.
 */
package com.telvilia.mobile.application.commonviewtype

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item.CurationView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.view.refreshParentLayout

class CurationItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> =
            CurationView(parent.context).let {
                VH(it)
            }

    private class VH(private val curationView: CurationView) : CommonViewHolder<ProductBaseEntity>(curationView) {

        init {
            // Added in init so the listener is attached once per view, not again on each bind.
            curationView.addOnLayoutChangeListener { view, _, top, _, bottom, _, oldTop, _, oldBottom ->
                onLayoutChanged(view, top, bottom)
            }
        }

        override fun bindItem(item: ProductBaseEntity?) {
            // A null item is still bound, through DisplayItemData(null).
            DisplayItemData(item).let { data ->
                curationView.setupLayout(data)
                curationView.bindData(data, itemInfoListener)
                curationView.setOnClickListener { onItemClicked(item, it) }
            }
        }

        private fun onItemClicked(entity: ProductBaseEntity?, view: View) {
            sendViewEvent(ViewEvent.Action.LANDING, curationView, entity)
        }

        private fun onLayoutChanged(view: View, top: Int, bottom: Int) {
            // Example: top 0, bottom 200 and bottomView.bottom 260 set the height to 260. Once
            // that height takes effect, bottom minus top is no longer smaller, so later layouts
            // change nothing.
            if ((bottom - top) < curationView.bottomView.bottom) {
                view.layoutParams.height = curationView.bottomView.bottom
                if (CommonABTest.isLayoutRefreshEnabled()) {
                    curationView.refreshParentLayout()
                } else {
                    updateParentSection()
                }
            }
        }

        /**
         * Walks up the parent chain and refreshes only the first BaseHorizontalSectionView found.
         * If there is none, nothing is refreshed.
         */
        private fun updateParentSection() {
            var parent = curationView.parent;
            while (parent != null) {
                if (parent is BaseHorizontalSectionView) {
                    parent.refreshSection()
                    break
                }

                parent = parent.parent
            }
        }
    }
}
