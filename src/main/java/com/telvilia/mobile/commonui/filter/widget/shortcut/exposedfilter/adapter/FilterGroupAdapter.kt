/*
 * Renders a vertical list of filter groups. Each row holds a horizontal RecyclerView of filter
 * chips driven by its own FilterAdapter. The outer adapter picks one of seven view types per group
 * from its title, select-all text, rich text, image, tint colour and first filter item type, and
 * each type inflates its own binding and GroupItemViewHolder subclass. setItems stores the groups
 * and precomputes a shared title width with TitleWidthCalculator, which header rows use so their
 * titles line up in one column. Chip clicks, select-all taps, scroll stops and layout passes go to
 * the two listener interfaces with the group's adapter position.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.adapter

import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.TextPaint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterGroupItem
import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterItem
import com.telvilia.mobile.common.dto.search.filter.filteritem.ImageContent
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.module.runFeature
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.SearchViewItemVerticalTitleListFilterGroupBinding
import com.telvilia.mobile.commonui.databinding.SearchViewItemVerticalTitleListFilterGroupWithImageTextBinding
import com.telvilia.mobile.commonui.databinding.SearchViewItemVerticalTitleListFilterGroupWithRdsTextBinding
import com.telvilia.mobile.commonui.databinding.SearchViewItemVisualNavListFilterGroupBinding
import com.telvilia.mobile.commonui.databinding.SearchViewItemVisualNavListFilterGroupHeadlessBinding
import com.telvilia.mobile.commonui.databinding.SearchViewItemVisualNavListFilterGroupStyledBinding
import com.telvilia.mobile.commonui.widget.recyclerview.MultipleRecyclerViewsScrollSyncManager
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.image.loader.ImageOption
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.extension.util.renderRichText
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors
import kotlin.math.max

/**
 * Adapter for the outer list; it owns the current group list, the shared title width and an
 * optional row cap, and hands its listeners and tooltip manager to every holder it creates.
 */
