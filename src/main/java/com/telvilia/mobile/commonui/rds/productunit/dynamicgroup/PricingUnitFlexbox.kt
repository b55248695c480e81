/*
 * A custom ConstraintLayout that renders a price flexbox from a server-driven model and tags each
 * rendered view with a logging key. bindPriceFlexBox picks the grid or list variant of the model
 * by product unit style and hands it to applyDataModel with tagHandler as the per-item callback.
 * applyLoggingKey then tags the view, or walks a flexbox's children recursively.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.FlexBoxDynamicViewItemVO
import com.telvilia.mobile.common.dto.rds.productunit.PricingFlexBoxWithConditionVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ProductPricingUnitFlexBoxBinding
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.telvilia.mobile.rds.parts.util.setGone
import com.google.android.flexbox.FlexboxLayout

class PricingUnitFlexbox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ProductPricingUnitFlexBoxBinding =
        ProductPricingUnitFlexBoxBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A null model hides the whole view. The non-null path does not change visibility, so it stays
     * as it was.
     */
    fun bindPriceFlexBox(vo: PricingFlexBoxWithConditionVO?, productUnitStyle: ProductUnitStyle) {
        if (vo == null) {
            this.setGone()
            return
        }
        // Only VERTICAL_LARGE uses the grid model; every other style falls through to the list
        // model.
        if (productUnitStyle == ProductUnitStyle.VERTICAL_LARGE) {
            binding.priceFlexBoxContainer.applyDataModel(vo.gridViewPriceFlexBox, debugItemFinish = tagHandler)
        } else {
            binding.priceFlexBoxContainer.applyDataModel(vo.listViewPriceFlexBox, debugItemFinish = tagHandler)
        }
    }

    /**
     * This is a property initializer, so it is set during construction, before any
     * bindPriceFlexBox call can pass it on.
     */
    private val tagHandler: (String?, DynamicViewItemVO<*>?, View?) -> Unit =
        { loggingKey, vo, view -> applyLoggingKey(loggingKey, vo, view) }

    // Tags the view with its logging key; without one, descends into the flexbox children.
    private fun applyLoggingKey(loggingKey: String?, data: DynamicViewItemVO<*>?, view: View?) {
         // A non-empty key wins even when the data is a flexbox, so that flexbox's children are
         // not visited.
         if (loggingKey != null && loggingKey.isNotEmpty()) {
             view?.setTag(R.id.logging_key, loggingKey)
         } else if (data is FlexBoxDynamicViewItemVO) {
             // Data children are paired with child views by position: the i-th data child is
             // tagged on the i-th child view. If the view is not a FlexboxLayout, the list is
             // null, and each child recurses with a null view and so gets no tag.
             val flexBoxList = (view as? FlexboxLayout)?.children?.toList()
             data.data?.children?.forEachIndexed { index, childItemVO ->
                 applyLoggingKey(childItemVO?.childData?.id, childItemVO?.childData, flexBoxList?.get(index))
             }
         }
    }
}
