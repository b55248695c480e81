/*
 * Supplies the view holders for a list of keyword chips. Each chip shows a link's styled name and
 * is capped at half the screen width. Binding looks up the LinkVO at the adapter position and
 * skips a null list or an out-of-range position. Taps go to an injected
 * OnSearchHomeKeywordClickListener with the link, this handler's CommonViewType and the row's
 * position.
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
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.databinding.SearchHomeV2KeywordCustomItemRdsBinding
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchhome.OnSearchHomeKeywordClickListener
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil

class SearchHomeCustomChipListHandler(
    private val links: List<LinkVO>?,
    private val viewType: CommonViewType
) : ViewHolderHandler {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SearchHomeV2KeywordCustomItemRdsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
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

    private inner class VH(private val binding: SearchHomeV2KeywordCustomItemRdsBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is nullable, so a tap is silently dropped when no listener is injected.
         */
        val listener: OnSearchHomeKeywordClickListener? by inject()

        fun bind(linkVO: LinkVO) {
            binding.chip.text = SpannedUtil.buildSpannableList(binding.chip.context, linkVO.getNameAttr())
            ClickHookDispatcher.setOnClickListener(itemView) {
                // The position is read when the tap happens, so it reflects the row's adapter
                // position at that moment.
                listener?.onClick(linkVO, viewType, bindingAdapterPosition)
            }

            // This keeps a long keyword from taking the whole row. For example, on a screen 1080
            // pixels wide the chip can grow to at most 540 pixels.
            binding.chip.maxWidth = DeviceInfoUtil.getScreenWidth(itemView.context) / 2
        }
    }
}
