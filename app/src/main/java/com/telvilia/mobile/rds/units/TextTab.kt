/*
 * Turns a list of TextTabItem entries into TabLayout tabs whose custom views are single-line
 * TextViews. These are styled from attributes read from XML or from a Style's style resource, and
 * can be recoloured from theme colour tokens. Label text appearance, colours, padding and minimum
 * width are copied into each tab only when it is created, so style, applyStyle and applyTheme
 * should run before setData for the labels to pick them up. Indicator colour and background change
 * at once. setData records the first flagged item, onLayout scrolls to it once that tab has a
 * measured width, and a selection listener bolds the selected label and resets the others.
 */
package com.telvilia.mobile.rds.units

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.platform.rds.token.foundation.TokenResolver
import com.telvilia.mobile.platform.rds.token.key.ColorToken
import com.telvilia.mobile.rds.foundation.RdsImageLoaderService
import com.telvilia.mobile.rds.foundation.RdsService
import com.telvilia.mobile.rds.foundation.RdsServiceProvider
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSize
import com.google.android.material.tabs.TabLayout

class TextTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {
    /**
     * Registered in init; reselection also bolds, so the label stays bold when a tab is selected
     * again.
     */
    private val tabSelectedListener: OnTabSelectedListener = object : OnTabSelectedListener {
        override fun onTabReselected(tab: Tab?) { updateTypeface(tab, true) }

        override fun onTabSelected(tab: Tab?) { updateTypeface(tab, true) }

        override fun onTabUnselected(tab: Tab?) { updateTypeface(tab, false) }
    }

    /**
     * Style resource for every label, read from tabTextAppearance and handed to TextViewCompat in
     * createTabView.
     */
    private var textAppearance = 0
    /**
     * Stays null until styled attributes or token colours are applied; after applyStyledAttributes
     * reads a style, a missing attribute gives 0 rather than null. createTabView sets a label
     * colour list only when both colours are non-null.
     */
    @ColorInt
    var tabTextColor: Int? = null
    @ColorInt
    var tabSelectedTextColor: Int? = null
    /**
     * Only a positive pixel value is forced in onMeasure; WRAP_CONTENT and MATCH_PARENT are
     * negative and leave the parent's height spec untouched.
     */
    private var layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Applied by addItemTab, together with paddingEnd and minTabWidth, to the view holding each
     * new tab; tabs already added keep the old values.
     */
    private var paddingStart = 0
    private var paddingEnd = 0
    private var minTabWidth = 0

    /**
     * Index of the tab onLayout should centre; -1 means nothing is pending.
     */
    private var pendingScrollPosition = -1
    /**
     * Fetched from the service provider once, at construction; loadIcon uses it for every icon
     * URL.
     */
    private var imageLoader: RdsImageLoaderService = RdsServiceProvider.getService(RdsService.SERVICE_IMAGE_LOADER)

    /**
     * Each entry names the style resource that the style setter reads attributes from.
     */
    enum class Style(@StyleRes private val styleRes: Int) {
        FIXED_LARGE(R.style.TextTab_Fixed_Large),
        FIXED_MEDIUM(R.style.TextTab_Fixed_Medium),
        FIXED_SMALL(R.style.TextTab_Fixed_Small),
        SCROLLABLE_LARGE(R.style.TextTab_Scrollable_Large),
        SCROLLABLE_MEDIUM(R.style.TextTab_Scrollable_Medium),
        SCROLLABLE_SMALL(R.style.TextTab_Scrollable_Small);

        fun getStyleRes() = styleRes
    }

