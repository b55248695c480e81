/*
 * Creates view holders that each show one brand product card for a LinkProductEntity. The factory
 * builds a UniqueBrandProductView. VH passes the entity's linkProductVO and the holder's view
 * event manager to bindData.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.LinkProductEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.widget.UniqueBrandProductView

class UniqueBrandProductLayoutVHFactory : CommonViewHolderFactory<LinkProductEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkProductEntity> {
        val cardView: UniqueBrandProductView = UniqueBrandProductView(parent.context)
        return VH(cardView)
    }

    inner class VH constructor(uniqueBrandProductView: UniqueBrandProductView) : CommonViewHolder<LinkProductEntity>(uniqueBrandProductView) {
        private val brandView: UniqueBrandProductView = uniqueBrandProductView

        /**
         * A null item or a null linkProductVO skips binding, so the view keeps whatever it showed
         * before.
         */
        override fun onBind(item: LinkProductEntity?) {
            item?.linkProductVO?.let { brandView.bindData(it, getViewEventManager()) }
        }

    }
}