class FilterGroupAdapter(
    filterClickListener: FilterGroupItemClickListener,
    filterBehaviorListener: FilterGroupItemBehaviorListener,
    titleWidthCalculator: TitleWidthCalculator,
    tooltipManager: TooltipManager
) : RecyclerView.Adapter<FilterGroupAdapter.GroupItemViewHolder>() {
    private val clickListener: FilterGroupItemClickListener
    private val behaviorListener: FilterGroupItemBehaviorListener
    private val titleWidthCalculator: TitleWidthCalculator
    private val tooltipManager: TooltipManager

    /**
     * Replaced only through setItems; starts empty so getItemCount is zero before the first call.
     */
    private var items: List<FilterGroupItem>

    /**
     * Title column width in pixels from TitleWidthCalculator.calculateMaxWidth, recomputed
     * whenever the items change and applied to every HeaderViewHolder at normal font scale.
     */
    private var viewTypeWidth = 0

    /**
     * Row cap for getItemCount; zero or less means no cap. setItems clamps it to the new list
     * size, so a cap of 0 stays 0.
     */
    private var itemLimit = 0

    init {
        this.clickListener = filterClickListener
        this.behaviorListener = filterBehaviorListener
        this.titleWidthCalculator = titleWidthCalculator
        this.tooltipManager = tooltipManager
        this.items = emptyList()
        // Ids come from getItemId, which returns the position, so an id names a row slot rather
        // than a particular group.
        setHasStableIds(true)
    }

    /**
     * Gated on the parity exposed-filter flag through runFeature; called once per created holder
     * on its nested chip list.
     */
    private fun applyFallbackMargin(view: RecyclerView) {
        CommonFeatureFlag.isParityExposedFilterChangesEnabled()
            .runFeature { applyLeftMargin(view) }
    }

    private fun applyLeftMargin(view: RecyclerView) {
        // Layouts whose params carry no margins are left untouched.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.apply { leftMargin = view.resources.getDimensionPixelOffset(R.dimen.filter_list_left_margin) }
        // Reassigning the params is what makes the view request a new layout with the changed
        // margin.
        view.layoutParams = params
    }

    /**
     * Uses first(), so the group must have at least one filter item whenever this is reached; an
     * empty itemList throws NoSuchElementException.
     */
    private fun getFirstItemType(filterGroupItem: FilterGroupItem): FilterItem.Type = filterGroupItem.itemList.first().type

    /**
     * An image wins over a tint colour, so a group with both gets the image-text type (5); a tint
     * alone gives 4, neither gives 3.
     */
    private fun resolveGroupViewType(item: FilterGroupItem): Int {
        return when {
            item.image != null -> VIEW_TYPE_FILTER_GROUP_WITH_VERTICAL_HEADER_IMAGE_TEXT
            item.tintColor != null -> VIEW_TYPE_FILTER_GROUP_WITH_VERTICAL_HEADER_NO_DIVIDER
            else -> VIEW_TYPE_FILTER_GROUP_WITH_VERTICAL_HEADER
        }
    }

    /**
     * Checked in order: a non-empty title first, then non-empty rich text with a wrap or
     * centre-crop first item, then the styled-text check. Example: title "Brand", no
     * selectAllText, first item VERTICAL_IMAGE_TEXT_LAYOUT, tintColor set and no image gives type
     * 4; an empty title, no rich text and a STYLED_TEXT_LAYOUT first item gives type 6.
     */
    private fun resolveViewType(item: FilterGroupItem): Int =
        when {
            item.title.isNotEmpty() -> {
                when {
                    // A select-all text forces the plain vertical header whatever the first item
                    // type, since only VerticalHeaderViewHolder binds the select-all box.
                    item.selectAllText != null -> VIEW_TYPE_FILTER_GROUP_WITH_VERTICAL_HEADER
                    // The plain image-text layout and the wrap and centre-crop layouts all go
                    // through resolveGroupViewType, so they share the same three outcomes.
                    getFirstItemType(item) == FilterItem.Type.VERTICAL_IMAGE_TEXT_LAYOUT -> resolveGroupViewType(item)
                    getFirstItemType(item) == FilterItem.Type.VERTICAL_IMAGE_TEXT_WRAP_LAYOUT || getFirstItemType(item) == FilterItem.Type.VERTICAL_IMAGE_TEXT_CENTER_CROP_LAYOUT -> resolveGroupViewType(
                        item
                    )
                    else -> VIEW_TYPE_FILTER_GROUP_WITH_HEADER
                }
            }

            // Only untitled groups reach here; rich text alone is not enough, the first item must
            // also be a wrap or centre-crop layout.
            item.rdsText?.textExpression.orEmpty().isNotEmpty() && (getFirstItemType(item) == FilterItem.Type.VERTICAL_IMAGE_TEXT_WRAP_LAYOUT || getFirstItemType(
                item
            ) == FilterItem.Type.VERTICAL_IMAGE_TEXT_CENTER_CROP_LAYOUT) ->
                VIEW_TYPE_FILTER_GROUP_WITH_VERTICAL_HEADER_RDS_TEXT_VIEW
            else ->
                if (getFirstItemType(item) == FilterItem.Type.STYLED_TEXT_LAYOUT) VIEW_TYPE_FILTER_GROUP_WITH_STYLED_HEADER else VIEW_TYPE_HEADLESS_FILTER_GROUP
        }

    /**
     * Positions beyond the list return early without binding. Every holder type rebinds its nested
     * chip list through bindFilters before setting its own header parts.
     */
    override fun onBindViewHolder(holder: GroupItemViewHolder, position: Int) {
        val item = items.getOrNull(position) ?: return
        when (holder) {
            is GroupItemViewHolder.HeaderViewHolder -> {
                // With a large font scale every title is measured and the widest one is used
                val targetWidth = if (FontScaleInfoProvider.isLargeFontScale(holder.getItemContext())) {
                    // measureTitleWidth writes each title into this holder's own text view, so the
                    // result follows the large-font text size and width cap, and bindTitle must
                    // run afterwards to put the row's real title back.
                    items.maxOfOrNull { holder.measureTitleWidth(it.title) } ?: viewTypeWidth
                } else {
                    viewTypeWidth
                }
                holder.bindTitle(item, targetWidth)
            }
            is GroupItemViewHolder.HeadlessViewHolder -> holder.bindFilters(item)
            is GroupItemViewHolder.VerticalHeaderViewHolder -> holder.bindTitle(
                item,
                item.tintColor
            )
            is GroupItemViewHolder.VerticalImageTextHeaderViewHolder -> holder.bindTitle(
                item,
                item.tintColor
            )
            is GroupItemViewHolder.VerticalRDSTextHeaderViewHolder -> holder.bindTitle(
                item,
                item.tintColor
            )
            is GroupItemViewHolder.StyledHeaderViewHolder -> holder.bindTitle(
                item,
                item.tintColor
            )
        }
    }

    /**
     * Example: 8 groups with itemLimit 0 gives 8 rows; a positive itemLimit, already clamped to
     * the list size by setItems, gives that many rows.
     */
    override fun getItemCount(): Int =
        if (itemLimit <= 0) items.size else itemLimit

    /**
     * With a zero count the base class default is returned without touching items; otherwise
     * items.get is used, so the position must lie within the list.
     */
    override fun getItemViewType(position: Int): Int {
        if (itemCount == 0)
            return super.getItemViewType(position)

        return resolveViewType(
            items.get(
                position
            )
        )
    }

    /**
     * Each view type maps to one binding and holder class; types 3 and 4 share the vertical header
     * layout, and any unmatched type, including 2, falls to the headless layout. Every branch
     * applies the fallback margin to the nested list before building the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupItemViewHolder = if (viewType == VIEW_TYPE_FILTER_GROUP_WITH_HEADER) {
        val inflate = SearchViewItemVisualNavListFilterGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        applyFallbackMargin(inflate.filters)
        // splitIndex from the width calculator is passed as the holder's titleMaxWidth argument.
        GroupItemViewHolder.HeaderViewHolder(
            inflate,
            clickListener,
            behaviorListener,
            titleWidthCalculator.splitIndex,
            tooltipManager
        )
    } else if (viewType == VIEW_TYPE_FILTER_GROUP_WITH_VERTICAL_HEADER || viewType == VIEW_TYPE_FILTER_GROUP_WITH_VERTICAL_HEADER_NO_DIVIDER) {
        val inflate = SearchViewItemVerticalTitleListFilterGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        applyFallbackMargin(inflate.filters)
        GroupItemViewHolder.VerticalHeaderViewHolder(
            inflate,
            clickListener,
            behaviorListener,
            tooltipManager
        )
    } else if (viewType == VIEW_TYPE_FILTER_GROUP_WITH_VERTICAL_HEADER_IMAGE_TEXT) {
        val inflate = SearchViewItemVerticalTitleListFilterGroupWithImageTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        applyFallbackMargin(inflate.filters)
        GroupItemViewHolder.VerticalImageTextHeaderViewHolder(
            inflate,
            clickListener,
            behaviorListener,
            tooltipManager
        )
    } else if (viewType == VIEW_TYPE_FILTER_GROUP_WITH_VERTICAL_HEADER_RDS_TEXT_VIEW) {
        val inflate = SearchViewItemVerticalTitleListFilterGroupWithRdsTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        applyFallbackMargin(inflate.filters)
        GroupItemViewHolder.VerticalRDSTextHeaderViewHolder(
            inflate,
            clickListener,
            behaviorListener,
            tooltipManager
        )
    } else if (viewType == VIEW_TYPE_FILTER_GROUP_WITH_STYLED_HEADER) {
        val inflate = SearchViewItemVisualNavListFilterGroupStyledBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        applyFallbackMargin(inflate.filters)
        GroupItemViewHolder.StyledHeaderViewHolder(
            inflate,
            clickListener,
            behaviorListener,
            tooltipManager
        )
    } else {
        val inflate = SearchViewItemVisualNavListFilterGroupHeadlessBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        applyFallbackMargin(inflate.filters)
        GroupItemViewHolder.HeadlessViewHolder(
            inflate,
            clickListener,
            behaviorListener,
            tooltipManager
        )
    }

    /**
     * Equal lists, compared with List equality and so element by element, skip all work, including
     * the width recomputation and the notify.
     */
    fun setItems(items: List<FilterGroupItem>) {
        if (this.items != items) {
            this.items = items
            // Example: itemLimit 5 with a new list of 3 groups becomes 3; itemLimit 0 stays 0,
            // meaning no cap.
            itemLimit = Math.min(itemLimit, items.size)
            // Recomputed before notifying so the rebinding rows read the new width.
            viewTypeWidth = titleWidthCalculator.calculateMaxWidth(items)
            // A full refresh is used because the shared title width can change for every header
            // row, not only the rows whose data changed.
            notifyDataSetChanged()
        }
    }

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * groupPosition is the row in this adapter and itemPosition the chip within that row's
     * FilterAdapter.
     */
    interface FilterGroupItemClickListener {
        fun onItemClick(groupPosition: Int, itemPosition: Int)

        // Default does nothing, so implementors without select-all rows need not override it.
        fun onSelectAllClick(groupPosition: Int, checked: Boolean) {}
    }

    /**
     * Both callbacks carry the result of findLastVisibleItemPosition on the row's chip list, or 0
     * if its layout manager is not a LinearLayoutManager.
     */
    interface FilterGroupItemBehaviorListener {
        fun onItemScroll(groupPosition: Int, lastVisiblePosition: Int)

        fun onItemVisible(groupPosition: Int, lastVisiblePosition: Int)
    }

    /**
     * Base holder for every row type. It wires the nested horizontal chip list once, at creation,
     * with its own layout manager, FilterAdapter, scroll listener and global layout listener, so
     * rebinding only swaps the chip data.
     */
    sealed class GroupItemViewHolder private constructor(
        itemView: View,
        val recyclerView: RecyclerView,
        val clickListener: FilterGroupItemClickListener,
        val behaviorListener: FilterGroupItemBehaviorListener,
        private val tooltipManager: TooltipManager
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Fires on every global layout pass of the row's view tree, so visibility is reported each
         * time, not only on first display.
         */
        private val onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
        private val scrollListener: RecyclerView.OnScrollListener
        private val itemClickListener: FilterAdapter.FilterItemClickListener

        init {
            this.onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                this.notifyItemVisible(
                    this
                )
            }

            // Reports only when scrolling comes to rest, once per drag or fling, rather than on
            // every scroll offset.
            this.scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = recyclerView.layoutManager
                        val lastVisibleItemPosition = (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0
                        // The binding position is read at callback time, so a recycled holder
                        // reports the group it currently shows; it is NO_POSITION (-1) when the
                        // holder is not bound to a position.
                        behaviorListener.onItemScroll(getBindingAdapterPosition(), lastVisibleItemPosition)
                    }
                }
            }

            // Adapts the chip adapter's single-position callback to the two-position group
            // callback by adding this row's position.
            this.itemClickListener = object : FilterAdapter.FilterItemClickListener {
                override fun onItemClick(itemPosition: Int) {
                    clickListener.onItemClick(getBindingAdapterPosition(), itemPosition)
                }
            }

            // Horizontal and not reversed; the same instance goes to FilterUpdateCallbackFactory
            // and is installed on the list.
            val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            val filterAdapter = FilterAdapter(this.itemClickListener, FilterUpdateCallbackFactory(layoutManager), tooltipManager)

            recyclerView.setLayoutManager(layoutManager)
            recyclerView.setAdapter(filterAdapter)
            recyclerView.addOnScrollListener(this.scrollListener)

            // Attached to the item view's tree observer, so any layout in that tree calls
            // notifyItemVisible.
            itemView.viewTreeObserver.addOnGlobalLayoutListener(this.onGlobalLayoutListener)
            // Runs after the adapter is set; it changes nothing unless the parity flag is on.
            applyFilterPadding(recyclerView)
        }

        private fun applyFilterPadding(view: RecyclerView) {
            if (CommonFeatureFlag.isParityExposedFilterChangesEnabled()) {
                // Under the parity flag the left padding is zeroed and the other three sides are
                // kept, and HorizontalFilterDecoration is added alongside.
                view.setPadding(0, view.paddingTop, view.paddingRight, view.paddingBottom)
                view.addItemDecoration(HorizontalFilterDecoration())
            }
        }

        /**
         * Takes the holder explicitly, though the layout listener always passes this holder.
         */
        private fun notifyItemVisible(groupItemViewHolder: GroupItemViewHolder) {
            val layoutManager = groupItemViewHolder.recyclerView.layoutManager
            groupItemViewHolder.behaviorListener.onItemVisible(
                groupItemViewHolder.bindingAdapterPosition,
                (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0
            )
        }

        /**
         * Does nothing if the nested adapter is not a FilterAdapter; otherwise passes the group's
         * item list to updateItems.
         */
        fun bindFilters(filterGroupItem: FilterGroupItem) {
            (recyclerView.adapter as? FilterAdapter)?.apply {
                updateItems(filterGroupItem.itemList)
            }
        }

        /**
         * Header row with the title beside the chips; its title width is set on each bind by the
         * outer adapter.
         */
        class HeaderViewHolder(
            private val binding: SearchViewItemVisualNavListFilterGroupBinding,
            groupItemClickListener: FilterGroupItemClickListener,
            itemBehaviorListener: FilterGroupItemBehaviorListener,
            private val titleMaxWidth: Int,
            tooltipManager: TooltipManager
        ) : GroupItemViewHolder(
            binding.root,
            binding.filters,
            groupItemClickListener,
            itemBehaviorListener,
            tooltipManager
        ) {
            /**
             * Colour resources resolved once per holder from the item view's context.
             */
            private val normalTextColor = ContextCompat.getColor(
                itemView.context,
                R.color.rds_gray_800
            )
            private val selectedTextColor = ContextCompat.getColor(
                itemView.context,
                R.color.rds_bluegray_400
            )
            /**
             * Decided once at holder creation for the text settings below, while onBindViewHolder
             * checks the scale again on every bind.
             */
            private var isFontScaled: Boolean = FontScaleInfoProvider.isLargeFontScale(getItemContext())

            init {
                // At large font scale the title may wrap freely but is capped at 150dp wide and
                // sized in sp, so it follows the user's font scale; otherwise it keeps two lines
                // and uses dp, which ignores font scale.
                if (isFontScaled) {
                    binding.filterGroupName.maxLines = Int.MAX_VALUE
                    binding.filterGroupName.setMaxWidth(
                        150.dpToPixels(
                            getItemContext()
                        )
                    )
                    binding.filterGroupName.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        14f
                    )
                } else {
                    binding.filterGroupName.maxLines = 2
                    binding.filterGroupName.setTextSize(
                        TypedValue.COMPLEX_UNIT_DIP,
                        14f
                    )
                }
            }

            /**
             * Rebinds the chips first, then colour, text and width. Disabled groups use the
             * bluegray colour, others gray 800.
             */
            fun bindTitle(filterGroupItem: FilterGroupItem, width: Int) {
                super.bindFilters(filterGroupItem)
                binding.filterGroupName.apply {
                    setTextColor(if (filterGroupItem.isDisabled) selectedTextColor else normalTextColor)
                    setText(filterGroupItem.title)
                    val params = layoutParams
                    // A fixed pixel width, the same for every header row at normal font scale, so
                    // titles form one aligned column.
                    params.width = width
                    layoutParams = params
                }
            }

            /**
             * Measures with an UNSPECIFIED spec in both axes, so the width is the text's natural
             * width limited only by the view's own max width; it overwrites the displayed text as
             * a side effect.
             */
            fun measureTitleWidth(text: String): Int {
                binding.filterGroupName.text = text
                val inf = View.MeasureSpec.makeMeasureSpec(
                    0,
                    View.MeasureSpec.UNSPECIFIED
                )
                binding.filterGroupName.measure(inf, inf)
                return binding.filterGroupName.measuredWidth
            }
        }

        /**
         * Chips-only row whose only extra is the chip item decoration.
         */
        class HeadlessViewHolder(
            binding: SearchViewItemVisualNavListFilterGroupHeadlessBinding,
            groupItemClickListener: FilterGroupItemClickListener,
            itemBehaviorListener: FilterGroupItemBehaviorListener,
            tooltipManager: TooltipManager
        ) : GroupItemViewHolder(
            binding.root,
            binding.filters,
            groupItemClickListener,
            itemBehaviorListener,
            tooltipManager
        ) {
            init {
                recyclerView.addItemDecoration(FilterItemDecoration())
            }
        }

        /**
         * Row with a start image and an optional tint background; its chip list is registered with
         * the scroll sync manager.
         */
        class StyledHeaderViewHolder(
            private val binding: SearchViewItemVisualNavListFilterGroupStyledBinding,
            groupItemClickListener: FilterGroupItemClickListener,
            itemBehaviorListener: FilterGroupItemBehaviorListener,
            tooltipManager: TooltipManager
        ) : GroupItemViewHolder(
            binding.root,
            binding.filters,
            groupItemClickListener,
            itemBehaviorListener,
            tooltipManager
        ) {
            /**
             * Obtained through the application-level Hilt entry point rather than passed in by the
             * adapter.
             */
            private val scrollSyncManager: MultipleRecyclerViewsScrollSyncManager

            init {
                scrollSyncManager =
                    EntryPointAccessors.fromApplication(itemView.context, CommonUiModuleEntryPoint::class.java)
                        .multipleRecyclerViewsScrollSyncManager
                binding.filters.addItemDecoration(FilterItemDecoration())
            }

            /**
             * A null image hides the view. Otherwise each call appends the URL to the list under
             * tag key 33554432, so a recycled view accumulates every URL it has been given, then
             * loads it and shows the view.
             */
            private fun loadImage(view: ImageView, imageContent: ImageContent?) {
                imageContent?.let {
                    // Keep track of the image URLs loaded into this view
                    val oldImageUrls: List<String>? = view.getTag(33554432) as? List<String>
                    if (oldImageUrls == null) {
                        view.setTag(33554432, listOf(imageContent.value))
                    } else {
                        view.setTag(
                            33554432,
                            oldImageUrls.plus(imageContent.value)
                        )
                    }
                    val requester: ImageOption =
                        ImageLoader.requesterFromContext(view.context).load(imageContent.value)

                    // set image size only if both are positive values
                    if (imageContent.width != null && imageContent.width!! > 0 && imageContent.height != null && imageContent.height!! > 0) {
                        // Example: width 40 and height 40 request a 40dp by 40dp size converted to
                        // pixels; width 40 with height null or 0 leaves the size to the loader.
                        requester.size(Dp.toPixels(imageContent.width!!, view.context), Dp.toPixels(imageContent.height!!, view.context))
                    }
                    requester.isTrackingLatency(true)
                    requester.into(view)
                    view.setVisible()
                } ?: run { view.setGone() }
            }

            /**
             * A null color clears any earlier background, which matters on recycled rows; a
             * non-null string goes through parseColorOrDefault.
             */
            fun bindTitle(filterGroupItem: FilterGroupItem, color: String?) {
                super.bindFilters(filterGroupItem)
                binding.filterGroupStartImage.let { loadImage(it, filterGroupItem.image) }
                binding.container.background = color?.let { tintColor ->
                    ColorDrawable(
                        tintColor.parseColorOrDefault()
                    )
                }

                // Registered under the group id on every bind.
                binding.filters.let { scrollSyncManager.register(it, filterGroupItem.id) }
            }
        }

        /**
         * Vertical header row with a title, optional tint background and optional select-all
         * checkbox; the only holder that reads selectAllText.
         */
        class VerticalHeaderViewHolder(
            private val binding: SearchViewItemVerticalTitleListFilterGroupBinding,
            groupItemClickListener: FilterGroupItemClickListener,
            itemBehaviorListener: FilterGroupItemBehaviorListener,
            tooltipManager: TooltipManager
        ) : GroupItemViewHolder(
            binding.root,
            binding.filters,
            groupItemClickListener,
            itemBehaviorListener,
            tooltipManager
        ) {
            private val normalTextColor = ContextCompat.getColor(itemView.context, R.color.rds_gray_800)
            private val selectedTextColor = ContextCompat.getColor(itemView.context, R.color.rds_bluegray_400)

            init {
                // Added once at creation, so repeated binds do not stack decorations.
                binding.filters.addItemDecoration(FilterItemDecoration())
            }

            /**
             * Reports the row's current position and the checkbox's checked state as read at click
             * time.
             */
            private fun handleSelectAllClick(
                holder: VerticalHeaderViewHolder,
                v: RdsCheckBoxV2,
                view: View
            ) {
                holder.clickListener.onSelectAllClick(holder.bindingAdapterPosition, v.isChecked)
            }

            /**
             * True when every item is disabled; an empty list also counts as all selected.
             */
            private fun isAllSelected(itemList: List<FilterItem>): Boolean {
                return itemList.all { it.isDisabled }
            }

            /**
             * Example: [disabled, selected] gives true, [disabled, unselected] gives false.
             */
            private fun isAllSelectedOrSkipped(itemList: List<FilterItem>): Boolean {
                return itemList.all { it.isDisabled || it.isSelected }
            }

            /**
             * Text size is chosen on every bind here, unlike HeaderViewHolder, which fixes it at
             * creation.
             */
            fun bindTitle(filterGroupItem: FilterGroupItem, color: String?) {
                super.bindFilters(filterGroupItem)
                binding.filterGroupName.apply {
                    setTextColor(if (filterGroupItem.isDisabled) selectedTextColor else normalTextColor)
                    text = filterGroupItem.title
                    if (FontScaleInfoProvider.isLargeFontScale(context)) {
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_SP,
                            14f
                        )
                    } else {
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_DIP,
                            14f
                        )
                    }
                }
                binding.container.background = color?.let { ColorDrawable(it.parseColorOrDefault()) }

                binding.selectAll.apply {
                    when (val text = filterGroupItem.selectAllText) {
                        null -> {
                            setGone()
                        }
                        else -> {
                            setVisible()
                            TextViewUtil.bindTextViewDefaults(binding.selectAll, text)
                            // Example: items [disabled, selected, unselected] give enabled and
                            // unchecked; [disabled, selected] give enabled and checked; [disabled,
                            // disabled] give disabled and unchecked, since a disabled box is never
                            // checked.
                            binding.selectAll.isEnabled = !isAllSelected(filterGroupItem.itemList)
                            binding.selectAll.isChecked = binding.selectAll.isEnabled && isAllSelectedOrSkipped(filterGroupItem.itemList)
                            // Set on every bind through ClickHookDispatcher; the handler reads the
                            // binding position at click time.
                            ClickHookDispatcher.setOnClickListener(this) { view ->
                                handleSelectAllClick(this@VerticalHeaderViewHolder, binding.selectAll, view)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Vertical header with a start image, plain title and tint background; image loading
         * matches StyledHeaderViewHolder.
         */
        class VerticalImageTextHeaderViewHolder(
            private val binding: SearchViewItemVerticalTitleListFilterGroupWithImageTextBinding,
            groupItemClickListener: FilterGroupItemClickListener,
            itemBehaviorListener: FilterGroupItemBehaviorListener,
            tooltipManager: TooltipManager
        ) : GroupItemViewHolder(
            binding.root,
            binding.filters,
            groupItemClickListener,
            itemBehaviorListener,
            tooltipManager
        ) {
            private val normalTextColor = ContextCompat.getColor(itemView.context, R.color.rds_gray_800)
            private val selectedTextColor = ContextCompat.getColor(itemView.context, R.color.rds_bluegray_400)

            private val scrollSyncManager: MultipleRecyclerViewsScrollSyncManager

            init {
                scrollSyncManager =
                    EntryPointAccessors.fromApplication(itemView.context, CommonUiModuleEntryPoint::class.java)
                        .multipleRecyclerViewsScrollSyncManager
                binding.filters.addItemDecoration(FilterItemDecoration())
            }

            /**
             * Same rules as StyledHeaderViewHolder.loadImage: a null image hides the view, and
             * width and height must both be positive to set a size.
             */
            private fun loadImage(view: ImageView, imageContent: ImageContent?) {
                imageContent?.let {
                    // Keep track of the image URLs loaded into this view
                    val oldImageUrls: List<String>? = view.getTag(33554432) as? List<String>
                    if (oldImageUrls == null) {
                        view.setTag(33554432, listOf(imageContent.value))
                    } else {
                        view.setTag(
                            33554432,
                            oldImageUrls.plus(imageContent.value)
                        )
                    }
                    val requester: ImageOption = ImageLoader.requesterFromContext(view.context).load(imageContent.value)

                    // set image size only if both are positive values
                    if (imageContent.width != null && imageContent.width!! > 0 && imageContent.height != null && imageContent.height!! > 0) {
                        requester.size(Dp.toPixels(imageContent.width!!, view.context), Dp.toPixels(imageContent.height!!, view.context))
                    }
                    requester.isTrackingLatency(true)
                    requester.into(view)
                    view.setVisible()
                } ?: run { view.setGone() }
            }

            /**
             * Chips rebind first, then title, image, background, and last the registration with
             * the scroll sync manager under the group id.
             */
            fun bindTitle(filterGroupItem: FilterGroupItem, color: String?) {
                super.bindFilters(filterGroupItem)
                binding.filterGroupName.apply {
                    setTextColor(if (filterGroupItem.isDisabled) selectedTextColor else normalTextColor)
                    text = filterGroupItem.title
                }
                binding.filterGroupStartImage.let { loadImage(it, filterGroupItem.image) }
                binding.container.background = color?.let { ColorDrawable(it.parseColorOrDefault()) }
                binding.filters.let { scrollSyncManager.register(it, filterGroupItem.id) }
            }
        }

        /**
         * Vertical header whose title is rendered from the group's rich text expression rather
         * than its plain title.
         */
        class VerticalRDSTextHeaderViewHolder(
            private val binding: SearchViewItemVerticalTitleListFilterGroupWithRdsTextBinding,
            groupItemClickListener: FilterGroupItemClickListener,
            itemBehaviorListener: FilterGroupItemBehaviorListener,
            tooltipManager: TooltipManager
        ) : GroupItemViewHolder(
            binding.root,
            binding.filters,
            groupItemClickListener,
            itemBehaviorListener,
            tooltipManager
        ) {
            private val normalTextColor = ContextCompat.getColor(itemView.context, R.color.rds_gray_800)
            private val selectedTextColor = ContextCompat.getColor(itemView.context, R.color.rds_bluegray_400)

            private val scrollSyncManager: MultipleRecyclerViewsScrollSyncManager

            init {
                scrollSyncManager =
                    EntryPointAccessors.fromApplication(itemView.context, CommonUiModuleEntryPoint::class.java)
                        .multipleRecyclerViewsScrollSyncManager
                binding.filters.addItemDecoration(FilterItemDecoration())
            }

            fun bindTitle(filterGroupItem: FilterGroupItem, color: String?) {
                super.bindFilters(filterGroupItem)
                // A null rdsText passes null to renderRichText; this type is only chosen when the
                // expression is non-empty.
                binding.filterGroupName.renderRichText(
                    filterGroupItem.rdsText?.textExpression
                )
                // Colour is applied after the rich text is rendered.
                binding.filterGroupName.setTextColor(if (filterGroupItem.isDisabled) selectedTextColor else normalTextColor)
                binding.container.background = color?.let { ColorDrawable(it.parseColorOrDefault()) }
                binding.filters.let { scrollSyncManager.register(it, filterGroupItem.id) }
            }
        }
    }

    /**
     * Estimates the title column width from bold TextPaint measurements without inflating any
     * view; titles longer than splitIndex characters are measured in chunks.
     */
    class TitleWidthCalculator(
        private val textSize: Float,
        private val padding: Int,
        private val maxWidth: Int,
        val splitIndex: Int
    ) {
        // Longer titles are measured as the wider of their first two splitIndex-long chunks
        private fun measureTextWidth(paint: TextPaint, text: String): Int {
            // Example with splitIndex 5: "Size" is measured whole.
            if (text.length <= splitIndex) {
                val rect = Rect()
                paint.getTextBounds(text, 0, text.length, rect)
                return rect.width()
            }
            val rectFirst = Rect()
            val rectSecond = Rect()
            // Example with splitIndex 5: "Categories" gives chunks "Categ" and "ories";
            // "Categoriesxyz" also gives "ories" as the second chunk, since it is cut to
            // splitIndex characters, and "xyz" is never measured.
            val bold = text.substring(0, splitIndex)
            val normal = text.substring(splitIndex)
                .substring(startIndex = 0, endIndex = minOf(text.length - splitIndex, splitIndex))
            paint.getTextBounds(bold, 0, bold.length, rectFirst)
            paint.getTextBounds(normal, 0, normal.length, rectSecond)
            // getTextBounds gives ink bounds, which can differ slightly from the advance width.
            return max(rectFirst.width(), rectSecond.width())
        }

        /**
         * Builds a fresh bold TextPaint at the configured text size on each call.
         */
        fun calculateMaxWidth(groupItemList: List<FilterGroupItem>): Int {
            val paint = TextPaint().apply {
                textSize = this@TitleWidthCalculator.textSize
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            }
            // Empty titles are excluded; if none remain the text width is 0, so the result is
            // padding alone, capped at maxWidth.
            val hostWidth = groupItemList.filter { it.title.isNotEmpty() }.maxOfOrNull { measureTextWidth(paint, it.title) }
                ?: 0
            val maxTextWidth = hostWidth + padding
            // Example: widest title 120px, padding 24px and maxWidth 130px give min(144, 130) =
            // 130.
            return minOf(maxTextWidth, maxWidth)
        }
    }

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        const val VIEW_TYPE_FILTER_GROUP_WITH_HEADER = 1
        const val VIEW_TYPE_HEADLESS_FILTER_GROUP = 2
        const val VIEW_TYPE_FILTER_GROUP_WITH_VERTICAL_HEADER = 3
        const val VIEW_TYPE_FILTER_GROUP_WITH_VERTICAL_HEADER_NO_DIVIDER = 4
        const val VIEW_TYPE_FILTER_GROUP_WITH_VERTICAL_HEADER_IMAGE_TEXT = 5
        const val VIEW_TYPE_FILTER_GROUP_WITH_STYLED_HEADER = 6
        const val VIEW_TYPE_FILTER_GROUP_WITH_VERTICAL_HEADER_RDS_TEXT_VIEW = 7
    }
}
