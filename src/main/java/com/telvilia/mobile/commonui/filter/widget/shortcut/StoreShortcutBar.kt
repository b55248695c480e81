/*
 * A filter bar that shows store shortcuts as tappable items in a RecyclerView and turns taps into
 * filter requests. setFilterData maps each FILTER-type shortcut to a Filter from
 * filterData.filterMap and stores the result with the shortcut bar and filter data. render then
 * shows or hides the bar and hands the shortcut and filter lists to the inner Adapter. Each bound
 * item tags its root with its Filter, and a tap on its container comes back to onClick, which
 * toggles that filter and asks the view controller for a new request. So setFilterData must run
 * before render, and setViewController before taps or impressions can reach the controller.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.domainmodel.search.FilterLoadingStatus
import com.telvilia.mobile.common.domainmodel.search.FilterResetType
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.domainmodel.search.FilterViewStatus
import com.telvilia.mobile.common.domainmodel.search.ProductListData
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.FilterContent
import com.telvilia.mobile.common.dto.search.filter.FilterState
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.visibility
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.image.loader.ImageOption

class StoreShortcutBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), FilterContract.View,
    View.OnClickListener, CoordinationSupport {
    /**
     * Inflated from the layout in init and never replaced; the decorator attached there sizes its
     * items.
     */
    private var recyclerView: RecyclerView

    private var shortcutBar: FilterShortcutBar? = null
    /**
     * Holds only the shortcuts that resolved to a Filter, in shortcut order, so it can be shorter
     * than shortcutBar.shortcuts.
     */
    private var filters: List<Filter>? = null
    private var filterData: FilterData? = null

    private var viewController: FilterContract.ViewController? = null
    /**
     * Checked only in setFilterData, so setLoggable must be called before it for impressions to be
     * logged.
     */
    private var loggable: Boolean = false

    init {
        inflate(context, R.layout.common_view_store_shortcut, this)
        recyclerView = findViewById(R.id.list_shortcuts)
        recyclerView.addOnItemTouchListener(SmoothCrossTouchListener())
        recyclerView.addItemDecoration(StoreShortcutBarItemDecorator())
    }

    private fun updateShortcuts(shortcuts: List<FilterShortcut>?, filters: List<Filter>?) {
        // The list is shown only when both lists are non-empty, e.g. three shortcuts with zero
        // resolved filters hide it.
        recyclerView.visibility(shortcuts?.isNotEmpty() == true && filters?.isNotEmpty() == true)

        (recyclerView.adapter as? Adapter)?.let {
            it.setShortcuts(shortcuts)
            it.setFilters(filters)
            it.notifyDataSetChanged()
        } ?: run {
            recyclerView.adapter = Adapter(shortcuts, filters, this)
        }
    }

    private fun clearShortcuts() {
        (recyclerView.adapter as? Adapter)?.let {
            // Only the shortcuts are cleared, which drops getItemCount to 0 while the old filters
            // stay in the adapter; nothing happens before the first adapter exists.
            it.setShortcuts(null)
            it.notifyDataSetChanged()
        }
    }

    override fun render() {
        // The whole bar is hidden when no shortcut resolved to a Filter, even if shortcuts were
        // supplied.
        if (filters.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            updateShortcuts(shortcutBar?.shortcuts, filters)
        }
    }

    override fun asView(): View = this

    override fun setProductListDataSet(productListData: ProductListData) {}

    /**
     * measuredHeight stays 0 until the list has been measured.
     */
    override fun getFixedHeight(): Int = recyclerView.measuredHeight

    override fun onClick(v: View) {
        // The tag is set by ViewHolder.bind; a view without a Filter tag is ignored.
        val filter = v.tag as? Filter ?: return
        val shortcutBar = this.shortcutBar
        val group = filterData?.filterGroupMap?.get(filter.groupId)
        // PORTION is used only when the group exists and is refetchable; a missing group or a
        // non-refetchable one gives NONE.
        val resetType = group?.takeIf { it.isRefetchable }?.let { FilterResetType.PORTION } ?: FilterResetType.NONE
        // The toggle runs before the controller calls below.
        FilterUtils.toggleFilter(group, filter)
        viewController?.let {
            it.onShortcutClicked()
            it.requestFilter(null, filter, resetType)
            // The filter request is sent even when the shortcut bar or the group is missing; only
            // click logging needs both.
            if (shortcutBar != null && group != null) {
                it.logShortcutClick(shortcutBar, group, filter)
            }
        }
    }

    override fun setLoadingStatus(status: FilterLoadingStatus) {
        // Only INIT has an effect, and it clears the shown items; every other status is ignored.
        when (status) {
            FilterLoadingStatus.INIT -> {
                clearShortcuts()
            }
            else -> {

            }
        }
    }

    override fun setLoggable(isLoggable: Boolean) {
        this.loggable = isLoggable
    }

    override fun setViewController(controller: FilterContract.ViewController) {
        this.viewController = controller
    }

    override fun setFilterData(filterData: FilterData, shortcutBar: FilterShortcutBar?) {
        // A null or empty shortcut list returns early, so the previous filters, data and bar stay
        // in place.
        shortcutBar ?: return

        val shortcuts = shortcutBar.shortcuts

        if (shortcuts.isNullOrEmpty()) return

        val newFilters = mutableListOf<Filter>()
        // Shortcuts of any other type, and ids missing from filterMap, are dropped. For example,
        // three shortcuts where one has another type and one has an unknown id leave one filter.
        shortcuts.forEach {
            if (it.type == FilterShortcut.Type.FILTER) {
                filterData.filterMap[it.id]?.let { shortcutFilter ->
                    newFilters.add(shortcutFilter)
                }
            }
        }

        this.filters = newFilters
        this.filterData = filterData
        this.shortcutBar = shortcutBar
        if(this.loggable) {
            // This needs loggable to be true and a controller to be set; it logs the resolved
            // filters, not all shortcuts.
            viewController?.logShortcutImpression(shortcutBar, newFilters)
        }
    }

    override fun setViewStatus(status: FilterViewStatus) {
        super.setViewStatus(status)
    }

    /**
     * Reads shortcuts and filters by the same position; its item count comes from shortcuts.
     */
    private class Adapter(private var shortcuts: List<FilterShortcut>?, private var filters: List<Filter>?, private var listener: OnClickListener?) :
        RecyclerView.Adapter<Adapter.ViewHolder>() {

        private val clickListener: OnClickListener?
            get() = listener

        constructor() : this(null, null, null)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.common_view_item_store_shortcut, parent, false))
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            // Binds only when CollectionUtil.validIndex gives a non-negative result for this
            // position in filters; otherwise the row is bound empty and collapsed.
            if (CollectionUtil.validIndex(filters, position) > -1) {
                viewHolder.bind(shortcuts?.get(position), filters?.get(position))
            } else {
                viewHolder.bind(null, null)
            }
        }

        inner class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {
            val rootView: View = root
            private val storeContainer by lazy { rootView.findViewById<LinearLayout>(R.id.storeContainer) }
            private val storeIcon by lazy { rootView.findViewById<RoundedImageView>(R.id.storeIcon) }
            private val storeIconBorder by lazy { rootView.findViewById<RoundedImageView>(R.id.storeIconBorder) }
            private val storeName by lazy { rootView.findViewById<TextView>(R.id.storeName) }

            /**
             * These built-in colors are used when the shortcut layout has no colorSet, and they
             * are also passed to WidgetUtil.parseColor in applyColors.
             */
            private val selectedTextColor = 0xFF346AFF.toInt()
            private val selectedBorderColor = 0xFF346AFF.toInt()
            /**
             * For an opaque ARGB int, Integer.toHexString gives eight hex digits with the alpha
             * first, so these states hold "#AARRGGBB" strings.
             */
            private val selectedState = FilterState("#${Integer.toHexString(selectedTextColor)}", null, "#${Integer.toHexString(selectedBorderColor)}")

            private val deselectedTextColor = 0xFF111111.toInt()
            private val deselectedBorderColor = 0xFFFFFFFF.toInt()
            private val deselectedState = FilterState("#${Integer.toHexString(deselectedTextColor)}", null, "#${Integer.toHexString(deselectedBorderColor)}")

            private fun onItemClick(adapter: Adapter, holder: ViewHolder, view: View) {
                // It passes rootView, which is the itemView that carries the Filter tag, rather
                // than the clicked container, so onClick can read the tag.
                adapter.clickListener?.onClick(holder.rootView)
            }

            private fun applyColors(selected: Boolean, selectedState: FilterState, deselectedState: FilterState) {
                // Each color string from the chosen state is parsed through WidgetUtil.parseColor
                // together with the matching built-in int color.
                storeIconBorder.setBorderColor(
                    WidgetUtil.parseColor(
                        if (selected) selectedState.borderColor else deselectedState.borderColor,
                        if (selected) selectedBorderColor else deselectedBorderColor
                    )
                )
                storeName.setTextColor(
                    WidgetUtil.parseColor(
                        if (selected) selectedState.textColor else deselectedState.textColor,
                        if (selected) selectedTextColor else deselectedTextColor
                    )
                )
                // The new typeface keeps the current family and switches only between BOLD and
                // NORMAL.
                storeName.typeface = Typeface.create(
                    storeName.typeface,
                    if (selected) {
                        Typeface.BOLD
                    } else {
                        Typeface.NORMAL
                    }
                )

                val imageTintColor = if (selected) selectedState.imageTintColor else deselectedState.imageTintColor
                // A blank tint clears the filter, and an unparsable one makes Color.parseColor
                // throw, which is caught and also clears it. Clearing matters because holders are
                // recycled and could keep an earlier tint.
                if (StringUtil.isNotBlank(imageTintColor)) {
                    try {
                        storeIcon.setColorFilter(Color.parseColor(imageTintColor), PorterDuff.Mode.SRC_IN)
                    } catch (e: Exception) {
                        storeIcon.setColorFilter(null)
                    }
                } else {
                    storeIcon.setColorFilter(null)
                }
            }

            /**
             * An image URL is loaded only for IMAGE content with a non-blank value; otherwise a
             * bundled placeholder drawable is used. Either way it is resized to imageSize.
             */
            private fun buildImageOption(content: FilterContent?, imageSize: Pair<Int, Int>): ImageOption {
                return when (isImageContent(content)) {
                    true -> ImageLoader.create().fromUrl(content?.value)
                    false -> ImageLoader.create().fromResource(R.drawable.common_bg_no_logo)
                }.resize(imageSize.first, imageSize.second)
            }

            private fun getImageSize(content: FilterContent?, isImageAvailable: Boolean): Pair<Int, Int> {
                return Pair(
                    toPixelSize(isImageAvailable, content?.width),
                    toPixelSize(isImageAvailable, content?.height)
                )
            }

            private fun toPixelSize(isImageAvailable: Boolean, size: Int?): Int {
                return when (isImageAvailable) {
                    // A size in dp becomes pixels through Dp.toPx. A missing size, or content with
                    // no usable image, gives -1.
                    true -> size?.let { Dp.toPx(it, itemView.context) } ?: -1
                    false -> -1
                }
            }

            private fun getTextAt(filterContents: List<FilterContent>?, index: Int): String? {
                // Returns text only when the entry at index is TEXT content; an out-of-range index
                // or any other type gives null.
                return filterContents?.getOrNull(index)?.let {
                    when (it.type) {
                        FilterContent.Type.TEXT -> it.value
                        else -> null
                    }
                }
            }

            private fun isImageContent(content: FilterContent?): Boolean {
                return content?.type == FilterContent.Type.IMAGE && content.value.isNullOrBlank().not()
            }

            private fun applyImageSize(imageSize: Pair<Int, Int>) {
                // The existing layout params are changed in place, and nothing happens if the icon
                // has none.
                storeIcon.layoutParams?.apply {
                    width = imageSize.first
                    height = imageSize.second
                }
            }

            fun bind(shortcutData: FilterShortcut?, filter: Filter?) {
                // Collapse the item when there is nothing to show
                if (shortcutData == null || filter == null) {
                    // Empty rows are shrunk to a 0×0 container instead of being removed.
                    storeContainer.layoutParams = ViewGroup.LayoutParams(0, 0)
                    return
                }

                // onClick reads this tag.
                itemView.tag = filter
                applyColors(
                    filter.isSelected,
                    shortcutData.layout?.colorSet?.selected ?: selectedState,
                    shortcutData.layout?.colorSet?.deselected ?: deselectedState
                )
                // The first "lefts" entry is treated as the icon and the second as the name.
                val content = shortcutData.layout?.lefts?.firstOrNull()
                val imageSize = getImageSize(content, isImageContent(content))
                buildImageOption(
                    content = content,
                    imageSize = imageSize
                ).into(this.storeIcon)
                applyImageSize(
                    imageSize = imageSize
                )
                storeName.text = getTextAt(shortcutData.layout?.lefts, 1)
                // The listener is set again on every bind, so a recycled holder always reports its
                // current Filter.
                storeContainer.setOnClickListener {
                    onItemClick(this@Adapter, this, it)
                }
            }
        }

        fun setFilters(filters: List<Filter>?) {
            this.filters = filters
        }

        fun setShortcuts(shortcuts: List<FilterShortcut>?) {
            this.shortcuts = shortcuts
        }

        /**
         * A count of 0 when shortcuts is null, as after clearShortcuts.
         */
        override fun getItemCount(): Int = shortcuts?.size ?: 0
    }

}
