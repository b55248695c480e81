/*
 * Shows a horizontal, scrollable row of preview filters and reports which of them are on screen.
 * Data from setFilterData goes to a FilterAdapter, which calls back into this view on a selection,
 * and the view forwards the adapter's selected item to the Callback. Tag tracking runs once after
 * each data load as an impression, and again each time scrolling stops.
 */
package com.telvilia.mobile.domain.livestream.livehome.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.livestream.databinding.ViewPreviewFilterBinding
import com.telvilia.mobile.domain.livestream.dto.PreviewFilterItemDTO
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.getVisiblePositions
import com.telvilia.mobile.foundation.util.view.setVisible

class FilterListView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val callback: Callback
) : FrameLayout(context, attrs, defStyle), OnFilterSelectListener {

    // Inflates the merge layout into this view
    private val binding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        ViewPreviewFilterBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
    }
    /**
     * Given this view as its OnFilterSelectListener, so item taps reach onFilterSelected.
     */
    private val adapter = FilterAdapter(this)

    init {
        // Reading binding here triggers the lazy inflation, so the list exists before the adapter,
        // layout manager and scroll listener are attached.
        binding.previewFilterList.adapter = adapter
        binding.previewFilterList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.previewFilterList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only settling to idle counts, and this call is flagged as not an impression.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    triggerTracking(false)
                }
            }
        })
    }

    fun setDividerVisible(visible: Boolean) {
        binding.filterDivider.setVisible(visible)
    }

    fun setFilterData(filterData: List<PreviewFilterItemDTO>) {
        adapter.setItems(filterData)
        // Posted so the RecyclerView has laid out the new items before visible positions are read.
        post{
            triggerTracking(true)
        }
    }

    private fun triggerTracking(isImpression: Boolean) {
        // With no visible range nothing is sent, and an empty item result also skips the tracker.
        binding.previewFilterList.getVisiblePositions(false)?.let {
            val result = adapter.findItemsInRange(it)
            if (result.first.isNotEmpty()) {
                StreamTracker.sendStreamTagImpression(
                    "homeFollowTab",
                    isImpression,
                    adapter.getSelectedValue().orEmpty(),
                    result.first as ArrayList<PreviewFilterItemDTO>,
                    result.second.toString()
                )
            }
        }
    }

    override fun onFilterSelected(position: Int, selected: Boolean) {
        // The item at the tapped position can be null.
        callback.onFilterChanged(adapter.getSelectedItemAt(position))
    }

    interface Callback {
        fun onFilterChanged(item: PreviewFilterItemDTO?)
    }
}
