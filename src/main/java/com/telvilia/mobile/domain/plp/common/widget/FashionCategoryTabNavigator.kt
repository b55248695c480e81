/*
 * Shows category tabs in a Material TabLayout inflated from a layout, one tab per CategoryTabVO,
 * each with a custom icon-and-name view. Every selection or reselection is passed to the
 * registered OnCategoryListener as the tab's position. setItemList rebuilds the tabs only when the
 * count changes, but it replaces each tab's custom view on every call. selectFirstTab and
 * selectTab select tabs from code, which also reaches the listener through the tab callbacks.
 * Several CategoryTabCommon members are no-ops or return fixed values for this style.
 */
package com.telvilia.mobile.domain.plp.common.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.dto.category.CategoryColorSetVO
import com.telvilia.mobile.common.dto.category.CategoryTabVO
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.domain.plp.common.R
import com.telvilia.mobile.image.loader.ImageLoader
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.JvmOverloads

class FashionCategoryTabNavigator @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), CategoryTabCommon, TabLayout.OnTabSelectedListener {
    /**
     * Looked up once in init. Every later access is null-safe, so calls do nothing if it is
     * absent.
     */
    private var tabLayout: TabLayout? = null
    /**
     * Gets the position for both selections and reselections. When it is null, events are dropped.
     */
    private var categoryListener: CategoryTabCommon.OnCategoryListener? = null

    init {
        // Passing this view as root attaches the inflated layout as this LinearLayout's children.
        LayoutInflater.from(context).inflate(R.layout.plp_inc_category_navigator_fashion, this)

        tabLayout = findViewById(R.id.tab_layout_fashion_navigator)
        // Routes tab touches into onTabSelected and onTabReselected below.
        tabLayout?.addOnTabSelectedListener(this)
        orientation = VERTICAL
    }

    override fun getSelectedIndex(): Int {
        // Returns -1 when there is no tab layout. TabLayout also reports -1 when no tab is
        // selected.
        return tabLayout?.getSelectedTabPosition() ?: -1
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Tapping the current tab reports its position again, and a null tab returns without
        // notifying.
        categoryListener?.onCategorySelected(tab?.getPosition() ?: return)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    override fun onTabSelected(tab: TabLayout.Tab?) {
        categoryListener?.onCategorySelected(tab?.getPosition() ?: return)
    }

    override fun selectFirstTab() {
        // The tab count check keeps this a no-op when there are no tabs.
        if (tabLayout?.tabCount ?: 0 > 0) {
            tabLayout?.getTabAt(0)?.select();
        }
    }

    override fun collapseTabs() {
        // Not supported
    }

    override fun selectTab(index: Int) {
        // An out-of-range index gives a null tab, and then nothing happens.
        tabLayout?.getTabAt(index)?.select()
    }

    override fun adjustTabs() = Unit

    override fun setItemList(itemList: List<CategoryTabVO>?) {
        // A null or empty list hides the whole navigator.
        val visibility = if (itemList.isNullOrEmpty()) View.GONE else View.VISIBLE
        this.visibility = visibility

        // Tabs are recreated only when the count differs. For example, five tabs and a five-item
        // list keep the existing tabs.
        if (tabLayout?.getTabCount() != itemList?.size) {
            tabLayout?.removeAllTabs()

            var i = 0
            // Adds lastIndex + 1 empty tabs. Three items give indices 0..2 and so three tabs.
            val n = itemList?.lastIndex ?: 0
            while (i <= n) {
                val tab = tabLayout?.newTab()
                if (tab != null) {
                    tabLayout?.addTab(tab)
                }
                i++
            }
        }

        // Custom views are rebuilt for every item, even when the tabs were reused, so names and
        // icons follow the new list.
        itemList?.forEachIndexed { index, it ->
            val tab = tabLayout?.getTabAt(index)
            if (tab != null) {
                tab.customView = FashionCategoryTabView(context).apply {
                    loadIcon(it.iconUrl)
                    // The icon and the name are each hidden when null or empty, so a tab can show
                    // either one alone.
                    setIconVisible(it.iconUrl?.isNotEmpty() ?: false)
                    setName(it.name)
                    setNameVisible(it.name?.isNotEmpty() ?: false)
                }
                // Makes the custom view wrap its content, but only when it already has layout
                // params.
                tab.customView?.layoutParams?.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    override fun setOnCategoryListener(onCategoryListener: CategoryTabCommon.OnCategoryListener?) {
        this.categoryListener = onCategoryListener
    }

    override fun setSubItemList(itemList: List<CategoryTabVO>?) = Unit

    override fun setVisible(visibility: Int) {
        getVisibility()
    }

    /**
     * Reflects this view's own visibility, which setItemList toggles.
     */
    override fun isTabVisible(): Boolean = getVisibility() == View.VISIBLE

    override fun setViewEventSender(viewEventSender: ViewEventSender?) = Unit

    override fun getFoldingView(): View? = null

    fun getTabDivider(): View? = null

    /**
     * Returns this navigator itself as the unfolded view.
     */
    fun getUnFoldingView(): View = this

    override fun setCategoryTabColorSet(colorSet: CategoryColorSetVO?) = Unit

    /**
     * Content of one tab: an inflated icon and name whose look follows the selected state.
     */
    private class FashionCategoryTabView @JvmOverloads constructor(
            context: Context?,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0
    ) : LinearLayout(context, attrs, defStyleAttr) {
        /**
         * Both lookups are lazy and run on first use by the setters, which is after init has
         * inflated the layout.
         */
        private val nameView: TextView by lazy { findViewById<TextView>(R.id.text_name) }
        private val iconView: ImageView by lazy { findViewById<ImageView>(R.id.image_icon) }

        init {
            LayoutInflater.from(context).inflate(R.layout.plp_view_item_category_navigator_fashion, this)
        }

        fun loadIcon(iconUri: String?) {
            ImageLoader.c().a(iconUri).g().v(iconView);
        }

        fun setIconVisible(visible: Boolean) {
            iconView.visibility = if (visible) View.VISIBLE else View.GONE
        }

        fun setName(name: String?) {
            nameView.text = name
        }

        fun setNameVisible(visible: Boolean) {
            nameView.visibility = if (visible) View.VISIBLE else View.GONE
        }

        /**
         * A selected tab gets a bold name at full opacity. An unselected tab gets normal weight at
         * 60% alpha.
         */
        override fun setSelected(selected: Boolean) {
            super.setSelected(selected)
            nameView.run {
                // The new typeface is derived from the current one, and a default is used only
                // when none is set.
                typeface = Typeface.create(
                        typeface ?: (if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT),
                        if (selected) Typeface.BOLD else Typeface.NORMAL
                )
            }
            alpha = if (selected) 1f else 0.6f
        }
    }
}
