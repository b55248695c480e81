/*
 * Builds the footer row shown under a bundle in the cart list. The factory inflates the footer
 * layout and wraps it in a holder. On each bind the holder fills three price texts, derives the
 * visibility of two info lines from those texts, dims the minus and equal icons when the item is
 * disabled, and shows or hides a loading animation. The loading state arrives separately through
 * onBindSource and is kept in a field, so bindSectionContent uses whatever the most recent
 * onBindSource call stored.
 */
package com.telvilia.mobile.domain.cart.widget.commonlist.viewholder

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.dto.CartBundleItemFooterProductItem
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.model.CartListAdapterDataSource
import com.telvilia.mobile.domain.cart.model.CartPaginationModel
import com.telvilia.mobile.domain.cart.util.CartUtil
import com.telvilia.mobile.domain.cart.widget.CartActionListener
import com.telvilia.mobile.domain.cart.widget.commonlist.CartSectionViewHolder

class CartBundleItemFooterProductItemVHFactory : CommonViewHolderFactory<ProductSection> {
    public override fun createViewHolder(parent: ViewGroup): CartSectionViewHolder<ProductSection> {
        // Passing false for attachToRoot leaves attaching the row to the list itself.
        val sectionBundleItemFooterView: View = LayoutInflater.from(parent.context).inflate(R.layout.cart_section_bundle_item_footer, parent, false)
        return VH(sectionBundleItemFooterView)
    }

    /**
     * Views are looked up once per holder here, so each rebind only updates the existing views
     * instead of searching the layout again.
     */
    private class VH(sectionBundleItemFooterView: View) : CartSectionViewHolder<ProductSection>(sectionBundleItemFooterView) {
        private val salePriceView: TextView = sectionBundleItemFooterView.findViewById<TextView>(R.id.group_sale_price)
        private val bundleDiscountView: TextView = sectionBundleItemFooterView.findViewById<TextView>(R.id.group_bundle_discount)
        private val finalPriceView: TextView = sectionBundleItemFooterView.findViewById<TextView>(R.id.group_final_price)
        private val loadingImage =
            sectionBundleItemFooterView.findViewById<ImageView>(R.id.cart_sub_total_loading_img)
        private val infoLine1: View = sectionBundleItemFooterView.findViewById<View>(R.id.group_info_line_1)
        private val infoLine2: View = sectionBundleItemFooterView.findViewById<View>(R.id.group_info_line_2)
        private val minusIcon: View = sectionBundleItemFooterView.findViewById<View>(R.id.icon_minus)
        private val equalIcon: View = sectionBundleItemFooterView.findViewById<View>(R.id.icon_equal)
        /**
         * Placeholder source kept until the first onBindSource call replaces it; loading likewise
         * stays false until then.
         */
        private var dataSource: CartListAdapterDataSource = CartPaginationModel()
        private var actionListener: CartActionListener? = null
        private var loading = false

        override fun onBindSource(
            cartPageModel: CartListAdapterDataSource,
            listener: CartActionListener?,
            isLoading: Boolean
        ) {
            dataSource = cartPageModel
            actionListener = listener
            loading = isLoading
        }

        override fun bindSectionContent(section: ProductSection, sectionIndex: Int, itemIndex: Int) {
            // If the item at itemIndex is not a footer item, the cast yields null and nothing is
            // touched, so a recycled row keeps what it showed for its previous item.
            val productItem = section.getProductItem(itemIndex) as? CartBundleItemFooterProductItem
            if (productItem != null) {
                CartUtil.setAttributeTextPlain(salePriceView, productItem.totalSalePriceText)
                CartUtil.setAttributeTextPlain(bundleDiscountView, productItem.totalBundleDiscountText)
                CartUtil.setAttributeTextPlain(finalPriceView, productItem.price)
                // The first info line is hidden only when both the sale price and the discount are hidden
                val infoLine1Visibility: Int
                // The visibilities are read after the three setAttributeTextPlain calls, so they
                // reflect whatever state those calls leave. For example, a visible sale price with
                // the discount at 8 still gives 0 here.
                if (salePriceView.getVisibility() == 8 && bundleDiscountView.getVisibility() == 8) {
                    infoLine1Visibility = 8
                } else {
                    infoLine1Visibility = 0
                }

                infoLine1.setVisibility(infoLine1Visibility)
                // The second info line follows the final price view alone.
                infoLine2.setVisibility(if (finalPriceView.getVisibility() == 8) 8 else 0)
                // Both icons get 0.4 when the item is disabled and 1.0 when it is enabled; the two
                // conditions are written the other way round from each other but agree.
                minusIcon.setAlpha(if (!productItem.isEnabled) 0.4F else 1.0F)
                equalIcon.setAlpha(if (productItem.isEnabled) 1.0F else 0.4F)
                if (loading) {
                    loadingImage.setVisibility(0)
                    // The cast throws if the loading image's drawable is not an AnimationDrawable,
                    // so the layout must supply one.
                    val animationDrawable = loadingImage.getDrawable() as AnimationDrawable
                    animationDrawable.start()
                } else {
                    loadingImage.setVisibility(8)
                }

            }
        }
    }
}
