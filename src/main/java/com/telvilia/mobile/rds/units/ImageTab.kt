/*
 * Shows ImageTabItem entries in a RecyclerView through an ImageTabAdapter. It implements the
 * adapter's callback, so clicks, selection and reselection reported by the adapter reach the
 * registered ImageTabListener objects, with smooth scrolling to the tab where asked. The tab mode
 * picks the layout manager: a four-column vertical grid for fixed mode, a centring manager
 * otherwise. Colours live in one ImageTabColors object that the styled attributes fill in and that
 * a new value replaces through the adapter.
 */
package com.telvilia.mobile.rds.units

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.rds.parts.util.getColorCompat
import com.telvilia.mobile.rds.units.commonlist.RdsBaseListEntry
import com.telvilia.mobile.rds.units.commonlist.RdsBaseViewHolderFactory
import com.telvilia.mobile.rds.units.imagetab.CenterLayoutManager
import com.telvilia.mobile.rds.units.imagetab.ImageTabAdapter
import com.telvilia.mobile.rds.units.imagetab.ImageTabColors
import com.telvilia.mobile.rds.units.imagetab.ImageTabItem

class ImageTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), ImageTabAdapter.ImageTabAdapterCallback {
    /**
     * Any value other than MODE_FIXED gives the scrollable layout. The initial value is set
     * without this setter; init reaches it through applyStyledAttributes.
     */
    var tabMode = MODE_SCROLLABLE
        set(value) {
            field = value

            if (value == MODE_FIXED) {
                layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
            } else {
                val centerLayoutManager = CenterLayoutManager(context)
                centerLayoutManager.isItemPrefetchEnabled = false
                layoutManager = centerLayoutManager
            }
        }

    /**
     * addTabListener keeps each listener once, and every notify method calls them in the order
     * they were added.
     */
    private val listeners = mutableListOf<ImageTabListener>()

    /**
     * Whether a newly selected tab is scrolled to the centre of the row.
     */
    var enableCenterWhenSelected = true

    /**
     * Handed to the adapter in init, after which applyStyledAttributes writes its fields.
     */
    private var colors = ImageTabColors(context)
    var imageTabColors: ImageTabColors
        get() = colors
        set(value) {
            colors = value
            updateAdapterColors(value)
        }

    init {
        // The adapter gets tabMode as it is now, MODE_SCROLLABLE, since the attributes are read
        // only after this line.
        setAdapter(ImageTabAdapter(tabMode, colors, this))
        clipToPadding = false
        setBackgroundResource(R.color.rds_white)
        applyStyledAttributes(attrs, defStyleAttr, 0)
    }



    private fun updateAdapterColors(imageTabColors: ImageTabColors) {
        getAdapter()?.setColors(imageTabColors)
    }

    private fun applyStyledAttributes(attrs: AttributeSet?, @AttrRes defStyleAttr: Int, @StyleRes styleRes: Int) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ImageTab, defStyleAttr, styleRes)
        try {
            // Unset attributes fall back to the RDS bluegray and blue colour resources.
            colors.textColor = a.getColor(R.styleable.ImageTab_tabTextColor, context.getColorCompat(R.color.rds_bluegray_800))
            colors.selectedTextColor = a.getColor(R.styleable.ImageTab_tabSelectedTextColor, context.getColorCompat(R.color.rds_blue_600))
            colors.borderColor = a.getColor(R.styleable.ImageTab_rds_tabCircleColor, context.getColorCompat(R.color.rds_bluegray_150))
            colors.indicatorColor = a.getColor(R.styleable.ImageTab_rds_tabSelectedCircleColor, context.getColorCompat(R.color.rds_blue_600))
            tabMode = a.getInt(R.styleable.ImageTab_tabMode, MODE_SCROLLABLE)
        } finally {
            a.recycle()
        }
    }

    /**
     * Null when no adapter is set or it is not an ImageTabAdapter, which turns the adapter calls
     * in this class into no-ops.
     */
    override fun getAdapter(): ImageTabAdapter? = super.getAdapter() as? ImageTabAdapter

    override fun dispatchBindTab(item: ImageTabItem, position: Int) {
        // Listeners hear onBindTab first; the scroll below happens whatever
        // enableCenterWhenSelected says.
        notifyTabClicked(item, position)

        smoothScrollToPosition(position)
    }

    override fun selectTab(
        item: ImageTabItem,
        previousItem: ImageTabItem?,
        position: Int,
        previousPosition: Int?
    ) {
        // Unselection is reported only when both previous values are known, and always before the
        // new selection.
        if (previousItem != null && previousPosition != null) {
            notifyTabUnselected(previousItem, previousPosition)
        }
        notifyTabSelected(item, position)

        if (enableCenterWhenSelected) {
            smoothScrollToPosition(position)
        }
    }

    fun registerViewHolderFactory(viewType: String, viewHolderFactory: RdsBaseViewHolderFactory<out RdsBaseListEntry>) {
        getAdapter()?.registerViewHolderFactory(viewType, viewHolderFactory)
    }

    /**
     * Reselection only notifies listeners and does not scroll.
     */
    override fun reselectTab(item: ImageTabItem, position: Int) {
        listeners.forEach {
            it.onTabReselected(item, position)
        }
    }

    fun addTabListener(listener: ImageTabListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeTabListener(listener: ImageTabListener) {
        listeners.remove(listener)
    }

    fun setData(items: List<ImageTabItem>?) {
        // A null list is handed to the adapter unchanged.
        getAdapter()?.setItems(items)
    }

    fun notifyTabClicked(item: ImageTabItem, position: Int) {
        listeners.forEach {
            it.onBindTab(item, position)
        }
    }

    fun notifyTabSelected(item: ImageTabItem, position: Int) {
        listeners.forEach {
            it.onTabSelected(item, position)
        }
    }

    fun notifyTabUnselected(item: ImageTabItem, position: Int) {
        listeners.forEach {
            it.onTabUnselected(item, position)
        }
    }

    /**
     * A predefined accent for the selected tab: its text and its circle.
     */
    enum class Color(@ColorRes val selectedTextColor: Int, @ColorRes val selectedCircleColor: Int) {
        /**
         * Each entry uses the same colour resource for the text and the circle.
         */
        BLUEGRAY(R.color.rds_bluegray_600, R.color.rds_bluegray_600),
        RED(R.color.rds_red_600, R.color.rds_red_600),
        ORANGE(R.color.rds_orange_600, R.color.rds_orange_600),
        GREEN(R.color.rds_green_600, R.color.rds_green_600),
        TEAL(R.color.rds_teal_600, R.color.rds_teal_600),
        LIGHTBLUE(R.color.rds_lightblue_600, R.color.rds_lightblue_600),
        BLUE(R.color.rds_blue_600, R.color.rds_blue_600),
        INDIGO(R.color.rds_indigo_600, R.color.rds_indigo_600),
        PURPLE(R.color.rds_purple_600, R.color.rds_purple_600),
        MAGENTA(R.color.rds_magenta_600, R.color.rds_magenta_600),
    }

    companion object {
        /**
         * 탭이 Scrollable 타입으로 동작함을 알리기 위한 값
         */
        const val MODE_SCROLLABLE = 0

        /**
         * 탭이 Fixed 타입으로 동작함을 알리기 위한 값
         */
        const val MODE_FIXED = 1

        /**
         * An image tab built in code, with the default attributes.
         */
        @JvmStatic
        fun create(context: Context): ImageTab = ImageTab(context)
    }
}