    /**
     * The accent of the tab row, from the RDS TextTab colour tokens. BLUEGRAY takes the neutral
     * tokens.
     */
    enum class Color(
        internal val linedIndicator: ColorToken,
        internal val linedSelectedLabel: ColorToken,
        internal val filledBackground: ColorToken,
    ) {
        BLUEGRAY(ColorToken.RDS_COMP_TEXTTAB_LINED_INDICATOR_COLOR_NEUTRAL, ColorToken.RDS_COMP_TEXTTAB_LINED_ITEM_LABEL_COLOR_NEUTRAL_SELECTED, ColorToken.RDS_COMP_TEXTTAB_FILLED_COLOR_BACKGROUND_NEUTRAL),
        BLUE(ColorToken.RDS_COMP_TEXTTAB_LINED_INDICATOR_COLOR_BLUE, ColorToken.RDS_COMP_TEXTTAB_LINED_ITEM_LABEL_COLOR_BLUE_SELECTED, ColorToken.RDS_COMP_TEXTTAB_FILLED_COLOR_BACKGROUND_BLUE),
        GREEN(ColorToken.RDS_COMP_TEXTTAB_LINED_INDICATOR_COLOR_GREEN, ColorToken.RDS_COMP_TEXTTAB_LINED_ITEM_LABEL_COLOR_GREEN_SELECTED, ColorToken.RDS_COMP_TEXTTAB_FILLED_COLOR_BACKGROUND_GREEN),
        INDIGO(ColorToken.RDS_COMP_TEXTTAB_LINED_INDICATOR_COLOR_INDIGO, ColorToken.RDS_COMP_TEXTTAB_LINED_ITEM_LABEL_COLOR_INDIGO_SELECTED, ColorToken.RDS_COMP_TEXTTAB_FILLED_COLOR_BACKGROUND_INDIGO),
        LIGHTBLUE(ColorToken.RDS_COMP_TEXTTAB_LINED_INDICATOR_COLOR_LIGHTBLUE, ColorToken.RDS_COMP_TEXTTAB_LINED_ITEM_LABEL_COLOR_LIGHTBLUE_SELECTED, ColorToken.RDS_COMP_TEXTTAB_FILLED_COLOR_BACKGROUND_LIGHTBLUE),
        MAGENTA(ColorToken.RDS_COMP_TEXTTAB_LINED_INDICATOR_COLOR_MAGENTA, ColorToken.RDS_COMP_TEXTTAB_LINED_ITEM_LABEL_COLOR_MAGENTA_SELECTED, ColorToken.RDS_COMP_TEXTTAB_FILLED_COLOR_BACKGROUND_MAGENTA),
        ORANGE(ColorToken.RDS_COMP_TEXTTAB_LINED_INDICATOR_COLOR_ORANGE, ColorToken.RDS_COMP_TEXTTAB_LINED_ITEM_LABEL_COLOR_ORANGE_SELECTED, ColorToken.RDS_COMP_TEXTTAB_FILLED_COLOR_BACKGROUND_ORANGE),
        PURPLE(ColorToken.RDS_COMP_TEXTTAB_LINED_INDICATOR_COLOR_PURPLE, ColorToken.RDS_COMP_TEXTTAB_LINED_ITEM_LABEL_COLOR_PURPLE_SELECTED, ColorToken.RDS_COMP_TEXTTAB_FILLED_COLOR_BACKGROUND_PURPLE),
        RED(ColorToken.RDS_COMP_TEXTTAB_LINED_INDICATOR_COLOR_RED, ColorToken.RDS_COMP_TEXTTAB_LINED_ITEM_LABEL_COLOR_RED_SELECTED, ColorToken.RDS_COMP_TEXTTAB_FILLED_COLOR_BACKGROUND_RED),
        TEAL(ColorToken.RDS_COMP_TEXTTAB_LINED_INDICATOR_COLOR_TEAL, ColorToken.RDS_COMP_TEXTTAB_LINED_ITEM_LABEL_COLOR_TEAL_SELECTED, ColorToken.RDS_COMP_TEXTTAB_FILLED_COLOR_BACKGROUND_TEAL),
    }

    /**
     * LINED marks the selected tab with an indicator and label in the accent; FILLED lays the row
     * on the accent, with the neutral indicator and labels.
     */
    enum class Type {
        LINED,
        FILLED,
    }

    /**
     * When this and tabType are both null, applyTokenColors does nothing and the style's colours
     * stay.
     */
    private var tabColor: Color? = null
    private var tabType: Type? = null
    private var theme: Theme? = null

    /**
     * With this on, a position that has no tab clears the selection instead of keeping it.
     */
    var isEnableUnselectedWhenIndexIsInvalid = false

