/*
 * Inflates the vertical product unit's quick add-to-cart layout straight into a given parent, then
 * shows or hides it for each bound product. `bindAddToCart` decides visibility, applies
 * per-product dp margins and hands clicks to the supplied `QuickAddToCartAction`.
 * `applyStyleMargins` instead sets end, start and bottom margins from dimension resources,
 * according to unit size and style set. The pixel sizes are read once at construction and reused
 * on every call.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.common.thumbnail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.VerticalProductUnitStyleSet
import com.telvilia.mobile.common.dto.rds.base.ProductUnitSize
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.common.util.fillClickSchemaParams
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ProductUnitVerticalAtcLayoutBinding
import com.telvilia.mobile.commonui.rds.productunit.action.QuickAddToCartAction
import com.telvilia.mobile.commonui.rds.productunit.module.ProductUnitScopedModuleHelper
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class MlpQatcView(private val context: Context, parent: ViewGroup) {
    /**
     * This is assigned in `init`, which runs after the dimension fields above because Kotlin runs
     * initializers in declaration order.
     */
    private var binding: ProductUnitVerticalAtcLayoutBinding

    /**
     * The "WithOffset" values subtract the shared right-offset dimension from the base end margin.
     * For example, a 12px base and a 4px offset give 8px.
     */
    private val defaultMarginEndWithOffset = context.getDimensionPixelSizeSafely(R.dimen.product_unit_qatc_in_image_margin_end_default) - context.getDimensionPixelSizeSafely(R.dimen.product_unit_qatc_right_offset)
    private val defaultMarginEnd = context.getDimensionPixelSizeSafely(R.dimen.product_unit_qatc_in_image_margin_end_default)
    private val fullBleedMarginEndWithOffset = context.getDimensionPixelSizeSafely(R.dimen.product_unit_qatc_in_image_margin_end_full_bleed) - context.getDimensionPixelSizeSafely(R.dimen.product_unit_qatc_right_offset)
    private val fullBleedMarginEnd = context.getDimensionPixelSizeSafely(R.dimen.product_unit_qatc_in_image_margin_end_full_bleed)
    private val mediumMarginEndWithOffset = context.getDimensionPixelSizeSafely(R.dimen.product_unit_vertical_medium_image_margin_end_default) - context.getDimensionPixelSizeSafely(R.dimen.product_unit_qatc_right_offset)
    private val mediumMarginBottom = context.getDimensionPixelSizeSafely(R.dimen.product_unit_vertical_medium_image_margin_bottom_default)
    private var enabled: Boolean = true

    /**
     * Hides the button, clears its tag and removes the quantity picker, so a recycled row keeps no
     * state from the previous product.
     */
    private fun resetAddToCart() {
        binding.addToCartLayout.run {
            setVisible(false)
            tag = null
        }
        binding.qatcQuantityPicker.setGone()
    }

    /**
     * The control is shown only for the quantity-display button type on a `ProductVitaminEntity`.
     * Every other case, including a null display item, resets it.
     */
    fun bindAddToCart(productBaseEntity: ProductBaseEntity, vo: DisplayItemVO?, adapterPosition: Int, scopedModuleHelper: ProductUnitScopedModuleHelper?, quickAddToCartAction: QuickAddToCartAction) {
        if (vo == null) {
            resetAddToCart()
            return
        }

        if (enabled && vo.addToCartInfo?.buttonType == "QUANTITY_DISPLAY_BUTTON"
                && productBaseEntity is ProductVitaminEntity) {
            // The margins come from the entity's own display item, not from `vo`. Each side that
            // is null keeps its current layout value.
            val margin = (productBaseEntity as? ProductVitaminEntity)?.displayItemVO?.addToCartInfo?.margin
            if (null != margin) {
                val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                // The left and start margins get the same value, and so do right and end, so the
                // spacing matches in both layout directions.
                margin.left?.let {
                    val pixelLeft = Dp.toPixels(it, context)
                    params.leftMargin = pixelLeft
                    params.marginStart = pixelLeft
                }
                margin.right?.let {
                    val pixelRight = Dp.toPixels(it, context)
                    params.rightMargin = pixelRight
                    params.marginEnd = pixelRight
                }
                margin.top?.let { params.topMargin = Dp.toPixels(it, context) }
                margin.bottom?.let { params.bottomMargin = Dp.toPixels(it, context) }

                // Setting the params back on the view makes the changed margins take effect in
                // layout.
                binding.root.layoutParams = params
            }
            binding.addToCartLayout.setVisible()
            // The click callback captures this bind's display item, position and helpers. The
            // feature flag decides whether the quantity is shown.
            binding.addToCartLayout.bindItem(vo, productBaseEntity, {
                onAddToCartClicked(vo, adapterPosition, productBaseEntity, quickAddToCartAction, scopedModuleHelper, it)
            }, showQuantity = FeatureFlagMap.get<Boolean>(CommonFeatureFlag.qatcViewShowQuantityKey))
        } else {
            resetAddToCart()
        }
    }

    /**
     * Passing true attaches the inflated root to `parent` right away.
     */
    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = ProductUnitVerticalAtcLayoutBinding.inflate(layoutInflater, parent, true)
    }

    companion object {
        /**
         * When the logging carries click schemas, they are first filled with the position and
         * product, and the logging-aware overload is called. Otherwise the view-based overload is
         * used.
         */
        private fun onAddToCartClicked(vo: DisplayItemVO, adapterPosition: Int, productBaseEntity: ProductBaseEntity, quickAddtoCartAction: QuickAddToCartAction, scopedModuleHelper: ProductUnitScopedModuleHelper?, v: View) {
            val logging = vo.addToCartInfo?.logging
            if (logging?.loggingBypass?.clickSchemas != null) {
                logging.fillClickSchemaParams(adapterPosition, productBaseEntity)
                quickAddtoCartAction.onQuickAddToCartClicked(scopedModuleHelper, logging)
            } else {
                quickAddtoCartAction.onQuickAddToCartClicked(v, scopedModuleHelper)
            }
        }

        /**
         * Does nothing if the view has no layout params or they are not margin params. The start
         * margin is set equal to the end margin, and nothing is written when all three values
         * already match.
         */
        private fun applyMargins(marginEnd: Int, marginBottom: Int, view: View) {
            view.layoutParams?.let {
                (it as? ViewGroup.MarginLayoutParams)?.let { params ->
                    if (params.marginEnd != marginEnd || params.bottomMargin != marginBottom || params.marginStart != marginEnd) {
                        params.marginEnd = marginEnd
                        params.marginStart = marginEnd
                        params.bottomMargin = marginBottom
                    }
                }
            }
        }
    }

    /**
     * MEDIUM size takes the medium dimensions whatever the style set is. Otherwise FULL_BLEED and
     * SIMPLIFIED use the full-bleed values, and every other set uses the default values.
     */
    fun applyStyleMargins(styleSet: VerticalProductUnitStyleSet, productUnitSize: ProductUnitSize) {
        val marginEnd = if (productUnitSize == ProductUnitSize.MEDIUM) mediumMarginEndWithOffset
        else {
            when (styleSet) {
                VerticalProductUnitStyleSet.FULL_BLEED, VerticalProductUnitStyleSet.SIMPLIFIED -> fullBleedMarginEndWithOffset
                else -> defaultMarginEndWithOffset
            }
        }
        // For non-medium sizes, the bottom margin reuses the end-margin dimension without the
        // right offset. For example, a 12px base with a 4px offset gives an end margin of 8px and
        // a bottom margin of 12px.
        val marginBottom = if (productUnitSize == ProductUnitSize.MEDIUM) mediumMarginBottom
        else {
            when (styleSet) {
                VerticalProductUnitStyleSet.FULL_BLEED, VerticalProductUnitStyleSet.SIMPLIFIED -> fullBleedMarginEnd
                else -> defaultMarginEnd
            }
        }
        applyMargins(marginEnd, marginBottom, binding.root)
    }
}
