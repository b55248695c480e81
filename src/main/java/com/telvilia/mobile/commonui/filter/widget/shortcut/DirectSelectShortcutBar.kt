/*
 * Shows a horizontal strip of filter shortcuts that the user can toggle, either as rounded text
 * capsules or as 76dp icon-with-text tiles, and reports each toggle to a filter controller. The
 * controller wires the view up through setViewController and setLoggable, then calls
 * setFilterDataSet to store the shortcut bar and resolve its filters, then updateState to hide the
 * strip or bind it. Binding picks one of two nested adapters by the bar's view type and sets the
 * spacing of a shared item decoration. A tap flips the tapped filter's selection in the shared
 * FilterData, then asks the controller to notify, reload and log. Horizontal scrolling is reported
 * outward and can be replayed through scrollToX.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.search.ProductListData
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.FilterContent
import com.telvilia.mobile.common.dto.search.filter.FilterState
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

/**
 * Opaque ARGB colour ints used as fallbacks when a server-supplied colour string cannot be parsed,
 * and as the built-in selected and deselected schemes.
 */
private const val _009900 = 0xFF009900.toInt()
private const val _DDDDDD = 0xFFDDDDDD.toInt()
private const val _E2E2E2 = 0xFFE2E2E2.toInt()
private const val _111111 = 0xFF111111.toInt()

