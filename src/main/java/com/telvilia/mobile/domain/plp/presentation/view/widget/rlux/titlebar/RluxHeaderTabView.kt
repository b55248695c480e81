/*
 * Renders one header tab as a horizontal row bound from its layout: a rich-text title, a selection
 * indicator and a red dot, all set from a tab object in bindTab.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.titlebar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.widget.RluxTabVO
import com.telvilia.mobile.domain.plp.databinding.RluxItemHeaderTabViewBinding
import com.telvilia.mobile.rds.extension.disableFontPadding
import com.telvilia.mobile.rds.extension.util.renderRichText

internal class RluxHeaderTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
): LinearLayout(context, attrs, defStyleAttr) {

    val binding = RluxItemHeaderTabViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        binding.title.disableFontPadding()
    }

    fun bindTab(tab: RluxTabVO) {
        // INVISIBLE keeps the indicator's space, so the tab is the same size whether it is
        // selected or not.
        binding.indicator.visibility = if (tab.isSelected) View.VISIBLE else View.INVISIBLE

        binding.title.renderRichText(if (tab.isSelected) tab.titleSelected else tab.titleUnselected)

        // Shows the dot only when showRedDot is true and the tab is not marked clicked; a null
        // showRedDot hides it and a null isClickedRedDot counts as not clicked, so showRedDot=true
        // with isClickedRedDot=null shows it.
        val hasClickedRedDot = tab.isClickedRedDot ?: false
        val shouldRedDotVisible = (tab.showRedDot == true && !hasClickedRedDot)
        binding.redDot.visibility = if (shouldRedDotVisible) View.VISIBLE else View.INVISIBLE
    }
}
