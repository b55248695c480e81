/*
 * Binds the bundle parts of a cart product row: the option list, the bundle item list and, for the
 * RLUX theme, their left margins. onPrepare binds the options first, then the items, then the
 * margins. bindBundleItems first copies newer non-null price fields from the repository's partial
 * bundle list into the item's own bundle items. It then sets which views the bundle barrier
 * references, so the bundle list is laid out below them, and binds the list with a left offset
 * taken from the image width. The option list's minimum height comes from the item image size,
 * which is computed once per processor.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.v1

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.domain.cart.databinding.CartProductItemBinding
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.CartProductVHData
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.ProductItemWithoutCheckVisibilityProcessor
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.theme.Theme

class ProductBundleItemProcessor(
    cartProductVHData: CartProductVHData,
    private val recyclerViewListener: ObtainRecyclerViewListener?,
    private val bundleListWidth: Int,
    itemView: View,
) :
    ProductItemWithoutCheckVisibilityProcessor<CartProductItemBinding>(cartProductVHData) {

    /**
     * Computed on first use and then reused. getDimension returns pixels as a float, and toInt
     * drops the fraction.
     */
    private val optionHeightLazy by lazy {
        getImageSizePx(itemView)
    }

    /**
     * Only Theme.RLUX changes the margins: the left margin of both lists becomes 14 dp in pixels,
     * and the top, right and bottom margins are kept. Other themes leave the layout params as they
     * are.
     */
    private fun applyRluxMargins(binding: CartProductItemBinding) {
        when (productVHData.theme) {
            Theme.RLUX -> binding.cartBundleItemList.apply {
                (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.setMargins(Dp.viewToPixels(this, 14), params.topMargin, params.rightMargin, params.bottomMargin)
                    // Assigning layoutParams again makes the view pick up the changed margins.
                    layoutParams = params
                }
            }.also {
                binding.cartBundleOptionList.apply {
                    (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                        params.setMargins(Dp.viewToPixels(this, 14), params.topMargin, params.rightMargin, params.bottomMargin)
                        layoutParams = params
                    }
                }
            }
            else -> {}
        }
    }

    private fun getImageSizePx(itemView: View): Int {
        return itemView.resources.getDimension(R.dimen.cart_item_image_size).toInt()
    }

    private fun bindBundleItems(binding: CartProductItemBinding, item: CartProductItem, repository: ICartListAdapterRepository) {
        // Each repository bundle item updates the first local bundle item with the same
        // vendorItemId. Only non-null repository fields overwrite local ones; for example, a null
        // repository price keeps the current price. A null repository result, or no matching local
        // item, changes nothing.
        repository.getCartBundleItemOnPartialList(item.bundleId)?.bundleItems?.forEach { cartBundleItem ->
            item.bundleItems?.find { it?.vendorItemId == cartBundleItem.vendorItemId }?.apply {
                price = cartBundleItem?.price ?: price
                totalFinalPriceRichText = cartBundleItem?.totalFinalPriceRichText ?: totalFinalPriceRichText
                originalPriceText = cartBundleItem?.originalPriceText ?: originalPriceText
                totalOriginalPriceRichText = cartBundleItem?.totalOriginalPriceRichText ?: totalOriginalPriceRichText
                unitPriceBelowPriceArea = cartBundleItem?.unitPriceBelowPriceArea ?: unitPriceBelowPriceArea
                sduiPrice = cartBundleItem?.sduiPrice ?: sduiPrice
            }
        }

        if (!item.bundleItems.isNullOrEmpty()) {

            // Only the first bundle item's type and prefixIcon decide the barrier and the
            // elevations.
            val firstBundleItem = item.bundleItems?.get(0)
            if (firstBundleItem?.type == CartProductItem.Type.SIMPLE_BUNDLE_ITEM) {
                if (firstBundleItem.prefixIcon != null) {
                    binding.cartItemImage.elevation = 0.0f
                    binding.middleNudgeText.elevation = 0.0f
                    // FeatureControl picks one of two lambdas. Both keep the info container in the
                    // barrier, and they differ in whether the middle nudge text or the item image
                    // is the second reference.
                    FeatureControl.runFeature("ECFS-96578",
                        {
                            binding.cartBundleItemBarrier.referencedIds = intArrayOf(
                                binding.cartItemInfoContainer.id,
                                binding.middleNudgeText.id
                            )
                        },
                        {
                            binding.cartBundleItemBarrier.referencedIds = intArrayOf(
                                binding.cartItemInfoContainer.id,
                                binding.cartItemImage.id
                            )
                        }
                    )
                } else {
                    // Without a prefix icon, both views keep elevation 1 and the barrier
                    // references only the info container.
                    binding.cartItemImage.elevation = 1.0f
                    binding.middleNudgeText.elevation = 1.0f
                    binding.cartBundleItemBarrier.referencedIds = intArrayOf(binding.cartItemInfoContainer.id)
                }
            } else {
                binding.cartBundleItemBarrier.referencedIds = intArrayOf(binding.cartItemInfoContainer.id)
            }

            binding.cartBundleItemList.visibility = View.VISIBLE
            // setUp runs before bind. The left offset is the image width converted from dp to
            // pixels plus the left-margin dimension, then truncated. For example, width 80 at
            // density 2 gives 160 plus the margin. It is 0 when the item has no image.
            binding.cartBundleItemList.setUp(bundleListWidth, recyclerViewListener)
            binding.cartBundleItemList.bind(
                item,
                repository.getBundlePddItems(item.bundleId),
                item.image?.let { image ->
                    (Dp.viewToPixels(binding.cartBundleItemList, image.width) + binding.cartBundleItemList.context.resources.getDimension(R.dimen.cart_item_container_margin_left)).toInt()
                } ?: 0
            )
        } else {
            binding.cartBundleItemList.visibility = View.GONE
            // The barrier is reset here so that a recycled row does not keep the references from a
            // previous bundle item.
            binding.cartBundleItemBarrier.referencedIds = intArrayOf(binding.cartItemInfoContainer.id)
        }
    }

    private fun bindBundleOptions(binding: CartProductItemBinding, item: CartProductItem, isExpanded: Boolean) {
        if (!item.bundleOptions.isNullOrEmpty()) {
            // With options present, the info container is at least as tall as the item image. This
            // is reset to 0 below, because rows are recycled.
            binding.cartItemInfoContainer.minimumHeight = optionHeight
            binding.cartBundleOptionList.visibility = View.VISIBLE
            // The list is cleared before binding so that option rows from a previous item are not
            // kept.
            binding.cartBundleOptionList.clear()
            item.bundleOptions?.let { binding.cartBundleOptionList.bind(it, isExpanded) }
        } else {
            binding.cartItemInfoContainer.minimumHeight = 0
            binding.cartBundleOptionList.visibility = View.GONE
        }
    }

    private val optionHeight: Int get() = optionHeightLazy

    /**
     * The margins are applied last, after both lists have been bound and their visibility set.
     */
    override fun onPrepare() {
        bindBundleOptions(productVHData.payload, productVHData.cartItem, productVHData.isExpanded)
        bindBundleItems(productVHData.payload, productVHData.cartItem, productVHData.repository)

        applyRluxMargins(productVHData.payload)
    }
}
