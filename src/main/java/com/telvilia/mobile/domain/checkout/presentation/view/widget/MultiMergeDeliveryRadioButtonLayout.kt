/*
 * One selectable row that puts a radio indicator next to a flexbox title, with a 6dp divider
 * between them. Both children are added once in init; bind only restyles them and refreshes the
 * checked state and title, so the same row can be bound again. The radio is not clickable, so it
 * only displays the selected state from the data.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.telvilia.mobile.commonui.rds.productunit.DividerDrawable
import com.telvilia.mobile.domain.checkout.dto.CheckoutRadioBtn
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModel
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.google.android.flexbox.FlexboxLayout
import kotlin.jvm.JvmOverloads

class MultiMergeDeliveryRadioButtonLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val radioButton = RdsRadioButtonV2(context)
    private val flexBoxLayout = FlexboxLayout(context)

    init {
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        dividerDrawable = DividerDrawable(context.dpToPxRounded(6))
        showDividers = SHOW_DIVIDER_MIDDLE

        addView(radioButton)
        addView(flexBoxLayout)
    }

    fun bind(radioItem : CheckoutRadioBtn, theme : Theme, isFirst: Boolean) {
        // For RLUX the first row gets no start padding and every row gets 8dp top padding; other
        // themes use 8dp start and 4dp top, with 8dp bottom in both cases.
        val paddingStart = if(theme == Theme.RLUX && isFirst) 0 else 8
        val paddingTop = if(theme == Theme.RLUX) 8 else 4
        setPadding(paddingStart.dpToPixels(context), paddingTop.dpToPixels(context), 0, 8.dpToPixels(context))

        radioButton.gravity = Gravity.CENTER_VERTICAL or Gravity.AXIS_PULL_BEFORE
        if(theme == Theme.RLUX) {
            radioButton.setStyle(RdsRadioButtonV2.Style.MEDIUM)
        } else {
            radioButton.setStyle(RdsRadioButtonV2.Style.SMALL)
        }
        radioButton.isEnabled = true
        // Enabled so it draws normally but not clickable, so the checked state comes only from
        // isSelected below.
        radioButton.isClickable = false
        radioButton.isChecked = radioItem.isSelected
        radioButton.applyTheme(theme)

        flexBoxLayout.bindDataModel(radioItem.titleFlexBox)
    }
}
