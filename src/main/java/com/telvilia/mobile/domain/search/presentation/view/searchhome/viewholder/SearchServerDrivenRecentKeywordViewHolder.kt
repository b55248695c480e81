/*
 * Binds one recent-keyword row in the search home list by forwarding the divider and the keyword
 * data to an AutoCompleteAttributeDataBinderImpl built on the same view binding. Each bind first
 * hands the divider to the binder and then binds the data. For recent-keyword items it then
 * overrides divider visibility, and it installs a row click that reports the item and its current
 * adapter position.
 */
package com.telvilia.mobile.domain.search.presentation.view.searchhome.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.search.databinding.ItemAutoCompleteAttributeKeywordBinding
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeKeywordVO
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeRecentKeywordVO
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.AutoCompleteAttributeDataBinder
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.AutoCompleteAttributeDataBinderImpl
import com.telvilia.mobile.domain.search.presentation.view.util.applyViewPairState

class SearchServerDrivenRecentKeywordViewHolder(
    private val binding: ItemAutoCompleteAttributeKeywordBinding,
    private val onClickDelete: (AutoCompleteAttributeKeywordVO, Int) -> Unit,
    private val onClickShortcut: (AutoCompleteAttributeKeywordVO, Int) -> Unit,
    private val attributeClick: (AutoCompleteAttributeKeywordVO, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root), AutoCompleteAttributeDataBinder {

    /**
     * Holds all shared binding logic; both interface overrides below just forward to it.
     */
    private val attributeBinder = AutoCompleteAttributeDataBinderImpl(binding)
    /**
     * May be null, which is why later access uses a safe call; this is the view given to
     * setDivider and toggled by showBottomDivider.
     */
    private val divider = binding.divider.applyViewPairState(binding.dividerV2)

    init {
        // The divider pair state is applied a second time; its result is not kept
        binding.divider.applyViewPairState(binding.dividerV2)
    }

    fun bindRecentItem(autoCompleteAttributeKeywordVO: AutoCompleteAttributeKeywordVO) {
        // The visibility writes further down run after bind, so for recent keywords they are the
        // last word on these dividers.
        setDivider(divider)

        // The position is read at bind time; the click handler reads bindingAdapterPosition again
        // when tapped, which can be -1 if the holder is detached.
        bind(autoCompleteAttributeKeywordVO, bindingAdapterPosition, onClickDelete, onClickShortcut)

        // Other keyword types keep whatever divider state bind produced.
        if (autoCompleteAttributeKeywordVO is AutoCompleteAttributeRecentKeywordVO) {
            binding.dividerNotFullWidth.visibility = View.GONE
            divider?.visibility = if (autoCompleteAttributeKeywordVO.showBottomDivider) View.VISIBLE else View.GONE
        }

        // The listener is replaced on every bind, so it always captures the item bound last.
        ClickHookDispatcher.setOnClickListener(binding.contentContainer.root) {
            attributeClick(autoCompleteAttributeKeywordVO, bindingAdapterPosition)
        }
    }

    override fun setDivider(divider: View?) {
        attributeBinder.setDivider(divider)
    }

    override fun bind(
        keywordVO: AutoCompleteAttributeKeywordVO,
        position: Int,
        onClickDelete: (AutoCompleteAttributeKeywordVO, Int) -> Unit,
        onClickShortcut: (AutoCompleteAttributeKeywordVO, Int) -> Unit
    ) {
        attributeBinder.bind(keywordVO, position, onClickDelete, onClickShortcut)
    }
}
