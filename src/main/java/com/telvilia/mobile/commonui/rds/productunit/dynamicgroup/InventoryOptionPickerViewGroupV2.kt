/*
 * Shows one inventory-option line for a product unit, picking list or grid rich text from the
 * orientation of the style held at bind time. Construction inflates the binding into this layout,
 * looks up an activity-level UI controller through Hilt, then sets padding and a ripple
 * foreground. Applying a style after binding does not re-render the text; the next bindDisplayItem
 * call picks it up.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.rds.base.ProductUnitOrientation
import com.telvilia.mobile.commonui.ActivityLevelUIModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ProductUnitGroupInventoryOptionPickerV2Binding
import com.telvilia.mobile.commonui.module.ProductUnitUiController
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitStyleChangeable
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitStyleChangeableImpl
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import dagger.hilt.android.EntryPointAccessors

class InventoryOptionPickerViewGroupV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ProductUnitStyleChangeable {
    private val binding = ProductUnitGroupInventoryOptionPickerV2Binding.inflate(LayoutInflater.from(context), this)
    private val horizontalPadding = Dp.toPixels(8, context)
    private val verticalPadding = Dp.toPixels(4, context)
    private val styleHolder = ProductUnitStyleChangeableImpl()
    /**
     * Null when the context does not resolve to an activity, so the padding check in init takes
     * the else branch.
     */
    private val productUnitUiController: ProductUnitUiController? =
        ActivityUtil.findActivity(context)?.let { activity ->
            EntryPointAccessors.fromActivity(activity, ActivityLevelUIModuleEntryPoint::class.java)
                .productUnitUiController
        }

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // When reduced control is requested, the right padding drops from 8dp to 0; top and bottom
        // stay 4dp in both cases.
        if (productUnitUiController?.shouldReduceControlForProductUnitPlatform() == true) {
            setPadding(0, verticalPadding, 0, verticalPadding)
        } else {
            setPadding(0, verticalPadding, horizontalPadding, verticalPadding)
        }
        foreground = ContextCompat.getDrawable(context, R.drawable.ripple_list_item_bg)
    }

    fun bindDisplayItem(vo: DisplayItemVO?) {
        vo?.inventoryOptionPicker?.let { inventoryOptionPicker ->
            when (getProductUnitStyle().orientation) {
                ProductUnitOrientation.HORIZONTAL -> {
                    binding.inventoryInfo.renderRichTextWithFlag(inventoryOptionPicker.listTextExpression)
                }
                else -> {
                    binding.inventoryInfo.renderRichTextWithFlag(inventoryOptionPicker.gridTextExpression)
                }
            }
        }
        // Runs even when vo or its picker is null, in which case the previous text is left
        // untouched but the tag is still set.
        binding.inventoryInfo.setTag(R.id.logging_key, "productOfferList")
    }

    /**
     * Only stores the style in styleHolder; nothing here refreshes the displayed text.
     */
    override fun applyProductUnitStyle(productUnitStyle: ProductUnitStyle) = styleHolder.applyProductUnitStyle(productUnitStyle)
    override fun getProductUnitStyle(): ProductUnitStyle = styleHolder.getProductUnitStyle()
}
