/*
 * Lays out the items of a tab selector as separately created adapter views inside a FlexboxLayout,
 * and can cut the list off after a set number of lines with a "see more" text button in their
 * place. bindExtraData creates and binds one view holder per item, simulates line wrapping from
 * measured widths, then adds the views it keeps and stores the item in currentItem.
 * onMeasureChanged later reads that item and the divider to set paddings. A see-more click lifts
 * the line limit and rebinds. Collapse and expand toggle the flexbox and post a string to an event
 * bus channel keyed to this product detail instance.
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
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items.CommonTabItemViewHolder
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout
import kotlin.reflect.KCallable

/**
 * Tab selector that lays out its items in a FlexboxLayout, optionally limited to a number of lines
 * with a "see more" button.
 */

class CommonFlexBoxTabSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseTabSelector(context, attrs, defStyleAttr) {

    /**
     * Passed to the adapter on every bind as its tab type.
     */
    var style: TabSelectorType? = null
    /**
     * Applied to the flexbox only in onMeasureChanged, so a replacement set during bindExtraData
     * takes effect at the next measure pass.
     */
    var divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.sdp_divider_width_8)
    /**
     * Bottom padding of the flexbox when this selector is the last one (index == count - 1).
     */
    var lastPaddingBottom: Float = 16f

    /**
     * Set by bindExtraData and read by onMeasureChanged and applyItemHeight, so a bind must happen
     * first for either to use item data.
     */
    private var currentItem: TabSelectorItemDTO? = null

    private val binding: ProductDetailViewTabCommonFlexBoxSelectorBinding =
        ProductDetailViewTabCommonFlexBoxSelectorBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Hands the base class the views from the inflated binding; the null entries mark views this
     * selector does not provide.
     */
    override var delegate: TabSelectorViewDelegate = object : TabSelectorViewDelegate {

            override val titleView: TextView = binding.title
            override val topMessageView: TextView = binding.topMessage
            override val itemListView: RecyclerView? = null
            override val bottomMessageView: TextView = binding.bottomMessage

            override val topDivider: Divider = binding.topDivider
            override val bottomDivider: Divider = binding.bottomDivider

            override val itemContainerView: View? = null
            override val fixedSeeAllButton: View? = null
            override val edgeGradientArea: View? = null

            override val collapseTitleView = binding.collapseTitle
            override val collapseSubtitleView = binding.collapseSubTitle
            override val collapseMessageView = binding.collapseMessage
            override val collapseIcon = binding.collapseTitleIcon
            override val collapseImage: ImageView? = null
            override val collapseLayout: ViewGroup = binding.collapseTitleLayout

            override val titleLayout: ViewGroup = binding.titleLayout

            override val titleFlexbox:  FlexboxLayout? = null


            override val titleImageView = binding.titleIcon

    }

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun isSelectable(): Boolean {
        return true
    }

    /**
     * For example, with count 3 only index 2 gets lastPaddingBottom below the flexbox. A non-null
     * space on the bound item then replaces this view's own padding, including the 20dp bottom
     * padding set for popular tags.
     */
    override fun onMeasureChanged(index: Int, count: Int) {
        setNestedScroll(false)

        val layout = binding.flexBoxLayout

        layout.dividerDrawable = divider

        when(index) {
            count -1 ->
                setViewPadding(layout,
                    16f,
                    0f,
                    16f,
                    lastPaddingBottom)
            else ->
                setViewPadding(layout,
                    16f,
                    0f,
                    16f,
                    0f)
        }

        setTitleViewPadding(
            0f,
            16f,
            0f,
            16f
        )

        setBottomDividerMargin(
            0f,
            16f,
            0f,
            0f
        )

        currentItem?.space?.let {
            setPadding(it.getLeftSpace(), it.getTopSpace(), it.getRightSpace(), it.getBottomSpace())
        }
    }

    override fun bindExtraData(
        data: TabSelectorItemDTO,
        index: Int
    ) {
        adapter.setTabType(style)

        // Clearing first lets a see-more click rebind the same view without duplicating children;
        // with null items the flexbox stays empty.
        binding.flexBoxLayout.removeAllViews()
        currentItem = data

        val itemList = data.items ?: return

        adapter.setItems(itemList)

        // Width a line may fill: the screen width less 32dp, in pixels.
        val screenWidth = DeviceInfoUtil.getScreenWidth(context) - 32.dpToPixels(context)
        // Gap assumed between neighbouring items when adding up a line's width.
        val spanFullWidth: Int = 12.dpToPixels(context)

        var currentLineCount = 0
        var currentLineWidth = 0
        var seeMoreBtnWidth = 0
        var seeMoreBtn: TextView? = null

        // measure(0, 0) uses unspecified specs, so measuredWidth is the button's natural text
        // width. No button is made once maxLines is Int.MAX_VALUE, which is how the expanded state
        // is shown.
        if (!data.seeMore.isNullOrEmpty() && data.maxLines != Int.MAX_VALUE) {
            //need add see more btn
            seeMoreBtn = TextView(context)
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            seeMoreBtn.layoutParams = params
            seeMoreBtn.gravity = Gravity.CENTER
            seeMoreBtn.renderRichTextWithFlag(data.seeMore)
            ClickHookDispatcher.setOnClickListener(seeMoreBtn) {
                onSeeMoreClick(data, this, index, it)
            }

            seeMoreBtn.measure(0, 0)
            seeMoreBtnWidth = seeMoreBtn.measuredWidth
        }

        val exposedItems = mutableListOf<String>()
        val listedItems = mutableListOf<View>()

        // Inside the loop, index is the item position and shadows the parameter; the click lambda
        // above still captures the parameter.
        for ((index, item) in itemList.withIndex()) {

            val viewHolder: CommonTabItemViewHolder = adapter.onCreateViewHolder(binding.flexBoxLayout, 0)

            adapter.onBindViewHolder(viewHolder, index)

            val maxLines = data.maxLines
            // With null or non-positive maxLines nothing is measured, every item is listed and
            // exposedItems stays empty.
            if (maxLines != null && maxLines > 0) {
                //calculate lines only they have restrict
                viewHolder.itemView.measure(0, 0)
                val layoutWidth = viewHolder.itemView.measuredWidth

                // Each item adds its width plus one gap, except the last item, which has no gap
                // after it.
                currentLineWidth += layoutWidth + (if (index == itemList.lastIndex) 0 else spanFullWidth)

                // Example: screenWidth 1000, gap 36, items 300 wide. Widths run 336, 672, 1008;
                // 1008 - 36 = 972 fits, but the fourth gives 1344 - 36 = 1308, a break.
                var isBreakLine = currentLineWidth - (if (index == itemList.lastIndex) 0 else spanFullWidth) >= screenWidth

                //last line and see more item need line break when over max lines
                if (currentLineCount == maxLines - 1 && index < itemList.lastIndex) { //last line
                    //simulate if item in this line
                    var simulateLineWidth = currentLineWidth + seeMoreBtnWidth
                    // On the last allowed line, while more items follow, this also breaks when the
                    // line plus the see-more button would overflow, keeping room for the button.
                    isBreakLine = isBreakLine || simulateLineWidth - spanFullWidth >= screenWidth || simulateLineWidth - layoutWidth - spanFullWidth >= screenWidth
                }

                if (isBreakLine) {
                    // Reaching maxLines adds the see-more button and stops, so the current item
                    // and all later ones are not shown.
                    currentLineCount++
                    if (currentLineCount < maxLines) {
                        // The item that caused the break opens the new line, so its width and gap
                        // seed the count.
                        currentLineWidth = layoutWidth + (if (index == itemList.lastIndex) 0 else spanFullWidth)
                    } else {
                        //over max line
                        if (!data.seeMore.isNullOrEmpty() && seeMoreBtn != null && index < itemList.size) {
                            binding.flexBoxLayout.addView(seeMoreBtn)
                            exposedItems.add(context.getString(R.string.see_more))
                        }
                        break
                    }
                }
                // A null item or valueName is recorded as an empty string.
                val exposedItem = item?.valueName ?: ""
                exposedItems.add(exposedItem)
            }
            listedItems.add(viewHolder.itemView)
        }

        // Heights are unified when any item carries low-stock attributes or the DTO asks for it.
        if (hasLowStockAttribute(data) || data.unifyItemHeight == true) {
            applyItemHeight(listedItems)
        }

        listedItems.forEach {
            binding.flexBoxLayout.addView(it)
        }

        // An empty list leaves the previous exposedTabItems value in place.
        if (exposedItems.isNotEmpty()) {
            data.exposedTabItems = exposedItems
        }

        if (itemList.hasPopularTag()) {
            // 인기 상품 출력하는 경우 아래쪽 패딩 추가
            setPadding(0, 0, 0, Dp.viewToPixels(this, 20))

            // divider 사이즈 변경
            divider = GradientDrawable().apply {
                // A plain GradientDrawable sized 8dp by 6dp; it reaches the flexbox only when
                // onMeasureChanged runs again.
                setSize(Dp.viewToPixels(this@CommonFlexBoxTabSelector, 8), Dp.viewToPixels(this@CommonFlexBoxTabSelector, 6))
            }
        }
    }


    /**
     * Hides the item area, drops its top margin and reports "collapse" on the saveCollapse
     * channel.
     */
    override fun onCollapsed() {

        delegate.collapseSubtitleView?.setGone()
        delegate.collapseMessageView?.setVisible()

        binding.flexBoxLayout.setGone()

        (binding.flexBoxLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
            it.topMargin = 0
        }

        postOptionListEvent(OptionListEvent::saveCollapse, "collapse")
    }


    override fun onExpanded() {
        delegate.collapseSubtitleView?.setVisible()
        delegate.collapseMessageView?.setGone()

        // An empty flexbox is left in its current visibility rather than shown as a blank area.
        if (binding.flexBoxLayout.childCount > 0) {
            binding.flexBoxLayout.setVisible()
        }

        (binding.flexBoxLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
            // Restores a 10dp gap above the items when expanded.
            it.topMargin = 10.dpToPixels(context)
        }

        postOptionListEvent(OptionListEvent::saveCollapse, "expand")
    }

    // Posts a value to the option list event channel bound to this view's product detail instance.
    private fun postOptionListEvent(event: KCallable<*>, value: String) {
        // With a zero contextHash no channel is looked up, so the value is dropped. A channel that
        // is not a String BusMutableLiveData also yields null.
        val liveData: LiveDataBus.BusMutableLiveData<String>? = if (contextHash == 0) {
            L.d("EventHelper", "Invalid context hash")
            null
        } else {
            val instanceKey = ProductDetailInstanceManager.canonicalKey(contextHash)
            // Key form is class name / event name / instance key, with contextInfo appended when
            // OptionListEvent is annotated with fragment scope.
            var key = "${OptionListEvent::class.java.canonicalName}/${event.name}/$instanceKey"
            val annotation = OptionListEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
            if (annotation?.scope == "SCOPE_FRAGMENT") {
                key = "$key/$contextInfo"
            }
            L.log(
                "EventHelper",
                "${javaClass.simpleName} post ${OptionListEvent::class.java.simpleName}::${event.name} [$key]"
            )
            LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<String>
        }

        // On the main thread the value is set at once; elsewhere LiveData.postValue delivers it
        // later on the main thread, and the off-thread call is reported as an error.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            liveData?.value = value
        } else {
            liveData?.postValue(value)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    companion object {

        private fun onSeeMoreClick(
            data: TabSelectorItemDTO,
            view: CommonFlexBoxTabSelector,
            dataIndex: Int,
            btn: View
        ) {
            // Mutating the DTO makes later rebinds of the same data stay fully expanded.
            data.maxLines = Int.MAX_VALUE

            // Rebinds with the original selector index, so the see-more button is no longer
            // created.
            view.bindExtraData(data, dataIndex)

            // Posts an empty string on the updateOptionTableMaxline channel.
            view.postOptionListEvent(OptionListEvent::updateOptionTableMaxline, "")

        }
    }

    /**
     * Returns true at the first non-null item with a non-empty lowStockAttribute; null or empty
     * lists give false.
     */
    private fun hasLowStockAttribute(item: TabSelectorItemDTO): Boolean {
        val itemList = item.items ?: emptyList()

        if (itemList.isNotEmpty()) {
            itemList.forEach {
                val attributes = it?.lowStockAttribute ?: emptyList()
                if (attributes.isNotEmpty()) {
                    return true
                }
            }
        }
        return false
    }

    private fun applyItemHeight(itemViews: List<View>) {
        val item = currentItem
        // The target height comes from measureMaxHeight on the bound item; without a bound item it
        // is 0.
        val maxHeight = if (item != null) {
            measureMaxHeight(
                item = item,
                unifyItemHeight = true
            )
        } else {
            0
        }

        // A zero height leaves item heights as they are, and views without layout params are
        // skipped.
        if (maxHeight > 0) {
            itemViews.forEach {
                val params = it.layoutParams ?: return@forEach
                params.height = maxHeight
                it.layoutParams = params
            }
        }
    }
}
