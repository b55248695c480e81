/*
 * Renders a product-list category header inside an MVP app bar, covering the title bar, category
 * tab rows, search bars, message boxes, the sort dropdown and custom filters, and drives how the
 * header folds while the list scrolls. The presenter built in createPresenter loads category data
 * and calls back into the view methods here, and tab listeners send selections back to it.
 * Collapsing goes through collapsingDelegate, which applySearchBarDisplayMode swaps for a partial
 * delegate, and through scrollDelegate, which is created after measurement; onScrolled feeds both.
 * setTitle should run before applySearchBarDisplayMode and getCollapsingViewList, because both
 * branch on the titleBar type and on searchBarDisplayMode.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.dto.category.CategoryTabEntityVO
import com.telvilia.mobile.common.dto.category.CategoryTabGroupEntityVO
import com.telvilia.mobile.common.dto.category.CategoryTabVO
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.category.FashionCategoryNavigationVO
import com.telvilia.mobile.common.dto.category.HeaderVO
import com.telvilia.mobile.common.dto.category.SearchBarDisplayMode
import com.telvilia.mobile.common.dto.category.SearchBarVO
import com.telvilia.mobile.common.dto.product.DurationVO
import com.telvilia.mobile.common.dto.product.HeaderInfoVO
import com.telvilia.mobile.common.dto.product.TitleBarInfoVO
import com.telvilia.mobile.common.dto.product.WishButtonVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.LinkCategoryEntity
import com.telvilia.mobile.common.dto.widget.LinkCategoryGroupEntity
import com.telvilia.mobile.common.dto.widget.MessageBoxVO as HeaderMessageBoxVO
import com.telvilia.mobile.common.dto.widget.RluxTabGroupEntity
import com.telvilia.mobile.common.dto.widget.StatusBarTheme
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.util.schedulers.TrampolineSchedulersProvider
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.R as CommonUiR
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.gnb.titlebar.view.SearchIconConfigurable
import com.telvilia.mobile.commonui.gnb.titlebar.view.WhiteGnbBackTitleType
import com.telvilia.mobile.commonui.gnb.titlebar.view.subscribe.OnCategoryTabChangeListener
import com.telvilia.mobile.commonui.gnb.titlebar.view.subscribe.SubscribeTitleBarListener
import com.telvilia.mobile.commonui.gnb.titlebar.view.subscribe.WishButtonClickListener
import com.telvilia.mobile.commonui.rds.bindMessageBox
import com.telvilia.mobile.commonui.widget.PlpType
import com.telvilia.mobile.commonui.widget.StickySearchBarView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.LinkCategoryNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.domain.home.common.module.IHomeLogger
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.common.dto.customheaderfilter.CustomHeaderFilterVO
import com.telvilia.mobile.domain.plp.common.dto.customheaderfilter.OOSFilterVO
import com.telvilia.mobile.domain.plp.common.dto.customheaderfilter.PriceDropFilterVO
import com.telvilia.mobile.domain.plp.common.monitoring.logger.RluxHomeListLogger
import com.telvilia.mobile.domain.plp.common.provider.CategoryNavigatorProvider
import com.telvilia.mobile.domain.plp.common.widget.CategoryDropDownSortCommon
import com.telvilia.mobile.domain.plp.common.widget.CategoryNavigatorType
import com.telvilia.mobile.domain.plp.common.widget.CategoryTabCommon
import com.telvilia.mobile.domain.plp.common.widget.CategoryTabSearchBar
import com.telvilia.mobile.domain.plp.databinding.ProductListRdsHeaderViewBinding
import com.telvilia.mobile.domain.plp.domain.impl.CategoryListLoadUseCase
import com.telvilia.mobile.domain.plp.presentation.model.CategoryHeaderModel
import com.telvilia.mobile.domain.plp.presentation.model.legacy.CategoryListInteractorImpl
import com.telvilia.mobile.domain.plp.presentation.view.util.CategoryNavigatorProviderImpl
import com.telvilia.mobile.domain.plp.presentation.view.widget.customheaderfilter.CustomHeaderFilterView
import com.telvilia.mobile.domain.plp.presentation.view.widget.customheaderfilter.OOSFilterCheckChangeListener
import com.telvilia.mobile.domain.plp.presentation.view.widget.customheaderfilter.PriceDropFilterCheckChangeListener
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.titlebar.GraduatedHeaderType
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.titlebar.RluxHomeHeaderCallback
import com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll.CategoryHeaderPartialCollapsingDelegate
import com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll.CategoryHeaderViewCollapsingDelegate
import com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll.CollapsingHeaderView
import com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll.CollapsingViewListProvider
import com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll.HeaderViewScrollDelegate
import com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll.HeaderViewScrollDelegateImpl
import com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll.OnCollapsingStateChangeListener
import com.telvilia.mobile.domain.plp.presentation.viewmodels.CategoryHeaderPresenter
import com.telvilia.mobile.domain.plp.util.CategoryTabUtil
import com.telvilia.mobile.domain.plp.util.url.appendQueryParameter
import com.telvilia.mobile.foundation.mvp.MvpAppbarLayout
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.bindMessageBoxWithDefaults
import com.telvilia.mobile.rds.extension.util.setTextExpressions
import com.telvilia.mobile.rds.openplatform.adapter.toLabelText
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.ImageTab
import com.telvilia.mobile.rds.units.MessageBox
import com.telvilia.mobile.rds.units.TextTab
import dagger.hilt.android.EntryPointAccessors
import java.util.LinkedList
import java.util.Locale

/**
 * PLP 카테고리 헤더 뷰.
 * 타이틀바, 카테고리 탭, 검색바, 메시지 박스, 커스텀 헤더 필터와 헤더 접힘 동작을 관리한다.
 */
class CategoryHeaderViewImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MvpAppbarLayout<CategoryHeaderMvpView, CategoryHeaderPresenter>(context, attrs, defStyleAttr),
    OnCollapsingStateChangeListener,
    CategoryHeaderMvpView,
    CollapsingHeaderView,
    CollapsingViewListProvider, OOSFilterCheckChangeListener, PriceDropFilterCheckChangeListener,
    RluxHomeHeaderCallback {

    /**
     * Inflated with attachToParent set, so the layout's views become children of this app bar as
     * soon as it is constructed.
     */
    private val binding: ProductListRdsHeaderViewBinding =
        ProductListRdsHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Resolved from the Hilt CommonUiModuleEntryPoint only on first access through
     * titleBarBuilder, not during construction.
     */
    private val titleBarBuilderLazy = lazy { resolveTitleBarBuilder(context) }
    /**
     * Starts as the full-header delegate. applySearchBarDisplayMode replaces it with
     * CategoryHeaderPartialCollapsingDelegate, and every collapse, expand and ratio call below
     * goes to whichever instance is current.
     */
    private var collapsingDelegate: CollapsingHeaderView = CategoryHeaderViewCollapsingDelegate(this)
    /**
     * Built on the first setTitle call and rebuilt by setLogoImage and setSubscribeTitleBar, so
     * code that branches on its runtime type sees the most recent build.
     */
    private var titleBar: BaseTitleBar? = null
    /**
     * Set on the first non-null setMessageBox, when headerMessageBoxStub is inflated; it stays
     * null until then.
     */
    private var headerMessageBoxContainer: ViewGroup? = null
    /**
     * Remembers that the promotion dropdown stub was inflated, because a ViewStub can be inflated
     * only once.
     */
    private var dropDownStub: ViewStub? = null
    /**
     * Null until the runnable posted by setScrollDelegate runs; onScrolled and forceRatio skip it
     * while it is null.
     */
    private var scrollDelegate: HeaderViewScrollDelegate? = null
    /**
     * Points at whichever navigator view the last tab init call chose: tabNavigatorV2,
     * viewFashionNavigator or tabNavigator.
     */
    private var categoryTabView: CategoryTabCommon? = null
    /**
     * Follows the same inflate-once pattern as dropDownStub. After inflation the stub no longer
     * has a parent, and hideTopMessageBoxIfDetached checks for exactly that.
     */
    private var topMessageBoxStub: ViewStub? = null
    private var topMessageBox: MessageBox? = null
    private var topMessageBoxLayout: FrameLayout? = null
    private var categoryTabChangeListener: OnCategoryTabChangeListener? = null
    private var theme: Theme? = null
    /**
     * Latched to true by the first onScrolled call with a non-zero dy and never reset here; it is
     * passed to the collapsible header click log.
     */
    private var scrolled = false
    /**
     * The last RecyclerView seen by onScrolled. expand and hideSearchBarInTitleBar use it to tell
     * whether the list is near its top.
     */
    private var recyclerView: RecyclerView? = null
    private var homeListLogger: RluxHomeListLogger? = null
    private var homeSectionLogger: IHomeLogger? = null

    // 검색바 인 타이틀바 상태
    private var stickySearchBar: StickySearchBarView? = null
    /**
     * True from showSearchBarInTitleBar until hideSearchBarInTitleBar or the delayed restore runs;
     * while it is true, expand does nothing.
     */
    private var searchBarInTitleBarActive: Boolean = false
    /**
     * The original fixed pixel height of the title bar top layout. It is kept only when positive,
     * so WRAP_CONTENT (-2) and MATCH_PARENT (-1) are never stored.
     */
    private var savedTitleBarHeight: Int? = null

    /**
     * The category last passed to setTitleBarCategoryVO.
     */
    private var categoryVO: CategoryVO? = null
    /**
     * Null means no search bar mode was applied. isCollapsibleScrollAtTop, onStateChanged,
     * getCollapsingViewList and the tab listeners all branch on this value.
     */
    private var searchBarDisplayMode: SearchBarDisplayMode? = null
    private var wishButtonClickListener: WishButtonClickListener? = null

    /**
     * Creates the image and text tab item views that are handed to the tab navigator rows.
     */
    private val navigatorProvider: CategoryNavigatorProvider = CategoryNavigatorProviderImpl(context)

    /**
     * Forces a white status bar as soon as the context resolves to an activity; setTitle and
     * setHeaderStyle may recolor it later.
     */
    init {
        ActivityUtil.findActivity(context)?.let { activity ->
            NewGnbUtils.setWhiteStatusBar(activity)
        }
    }

    /**
     * Wires the presenter to a category list use case whose interactor uses the network object
     * from CommonModuleEntryPoint.
     */
    override fun createPresenter(): CategoryHeaderPresenter {
        val componentEntryPoint = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
        val categoryListLoadUseCase = CategoryListLoadUseCase(
            CategoryListInteractorImpl(componentEntryPoint.network),
            TrampolineSchedulersProvider(),
        )
        return CategoryHeaderPresenter(categoryListLoadUseCase)
    }

    /**
     * Clears the title bar search flag and the saved height together, so expand is allowed again
     * and the next showSearchBarInTitleBar captures the height afresh.
     */
    private fun resetPendingHeaderState() {
        searchBarInTitleBarActive = false
        savedTitleBarHeight = null
    }

    /**
     * Delegates to the current tab view and does nothing when no tab view has been chosen yet.
     */
    private fun showTabTooltip(item: List<CategoryTabVO>?) {
        categoryTabView?.showCategoryTabTooltip(item)
    }

    private fun resolveTitleBarBuilder(context: Context): TitleBarBuilder {
        return EntryPointAccessors
            .fromApplication(context, CommonUiModuleEntryPoint::class.java)
            .titleBarBuilder
    }

    private val titleBarBuilder: TitleBarBuilder
        get() = titleBarBuilderLazy.value

    private fun isSearchBarDisplayModeSet(): Boolean = searchBarDisplayMode != null

    /**
     * Called on upward scrolls. When a search bar mode is set, it records whether the list is
     * within the header height of its top and expands only in that case. Outside the two
     * collapsible modes isCollapsibleScrollAtTop returns false, so the threshold becomes
     * NOT_REACHED and nothing expands.
     */
    private fun expandIfScrolledToTop(recyclerView: RecyclerView) {
        if (searchBarDisplayMode == null) return
        val isAtTop = isCollapsibleScrollAtTop(recyclerView)
        setTopExpandThreshold(
            if (isAtTop) TopExpandThresholdState.REACHED else TopExpandThresholdState.NOT_REACHED
        )
        if (isAtTop) {
            collapsingDelegate.expand()
        }
    }

    /**
     * Does nothing for a null view or for one not laid out in a CoordinatorLayout. Clearing the
     * behavior detaches the view from coordinator scroll handling, and reassigning the params
     * requests a new layout.
     */
    private fun removeCoordinatorBehavior(complexSearchBar: View?) {
        val params = complexSearchBar?.layoutParams
        val coordinatorParams = params as? CoordinatorLayout.LayoutParams ?: return
        coordinatorParams.behavior = null
        complexSearchBar.layoutParams = coordinatorParams
    }

    /**
     * Matches case-insensitively, so "fixed_large" becomes FIXED_LARGE; null or unknown values
     * fall back to SCROLLABLE_SMALL.
     */
    private fun parseTabStyle(tabStyle: String?): TextTab.Style =
        when (tabStyle?.uppercase(Locale.ROOT)) {
            "SCROLLABLE_MEDIUM" -> TextTab.Style.SCROLLABLE_MEDIUM
            "FIXED_LARGE" -> TextTab.Style.FIXED_LARGE
            "FIXED_SMALL" -> TextTab.Style.FIXED_SMALL
            "SCROLLABLE_LARGE" -> TextTab.Style.SCROLLABLE_LARGE
            "FIXED_MEDIUM" -> TextTab.Style.FIXED_MEDIUM
            else -> TextTab.Style.SCROLLABLE_SMALL
        }

    /**
     * The cast throws ClassCastException if the presenter's model is not a CategoryHeaderModel.
     */
    override fun initMultiModuleCategoryTab() {
        val model = presenter.getModel() as CategoryHeaderModel
        renderMultiModuleCategoryTabs(model.multiModuleCategoryTabList)
    }

    /**
     * 멀티 모듈 탭 로우를 [RdsCategoryTabNavigatorV2] 에 렌더링한다.
     *
     * 첫 번째 유효 모듈이 IMAGE 타입이면 이미지 캐러셀(모듈 2개 이상) 또는 단일 이미지 모듈 레이아웃으로
     * 렌더링하고, 그 외 모듈은 각각 별도 로우로 추가한다.
     */
    private fun renderMultiModuleCategoryTabs(itemList: List<CategoryTabGroupEntityVO>?) {
        val rdsTab = binding.tabNavigatorV2
        // From here on categoryTabView is the V2 navigator, so later tab calls such as
        // showCategoryTab and updateSubCategoryTab go to it.
        categoryTabView = rdsTab
        rdsTab.setVisible(View.VISIBLE)
        rdsTab.setOnCategoryListener(null) // 이전 리스너 해제 — 렌더링 후 다시 부착

        // 모든 모듈의 scroll behavior 가 하나로 같을 때만 그 값을 쓰고, 아니면 FOLD 로 처리한다.
        val fixedBehavior = itemList
            ?.mapNotNull { it.entity?.scrollBehavior }
            ?.distinct()
            ?.singleOrNull()
            ?: CategoryTabEntityVO.ScrollBehavior.FOLD

        // 현재 선택된 카테고리 ID
        val currentCategoryId = (presenter.getModel() as CategoryHeaderModel).getCurrentSelectedCategory()?.categoryId

        // Counts only groups that can produce a row, meaning those with a non-empty categoryLinks
        // list. Groups without an entity or without links are also ignored by firstRenderableGroup
        // and by the loop below. For the fold flag, mixed behaviors such as FOLD and FIXED leave
        // two distinct values, singleOrNull returns null, and fixedBehavior falls back to FOLD.
        val carouselEligibleCount = (
            itemList?.count { group ->
                val entity = group.entity
                entity?.categoryLinks?.isNotEmpty() == true
            } ?: 0
            )
        // 첫 번째 로우의 viewType을 기반으로 캐러셀 타입 결정
        val firstImageTab = rdsTab.firstModuleTab
        val firstRenderableGroup = itemList?.firstOrNull { group -> group.entity?.categoryLinks?.isNotEmpty() == true }
        val firstGroupViewType = firstRenderableGroup
            ?.entity?.viewType
            ?: CategoryTabEntityVO.CategoryNavigatorViewType.TEXT
        // Example: groups [IMAGE with 4 links, TEXT with 6 links, TEXT with none] give a count of
        // 2, so the carousel is used when the navigator's first module tab is an ImageTab. With
        // the IMAGE group plus only the empty TEXT group, the count is 1 and the single image
        // module layout is used instead.
        val useImageCarousel = firstImageTab is ImageTab &&
                firstGroupViewType == CategoryTabEntityVO.CategoryNavigatorViewType.IMAGE &&
                carouselEligibleCount > 1
        val preferImageModuleLayout = firstImageTab is ImageTab &&
            firstGroupViewType == CategoryTabEntityVO.CategoryNavigatorViewType.IMAGE &&
            carouselEligibleCount == 1

        // Both image layouts clear previously added module rows first. Otherwise the image tab is
        // reset before the rows below are added.
        if (useImageCarousel) {
            rdsTab.clearModuleTabs()
            rdsTab.showImageCarousel(
                currentCategoryId,
                firstRenderableGroup?.entity?.categoryLinks
            )
        } else if (preferImageModuleLayout) {
            rdsTab.clearModuleTabs()
            rdsTab.showSingleImageModule(
                currentCategoryId,
                firstRenderableGroup?.entity?.categoryLinks
            )
        } else {
            rdsTab.resetImageTab()
        }

        // 모듈(CategoryTabGroupEntityVO) 순회 — 각 모듈은 별도 로우로 추가
        var isFirstModule = true
        // isFirstModule flips on the first group that passes the entity and links checks, so an
        // empty leading group never takes the first-row role.
        itemList?.forEach { groupEntity ->
            val entity = groupEntity.entity ?: return@forEach
            if (entity.categoryLinks.isNullOrEmpty()) return@forEach
            val isFirst = isFirstModule
            isFirstModule = false
            // 첫 모듈이 이미지 레이아웃으로 렌더링된 경우 로우로 추가하지 않는다.
            if (isFirst && (useImageCarousel || preferImageModuleLayout)) return@forEach

            // A missing viewType is treated as TEXT, matching how firstGroupViewType is derived
            // above.
            val viewType = entity.viewType ?: CategoryTabEntityVO.CategoryNavigatorViewType.TEXT
            // Only the first rendered row receives currentCategoryId for its initial selection;
            // later rows get null plus a true final flag. Every row shares the same fold flag,
            // which is true when fixedBehavior is FOLD.
            rdsTab.addModuleTab(
                entity.categoryLinks,
                when (viewType) {
                    CategoryTabEntityVO.CategoryNavigatorViewType.IMAGE -> navigatorProvider.createImageTabView()
                    CategoryTabEntityVO.CategoryNavigatorViewType.TEXT ->
                        navigatorProvider.createTextTabView(parseTabStyle(entity.tabStyle))
                },
                viewType,
                fixedBehavior == CategoryTabEntityVO.ScrollBehavior.FOLD,
                entity.colorSet,
                entity.isNeedBottomDivider,
                if (isFirst) currentCategoryId else null,
                !isFirst,
            )
        }

        // The last row's bottom divider follows only the last renderable group's
        // isNeedBottomDivider, whatever each row was given in the loop.
        val lastRenderableGroup = itemList?.lastOrNull { group ->
            group.entity?.categoryLinks?.isNotEmpty() == true
        }
        rdsTab.setLastModuleTabBottomDividerVisible(
            lastRenderableGroup?.entity?.isNeedBottomDivider == true
        )
        // Tab-change impression logs are sent only when more than one module row exists and a
        // search bar mode is set.
        val shouldTrack = (rdsTab.moduleTabCount > 1)
        // The listener is attached in a posted runnable, so it is registered only after the rows
        // above were built while the listener was null.
        rdsTab.post {
            rdsTab.setOnCategoryListener(object : CategoryTabCommon.OnCategoryListener {
                // A top-level change resets all custom filters, clears the header search text,
                // notifies the external listener and resets the third-depth chips, and only then
                // asks the presenter to load the selected tab.
                override fun onCategoryChanged(index: Int) {
                    resetFilterGroup(binding.customFilterLayout)
                    clearSearchBarState()
                    categoryTabChangeListener?.onChanged()
                    binding.thirdDepthCategoryTab.reset()
                    presenter.selectCategoryTab(index)
                    if (shouldTrack && isSearchBarDisplayModeSet()) presenter.sendCollapsibleHeaderImpressionLog()
                }

                // A sub-category change only resets the third-depth chips and forwards the index
                // to the presenter.
                override fun onSubCategoryChanged(index: Int) {
                    binding.thirdDepthCategoryTab.reset()
                    presenter.selectSubCategoryTab(index)
                }
            })
        }

        // 검색바 해제
        setSearchBar(null)
    }

    /**
     * 1 depth 카테고리 URL 로 카테고리 탭 정보를 요청한다.
     */
    override fun initCategoryTab(categoryVO: CategoryVO?, listener: CategoryHeaderView.CategoryTabListener) {
        // Without a category, or without a depth-1 URL derived from it, nothing is requested and
        // the presenter keeps its previous state.
        categoryVO ?: return
        var depth1CategoryUrl = CategoryTabUtil.getDepth1CategoryUrl(categoryVO) ?: return
        // A non-empty sourceType is carried over as a query parameter; a null or empty one leaves
        // the URL unchanged.
        categoryVO.sourceType?.takeIf { it.isNotEmpty() }?.let { sourceType ->
            depth1CategoryUrl = depth1CategoryUrl.appendQueryParameter("sourceType", sourceType)
        }

        presenter.apply {
            // Clears the presenter's record of categories already requested, then registers the
            // new listener and current selection before the FIRST-depth request below.
            removeAllInitRequestedCategories()
            setCategoryTabListener(listener)

            // Sets this view's theme, not the presenter's; getCollapsingViewList later checks it
            // for RLUX.
            this@CategoryHeaderViewImpl.theme = categoryVO.theme
            setCurrentSelectedCategoryVO(categoryVO.id, categoryVO.section?.title, categoryVO)

            // 패션 카테고리의 형제 카테고리 존재 여부 플래그
            if (CommonABTestMap.isFashionCategoryNavigationEnabled()) {
                // The flag is written only when fashion navigation data exists; otherwise the
                // model keeps its previous value.
                categoryVO.fashionCategoryNavigation?.let { fashionCategoryNavigation ->
                    (getModel() as CategoryHeaderModel).isFashionTopDepthHeader =
                        fashionCategoryNavigation.siblingCategories != null
                }
            }

            requestCategory(depth1CategoryUrl, CategoryListLoadUseCase.CategoryDepth.FIRST, false)
        }
    }

    override fun setHomeListLogger(homeListLogger: RluxHomeListLogger?) {
        this.homeListLogger = homeListLogger
    }

    override fun setHomeSectionLogger(homeSectionLogger: IHomeLogger?) {
        this.homeSectionLogger = homeSectionLogger
    }

    override fun setLatencyInteractor(latencyInteractor: LatencyTrackerInteractor) {
        presenter.setLatencyInteractor(latencyInteractor)
    }

    override fun setWishButtonClickListener(onClickListener: WishButtonClickListener) {
        this.wishButtonClickListener = onClickListener
    }

    override fun setTitle(
        title: String?,
        category: CategoryVO?,
        tabMenuClickListener: View.OnClickListener?,
        parentScreen: String,
        companionView: View?
    ) {
        // The title bar is built only on the first call and reused afterwards, so a different
        // header viewType on a later call does not change its style.
        if (titleBar == null) {
            val headerViewType = category?.header?.viewType
            // A missing or unknown header viewType falls back to WHITE_GNB_BACK_TITLE.
            val style = TitleBarStyle.fromString(headerViewType) ?: TitleBarStyle.WHITE_GNB_BACK_TITLE
            titleBar = titleBarBuilder.build(context, style, companionView)
            if (style == TitleBarStyle.RLUX_BACK_BUTTON_WITH_CENTER_LOGO
                || style == TitleBarStyle.GRADUATED_HEADER
            ) {
                // For the center-logo and graduated styles, tapping the logo forwards to
                // tabMenuClickListener and also sends the header's click logs.
                titleBar?.imageLogo?.let { imageLogo ->
                    ClickHookDispatcher.setOnClickListener(imageLogo) {
                        tabMenuClickListener?.onClick(it)
                        ComponentLogFacade.sendClickLogs(category?.header?.logging)
                    }
                }
            }
            // Only the fresh premium divider style overrides the white status bar set in init.
            if (style == TitleBarStyle.BACK_FRESH_PREMIUM_DIVIDER_CATEGORY) {
                val statusBarColor = context.getColor(R.color.green_006a5a)
                ActivityUtil.findActivity(context)?.let { activity ->
                    NewGnbUtils.setStatusBarWithTheme(activity, statusBarColor, StatusBarTheme.LIGHT)
                }
            }
        }
        // Updated on every call, even when the title bar already exists.
        this.theme = category?.theme

        titleBar?.apply {
            val expressions = category?.section?.titleExpressions
            // Title expressions take precedence over the plain title string.
            if (!expressions.isNullOrEmpty()) {
                textMainTitle.setTextExpressions(expressions)
            } else {
                setMainTitle(title, "")
            }
            setParentScreen(parentScreen)
        }

        // Order matters here. setLogoImage may replace titleBar with a new BACK_GNB_FRESH_LOGO
        // bar, and the back image, style and category calls after it then apply to that
        // replacement.
        category?.header?.let { header ->
            setLogoImage(header)
            setBackButtonImage(header)
            setHeaderStyle(header, title)
            setTitleBarCategoryVO(category)
        }
    }

    /**
     * 헤더 로고 정보를 타이틀 바에 설정한다.
     */
    private fun setLogoImage(header: HeaderVO) {
        // Runs only when the header carries plpHeaderLogo, and each such run builds a new
        // BACK_GNB_FRESH_LOGO title bar that replaces titleBar.
        val plpHeaderLogo = header.plpHeaderLogo ?: return
        titleBar = titleBarBuilder.build(context, TitleBarStyle.BACK_GNB_FRESH_LOGO)
        titleBar?.imageLogo?.let { imageHeaderLogo ->
            val logoImage = plpHeaderLogo.image
            // A logo without a usable URL hides the image view, but the view still gets the click
            // listener below.
            if (logoImage != null && !logoImage.url.isNullOrEmpty()) {
                imageHeaderLogo.setVisible(true)
                // Width and height arrive in dp and are converted to pixels; the common fresh logo
                // drawable is shown while the image loads.
                ImageLoader.requesterFromContext(context).load(logoImage.url)
                    .placeholder(CommonUiR.drawable.common_bi_fresh_hc)
                    .size(
                        Dp.toPixels(logoImage.width, context),
                        Dp.toPixels(logoImage.height, context)
                    )
                    .into(titleBar?.imageLogo)
            } else {
                imageHeaderLogo.setVisible(false)
            }
            ClickHookDispatcher.setOnClickListener(imageHeaderLogo) {
                // Tells the presenter whether the category tab is currently visible, passing false
                // when no tab view exists.
                presenter.notifyTopLogoClicked(categoryTabView?.isCategoryVisible ?: false)
            }
            titleBar?.setParentScreen("/plp")
        }
    }

    /**
     * 헤더 뒤로가기 버튼 이미지 정보를 타이틀 바에 설정한다.
     */
    private fun setBackButtonImage(header: HeaderVO) {
        // Returns early when no back image is given, leaving the back button untouched.
        val backImage = header.plpHeaderBack?.image ?: return
        ImageLoader.requesterFromContext(context).load(backImage.url)
            .size(
                Dp.toPixelSize(context, backImage.width),
                Dp.toPixelSize(context, backImage.height)
            )
            .into(titleBar?.buttonBack)
    }

    /**
     * 헤더 스타일 정보를 타이틀 바와 상태바에 설정한다.
     */
    private fun setHeaderStyle(header: HeaderVO, title: String?) {
        // Without a style object the header keeps its current colors and title.
        val headerStyle = header.style ?: return
        // A missing or unparsable background color falls back to black, and a missing status bar
        // theme falls back to LIGHT.
        val backgroundColor = WidgetUtil.parseColor(headerStyle.background, Color.BLACK)
        val statusBarTheme = headerStyle.getStatusBarTheme() ?: StatusBarTheme.LIGHT

        titleBar?.setBackgroundColor(backgroundColor)
        titleBar?.layoutBase?.setBackgroundColor(backgroundColor)

        // The status bar is painted with the same color as the title bar background.
        ActivityUtil.findActivity(context)?.let {
            NewGnbUtils.setStatusBarWithTheme(it, backgroundColor, statusBarTheme)
        }

        // Bolds the whole title with a span from 0 to its length; a null title becomes an empty
        // span of length 0.
        if (headerStyle.isTitleBold) {
            val spannableTitle = SpannableString.valueOf(title ?: "")
            spannableTitle.setSpan(StyleSpan(Typeface.BOLD), 0, spannableTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            titleBar?.setSpannableTitle(spannableTitle)
        }
    }

    /**
     * 불러온 카테고리 정보를 타이틀바 내부에서 사용할 수 있도록 전달
     */
    private fun setTitleBarCategoryVO(categoryVO: CategoryVO?){
        // Category search inside the title bar is enabled only when a category is passed.
        titleBar?.setCategoryVO(categoryVO)
        titleBar?.setAvailableInCategorySearch(categoryVO != null)
        this.categoryVO = categoryVO
    }

    override fun getTitleBar(): View? = titleBar?.findViewById(R.id.layout_title_bar)

    /**
     * Returns 0 when no title bar exists or before the title bar has been measured.
     */
    override fun getTitleBarHeight(): Int = titleBar?.measuredHeight ?: 0

    override fun getFamilyAppDropDownImageView(): ImageView? = titleBar?.findViewById(R.id.image_family_app_drop_down)

    override fun getSubFamilyAppDropDownImageView(): ImageView? = null

    override fun getLogoImageView(): ImageView? = null

    override fun getView(): View = this

    /**
     * 헤더의 검색바 노출 방식에 따라 검색바와 검색 버튼을 구성한다.
     */
    override fun applySearchBarDisplayMode(category: CategoryVO, tabMenu: View, listener: View.OnClickListener) {
        // Must run after setTitle, because the search button branches below inspect the current
        // titleBar type.
        searchBarDisplayMode = category.header?.searchBarDisplayMode
        // From here on, collapse and expand go through the partial delegate, which receives this
        // view both as the header and as the list provider.
        collapsingDelegate = CategoryHeaderPartialCollapsingDelegate(this, this)
        // binding.searchbarContainer 초기화 상태
        binding.searchbarContainer.translationZ = 0f

        // The search bar container is configured in every mode, including the modes that hide it
        // further down.
        binding.searchbarContainer.run {
            setHintText(category.header?.searchBarPlaceholder.toLabelText(context))
            setSearchIcon(CommonUiR.drawable.ic_search_black_20dp)
            setSearchBarHeight(44)
            setCategory(category)
            // A tap first goes to the caller's listener. It then sends the header's own click log
            // when one exists, and otherwise the presenter's collapsible header click log with the
            // current scrolled flag.
            setSearchClickListener {
                listener.onClick(it)
                val loggingVO = category.header?.logging?.takeIf { logging -> logging.hasClickLog() }
                if (loggingVO != null) {
                    ComponentLogFacade.sendClickLogs(loggingVO)
                } else {
                    presenter.sendCollapsibleHeaderClickLog(scrolled)
                }
            }
        }

        val currentTitleBar = titleBar
        // Only BackGnbFreshLogoType and WhiteGnbBackTitleType bars get the outline back arrow and
        // the search button handling; any other bar type is left alone.
        val searchableTitleBar: BaseTitleBar? =
            if (currentTitleBar is BackGnbFreshLogoType || currentTitleBar is WhiteGnbBackTitleType) currentTitleBar else null

        searchableTitleBar?.buttonBack?.setImageResource(R.drawable.rds_ic_arrow_left_outline)

        // The title bar search button follows the same forward-then-log rule as the search bar
        // container.
        searchableTitleBar?.buttonSearch?.let { buttonSearch ->
            ClickHookDispatcher.setOnClickListener(buttonSearch) {
                listener.onClick(it)
                val loggingVO = category.header?.logging?.takeIf { logging -> logging.hasClickLog() }
                if (loggingVO != null) {
                    ComponentLogFacade.sendClickLogs(loggingVO)
                } else {
                    presenter.sendCollapsibleHeaderClickLog(scrolled)
                }
            }
        }
        // One impression log is sent per call, whatever the mode.
        presenter.sendCollapsibleHeaderImpressionLog()

        val fashionNavigationView = binding.fashionCategoryNavigationView
        // Depends on the fashion navigation view's visibility at call time, so the result reflects
        // whatever state initFashionCategoryNavigation or hideFashionCategoryNavigation left
        // behind.
        val isFashionTopDepth = CommonABTestMap.isFashionCategoryNavigationEnabled() &&
            fashionNavigationView.visibility == View.VISIBLE

        // A null mode, or any value not listed below, hides the search bar container.
        when (searchBarDisplayMode) {
            // The search bar container is hidden, and search becomes a button in the fashion
            // navigation or in the title bar.
            SearchBarDisplayMode.TITLE_BAR_BUTTON -> {
                binding.searchbarContainer.setGone()
                if (isFashionTopDepth) {
                    fashionNavigationView.setSearchButtonVisible(true)
                    fashionNavigationView.setOnSearchClick { listener.onClick(fashionNavigationView) }
                } else if (searchableTitleBar != null) {
                    (searchableTitleBar as SearchIconConfigurable).setSearchButtonVisibility(true)
                }
            }

            // 검색바 고정 모드
            SearchBarDisplayMode.FIXED_TITLE_BAR_BUTTON -> {
                binding.searchbarContainer.setGone()
                if (isFashionTopDepth) {
                    fashionNavigationView.setSearchButtonVisible(true)
                    fashionNavigationView.setOnSearchClick { listener.onClick(fashionNavigationView) }
                } else if (searchableTitleBar != null) {
                    (searchableTitleBar as SearchIconConfigurable).setSearchButtonVisibility(true)
                }
                // Unlike TITLE_BAR_BUTTON, this mode also detaches the tab menu from its
                // coordinator behavior.
                removeCoordinatorBehavior(tabMenu)
            }

            SearchBarDisplayMode.COLLAPSIBLE_SEARCH_BAR -> {
                binding.searchbarContainer.translationZ = -1f // 탭 메뉴를 검색바 위로
                binding.searchbarContainer.setVisible()
                removeCoordinatorBehavior(tabMenu)
            }

            // The container stays visible, and onStateChanged later switches it between its
            // collapsed and expanded looks.
            SearchBarDisplayMode.COLLAPSIBLE_TITLE_BAR -> {
                binding.searchbarContainer.setVisible()
                removeCoordinatorBehavior(tabMenu)
            }

            else -> binding.searchbarContainer.setGone()
        }
    }

    /**
     * 타이틀 바에 검색 버튼을 노출한다.
     * 검색 버튼이 없으면 layout_right 스텁을 검색 버튼 레이아웃으로 inflate 한다.
     */
    override fun showSearchButton(onClickListener: View.OnClickListener) {
        // Does nothing without a title bar. When the bar lacks button_search, the layout_right
        // stub is first inflated with the flat search layout; if that stub is missing too, the
        // method returns without showing a button.
        val bar = titleBar ?: return
        var buttonSearch: ImageView? = bar.findViewById<ImageButton>(R.id.button_search)
        if (buttonSearch == null) {
            val rightStub = bar.findViewById<ViewStub>(R.id.layout_right) ?: return
            rightStub.layoutResource = R.layout.titlebar_right_search_flat
            // A ViewStub inflates only once; later calls find the inflated button_search directly
            // and skip this branch.
            rightStub.inflate()
            buttonSearch = bar.findViewById<ImageButton>(R.id.button_search)
        }
        buttonSearch?.setImageResource(R.drawable.ic_search_black_24dp)
        buttonSearch?.setVisible()
        buttonSearch?.let { ClickHookDispatcher.setOnClickListener(it, onClickListener) }
    }

    /**
     * Only tab views that implement CategoryTabSearchBar receive the search bar; other tab views,
     * or no tab view, ignore it.
     */
    override fun setSearchBar(searchBarVO: SearchBarVO?) {
        (categoryTabView as? CategoryTabSearchBar)?.setSearchBar(searchBarVO)
    }

    override fun initCategoryDropDown(
        plpType: PlpType,
        newFilters: List<*>?,
        sorterItems: List<*>?,
        selectedSorter: Int,
        sorterTooltipUrl: String?,
        onChangeListener: CategoryDropDownSortCommon.OnChangeListener,
        onCategoryListener: CategoryDropDownSortCommon.OnCategoryListener
    ) {
        // Promotion lists without new filters use the single-column RDS dropdown from a stub,
        // which is inflated only on the first such call. Every other case uses the
        // dropdownSortNavigator already in the layout.
        val dropDown: CategoryDropDownSortCommon =
            if (plpType == PlpType.PROMOTION && newFilters.isNullOrEmpty()) {
                // STV 용 dropdown filter인 rds_dropdown_sort_navigator를 통해 노출
                if (dropDownStub == null) {
                    dropDownStub = binding.rdsDropdownSortNavigatorStub
                    dropDownStub?.inflate()
                }
                // Looked up by id after inflation; the non-null assertion throws if no
                // rds_dropdown_sort_navigator view is found.
                findViewById<View>(R.id.rds_dropdown_sort_navigator)!! as CategoryDropDownSortCommon
            } else {
                // 기본 dropdown filter인 dropdown_sort_navigator를 통해 노출
                binding.dropdownSortNavigator
            }

        dropDown.isSingleColumn(plpType == PlpType.PROMOTION)
        dropDown.setCategoryNavigatorVisible()

        // New filters are applied only when the list has entries; sort data and both listeners are
        // set in every case.
        if(newFilters?.isNotEmpty()==true) dropDown.setPlpTypeWithNewFilter(plpType, newFilters)
        dropDown.setData(sorterItems, selectedSorter, sorterTooltipUrl)
        dropDown.setOnChangeListener(onChangeListener)
        dropDown.setOnCategoryListener(onCategoryListener)
    }

    override fun initFashionCategoryNavigation(
        navigationVO: FashionCategoryNavigationVO,
        onBackClick: () -> Unit,
        onParentClick: () -> Unit,
        onDropdownClick: () -> Unit,
        onSearchClick: () -> Unit,
    ) {
        // Showing fashion navigation hides the regular title bar, and
        // hideFashionCategoryNavigation reverses this.
        val fashionNavigationView = binding.fashionCategoryNavigationView
        // Fashion 케이스인 경우
        titleBar?.visibility = View.GONE
        fashionNavigationView.setNavigation(navigationVO)
        fashionNavigationView.setOnBackClick(onBackClick)
        fashionNavigationView.setOnParentCategoryClick(onParentClick)
        // The dropdown callback is registered only when the navigation has a dropdown arrow;
        // otherwise it is cleared.
        fashionNavigationView.setOnDropdownClick(if (navigationVO.hasDropdownArrow) onDropdownClick else null)
        // Any search click from an earlier call is cleared first and set again only for
        // TITLE_BAR_BUTTON and FIXED_TITLE_BAR_BUTTON.
        fashionNavigationView.setOnSearchClick(null)
        fashionNavigationView.setDropdownArrowVisible(navigationVO.hasDropdownArrow)
        val isSearchButtonVisible =
            navigationVO.searchBarDisplayMode == SearchBarDisplayMode.TITLE_BAR_BUTTON ||
            navigationVO.searchBarDisplayMode == SearchBarDisplayMode.FIXED_TITLE_BAR_BUTTON
        fashionNavigationView.setSearchButtonVisible(isSearchButtonVisible)
        if (isSearchButtonVisible) {
            fashionNavigationView.setOnSearchClick(onSearchClick)
        }
    }

    override fun hideFashionCategoryNavigation() {
        binding.fashionCategoryNavigationView.visibility = View.GONE
        titleBar?.visibility = View.VISIBLE
    }

    override fun setHeaderSearchBar(entity: SearchBarVO?) {
        // A null entity hides the whole header search layout. Otherwise the hint, editor action
        // and exposure log are set on each call, so repeated calls send repeated exposure logs.
        if (entity == null) {
            binding.searchBarLayout.visibility = View.GONE
        } else {
            binding.searchBarLayout.visibility = View.VISIBLE
            binding.searchBar.setHintText(entity.hint.toLabelText(context))
            binding.searchBar.clearFocus()

            // Search, Done or a hardware Enter key-down submits the query. Returning true consumes
            // every editor action, including those that do not submit.
            binding.searchBar.setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || isEnterKey(event)) {
                    submitSearch(entity)
                }
                true
            }
            ComponentLogFacade.sendExposureLogs(entity.loggingVO)
        }
    }

    /**
     * Submitting reuses the filter update path: the presenter receives no OOS item, the current
     * OOS and price drop check states, and the typed query, which may be empty.
     */
    private fun submitSearch(entity: SearchBarVO) {
        val query = binding.searchBar.editText.text?.toString().orEmpty()
        // 현재 필터 상태와 입력한 검색어로 필터 갱신을 요청한다.
        presenter.notifyFbiFilterUpdated(null, binding.oosFilter.checkState, query, binding.priceDropFilter.checkState)

        // Only a non-empty query is logged. It is written under "q" into the first click schema's
        // mandatory map of the entity's logging object, and that object stays changed for later
        // sends.
        if (query.isNotEmpty()) {
            entity.loggingVO?.apply {
                loggingBypass?.clickSchemas?.getOrNull(0)?.mandatory?.put("q", query)
            }
            ComponentLogFacade.sendClickLogs(entity.loggingVO)
        }

        // The keyboard is hidden last, and only if an activity can be found from the context.
        val activity = ActivityUtil.findActivity(context) ?: return
        SoftKeyboardManager.hideSoftInput(activity, windowToken)
    }

    /**
     * Counts only ACTION_DOWN, so the ACTION_UP of the same Enter press does not submit a second
     * time.
     */
    private fun isEnterKey(event: KeyEvent?): Boolean =
        event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER

    /**
     * A null message box only hides an already inflated container. The stub is inflated on the
     * first non-null message and reused afterwards.
     */
    override fun setMessageBox(messageBox: HeaderMessageBoxVO?) {
        if (messageBox == null) {
            headerMessageBoxContainer?.visibility = View.GONE
            return
        }
        if (headerMessageBoxContainer == null) {
            val inflated = binding.headerMessageBoxStub.inflate()
            headerMessageBoxContainer = inflated as? ViewGroup
        }
        headerMessageBoxContainer
            ?.findViewById<MessageBox>(R.id.header_message_box)
            ?.let { messageBoxView ->
                messageBoxView.bindMessageBox(messageBox)
                // The container copies the message box view's visibility after binding, so if
                // binding leaves that view hidden, the container hides too.
                headerMessageBoxContainer?.visibility = messageBoxView.visibility
            }
    }

    override fun isCategoryTabInitialized(): Boolean {
        // False when no tab view has been chosen yet or when it holds no tabs.
        return categoryTabView?.tabCount?.let { it > 0 } == true
    }

    override fun showCategoryTab(show: Boolean) {
        // Skips the update when the tab view already matches the requested visibility; with no tab
        // view the call does nothing.
        if (categoryTabView != null && categoryTabView?.isCategoryVisible == show) return
        categoryTabView?.setVisible(if (show) View.VISIBLE else View.GONE)
    }

    override fun setOnCategoryTabChangeListener(listener: OnCategoryTabChangeListener) {
        this.categoryTabChangeListener = listener
    }

    override fun showSearchBarInTitleBar(
        entity: LinkCategoryEntity,
        navigator: LinkCategoryNavigator,
        trackingLogger: TrackingLogger
    ) {
        // The flag and the forced expansion are applied before the title bar lookup, so they take
        // effect even when no title bar or container is found.
        searchBarInTitleBarActive = true
        collapsingDelegate.initializeState(true)
        collapsingDelegate.forceExpand()

        val bar = titleBar ?: return
        val (topLayout, customContent) = findTitleBarContainers(bar) ?: return

        // The sticky search bar is created only once, with a generated id, full width and
        // 12dp/16dp horizontal padding, and is appended to the top layout; later calls reuse it.
        if (stickySearchBar == null) {
            val searchBarView = StickySearchBarView(bar.context)
            searchBarView.id = View.generateViewId()
            searchBarView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            searchBarView.setPadding(Dp.toViewPixels(searchBarView, 12), 0, Dp.toViewPixels(searchBarView, 16), 0)
            stickySearchBar = searchBarView
            topLayout.addView(searchBarView)
        }

        // 원래 타이틀바 높이를 보관해 검색바 해제 시 복원한다.
        if (savedTitleBarHeight == null) {
            // Only a positive fixed height is saved, for example 56 px. WRAP_CONTENT and
            // MATCH_PARENT are negative and leave savedTitleBarHeight null, so the restore falls
            // back to titlebar_top_layout_height.
            val currentHeight = topLayout.layoutParams?.height
            if (currentHeight != null && currentHeight > 0) {
                savedTitleBarHeight = currentHeight
            }
        }
        // Switching the top layout to WRAP_CONTENT lets it take the search bar's height while the
        // original content is hidden.
        topLayout.layoutParams?.let { params ->
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            topLayout.layoutParams = params
        }
        customContent?.setGone()
        stickySearchBar?.setVisible()
        // Binding happens on every call, so the latest entity, navigator and logger replace the
        // earlier ones.
        stickySearchBar?.bind(entity, navigator, trackingLogger)
    }

    override fun hideSearchBarInTitleBar() {
        // Reverses showSearchBarInTitleBar: it hides the sticky bar, restores the top layout
        // height and clears the pending state.
        titleBar?.let { bar ->
            stickySearchBar?.setGone()

            findTitleBarContainers(bar)?.let { (topLayout, customContent) ->

                val canExpandAtLaunch = isCollapsibleScrollAtTop(recyclerView)
                if (canExpandAtLaunch) customContent?.setVisible() else customContent?.setGone()

                // Falls back to the titlebar_top_layout_height dimension when no positive height
                // was saved.
                val restoredHeight = savedTitleBarHeight?.takeIf { it > 0 }
                    ?: bar.context.resources.getDimensionPixelSize(CommonUiR.dimen.titlebar_top_layout_height)
                topLayout.layoutParams?.let { params ->
                    params.height = restoredHeight
                    topLayout.layoutParams = params
                }
            }
        }
        // Runs even without a title bar, so expand is unblocked in every case.
        resetPendingHeaderState()
    }

    /**
     * 헬퍼 - [titleBar] 에서 top layout 및 custom content 컨테이너를 추출한다.
     */
    private fun findTitleBarContainers(titleBar: View): Pair<ViewGroup, ViewGroup?>? {
        // Returns null when the bar has no layout_container. The custom content is that
        // container's first child, or null when the child is missing or not a ViewGroup.
        val topLayout = titleBar.findViewById<ViewGroup>(CommonUiR.id.layout_container) ?: return null
        val customContent = topLayout.getChildAt(0) as? ViewGroup
        return topLayout to customContent
    }

    override fun getHomeListLogger(): RluxHomeListLogger? = homeListLogger

    override fun getHomeSectionLogger(): IHomeLogger? = homeSectionLogger

    /**
     * Picks the views that fold with the header by checking, in order: the RLUX theme, a graduated
     * header, the premium divider bar, the best seller transparent bar, a set search bar mode, and
     * finally a default set. The first two branches return only the matching search bar; every
     * other branch appends the custom header filters.
     */
    override fun getCollapsingViewList(): List<View> {
        return if (theme == Theme.RLUX) {
            listOf(
                binding.rluxSearchBar // RLUX 테마일 때 appbar 에서 검색바가 접히는 View
            )
        } else if (titleBar is GraduatedHeaderType) {
            listOf(
                binding.categorySearchBar
            )
        } else if (titleBar is BackFreshPremiumDividerCategoryButtonType) {
            listOfNotNull(
                categoryTabView?.foldingView,
                topMessageBox
            ) + getCustomHeaderFilterList()
        } else if (titleBar is BestSellerTransparentCenterTitleType) {
            listOfNotNull(
                categoryTabView?.foldingView,
                topMessageBox,
                binding.dummyFoldingView
            ) + getCustomHeaderFilterList()
        } else if (searchBarDisplayMode != null) {
            getCollapsibleHeaderViews()
        } else listOfNotNull(
            categoryTabView?.foldingView,
            titleBar,
            topMessageBox
        ) + getCustomHeaderFilterList()
    }

    /**
     * 루트 뷰 측정 후 헤더 스크롤 델리게이트를 생성한다.
     */
    override fun setScrollDelegate() {
        // Posted so that the root has been measured. The delegate receives the root's measured
        // height plus the title bar base, both search bars and the title bar itself, with nulls
        // skipped.
        binding.root.post {
            scrollDelegate = HeaderViewScrollDelegateImpl(
                binding.root.measuredHeight,
                listOfNotNull(
                    titleBar?.layoutBase,
                    binding.rluxSearchBar,
                    binding.categorySearchBar,
                    titleBar
                ),
                this
            )
        }
    }

    fun hasScrollDelegate(): Boolean = scrollDelegate != null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        recyclerView.let {
            // A negative dy means scrolling back toward the top, which is the only direction that
            // can trigger the at-top expansion.
            if (dy < 0) expandIfScrolledToTop(it)
            if (!scrolled && dy != 0) scrolled = true
            // Kept for expand and hideSearchBarInTitleBar, which receive no RecyclerView argument.
            this.recyclerView = it
        }

        if (scrollDelegate != null) scrollDelegate?.onScrolled(recyclerView, dx, dy)
    }

    override fun getSelectedIndex(): Int {
        // Returns -1 when no tab view exists.
        return categoryTabView?.selectedIndex ?: -1
    }

    override fun updateTitleBar(titleBarInfo: TitleBarInfoVO) {
        // Only subscribe title bar info is handled; other TitleBarInfoVO types are ignored.
        if (titleBarInfo is TitleBarInfoVO.SubscribeTitleBar) {
            setSubscribeTitleBar(titleBarInfo.entity)
        }
    }

    private fun setSubscribeTitleBar(subscribeType: TitleBarInfoVO.SubscribeTitleBar.SubscribeTypeVO?) {
        subscribeType ?: return
        // Builds a new title bar from the subscribe style, replacing the current one, and then
        // hands it the listener from setWishButtonClickListener. That setter therefore has to run
        // first, or the bar receives null.
        titleBar = titleBarBuilder.build(context, TitleBarStyle.getTitleBarStyle(subscribeType.titleBarIntStyle))
        titleBar?.setTitle(subscribeType.title)
        (titleBar as? SubscribeTitleBarListener)?.initTitleBar(subscribeType, wishButtonClickListener)
    }

    override fun updateWishButton(wishButtonVO: WishButtonVO, isLike: Boolean) {
        (titleBar as? SubscribeTitleBarListener)?.updateWishButtonStatus(wishButtonVO, isLike)
    }

    /**
     * Only white GNB back title bars get the outline arrow; other bar types are left unchanged.
     */
    override fun updateTitleBarBackIcon() {
        (titleBar as? WhiteGnbBackTitleType)?.buttonBack?.setImageResource(R.drawable.rds_ic_arrow_left_outline)
    }

    override fun setFreshPremiumTitle(headerInfo: HeaderInfoVO, onPremiumLogoClick: View.OnClickListener) {
        // Does nothing unless the current bar is the fresh premium divider type, and even then
        // only the premium image's click is wired.
        val premiumTitleBar = titleBar as? BackFreshPremiumDividerCategoryButtonType ?: return
        premiumTitleBar.imagePremium?.let { imagePremium ->
            ClickHookDispatcher.setOnClickListener(imagePremium, onPremiumLogoClick)
        }
    }

    /**
     * Applies both filters on every call; a null VO hides both.
     */
    override fun setCustomHeaderFilter(customHeaderFilterVO: CustomHeaderFilterVO?) {
        setOOSFilter(customHeaderFilterVO?.oosFilterVO)
        setPriceDropFilter(customHeaderFilterVO?.priceDropFilterVO)
    }

    /**
     * Forwards the toggled OOS item and its new state together with the current query and price
     * drop state, so the presenter always receives the full filter set.
     */
    override fun onOOSCheckChanged(item: OOSFilterVO?, isChecked: Boolean) {
        presenter.apply {
            notifyFbiFilterUpdated(
                item,
                isChecked,
                binding.searchBar.editText.text?.toString().orEmpty(),
                binding.priceDropFilter.checkState
            )
        }
    }

    /**
     * Works like onOOSCheckChanged, but the price drop state comes from the argument and no filter
     * item is passed.
     */
    override fun onPriceDropCheckChanged(item: PriceDropFilterVO?, isChecked: Boolean) {
        presenter.apply {
            notifyFbiFilterUpdated(
                null, binding.oosFilter.checkState, binding.searchBar.editText.text?.toString().orEmpty(), isChecked
            )
        }
    }

    override fun renderTabs(entity: RluxTabGroupEntity, onClick: (Any) -> Unit) {
    }

    override fun renderStickyGenderTab(
        entity: RluxTabGroupEntity,
        categoryId: Int,
        onClick: (Any?) -> Unit
    ) {
    }

    override fun removeStickyGenderTab() {
    }

    override fun initCategoryTab(categoryId: String?, categoryTabEntity: CategoryTabEntityVO?) {
        // A null entity hides and resets the V2 navigator only when fashion category navigation is
        // enabled, and then returns.
        if (categoryTabEntity == null) {
            if (CommonABTestMap.isFashionCategoryNavigationEnabled()) {
                binding.tabNavigatorV2.resetImageTab()
                binding.tabNavigatorV2.setVisible(View.GONE)
            }
            return
        }
        val viewType = categoryTabEntity.viewType

        // With a viewType, the V2 navigator gets one image or text tab row. Without one, the
        // navigator is chosen by categoryId, and any id other than the three link category groups
        // returns before any setup.
        if (viewType != null) {
            categoryTabView = binding.tabNavigatorV2
            val isFixed = categoryTabEntity.scrollBehavior.let {
                it == CategoryTabEntityVO.ScrollBehavior.FOLD
            }

            if (categoryTabEntity.viewType == CategoryTabEntityVO.CategoryNavigatorViewType.IMAGE) {
                val tabItem = navigatorProvider.createImageTabView()
                categoryTabView?.addImageTab(
                    categoryTabEntity.categoryLinks,
                    tabItem,
                    isFixed
                )
            } else {
                // The text row always starts with SCROLLABLE_SMALL; the entity's tabStyle is
                // applied afterwards through setCategoryTabStyle.
                val tabItem = navigatorProvider.createTextTabView(
                    TextTab.Style.SCROLLABLE_SMALL
                )

                categoryTabView?.addTextTab(
                    categoryTabEntity.categoryLinks,
                    tabItem,
                    isFixed
                )
            }
        } else {
            categoryTabView = when (categoryId) {
                CategoryNavigatorType.LINK_CATEGORY_FASHION_STORE_GROUP.value -> binding.viewFashionNavigator
                CategoryNavigatorType.LINK_CATEGORY_GROUP.value, CategoryNavigatorType.LINK_CATEGORY_SHOES_GROUP.value -> {
                    binding.tabNavigator
                }
                else -> return
            }
        }

        categoryTabView?.apply {
            setCategoryTabStyle(categoryTabEntity.tabStyle)
            setCategoryTabColorSet(categoryTabEntity.colorSet)
            // The tab view is hidden when the entity has no links, but it still receives the empty
            // item list and the listener.
            setVisible(if (categoryTabEntity.categoryLinks.isNullOrEmpty()) View.GONE else View.VISIBLE)
            setItemList(categoryTabEntity.categoryLinks)
            // Unlike the multi-module listener, this one also clears the switch tab cache and
            // sends the impression log whenever a search bar mode is set, whatever the row count.
            setOnCategoryListener(object : CategoryTabCommon.OnCategoryListener {
                override fun onCategoryChanged(index: Int) {
                    binding.customFilterLayout.run { resetFilterGroup(this) }
                    clearSearchBarState()
                    categoryTabChangeListener?.onChanged()
                    clearSwitchTabCache()
                    binding.thirdDepthCategoryTab.reset()
                    presenter.selectCategoryTab(index)
                    if (isSearchBarDisplayModeSet()) presenter.sendCollapsibleHeaderImpressionLog()
                }

                override fun onSubCategoryChanged(index: Int) {
                    binding.thirdDepthCategoryTab.reset()
                    presenter.selectSubCategoryTab(index)
                }
            })
        }

        // Clears any search bar on the tab view and then shows the tooltip for the new links.
        setSearchBar(null)
        showTabTooltip(categoryTabEntity.categoryLinks)
    }

    /**
     * Walks the whole view tree depth first and resets every CustomHeaderFilterView; a filter
     * view's own children are not visited.
     */
    private fun resetFilterGroup(group: ViewGroup) {
        (0 until group.childCount).forEach { index ->
            when (val child = group.getChildAt(index)) {
                is CustomHeaderFilterView -> child.reset()
                is ViewGroup -> resetFilterGroup(child)
                else -> Unit
            }
        }
    }

    /**
     * Hides the header search layout and empties its text, so a newly selected tab starts without
     * the old query.
     */
    private fun clearSearchBarState() {
        binding.searchBarLayout.visibility = View.GONE
        binding.searchBar.setText("")
    }

    override fun updateSubCategoryTab(categoryTabItem: CategoryTabEntityVO?) {
        // Null or empty links hide the sub category row and end the update there.
        if (categoryTabItem == null || categoryTabItem.categoryLinks.isNullOrEmpty()) {
            categoryTabView?.hideSubCategory()
            return
        }

        categoryTabView?.displaySubCategory()

        // scroll 방식에 따라 서브 카테고리 목록 설정 방식 결정
        if (categoryTabItem.scrollBehavior == CategoryTabEntityVO.ScrollBehavior.FIXED) {
            // FIXED rows also receive the color set. If the header is already partly collapsed (a
            // ratio such as 0.4) and the item asks to keep the header state, only the scrollable
            // part of the sub category is hidden.
            categoryTabView?.setFixedSubItemList(
                categoryTabItem.categoryLinks,
                categoryTabItem.colorSet
            )
            if (collapsingDelegate.getCollapsingRatio() > 0f && categoryTabItem.isKeepHeaderState) {
                categoryTabView?.hideScrollableSubCategoryOnly()
            }
        } else {
            categoryTabView?.setSubItemList(categoryTabItem.categoryLinks)
        }

        // After the sub items are set, a tab row is also added; FOLD marks it fixed, and IMAGE
        // selects image tab items.
        val isFixed = categoryTabItem.scrollBehavior == CategoryTabEntityVO.ScrollBehavior.FOLD

        if (categoryTabItem.viewType == CategoryTabEntityVO.CategoryNavigatorViewType.IMAGE) {
            val tabItem = navigatorProvider.createImageTabView()
            categoryTabView?.addImageTab(
                categoryTabItem.categoryLinks,
                tabItem,
                isFixed
            )
        } else {
            val tabItem = navigatorProvider.createTextTabView(
                TextTab.Style.SCROLLABLE_SMALL
            )
            categoryTabView?.addTextTab(
                categoryTabItem.categoryLinks,
                tabItem,
                isFixed
            )
        }
    }

    override fun updateThirdDepthCategoryTab(
        categoryTabGroupItem: LinkCategoryGroupEntity?,
        onItemSelectedListener: ChipCategoryTabView.OnCategorySelectedListener
    ) {
        // True only for a non-null group that has items; a null group counts as empty and as not
        // FIXED.
        val hasThirdDepthItems = !categoryTabGroupItem?.categoryList.isNullOrEmpty()
        val isFixed = categoryTabGroupItem?.scrollBehavior == LinkCategoryGroupEntity.ScrollBehavior.FIXED
        // A FIXED third depth with items switches the tab to scrollable and shifts its folding
        // view if the header is collapsed. Any other case switches back to fixed and shows the
        // fixed sub category when needed.
        if (hasThirdDepthItems && isFixed) {
            categoryTabView?.switchTabToScrollable()
            shiftFoldingViewIfCollapsed()
        } else {
            categoryTabView?.switchTabToFixed()
            categoryTabView?.showFixedSubCategoryIfNeeded()
        }
        binding.divider.apply {
            setVisible(hasThirdDepthItems)
        }

        // The chip tab receives the group even when it is null or empty, together with the
        // caller's selection listener.
        binding.thirdDepthCategoryTab.run {
            setCategoryTabItem(categoryTabGroupItem, onItemSelectedListener)
        }
    }

    /**
     * 헤더가 접힌 상태이면 접히는 뷰를 자신의 높이만큼 위로 올린다.
     */
    private fun shiftFoldingViewIfCollapsed() {
        val foldingView = categoryTabView?.foldingView ?: return
        // Acts only when the header is at least partly collapsed; posting waits for the next
        // layout, so measuredHeight reflects the switched tab.
        if (collapsingDelegate.getCollapsingRatio() > 0f) {
            foldingView.post { offsetFoldingViewTopMargin(foldingView) }
        }
    }

    private fun offsetFoldingViewTopMargin(view: View) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // Each call subtracts the full measured height again. For example, a 48 px view with
        // topMargin 0 ends at -48, and a second call gives -96.
        params.topMargin -= view.measuredHeight
        // Reassigning the params requests a new layout.
        view.layoutParams = params
    }

    override fun setTopExpandThreshold(state: TopExpandThresholdState?) {
        collapsingDelegate.setTopExpandThreshold(state)
    }

    override fun isOnAnimation(): Boolean = collapsingDelegate.isOnAnimation()

    override fun getCollapsingRatio(): Float = collapsingDelegate.getCollapsingRatio()

    override fun initializeState(enable: Boolean) {
        collapsingDelegate.initializeState(enable)
    }

    /**
     * Makes the same delegate call as initializeState; both names reach
     * collapsingDelegate.initializeState.
     */
    override fun initializeFoldingState(enable: Boolean) {
        collapsingDelegate.initializeState(enable)
    }

    override fun forceExpand() {
        collapsingDelegate.forceExpand()
    }

    /**
     * Hides button_search and removes its click listener; without a title bar or button, nothing
     * happens.
     */
    override fun hideSearchButton() {
        val buttonSearch = titleBar?.findViewById<ImageButton>(R.id.button_search)
        buttonSearch?.setGone()
        if (buttonSearch != null) {
            ClickHookDispatcher.setOnClickListener(buttonSearch, null)
        }
    }

    override fun forceRatio(ratio: Float) {
        // Ignored until the runnable posted by setScrollDelegate has run.
        scrollDelegate?.forceRatio(ratio)
    }

    override fun expand() {
        if (searchBarInTitleBarActive) {
            // 타이틀바 검색바가 활성화된 동안에는 펼치지 않는다.
            return
        }

        // Before expanding, the threshold is set from the last seen list position. Without a
        // recorded RecyclerView, or outside the collapsible modes, it is NOT_REACHED.
        setTopExpandThreshold(
            if (isCollapsibleScrollAtTop(recyclerView)) TopExpandThresholdState.REACHED
            else TopExpandThresholdState.NOT_REACHED
        )
        collapsingDelegate.expand()
    }

    override fun collapse() {
        if (searchBarInTitleBarActive) {
            collapsingDelegate.collapse()
            // The posted restore checks searchBarInTitleBarActive again, so a
            // hideSearchBarInTitleBar call within the delay turns it into a no-op.
            postDelayed({ restoreTitleBarHeightAfterCollapse() }, TITLE_BAR_RESTORE_DELAY_MS)
        } else {
            collapsingDelegate.collapse()
        }
    }

    override fun collapseWithoutAnimation() = collapsingDelegate.collapseWithoutAnimation()

    override fun setAnimationDuration(duration: DurationVO) {
        collapsingDelegate.setAnimationDuration(duration)
    }

    override fun onStateChanged(isCollapsed: Boolean) {
        // In COLLAPSIBLE_SEARCH_BAR mode the title bar search button is shown only while the
        // header is collapsed. COLLAPSIBLE_TITLE_BAR mode instead passes the state to the search
        // bar container.
        if (searchBarDisplayMode == SearchBarDisplayMode.COLLAPSIBLE_SEARCH_BAR) {
            when (titleBar) {
                is SearchIconConfigurable ->
                    (titleBar as SearchIconConfigurable).setSearchButtonVisibility(isCollapsed)
            }
        }
        else if (searchBarDisplayMode == SearchBarDisplayMode.COLLAPSIBLE_TITLE_BAR) {
            binding.searchbarContainer.setCollapsed(isCollapsed)
        }
        // Every expansion shows the fixed sub category again if the tab view needs it.
        if (!isCollapsed) {
            categoryTabView?.showFixedSubCategoryIfNeeded()
        }
    }

    /**
     * Example: with a 300 px header, an offset of 120 px counts as at the top and 450 px does not.
     * Non-linear layout managers, a null list or any other mode always give false.
     */
    private fun isCollapsibleScrollAtTop(recyclerView: RecyclerView?): Boolean =
        (searchBarDisplayMode == SearchBarDisplayMode.COLLAPSIBLE_SEARCH_BAR
            || searchBarDisplayMode == SearchBarDisplayMode.COLLAPSIBLE_TITLE_BAR)
            && recyclerView != null
            && recyclerView.layoutManager is LinearLayoutManager
            && recyclerView.computeVerticalScrollOffset() < binding.root.measuredHeight

    override fun hideExpandedLogo() {
        titleBar?.hideExpandedLogo()
    }

    override fun showExpandedLogo(image: ImageVO) {
        titleBar?.showExpandedLogo(image)
    }

    override fun showSearchBar(categoryVO: CategoryVO) {
        binding.categorySearchBar.bind(categoryVO, "/plp")
    }

    override fun showRluxSearchBar(categoryVO: CategoryVO) {
        binding.rluxSearchBar.bind(categoryVO)
    }

    /**
     * A present filter also shows the shared custom filter layout and registers this view as its
     * listener. An absent one hides the filter, drops its listener and hides the shared divider.
     */
    private fun setOOSFilter(oosFilterEntity: OOSFilterVO?) {
        if (oosFilterEntity == null) {
            binding.oosFilter.visibility = View.GONE
            binding.oosFilter.setCheckListener(null)
            binding.customFilterDivider.setGone()
        } else {
            binding.customFilterLayout.visibility = View.VISIBLE
            binding.oosFilter.visibility = View.VISIBLE
            binding.oosFilter.setCheckListener(this)
            binding.oosFilter.bind(oosFilterEntity)
            binding.customFilterDivider.setVisible()
        }
    }

    /**
     * Mirrors setOOSFilter for the price drop filter, using the same shared layout and divider.
     */
    private fun setPriceDropFilter(priceDropFilterVO: PriceDropFilterVO?) {
        if (priceDropFilterVO == null) {
            binding.priceDropFilter.visibility = View.GONE
            binding.priceDropFilter.setCheckListener(null)
            binding.customFilterDivider.setGone()
        } else {
            binding.customFilterLayout.visibility = View.VISIBLE
            binding.priceDropFilter.visibility = View.VISIBLE
            binding.priceDropFilter.setCheckListener(this)
            binding.priceDropFilter.bind(priceDropFilterVO)
            binding.customFilterDivider.setVisible()
        }
    }

    /**
     * Lists the views that fold for the current search bar mode, always followed by the custom
     * header filters.
     */
    private fun getCollapsibleHeaderViews(): List<View> {
        val beforeAnimationList = mutableListOf<View>()

        when (searchBarDisplayMode) {
            SearchBarDisplayMode.TITLE_BAR_BUTTON -> {
                beforeAnimationList.addAll(
                    listOfNotNull(
                        categoryTabView?.foldingView,
                        titleBar,
                        topMessageBox
                    )
                )
            }

            // FIXED_TITLE_BAR_BUTTON leaves the title bar out of the list, unlike TITLE_BAR_BUTTON
            // and the default branch.
            SearchBarDisplayMode.FIXED_TITLE_BAR_BUTTON -> {
                beforeAnimationList.addAll(
                    listOfNotNull(
                        categoryTabView?.foldingView,
                        topMessageBox
                    )
                )
            }

            // The two collapsible modes also fold the fixed search bar, the divider and the
            // third-depth folding view. Each mode tags one view with true before listing it: the
            // search bar container here, the title bar in the next branch.
            SearchBarDisplayMode.COLLAPSIBLE_SEARCH_BAR -> {
                binding.searchbarContainer.tag = true
                beforeAnimationList.addAll(
                    listOfNotNull(
                        categoryTabView?.foldingView,
                        categoryTabView?.fixedSearchBar,
                        binding.divider,
                        binding.thirdDepthCategoryTab.foldingView,
                        binding.searchbarContainer,
                        topMessageBox
                    )
                )
            }

            SearchBarDisplayMode.COLLAPSIBLE_TITLE_BAR -> {
                titleBar?.tag = true
                beforeAnimationList.addAll(
                    listOfNotNull(
                        categoryTabView?.foldingView,
                        categoryTabView?.fixedSearchBar,
                        binding.divider,
                        binding.thirdDepthCategoryTab.foldingView,
                        titleBar,
                        topMessageBox
                    )
                )
            }

            else -> {
                // A null mode also lands here and gets the same list as TITLE_BAR_BUTTON.
                beforeAnimationList.addAll(
                    listOfNotNull(
                        categoryTabView?.foldingView,
                        titleBar,
                        topMessageBox
                    )
                )
            }
        }

        beforeAnimationList.addAll(getCustomHeaderFilterList())

        return beforeAnimationList.toList()
    }

    /**
     * Computed on first access and reused afterwards. A breadth-first walk over customFilterLayout
     * collects CustomHeaderFilterView instances without descending into them, and if the layout is
     * gone at that moment, the cached result is empty.
     */
    private val customHeaderFilterList: List<View> by lazy {
        if (binding.customFilterLayout.isGone) return@lazy listOf<View>()
        val customHeaderFilterList = mutableListOf<View>()
        val queue = LinkedList<View>().apply {
            addAll(binding.customFilterLayout.children)
        }
        while (queue.isNotEmpty()) {
            val child = queue.remove()
            if (child is CustomHeaderFilterView) {
                customHeaderFilterList.add(child)
            } else if (child is ViewGroup) {
                for (i in 0 until child.childCount) {
                    queue.add(child.getChildAt(i))
                }
            }
        }

        customHeaderFilterList
    }

    private fun getCustomHeaderFilterList(): List<View> = customHeaderFilterList

    override fun backToFirstCategoryTab() { categoryTabView?.backToFirstCategoryTab() }

    /**
     * Returns while the stub is still attached, because then the top message box was never
     * inflated. After inflation the stub has no parent, and the layout is hidden.
     */
    fun hideTopMessageBoxIfDetached() {
        if (topMessageBoxStub?.parent != null) {
            return
        }

        topMessageBoxLayout?.run {
            visibility = View.GONE
        }
    }

    /**
     * A null message leaves the current box untouched. The first non-null one inflates the stub
     * and looks up the layout and MessageBox, and later calls reuse both.
     */
    fun showTopMessageBox(messageBox: MessageBoxVO?) {
        if (messageBox != null) {
            if (topMessageBoxStub == null) {
                topMessageBoxStub = binding.rdsTopMessageBoxStub
                topMessageBoxStub?.inflate()

                topMessageBoxLayout = findViewById(R.id.top_message_box_layout)
                topMessageBox = topMessageBoxLayout?.findViewById(R.id.messageBox)
            }

            topMessageBoxLayout?.setVisible()
            topMessageBox?.bindMessageBoxWithDefaults(messageBox)
        }
    }

    private fun restoreTitleBarHeightAfterCollapse() {
        // 타이틀바 검색바가 이미 해제됐거나 액티비티가 종료된 경우 복원하지 않는다.
        if (!searchBarInTitleBarActive) return
        // The return inside let exits restoreTitleBarHeightAfterCollapse itself, so a dead
        // activity stops the restore; when no activity is found, the restore proceeds.
        ActivityUtil.findActivity(context)?.let { activity ->
            if (!ActivityUtil.isActivityAlive(activity)) return
        }

        titleBar?.let { bar ->
            stickySearchBar?.setGone()

            // Unlike hideSearchBarInTitleBar, this keeps the custom content hidden whatever the
            // scroll position, and the height comes from the saved value or the default dimension.
            findTitleBarContainers(bar)?.let { (topLayout, customContent) ->
                customContent?.setGone()

                val restoredHeight = savedTitleBarHeight?.takeIf { it > 0 }
                    ?: bar.context.resources.getDimensionPixelSize(CommonUiR.dimen.titlebar_top_layout_height)
                topLayout.layoutParams?.let { params ->
                    params.height = restoredHeight
                    topLayout.layoutParams = params
                }
            }
        }
        // Clearing the flag allows expand to run again.
        resetPendingHeaderState()
    }

    companion object {
        /**
         * 접힘 애니메이션 후 타이틀바 높이를 복원하기 위한 딜레이(ms).
         */
        private const val TITLE_BAR_RESTORE_DELAY_MS = 200L
    }
}
