/*
 * Supplies the view holders for a list of recent search keywords, each shown as a chip with the
 * link's plain name. Unlike the other handlers, the list is non-null and the click listener comes
 * through the constructor. Each holder receives that listener and the handler's CommonViewType
 * explicitly. A holder stores the bound link, and its single click listener sends that link to
 * ClickListener. The holder's deleteMode flag decides whether a tap is reported as a click or a
 * delete.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.searchhome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler
import com.telvilia.mobile.domain.search.databinding.SearchHomeRecentKeywordItemBinding

class SearchHomeRecentKeywordListHandler(
    private val links: List<LinkVO>,
    private val viewType: CommonViewType,
    private val clickListener: ClickListener
) : ViewHolderHandler {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SearchHomeRecentKeywordItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // this.viewType picks the handler's CommonViewType, because the Int parameter of the same
        // name shadows it here.
        return VH(binding, this.viewType, clickListener)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is VH) return

        links.getOrNull(position)?.let {
            holder.bind(it, position)
        }
    }

    /**
     * VH is a nested class, not an inner one, so it cannot reach the handler's fields. The view
     * type and listener must therefore be passed in.
     */
    class VH(private val binding: SearchHomeRecentKeywordItemBinding, private val viewType: CommonViewType, private val clickListener: ClickListener) : RecyclerView.ViewHolder(binding.root) {
        private var deleteMode: Boolean = false
        /**
         * This holds the last bound link. The click listener reads it when the tap happens, so a
         * rebound holder reports its new link. Before the first bind it is null, and a tap does
         * nothing.
         */
        private var link: LinkVO? = null

        fun bind(linkVO: LinkVO, position: Int) {
            link = linkVO
            binding.chip.text = linkVO.name
        }

        init {
            // The click listener is attached only once, when the holder is created, rather than on
            // every bind.
            ClickHookDispatcher.setOnClickListener(binding.root) { view ->
                link?.let {
                    // When deleteMode is true, the same tap is reported as ITEM_DELETE instead of
                    // ITEM_CLICK.
                    if (deleteMode) {
                        clickListener.onInnerItemClick(it, view, ClickListener.ClickAction.ITEM_DELETE)
                    } else {
                        clickListener.onInnerItemClick(it, view, ClickListener.ClickAction.ITEM_CLICK)
                    }
                }
            }
        }
    }
}