    /**
     * The initial value is assigned without running this setter, so a tab built with the plain
     * constructor gets none of FIXED_SMALL's attributes until style is set, as create does.
     */
    var style: Style = Style.FIXED_SMALL
        set(value) {
            field = value
            // Null attrs with a style resource makes applyStyledAttributes also apply bottom
            // padding, indicator, background and tab mode from the style.
            applyStyledAttributes(null, 0, value.getStyleRes())
            requestLayout()
        }

    init {
        // From XML, attrs is non-null, so only the label, padding and width fields are read here;
        // with no attrs and no default style attribute the call returns at once.
        applyStyledAttributes(attrs, defStyleAttr, 0)
        addOnTabSelectedListener(tabSelectedListener)
        pendingScrollPosition = -1
    }

    fun setData(items: List<TextTabItem>) {
        // Every tab is replaced. Each flagged item is added selected, while selectedCount lets
        // only the first flagged index become the scroll target: flags false, true, true give
        // pendingScrollPosition 1.
        removeAllTabs()
        var selectedCount = 0
        for ((index, item) in items.withIndex()) {
            val isSelected =
                item.isSelected
                        && selectedCount++ == 0
            addItemTab(item, item.isSelected)
            if (isSelected) {
                pendingScrollPosition = index
            }
        }
        // When no scroll is pending, the first tab is selected; an empty list has no tab 0, so
        // nothing happens.
        if (pendingScrollPosition == -1) {
            getTabAt(0)?.select()
        }
    }

    fun setSelectedTabPosition(position: Int) {
        // getTabAt returns null for a position outside the tabs, which here clears the selection
        // instead of moving it.
        if (isEnableUnselectedWhenIndexIsInvalid && getTabAt(position) == null) {
            selectTab(null)
            return
        }
        // With the flag off and an invalid position, the select call below is skipped because
        // getTabAt gives null.
        setScrollPosition(position, 0f, true)
        getTabAt(position)?.select()
    }

    /**
     * The style first, then the accent colour and type on top of it. A missing colour is taken as
     * BLUEGRAY and a missing type as LINED; with neither, the style's own colours stay.
     */
    fun applyStyle(style: Style, color: Color?, type: Type?) {
        // Colour and type are stored before the style setter runs, because that setter re-reads
        // indicator and label colours from the style and applyTokenColors must overwrite them
        // afterwards.
        tabColor = color
        tabType = type
        this.style = style
        applyTokenColors()
    }

    /**
     * The colour tokens resolve against the theme, so an accent set before is drawn again in it.
     */
    fun applyTheme(theme: Theme?) {
        this.theme = theme
        // Nothing changes until applyStyle has set a colour or type.
        applyTokenColors()
    }

    private fun applyTokenColors() {
        if (tabColor == null && tabType == null) return
        // A type without a colour uses BLUEGRAY, whose tokens are the neutral ones.
        val color = tabColor ?: Color.BLUEGRAY
        // A token that resolves to null in the current theme is drawn black.
        val resolve = { token: ColorToken -> TokenResolver.resolveColor(token, theme) ?: android.graphics.Color.BLACK }
        // Any type other than FILLED, null included, takes the lined branch, which leaves the
        // background as it was, including one set by an earlier FILLED call.
        if (tabType == Type.FILLED) {
            setBackgroundColor(resolve(color.filledBackground))
            setSelectedTabIndicatorColor(resolve(ColorToken.RDS_COMP_TEXTTAB_FILLED_INDICATOR_COLOR_NEUTRAL))
            // Label colours reach only tabs created after this, since createTabView reads them at
            // that moment.
            tabTextColor = resolve(ColorToken.RDS_COMP_TEXTTAB_FILLED_ITEM_LABEL_COLOR_DEFAULT)
            tabSelectedTextColor = resolve(ColorToken.RDS_COMP_TEXTTAB_FILLED_ITEM_LABEL_COLOR_NEUTRAL_SELECTED)
        } else {
            setSelectedTabIndicatorColor(resolve(color.linedIndicator))
            tabTextColor = resolve(ColorToken.RDS_COMP_TEXTTAB_LINED_ITEM_LABEL_COLOR_DEFAULT)
            tabSelectedTextColor = resolve(color.linedSelectedLabel)
        }
    }