class DirectSelectShortcutBar @JvmOverloads constructor(context: Context,
                                                        attrs: AttributeSet? = null,
                                                        defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), FilterContract.View, View.OnClickListener, HorizontalScrollable {

    // Last bar accepted by setFilterDataSet; read by updateState for binding and by onClick for
    // logging.
    private var shortcutBar: FilterShortcutBar? = null

    // Shared filter model whose filter map and group map onClick mutates and reads.
    private var filterData: FilterData? = null
    // Filters resolved from the bar's FILTER-type shortcuts, in shortcut order; an empty list
    // makes updateState hide the whole view.
    private var filters: List<Filter>? = null

    private var viewController: FilterContract.ViewController? = null

    // Only checked inside setFilterDataSet, so setLoggable must be called first for an impression
    // to be logged.
    private var loggable: Boolean = false

    // Kept as a field so bindShortcutBar can change its spacing for each view type without adding
    // another decoration.
    private val spacesDecoration: SpacesItemDecoration
    private val recyclerView: RecyclerView

    init {
        setupLayout()

        spacesDecoration = SpacesItemDecoration()
        recyclerView = RecyclerView(context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            addItemDecoration(spacesDecoration)
            addOnScrollListener(object: RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dx != 0) {
                        // Only horizontal movement is forwarded, together with this view's hash
                        // code as an identity, so the controller can tell which bar moved.
                        viewController?.onShortcutHorizontalScrollChanged(FilterShortcutBar.Type.DIRECT_SELECT, this@DirectSelectShortcutBar.hashCode(), dx)
                    }
                }
            })
        }
        addView(recyclerView)
    }

    private fun setupLayout() {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundColor(WidgetUtil.getColorCompat(resources, R.color.rds_white))

        // Being clickable makes this view consume touches that land between items instead of
        // letting them reach views behind it.
        isClickable = true
    }

    // Empties whichever adapter is attached without detaching it, so the next bind can reuse it;
    // the stored filters and bar are left untouched.
    private fun clearAdapterItems() {
        when (val adapter = recyclerView.adapter) {
            is DirectFilterKeywordAdapter -> {
                adapter.setShortcuts(null)
                adapter.notifyDataSetChanged()
            }
            is DirectFilterImageTextAdapter -> {
                adapter.setShortcuts(null)
                adapter.notifyDataSetChanged()
            }
        }
    }

    // All spacing and padding values below are in dp: padding is converted here, the decoration
    // converts its values per item view. For FILTER_KEYWORD with three items the decoration gives
    // left offsets of 16, 8 and 8 dp and a right offset of 16 dp on the last item, with 4 dp of
    // top padding and 16 dp of bottom padding.
    private fun bindShortcutBar(shortcutBar: FilterShortcutBar?, filters: List<Filter>?) {
        val startSpace: Int
        val endSpace: Int
        val spaceBetween: Int

        val topPadding: Int
        val bottomPadding: Int
        when (shortcutBar?.viewType) {
            FilterShortcutBar.ViewType.FILTER_KEYWORD -> {
                startSpace = 16
                endSpace = 16
                spaceBetween = 8

                topPadding = 4
                bottomPadding = 16
            }
            FilterShortcutBar.ViewType.FILTER_IMAGE_WITH_TEXT -> {
                startSpace = 10
                endSpace = 10
                spaceBetween = 0

                topPadding = 4
                bottomPadding = 12
            }
            else -> {
                startSpace = 0
                endSpace = 0
                spaceBetween = 0

                topPadding = 0
                bottomPadding = 0
            }
        }

        setPadding(0, Dp.viewToPixels(this, topPadding), 0, Dp.viewToPixels(this, bottomPadding))
        spacesDecoration.setStartSpace(startSpace)
        spacesDecoration.setEndSpace(endSpace)
        spacesDecoration.setSpaceBetween(spaceBetween)

        // An existing adapter of the right type is refilled in place; otherwise a new one replaces
        // whatever adapter was attached, so switching view types swaps adapters.
        when (shortcutBar?.viewType) {
            FilterShortcutBar.ViewType.FILTER_KEYWORD -> {
                val adapter = recyclerView.adapter
                if (adapter is DirectFilterKeywordAdapter) {
                    adapter.apply {
                        setShortcuts(shortcutBar?.shortcuts)
                        setFilters(filters)
                        notifyDataSetChanged()
                    }
                } else {
                    recyclerView.adapter = DirectFilterKeywordAdapter(shortcutBar?.shortcuts, filters, this)
                }
            }
            FilterShortcutBar.ViewType.FILTER_IMAGE_WITH_TEXT -> {
                val adapter = recyclerView.adapter
                if (adapter is DirectFilterImageTextAdapter) {
                    adapter.apply {
                        setShortcuts(shortcutBar?.shortcuts)
                        setFilters(filters)
                        notifyDataSetChanged()
                    }
                } else {
                    recyclerView.adapter = DirectFilterImageTextAdapter(shortcutBar?.shortcuts, filters, this)
                }
            }
            else -> recyclerView.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        // The tag is the Filter set on the item's root view in bind; views without a Filter tag
        // are ignored.
        val filter = v.tag as? Filter ?: return

        // Captured before the controller calls, so logging uses the bar that was shown at tap time
        // even if the field is replaced during those calls.
        val selectedShortcutBar = this.shortcutBar
        val group = filterData?.filterGroupMap?.get(filter.groupId)

        // Toggles the tapped filter and its ancestors together, then lets FilterUtils deselect
        // other entries of the filter map in response to this filter.
        FilterUtils.setFilterAndAncestorsSelected(filter, !filter.isSelected)
        FilterUtils.applyDeselectFilters(filterData?.filterMap, filter)

        viewController?.run {
            notifyFilterDataChanged()
            loadFilterData(null, filter, FilterResetType.NONE)

            if (selectedShortcutBar != null && group != null) {
                logShortcutFilterClick(selectedShortcutBar, group, filter)
            }
        }
    }

    // Putting the first item at offset -x shifts the content left by x pixels, which reproduces an
    // absolute scroll of x from the start.
    override fun scrollToX(x: Int) {
        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, -x)
    }

    // Null or empty shortcut lists return before any field is set, so the previous bar, filters
    // and data stay in place.
    override fun setFilterDataSet(filterData: FilterData, filterShortcutBar: FilterShortcutBar?) {
        if (filterShortcutBar == null)
            return

        val shortcuts = filterShortcutBar.shortcuts
        if (shortcuts.isNullOrEmpty())
            return

        // Shortcuts of other types, and FILTER shortcuts whose id is missing from the filter map,
        // add nothing, so this list can be shorter than the shortcut list.
        val filters = mutableListOf<Filter>().apply {
            shortcuts.forEach { item ->
                if (item.type == FilterShortcut.Type.FILTER)
                    filterData.filterMap[item.id]?.let { add(it) }
            }
        }

        this.filters = filters
        this.filterData = filterData
        this.shortcutBar = filterShortcutBar

        if (loggable)
            viewController?.logShortcutBarImpression(filterShortcutBar, filters)
    }

    override fun setLoadingStatus(loadingStatus: FilterLoadingStatus) {
        when (loadingStatus) {
            // INIT empties the adapter items while the stored filters stay, so a later updateState
            // can refill them.
            FilterLoadingStatus.INIT -> clearAdapterItems()
            else -> {}
        }
    }

    override fun setLoggable(loggable: Boolean) {
        this.loggable = loggable
    }

    override fun setViewController(viewController: FilterContract.ViewController) {
        this.viewController = viewController
    }

    // Must run after setFilterDataSet; it is the only caller of bindShortcutBar.
    override fun updateState() {
        if (filters.isNullOrEmpty()) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            bindShortcutBar(shortcutBar, filters)
        }
    }

    override fun setProductListDataSet(productListData: ProductListData) {
    }

    override fun toView(): View {
        return this
    }


    //region class FilterTextVH
    ///////////////////////// FilterTextVH //////////////////////
    class DirectFilterKeywordAdapter(private var shortcuts: List<FilterShortcut>?,
                                     private var filters: List<Filter>?,
                                     private var clickListener: View.OnClickListener?)
        : RecyclerView.Adapter<DirectFilterKeywordAdapter.FilterTextVH>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterTextVH {
            val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_toggle_capsule, parent, false)
            return FilterTextVH(rootView)
        }

        override fun onBindViewHolder(viewHolder: FilterTextVH, position: Int) {
            // Item count follows the shortcut list while data comes from filters by the same
            // position, so the shortcut and filter at an index are bound together; positions that
            // validIndex does not accept for filters bind with nulls and collapse to zero size.
            if (CollectionUtil.validIndex(filters, position) > -1)
                viewHolder.bind(shortcuts?.get(position), filters?.get(position))
            else
                viewHolder.bind(null, null)
        }

        override fun getItemCount(): Int {
            // Counts shortcuts, not filters, so skipped shortcuts still produce items that bind
            // empty.
            return shortcuts?.size ?: 0
        }

        fun getClickListener(): View.OnClickListener? {
            return clickListener
        }

        fun setShortcuts(shortcuts: List<FilterShortcut>?) {
            this.shortcuts = shortcuts
        }

        fun setFilters(filters: List<Filter>?) {
            this.filters = filters
        }

        inner class FilterTextVH(private val rootView: View): RecyclerView.ViewHolder(rootView) {

            private val containerLayout: FrameLayout by lazy { findContainer() }
            private val textView: TextView by lazy { findText() }

            /**
             * Passes the root view rather than the clicked container because the Filter tag lives
             * on the root view.
             */
            private fun onItemClick(view: View) {
                getClickListener()?.onClick(rootView)
            }

            private fun findContainer(): FrameLayout = rootView.findViewById(R.id.filterContainer)

            private fun findText(): TextView = rootView.findViewById(R.id.filterText)

            /**
             * The radius argument goes through Dp.viewToPixels, so it is treated as dp; with the
             * 34dp capsule height used in bind, 17 gives fully rounded ends.
             */
            private fun createBackground(filterState: FilterState, cornerRadiusInPixel: Int): Drawable {
                val corner = Dp.viewToPixels(rootView, cornerRadiusInPixel).toFloat()
                // RoundRectShape takes eight values, an x and a y radius for each of the four
                // corners.
                val cornerRadii = floatArrayOf(corner, corner, corner, corner, corner, corner, corner, corner)
                val roundRectShape = RoundRectShape(cornerRadii, null, null)
                val strokeWidth = Dp.viewToPixels(rootView, 1)

                val backgroundDrawable = ShapeDrawable().apply {
                    shape = roundRectShape
                    paint.style = Paint.Style.FILL
                    paint.color = WidgetUtil.parseColorOrDefault(filterState.backgroundColor, Color.WHITE)
                }

                val strokeDrawable = ShapeDrawable().apply {
                    shape = roundRectShape
                    paint.style = Paint.Style.STROKE
                    paint.isAntiAlias = true
                    paint.strokeWidth = strokeWidth.toFloat()
                    paint.color = WidgetUtil.parseColorOrDefault(filterState.borderColor, _DDDDDD)
                }

                // A stroke is drawn centred on the shape's edge, so half of it would fall outside
                // the bounds; insetting the stroke layer by half the width plus one pixel keeps it
                // visible, for example a 3px stroke gets a 2px inset.
                return LayerDrawable(arrayOf<Drawable>(backgroundDrawable, strokeDrawable)).also {
                    val inset = strokeWidth / 2 + 1
                    it.setLayerInset(1, inset, inset, inset, inset)
                }
            }

            /**
             * Built-in colour strings go through the same parse path as server colours, with black
             * as the text fallback and the createBackground defaults for fill and border.
             */
            private fun applyColorScheme(textColor: String,
                                         backgroundColor: String,
                                         borderColor: String) {
                textView.setTextColor(WidgetUtil.parseColorOrDefault(textColor, Color.BLACK))
                // This path puts the background on the text view, while the server-colour path in
                // bind puts it on the container.
                WidgetUtil.applyBackground(textView,
                        createBackground(FilterState(textColor, backgroundColor, borderColor), 17))
            }

            fun bind(shortcut: FilterShortcut?, filter: Filter?) {
                // Missing data or an empty title collapses the item to zero size instead of
                // removing it, so positions stay aligned with the shortcut list.
                if (shortcut == null || filter == null || filter.title.isNullOrEmpty()) {
                    containerLayout.layoutParams = ViewGroup.LayoutParams(0, 0)
                } else {
                    containerLayout.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            Dp.viewToPixels(rootView, 34))

                    // Set on every bind because holders are recycled and onClick reads the Filter
                    // from this tag.
                    itemView.tag = filter
                    // Each branch sets both text colour and background, so a recycled holder never
                    // keeps the previous item's look.
                    if (filter.isSelected) {
                        val selected = shortcut.layout?.colorSet?.selected
                        if (selected != null) {
                            textView.setTextColor(WidgetUtil.parseColorOrDefault(selected.textColor, _009900))
                            WidgetUtil.applyBackground(containerLayout, createBackground(selected, 17))
                        } else {
                            // Used when the shortcut has no selected colour set of its own.
                            applyColorScheme("009900", "1400cc00", "009900")
                        }
                    } else {
                        val deselected = shortcut.layout?.colorSet?.deselected
                        if (deselected != null) {
                            textView.setTextColor(WidgetUtil.parseColorOrDefault(deselected.textColor, _111111))
                            WidgetUtil.applyBackground(containerLayout, createBackground(deselected, 17))
                        } else {
                            applyColorScheme("111111", "ffffff", "dddddd")
                        }
                    }

                    textView.text = filter.title
                    // Set again on each bind, which replaces the listener from a previous item on
                    // a recycled holder.
                    ClickHookDispatcher.setOnClickListener(containerLayout) { onItemClick(it) }
                }
            }
        }
    }
    //endregion

    //region class FilterImageTextVH
    ////////////////////////// FilterImageTextVH /////////////////
    class DirectFilterImageTextAdapter(private var shortcuts: List<FilterShortcut>?,
                                       private var filters: List<Filter>?,
                                       private var clickListener: View.OnClickListener?)
        : RecyclerView.Adapter<DirectFilterImageTextAdapter.FilterImageTextVH>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterImageTextVH {
            val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_toggle_icon_text, parent, false)
            return FilterImageTextVH(rootView)
        }

        override fun onBindViewHolder(viewHolder: FilterImageTextVH, position: Int) {
            if (CollectionUtil.validIndex(filters, position) > -1)
                viewHolder.bind(shortcuts?.get(position), filters?.get(position))
            else
                viewHolder.bind(null, null)
        }

        override fun getItemCount(): Int {
            return shortcuts?.size ?: 0
        }

        fun getClickListener(): View.OnClickListener? {
            return clickListener
        }

        fun setShortcuts(shortcuts: List<FilterShortcut>?) {
            this.shortcuts = shortcuts
        }

        fun setFilters(filters: List<Filter>?) {
            this.filters = filters
        }

        inner class FilterImageTextVH(private val rootView: View): RecyclerView.ViewHolder(rootView) {

            private val containerLayout: LinearLayout by lazy { findContainer() }
            private val iconView: RoundedImageView by lazy { findIcon() }
            private val textView: TextView by lazy { findText() }

            private fun onItemClick(view: View) {
                getClickListener()?.onClick(rootView)
            }

            private fun findContainer(): LinearLayout = rootView.findViewById(R.id.filterContainer)

            private fun findIcon(): RoundedImageView = rootView.findViewById(R.id.filterIcon)

            private fun findText(): TextView = rootView.findViewById(R.id.filterText)

            private fun applyColors(borderColor: Int, textColor: Int) {
                iconView.setBorderColor(borderColor)
                iconView.setBorderWidth(Dp.viewToPixels(rootView, 1).toFloat())

                textView.setTextColor(textColor)
                textView.setTypeface(null, Typeface.NORMAL)
            }

            fun bind(shortcut: FilterShortcut?, filter: Filter?) {
                // Unlike the capsule holder an empty title does not collapse the tile; only a
                // missing shortcut or filter does.
                if (shortcut == null || filter == null) {
                    containerLayout.layoutParams = ViewGroup.LayoutParams(0, 0)
                } else {
                    containerLayout.layoutParams = ViewGroup.LayoutParams(
                            Dp.viewToPixels(rootView, 76),
                            ViewGroup.LayoutParams.WRAP_CONTENT)

                    itemView.tag = filter
                    // Selected tiles with server colours get a 2dp border and bold text; every
                    // other branch, including the built-in selected scheme, sets a 1dp border and
                    // normal text.
                    if (filter.isSelected) {
                        val selected = shortcut.layout?.colorSet?.selected
                        if (selected != null) {
                            iconView.setBorderColor(WidgetUtil.parseColorOrDefault(selected.borderColor, _009900))
                            iconView.setBorderWidth(Dp.viewToPixels(rootView, 2).toFloat())

                            textView.setTextColor(WidgetUtil.parseColorOrDefault(selected.textColor, _009900))
                            textView.setTypeface(null, Typeface.BOLD)
                        } else {
                            applyColors(_009900, _009900)
                        }
                    } else {
                        val deselected = shortcut.layout?.colorSet?.deselected
                        if (deselected != null) {
                            iconView.setBorderColor(WidgetUtil.parseColorOrDefault(deselected.borderColor, _E2E2E2))
                            iconView.setBorderWidth(Dp.viewToPixels(rootView, 1).toFloat())

                            textView.setTextColor(WidgetUtil.parseColorOrDefault(deselected.textColor, _111111))
                            textView.setTypeface(null, Typeface.NORMAL)
                        } else {
                            applyColors(_E2E2E2, _111111)
                        }
                    }

                    // A null list shows the no-logo drawable; only a first entry of type IMAGE
                    // loads from its value, and for an empty list or another first type neither
                    // branch runs and the icon is not changed.
                    filter.layout?.rights.let { rights ->
                        if (rights == null) {
                            iconView.setImageResource(R.drawable.common_bg_no_logo)
                        } else if (!rights.isEmpty() && rights[0].type == FilterContent.Type.IMAGE) {
                            ImageLoader.newRequester()
                                    .load(rights[0].value)
                                    .placeholder(R.drawable.common_bg_no_logo)
                                    .into(iconView)
                        }
                    }

                    textView.text = filter.title
                    ClickHookDispatcher.setOnClickListener(containerLayout) { onItemClick(it) }
                }

            }
        }
    }
    //endregion

    //region class SpacesItemDecoration
    /////////////////////// SpacesItemDecoration /////////////////
    class SpacesItemDecoration(private var startSpace: Int = 0,
                               private var endSpace: Int = 0,
                               private var spaceBetween: Int = 0): RecyclerView.ItemDecoration() {

        fun setStartSpace(startSpace: Int) {
            this.startSpace = startSpace
        }

        fun setEndSpace(endSpace: Int) {
            this.endSpace = endSpace
        }

        fun setSpaceBetween(spaceBetween: Int) {
            this.spaceBetween = spaceBetween
        }

        /**
         * Offsets are given in dp and converted for each view. Position 0 gets only the start
         * space, so a single-item list gets no end space; the last position gets the between space
         * on its left and the end space on its right, and every other position, including a view
         * whose adapter position is unknown, gets only the between space on its left.
         */
        override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
        ) {
            when (parent.getChildAdapterPosition(view)) {
                0 -> outRect.left = Dp.viewToPixels(view, startSpace)
                state.itemCount - 1 -> {
                    outRect.left = Dp.viewToPixels(view, spaceBetween)
                    outRect.right = Dp.viewToPixels(view, endSpace)
                }
                else -> outRect.left = Dp.viewToPixels(view, spaceBetween)
            }
        }
    }
    //endregion
}
