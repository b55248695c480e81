/*
 * Turns a CartGhostLoggingSection into an invisible list row whose only job is to send the
 * section's exposure logs whenever it is bound.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.dto.CartGhostLoggingSection
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder

class CartGhostLoggingWidgetVHFactory : CommonViewHolderFactory<CartGhostLoggingSection?> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<*>? {
        val v = View(parent.getContext())
        return VH(v)
    }

    /**
     * Wraps a bare View with no content of its own.
     */
    class VH(view: View) : CartSectionViewHolder<CartGhostLoggingSection>(view) {

        init {
            // A 0 by 0 size keeps the row from taking up any space in the list.
            view.setLayoutParams(ViewGroup.LayoutParams(0, 0))
        }

        /**
         * Logs are sent on every bind, so a row bound again after scrolling back sends them again;
         * a null LoggingVO sends nothing.
         */
        override fun bindSection(section: CartGhostLoggingSection, position: Int, selectedOption: Int) {
            val loggingVO: LoggingVO? = section.getLoggingVO()
            if (loggingVO != null) ComponentLogFacade.sendExposureLogs(loggingVO)
        }
    }
}
