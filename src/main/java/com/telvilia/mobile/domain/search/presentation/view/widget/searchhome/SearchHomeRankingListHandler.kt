/*
 * Supplies the view holders for a ranked keyword list laid out as two columns. Each row fills a
 * dynamic layout from the link's flexBoxItems and sets its own margins and width. Its width is
 * half of the screen width minus a 48dp allowance. The first two positions get a smaller top
 * margin than the rest. Binding skips a null list or an out-of-range position. Taps report the
 * link, this handler's CommonViewType and the position to an injected listener.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.searchhome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler
import com.telvilia.mobile.domain.search.databinding.SearchHomeV2KeywordItemRankBinding
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchhome.OnSearchHomeKeywordClickListener
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithClick

class SearchHomeRankingListHandler(
    private val links: List<LinkVO>?,
    private val viewType: CommonViewType
) : ViewHolderHandler {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SearchHomeV2KeywordItemRankBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is VH) {
            return
        }
        links?.getOrNull(position)?.let {
            holder.bind(it)
        }
    }

    private inner class VH(private val binding: SearchHomeV2KeywordItemRankBinding) : RecyclerView.ViewHolder(binding.root) {
        val listener: OnSearchHomeKeywordClickListener? by inject()

        fun bind(linkVO: LinkVO) {
            // This fills the row's content from the link's flex box items, using the dynamic
            // layout extension that also wires the items' clicks.
            binding.keywordDesc.bindDataModelWithClick(linkVO.flexBoxItems)
            (binding.keywordDesc.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                // Positions 0 and 1 are taken as the top row of the two columns. They get an 8dp
                // top margin, while every later row gets 12dp. Left and right are 8dp and bottom
                // is 12dp in both cases.
                if (bindingAdapterPosition == 0 || bindingAdapterPosition == 1) {
                    setMargins(
                        Dp.convertToPixels(itemContext, 8),
                        Dp.convertToPixels(itemContext, 8),
                        Dp.convertToPixels(itemContext, 8),
                        Dp.convertToPixels(itemContext, 12)
                    )
                } else {
                    setMargins(
                        Dp.convertToPixels(itemContext, 8),
                        Dp.convertToPixels(itemContext, 12),
                        Dp.convertToPixels(itemContext, 8),
                        Dp.convertToPixels(itemContext, 12)
                    )
                }
            }
            // The width is half of the screen width minus 48dp. For example, if the 48dp converts
            // to 144 pixels on a 1080-pixel screen, each item is (1080 - 144) / 2 = 468 pixels
            // wide.
            val width = (DeviceInfoUtil.getScreenWidth(itemContext)  - Dp.convertToPixels(itemContext, 48))/ 2
            binding.keywordDesc.layoutParams.apply {
                this.width = width
                this.height = binding.keywordDesc.layoutParams.height
                // Assigning the params back to the view makes it request a new layout, so the new
                // width and margins take effect.
                binding.keywordDesc.layoutParams = this
            }
            ClickHookDispatcher.setOnClickListener(itemView) {
                // The position is read when the tap happens, so a row that has moved still reports
                // where it is now.
                listener?.onClick(linkVO, viewType, bindingAdapterPosition)
            }

        }
    }
}
