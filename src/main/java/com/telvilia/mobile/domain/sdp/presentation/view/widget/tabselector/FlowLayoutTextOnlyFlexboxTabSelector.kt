/*
 * Shows a product's option tabs as a wrapping grid in a FlexboxLayout, with the title, message and
 * divider views handed to the base class through a delegate built on the inflated binding.
 * bindExtraData builds one view per item through the adapter. When maxLines is positive, it counts
 * rows from each item's natural width and stops at the row limit, adding a "see more" text view.
 * It then picks two or three columns, depending on whether any item's text is too wide for a third
 * of the row, and sizes every item to the same width and the tallest height. Collapse, expand and
 * the "see more" tap each post a string on an OptionListEvent LiveData channel keyed by the
 * product detail instance.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewTabCommonFlexBoxSelectorBinding
import com.telvilia.mobile.domain.sdp.dto.TabSelectorItemDTO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.OptionListEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items.TabItemImageTextV4View
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout
import kotlin.math.max
import kotlin.reflect.KCallable

class FlowLayoutTextOnlyFlexboxTabSelector @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BaseTabSelector(context, attrs, defStyle) {

    override fun isFixedWidth(): Boolean { return true }

    override fun isSelectable(): Boolean { return true }

    override fun isPreMeasureDefault(): Boolean { return true }

    var lastPaddingBottom: Float = 0f
    /**
     * Last bound data, stored before the items null check; onMeasureChanged reads its space and
     * titleSpace for padding.
     */
    private var itemData: TabSelectorItemDTO? = null
    /**
     * Applied to the flexbox only in onMeasureChanged, so a replacement made by setDivider or
     * bindExtraData shows after the next call there.
     */
    private var divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.sdp_divider_width_8)
    /**
     * Copied to adapter.tabType at the start of every bind, before any item views are created.
     */
    var style: TabSelectorType? = null

    /**
     * Inflated with this view as parent, so the layout's views are attached here at construction.
     */
    private val binding: ProductDetailViewTabCommonFlexBoxSelectorBinding = ProductDetailViewTabCommonFlexBoxSelectorBinding.inflate(LayoutInflater.from(context), this)
    override var delegate: TabSelectorViewDelegate = object : TabSelectorViewDelegate {
        override val titleView: TextView = binding.title
        override val topMessageView: TextView = binding.topMessage
        override val bottomMessageView: TextView = binding.bottomMessage
        override val topDivider: Divider = binding.topDivider
        override val bottomDivider: Divider = binding.bottomDivider

        override val collapseTitleView: TextView = binding.collapseTitle
        override val collapseSubtitleView: TextView = binding.collapseSubTitle
        override val collapseMessageView: TextView = binding.collapseMessage
        override val collapseIcon: ImageView = binding.collapseTitleIcon
        override val titleLayout: ViewGroup = binding.titleLayout
        override val collapseLayout: ViewGroup = binding.collapseTitleLayout
        override val titleImageView: ImageView = binding.titleIcon

        // This layout has no title flexbox, item list, gradient edge or fixed see-all button, so
        // these delegate members are null.
        override val titleFlexbox: FlexboxLayout? = null
        override val collapseImage: ImageView? = null
        override val itemListView: RecyclerView? = null
        override val itemContainerView: View? = null
        override val edgeGradientArea: View? = null
        override val fixedSeeAllButton: View? = null
    }

    init {
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Returns true at the first TabItemImageTextV4View whose visible, non-empty description or
     * option_title is wider, on one unwrapped line, than one of three columns less its paddings
     * and a 12dp end space. Other view types are skipped. For example, at 1080px and 3px per dp:
     * 1080-96-48 = 936, 936/3-3 = 309, so with no padding any text wider than 309-36 = 273px
     * counts.
     */
    private fun isTextOverflowing(views: List<View>): Boolean {
        for (itemView in views) {
            if (itemView is TabItemImageTextV4View) {
                val descriptionTextView = itemView.findViewById<TextView>(R.id.description)
                val optionTitleTextView = itemView.findViewById<TextView>(R.id.option_title)

                // Calculate screen width and ideal width per item (3 columns)
                val screenWidth = DeviceInfoUtil.getScreenWidth(context)
                val layoutPadding = dpToPixels(32, context) // Total left + right layout padding (16dp each)
                // Three columns leave two 8dp gaps.
                val itemSpacing = dpToPixels(8, context) * 2 // 8dp spacing between three items
                val availableWidth = screenWidth - layoutPadding - itemSpacing
                val idealWidthPerItem = (availableWidth / 3) - dpToPixels(1, context)

                // Check description text
                descriptionTextView?.let {
                    if (it.visibility == View.VISIBLE) {
                        val text = it.text?.toString()
                        if (!text.isNullOrEmpty()) {
                            val textWidth = it.paint.measureText(text)
                            val availableTextWidth = idealWidthPerItem - it.paddingLeft - it.paddingRight

                            val endSpace = dpToPixels(12, context)
                            val availableWidthWithEndSpace = availableTextWidth - endSpace
                            if (textWidth > availableWidthWithEndSpace) {
                                return true
                            }
                        }
                    }
                }

                // Check option_title text
                optionTitleTextView?.let {
                    if (it.visibility == View.VISIBLE) {
                        val text = it.text?.toString()
                        if (!text.isNullOrEmpty()) {
                            val textWidth = it.paint.measureText(text)
                            val availableTextWidth = idealWidthPerItem - it.paddingLeft - it.paddingRight

                            val endSpace = dpToPixels(12, context)
                            val availableWidthWithEndSpace = availableTextWidth - endSpace
                            if (textWidth > availableWidthWithEndSpace) {
                                return true
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Calculate the maximum height of all tab items after forcing layout measurement.
     * This ensures all items in FlexboxLayout have the same height.
     */
    private fun measureMaxHeight(views: List<View>, widthPerItem: Int): Int {
        var maxHeight = 0

        for (itemView in views) {
            // Force measure the view with fixed width
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(widthPerItem, View.MeasureSpec.EXACTLY)
            // An exact width with an unspecified height lets text wrap at the final column width
            // and report its full height; each view is left measured. An empty list gives 0.
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

            itemView.measure(widthMeasureSpec, heightMeasureSpec)
            val itemHeight = itemView.measuredHeight
            maxHeight = max(maxHeight, itemHeight)
        }

        return maxHeight
    }

    override fun onMeasureChanged(maxHeight: Int, minHeight: Int) {
        setNestedScroll(false)
        binding.flexBoxLayout.setDividerDrawable(divider)
        // A bottom padding of 10 applies only when maxHeight is exactly one below minHeight; in
        // every other case it is 0.
        if (maxHeight == minHeight - 1) {
            setViewPadding(binding.flexBoxLayout, 16F, 0f, 16F, 10f)
        } else {
            setViewPadding(binding.flexBoxLayout, 16F, 0f, 16F, 0f)
        }
        setBottomDividerMargin(0f, 16f, 0F, 0F)
        itemData?.space?.let {
            setPadding(it.leftSpace, it.topSpace, it.rightSpace, it.bottomSpace)
        }
        // If there is no bound data or no titleSpace, the title padding is reset to zeros rather
        // than left as before.
        itemData?.titleSpace?.let {
            setTitleViewPadding(it.leftSpace.toFloat(), it.topSpace.toFloat(), it.rightSpace.toFloat(), it.bottomSpace.toFloat())
        } ?: setTitleViewPadding(0F,0F,0F,0F)
    }

    fun getDivider(): Drawable? {
        return divider
    }

    /**
     * Only stores the drawable; it is not applied here.
     */
    fun setDivider(drawable: Drawable?) {
        this.divider = drawable
    }
    /**
     * Clears the flexbox and rebuilds it from itemData.items; if items is null, the flexbox stays
     * empty but the data and adapter style are still updated.
     */
    override fun bindExtraData(itemData: TabSelectorItemDTO, position: Int) {
        this.adapter.tabType = style
        binding.flexBoxLayout.removeAllViews()
        this.itemData = itemData
        val items = itemData.items ?: return
        adapter.setItems(items)

        // Calculate available width (screen width minus padding)
        val screenWidth = DeviceInfoUtil.getScreenWidth(context)
        val totalPadding = dpToPixels(32, context) // Total left + right padding (16dp each)
        val availableWidth = screenWidth - totalPadding
        // 12dp is the gap between items counted in the row-width estimate, which is separate from
        // the 8dp column gap used for sizing.
        val space = dpToPixels(12, context)
        val isSeeMoreExist = !itemData.seeMore.isNullOrEmpty()

        // A "see more" view is built only when seeMore text exists and the row limit has not
        // already been lifted to Int.MAX_VALUE.
        val seeMoreElementView = if (isSeeMoreExist && itemData.maxLines != Int.MAX_VALUE) {
            TextView(context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                gravity = Gravity.CENTER
                renderRichTextWithFlag(this,itemData.seeMore, null, null, null, null, null, false, null)
                ClickHookDispatcher.setOnClickListener(this) {
                    // Lifting maxLines to Int.MAX_VALUE means the rebind never reaches a row limit
                    // and skips the "see more" view; the expand is also posted on the
                    // updateOptionTableMaxline channel.
                    itemData.maxLines = Int.MAX_VALUE
                    bindExtraData(itemData, position)
                    postOptionListEvent(OptionListEvent::updateOptionTableMaxline, "")
                }
                // MeasureSpec 0 is UNSPECIFIED with size 0, so this gives the view's natural width
                // for the row check.
                measure(0, 0)
            }
        } else {
            null
        }
        val seeMoreItemWidth = seeMoreElementView?.measuredWidth ?: 0
        val exposeItems = mutableListOf<String>()

        var accumulatedWidth = 0
        var calculatedMaxRow = 0
        // First calculate all children dimensions and count rows
        val childViews = mutableListOf<View>()
        // When maxLines is null or not positive, no row counting happens: every item is added and
        // exposeItems stays empty.
        for ((index, item) in items.withIndex()) {
            val optionView = adapter.onCreateViewHolder(binding.flexBoxLayout, 0)
            adapter.onBindViewHolder(optionView, index)
            val maxLineCount = itemData.maxLines
            if (maxLineCount != null && maxLineCount > 0) {
                optionView.itemView.measure(0, 0)
                val childWidth = optionView.itemView.measuredWidth

                // Check if adding this item would exceed the row width
                val itemWidthWithSpace = childWidth + (if (index == items.lastIndex) 0 else space)
                accumulatedWidth += itemWidthWithSpace
                // A row breaks once its width without the trailing gap reaches the width between
                // paddings. For example, with W = 984, three 300px items and a 36px gap, the third
                // gives 1008-36 = 972 < W, and the fourth gives 1344-36 = 1308 >= W, so the fourth
                // starts row 1.
                var shouldBreak = (accumulatedWidth - (if (index == items.lastIndex) 0 else space)) >= availableWidth
                // On the last allowed row, keep room for the "see more" view
                if (calculatedMaxRow == maxLineCount - 1 && index < items.lastIndex) {
                    val tempAccumulatedWidth = accumulatedWidth + seeMoreItemWidth
                    shouldBreak = shouldBreak || (tempAccumulatedWidth - space) >= availableWidth || (tempAccumulatedWidth - childWidth - space) >= availableWidth
                }
                if (shouldBreak) {
                    calculatedMaxRow ++
                    if (calculatedMaxRow >= maxLineCount) {
                        if (isSeeMoreExist && seeMoreElementView != null && index < items.size) {
                            binding.flexBoxLayout.addView(seeMoreElementView)
                            val exposedSeeMoreTabItems = context.getString(R.string.see_more)
                            exposeItems.add(exposedSeeMoreTabItems)
                        }
                        break
                    } else {
                        // The item that caused the break starts the new row, so the running width
                        // restarts from its own width plus the gap.
                        accumulatedWidth = childWidth + (if (index == items.lastIndex) 0 else space)
                    }
                }
                // A null item is recorded as an empty name.
                val exposedTabItem = item?.valueName ?: ""
                exposeItems.add(exposedTabItem)
            }
            childViews.add(optionView.itemView)
        }
        // Check if text is overflowing to determine column count
        // If overflow detected: 2 items per row (wider items)
        // If no overflow: 3 items per row (default)
        val itemsPerRow = if (isTextOverflowing(childViews)) 2 else 3

        // Recalculate item width based on determined column count
        val screenWidthRecalc = DeviceInfoUtil.getScreenWidth(context)
        val layoutPadding = dpToPixels(32, context) // Total left + right layout padding
        val itemSpacing = dpToPixels(8, context) * (itemsPerRow - 1) // Spacing between items
        val availableWidthRecalc = screenWidthRecalc - layoutPadding - itemSpacing
        // For example, with two columns at 1080px and 3px per dp: 1080-96-24 = 960, 960/2 = 480,
        // and 480-3 = 477px per item.
        val widthPerItem = (availableWidthRecalc / itemsPerRow) - dpToPixels(1, context)

        // Calculate the maximum height among all items
        val maxItemHeight = measureMaxHeight(childViews, widthPerItem)

        childViews.forEach { itemView ->
            val itemParams = ViewGroup.MarginLayoutParams(widthPerItem, maxItemHeight)
            binding.flexBoxLayout.addView(itemView, itemParams)
        }
        // Exposed names are replaced only when something was recorded, so an unlimited layout
        // keeps the previous list.
        if (exposeItems.isNotEmpty()) {
            itemData.exposedTabItems = exposeItems
        }

        // When hasPopularTag is true, this view gets 10dp vertical padding and the divider becomes
        // an empty 8 by 6 dp shape, which takes effect when onMeasureChanged next runs.
        if (hasPopularTag(items)) {
            setPadding(0, Dp.viewToPixels(this, 10), 0, Dp.viewToPixels(this, 10))
            divider = GradientDrawable().apply {
                setSize(Dp.viewToPixels(this@FlowLayoutTextOnlyFlexboxTabSelector, 8), Dp.viewToPixels(this@FlowLayoutTextOnlyFlexboxTabSelector, 6))
            }
        }
        val titleMaxLine = itemData.titleMaxLines
        // A null titleMaxLines counts as 0; extra spacing of 12 is added only for titles allowed
        // more than one line.
        if ((titleMaxLine ?: 0) > 1) {
            this.delegate.titleView?.setLineSpacing(12F, 1.0F)
        }
    }

    /**
     * Hides the grid and subtitle, shows the collapse message, drops the grid's top margin and
     * records the collapsed state.
     */
    override fun onCollapsed() {
        delegate.collapseSubtitleView?.setGone()
        delegate.collapseMessageView?.setVisible()
        binding.flexBoxLayout.setGone()
        (binding.flexBoxLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0
        postOptionListEvent(OptionListEvent::saveCollapse, "collapse")
    }

    override fun onExpanded() {
        delegate.collapseSubtitleView?.setVisible()
        delegate.collapseMessageView?.setGone()
        // The grid is shown again only if the bind produced children, so an empty grid stays gone.
        if (binding.flexBoxLayout.childCount != 0) {
            binding.flexBoxLayout.setVisible()
        }
        (binding.flexBoxLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = dpToPixels(10, context)
        postOptionListEvent(OptionListEvent::saveCollapse, "expand")
    }

    // Posts the value on the OptionListEvent channel of this product detail instance
    private fun postOptionListEvent(event: KCallable<*>, value: String) {
        // On the main thread, setValue delivers at once. From any other thread, postValue defers
        // delivery and an exception is reported to the error collector. Nothing is posted if no
        // channel is found.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            findOptionListEventLiveData(event)?.setValue(value)
        } else {
            findOptionListEventLiveData(event)?.postValue(value)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    /**
     * Builds the key from OptionListEvent's canonical name, the event name and the instance id for
     * contextHash, and appends contextInfo when the class annotation's scope is SCOPE_FRAGMENT.
     * Returns null for a contextHash of 0.
     */
    @Suppress("UNCHECKED_CAST")
    private fun findOptionListEventLiveData(event: KCallable<*>): LiveDataBus.BusMutableLiveData<String>? {
        if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            return null
        }
        val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
        var key = OptionListEvent::class.java.canonicalName + "/" + event.name + "/" + instanceId
        val annotation = OptionListEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
        if (annotation?.scope == "SCOPE_FRAGMENT") {
            key = key + "/" + contextInfo
        }
        L.log("EventHelper", javaClass.simpleName + " post " + OptionListEvent::class.java.simpleName + "::" + event.name + " [" + key + "]")
        // The safe cast gives null when the stored LiveData is not a BusMutableLiveData; the
        // String type argument is not checked at runtime.
        return LiveDataBus.getInstance().getLiveData(key) as? LiveDataBus.BusMutableLiveData<String>
    }

}
