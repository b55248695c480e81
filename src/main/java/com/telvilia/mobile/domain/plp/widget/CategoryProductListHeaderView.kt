/*
 * Implements the product list screen header as an AppBarLayout that inflates its layout into
 * itself and fills parts of it on demand. The title bar comes from a module-provided builder the
 * first time setTitle runs. The promotion sort dropdown and the message box start as view stubs
 * and are inflated only when first needed. The category tab is chosen by type code in
 * createCategoryTab. Tab-related calls do nothing until createCategoryTab has run, and title bar
 * calls do nothing until a title bar exists. Collapse and expand state is handled by a delegate
 * that reads its target views back through getCollapsingViewList.
 */
package com.telvilia.mobile.domain.plp.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.annotation.ColorInt
import com.telvilia.mobile.common.dto.category.BaseCategoryVO
import com.telvilia.mobile.common.dto.category.CategoryColorSetVO
import com.telvilia.mobile.common.dto.category.CategoryTabVO
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.category.SearchBarVO
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.common.dto.widget.StatusBarTheme
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.rds.MessageBoxUtil
import com.telvilia.mobile.commonui.widget.PlpType
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.common.widget.CategoryDropDownSortCommon
import com.telvilia.mobile.domain.plp.common.widget.CategoryNavigatorType
import com.telvilia.mobile.domain.plp.common.widget.CategoryTabCommon
import com.telvilia.mobile.domain.plp.common.widget.CategoryTabSearchBar
import com.telvilia.mobile.domain.plp.databinding.ProductListRdsHeaderViewBinding
import com.telvilia.mobile.domain.plp.widget.scrollcontroll.CategoryHeaderViewCollapsingDelegate
import com.telvilia.mobile.domain.plp.widget.scrollcontroll.CollapsingHeaderView
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.getDrawableCompat
import com.telvilia.mobile.rds.units.MessageBox
import com.google.android.material.appbar.AppBarLayout

/**
 * Serves both as the header contract for the list screen and as the view source for its own
 * collapsing delegate.
 */
class CategoryProductListHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppBarLayout(context, attrs, defStyleAttr), CollapsingHeaderView, CategoryProductListHeader, CollapsingViewListProvider {
    /**
     * Passing this as the parent with attach set to true makes the layout's views direct children
     * of the AppBarLayout, so the stubs and navigators exist from construction on.
     */
    private val binding: ProductListRdsHeaderViewBinding =
            ProductListRdsHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until the first non-null message box, so a screen without one never inflates the
     * stub.
     */
    private var messageBoxContainer: ViewGroup? = null

    private var topLogoClickedListener: CategoryProductListHeader.OnTopLogoClickedListener? = null
    /**
     * Assigned only by createCategoryTab; while null, every tab call in this class is silently
     * skipped.
     */
    private var categoryTab: CategoryTabCommon? = null
    /**
     * Non-null after the first inflation, which keeps a second call from inflating the same stub
     * again.
     */
    private var rdsDropDownStub: ViewStub? = null

    /**
     * Created by setTitle on its first call or by hideBackButton; the title bar setters below are
     * no-ops while it is null.
     */
    var titleBar: BaseTitleBar? = null
        private set

