/*
 * Holds one selected category by its id and redraws the two affected rows when the selection
 * moves. Rows are highlighted at bind time by comparing each item's categoryId with the stored id.
 * The selected position is not stored but found again by searching the data each time it is
 * needed.
 */
package com.telvilia.mobile.domain.livestream.livehome.adapter

import android.view.ViewGroup
import com.telvilia.mobile.domain.livestream.dto.LiveCategoryItemDTO
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerAdapter
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerViewHolder
import com.telvilia.mobile.domain.livestream.widget.view.LiveCategoryItem

/**
 * 라이브 홈 카테고리 필터 Adapter.
 * 단일 선택(`selectedCategoryId`)만 유지한다.
 */
class LiveCategoryAdapter : RecyclerAdapter<LiveCategoryItemDTO, RecyclerViewHolder>(0, ArrayList()) {
    private var selectedCategoryId: String = ""

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(LiveCategoryItem(parent.context))
    }

    override fun onBindViewHolderItem(helper: RecyclerViewHolder, item: LiveCategoryItemDTO) {
        (helper.itemView as? LiveCategoryItem)?.bind(item, item.categoryId == selectedCategoryId)
    }

    fun getSelectedCategoryId(): String = selectedCategoryId

    /**
     * first throws NoSuchElementException when no item's categoryId equals the stored id.
     */
    fun getSelectedCategory(): LiveCategoryItemDTO =
        getData().first { it.categoryId == selectedCategoryId }

    fun getSelectedPosition(): Int = getData().indexOfFirst { it.categoryId == selectedCategoryId }

    /**
     * 지정된 포지션의 카테고리를 선택한다. 단일 선택이므로 기존 선택은 해제되고 새 선택만 유지한다.
     * @return true 이면 선택 상태가 변경됨.
     */
    fun selectItem(position: Int): Boolean {
        val wasSelectedPosition = getSelectedPosition()
        val changed = wasSelectedPosition != position
        // A position with no item leaves the selection untouched but still reports whether that
        // position differed from the current one.
        val item = getItem(position) ?: return changed
        selectedCategoryId = item.categoryId.orEmpty()

        if (changed) {
            // For example, with the selection at 2, selectItem(5) rebinds rows 2 and 5, each
            // shifted by the header count, and returns true. Calling selectItem(2) on that
            // selection stores the same id again and notifies nothing.
            if (wasSelectedPosition != -1) notifyItemChanged(wasSelectedPosition + getHeaderLayoutCount())
            notifyItemChanged(position + getHeaderLayoutCount())
        }
        return changed
    }
}
