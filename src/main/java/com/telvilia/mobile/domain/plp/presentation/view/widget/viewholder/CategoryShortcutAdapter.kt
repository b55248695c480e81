/*
 * Lists category shortcut links as HorizontalCategoryShortcutItemView rows and reports each click,
 * with its link and view, through onClick. setItems records a minimum row height and then submits
 * the list, which ListAdapter diffs with DIFF. The minHeight field is shared adapter state that
 * every bind reads.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.domain.plp.presentation.view.widget.HorizontalCategoryShortcutItemView

internal class CategoryShortcutAdapter(val onClick: ((LinkVO, HorizontalCategoryShortcutItemView) -> Unit))
    : ListAdapter<LinkVO, CategoryShortcutAdapter.ViewHolder>(DIFF) {

    companion object {
        /**
         * Items match by id. Contents match only by image URL and requestUri, with null treated as
         * "". So a link whose id, URL and requestUri are unchanged but whose name changed is not
         * rebound.
         */
        private val DIFF = object: DiffUtil.ItemCallback<LinkVO>() {
            override fun areContentsTheSame(oldItem: LinkVO, newItem: LinkVO): Boolean {
                val oldImageUrl = oldItem.image?.url ?: ""
                val newImageUrl = newItem.image?.url ?: ""
                val oldMark = oldItem.requestUri ?: ""
                val newMark = newItem.requestUri ?: ""
                return oldImageUrl == newImageUrl && oldMark == newMark
            }

            override fun areItemsTheSame(oldItem: LinkVO, newItem: LinkVO) = oldItem.id == newItem.id
        }
    }

    inner class ViewHolder(private val view: HorizontalCategoryShortcutItemView) : RecyclerView.ViewHolder(view) {
        fun bind(link: LinkVO) {
            // A value of 0 or less skips the call, so a recycled view keeps any minimum height it
            // already had.
            if (minHeight > 0) {
                view.minimumHeight = minHeight
            }
            view.bindLink(link)
            ClickHookDispatcher.setOnClickListener(view) {
                onClick.invoke(link, view)
            }
        }
    }

    private var minHeight = 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(HorizontalCategoryShortcutItemView(parent.context))

    fun setItems(list: List<LinkVO>, minHeight: Int) {
        // minHeight is set before submitList so that binds caused by this submission use it. Rows
        // the diff leaves unchanged are not rebound and keep their previous height.
        this.minHeight = minHeight
        submitList(list)
    }
}
