/*
 * Lists CvsSearchOption entries in a bottom sheet and shows a check image on the entry whose id
 * equals the current SearchOptionType. Tapping a row passes that option to doOnClick and then
 * calls dismissDialog. Only setItems refreshes the list, so setOptionType must be called first for
 * the check mark to appear on the first bind.
 */
package com.telvilia.mobile.domain.address.presentation.view.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.address.common.dto.cvs.CvsSearchOption
import com.telvilia.mobile.domain.address.common.dto.cvs.SearchOptionType
import com.telvilia.mobile.domain.address.util.UIUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.global.domain.lightspeed.databinding.ItemCvsBottomBinding

internal class CvsBottomSheetAdapter(
    private val doOnClick: (item: CvsSearchOption) -> Unit,
    private val dismissDialog: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Defaults to NEAR_OTHER until setOptionType replaces it.
     */
    private var optionType: SearchOptionType = SearchOptionType.NEAR_OTHER
    /**
     * Empty until setItems, so getItemCount is 0 at first.
     */
    private var items: MutableList<CvsSearchOption> = mutableListOf()
    enum class ViewType {
        ITEM,
    }

    class SearchOptionTitleVH(private val binding: ItemCvsBottomBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun onItemClicked(
            doOnItemClick: (CvsSearchOption) -> Unit,
            option: CvsSearchOption,
            dismiss: () -> Unit,
        ) {
            // The selection callback runs before dismissal, so the receiver gets the option while
            // the sheet is still showing.
            doOnItemClick(option)
            dismiss()
        }

        fun bind(
            searchOptionType: SearchOptionType,
            cvsSearchOption: CvsSearchOption,
            doOnItemClick: (item: CvsSearchOption) -> Unit,
            dismiss: () -> Unit,
        ) {
            with(UIUtil) {
                binding.searchTypeText.setTextOrHide(cvsSearchOption.localizedName)
                // The check image is visible only on the option whose id matches the selected
                // type.
                binding.selectedCheckImage.setVisible(searchOptionType == cvsSearchOption.id)
                itemView.setSafeClickListener { onItemClicked(doOnItemClick, cvsSearchOption, dismiss) }
            }
        }
    }

    fun setItems(value: MutableList<CvsSearchOption>) {
        // The given list is kept as the backing list and the whole list is rebound.
        items = value
        notifyDataSetChanged()
    }

    fun setOptionType(optionType: SearchOptionType) {
        // Does not notify the adapter, so rows that are already bound keep their old check mark
        // until they are rebound.
        this.optionType = optionType
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // There is one view type, so onCreateViewHolder ignores viewType and always builds a
        // SearchOptionTitleVH.
        return ViewType.ITEM.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SearchOptionTitleVH -> {
                holder.bind(optionType, items[position], doOnClick, dismissDialog)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCvsBottomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchOptionTitleVH(binding)
    }
}
