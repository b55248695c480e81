/*
 * Renders one option row of the option-table bottom sheet as a rounded card colored from the VO.
 * The row shows the option title, the price, an optional saving line, and either a selected-option
 * text or a replace button. Construction sets full-width, wrap-content layout params, inflates the
 * binding and applies padding, in that order. bindItem then fills the views and toggles their
 * visibility, and a replace click hands the row's replaceCartInfo to the caller's callback.
 */
package com.telvilia.mobile.commonui.widget.parts.optiontable

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.action.OptionTableOptionItemVO
import com.telvilia.front.datamodel.common.definition.action.OptionTableReplaceCartVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ContainerButtonDynamicViewItemVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.databinding.CommonBottomsheetOptionTableV3ItemBinding
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.extension.bindTextViewDefaults
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class OptionTableV3ItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    init {
        // Runs before binding is inflated, because Kotlin runs init blocks and property
        // initializers in declaration order.
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    val binding = CommonBottomsheetOptionTableV3ItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        val horizontalPadding = Dp.toPixels(18, context)
        setPadding(
                horizontalPadding,
                Dp.toPixels(14, context),
                horizontalPadding,
                Dp.toPixels(14, context)
        )
    }

    private fun onReplaceClick(vo: OptionTableOptionItemVO, function: (OptionTableReplaceCartVO) -> Unit, view: View) {
        // Does nothing when the item has no replaceCartInfo.
        vo.replaceCartInfo?.let {
            function(it)
        }
    }

    fun bindItem(
            vo: OptionTableOptionItemVO?,
            replaceClickEvent: (OptionTableReplaceCartVO) -> Unit
    ) {
        // A null item hides the whole row and leaves its children as they were.
        if (vo == null) {
            setGone(this)
            return
        }

        // A fresh drawable with 8dp corners is built on each bind, so each row keeps its own
        // background color.
        val gradientDrawable = GradientDrawable().apply {
            cornerRadius = Dp.toFloatPixels(8, context)
            val backgroundColor = WidgetUtil.parseColor(vo.backgroundColor)
            setColor(backgroundColor)
        }

        background = gradientDrawable

        binding.optionName.bindTextViewDefaults(vo.optionTitle)

        binding.price.bindTextViewDefaults(vo.optionPrice)
        // Hidden when savingInfo is null, so a reused view does not keep an earlier saving line.
        if (vo.savingInfo != null) {
            binding.optionTableSaving.bindTextViewDefaults(vo.savingInfo)
            setVisible(binding.optionTableSaving)
        } else {
            setGone(binding.optionTableSaving)
        }

        // The selected text and the replace button are shown one at a time: non-empty
        // selectedOptionText shows the text and hides the button, while null or empty text does
        // the reverse.
        if (vo.selectedOptionText.isNullOrEmpty().not()) {
            binding.optionTableSelectedText.renderRichTextWithFlag(vo.selectedOptionText)
            setVisible(binding.optionTableSelectedText)
            setGone(binding.optionTableReplaceButton)

        } else {
            val replaceButtonInfo = vo.replaceCartInfo?.replaceButton as? ContainerButtonDynamicViewItemVO
            if (replaceButtonInfo != null) {
                binding.optionTableReplaceButton.bindContainerButton(replaceButtonInfo.data)
                // The click uses the vo captured when this bind ran.
                ClickHookDispatcher.setOnClickListener(binding.optionTableReplaceButton) {
                    onReplaceClick(vo, replaceClickEvent, it)
                }
            }
            setVisible(binding.optionTableReplaceButton)
            setGone(binding.optionTableSelectedText)
        }
    }

}