    private fun addItemTab(item: TextTabItem, isSelected: Boolean) {
        val tabView = newTab()
        tabView.customView = createTabView(item)
        addTab(tabView, isSelected)
        // After addTab the custom view sits inside the tab's own view; minimum width and
        // horizontal padding go on that parent, and its vertical padding is set to zero.
        tabView.customView?.parent?.let { parent ->
            (parent as? View)?.let {
                it.minimumWidth = minTabWidth
                ViewCompat.setPaddingRelative(it, paddingStart, 0, paddingEnd, 0)
            }
        }
    }

    private fun applyStyledAttributes(attrs: AttributeSet?, @AttrRes defStyleAttr: Int, @StyleRes styleRes: Int) {
        // With nothing to read, every field keeps its value.
        if (attrs == null && defStyleAttr == 0 && styleRes == 0) return
        val a = context.obtainStyledAttributes(attrs, R.styleable.TextTab, defStyleAttr, styleRes)
        try {
            textAppearance = a.getResourceId(R.styleable.TextTab_tabTextAppearance, 0)
            tabTextColor = a.getColor(R.styleable.TextTab_tabTextColor, 0)
            tabSelectedTextColor = a.getColor(R.styleable.TextTab_tabSelectedTextColor, 0)
            layoutHeight = a.getLayoutDimension(R.styleable.TextTab_android_layout_height, ViewGroup.LayoutParams.WRAP_CONTENT)
            paddingStart = a.getDimensionPixelSize(R.styleable.TextTab_tabPaddingStart, 0)
            paddingEnd = a.getDimensionPixelSize(R.styleable.TextTab_tabPaddingEnd, 0)
            minTabWidth = a.getDimensionPixelSize(R.styleable.TextTab_tabMinWidth, 0)
            val contentPadding = a.getDimensionPixelSize(R.styleable.TextTab_rds_tabContentPadding, 0)
            // Horizontal content padding goes on the first child view of the layout, with zero
            // vertical padding.
            getChildAt(0)?.let { ViewCompat.setPaddingRelative(it, contentPadding, 0, contentPadding, 0) }

            // Only values read from a style resource or default style attribute, not from XML
            // attributes, set bottom padding, indicator, background and tab mode here.
            if(attrs == null){
                val paddingBottom = a.getDimensionPixelSize(R.styleable.TextTab_android_paddingBottom, 0)
                val tabIndicatorHeight = a.getDimensionPixelSize(R.styleable.TextTab_tabIndicatorHeight, 0)
                val tabIndicatorColor = a.getColor(R.styleable.TextTab_tabIndicatorColor, 0)
                val background = a.getDrawable(R.styleable.TextTab_android_background)
                val tabMode = a.getInt(R.styleable.TextTab_tabMode, MODE_SCROLLABLE)

                // Left, top and right padding become zero.
                setPadding(0, 0, 0, paddingBottom)
                setSelectedTabIndicatorColor(tabIndicatorColor)
                setSelectedTabIndicatorHeight(tabIndicatorHeight)
                // A style without a background gives null here and removes any previous
                // background.
                ViewCompat.setBackground(this, background)
                setTabMode(tabMode)
                // Lets children draw into the bottom padding instead of being clipped at it.
                clipToPadding = false
            }
        } finally {
            a.recycle()
        }
    }

    private fun createTabView(item: TextTabItem): View =
        TextView(context).apply {
            // Applied first so the label colour set further down overrides the appearance's
            // colour.
            TextViewCompat.setTextAppearance(this, textAppearance)
            text = item.name
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER_HORIZONTAL
            setSingleLine()
            // Icons arrive from the image loader and are set on this view whenever loading
            // finishes.
            loadIcon(item.leftIcon, this, true)
            loadIcon(item.rightIcon, this, false)
            // badgePadding is in dp; zero or negative falls back to the text_tab_drawable_padding
            // dimension.
            compoundDrawablePadding = if (item.badgePadding > 0) context.dpToPx(item.badgePadding) else context.getDimensionPixelSize(R.dimen.text_tab_drawable_padding)
            // Local copies let the null checks smart-cast the mutable properties.
            val tabTextColor = tabTextColor
            val tabSelectedTextColor = tabSelectedTextColor
            if (tabTextColor != null && tabSelectedTextColor != null) {
                // The first entry matches any state without state_selected and the second any
                // selected state; ColorStateList uses the first entry that matches.
                setTextColor(createColorStateList(
                        intArrayOf(-android.R.attr.state_selected) to tabTextColor,
                        intArrayOf(android.R.attr.state_selected) to tabSelectedTextColor
                ))
            }
        }

