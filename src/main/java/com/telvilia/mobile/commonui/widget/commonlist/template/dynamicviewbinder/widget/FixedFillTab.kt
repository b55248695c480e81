/*
 * Shows a row of rounded tabs that share the available width. Once the view has been laid out,
 * each data item becomes a FixedFillTabItemView, which is measured at its natural size and added
 * as the tab's custom view. If any tab is wider than an even share of the width, the widths are
 * redistributed: either the narrowest tabs are grown, or every tab is forced to the even share and
 * the row height is measured again. A selection listener passes each tab's state to its item view,
 * which switches between a filled, rounded background and a transparent one. The layout and every
 * item view share one GradientDrawable, so a color set on the layout reaches every selected tab.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemDataVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ViewRdsFixedFillTabItemBinding
import com.telvilia.mobile.rds.parts.util.dpToPxFloat
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorOrDefault
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.toColorStateList
import com.telvilia.mobile.rds.units.FillTab
import com.telvilia.mobile.rds.units.RdsTabItem
import com.google.android.material.tabs.TabLayout

class FixedFillTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleArr: Int = 0
) : TabLayout(context, attrs, defStyleArr) {
    /**
     * Kept from bindTabItems so that item views created later in the layout callback can read the
     * font style map.
     */
    private var textStyles: Map<String, String>? = null

    private val tabSelectedListener = object : OnTabSelectedListener {
        override fun onTabReselected(tab: Tab) {
            // A reselect is treated like a select, so a tab tapped again keeps its filled
            // background.
            this@FixedFillTab.updateTabSelectState(tab,true)
        }

        override fun onTabSelected(tab: Tab) {
            this@FixedFillTab.updateTabSelectState(tab,true)
        }

        override fun onTabUnselected(tab: Tab) {
            this@FixedFillTab.updateTabSelectState(tab,false)
        }
    }

    init {
        this.setupTabs()
        // The listener is registered through ClickHookDispatcher rather than added to the
        // TabLayout directly.
        ClickHookDispatcher.addOnTabSelectedListener(this, this.tabSelectedListener)
    }

    /**
     * Adds up the horizontal padding of the first child view, which is subtracted from the width
     * before it is shared among the tabs.
     */
    private fun getSlidingIndicatorHorizontalPadding() = (this.getChildAt(0)?.paddingStart ?: 0) +
        (this.getChildAt(0)?.paddingEnd ?: 0)

    private fun getSlidingIndicatorVerticalPadding() = (this.getChildAt(0)?.paddingTop ?: 0) +
        (this.getChildAt(0)?.paddingBottom ?: 0)

    private fun addTabItem(tabItem: View, fixedFillTabItem: FixedFillTabItem) {
        val newTab = this.newTab()
        newTab.customView = tabItem
        // The tab's own padding is cleared so that only the custom view's padding decides the
        // tab's size.
        newTab.view.setPadding(0, 0, 0, 0)
        // Passing the item's flag to addTab can select the tab right away, which fires the
        // selection listener and sets its background.
        this.addTab(newTab, fixedFillTabItem.isSelected())
    }

    private fun addTabViews(
        tabItems: List<Pair<View, FixedFillTabItem>>
    ) {
        tabItems.forEach { (tabItem, fixedFillTabItem) ->
            addTabItem(tabItem, fixedFillTabItem)
        }
    }

    private fun applyTabHeight(tabHeight: Int) {
        // The first child's vertical padding is added so the tabs keep their full measured height
        // inside the layout.
        this.layoutParams = this.layoutParams.apply { height = tabHeight + getSlidingIndicatorVerticalPadding() }
    }

    private fun applyTabWidth(
        tabItems: List<Pair<View, FixedFillTabItem>>,
        tabWidth: Int
    ) {
        var calculatedHeight = 0
        tabItems.map { (tabItemView, _) ->
            tabItemView.apply {
                this.layoutParams = this.layoutParams.apply {
                    width = tabWidth
                }
                // A height spec of 0 is UNSPECIFIED, so at the forced width the text may wrap and
                // the view reports the height it then needs.
                this.measure(MeasureSpec.makeMeasureSpec(tabWidth, MeasureSpec.EXACTLY), 0)
                calculatedHeight = Math.max(calculatedHeight, tabItemView.measuredHeight)
            }
        }
        // The tallest item decides the row height, so a tab whose text wraps is not cut off.
        applyTabHeight(calculatedHeight)
    }

    // Widens the narrowest tabs first, leveling them up step by step, then spreads any leftover evenly.
    private fun distributeTabWidth(
        tabItems: List<Pair<View, FixedFillTabItem>>,
        tabLayoutWidth: Int,
        totalWidth: Int
    ) {
        // For example, 3 tabs measured at 60, 90 and 120 in a 300 px layout leave 30 px to hand
        // out.
        var restWidth = tabLayoutWidth - totalWidth
        if (restWidth <= 0) {
            return
        }
        val sortedItems = tabItems.sortedBy {
            it.first.measuredWidth
        }
        var maxIndex = sortedItems.size - 1
        for (i in 0 until maxIndex) {
            val prevSize = sortedItems[i].first.measuredWidth
            val nextSize = sortedItems[i+1].first.measuredWidth
            // This is the width needed to raise the i+1 narrowest tabs to the next size up. With
            // 60, 90 and 120 and i = 0, that is 30 × 1 = 30.
            val requiredSize = (nextSize - prevSize) * (i + 1)
            // With 30 px left, the 60 tab grows to 90 and nothing is left, so at i = 1 the else
            // branch adds 0 / 2. The final widths are 90, 90 and 120.
            if (restWidth >= requiredSize) {
                for (j in 0..i) {
                    val target = sortedItems[j].first
                    target.measure(
                        MeasureSpec.makeMeasureSpec(target.measuredWidth + (nextSize - prevSize), MeasureSpec.EXACTLY),
                        0
                    )
                }
                restWidth -= requiredSize
            } else {
                // When there is not enough width to reach the next level, the remainder is split
                // evenly among the tabs raised so far. Integer division can drop a few pixels.
                for (j in 0 .. i) {
                    val target = sortedItems[j].first
                    target.measure(
                        MeasureSpec.makeMeasureSpec(target.measuredWidth + (restWidth / (i + 1)), MeasureSpec.EXACTLY),
                        0
                    )
                }
                restWidth = 0
                break
            }
        }
        // This runs only when every tab has reached the widest size and width is still left over,
        // and it adds the same amount to every tab.
        if (restWidth > 0) {
            sortedItems.forEach {
                val target = it.first
                target.measure(
                    MeasureSpec.makeMeasureSpec(
                        target.measuredWidth + (restWidth / sortedItems.size),
                        MeasureSpec.EXACTLY
                    ),
                    0
                )
            }
        }
        for (i in 0 until this.tabCount) {
            val targetWidth = sortedItems[i].first.measuredWidth
            // Each sorted view is mapped back to its original position, because tabs were added in
            // data order.
            val originIndex = tabItems.indexOf(sortedItems[i])
            this.getTabAt(originIndex)?.view?.also { tabView ->
                (tabView.layoutParams as LinearLayout.LayoutParams).apply {
                    // The weight is set to 0 so that the explicit width applies instead of the
                    // even fixed-mode split.
                    weight = 0f
                    width = targetWidth
                }.also {
                    tabView.layoutParams = it
                }
            }
        }
    }

    private fun setupTabs() {
        // One drawable is created here and shared with every item view as its selected background.
        this.tabSelectedBackgroundDrawable = GradientDrawable()
        this.tabMode = MODE_FIXED
        // Turning off the ripple and the indicator leaves the item view's own background as the
        // only sign of selection.
        this.tabRippleColor = null
        this.setSelectedTabIndicator(null)
    }

    @ColorInt
    var tabTextColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            // The new color is pushed to any existing tabs; the method returns at once when there
            // are none.
            this.refreshTextColors()
        }

    @ColorInt
    var tabSelectedTextColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            this.refreshTextColors()
        }

    var cornerRadius: Float = 0f
        set(value) {
            field = value
            tabSelectedBackgroundDrawable.cornerRadius = value
        }

    var color: FillTab.Color? = null
        set(value) {
            // The color is resolved only when the value changes. A null color or color id gives a
            // transparent fill.
            if (value != field) {
                field = value
                this.selectedTabColor = value?.color?.let {
                    context.getColorSafely(it)
                } ?: Color.TRANSPARENT
            }
        }

    @ColorInt
    var selectedTabColor = Color.TRANSPARENT
        set(value) {
            field = value
            // The fill is changed on the shared drawable, so every tab that shows it changes
            // color.
            this.tabSelectedBackgroundDrawable.setColor(value)
        }

    private lateinit var tabSelectedBackgroundDrawable: GradientDrawable

    private fun refreshTextColors() {
        if (this.tabCount <= 0) return
        for (i in 0 until this.tabCount) {
            val tabView = this.getTabAt(i)?.customView
            (tabView as? FillTab.FillTabItemView)?.applyTextColor()
        }
    }

    private fun FixedFillTabItem.createTabItemView(): Pair<View, FixedFillTabItem> {
        val tabView = FixedFillTabItemView(context)
        // The shared drawable is passed in, and bind rounds its corners to 24dp.
        tabView.bind(itemData, textStyles, tabSelectedBackgroundDrawable)
        return tabView to this
    }

    internal fun bindTabItems(
        dataList: List<FixedFillTabItem>,
        textStyles: Map<String, String>?
    ) {
        this.textStyles = textStyles
        // The widths are computed in a one-time global layout callback, because the view's width
        // is not known until layout has run.
        this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first so that later layouts do not rebuild the tabs.
                this@FixedFillTab.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val totalWidth = width - getSlidingIndicatorHorizontalPadding()
                this@FixedFillTab.removeAllTabs()
                val tabViews = dataList.map { it.createTabItemView() }
                var needDistribute = false
                // This is the even share per tab. For example, 300 px across 3 tabs gives 100
                // each.
                val evenWidth = totalWidth / tabViews.size
                val sumWidth = tabViews.map { (tabView, _) ->
                    tabView.apply {
                        // Specs of 0 mean UNSPECIFIED, so each view reports its natural, unwrapped
                        // size.
                        this.measure(0, 0)
                    }
                    // Redistribution is needed only when some tab's natural width exceeds the even
                    // share. Otherwise the fixed mode's equal split is kept.
                    if (evenWidth < tabView.measuredWidth) needDistribute = true
                    tabView.measuredWidth
                }.sum()
                addTabViews(tabViews)
                // The first item's natural height sets the row height until a later step measures
                // it again.
                applyTabHeight(tabViews[0].first.measuredHeight)
                if (needDistribute) {
                    when {
                        // If the natural widths fit, the narrow tabs grow. If they overflow, every
                        // tab is clamped to the even share and its text wraps.
                        sumWidth < totalWidth -> {
                            distributeTabWidth(tabViews, totalWidth, sumWidth)
                        }
                        else -> {
                            applyTabWidth(tabViews, evenWidth)
                        }
                    }
                }
            }
        })
    }

    private fun updateTabSelectState(tab: Tab?, isSelected: Boolean) {
        (tab?.customView as? FixedFillTabItemView)?.setTabSelectState(isSelected)
    }

    fun setSelectedTabPosition(position: Int) {
        this.getTabAt(position)?.select()
    }

    fun setTabTextColor(color: ColorStateList) {
        // The color for the unselected state is read first. Each setter also refreshes the tab
        // text.
        this.tabTextColor = color.getColorOrDefault(
            intArrayOf(-android.R.attr.state_selected)
        )
        this.tabSelectedTextColor = color.getColorOrDefault(
            intArrayOf(android.R.attr.state_selected)
        )
        this.refreshTextColors()
    }

    internal class FixedFillTabItem(
        private val selected: Boolean,
        val itemData: DefaultFillTabItemDataVO?
    ) : RdsTabItem {
        override fun isSelected(): Boolean
            = selected
    }

    internal class FixedFillTabItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ): ConstraintLayout(context, attrs, defStyleAttr) {
        private val binding: ViewRdsFixedFillTabItemBinding =
            ViewRdsFixedFillTabItemBinding.inflate(LayoutInflater.from(context), this)

        private var textStyles: Map<String, String>? = null

        private val defaultBackground: GradientDrawable = GradientDrawable().apply {
            setColor(context.getColorSafely(R.color.rds_blue_500))
            // This fallback fill is used when bind has not been given a drawable.
            cornerRadius = context.dpToPxFloat(24)
        }

        private var selectedBackground: GradientDrawable? = null

        init {
            this.setLayoutParams(ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ))
            ViewCompat.setPaddingRelative(
                binding.textView,
                context.dpToPxRounded(12),
                context.dpToPxRounded(8),
                context.dpToPxRounded(12),
                context.dpToPxRounded(8)
            )
        }

        private fun setText(text: CharSequence?) {
            binding.textView.text = text
            // The text is drawn bold only when the style map holds "BOLD" under "textStyle". A
            // missing map or key gives the default face.
            if (textStyles?.get(DEFAULT_FONT_STYLE_KEY) == DEFAULT_FONT_BOLD_STYLE) {
                binding.textView.typeface = Typeface.DEFAULT_BOLD
            } else {
                binding.textView.typeface = Typeface.DEFAULT
            }
        }

        fun bind(
            itemData: DefaultFillTabItemDataVO?,
            textStyles: Map<String, String>?,
            selectedBackground: GradientDrawable?
        ) {
            this.textStyles = textStyles
            // The radius is set on the drawable that was passed in. Since the layout passes its
            // shared drawable, every tab gets this radius.
            selectedBackground?.apply {
                cornerRadius = context.dpToPxFloat(24)
            }?.also {
                this.selectedBackground = it
            }
            this.setText(itemData?.text)
            // Black is used for the unselected state and white for the selected state.
            val textColorStateList = toColorStateList(
                intArrayOf(-android.R.attr.state_selected) to context.getColorSafely(R.color.rds_black),
                intArrayOf(android.R.attr.state_selected) to context.getColorSafely(R.color.rds_white),
            )
            binding.textView.setTextColor(textColorStateList)
        }

        fun setTabSelectState(isSelected: Boolean) {
            if (isSelected) {
                ViewCompat.setBackground(
                    this,
                    this.selectedBackground ?: this.defaultBackground
                )
            } else {
                setBackgroundColor(context.getColorSafely(R.color.rds_transparent))
            }
        }

        companion object {
            private const val DEFAULT_FONT_STYLE_KEY = "textStyle"
            private const val DEFAULT_FONT_BOLD_STYLE = "BOLD"
        }
    }
}
