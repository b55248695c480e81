/*
 * Feeds the children of one FilterShortcut into a bottom-sheet list, building each row with the
 * view holder that matches the shortcut's type and passing it the shared view model and theme.
 * setShortcut stores filterShortcutType, takes the children list and forces a default pick for
 * radio lists before redrawing. onCreateViewHolder and getItemViewType read that lateinit type, so
 * setShortcut with a non-null shortcut must run before the list is laid out. A null shortcut only
 * empties the list and leaves the type as it was.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.viewholder.BottomSheetCheckboxItemViewHolder
import com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.viewholder.BottomSheetImageItemViewHolder
import com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.viewholder.BottomSheetItemViewHolder
import com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.viewholder.BottomSheetRadioItemViewHolder
import com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.viewholder.EmptyItemViewHolder
import com.telvilia.mobile.domain.search.presentation.viewmodel.horizontalfilter.HorizontalFilterBottomSheetViewModel
import com.telvilia.mobile.platform.rds.theme.Theme

class BottomSheetFilterAdapter(
    private val viewModel: HorizontalFilterBottomSheetViewModel,
    private val theme: Theme
) : RecyclerView.Adapter<BottomSheetItemViewHolder>() {

    /**
     * 바텀시트 아이템 중 체크/라디오 등 타입.
     */
    lateinit var filterShortcutType: FilterShortcut.Type
    /**
     * Holds the shortcut's own children list rather than a copy, so the default selection set
     * below is also visible through the shortcut.
     */
    private var items: MutableList<FilterShortcut> = mutableListOf()

    /**
     * 레이아웃 라디오가 경우 기본으로 하나는 선택되도록 처리.
     */
    private fun selectDefaultIfNoneSelected(items: MutableList<FilterShortcut>) {
        // Example: three radio children with none selected end up with the first one selected; if
        // any child is already selected, or the list is empty, nothing changes.
        if (filterShortcutType == FilterShortcut.Type.RADIO) {
            val selected = items.any { it.isSelected }
            if (selected) {
                return
            }
            items.firstOrNull()?.isSelected = true
        }
    }

    /**
     * 아이템을 초기화 한다.
     */
    fun clearItems() {
        // The count is read before clearing because itemCount is zero afterwards.
        val oldItemCount = itemCount
        items.clear()
        notifyItemRangeRemoved(0, oldItemCount)
    }

    /**
     * 데이터 설정을 한다.
     */
    override fun onBindViewHolder(viewHolder: BottomSheetItemViewHolder, position: Int) {
        viewHolder.bind(items[position], position)
    }

    /**
     * 뷰홀더를 만든다.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BottomSheetItemViewHolder {
        // Every row shares one type, so the viewType argument is not used; types other than these
        // three get an empty holder.
        return when(filterShortcutType) {
            FilterShortcut.Type.CHECKBOX   -> BottomSheetCheckboxItemViewHolder.create(viewGroup, viewModel, theme)
            FilterShortcut.Type.RADIO      -> BottomSheetRadioItemViewHolder.create(viewGroup, viewModel, theme)
            FilterShortcut.Type.IMAGE_TABLE-> BottomSheetImageItemViewHolder.create(viewGroup, viewModel, theme)
            else                           -> EmptyItemViewHolder.create(viewGroup)
        }
    }

    /**
     * 데이터를 설정한다.
     */
    fun setShortcut(shortcut: FilterShortcut?) {
        if (shortcut == null) {
            clearItems()
            return
        }

        val type = shortcut.type
        // A shortcut without a type is shown as checkboxes.
        filterShortcutType = type ?: FilterShortcut.Type.CHECKBOX

        val children = shortcut.children
        // When children is null the previous items stay in place and are only rebound.
        if (children != null) {
            selectDefaultIfNoneSelected(children)
            items = children
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each position returns the same value, the ordinal of the current type.
        return filterShortcutType.ordinal
    }
}
