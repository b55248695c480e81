/*
 * Shows a row of category tabs, each with an optional icon and name, and reports the chosen tab's
 * position to a listener. setItemList first makes the TabLayout's tab count match the list, then
 * gives every tab a newly built custom view. onTabSelected and onTabReselected both pass the tab
 * position to the listener stored by setOnCategoryListener. The TabLayout is found once during
 * construction and read through a nullable field, so every call does nothing if that view is
 * absent.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.category.CategoryColorSetVO
import com.telvilia.mobile.common.dto.category.CategoryTabVO
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.common.widget.CategoryTabCommon
import com.telvilia.mobile.image.loader.ImageLoader
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.JvmOverloads

class FashionCategoryTabNavigator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), CategoryTabCommon, TabLayout.OnTabSelectedListener {

    private var categoryListener: CategoryTabCommon.OnCategoryListener? = null
    private var tabLayout: TabLayout? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.plp_inc_category_navigator_fashion, this)
        tabLayout = findViewById(R.id.tab_layout_fashion_navigator)
        // Registers this view as the tab-selection listener through ClickHookDispatcher, so the
        // callbacks below receive tab changes.
        tabLayout?.let { ClickHookDispatcher.addOnTabSelectedListener(it, this) }

        orientation = VERTICAL
    }

    /**
     * Builds the content for one tab: it inflates its own item layout and has separate setters to
     * bind, show or hide the icon and the name.
     */
    private class FashionCategoryTabView @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : LinearLayout(context, attrs, defStyleAttr) {
        /**
         * Looked up on first use, which comes after init has inflated the item layout, so the
         * child view can be found.
         */
        val textName by lazy { findViewById<TextView>(R.id.text_name) }
        val imageIcon by lazy { findViewById<ImageView>(R.id.image_icon) }

        init {
            LayoutInflater.from(context).inflate(R.layout.plp_view_item_category_navigator_fashion, this)
        }

        fun bindIcon(url: String?) {
            ImageLoader.newRequester()
                .load(url)
                .fitCenter()
                .into(imageIcon)
        }

        fun setIconVisible(isVisible: Boolean) {
            imageIcon.visibility = if (isVisible) VISIBLE else GONE
        }

        fun bindName(name: String?) {
            textName.text = name
        }

        fun setNameVisible(isVisible: Boolean) {
            textName.visibility = if (isVisible) VISIBLE else GONE
        }

        override fun setSelected(selected: Boolean) {
            super.setSelected(selected)
            val defaultTypeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // Keeps the current typeface family and changes only its style, bold when selected and
            // normal otherwise; the DEFAULT fallback covers a TextView that has no typeface.
            textName.typeface = Typeface.create(textName.typeface ?: defaultTypeface, if (selected) Typeface.BOLD else Typeface.NORMAL)
            // Unselected tabs are dimmed to 60% opacity.
            alpha = if (selected) 1f else 0.6f
        }
    }

    override fun addTextTab(
        tabs: MutableList<CategoryTabView.CategoryTabInfoVO>?,
        tabView: View,
        isFolding: Boolean
    ) {
    }

    /**
     * The guard avoids selecting on an empty TabLayout. Selecting tab 0 reaches the listener
     * through onTabSelected, or through onTabReselected if tab 0 was already selected.
     */
    override fun backToFirstCategoryTab() {
        if ((tabLayout?.tabCount ?: 0) > 0) {
            tabLayout?.getTabAt(0)?.select()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun setSubItemList(list: MutableList<CategoryTabVO>?) {
    }

    override fun setCategoryTabStyle(style: String?) {
    }

    override fun getSelectedIndex(): Int {
        return tabLayout?.selectedTabPosition ?: -1
    }

    override fun setFixedSubItemList(
        list: MutableList<SourceTypeVO>?,
        colorSet: CategoryColorSetVO?
    ) {
    }

    override fun getFixedSearchBar(): View? {
        return null
    }

    override fun isCategoryVisible(): Boolean {
        return visibility == View.VISIBLE
    }

    /**
     * Reselecting the current tab reports its position just like a new selection, so the listener
     * is called again with the same index.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        tab?.let {
            categoryListener?.onCategoryChanged(it.position)
        }
    }

    override fun getTabCount(): Int {
        return tabLayout?.tabCount ?: 0
    }

    override fun setItemList(list: List<CategoryTabVO>?) {
        visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Tabs are rebuilt only when the count differs. For example, 4 existing tabs and a 4-item
        // list keep the same Tab objects and selection, while a 5-item list removes all tabs and
        // adds 5 empty ones.
        if (tabLayout?.tabCount != list?.size) {
            tabLayout?.removeAllTabs()
            (list?.lastIndex ?: 0).let { lastIndex ->
                if (lastIndex < 0) {
                    // An empty list has a lastIndex of -1, so once all tabs are removed the method
                    // returns here without binding anything.
                    return
                }

                repeat(lastIndex + 1) {
                    tabLayout?.let {
                        val newTab = it.newTab()
                        it.addTab(newTab)
                    }
                }
            }
        }

        // Each call replaces every tab's custom view with a newly inflated one, even when the tabs
        // were reused; the icon and the name are each hidden when their value is null or empty.
        list?.forEachIndexed { index, vo ->
            tabLayout?.getTabAt(index)?.let {
                val view = FashionCategoryTabView(context).apply {
                    bindIcon(vo.iconUrl)
                    setIconVisible(!vo.iconUrl.isNullOrEmpty())
                    bindName(vo.name)
                    setNameVisible(!vo.name.isNullOrEmpty())
                }
                it.customView = view
                // Makes the custom view wrap its content once TabLayout has attached it and given
                // it layout params.
                it.customView?.layoutParams?.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            categoryListener?.onCategoryChanged(it.position)
        }
    }

    override fun getFoldingView(): View? {
        return null
    }

    override fun getUnFoldingView(): View {
        return this
    }

    override fun setCategoryTabColorSet(colorSet: CategoryColorSetVO?) {

    }

    override fun setVisible(visibleState: Int) {
        // Only reads the current visibility; does not change it.
        visibility
    }

    override fun setOnCategoryListener(listener: CategoryTabCommon.OnCategoryListener?) {
        categoryListener = listener
    }

    override fun displaySubCategory() {
    }

    override fun hideSubCategory() {
    }

    override fun hideScrollableSubCategoryOnly() {
    }

    override fun showFixedSubCategoryIfNeeded() {
    }

    override fun switchTabToFixed() {
    }

    override fun switchTabToScrollable() {
    }

    override fun addImageTab(
        tabs: MutableList<CategoryTabView.CategoryTabInfoVO>?,
        tabView: View,
        isFolding: Boolean
    ) {
    }

    override fun clearSwitchTabCache() {
    }

    override fun showCategoryTabTooltip(tabs: MutableList<CategoryTabView.CategoryTabInfoVO>?) {
    }
}
