/*
 * Shows one recent-keyword chip with the keyword, followed by ": subtitle" when a subtitle is
 * present, a close icon in delete mode, and one of two fixed colour schemes. The click listener is
 * attached once in init, while bind stores the current item and mode in fields. onItemClick reads
 * those fields, so a click reports DELETE or CLICK for the last bound item along with its adapter
 * position. The class is open so a subclass can extend bind after calling super.
 */
package com.telvilia.mobile.domain.search.presentation.view.searchhome.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO
import com.telvilia.mobile.domain.search.databinding.SearchHomeRecentKeywordItemBinding
import com.telvilia.mobile.domain.search.presentation.view.searchhome.adapter.SearchRecentKeywordClickAction
import com.telvilia.mobile.foundation.util.parseColor
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.rds.parts.util.getColorSafely

open class SearchRecentKeywordChipViewHolder (
        private val binding: SearchHomeRecentKeywordItemBinding,
        private val clickAction: (item: RecentKeywordWithCategoryVO, clickStatus: SearchRecentKeywordClickAction, position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind; clicks before then are ignored by onItemClick.
     */
    private var item: RecentKeywordWithCategoryVO? = null
    private var deleteMode: Boolean = false

    init {
        ClickHookDispatcher.setOnClickListener(binding.root, ::onItemClick)
    }

    open fun bind(vo: RecentKeywordWithCategoryVO, deleteMode: Boolean) {
        this.item = vo
        this.deleteMode = deleteMode
        // Outside delete mode, 0 is passed in place of an icon resource.
        val deleteIconType =  if (deleteMode) R.drawable.rds_ic_close_outline else 0
        binding.chip.setEndIconResource(deleteIconType)
        // The alternate scheme needs either the item flag or the CommonABTest switch, and also a
        // valid category filter. For example, a true flag with isValidFreshCategoryFilter false
        // keeps the default scheme.
        if ((vo.isEnableRocketFreshSearch || CommonABTest.isRecentKeywordGreenEnabled()) && vo.isValidFreshCategoryFilter) {
            binding.chip.setColor(
                "#E5F7E5".parseColorOrDefault("#FFFFFF"),
                "#FFFFFF".parseColor()
            )
            binding.chip.setTextColor("#008C00".parseColor())
        } else {
            binding.chip.setColor(
                "#FFFFFF".parseColor(),
                "#C4CDD5".parseColorOrDefault("#FFFFFF")
            )
            binding.chip.setTextColor(
                itemView.context.getColorSafely(R.color.rds_bluegray_900)
            )
        }
        val subTitle = vo.subTitle
        // Null, empty and blank subtitles all count as absent. For example, keyword "shoes" with
        // subtitle "Women" shows "shoes : Women", while subtitle "  " shows just "shoes".
        val subtitleLabel = subTitle.takeIf { !it.isNullOrBlank() }
        binding.chip.text = subtitleLabel?.let { "${vo.keyword} : $it" } ?: vo.keyword
    }

    private fun onItemClick(view: View) {
        item?.let {
            val action = if (deleteMode) {
                SearchRecentKeywordClickAction.DELETE
            } else {
                SearchRecentKeywordClickAction.CLICK
            }
            // The position is read at click time, so it reflects moves since bind. It is
            // RecyclerView.NO_POSITION when the holder has no current adapter position.
            clickAction.invoke(it, action, bindingAdapterPosition)
        }
    }

    companion object
}
