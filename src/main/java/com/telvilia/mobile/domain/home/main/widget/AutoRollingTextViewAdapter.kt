/*
 * Infinite pager adapter for AutoRollingTextView's lines. Any position wraps onto the real list
 * with a modulo, while getActualItemCount reports the real line count. Vertical spacing from
 * setStyle is applied once, when a holder's view is inflated.
 */
package com.telvilia.mobile.domain.home.main.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.viewpager.InfiniteRecyclerViewPagerAdapter
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.domain.home.databinding.ItemSingleTextViewBinding

internal class AutoRollingTextViewAdapter : InfiniteRecyclerViewPagerAdapter<AutoRollingTextViewAdapter.VH>() {
    private var items: List<TextAttributeVO> = ArrayList()
    private var style: StyleVO? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(ItemSingleTextViewBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            // Padding is set only at inflation, so a style given after holders exist reaches only
            // holders created later.
            root.applyPadding(style)
        }.root)

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (items.isNotEmpty()) {
            // The position wraps onto the list; e.g. position 7 with 3 items binds item 1. The
            // empty check avoids a modulo by zero.
            holder.bind(items[position % items.size])
        }
    }

    override fun getActualItemCount(): Int = items.size

    fun setItems(list: List<TextAttributeVO>) {
        this.items = list
        notifyDataSetChanged()
    }

    fun setStyle(style: StyleVO?) {
        // The style is only stored here and no redraw is requested.
        this@AutoRollingTextViewAdapter.style = style
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView: TextView = itemView.findViewById(R.id.item_view)

        fun bind(text: TextAttributeVO) {
            textView.text = SpannedUtil.toSpanned(text)
        }
    }
}
