/*
 * Creates view holders that wrap a PersonalizedNudgeView and bind it to a ProductBaseEntity.
 * bindItem passes the item straight through, null included, along with the base holder's
 * viewEventSender, so the view's bind must handle a null item.
 */
package com.telvilia.mobile.domain.home.main.widget.viewholder

import android.view.ViewGroup

import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.home.main.widget.PersonalizedNudgeView

class PersonalizedNudgeVHFactory : CommonViewHolderFactory<ProductBaseEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val nudgeView = PersonalizedNudgeView(parent.context)
        return VH(nudgeView)
    }

    private class VH(private val nudgeView: PersonalizedNudgeView) : CommonViewHolder<ProductBaseEntity>(nudgeView) {

        override fun bindItem(item: ProductBaseEntity?) {
            nudgeView.bind(item, viewEventSender)
        }
    }
}
