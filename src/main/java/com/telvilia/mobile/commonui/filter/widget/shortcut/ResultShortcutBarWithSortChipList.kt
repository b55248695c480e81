/*
 * Shows a horizontal row of sort chips inside a result shortcut bar. setFilterDataSet fills
 * filterItems from the filter group named by the bar's first shortcut, and the chip adapter
 * renders that same list instance, so changes appear only once updateState calls
 * notifyDataSetChanged. Chip clicks go to the controller, which toggles and logs the filter.
 * setProductListDataSet sets lastPage, which widens the trailing chip margin and hides the
 * gradation view. On detach, impressions are logged either as the bar's bypass logging or as the
 * chip ids with visible positions.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.ProductListData
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.commonui.databinding.CommonViewFilterShortcutResultWithSortChipListBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.Chip
import com.telvilia.mobile.rds.parts.util.setGone

class ResultShortcutBarWithSortChipList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseViewToggleResultShortcutBar(context, attrs, defStyleAttr) {
    /**
     * Passing true attaches the inflated layout directly to this view.
     */
    private val binding = CommonViewFilterShortcutResultWithSortChipListBinding.inflate(LayoutInflater.from(context), this, true)

    private val layoutManager by lazy { LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) }
    /**
     * The adapter holds this list by reference, so it must be mutated in place and never
     * reassigned.
     */
    private val filterItems = mutableListOf<Filter>()
    private val sortChipAdapter by lazy { SortChipAdapter(filterItems) { onSortChipClicked(filterItem = it) } }

    private var controller: FilterContract.ViewController? = null
    override fun getController(): FilterContract.ViewController? = controller
    override fun setController(controller: FilterContract.ViewController?) {
        this.controller = controller
    }

    override val layoutToggle: ViewGroup = binding.layoutToggleItem

    /**
     * Read by the item decoration each time offsets are computed, so a change takes effect on the
     * next layout pass.
     */
    private var lastPage = false


    private var logging: LoggingVO? = null
    private var loggable = false
    /**
     * Captured once after the first layout and then never updated; it stays 0 if that layout never
     * happens.
     */
    private var lastVisibleItemPosition = 0L

    init {
        initSortChipRecyclerView()
    }

    private fun initSortChipRecyclerView() {
        binding.recyclerViewSortChip.apply {
            layoutManager = this@ResultShortcutBarWithSortChipList.layoutManager
            adapter = sortChipAdapter
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first makes it one-shot, so later layouts cannot
                    // overwrite the captured position.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    lastVisibleItemPosition = this@ResultShortcutBarWithSortChipList.layoutManager.findLastVisibleItemPosition().toLong()
                }
            })
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
                    // Example: with three chips, chip 0 gets 16dp on the left and chips 1 and 2
                    // get 8dp; chip 2 also gets 16dp on the right only when lastPage is true.
                    val defaultMargin = Dp.toPixels(8, context)
                    val sizeMargin = Dp.toPixels(16, context)

                    // wider margin before the first chip and, on the last page, after the last chip
                    outRect.left = if (position == 0) sizeMargin else defaultMargin

                    parent.adapter?.let {
                        if (position == it.itemCount - 1) {
                            outRect.right = if (lastPage) sizeMargin else defaultMargin
                        }
                    }
                }
            })
        }
    }

    private fun onSortChipClicked(filterItem: Filter) {
        controller?.toggleFilter(filterItem.id)
        controller?.logSortFilterChipClick(filterItem)
    }

    override fun toView(): ResultShortcutBarWithSortChipList = this

    /**
     * Only a FILTER_GROUP first shortcut replaces the chips, and a missing group leaves the list
     * empty. Any other type keeps the previous chips. logging is overwritten in every case, so a
     * null bar clears it.
     */
    override fun setFilterDataSet(filterData: FilterData, shortcutBar: FilterShortcutBar?) {
        (shortcutBar?.shortcuts?.firstOrNull())?.let { shortcut ->
            if(shortcut.type == FilterShortcut.Type.FILTER_GROUP) {
                filterItems.run {
                    clear()
                    val id = shortcut.id
                    val filters = filterData.filterGroupMap[id]?.filters ?: mutableListOf()
                    addAll(filters)
                }
            }
        }

        logging = shortcutBar?.logging
    }

    override fun setLoggable(loggable: Boolean) {
        this.loggable = loggable
    }

    override fun setProductListDataSet(productListData: ProductListData) {
        // Returning before super leaves lastPage and the gradation view as they were.
        if (productListData.isVisible.not()) {
            setGone()
            return
        }

        super.setProductListDataSet(productListData)

        // isHighlighted is used as the last-page flag; on the last page the gradation view is
        // hidden.
        lastPage = productListData.isHighlighted
        binding.viewGradation.visibility = if (lastPage) GONE else VISIBLE
    }

    override fun setViewController(controller: FilterContract.ViewController) {
        setController(controller)
    }

    /**
     * Redraws every chip, then scrolls to the first selected chip only if it is not fully visible.
     * Example: with chips 0–3 fully visible, a selection at 5 scrolls (5 > 3), but one at 2 does
     * not. If no chip is fully visible, both positions are -1, so any selection scrolls.
     */
    override fun updateState() {
        sortChipAdapter.notifyDataSetChanged()

        val targetPosition = filterItems.indexOfFirst { it.isSelected }.takeIf { it >= 0 }
        targetPosition?.let {
            val firstCompleteVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            val lastCompleteVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
            if (firstCompleteVisiblePosition > targetPosition || targetPosition > lastCompleteVisiblePosition) {
                binding.recyclerViewSortChip.smoothScrollToPosition(targetPosition)
            }
        }
    }

    override fun setLoadingStatus(loadingStatus: FilterLoadingStatus) {
    }

    /**
     * Impressions are logged before super runs the detach.
     */
    override fun onDetachedFromWindow() {
        logImpressions()
        super.onDetachedFromWindow()
    }

    private fun logImpressions() {
        // When the bar carries its own logging, only the bypass impression is sent and the
        // chip-list impression is skipped.
        logging?.let {
            controller?.logByPassImpression(it)
            return
        }

        // Null ids are dropped, so ids "a", null, "b" become "a,b". The first position is read at
        // detach, but the last one comes from the first layout.
        val itemIdsString = sortChipAdapter.items.mapNotNull { it.id }.joinToString(",") { it }
        controller?.logSortFilterChipListImpression(
                itemIds = itemIdsString,
                lastItemPosition = lastVisibleItemPosition,
                firstItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition().toLong()
        )
    }

    companion object

    /**
     * Shares the outer filterItems list, so getItemCount and binding always reflect its current
     * contents.
     */
    private class SortChipAdapter(
            internal val items: List<Filter>,
            private val itemClickListener: (Filter) -> Unit
    ) : RecyclerView.Adapter<SortChipAdapter.ShortChipViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortChipViewHolder {
            val chip = Chip(parent.context).apply {
                layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            }

            return ShortChipViewHolder(chip)
        }

        override fun onBindViewHolder(holder: ShortChipViewHolder, position: Int) {
            holder.bind(items[position])
            // The click passes the bound filter to the outer listener, which toggles and logs it.
            ClickHookDispatcher.setOnClickListener(holder.itemView) { itemClickListener(items[position]) }
        }

        override fun getItemCount(): Int = items.size

        private class ShortChipViewHolder(
                private val chip: Chip
        ) : RecyclerView.ViewHolder(chip) {
            fun bind(filterItem: Filter) {
                chip.setText(filterItem.title)

                // Selected chips use the filled style and tint icons with the text colour;
                // unselected chips use the outline style without that tint.
                if (filterItem.isSelected) {
                    chip.setStyle(Chip.Style.FILL_BLUE_SMALL)
                    chip.setUseTextColorAsIconTintColor(true)
                } else {
                    chip.setStyle(Chip.Style.OUTLINE_BLUEGRAY_SMALL)
                    chip.setUseTextColorAsIconTintColor(false)
                }

                chip.setMaxWidth(Integer.MAX_VALUE)
            }
        }
    }
}
