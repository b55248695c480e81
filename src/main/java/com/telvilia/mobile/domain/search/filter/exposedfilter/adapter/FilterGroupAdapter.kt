/*
 * Renders a vertical list of filter groups, where each row holds its own horizontal RecyclerView
 * of filters driven by a FilterAdapter. setGroupItems stores the groups, recomputes one shared
 * title width through TitleWidthCalculator and redraws the list. setVisibleItemCount caps how many
 * rows show, and resetVisibleItemCount removes the cap. Each row holder sets up its inner list
 * when it is created and reports back through the two listener interfaces. Clicks carry the group
 * row and the filter index, while scroll-idle and layout events carry the group row and the inner
 * list's last visible filter position.
 */
package com.telvilia.mobile.domain.search.filter.exposedfilter.adapter

import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.databinding.SearchViewItemVisualNavListFilterGroupBinding
import com.telvilia.mobile.domain.search.databinding.SearchViewItemVisualNavListFilterGroupHeadlessBinding
import com.telvilia.mobile.domain.search.filter.exposedfilter.datastore.group.FilterGroupItem
import kotlin.math.min

class FilterGroupAdapter(
        private val filterClickListener: FilterGroupItemClickListener,
        private val filterBehaviorListener: FilterGroupItemBehaviorListener,
        private val titleWidthCalculator: TitleWidthCalculator
) : RecyclerView.Adapter<FilterGroupAdapter.GroupItemViewHolder>() {
    /**
     * Receives a click as the group row position plus the filter index inside that row.
     */
    interface FilterGroupItemClickListener {
        fun onGroupItemClicked(groupItemPosition: Int, filterItemPosition: Int)
    }

    /**
     * Both callbacks pass the group row position and the last visible filter position of that
     * row's inner list.
     */
    interface FilterGroupItemBehaviorListener {
        fun onScrollSettled(groupIndex: Int, filterIndex: Int)
        fun onLayoutSettled(groupIndex: Int, filterIndex: Int)
    }

    /**
     * Pixel width given to every header title so the titles line up; only setGroupItems recomputes
     * it.
     */
    private var titleWidth = 0
    private var groupItems: List<FilterGroupItem> = emptyList()
    /**
     * Row cap; 0 or less means no cap, so every group is shown.
     */
    private var visibleCount = 0

    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        // Example: with 10 groups, visibleCount 3 gives 3 and visibleCount 0 gives 10.
        return if (visibleCount <= 0) groupItems.size else visibleCount
    }

    fun setVisibleItemCount(itemCount: Int, animate: Boolean = true) {
        // Read before visibleCount changes, so an uncapped list counts as its full size.
        val oldVisibleCount = getItemCount()
        val newVisibleCount = min(itemCount, groupItems.size)
        if (oldVisibleCount == newVisibleCount) {
            return
        }
        // Example: 10 groups, uncapped, itemCount 3 gives new 3, so 7 rows are removed starting at
        // position 3.
        visibleCount = newVisibleCount
        if (animate) {
            if (oldVisibleCount < visibleCount) {
                // Example: going from 3 to 5 inserts 2 rows starting at position 3.
                notifyItemRangeInserted(oldVisibleCount, visibleCount - oldVisibleCount)
            } else {
                notifyItemRangeRemoved(visibleCount, oldVisibleCount - visibleCount)
            }
        } else {
            notifyDataSetChanged()
        }
    }

    fun resetVisibleItemCount() {
        visibleCount = 0
        notifyDataSetChanged()
    }

    fun setGroupItems(value: List<FilterGroupItem>) {
        // An equal list skips the width measurement and the full redraw.
        if (groupItems == value) return
        groupItems = value
        // Keeps the cap within the new list size; a cap of 0 stays 0, which means uncapped.
        visibleCount = min(visibleCount, groupItems.size)
        // Measured across all groups, not only the visible ones, so changing the cap leaves the
        // width unchanged.
        titleWidth = titleWidthCalculator.calculateTitleWidth(groupItems)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // With no rows, falls back to the default view type instead of indexing groupItems.
        if (itemCount == 0) {
            return super.getItemViewType(position)
        }
        // An empty title selects the headless layout.
        return if (groupItems[position].title.isNotEmpty()) {
            VIEW_TYPE_FILTER_GROUP_WITH_HEADER
        } else {
            VIEW_TYPE_HEADLESS_FILTER_GROUP
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupItemViewHolder {
        return if (viewType == VIEW_TYPE_FILTER_GROUP_WITH_HEADER) {
            // Header holders also get the calculator's character limit, which they use to split
            // titles over two lines.
            GroupItemViewHolder.HeaderViewHolder(SearchViewItemVisualNavListFilterGroupBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                filterClickListener,
                filterBehaviorListener,
                titleWidthCalculator.maxCharCount
            )
        } else {
            GroupItemViewHolder.HeadlessViewHolder(SearchViewItemVisualNavListFilterGroupHeadlessBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
                filterClickListener,
                filterBehaviorListener
            )
        }
    }

    override fun onBindViewHolder(holder: GroupItemViewHolder, position: Int) {
        // A position outside groupItems leaves the holder unbound.
        val filterGroup = groupItems.getOrNull(position) ?: return
        when (holder) {
            is GroupItemViewHolder.HeaderViewHolder -> holder.bindHeader(filterGroup, titleWidth)
            is GroupItemViewHolder.HeadlessViewHolder -> holder.bindFilterGroup(filterGroup)
        }
    }


    override fun getItemId(position: Int): Long {
        // Ids equal positions, so an id marks a row slot rather than a particular group.
        return position.toLong()
    }

    /**
     * Base holder for both row layouts; the private constructor lets only the nested holders
     * extend it. Each instance creates its inner list's layout manager, adapter and listeners.
     */
    abstract class GroupItemViewHolder private constructor(
            rootView: View,
            val filters: RecyclerView,
            val groupClickListener: FilterGroupItemClickListener,
            val behaviorListener: FilterGroupItemBehaviorListener
    ) : RecyclerView.ViewHolder(rootView) {
        // Sends the scroll settled event once horizontal scrolling of the filters stops
        private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The 0 default applies only when the layout manager is not a
                    // LinearLayoutManager.
                    val lastVisibleItemPosition = (recyclerView.layoutManager as? LinearLayoutManager)
                            ?.findLastVisibleItemPosition()
                            ?: 0
                    behaviorListener.onScrollSettled(adapterPosition, lastVisibleItemPosition)
                }
            }
        }

        // Reads adapterPosition at click time so the group position stays current after recycling
        private val filterItemClickListener: FilterAdapter.FilterItemClickListener =
            object : FilterAdapter.FilterItemClickListener {
                override fun onFilterClicked(filterIndex: Int) {
                    groupClickListener.onGroupItemClicked(adapterPosition, filterIndex)
                }
            }

        /**
         * Passes the group to the inner FilterAdapter and does nothing if a different adapter is
         * set.
         */
        fun bindFilterGroup(filterGroupItem: FilterGroupItem) {
            (filters.adapter as? FilterAdapter)?.updateFilterGroup(filterGroupItem)
        }

        /**
         * Runs on every global layout pass of the row's view tree and reports the row position and
         * the last visible filter each time.
         */
        private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val lastVisibleItemPosition = (filters.layoutManager as? LinearLayoutManager)
                ?.findLastVisibleItemPosition()
                ?: 0
            behaviorListener.onLayoutSettled(adapterPosition, lastVisibleItemPosition)
        }


        init {
            // Each row gets its own horizontal manager, and the callback factory receives the same
            // manager for the inner adapter's updates.
            val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            with(filters) {
                this.layoutManager = layoutManager

                val callbackFactory = FilterUpdateCallbackFactory(layoutManager)
                this.adapter = FilterAdapter(filterItemClickListener, callbackFactory)

                addOnScrollListener(scrollListener)
            }

            // Registered once at creation, so the listener stays with the holder across rebinds.
            itemView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        }

        class HeaderViewHolder(
                private val binding: SearchViewItemVisualNavListFilterGroupBinding,
                groupItemClickListener: FilterGroupItemClickListener,
                itemBehaviorListener: FilterGroupItemBehaviorListener,
                private val maxCharacterFilterTitle: Int
        ) : GroupItemViewHolder(binding.root, binding.filters, groupItemClickListener, itemBehaviorListener) {

            /**
             * Both colours are resolved once per holder rather than on each bind.
             */
            private val enabledTitleColor: Int =
                ContextCompat.getColor(itemView.context, R.color.visual_nav_list_title_enabled)
            private val disabledTitleColor: Int =
                ContextCompat.getColor(itemView.context, R.color.visual_nav_list_title_disabled)
            /**
             * Splits a long title into two lines of at most maxCharacterFilterTitle characters and
             * drops the rest. Example: with a limit of 10, a 25-character title becomes 10
             * characters, a newline, then 10 more, and the last 5 are dropped.
             */
            private fun truncateTitle(text: String): String {
                return if (text.length > maxCharacterFilterTitle) {
                    val beforeNewLine = text.take(maxCharacterFilterTitle)
                    val afterNewLine = text.substring(maxCharacterFilterTitle).take(min(text.length - maxCharacterFilterTitle, maxCharacterFilterTitle))
                    "$beforeNewLine\n$afterNewLine"
                } else {
                    text
                }
            }

            fun bindHeader(filterGroupItem: FilterGroupItem, titleWidth: Int) {
                super.bindFilterGroup(filterGroupItem)
                binding.filterGroupName.apply {
                    setTextColor(if (filterGroupItem.isDisabled) disabledTitleColor else enabledTitleColor)
                    text = truncateTitle(filterGroupItem.title)
                    // Sets the width through the layout params so every header uses the shared
                    // title width.
                    val params = layoutParams
                    params.width = titleWidth
                    layoutParams = params
                }
            }
        }

        class HeadlessViewHolder(
                binding: SearchViewItemVisualNavListFilterGroupHeadlessBinding,
                groupItemClickListener: FilterGroupItemClickListener,
                itemBehaviorListener: FilterGroupItemBehaviorListener,
        ) :
            GroupItemViewHolder(binding.root, binding.filters, groupItemClickListener, itemBehaviorListener)
    }

    /**
     * Computes the header column width in pixels, using the same two-line split as the header
     * truncation.
     */
    class TitleWidthCalculator(
            private val textSizePx: Float,
            private val rightMarginPx: Int,
            private val maxWidthPx: Int,
            val maxCharCount: Int
    ) {
        /**
         * Example: widest title 80, margin 12 and max 100 give 92, while a widest title of 95 is
         * capped at 100. With no titles the result is the margin alone, capped at the maximum.
         */
        fun calculateTitleWidth(groupItemList: List<FilterGroupItem>): Int {
            val textPaint = TextPaint().apply {
                textSize = textSizePx
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            }

            val maxTitleWidth = groupItemList.filter {
                it.title.isNotEmpty()
            }.maxOfOrNull {
                measureTitleWidth(textPaint, it.title)
            } ?: 0
            return min(maxTitleWidth + rightMarginPx, maxWidthPx)
        }

        private fun measureTitleWidth(textPaint: TextPaint, text: String): Int {
            // A title within the limit is measured as one line; a longer one takes the wider of
            // its two split lines.
            return if (text.length <= maxCharCount) {
                Rect().apply {
                    textPaint.getTextBounds(text, 0, text.length, this)
                }.width()
            } else {
                val lineFirst = text.take(maxCharCount)
                val lineSecond = text.substring(maxCharCount).take(min(text.length - maxCharCount, maxCharCount))
                val widths = listOf(lineFirst, lineSecond).map { line ->
                    Rect().apply { textPaint.getTextBounds(line, 0, line.length, this) }.width()
                }
                widths.maxOrNull() ?: 0
            }
        }
    }

    companion object {
        /**
         * Returned by getItemViewType and compared in onCreateViewHolder.
         */
        const val VIEW_TYPE_FILTER_GROUP_WITH_HEADER = 1
        const val VIEW_TYPE_HEADLESS_FILTER_GROUP = 2
    }
}
