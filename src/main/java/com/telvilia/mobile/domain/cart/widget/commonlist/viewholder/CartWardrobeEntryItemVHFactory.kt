/*
 * Shows the cart's wardrobe entry row. The factory inflates a view binding and hands both its root
 * and the binding to the holder. The holder fills an icon and two texts from the section and opens
 * the wardrobe screen when the row is tapped. Each bind logs an impression and replaces the click
 * listener, so a tap acts on the section bound last.
 */
package com.telvilia.mobile.domain.cart.widget.commonlist.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.common.deeplink.CartWardrobeActivityRemoteIntentBuilder
import com.telvilia.mobile.domain.cart.databinding.CartWardrobeEntryItemBinding
import com.telvilia.mobile.domain.cart.dto.CartWardrobeEntrySection
import com.telvilia.mobile.domain.cart.util.CartUtil
import com.telvilia.mobile.domain.cart.widget.commonlist.CartSectionViewHolder

class CartWardrobeEntryItemVHFactory : CommonViewHolderFactory<CartWardrobeEntrySection> {
    public override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartWardrobeEntrySection> {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: CartWardrobeEntryItemBinding = CartWardrobeEntryItemBinding.inflate(inflater, parent, false)
        return VH(binding.getRoot(), binding)
    }

    /**
     * The binding is stored as Any and cast back on each bind; if the cast fails, the row is
     * neither filled nor made clickable.
     */
    private class VH(itemView: View, binding: Any) : CartSectionViewHolder<CartWardrobeEntrySection>(itemView) {
        private val binding: Any = binding

        protected override fun bindSectionContent(section: CartWardrobeEntrySection, sectionIndex: Int, itemIndex: Int) {
            // Logged before the cast, so it happens on every bind even when the binding cannot be
            // used.
            ComponentLogFacade.logImpression(section.loggingVO)
            val binding = this.binding as? CartWardrobeEntryItemBinding
            if (binding != null) {
                CartUtil.setImage(binding.wardrobeBadgeIcon, section.prefixIcon)
                CartUtil.setAttributeTextPlain(binding.wardrobeText, section.titleText)
                CartUtil.setAttributeTextPlain(binding.wardrobeCount, section.countText)
            }

            if (binding != null) {
                val root: View? = binding.getRoot()
                if (root != null) {
                    // Setting a new listener replaces the one from the previous bind rather than
                    // adding a second.
                    root.setOnClickListener(View.OnClickListener { v ->
                        onEntryClicked(section, v)
                    })
                }
            }

        }

        companion object {
            /**
             * Logs the click first, then starts the wardrobe activity from the tapped view's
             * context with the flag below added.
             */
            private fun onEntryClicked(section: CartWardrobeEntrySection, v: View) {
                ComponentLogFacade.logClick(section.loggingVO)
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP
                CartWardrobeActivityRemoteIntentBuilder.create().addFlags(67108864).start(v.context)
            }
        }
    }
}
