/*
 * A Material TabLayout base that builds one tab per item through subclass hooks and scrolls the
 * first selected tab into view. setData clears the tabs and adds each item through addItemTab,
 * which creates the view and then binds it. It also records the first selected index, which
 * onLayout scrolls to once that tab has a width. Selection events from the listener registered in
 * init are forwarded to onTabSelectionChanged.
 */
package com.telvilia.mobile.rds.units

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.rds.foundation.RdsImageLoaderService
import com.telvilia.mobile.rds.foundation.RdsService
import com.telvilia.mobile.rds.foundation.RdsServiceProvider
import com.google.android.material.tabs.TabLayout

abstract class RdsTab<T : RdsTabItem> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    /**
     * The cast throws if the registered service is not an RdsImageLoaderService.
     */
    protected var imageLoader = RdsServiceProvider.getService(RdsService.SERVICE_IMAGE_LOADER) as RdsImageLoaderService

    // Tab to scroll to once its custom view has been laid out, -1 if none
    private var pendingScrollPosition = -1
    /**
     * Only a positive value forces an exact height in onMeasure; WRAP_CONTENT keeps the parent's
     * spec.
     */
    var layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT

    init {
        applyStyle(attrs, defStyleAttr)
        // Reselection also reports true, so subclasses see select and reselect alike.
        ClickHookDispatcher.addOnTabSelectedListener(this, object : OnTabSelectedListener {
            override fun onTabReselected(tab: Tab) {
                onTabSelectionChanged(tab, true)
            }

            override fun onTabSelected(tab: Tab) {
                onTabSelectionChanged(tab, true)
            }

            override fun onTabUnselected(tab: Tab) {
                onTabSelectionChanged(tab, false)
            }
        })
    }

    abstract fun applyStyle(attrs: AttributeSet? = null, defStyleAttr: Int = 0, styleRes: Int = 0)
    abstract fun onTabSelectionChanged(tab: Tab, isSelected: Boolean)
    abstract fun createTabView(item: T): View
    abstract fun bindTabView(tabView: TabView, item: T)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // If the custom view has no width yet, the position stays pending and the next layout pass
        // retries.
        if (pendingScrollPosition >= 0) {
            val tab = getTabAt(pendingScrollPosition)
            if (tab != null && (tab.customView?.width ?: 0) > 0) {
                scrollToTab(pendingScrollPosition)
                pendingScrollPosition = -1
            }
        }
    }

    private fun scrollToTab(position: Int) {
        val x = calculateScrollXForTab(position, 0f)
        scrollTo(x, 0)
    }

    /**
     * Centres the tab: its left plus half its width, minus half this view's width. For example,
     * left 300, width 100 and view 400 give 150. The positionOffset term is zero here because
     * scrollToTab passes 0.
     */
    private fun calculateScrollXForTab(position: Int, positionOffset: Float): Int {
        val selectedTab = getTabAt(position)?.view
        val nextTab = if (position + 1 < tabCount) {
            getTabAt(position + 1)?.view
        } else {
            null
        }
        val selectedWidth = selectedTab?.width ?: 0
        val nextWidth = nextTab?.width ?: 0
        val offset = (selectedTab?.left ?: 0) + selectedWidth / 2 - this.width / 2
        val scrollOffset = ((selectedWidth + nextWidth) * 0.5f * positionOffset).toInt()
        return if (ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_LTR) {
            offset + scrollOffset
        } else {
            offset - scrollOffset
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (layoutHeight > 0) {
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(layoutHeight, View.MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun addItem(item: T) {
        addItemTab(item, item.isSelected())
    }

    fun setData(items: List<T>) {
        removeAllTabs()
        var requestScroll = true
        for ((i, item) in items.withIndex()) {
            // Only the first selected item becomes the scroll target; for example, selected items
            // at 1 and 3 give 1.
            val shouldRequestScroll = item.isSelected() && requestScroll
            if (shouldRequestScroll) {
                requestScroll = false
            }
            addItemTab(item, item.isSelected())
            if (shouldRequestScroll) {
                this.pendingScrollPosition = i
            }
        }
        // The first tab, if any, is selected when no scroll target is pending.
        if (this.pendingScrollPosition == -1) {
            val firstTab = getTabAt(0)
            if (firstTab != null) {
                firstTab.select()
            }
        }
    }

    /**
     * The scroll position is set before selecting; select is skipped when no tab exists at
     * position.
     */
    fun setSelectedTabPosition(position: Int) {
        setScrollPosition(position, 0f, true)
        getTabAt(position)?.select()
    }

    /**
     * The custom view is set before addTab, so once added it sits inside a TabView that
     * bindTabView receives; binding is skipped for any other parent.
     */
    private fun addItemTab(item: T, isSelected: Boolean): Tab {
        val tab = newTab()
        tab.customView = createTabView(item)
        addTab(tab, isSelected)
        (tab.customView?.parent as? TabView)?.let { tabParent ->
            bindTabView(tabParent, item)
        }
        return tab
    }
}
