/*
 * Shows a sell-through indicator made of a RoundRectangle bar from the inflated layout binding and
 * a styled caption. setData parses the filled and empty colors and passes them with the percentage
 * to the bar. It then builds the caption from the percentage expression.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.saleprogress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.telvilia.mobile.common.dto.widget.SellThrough
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.databinding.SaleProgressLayoutBinding

class SaleProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: SaleProgressLayoutBinding = SaleProgressLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(sellThrough: SellThrough) {
        // A missing or unparseable color falls back to -0x1, which as ARGB is opaque white.
        binding.progressBar.setProgressData(WidgetUtil.parseColorOrDefault(sellThrough.filledColor, -0x1),
                WidgetUtil.parseColorOrDefault(sellThrough.emptyColor, -0x1), sellThrough.percentage)
        val list = SpannedUtil.buildSpannableList(context, sellThrough.percentageExpression)
        // A null spannable result leaves the text the view already shows.
        if (list != null) {
            binding.saleProgressText.text = list
        }
    }
}
