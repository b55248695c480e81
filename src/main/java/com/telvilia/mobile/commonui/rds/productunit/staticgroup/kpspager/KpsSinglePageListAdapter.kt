/*
 * Shows one page of key/value attributes as two aligned columns. updateRows replaces the items,
 * measures one key-column width shared by every row, gives the value column the remaining width,
 * then redraws. onBindViewHolder applies those same two widths to each row, so the columns line up
 * across the page.
 */
package com.telvilia.mobile.commonui.rds.productunit.staticgroup.kpspager

import android.content.Context
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.rds.KeyAttributeVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.CommonViewExpandedPageRowBinding
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.Sp

class KpsSinglePageListAdapter :
    RecyclerView
    .Adapter<KpsSinglePageListAdapter.KPSRowViewHolder>() {

    private val items = mutableListOf<KeyAttributeVO>()
    // Both widths are set only by updateRows and stay 0 until it runs.
    private var keyColumnWidth: Int = 0
    private var valueColumnWidth: Int = 0

    class KPSRowViewHolder(val binding: CommonViewExpandedPageRowBinding) : RecyclerView.ViewHolder(binding.root)

    // Width of the widest key name, kept between the minimum and maximum row widths
    private fun measureKeyColumnWidth(rows: List<KeyAttributeVO>, context: Context): Int {
        /**
         * The text size comes from the first row's name size in sp, defaulting to 12, and is used
         * to measure every key.
         */
        val textPaint = TextPaint().apply {
            textSize = Sp.spToPx(rows[0].name?.size?.toFloat() ?: 12f, context)
        }
        /**
         * Starting from the minimum means short keys still get that width, and the result is then
         * capped. For example, a 60px minimum, keys of 40px and 90px, and an 80px maximum give
         * 80px.
         */
        var maxW = context.resources.getDimensionPixelSize(R.dimen.kps_row_min_width)
        for (row in rows) {
            val w = textPaint.measureText(row.name?.text ?: "").toInt()
            if (maxW < w) {
                maxW = w
            }
        }
        return minOf(maxW, context.resources.getDimensionPixelSize(R.dimen.kps_row_max_width))
    }

    override fun onBindViewHolder(vh: KPSRowViewHolder, position: Int) {
        val row = items[position]
        vh.binding.key.let {
            it.setWidth(keyColumnWidth)
            it.text = SpannedUtil.toSpanned(row.name)
        }
        vh.binding.value.let {
            it.setWidth(valueColumnWidth)
            it.text = SpannedUtil.toSpanned(row.value)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): KPSRowViewHolder {
        return KPSRowViewHolder(
            CommonViewExpandedPageRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The key column fits the key names; the value column takes the rest of the available width.
     */
    fun updateRows(list: List<KeyAttributeVO>, context: Context) {
        items.clear()
        items.addAll(list)
        // Must be computed before the value width, which subtracts it.
        keyColumnWidth = measureKeyColumnWidth(list, context)
        valueColumnWidth = Dp.dpToPx(
            context.resources.getDimensionPixelSize(R.dimen.kps_row_available_width),
            context
        ) - keyColumnWidth
        // A full refresh, because both column widths may change for every row.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
