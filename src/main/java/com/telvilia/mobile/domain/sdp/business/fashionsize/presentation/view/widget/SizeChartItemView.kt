/*
 * Builds one row of the size chart. setRows replaces the row's cells with one inflated TextView
 * per string, gives each cell an equal weighted share of the container width, and then shows
 * either the thin or the thick divider. init fixes the row at 40 dp high with 16 dp of padding on
 * each side.
 */
package com.telvilia.mobile.domain.sdp.business.fashionsize.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.SdpViewFashionChartRowItemViewBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setStartEndMargins
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * 사이즈 차트의 한 행
 * 가로로 배치된 값들로 이루어져 있음
 */
class SizeChartItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = SdpViewFashionChartRowItemViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        val padding = dpToPixels(16, context)
        // Full width with a fixed 40 dp height, set directly on the row in init.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, dpToPixels(40, context))
        setPadding(padding, 0, padding, 0)
    }

    fun setRows(items: ArrayList<String>?, isThinDivider: Boolean) {
        if (items != null) {
            setVisible()
            // Removing the old cells first lets setRows run again on the same row without stacking
            // new cells on top of the old ones.
            binding.itemContainer.removeAllViews()
            items.forEachIndexed { index, item ->
                val textView = LayoutInflater.from(context)
                        .inflate(R.layout.sdp_view_fashion_size_chart_item, null) as TextView
                textView.text = item
                // Zero width with weight 1 gives every cell the same width whatever its text
                // length; for example, four values each get a quarter of the row.
                textView.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
                // setStartEndMargins is called with 0 and 4 dp on every cell except the last, so
                // no spacing follows the final column.
                if (index != items.size - 1) {
                    textView.layoutParams.setStartEndMargins(0, dpToPixels(4, textView.context))
                }
                binding.itemContainer.addView(textView)
            }
        } else {
            setGone()
        }

        if (isThinDivider) {
            binding.thinDivider.setVisible(true)
            binding.thickDivider.setVisible(false)
        } else {
            binding.thinDivider.setVisible(false)
            binding.thickDivider.setVisible(true)
        }

        setVisible()
    }
}