    /**
     * Lazy, so the module lookup happens on the first title bar build and not at construction.
     */
    private val titleBarBuilder: TitleBarBuilder by lazy {
        ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER)
    }

    /**
     * Keeps the collapse ratio and animation state; the five collapsing calls below only forward
     * to it.
     */
    private val collapsingDelegate: CollapsingHeaderView = CategoryHeaderViewCollapsingDelegate(this)

    /**
     * Either entry may be null, for example listOf(null, titleBar) when no category tab has been
     * created yet.
     */
    override fun getCollapsingViewList(): List<View?> {
        return listOf(
                categoryTab?.getFoldingView(),
                titleBar
        )
    }

    override fun getCollapsingRatio(): Float {
        return collapsingDelegate.getCollapsingRatio()
    }

    override fun isAnimating(): Boolean {
        return collapsingDelegate.isAnimating()
    }

    override fun startExpand() {
        collapsingDelegate.startExpand()
    }

    override fun startCollapse() {
        collapsingDelegate.startCollapse()
    }

    override fun resetHeader() {
        collapsingDelegate.resetHeader()
    }

    override fun clearHeader() {
        categoryTab?.clearTab()
    }

    override fun setOnTopLogoClickedListener(topLogoClickedListener: CategoryProductListHeader.OnTopLogoClickedListener?) {
        this.topLogoClickedListener = topLogoClickedListener
    }

    fun getOnTopLogoClickedListener(): CategoryProductListHeader.OnTopLogoClickedListener? {
        return this.topLogoClickedListener
    }

    /**
     * Reads the laid-out height, so it returns 0 before the first layout pass.
     */
    override fun getViewHeight(): Int {
        return height
    }

    override fun setTitle(title: String?, showSearchInTitle: Boolean) {
        // The style is fixed on the first call: setTitle("A", true) followed by setTitle("B",
        // false) keeps the search style and only changes the text to "B".
        if (titleBar == null) {
            titleBar = titleBarBuilder.build(context, if (showSearchInTitle) TitleBarStyle.WHITE_GNB_BACK_TITLE_SEARCH else TitleBarStyle.WHITE_GNB_BACK_TITLE)
            (context as? Activity)?.let { NewGnbUtils.initStatusBar(it) }
        }
        titleBar?.setTitleText(title, "")
        titleBar?.setParentScreen("/plp")
    }

    override fun setStatusBarStyle(@ColorInt color: Int, theme: StatusBarTheme?) {
        // Returns without effect when the context is not an Activity.
        NewGnbUtils.setStatusBarColor(context as? Activity ?: return, color, theme)
    }

    override fun setupDropDownSort(
            plpType: PlpType,
            sortFilterList: List<Filter>?,
            itemList: List<BaseCategoryVO>?,
            itemIndex: Int,
            title: String?
    ): CategoryDropDownSortCommon {
        // Only a promotion list without sort filters uses the stub-based dropdown: PROMOTION with
        // an empty list gets it, while PROMOTION with two filters, or any other type, gets the
        // dropdown already in the layout.
        val dropDownSort: CategoryDropDownSortCommon =
                if (plpType == PlpType.PROMOTION && sortFilterList.isNullOrEmpty()) {
                    if (rdsDropDownStub == null) {
                        rdsDropDownStub = binding.rdsDropdownSortNavigatorStub
                        rdsDropDownStub?.inflate()
                    }
                    // Looked up by id on every call because the stored field holds the stub, not
                    // the view it inflated.
                    findViewById<View>(R.id.rds_dropdown_sort_navigator) as CategoryDropDownSortCommon
                } else {
                    binding.dropdownSortNavigator
                }

        // Runs in a fixed order: applySort first, then the filters and finishSort only when
        // filters exist, and the items last.
        dropDownSort.setSingleColumnEnabled(plpType == PlpType.PROMOTION)
        dropDownSort.applySort()
        if (!sortFilterList.isNullOrEmpty()) {
            dropDownSort.setSortFilters(plpType, sortFilterList)
            dropDownSort.finishSort()
        }
        dropDownSort.setItems(itemList, itemIndex, title)
        return dropDownSort
    }

    override fun hideBackButton() {
        titleBar = titleBarBuilder.build(context, TitleBarStyle.BACK_GNB_FRESH_LOGO)
    }

    override fun showBackButton() {
        categoryTab?.showTab()
    }

    override fun setBackButtonImage(backButtonImage: ImageVO) {
        ImageLoader.with(context).load(backButtonImage.url)
                .resize(Dp.toPixel(context, backButtonImage.width), Dp.toPixel(context, backButtonImage.height))
                .into(titleBar?.buttonBack)
    }

    override fun setHeaderMessageBox(messageBox: MessageBoxVO?) {
        // A null box hides an existing container without inflating the stub.
        if (messageBox == null) {
            messageBoxContainer?.visibility = View.GONE
            return
        }

        if (messageBoxContainer == null) {
            val inflated = binding.headerMessageBoxStub.inflate()

            // If the inflated root is not a ViewGroup, the container stays null and the lookup
            // below returns early.
            if (inflated is ViewGroup) {
                messageBoxContainer = inflated
            }
        }

        val messageBoxView = messageBoxContainer?.findViewById<MessageBox>(R.id.header_message_box) ?: return
        MessageBoxUtil.bind(messageBoxView, messageBox)
        // Mirrors the box's own visibility after binding, so the container hides whenever the
        // bound box is hidden.
        messageBoxContainer?.visibility = messageBoxView.visibility
    }

    /**
     * Only tabs that implement CategoryTabSearchBar receive the search bar; for any other tab
     * type, or with no tab, the call is ignored.
     */
    override fun setSearchBar(searchBarVO: SearchBarVO?) {
        (categoryTab as? CategoryTabSearchBar)?.setSearchBar(searchBarVO)
    }

    override fun setTitleBarBackgroundColor(@ColorInt color: Int) {
        titleBar?.setBackgroundColor(color)
    }

    override fun hideTitleBar() {
        // Only the search button inside the title bar is set to GONE; the bar itself stays
        // visible.
        titleBar?.findViewById<View>(com.telvilia.mobile.commonui.R.id.button_search)?.visibility = View.GONE
    }

    override fun showTitleBar() {
        val layoutRight = titleBar?.findViewById<View>(com.telvilia.mobile.commonui.R.id.layout_right)
        // only while the right-side stub has not been inflated yet
        if (layoutRight?.parent != null) {
            // Replaces the right-side stub with the search layout, which brings the search button
            // back.
            titleBar?.inflateStub(com.telvilia.mobile.commonui.R.id.layout_right, com.telvilia.mobile.commonui.R.layout.titlebar_right_search_new)
        }
    }

    override fun setTitleBarCategoryVO(categoryVO: CategoryVO?) {
        titleBar?.setCategoryVO(categoryVO)
        // Category search is enabled exactly when a CategoryVO is supplied.
        titleBar?.setAvailableInCategorySearch(categoryVO != null)
    }

    override fun setTopLogoImage(logoImage: ImageVO?) {
        val imageLogo = titleBar?.imageLogo

        // With no title bar or no logo view, only the parent screen is set, and that is skipped
        // too when the title bar is null.
        if (imageLogo != null) {
            // A remote logo is resized from dp, with the bundled logo as its placeholder; a null
            // logo shows the bundled drawable directly.
            if (logoImage != null && context != null) {
                ImageLoader.with(context).load(logoImage.url)
                        .placeholder(com.telvilia.mobile.commonui.R.drawable.common_bi_fresh_hc)
                        .resize(Dp.dpToPixel(logoImage.width, context), Dp.dpToPixel(logoImage.height, context))
                        .into(imageLogo)
            } else {
                imageLogo.setImageDrawable(context.getDrawableCompat(com.telvilia.mobile.commonui.R.drawable.common_bi_fresh_hc))
            }

            // The listener is set again on every call and replaces the previous one.
            imageLogo.setOnClickListener { onTopLogoClicked(this, imageLogo) }
        }
        titleBar?.setParentScreen("/plp")
    }

    override fun setCategoryTabs(itemList: List<CategoryTabVO>?) {
        // Null and empty are treated the same way and clear the sub items.
        if (itemList.isNullOrEmpty()) {
            categoryTab?.clearSubItemList()
        } else {
            categoryTab?.setSubItemList(itemList)
        }
    }

    override fun createCategoryTab(type: String?, itemList: List<CategoryTabVO>?, categoryColorSetVO: CategoryColorSetVO?): CategoryTabCommon? {
        // Two type codes share the category group navigator; a null or unknown code yields null,
        // which also clears the stored tab.
        val categoryTab = when (type) {
            CategoryNavigatorType.LINK_CATEGORY_GROUP.code -> binding.categoryGroupNavigator
            CategoryNavigatorType.LINK_CATEGORY_FASHION_STORE_GROUP.code -> binding.fashionStoreGroupNavigator
            CategoryNavigatorType.LINK_CATEGORY_SHOES_GROUP.code -> binding.categoryGroupNavigator
            else -> null
        }

        this.categoryTab = categoryTab?.also {
            it.setCategoryTabColorSet(categoryColorSetVO)
            // The tab is shown only when it has items to display.
            it.setVisible(if (itemList.isNullOrEmpty()) { View.GONE } else { View.VISIBLE })
            it.setItemList(itemList)
        }
        return this.categoryTab
    }

    private fun onTopLogoClicked(categoryProductListHeaderView: CategoryProductListHeaderView, view: View) {
        // Reports the tab's current visibility, or false when no tab exists.
        categoryProductListHeaderView.getOnTopLogoClickedListener()?.onCategoryVisibilityChanged(categoryTab?.isCategoryVisible() ?: false)
    }
}
