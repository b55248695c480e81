/*
 * Shows a bottom sheet of review filter options and reports the chosen items when the user applies
 * them. Each filter key can hold at most one selected item. setFilterOptions copies the options
 * and takes a snapshot of the items already flagged as selected. Taps then update both the items'
 * isSelected flags and the per-key selection map. Apply calls the listener only when the selection
 * differs from the snapshot; any other dismissal sets the flags back to the snapshot.
 */
package com.telvilia.mobile.domain.review.widget.popup

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.ReviewExtraFilterOptionItemVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewExtraFilterOptionVO
import com.telvilia.mobile.domain.review.databinding.DialogReviewFilterPopupBinding
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewFilterOptionAdapter
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

class ReviewFilterPopup(context: Context) : BaseBottomSheetDialog(context), DialogInterface.OnDismissListener,
    ReviewFilterOptionAdapter.OptionItemClickListener {

    private var listener: ReviewFilterPopupEventListener? = null
    private val binding: DialogReviewFilterPopupBinding = DialogReviewFilterPopupBinding.inflate(LayoutInflater.from(context))
    private val adapter: ReviewFilterOptionAdapter
    private val filterOptions = ArrayList<ReviewExtraFilterOptionVO>()
    /**
     * Holds the current choice for each filter key. initialSelections holds the choice as of the
     * last setFilterOptions call, and hasChanges compares the two.
     */
    private val selectedOptions = HashMap<String, ReviewExtraFilterOptionItemVO>()
    private val initialSelections = HashMap<String, ReviewExtraFilterOptionItemVO>()

    /**
     * Set by apply so that onDismiss keeps the edited flags. Only setFilterOptions sets it back to
     * false.
     */
    private var confirmed: Boolean = false

    init {
        adapter = ReviewFilterOptionAdapter(this)
    }

    private fun rebuildSelections() {
        initialSelections.clear()
        selectedOptions.clear()
        for (optionVO in filterOptions) {
            // Options without a key or without values are skipped. If several items under one key
            // are flagged, the last one in the list wins: values [A selected, B selected] leave B
            // in both maps.
            val filterKey = optionVO.filterKey ?: continue
            for (itemVO in optionVO.values ?: continue) {
                if (itemVO.isSelected == true) {
                    initialSelections[filterKey] = itemVO
                    selectedOptions[filterKey] = itemVO
                }
            }
        }
        updateConfirmButton()
    }

    private fun updateConfirmButton() {
        // The reset button is enabled only while at least one key has a choice.
        binding.resetButton.isEnabled = selectedOptions.isNotEmpty()
    }

    private fun initialize() {
        setTitle(context.resources.getString(R.string.review_filter_popup_title))

        setupViews()
        setOnDismissListener(this)
    }

    /**
     * A size difference catches keys that were added or removed. Otherwise each current entry is
     * compared with equals against the snapshot, so switching key k from item A to item B counts
     * as a change.
     */
    private fun hasChanges(): Boolean {
        if (initialSelections.size != selectedOptions.size) {
            return true
        }

        return selectedOptions.any { it.value != initialSelections[it.key] }
    }

    private fun onConfirmClick(v: View) {
        confirmed = true

        if (hasChanges()) {
            listener?.onOptionsSelected(selectedOptions)
        }

        dismiss()
    }

    /**
     * Clears the flags and the map but does not notify the listener. A later apply reports an
     * empty map if the snapshot had any selection.
     */
    private fun onResetClick(v: View) {
        filterOptions.forEach { optionVO ->
            optionVO.values?.forEach { itemVO ->
                itemVO.isSelected = false
            }
        }

        adapter.notifyDataSetChanged()
        selectedOptions.clear()
        updateConfirmButton()
    }

    private fun setupViews() {
        binding.applyButton.setOnClickListener {
            onConfirmClick(it)
        }

        binding.resetButton.setOnClickListener {
            onResetClick(it)
        }

        binding.filterListView.adapter = adapter
        binding.filterListView.itemAnimator = DefaultItemAnimator()
        binding.filterListView.layoutManager = LinearLayoutManager(context)
        binding.filterListView.isNestedScrollingEnabled = true
        // Hands the adapter the same list instance that setFilterOptions later clears and refills.
        adapter.setItems(filterOptions)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setExpandOnShow(true)
        setDraggable(false)

        initialize()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.dismiss()
        // Without apply, each item's flag is set to whether it equals the snapshot entry for its
        // key. This undoes both taps and reset.
        if (confirmed) return
        // Restore the selection state that was active when the options were set
        for (optionVO in filterOptions) {
            val filterKey = optionVO.filterKey ?: continue
            for (itemVO in optionVO.values ?: continue) {
                itemVO.isSelected = itemVO == initialSelections[filterKey]
            }
        }
    }

    fun setFilterOptions(items : List<ReviewExtraFilterOptionVO>) {
        confirmed = false
        filterOptions.clear()
        filterOptions.addAll(items)
        rebuildSelections()
        adapter.setItems(filterOptions)
    }

    fun setEventListener(listener: ReviewFilterPopupEventListener) {
        this.listener = listener
    }

    interface ReviewFilterPopupEventListener {
        fun onOptionsSelected(optionValueList: Map<String, ReviewExtraFilterOptionItemVO>)
    }

    // ReviewFilterOptionAdapter.OptionItemClickListener 구현
    override fun onOptionItemClick(filterKey: String, selectedOptionItem: ReviewExtraFilterOptionItemVO) {
        // Tapping the item already chosen for the key clears it. Any other item replaces the
        // previous choice, and the previous item's flag is cleared first, so at most one item per
        // key stays flagged.
        if (selectedOptions[filterKey] == selectedOptionItem) {
            selectedOptionItem.isSelected = false
            selectedOptions.remove(filterKey)
        } else {
            selectedOptions[filterKey]?.isSelected = false
            selectedOptionItem.isSelected = true
            selectedOptions[filterKey] = selectedOptionItem
        }

        // Uses a full refresh because both the old item and the new item may have changed.
        adapter.notifyDataSetChanged()
        updateConfirmButton()
        ComponentLogFacade.sendLog(selectedOptionItem.logging)
    }
}
