/*
 * Renders the free-shipping text inside a vertical LinearLayout. bindData looks up the entry and
 * hides the whole view when it is absent; otherwise it calls bindTexts. bindTexts builds a list of
 * one or two spannable lines and passes it to textViewGroup together with a per-line max-line
 * list. The separate firstLineText and secondLine views are hidden on every bind.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.product.displayitem.RichTextGroupDataVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.commonui.databinding.DeliveryInfoBinding
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class DeliveryInfoView @JvmOverloads constructor(
    context: Context) : LinearLayout(context) {

    companion object {
        const val THEME_UNIT_BREAK = "UNIT_BREAK"
        const val DATA_KEY = "MLP_DI_freeShippingInfo"
    }

    /**
     * Inflates with this view as parent. Property initializers and init blocks run in declaration
     * order, so this runs before the orientation is set below.
     */
    private val binding = DeliveryInfoBinding.inflate(LayoutInflater.from(context), this).apply {
        textViewGroup.rebuildLines(maxLineTypeBoundary = 2, maxLineDefault = 1)
    }

    init {
        orientation = VERTICAL
    }

    private fun bindTexts(deliveryInfo: RichTextGroupDataVO) {
        // Entries may be null when an expression is missing. The first entry is added even then,
        // so the list has one or two items.
        val contents = ArrayList<SpannableString?>()
        contents.add(deliveryInfo.textExpression?.toSpannableString(context))
        // unit_break일 때만 2줄 노출
        if (deliveryInfo.theme == THEME_UNIT_BREAK) {
            contents.add(deliveryInfo.secondTextExpression?.toSpannableString(context))
        }

        binding.firstLineText.setGone()
        binding.secondLine.setGone()
        binding.textViewGroup.setVisible()

        // Example: theme UNIT_BREAK with maxLines 3 gives limits [1, 3]. Any other theme with
        // maxLines null gives [Int.MAX_VALUE, Int.MAX_VALUE], although only one text is passed.
        val maxLineType = if (deliveryInfo.theme == THEME_UNIT_BREAK) 1 else Int.MAX_VALUE
        binding.textViewGroup.bindSpannableTexts(contents, listOf(maxLineType, deliveryInfo.maxLines?.toInt() ?: Int.MAX_VALUE))
    }

    fun bindData(contents: ProductUnitDataVO?) {
        // Gravity is set on every call, including when the view ends up hidden.
        this.gravity = Gravity.CENTER_VERTICAL
        val deliveryInfo = contents?.findFreeShippingInfo()
        if (deliveryInfo != null) {
            setVisible()
            bindTexts(deliveryInfo)
        } else {
            setGone()
        }
    }

}
