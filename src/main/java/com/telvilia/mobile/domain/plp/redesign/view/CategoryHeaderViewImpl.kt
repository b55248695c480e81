/*
 * Builds the app-bar header of a product list screen: a title bar, optional category tabs, a sort
 * and filter dropdown and a message box. Collapsing behaviour is handed to a delegate.
 * setCategoryTitle creates the title bar, which may then be replaced by a logo-style bar before
 * the back image and colours are applied. bindCategoryHeader hands loading to the presenter, which
 * calls back into updateCategoryTabs and updateCategoryLinks. categoryTab, set by
 * updateCategoryTabs, is shared by the logo click, the collapsing view list, the selected index
 * and the search bar; the dropdown and message box stubs are inflated once and then reused.
 */
package com.telvilia.mobile.domain.plp.redesign.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.dto.category.BaseCategoryVO
import com.telvilia.mobile.common.dto.category.CategoryColorSetVO
import com.telvilia.mobile.common.dto.category.CategoryTabVO
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.category.HeaderVO
import com.telvilia.mobile.common.dto.category.SearchBarVO
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.common.dto.widget.StatusBarTheme
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.usecase.schedulers.AppSchedulerProvider
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.rds.applyMessageBox
import com.telvilia.mobile.commonui.widget.PlpType
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.common.interactor.CategoryListInteractorImpl
import com.telvilia.mobile.domain.plp.common.usecase.CategoryListLoadUseCase
import com.telvilia.mobile.domain.plp.common.widget.CategoryDropDownSortCommon
import com.telvilia.mobile.domain.plp.common.widget.CategoryNavigatorType
import com.telvilia.mobile.domain.plp.common.widget.CategoryTabCommon
import com.telvilia.mobile.domain.plp.common.widget.CategoryTabSearchBar
import com.telvilia.mobile.domain.plp.databinding.ProductListRdsHeaderViewBinding
import com.telvilia.mobile.domain.plp.redesign.presenter.CategoryHeaderPresenter
import com.telvilia.mobile.domain.plp.redesign.util.CategoryTabUtil
import com.telvilia.mobile.domain.plp.widget.CollapsingViewListProvider
import com.telvilia.mobile.domain.plp.widget.scrollcontroll.CategoryHeaderViewCollapsingDelegate
import com.telvilia.mobile.domain.plp.widget.scrollcontroll.CollapsingHeaderView
import com.telvilia.mobile.foundation.mvp.MvpAppbarLayout
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.getDrawableCompat
import com.telvilia.mobile.rds.units.MessageBox

/**
 * Collapse, expand, animation state and collapsing ratio all go to collapsingDelegate, which is
 * built with this view.
 */