    private fun loadIcon(url: String?, textView: TextView, isLeft: Boolean) {
        // Null or empty URLs load nothing, and a null bitmap from the loader is ignored.
        if (!url.isNullOrEmpty()) {
            imageLoader.loadBitmap(url) { bitmap: Bitmap? ->
                bitmap?.let {
                    val drawable = BitmapDrawable(resources, bitmap)
                    // Both bounds use text_tab_drawable_size, giving a square icon;
                    // setCompoundDrawables needs bounds set beforehand.
                    drawable.setBounds(0, 0, context.getDimensionPixelSize(R.dimen.text_tab_drawable_size), context.getDimensionPixelSize(R.dimen.text_tab_drawable_size))
                    if (isLeft) {
                        // Index 2 is the right drawable and index 0 the left, so the icon on the
                        // other side survives whichever load finishes first.
                        textView.setCompoundDrawables(drawable, null, textView.compoundDrawables[2], null)
                    } else {
                        textView.setCompoundDrawables(textView.compoundDrawables[0], null, drawable, null)
                    }
                }
            }
        }
    }

    private fun createColorStateList(vararg mapping: Pair<IntArray, Int>): ColorStateList =
            mapping.unzip().let {
                ColorStateList(it.first.toTypedArray(), it.second.toIntArray())
            }

    companion object {
        /**
         * A text tab built in code in the given style.
         */
        @JvmStatic
        fun create(inContext: Context, style: Style): TextTab {
            // Setting style here runs its setter, so the chosen style's attributes are applied.
            return TextTab(inContext).also { it.style = style }
        }
    }

    private fun updateTypeface(tab: Tab?, isSelected: Boolean) {
        (tab?.customView as? TextView)?.run {
            typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    /**
     * Returns the scroll X that centres the tab at position, moved toward the next tab by
     * positionOffset. Example: tab left 300, width 100, next width 120, this view 400 wide, offset
     * 0.5: base 300 + 50 - 200 = 150, offset 0.5 × 0.5 × 220 = 55, giving 205 left-to-right and 95
     * right-to-left. position must name an existing tab, since selectedChild is dereferenced with
     * !!.
     */
    private fun calculateScrollXForTab(position: Int, positionOffset: Float): Int {
        val selectedChild: View? = getTabAt(position)?.view
        val nextChild: View? = if (position + 1 < tabCount) getTabAt(position + 1)?.view else null
        val selectedWidth = selectedChild?.width ?: 0
        val nextWidth = nextChild?.width ?: 0
        val scrollBase: Int = selectedChild!!.left + selectedWidth / 2 - width / 2
        val scrollOffset: Int = (positionOffset * 0.5f * (selectedWidth + nextWidth)).toInt()
        return if (ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_LTR) scrollBase + scrollOffset else scrollBase - scrollOffset
    }

    protected fun scrollToTabPosition(position: Int) {
        // An offset of 0 centres the tab itself.
        val scrollXForTab = calculateScrollXForTab(position, 0f)
        scrollTo(scrollXForTab, 0)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // A tab whose custom view has no width has not been laid out yet, so the target stays
        // pending for a later pass; once scrolled it is cleared so later layouts leave the scroll
        // alone.
        if (pendingScrollPosition >= 0) {
            getTabAt(pendingScrollPosition)?.apply {
                if ((customView?.width ?: 0) > 0) {
                    scrollToTabPosition(pendingScrollPosition)
                    pendingScrollPosition = -1
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            if (layoutHeight > 0) {
                MeasureSpec.makeMeasureSpec(layoutHeight, MeasureSpec.EXACTLY)
            } else {
                heightMeasureSpec
            }
        )
    }
}
