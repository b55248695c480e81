/*
 * Lists the exposed horizontal filters as SingleFilterData through a ListAdapter, where DiffUtil
 * matches entries by id and compares their contents with equals. The entry with id DRAWER_FILTER
 * gets the drawer chip layout, and every other entry gets the exposed chip layout. Both holders
 * receive the view model and the current theme when bound. findFilter and findPosition look an
 * entry up by id in the current list and return null when it is absent.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.telvilia.mobile.domain.search.databinding.SearchViewHorizontalDrawerFilterChipItemBinding
import com.telvilia.mobile.domain.search.databinding.SearchViewHorizontalExposedFilterChipItemBinding
import com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.viewholder.BaseHorizontalExposedFilterViewHolder
import com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.viewholder.DrawerHorizontalFilterViewHolder
import com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.viewholder.HorizontalExposedFilterViewHolder
import com.telvilia.mobile.domain.search.presentation.viewmodel.horizontalfilter.HorizontalFilterBottomSheetViewModel
import com.telvilia.mobile.domain.search.presentation.viewstate.SingleFilterData
import com.telvilia.mobile.platform.rds.theme.Theme

class HorizontalExposedFilterAdapter(
    private val viewModel: HorizontalFilterBottomSheetViewModel
) : ListAdapter<SingleFilterData, BaseHorizontalExposedFilterViewHolder>(
    object : DiffUtil.ItemCallback<SingleFilterData>() {
        override fun areItemsTheSame(oldItem: SingleFilterData, newItem: SingleFilterData): Boolean =
            oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: SingleFilterData, newItem: SingleFilterData): Boolean =
            oldItem == newItem
    }) {

    // Default theme until setTheme is called; changing it does not rebind rows already shown.
    private var theme: Theme = Theme.COUPANG

    /**
     * 필터를 찾는다.
     */
    private fun indexOfFilter(contextType: String?): Int {
        // Null or blank ids never match and give -1 without scanning the list.
        if (contextType.isNullOrBlank()) {
            return -1
        }
        return currentList.indexOfFirst { it.id == contextType }
    }

    /**
     * 필터를 찾는다.
     */
    fun findFilter(contextType: String?): SingleFilterData? {
        val idx = indexOfFilter(contextType)
        // The range check turns the -1 from a missing id into null.
        if (idx < 0 || idx >= itemCount) {
            return null
        }
        return getItem(idx)
    }

    fun findPosition(contextType: String?): Int? {
        val idx = indexOfFilter(contextType)
        if (idx < 0 || idx >= itemCount) {
            return null
        }
        return idx
    }

    /**
     * 데이터 넣기
     */
    override fun onBindViewHolder(viewHolder: BaseHorizontalExposedFilterViewHolder, position: Int) {
        when (viewHolder) {
            is DrawerHorizontalFilterViewHolder -> {
                // The drawer holder gets its position for both position arguments.
                viewHolder.bind(getItem(position), position, position, viewModel, theme)
            }
            is HorizontalExposedFilterViewHolder -> {
                val item = getItem(position)
                // index counts only group entries: for [A group, B, C group], C at position 2 gets
                // index 1, and B, which is not a group, gets -1.
                val index = currentList.filter { it.isGroup }.indexOf(item)
                viewHolder.bindItem(item, position, index, viewModel, theme)
            }
        }
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewTypeArg: Int): BaseHorizontalExposedFilterViewHolder {
        return if (viewTypeArg == 1) {
            val binding = SearchViewHorizontalDrawerFilterChipItemBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            DrawerHorizontalFilterViewHolder(binding)
        } else {
            val binding = SearchViewHorizontalExposedFilterChipItemBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
            HorizontalExposedFilterViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the entry with this exact id uses type 1, which onCreateViewHolder maps to the
        // drawer layout.
        return if (getItem(position).id == "DRAWER_FILTER") 1 else 0
    }

    fun setTheme(theme: Theme) {
        this.theme = theme
    }

    companion object
}
