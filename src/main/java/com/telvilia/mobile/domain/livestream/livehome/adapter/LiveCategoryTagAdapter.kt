/*
 * Tracks one selected tag by its id, and selecting the tag that is already selected turns it off.
 * A highlight flag is passed to every tag view on bind. Neither setHighlightEnabled nor
 * setSelectedTagId notifies the list, so their effect shows only when rows are next bound.
 * selectItem and clearSelection rebind the affected rows themselves.
 */
package com.telvilia.mobile.domain.livestream.livehome.adapter

import android.view.ViewGroup
import com.telvilia.mobile.domain.livestream.dto.LiveCategoryTagDTO
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerAdapter
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerViewHolder
import com.telvilia.mobile.domain.livestream.widget.view.LiveCategoryTagView

class LiveCategoryTagAdapter : RecyclerAdapter<LiveCategoryTagDTO, RecyclerViewHolder>(0, ArrayList()) {
    private var selectedTagId: String = ""
    private var highlightEnabled: Boolean = false

    fun setHighlightEnabled(enabled: Boolean) {
        highlightEnabled = enabled
    }

    /** 태그 선택을 해제한다 */
    fun clearSelection() {
        // The old index is read before the id is cleared, because afterwards the search can no
        // longer find that row.
        val index = selectedIndex()
        selectedTagId = ""
        notifyItemChanged(index + getHeaderLayoutCount())
    }

    private fun selectedIndex(): Int = getData().indexOfFirst { it.id == selectedTagId }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(LiveCategoryTagView(parent.context))
    }

    override fun onBindViewHolderItem(helper: RecyclerViewHolder, item: LiveCategoryTagDTO) {
        (helper.itemView as? LiveCategoryTagView)?.apply {
            // The highlight flag is applied before bind, so every bind reflects its current value.
            setTagEnabled(highlightEnabled)
            bind(item, item.id == selectedTagId)
        }
    }

    /**
     * @return true if selection changed
     */
    fun selectItem(position: Int): Boolean {
        val wasIndex = selectedIndex()
        // True when the tapped row is not the current selection. Tapping the current selection
        // clears it instead.
        val isItemSelected = wasIndex != position
        val tagItem = getItem(position)

        if (tagItem != null) {
            if (isItemSelected) {
                selectedTagId = tagItem.id ?: ""
                if (wasIndex > -1) notifyItemChanged(wasIndex + getHeaderLayoutCount())
            } else {
                selectedTagId = ""
            }
            // For example, with the selection at 1, selectItem(3) stores the id of tag 3, rebinds
            // rows 1 and 3 and returns true. selectItem(1) instead clears the id, rebinds row 1
            // and returns false. A position with no item changes nothing.
            notifyItemChanged(position + getHeaderLayoutCount())
        }

        return isItemSelected
    }

    fun setSelectedTagId(tagId: String) {
        selectedTagId = tagId
    }

    fun getSelectedTagId() = selectedTagId
}
