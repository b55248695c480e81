/*
 * Shows the cart's wardrobe banner row. The factory inflates a view binding, and the holder loads
 * the section's banner icon into the binding's background image. It also makes the whole row open
 * the section's bannerUrl through the app's scheme handler. That handler is looked up from
 * ModuleManager once per holder and reused for every bind of that holder.
 */
package com.telvilia.mobile.domain.cart.widget.commonlist.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.databinding.CartWardrobeItemBinding
import com.telvilia.mobile.domain.cart.dto.CartWardrobeHeaderSection
import com.telvilia.mobile.domain.cart.util.CartUtil
import com.telvilia.mobile.domain.cart.widget.commonlist.CartSectionViewHolder

class CartWardrobeItemVHFactory : CommonViewHolderFactory<CartWardrobeHeaderSection> {
    public override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartWardrobeHeaderSection> {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: CartWardrobeItemBinding = CartWardrobeItemBinding.inflate(inflater, parent, false)
        return VH(binding.getRoot(), binding)
    }

    private class VH(itemView: View, binding: Any) : CartSectionViewHolder<CartWardrobeHeaderSection>(itemView) {
        private val binding: Any = binding
        /**
         * The hard cast throws when the holder is created if the module registered under
         * SCHEME_HANDLER is not a SchemeHandler.
         */
        private val schemeHandler: SchemeHandler = ModuleManager.get(CommonModule.SCHEME_HANDLER) as SchemeHandler

        protected override fun bindSectionContent(headerSection: CartWardrobeHeaderSection, sectionIndex: Int, itemIndex: Int) {
            // If the stored binding is not a CartWardrobeItemBinding, no image is loaded and no
            // listener is set.
            val binding = this.binding as? CartWardrobeItemBinding
            if (binding != null) {
                CartUtil.loadImageCompact(binding.background, headerSection.bannerIcon)
                // The listener captures this bind's section and replaces any earlier one, so a
                // recycled row opens the URL of the banner it shows now.
                binding.getRoot().setOnClickListener(View.OnClickListener { v ->
                    onBannerClicked(headerSection, this, v)
                })
            }

        }

        companion object {
            /**
             * Takes the holder as a parameter because a companion function cannot reach an
             * instance's schemeHandler otherwise. It logs the click before handing the URL to the
             * handler.
             */
            private fun onBannerClicked(headerSection: CartWardrobeHeaderSection, vh: VH, v: View) {
                ComponentLogFacade.logClick(headerSection.loggingVO)
                vh.schemeHandler.handle(v.context, headerSection.bannerUrl)
            }
        }
    }
}