class CategoryHeaderViewImpl @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MvpAppbarLayout<CategoryHeaderMvpView, CategoryHeaderPresenter>(context, attrs, defStyleAttr), CategoryHeaderMvpView,
    CollapsingHeaderView, CollapsingViewListProvider {

    private val binding: ProductListRdsHeaderViewBinding
    /**
     * Stays null until updateCategoryTabs receives a known tab type, so every use of it falls back
     * when it is null.
     */
    private var categoryTab: CategoryTabCommon? = null

    /**
     * The builder is looked up in ModuleManager only on first access through titleBarBuilder, then
     * cached by lazy.
     */
    private val titleBarBuilderLazy: Lazy<TitleBarBuilder> = lazy { ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER) }
    private val collapsingDelegate: CollapsingHeaderView = CategoryHeaderViewCollapsingDelegate(this)
    private val titleBarBuilder get() = titleBarBuilderLazy.value

    /**
     * Built in setCategoryTitle and rebuilt whenever a header with a logo is applied.
     */
    private var titleBar: BaseTitleBar? = null
    private var messageBoxContainer: ViewGroup? = null
    /**
     * Set only the first time the promotion dropdown is needed, because a ViewStub cannot be
     * inflated a second time.
     */
    private var rdsDropDownStub: ViewStub? = null

    init {
        // With attachToParent set to true, the inflated header becomes a child of this layout.
        binding = ProductListRdsHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)
        (context as? Activity)?.let {
            NewGnbUtils.initStatusBar(it)
        }
    }

    //gnb 배경 컬러
    private fun applyHeaderStyle(header: HeaderVO?) {
        // With no header or no style, the current colours are left unchanged.
        val style = header?.style ?: return
        val background = WidgetUtil.parseColor(style.background, COLOR_BLACK)
        // Falls back to the LIGHT theme when the style gives none.
        val statusBarTheme = style.statusBarTheme ?: StatusBarTheme.LIGHT
        titleBar?.setBackgroundColor(background)
        (context as? Activity)?.let {
            NewGnbUtils.setStatusBarColor(it, background, statusBarTheme)
        }
    }

    //gnb 영역 백버튼
    private fun applyHeaderBack(header: HeaderVO?) {
        // With no back info or no image, the title bar keeps its own back icon.
        val plpHeaderBack = header?.plpHeaderBack ?: return
        val image = plpHeaderBack.image
        if (image != null) {
            ImageLoader.with(context)
                .fromUrl(image.url)
                .resize(Dp.toPx(context, image.width), Dp.toPx(context, image.height))
                .into(titleBar?.buttonBack)
        }
    }

    //gnb 영역 로고
    private fun applyHeaderLogo(header: HeaderVO?) {
        val plpHeaderLogo = header?.plpHeaderLogo ?: return
        // A logo header always gets a fresh logo-style bar, replacing the one setCategoryTitle
        // built; for that reason the parent screen is set again at the end.
        titleBar = titleBarBuilder.build(context, TitleBarStyle.BACK_GNB_FRESH_LOGO)

        // If this bar style has no logo view, no logo or click handling is applied.
        val imageView = titleBar?.imageLogo ?: return

        val image = plpHeaderLogo.image
        if (image != null) {
            ImageLoader.with(context)
                .fromUrl(plpHeaderLogo.image?.url)
                .placeholder(com.telvilia.mobile.commonui.R.drawable.common_bi_fresh_hc)
                .resize(Dp.toPixel(image.width, context), Dp.toPixel(image.height, context))
                .into(titleBar?.imageLogo)
        } else {
            // With no image given, the bundled logo drawable is shown directly.
            imageView.setImageDrawable(context.getDrawableCompat(com.telvilia.mobile.commonui.R.drawable.common_bi_fresh_hc))
        }

        imageView.setOnClickListener {
            // A tap reports the tab's current category visibility to the presenter, or false if no
            // tab is bound yet.
            presenter.setCategoryVisible(categoryTab?.isCategoryVisible() ?: false)
        }

        titleBar?.setParentScreen("/plp")
    }

    private fun setTitleBarCategoryVO(categoryVO: CategoryVO?) {
        titleBar?.setCategoryVO(categoryVO)
        // In-category search is enabled only when a CategoryVO is given.
        titleBar?.setAvailableInCategorySearch(categoryVO != null)
    }

    override fun startCollapse() {
        collapsingDelegate.startCollapse()
    }

    override fun startExpand() {
        collapsingDelegate.startExpand()
    }

    override fun setCategoryTitle(title: String?, categoryVO: CategoryVO?) {
        // The plain title bar is built once and reused on later calls, unless a logo header
        // replaces it.
        if (titleBar == null) {
            titleBar = titleBarBuilder.build(context, TitleBarStyle.WHITE_GNB_BACK_TITLE)
        }

        titleBar?.run {
            setTitleText(title, "")
            setParentScreen("/plp")
        }

        // The logo is applied first because it may rebuild titleBar; back image, colours and the
        // CategoryVO then go onto the bar that remains.
        categoryVO?.header?.let {
            applyHeaderLogo(it)
            applyHeaderBack(it)
            applyHeaderStyle(it)
            setTitleBarCategoryVO(categoryVO)
        }
    }

    override fun showSortFilterDropDown(
        plpType: PlpType,
        sortFilterList: List<Filter>?,
        itemList: List<BaseCategoryVO>?,
        itemIndex: Int,
        title: String?,
        onChangeListener: CategoryDropDownSortCommon.OnChangeListener,
        onCategoryListener: CategoryDropDownSortCommon.OnCategoryListener
    ) {
        // Example: a PROMOTION list with a null or empty filter list uses the dropdown inflated
        // from the stub, while a PROMOTION list with two filters, or any other type, uses
        // dropdownSortNavigator.
        val dropDownSortCommon: CategoryDropDownSortCommon = if (plpType == PlpType.PROMOTION && sortFilterList.isNullOrEmpty()) {
            if (rdsDropDownStub == null) {
                rdsDropDownStub = binding.rdsDropdownSortNavigatorStub
                rdsDropDownStub?.inflate()
            }
            // After inflation the stub is replaced by the view with this id, so later calls find
            // it without inflating again.
            findViewById<View>(R.id.rds_dropdown_sort_navigator) as CategoryDropDownSortCommon
        } else {
            binding.dropdownSortNavigator
        }
        dropDownSortCommon.setPromotionMode(plpType == PlpType.PROMOTION)
        // Reset first so that contents from an earlier call do not remain.
        dropDownSortCommon.reset()

        // The sort section is filled and shown only for a non-empty list; otherwise it stays as
        // reset left it.
        sortFilterList?.takeIf { it.isNotEmpty() }?.let {
            dropDownSortCommon.setSortFilterList(plpType, it)
            dropDownSortCommon.showSortFilter()
        }

        dropDownSortCommon.setCategoryList(itemList, itemIndex, title)
        dropDownSortCommon.setOnChangeListener(onChangeListener)
        dropDownSortCommon.setOnCategoryListener(onCategoryListener)
    }

    override fun bindCategoryHeader(categoryVO: CategoryVO?, callback: CategoryHeaderView.CategoryTabCallback) {
        // A null category or an unresolved navigation URI ends the call without clearing the
        // existing tabs.
        categoryVO ?: return
        val categoryNavigationUri = CategoryTabUtil.resolveCategoryNavigationUri(categoryVO) ?: return
        val categoryId = categoryVO.id
        // The tabs are cleared and the callback and selected id are stored before the first-depth
        // load starts.
        presenter.run {
            clearCategoryTabs()
            setCategoryTabCallback(callback)
            setSelectedCategoryId(categoryId)
            loadCategoryList(categoryNavigationUri, CategoryListLoadUseCase.CategoryDepth.FIRST, true)
        }
    }

    override fun isAnimating(): Boolean = collapsingDelegate.isAnimating()
    override fun updateCategoryTabs(categoryTabType: String?, categoryLinks: List<CategoryTabVO?>?, colorSet: CategoryColorSetVO?) {
        // The shoes group reuses the generic link tab. Any other type returns here, leaving
        // categoryTab and the search bar untouched.
        val tabView = when (categoryTabType) {
            CategoryNavigatorType.LINK_CATEGORY_GROUP.getType() -> binding.categoryLinkTab
            CategoryNavigatorType.LINK_CATEGORY_FASHION_STORE_GROUP.getType() -> binding.fashionStoreCategoryLinkTab
            CategoryNavigatorType.LINK_CATEGORY_SHOES_GROUP.getType() -> binding.categoryLinkTab
            else -> return
        }
        categoryTab = tabView
        tabView?.run {
            setCategoryTabColorSet(colorSet)
            // The tab is hidden when there are no links, but it is still stored and given the
            // list.
            setVisible( if (categoryLinks.isNullOrEmpty()) GONE else VISIBLE)
            setItemList(categoryLinks)
            setOnCategoryListener(object: CategoryTabCommon.OnCategoryListener {
                override fun onFirstDepthTabSelected(position: Int) {
                    presenter.selectFirstDepthTab(position)
                }

                override fun onSecondDepthTabSelected(position: Int) {
                    presenter.selectSecondDepthTab(position)
                }
            })
        }
        // Clears the search bar after every tab update; this only has an effect when the tab is a
        // CategoryTabSearchBar.
        setSearchBar(null)
    }

    override fun updateCategoryLinks(categoryLinks: List<CategoryTabVO?>?) {
        // A null or empty list hides the second-depth row but keeps the first-depth tabs.
        if (categoryLinks.isNullOrEmpty()) {
            categoryTab?.hideSubItemList()
            return
        }
        categoryTab?.run {
            showSubItemList()
            setSubItemList(categoryLinks)
        }
    }

    override fun resetHeader() {
        collapsingDelegate.resetHeader()
    }

    /**
     * Does the same as resetHeader, a reset through the delegate; categoryTab and its items are
     * left as they are.
     */
    override fun clearCategoryTabs() {
        collapsingDelegate.resetHeader()
    }

    public override fun createPresenter(): CategoryHeaderPresenter =
        CategoryHeaderPresenter(CategoryListLoadUseCase(CategoryListInteractorImpl(), AppSchedulerProvider()))

    override fun getCollapsingRatio(): Float = collapsingDelegate.getCollapsingRatio()

    /**
     * Returns the folding view and then the title bar, dropping whichever is null, so the list can
     * be empty.
     */
    override fun getCollapsingViewList(): List<View> = arrayOf(categoryTab?.foldingView, titleBar).mapNotNull { it }

    /**
     * Returns -1 when no tab is bound.
     */
    override fun getSelectedIndex(): Int = categoryTab?.selectedIndex ?: -1

    override fun refreshCategoryHeader() {
        categoryTab?.refreshTab()
    }

    override fun setLatencyInteractor(latencyInteractor: LatencyTrackerInteractor) {
        presenter.setLatencyTracker(latencyInteractor)
    }

    override fun setMessageBox(messageBoxVO: MessageBoxVO?) {
        // A null value hides the container if it was inflated; if not, nothing is inflated.
        if (messageBoxVO == null) {
            messageBoxContainer?.visibility = GONE
            return
        }

        if (messageBoxContainer == null) {
            // The stub is inflated only on first use and its root is kept for later calls.
            messageBoxContainer = binding.headerMessageBoxStub.inflate() as? ViewGroup?
        }

        // Without the message box view nothing is applied and the container keeps its visibility.
        val headerMessageBox = messageBoxContainer?.findViewById<MessageBox>(R.id.header_message_box) ?: return

        headerMessageBox.applyMessageBox(messageBoxVO)

        // The container copies the box's visibility after applyMessageBox, so a box hidden by its
        // data hides the whole area.
        messageBoxContainer?.run { visibility = headerMessageBox.visibility }
    }

    override fun setSearchBar(searchBarVO: SearchBarVO?) {
        (categoryTab as? CategoryTabSearchBar)?.setSearchBar(searchBarVO)
    }

    companion object {
        /**
         * Equals 0xFF000000, opaque black, used as the fallback when the header background colour
         * is parsed.
         */
        private const val COLOR_BLACK = -0x1000000
    }
}
