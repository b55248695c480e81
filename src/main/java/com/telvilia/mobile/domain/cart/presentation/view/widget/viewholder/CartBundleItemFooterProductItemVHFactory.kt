/*
 * Builds the view holder for a cart bundle's footer row, which shows the bundle's sale price,
 * bundle discount and final price with minus and equal icons between them, plus an optional
 * loading animation. The factory inflates the layout and wraps it in a private holder. The holder
 * first builds its own repository from Hilt entry points. onAttachRepository then swaps in the
 * shared repository, listener and loading flag, and bindSection reads the footer item and sets the
 * views from it.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSourceImpl
import com.telvilia.mobile.domain.cart.data.repository.CartListAdapterRepository
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.domain.cart.di.module.CartModuleEntryPoint
import com.telvilia.mobile.domain.cart.dto.CartBundleItemFooterProductItem
import com.telvilia.mobile.domain.cart.dto.CartSection
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.presentation.model.CarouselManager
import com.telvilia.mobile.domain.cart.presentation.model.CartFbiWidgetManager
import com.telvilia.mobile.domain.cart.presentation.model.CartIntendedToBuyManager
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

import dagger.hilt.android.EntryPointAccessors

internal class CartBundleItemFooterProductItemVHFactory : CommonViewHolderFactory<ProductSection> {

    override fun createViewHolder(parent: ViewGroup): CartSectionViewHolder<ProductSection> {
        // attachToRoot is false because the list attaches the returned holder's view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.cart_section_bundle_item_footer, parent, false)

        return VH(view)
    }

    private class VH(itemView: View) : CartSectionViewHolder<ProductSection>(itemView) {

        private val salePriceView: TextView = itemView.findViewById(R.id.group_sale_price)
        private val bundleDiscountView: TextView = itemView.findViewById(R.id.group_bundle_discount)
        private val finalPriceView: TextView = itemView.findViewById(R.id.group_final_price)
        private val loadingImage: ImageView = itemView.findViewById(R.id.cart_sub_total_loading_img)
        private val infoLine1: View = itemView.findViewById(R.id.group_info_line_1)
        private val infoLine2: View = itemView.findViewById(R.id.group_info_line_2)
        private val minusIcon: View = itemView.findViewById(R.id.icon_minus)
        private val equalIcon: View = itemView.findViewById(R.id.icon_equal)

        /**
         * Set only through onAttachRepository and read on every bind to choose between showing and
         * hiding the loading image.
         */
        private var showLoading: Boolean = false
        private var actionListener: CartActionListener? = null
        private lateinit var cartPageModel: ICartListAdapterRepository

        /**
         * Assigns cartPageModel during construction, so the lateinit field is already set if
         * bindSection runs before any repository is attached.
         */
        init {
            val deviceUser = EntryPointAccessors.fromApplication<CommonModuleEntryPoint>(getItemContext()).deviceUser
            val cartSharedPrefInterface =
                EntryPointAccessors.fromApplication<CartModuleEntryPoint>(getItemContext()).cartSharedPrefInterface
            val dataSource = CartPaginationLocalDataSourceImpl(deviceUser, cartSharedPrefInterface)
            cartPageModel = CartListAdapterRepository(
                dataSource,
                CarouselManager(),
                CartFbiWidgetManager(dataSource, CartSection.SectionType.CART_FBI_WIDGET),
                CartIntendedToBuyManager(dataSource)
            )
        }

        /**
         * Replaces the repository built in init; the new values take effect on the next
         * bindSection call.
         */
        override fun onAttachRepository(cartPageModel: ICartListAdapterRepository, actionListener: CartActionListener?, showLoading: Boolean) {
            this.cartPageModel = cartPageModel
            this.actionListener = actionListener
            this.showLoading = showLoading
        }

        override fun bindSection(section: ProductSection, sectionIndex: Int, itemPosition: Int) {
            // getProductItem may return null, in which case a null bundleId is passed to the
            // partial-list lookup.
            val productItem = section.getProductItem(itemPosition)
            // The footer of the bundle kept in the partial list takes precedence over the section's item
            val item = (cartPageModel.getCartBundleItemOnPartialList(productItem?.bundleId)?.bundleFooter
                ?: productItem) as? CartBundleItemFooterProductItem ?: return

            CartUtil.setTextAttributes(salePriceView, item.totalSalePriceText)
            CartUtil.setTextAttributes(bundleDiscountView, item.totalBundleDiscountText)
            // Rich final-price text wins over the plain price field when both are present.
            if (item.totalFinalPriceRichText != null) {
                finalPriceView.renderRichTextWithFlag(
                    item.totalFinalPriceRichText!!,
                )
            } else {
                CartUtil.setTextAttributes(finalPriceView, item.price)
            }

            // Must run after the text calls above because it reads the visibility the price views
            // end up with; the first info line is hidden only when both the sale price and the
            // discount are gone, so one visible value is enough to keep it.
            infoLine1.visibility = if (salePriceView.visibility == View.GONE && bundleDiscountView.visibility == View.GONE) View.GONE else View.VISIBLE
            infoLine2.visibility = if (finalPriceView.visibility == View.GONE) View.GONE else View.VISIBLE
            // A disabled item dims both operator icons to 40% opacity, and an enabled one restores
            // full opacity, so recycled rows don't keep a previous item's dimming.
            minusIcon.alpha = if (item.isEnabled.not()) 0.4f else 1f
            equalIcon.alpha = if (item.isEnabled.not()) 0.4f else 1f
            // The cast expects the layout to give the loading image an AnimationDrawable. The
            // animation is started on each bind while loading is on.
            if (showLoading) {
                loadingImage.visibility = View.VISIBLE
                (loadingImage.drawable as AnimationDrawable).start()
            } else {
                loadingImage.visibility = View.GONE
            }
        }
    }
}
