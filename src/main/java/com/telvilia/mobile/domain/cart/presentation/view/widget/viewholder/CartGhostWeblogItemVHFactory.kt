/*
 * Creates a hidden placeholder row for a ProductSection; when bound, the row only sends the
 * exposure logs of one product item.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder
import com.telvilia.mobile.rds.parts.util.setGone

class CartGhostWeblogItemVHFactory : CommonViewHolderFactory<ProductSection?> {

    override fun createViewHolder(parent: ViewGroup): CartSectionViewHolder<*> {
        val view = View(parent.getContext())
        setGone(view) // 로깅 목적 아이템이므로 의미있는 크기를 갖지 않는다
        return VH(view)
    }

    class VH(itemView: View) : CartSectionViewHolder<ProductSection>(itemView) {
        override fun bindSection(section: ProductSection, position: Int, selectedOption: Int) {
            // selectedOption picks which product item of the section is logged; if getProductItem
            // returns null, no log is sent, and every new bind logs again.
            val productItem: CartProductItem? =
                section.getProductItem(selectedOption)
            if (productItem != null) ComponentLogFacade.sendExposureLogs(productItem.getLoggingVO())
        }
    }
}
