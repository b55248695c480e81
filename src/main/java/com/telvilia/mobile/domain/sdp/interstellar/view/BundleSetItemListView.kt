/*
 * Hosts a vertical list of bundle-set items under a summary block, configured from a layout
 * attribute and fed by its caller. Construction reads the view type from XML, wires the adapter
 * and a bottom-of-list scroll hook, then sizes the list for that type. Callers supply items
 * through setItems first, which registers the listener that the adapter and the scroll hook both
 * use. updateItems and submitItems then change the data, and refreshItems forces a rebind. Each
 * item-setting call rebuilds the adapter's product lookup from the bundle's products, keyed by
 * item id.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSummaryVO
import com.telvilia.mobile.domain.sdp.databinding.SdpViewBundleSetListViewBinding

class BundleSetItemListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Its declaration order must match the bundle_set_view_type attribute values, because init
     * turns the attribute into a type by indexing values() with it.
     */
    enum class BundleSetListViewType {
        VIEW,
        FRAGMENT
    }

    private val binding: SdpViewBundleSetListViewBinding =
        SdpViewBundleSetListViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    var bundleSetItemListListener: BundleSetItemListListener? = null
    private val adapter: BundleSetItemListAdapter
    /**
     * Only init reads this to size the list, so assigning it later leaves the list's height
     * unchanged.
     */
    var viewType: BundleSetListViewType = BundleSetListViewType.VIEW

    init {
        context.obtainStyledAttributes(attrs, R.styleable.BundleSetItemListView).apply {
            // The default of -1 means the attribute was not set, and the view then falls back to
            // VIEW.
            val ordinal = getInt(R.styleable.BundleSetItemListView_bundle_set_view_type, -1)
            viewType = if (ordinal >= 0) BundleSetListViewType.values()[ordinal]
            else BundleSetListViewType.VIEW
            recycle()
        }
        adapter = BundleSetItemListAdapter()
        binding.bundleSetRecyclerView.adapter = adapter
        // With nested scrolling off, the list does not pass its scroll to an enclosing scrolling
        // parent.
        binding.bundleSetRecyclerView.isNestedScrollingEnabled = false
        binding.bundleSetRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Notify the listener once the list cannot scroll further down
                if (!recyclerView.canScrollVertically(1)) {
                    bundleSetItemListListener?.onEmptyAction()
                }
            }
        })
        when (viewType) {
            BundleSetListViewType.VIEW -> {
                binding.bundleSetRecyclerView.layoutParams =
                    binding.bundleSetRecyclerView.layoutParams.apply {
                        // The list grows to fit its items when embedded in another screen.
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
            }

            BundleSetListViewType.FRAGMENT -> {
                binding.bundleSetRecyclerView.layoutParams =
                    binding.bundleSetRecyclerView.layoutParams.apply {
                        // A height of 0 in a ConstraintLayout makes the list fill the space its
                        // constraints allow, so it scrolls inside the fragment.
                        height = 0
                    }
            }
        }
    }

    fun setItems(
        bundleSetListItems: List<BundleSetListItem>,
        bundleSetItemListListener: BundleSetItemListListener,
        bundleInfo: BundleInfoVO?
    ) {
        // When bundleInfo is null, nothing changes, including the listener and the current items.
        if (bundleInfo == null) return

        this.bundleSetItemListListener = bundleSetItemListListener
        adapter.setListener(bundleSetItemListListener)
        adapter.setBundleProducts(
            bundleInfo.bundleProducts?.associateBy { it.selectedBundleItemId ?: it.defaultBundleItemId }
        )

        adapter.replaceItems(bundleSetListItems)
    }

    fun setItemPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // The padding goes to the summary view, not to the list rows.
        binding.summaryView.setSummaryPadding(left, top, right, bottom)
    }

    fun refreshItems() {
        // This rebinds every row without changing the data.
        adapter.notifyDataSetChanged()
    }

    /**
     * Works like setItems, but it keeps the listener registered earlier.
     */
    fun updateItems(
        bundleSetListItems: List<BundleSetListItem>, bundleInfo: BundleInfoVO?
    ) {
        if (bundleInfo == null) return

        adapter.setBundleProducts(
            bundleInfo.bundleProducts?.associateBy { it.selectedBundleItemId ?: it.defaultBundleItemId }
        )
        adapter.replaceItems(bundleSetListItems)
    }

    fun submitItems(bundleSetListItems: List<BundleSetListItem>) {
        // Unlike the other setters, this passes the items to addItems and leaves the product
        // lookup as it was.
        adapter.addItems(bundleSetListItems)
    }

    fun setSummaryInfo(summaryItem: BundleSummaryVO?) {
        if (summaryItem == null) {
            binding.summaryView.visibility = View.GONE
        } else {
            binding.summaryView.visibility = View.VISIBLE
            binding.summaryView.bindSummary(summaryItem)
        }
    }
}
