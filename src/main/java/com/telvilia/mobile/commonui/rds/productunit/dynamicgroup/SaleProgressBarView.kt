/*
 * Inflates the sale progress bar layout into this LinearLayout and fills it from a SellThroughVO,
 * setting the bar's colors and progress and then the percentage label.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.widget.SellThroughVO
import com.telvilia.mobile.commonui.databinding.SellProgressBarBinding
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil

class SaleProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = SellProgressBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A null vo leaves the view untouched, so it keeps whatever an earlier bind set. Colors fall
     * back to white through parseColorOrDefault, and a missing percentage becomes 0. The label is
     * replaced only when buildSpannableList returns non-null, so an older label can remain.
     */
    fun bindSellThrough(vo: SellThroughVO?) {
        vo?.let {
            val filledColor = WidgetUtil.parseColorOrDefault(it.filledColor, Color.WHITE)
            val emptyColor = WidgetUtil.parseColorOrDefault(it.emptyColor, Color.WHITE)
            val progress = it.percentage ?: 0f
            binding.saleProgressBar.setProgressColors(filledColor, emptyColor, progress)
            SpannedUtil.buildSpannableList(context, it.percentageExpression)?.also { sp ->
                binding.saleProgressText.text = sp
            }
        }
    }
}
