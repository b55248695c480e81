/*
 * Renders a Material TabLayout whose selected tab is shown as a filled circular or rectangular
 * background instead of an indicator line. Styling is read from a style resource in applyStyle
 * into private fields, and those fields are read later when tab item views are bound. A single
 * GradientDrawable holds the selected fill, and its colour and corner radius are changed through
 * property setters. Each tab is built by createTabView, sized by bindTabView and toggled by
 * onTabSelectionChanged. Remote icons and images are fetched through imageLoader and placed into
 * the item view when their bitmap arrives.
 */
package com.telvilia.mobile.rds.units

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.getColorOrDefault
import com.telvilia.mobile.rds.parts.util.getColorCompat
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSize
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.material.tabs.TabLayout

/**
 * Tab bar built on RdsTab that paints the selected tab with a shared fill drawable; style, theme
 * and colour setters must run after applyStyle has created that drawable.
 */
@Suppress("unused")
class FillTab @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RdsTab<FillTabItem>(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Setting style on the new instance runs applyStyle with the enum's style resource, so the
         * tab is fully styled before it is returned.
         */
        fun create(inContext: Context, style: Style): FillTab {
            return FillTab(inContext).also { it.style = style }
        }
    }

    /**
     * Each entry maps to a colour resource; the colour setter resolves it into selectedTabColor.
     */
    enum class Color(@ColorRes val color: Int) {
        BLUE(R.color.rds_blue_600), BLUEGRAY(R.color.rds_bluegray_900), GREEN(R.color.rds_green_600),
        INDIGO(R.color.rds_indigo_600), LIGHTBLUE(R.color.rds_lightblue_600), MAGENTA(R.color.rds_magenta_600),
        ORANGE(R.color.rds_orange_600), PURPLE(R.color.rds_purple_600), RED(R.color.rds_red_600),
        TEAL(R.color.rds_teal_600)
    }

    /**
     * Ordinal order matters: applyStyle picks a constant by the integer attribute, so 0 is
     * CIRCULAR and 1 is RECTANGULAR.
     */
    enum class Type {
        CIRCULAR, RECTANGULAR
    }

    enum class IconType {
        NONE, ICON, IMAGE;
        fun isIconType(): Boolean {
            return ICON == this
        }

        fun isImageType(): Boolean {
            return IMAGE == this
        }
    }

    /**
     * Contract for tab item views; selection and text-colour updates reach a tab only if its
     * customView implements this.
     */
    interface FillTabItemView {

        fun getView(): View

        fun setTabSelectState(isSelected: Boolean)

        fun setText(text: CharSequence?)

        fun applyTextColor()
    }

    enum class Style(@StyleRes val styleRes: Int) {
        CIRCULAR_SCROLLABLE_SMALL(R.style.FillTab_Circular_Scrollable_Small),
        CIRCULAR_SCROLLABLE_MEDIUM(R.style.FillTab_Circular_Scrollable_Medium),
        RECTANGULAR_SCROLLABLE_SMALL(R.style.FillTab_Rectangular_Scrollable_Small),
        RECTANGULAR_SCROLLABLE_MEDIUM(R.style.FillTab_Rectangular_Scrollable_Medium),
        CIRCULAR_FIXED_SMALL(R.style.FillTab_Circular_Fixed_Small),
        CIRCULAR_FIXED_MEDIUM(R.style.FillTab_Circular_Fixed_Medium),
        CIRCULAR_FIXED_LARGE(R.style.FillTab_Circular_Fixed_Large),
        RECTANGULAR_FIXED_SMALL(R.style.FillTab_Rectangular_Fixed_Small),
        RECTANGULAR_FIXED_MEDIUM(R.style.FillTab_Rectangular_Fixed_Medium),
        RECTANGULAR_FIXED_LARGE(R.style.FillTab_Rectangular_Fixed_Large)
    }

    private val whiteColor = context.getColorCompat(R.color.rds_white)
    private val transparentColor = context.getColorCompat(R.color.rds_transparent)

    private var fillType: Type? = null
    /**
     * Created only in applyStyle and shared by every selected item view, so colour or radius
     * changes show on whichever tab is selected.
     */
    private lateinit var tabSelectedBackgroundDrawable: GradientDrawable
    private var tabTextAppearance = 0
    private var itemPaddingStart = 0
    private var itemPaddingEnd = 0
    var tabItemMinWidth = 0
    var tabItemMinWidthWithIcon = 0
    private var selectedPadding = 0
    private var selectedHeight = 0
    private var maxWidth = 0
    private var iconWidth = 0
    private var iconHeight = 0
    /**
     * The setter writes straight into the shared drawable, so applyStyle must have run first.
     */
    var cornerRadius = 0f
        set(value) {
            field = value
            tabSelectedBackgroundDrawable.cornerRadius = value
        }

    /**
     * When set and not negative, this radius wins over the fill type in loadRemoteImage;
     * applyTheme sets it to 0 for the RLUX themes and clears it otherwise.
     */
    private var cornerRadiusOverride: Float? = null
    /**
     * Remembered so applyTheme can re-read the corner radius from the same style.
     */
    private var componentStyle: Style? = null

    var color: Color? = null
        set(value) {
            field = value
            // A null colour resolves to 0, so the fill drawable gets colour 0.
            selectedTabColor = if (value != null) context.getColorCompat(value.color) else 0
        }

    var selectedTabColor = 0
        set(value) {
            field = value
            tabSelectedBackgroundDrawable.setColor(value)
        }

    var tabTextColor = 0
        set(value) {
            field = value
            refreshTabTextColors()
        }

    var tabSelectedTextColor = 0
        set(value) {
            field = value
            refreshTabTextColors()
        }

    var customFillTabItemViewCreator: ((FillTabItem) -> FillTabItemView?)? = null

    /**
     * Each assignment re-reads the whole style and requests a new layout.
     */
    var style = Style.CIRCULAR_SCROLLABLE_SMALL
        set(value) {
            field = value
            applyStyle(styleRes = value.styleRes)
            requestLayout()
        }

    private fun findStyleByRes(styleRes: Int): Style? {
        // Returns the first entry whose resource matches, or null when none does.
        Style.entries.forEach { if (it.styleRes == styleRes) return it }
        return null
    }

    /**
     * Matching is on the enum constant name, so the attribute string must equal a name such as
     * RECTANGULAR_FIXED_LARGE exactly.
     */
    private fun findStyleByName(styleName: String?): Style? {
        Style.entries.forEach { if (it.name == styleName) return it }
        return null
    }

    fun setTabTextColor(color: ColorStateList) {
        // The negated state picks the colour for the unselected state; each assignment also
        // refreshes every tab.
        tabTextColor = color.getColorOrDefault(intArrayOf(-android.R.attr.state_selected))
        tabSelectedTextColor = color.getColorOrDefault(intArrayOf(android.R.attr.state_selected))
        refreshTabTextColors()
    }

    fun applyTheme(theme: Theme?) {
        // RLUX themes use square fills, and BLUEGRAY is swapped for the darker 1000 shade; other
        // colours keep their own resource.
        if (theme == Theme.RLUX || theme == Theme.RLUX_DARK) {
            color?.let {
                selectedTabColor = when (it) {
                    Color.BLUEGRAY -> context.getColorCompat(R.color.rds_bluegray_1000)
                    else -> context.getColorCompat(it.color)
                }
            }
            cornerRadius = 0F
            // Also forces remote images to square corners, since the override wins in
            // loadRemoteImage.
            cornerRadiusOverride = 0F
        } else {
            color?.let {
                selectedTabColor = context.getColorCompat(it.color)
            }
            // Outside RLUX the radius is read again from the stored style, undoing the zero set
            // above.
            componentStyle?.let {
                val attrs = context.obtainStyledAttributes(
                    it.styleRes,
                    R.styleable.FillTab
                )
                try {
                    // If reading fails, the exception is swallowed and the previous radius is
                    // kept; recycle still runs in finally.
                    cornerRadius = attrs.getDimensionPixelSize(R.styleable.FillTab_rds_cornerRadius, 0).toFloat()
                } catch (e: Exception) {
                } finally {
                    attrs.recycle()
                }
                cornerRadiusOverride = null
            }
        }
    }

    private fun loadRemoteIcon(url: String?, imageView: ImageView, width: Int, height: Int) {
        // A null or empty URL leaves the view as inflated.
        if (url.isNullOrEmpty()) return
        // The callback fires later, so the view may have been rebound by then; a null bitmap is
        // ignored.
        imageLoader.loadBitmap(url) { bitmap ->
            if (bitmap == null) return@loadBitmap
            val drawable = BitmapDrawable(resources, bitmap)
            drawable.setBounds(0, 0, width, height)
            applyImageDrawable(imageView, drawable, width, height)
        }
    }

    private fun loadRemoteImage(url: String?, imageView: ImageView, width: Int, height: Int) {
        if (url.isNullOrEmpty()) return
        imageLoader.loadBitmap(url) { bitmap ->
            if (bitmap == null) return@loadBitmap
            val dr = RoundedBitmapDrawableFactory.create(this.resources, bitmap)
            dr.setBounds(0, 0, width, height)
            dr.setAntiAlias(true)
            when {
                // Precedence: a non-negative override first, then a full circle for CIRCULAR, then
                // a radius of 6% of the shorter side for RECTANGULAR; for a 200×120 bitmap that is
                // 120 × 0.06 = 7.2 px. With a null fillType no rounding is applied.
                cornerRadiusOverride != null && cornerRadiusOverride!! >= 0 ->
                    dr.cornerRadius = cornerRadiusOverride!!
                fillType == Type.CIRCULAR ->
                    dr.isCircular = true
                fillType == Type.RECTANGULAR ->
                    dr.cornerRadius = minOf(bitmap.width, bitmap.height) * 0.06f
            }
            applyImageDrawable(imageView, dr, width, height)
        }
    }

    private fun applyImageDrawable(imageView: ImageView, drawable: Drawable, width: Int, height: Int) {
        imageView.setVisible()
        imageView.setImageDrawable(drawable)
        // Reassigning the same params object makes the view pick up the new size and lay out
        // again.
        imageView.layoutParams.apply {
            this.width = width
            this.height = height
            imageView.layoutParams = this
        }
    }

    /**
     * Falls back to new wrap-content params when the tab view's params carry no margins.
     */
    private fun setTabViewLeftMargin(tabView: TabLayout.TabView) {
        (tabView.layoutParams as? ViewGroup.MarginLayoutParams
            ?: ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )).apply {
            leftMargin = context.getDimensionPixelSize(R.dimen.fill_tab_item_margin)
            tabView.layoutParams = this
        }
    }

    private fun refreshTabTextColors() {
        // With no tabs there is nothing to refresh; tabs whose customView is not a FillTabItemView
        // are skipped.
        if (tabCount <= 0) return
        for (i in 0 until tabCount) {
            (getTabAt(i)?.customView as? FillTabItemView)?.applyTextColor()
        }
    }

    override fun createTabView(item: FillTabItem): View {
        // A custom creator is tried first; if it returns null, or a view that getView does not
        // yield, the default view is built.
        customFillTabItemViewCreator?.let {
            val fillTabItemView: FillTabItemView? = it(item)
            fillTabItemView?.getView()?.let { view -> return view }
        }
        val view = DefaultFillTabItemView(context)
        view.bind(item)
        return view
    }

    override fun applyStyle(attrs: AttributeSet?, defStyleAttr: Int, styleRes: Int) {
        // With no attributes, default style or style resource there is nothing to read, so the
        // drawable is not created either.
        if (attrs == null && defStyleAttr == 0 && styleRes == 0) return
        // A fresh drawable is made on each restyle; item views already holding the old one keep it
        // until selection changes again.
        tabSelectedBackgroundDrawable = GradientDrawable()
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.FillTab, defStyleAttr, styleRes
        )
        typedArray.apply {
            try {
                tabTextAppearance = getResourceId(R.styleable.FillTab_tabTextAppearance, 0)
                tabTextColor = getColor(R.styleable.FillTab_tabTextColor, 0)
                tabSelectedTextColor = getColor(R.styleable.FillTab_tabSelectedTextColor, 0)
                layoutHeight = getLayoutDimension(R.styleable.FillTab_android_layout_height, LayoutParams.WRAP_CONTENT)
                itemPaddingStart = getDimensionPixelSize(R.styleable.FillTab_rds_tabItemPaddingStart, 0)
                itemPaddingEnd = getDimensionPixelSize(R.styleable.FillTab_rds_tabItemPaddingEnd, 0)
                tabItemMinWidth = getDimensionPixelSize(R.styleable.FillTab_tabMinWidth, 0)
                tabItemMinWidthWithIcon = getDimensionPixelSize(R.styleable.FillTab_rds_tabItemMinWidthWithIcon, 0)
                cornerRadius = getDimensionPixelSize(R.styleable.FillTab_rds_cornerRadius, 0).toFloat()
                selectedTabColor = getColor(R.styleable.FillTab_rds_fillTab_color, 0)
                selectedPadding = getDimensionPixelSize(R.styleable.FillTab_rds_tabSelectedPadding, 0)
                selectedHeight = getDimensionPixelSize(R.styleable.FillTab_rds_tabSelectedHeight, 0)
                maxWidth = getDimensionPixelSize(R.styleable.FillTab_android_maxWidth, 0)

                // The integer indexes Type.entries directly: 0 gives CIRCULAR, 1 gives
                // RECTANGULAR.
                fillType = getInt(R.styleable.FillTab_rds_fillTab_type, 0).let { Type.entries[it] }
                iconWidth = getDimensionPixelSize(R.styleable.FillTab_rds_tabIconWidth, 0)
                iconHeight = getDimensionPixelSize(R.styleable.FillTab_rds_tabIconHeight, 0)

                val tabPaddingStart: Int = getDimensionPixelSize(R.styleable.FillTab_tabPaddingStart, 0)
                val tabPaddingEnd: Int = getDimensionPixelSize(R.styleable.FillTab_tabPaddingEnd, 0)

                background = getDrawable(R.styleable.FillTab_android_background)
                // Padding goes on the first child, the strip that holds the tab views, rather than
                // on the tab layout itself.
                getChildAt(0)?.setPaddingRelative(tabPaddingStart, 0, tabPaddingEnd, 0)
                // Ripple and indicator are removed because the fill background alone marks the
                // selected tab.
                tabRippleColor = null
                setSelectedTabIndicator(null)
                setTabMode(getInt(R.styleable.FillTab_tabMode, MODE_SCROLLABLE))
                // Lets scrolled tabs draw into the padding instead of being clipped at it.
                clipToPadding = false
                // When inflated from XML without a style resource, the style is found by its name
                // attribute instead.
                componentStyle = if (styleRes == 0) {
                    findStyleByName(getString(R.styleable.FillTab_rds_internal_component_style))
                } else {
                    findStyleByRes(styleRes)
                }
            } finally {
                recycle()
            }
        }
    }

    override fun onTabSelectionChanged(tab: Tab, isSelected: Boolean) {
        // Tabs whose customView is not a FillTabItemView get no visual change.
        val tabItemView = tab?.customView as? FillTabItemView
        tabItemView?.setTabSelectState(isSelected)
    }

    override fun bindTabView(tabView: TabView, item: FillTabItem) {
        // Tabs with a left icon get the wider minimum width.
        tabView.minimumWidth = if (item.leftIcon == null) tabItemMinWidth else tabItemMinWidthWithIcon
        tabView.setPaddingRelative(itemPaddingStart, 0, itemPaddingEnd, 0)
        // The extra left margin applies only to image tabs, and only when more than one tab exists
        // at bind time.
        if (item.leftIconType.isImageType() && tabCount > 1) {
            setTabViewLeftMargin(tabView)
        }
    }

    /**
     * Inner class so it can read the enclosing tab's style fields and helpers.
     */
    private inner class DefaultFillTabItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : ConstraintLayout(context, attrs, defStyleAttr), FillTabItemView {

        /**
         * Declared before the view fields so the layout is inflated before findViewById runs;
         * Kotlin runs initializers in declaration order.
         */
        init {
            View.inflate(context, R.layout.rds_fill_tab_item_view, this)
        }

        private val textView: TextView = findViewById(R.id.text_view)
        private val leftIconView: ImageView = findViewById(R.id.left_icon)
        private val rightIconView: ImageView = findViewById(R.id.right_icon)

        override fun getView(): View = this

        /**
         * Every step reads the enclosing style fields, so binding must follow applyStyle.
         */
        fun bind(item: FillTabItem) {
            TextViewCompat.setTextAppearance(textView, tabTextAppearance)
            textView.setHeight(selectedHeight)
            textView.text = item.name
            bindIcons(item)
            applyIconTint(item)
            applyTextColor()
            applyPadding(item)
            applyMaxWidth()
        }

        private fun bindIcons(item: FillTabItem) {
            // Image tabs load only the left slot, at fixed image dimensions; otherwise both icons
            // load at the styled icon size.
            if (item.leftIconType.isImageType()) {
                loadRemoteImage(item.leftIcon, leftIconView, context.getDimensionPixelSize(R.dimen.fill_tab_image_width), context.getDimensionPixelSize(R.dimen.fill_tab_image_height))
            } else {
                loadRemoteIcon(item.leftIcon, leftIconView, iconWidth, iconHeight)
                loadRemoteIcon(item.rightIcon, rightIconView, iconWidth, iconHeight)
            }
        }

        override fun applyTextColor() {
            // Non-selected is listed first; the selected flag chooses between the two colours.
            val colorStateList = createColorStateList(
                intArrayOf(-android.R.attr.state_selected) to tabTextColor,
                intArrayOf(android.R.attr.state_selected) to tabSelectedTextColor
            )
            textView.setTextColor(colorStateList)
        }

        override fun setTabSelectState(isSelected: Boolean) {
            if (isSelected) {
                // Selected tabs take the shared fill drawable; others get a transparent background
                // and plain type.
                background = tabSelectedBackgroundDrawable
            } else {
                setBackgroundColor(transparentColor)
            }
            textView.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }

        override fun setText(text: CharSequence?) {
            textView.text = text
        }

        private fun applyPadding(item: FillTabItem) {
            // Image tabs use dimension-based padding per fill type, with no change when fillType
            // is null; all other tabs get selectedPadding on both sides.
            when {
                item.leftIconType.isImageType() -> {
                    when (fillType) {
                        Type.CIRCULAR -> setPaddingRelative(
                            context.getDimensionPixelSize(R.dimen.fill_tab_circular_image_padding_start),
                            0, selectedPadding, 0
                        )
                        Type.RECTANGULAR -> setPaddingRelative(
                            context.getDimensionPixelSize(R.dimen.fill_tab_rectangular_image_padding_start), 0,
                            context.getDimensionPixelSize(R.dimen.fill_tab_rectangular_image_padding_end), 0
                        )
                        else -> Unit
                    }
                }
                else -> setPaddingRelative(selectedPadding, 0, selectedPadding, 0)
            }
        }

        private fun applyMaxWidth() {
            // The item width is capped only in scrollable mode; fixed mode leaves it uncapped.
            when (this@FillTab.tabMode) {
                TabLayout.MODE_SCROLLABLE -> this.maxWidth = this@FillTab.maxWidth
                else -> Unit
            }
        }

        private fun applyIconTint(item: FillTabItem) {
            // Tint applies only to ICON items that ask for it: transparent when unselected, white
            // when selected.
            if (item.leftIconType.isIconType() && item.isUsingImageTint) {
                val colorStateList = createColorStateList(
                    intArrayOf(-android.R.attr.state_selected) to transparentColor,
                    intArrayOf(android.R.attr.state_selected) to whiteColor
                )
                leftIconView.imageTintList = colorStateList
                rightIconView.imageTintList = colorStateList
            }
        }

    }

    /**
     * Pairs are unzipped into parallel arrays; order is kept, so the first spec that matches the
     * view's state sets the colour.
     */
    private fun createColorStateList(vararg states: Pair<IntArray, Int>): ColorStateList {
        val (stateSpecs, colors) = states.toList().unzip()
        return ColorStateList(stateSpecs.toTypedArray(), colors.toIntArray())
    }
}
