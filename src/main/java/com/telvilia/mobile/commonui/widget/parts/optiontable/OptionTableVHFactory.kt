/*
 * Creates list view holders that show option-table entities in an OptionTableItemView and pass
 * add-to-cart taps to an injected proxy. The factory builds a new item view for each holder.
 * bindItem gives the view the entity and a callback. The callback reads the entity's addToCartInfo
 * and calls the proxy with it. A null entity, a missing addToCartInfo or a null proxy makes the
 * callback do nothing.
 */
package com.telvilia.mobile.commonui.widget.parts.optiontable

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.OptionTableEntity
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.OptionTableAddToCartProxy
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

class OptionTableVHFactory : CommonViewHolderFactory<OptionTableEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<OptionTableEntity> {
        val view = OptionTableItemView(parent.context)
        return VH(view)
    }

    class VH(
        private val optionTableItemView: OptionTableItemView
    ) : CommonViewHolder<OptionTableEntity>(optionTableItemView) {

        /**
         * The proxy is resolved when value is first read; a null result means taps are ignored.
         */
        private val proxy: Lazy<OptionTableAddToCartProxy?> by lazyInject()

        override fun bindItem(item: OptionTableEntity?) {
            optionTableItemView.bindEntity(item) {
                // Here this is the holder, so the callback reaches the holder's proxy through the
                // companion helper.
                addToCart(item, this)
            }
        }

        companion object {
            private fun addToCart(
                entity: OptionTableEntity?,
                vh: VH
            ) {
                if (entity != null) {
                    val addToCartInfo = entity.addToCartInfo
                    if (addToCartInfo != null) {
                        vh.proxy.value?.addToCart(addToCartInfo, entity)
                    }
                }
            }

        }
    }
}
