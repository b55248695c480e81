/*
 * Shows one brand shop collection as a scrolling product list inside a parent pager page, and acts
 * as the view for BrandShopCollectionPresenter. createPresenter builds the presenter and its
 * interactors from the host activity's intent and the fragment arguments, and the presenter then
 * calls the view methods here to fill the list, headers, footers, filter drawer and title bar.
 * List scrolling goes through a CompatScrollControlHelper. Its offsets move this fragment's header
 * view and, when the parent is BrandShopCollectionViewPagerFragment, also the pager's header and
 * sliding view. Lifecycle and menu-visibility callbacks decide when the presenter logs resume,
 * pause and stop, and the binding exists only between onCreateView and onDestroyView.
 */
package com.telvilia.mobile.domain.brandshop.view

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domain.ProductListLoadUseCase
import com.telvilia.mobile.common.domain.ProductListNextLoadUseCase
import com.telvilia.mobile.common.domainmodel.category.CategoryHelperV2
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductListLoadInteractor
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductRecommendWidgetInteractor
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.common.domainmodel.search.FilterUtil
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.BrandStyleFilterVO
import com.telvilia.mobile.common.dto.product.ExposeFilterEntity
import com.telvilia.mobile.common.dto.search.FilterGroupVO
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.FilterVO
import com.telvilia.mobile.common.dto.search.FilterValueType
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.BrandWishVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.util.schedulers.TrampolineSchedulersProvider
import com.telvilia.mobile.commonui.architecture.fragment.list.ListPageProgressHandler
import com.telvilia.mobile.commonui.filter.listener.ViewTypeChangeClickListener
import com.telvilia.mobile.commonui.filter.widget.DrawerFilterView
import com.telvilia.mobile.commonui.filter.widget.FloatingExposeFilterView
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.module.ViewInteractorGlue
import com.telvilia.mobile.commonui.widget.TopButtonUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.CarouselLayoutManagerRetainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewImpressionOnBoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.NoOpCarouselLayoutManagerRetainer
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.ItemDummyHeaderVHFactory
import com.telvilia.mobile.commonui.widget.header.SearchBarTypeGnbListener
import com.telvilia.mobile.commonui.widget.header.SearchKeywordBoxView
import com.telvilia.mobile.commonui.widget.list.ListEmptyView
import com.telvilia.mobile.commonui.widget.list.OverScrollDetectListView
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.commonui.widget.scrollcontrol.legacy.CompatScrollControlHelper
import com.telvilia.mobile.commonui.widget.scrollcontrol.legacy.FixedFloatingViewScrollController
import com.telvilia.mobile.commonui.widget.textview.CancelableEditTextView
import com.telvilia.mobile.domain.brandshop.R
import com.telvilia.mobile.domain.brandshop.collection.BrandSortType
import com.telvilia.mobile.domain.brandshop.common.handler.CollectionPreviewUIController
import com.telvilia.mobile.domain.brandshop.common.handler.CollectionPreviewUIControllerImpl
import com.telvilia.mobile.domain.brandshop.databinding.BrandshopFragmentProductListBinding
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType
import com.telvilia.mobile.domain.brandshop.model.interactor.BrandCollectionRankingHandleInteractor
import com.telvilia.mobile.domain.brandshop.model.interactor.BrandShopFilterInteractor
import com.telvilia.mobile.domain.brandshop.model.interactor.BrandShopImpressionLoggerInteractor
import com.telvilia.mobile.domain.brandshop.model.interactor.BrandShopLatencyTrackerInteractor
import com.telvilia.mobile.domain.brandshop.model.interactor.BrandShopListHorizontalImpressionLogInteractor
import com.telvilia.mobile.domain.brandshop.model.interactor.BrandShopStatisticsTrackerInteractor
import com.telvilia.mobile.domain.brandshop.model.interactor.BrandWishEventHandleInteractor
import com.telvilia.mobile.domain.brandshop.model.interactor.provider.BrandShopUrlProviderImpl
import com.telvilia.mobile.domain.brandshop.model.source.BrandShopIntentData
import com.telvilia.mobile.domain.brandshop.presenter.BrandShopCollectionPresenter
import com.telvilia.mobile.domain.brandshop.scopedmodule.BrandShopBoundingController
import com.telvilia.mobile.domain.brandshop.scopedmodule.BrandShopListItemEntityNavigatorImpl
import com.telvilia.mobile.domain.brandshop.util.BrandShopSpannedUtil
import com.telvilia.mobile.domain.brandshop.widget.BrandShopSubCategoryDialog
import com.telvilia.mobile.domain.brandshop.widget.BrandShopSubCategoryPopupView
import com.telvilia.mobile.domain.brandshop.widget.BrandShopTitleBannerView
import com.telvilia.mobile.domain.brandshop.widget.BrandShopWishButtonView
import com.telvilia.mobile.domain.brandshop.widget.BrandStyleFilterListItemLayout
import com.telvilia.mobile.domain.brandshop.widget.listener.IListItemScrollListener
import com.telvilia.mobile.domain.brandshop.widget.titlebar.TitleBarWishListener
import com.telvilia.mobile.domain.brandshop.widget.viewholder.BrandShopCountHeaderVHFactory
import com.telvilia.mobile.domain.brandshop.widget.viewholder.BrandShopEmptyFooterViewVHFactory
import com.telvilia.mobile.domain.brandshop.widget.viewholder.BrandShopFooterLoadingBarVHFactory
import com.telvilia.mobile.domain.brandshop.widget.viewholder.SubCategoryFilterNavigatorHeaderVHFactory
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView
import com.telvilia.mobile.domain.wish.common.module.BrandWishStore
import com.telvilia.mobile.domain.wish.common.module.WishModelProvider
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.tti.ListViewSupportUtil

import dagger.hilt.android.AndroidEntryPoint

import kotlin.math.max

/**
 * Implements BrandShopView for the presenter; callbacks that reach views through the binding use
 * null-safe calls, so they do nothing once onDestroyView has cleared it.
 */
@AndroidEntryPoint
class BrandShopCollectionFragment :
    Hilt_BrandShopCollectionFragment<BrandShopView, BrandShopCollectionPresenter>(),
    BrandShopView,
    IListItemScrollListener,
    CartTooltipMvpView {

    /**
     * Set in onCreateView and cleared in onDestroyView; every view lookup goes through it.
     */
    private var binding: BrandshopFragmentProductListBinding? = null
    private var titleBar: BaseTitleBar? = null
    private var wishButton: BrandShopWishButtonView? = null
    private var floatingExposeView: FloatingExposeFilterView? = null
    private var subCategoryHeaderFactory: SubCategoryFilterNavigatorHeaderVHFactory? = null
    private var emptyListView: ListEmptyView? = null
    private var titleBanner: BrandShopTitleBannerView? = null

    private lateinit var listAdapter: CommonListAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var latencyTrackerInteractor: LatencyInteractor

    private var itemDummyHeaderFactory: ItemDummyHeaderVHFactory? = null
    private var countHeaderFactory: BrandShopCountHeaderVHFactory? = null
    private var emptyFooterFactory: BrandShopEmptyFooterViewVHFactory? = null
    private var loadingBarFactory: BrandShopFooterLoadingBarVHFactory? = null

    private var styleFilterLayout: BrandStyleFilterListItemLayout? = null

    private var scrollControlHelper: CompatScrollControlHelper? = null
    private var fixedScrollController: FixedFloatingViewScrollController? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Last collapsible height read from the parent pager by getContentHeight; it stays 0 when
     * there is no pager parent, and measureHeaderHeight compares against it.
     */
    private var cachedHeaderOffset: Int = 0
    /**
     * Header height measured once when there is no pager parent; 0 means not yet measured, so a
     * header that measures 0 is measured again on the next call.
     */
    private var cachedContentHeight: Int = 0
    /**
     * Height handed to the dummy list header through getHeaderHeight; updateHeaderHeight changes
     * it only while the fragment is attached to an activity.
     */
    private var headerHeight: Int = 0
    /**
     * Offset last passed to emptyHeaderViewScrollTo; added to verticalOffset when the header view
     * is scrolled.
     */
    private var scrollOffsetY: Int = 0
    /**
     * Header scroll derived from the slide offset in applyScrollOffset; together with
     * scrollOffsetY it gives the header view's scrollY.
     */
    private var verticalOffset: Int = 0
    /**
     * Starts at -1 so the first updateTitleBarAlpha call, even with 0, is never skipped as
     * unchanged.
     */
    private var titleAlpha: Float = -1f

    private var keyword: String? = null
    /**
     * Set to true when setMenuVisibility runs before the fragment is added, and never cleared;
     * from then on onResume and onActivityCreated log resume only when the page is shown.
     */
    private var pendingMenuVisible: Boolean = false
    /**
     * Set in onPause and cleared at the end of onResume, so onResume can tell a return from pause
     * apart from a first resume.
     */
    private var pausedFlag: Boolean = false
    private var subCategoryDropDownShown: Boolean = false
    private var hasBrandImage: Boolean = false

    private var searchKeywordBox: SearchKeywordBoxView? = null
    private var keywordEditView: CancelableEditTextView? = null

    lateinit var resourceWrapper: ResourceWrapper
    lateinit var referrerStore: ReferrerStore
    lateinit var viewInteractorGlue: ViewInteractorGlue

    lateinit var deviceUser: DeviceUser
    lateinit var wishModelProvider: WishModelProvider
    lateinit var urlParamsBuilderProvider: UrlParamsBuilderProvider

    lateinit var schemeHandler: SchemeHandler
    lateinit var globalDispatcher: GlobalDispatcher

    lateinit var coupangNetwork: CoupangNetwork
    lateinit var commonGsonProvider: CommonGsonProvider
    lateinit var ttiLoggerProvider: TTILoggerProvider
    lateinit var categoryHelper: CategoryHelperV2
    lateinit var commonListAdapterFactory: CommonListAdapterFactory
    lateinit var fontScaleInfoProvider: FontScaleInfoProvider

    private var pageType: BrandShopPageType = BrandShopPageType.BRAND_SHOP_COLLECTION

    /**
     * Listeners are created once here and passed into BrandShopFilterInteractor, which attaches
     * them to the filter views it builds.
     */
    private val onTagClickListener = View.OnClickListener { view -> onFilterTagClicked(view) }
    private val onSubCategoryClickListener = View.OnClickListener { onSubCategoryClicked() }
    private val onCheckBoxClickListener = View.OnClickListener { view -> onFilterCheckboxClicked(view) }
    /**
     * Receives drawer filter events; onFilterChanged is called before selectFilter on every click,
     * and a reload only marks the filter as changed.
     */
    private val filterEventListener = object : DrawerFilterView.FilterEventListener {
        override fun onFilterClick(vo: FilterGroupVO?, filterVO: FilterVO?) {
            presenter.onFilterChanged()
            presenter.selectFilter(vo, filterVO)
        }

        override fun onFilterReload() {
            presenter.onFilterChanged()
        }
    }
    private val viewTypeListener = ViewTypeChangeClickListener { type -> onViewTypeChanged(type) }

    /**
     * Reads the fragment's menu visibility, which the parent pager uses to mark the page currently
     * shown.
     */
    fun isMenuShown(): Boolean = isMenuVisible

    /**
     * Title and subtitle are ignored; the presenter's bind call only sets up the list, empty view
     * and drawer.
     */
    override fun bindView(title: String?, subTitle: String?) {
        initView()
    }

    /**
     * Any existing count header is removed before the factory is added again, so at most one count
     * header is in the list; the factory is built only on the first call and keeps that call's
     * totalCount.
     */
    override fun createTotalCountListHeaderView(totalCount: Int) {
        if (listAdapter.getHeaderCount() > 0) {
            countHeaderFactory?.let { factory -> listAdapter.removeHeaderViewFactory(factory, true) }
        }
        if (countHeaderFactory == null) {
            countHeaderFactory = BrandShopCountHeaderVHFactory(totalCount)
        }
        countHeaderFactory?.let { factory -> listAdapter.addHeaderViewFactory(factory, true) }
    }

    /**
     * Registers factories for the scoped modules that list view holders look up; each lambda runs
     * only when its module is requested, so the presenter and listAdapter are read at that later
     * time rather than at attach.
     */
    override fun initOnAttach() {
        ScopedModuleExporter.Builder().forFragment(this)
            .bind(BoundController::class.java) { buildBoundController() }
            .bind(ExposureController::class.java) { DefaultExposureController() }
            .bind(CarouselLayoutManagerRetainer::class.java) { NoOpCarouselLayoutManagerRetainer.INSTANCE }
            .bind(ListItemEntityNavigator::class.java) { createNavigatorImpl() }
            .bind(CollectionPreviewUIController::class.java) {
                // The collection preview controller forwards its boolean straight to the presenter
                // as a boolean filter value.
                CollectionPreviewUIControllerImpl { visible ->
                    presenter.applyBooleanFilter(visible)
                }
            }
    }

    /**
     * Builds the presenter from the activity intent and arguments; the lateinit dependencies must
     * already be set when this runs.
     */
    override fun createPresenter(): BrandShopCollectionPresenter {
        // A missing or non-enum page type extra falls back to BRAND_SHOP_COLLECTION.
        pageType = activity?.intent?.getSerializableExtra("brand_shop_page_type") as? BrandShopPageType
            ?: BrandShopPageType.BRAND_SHOP_COLLECTION

        val brandCode = activity?.intent?.getStringExtra("codeId")
        val groupType = activity?.intent?.getStringExtra("type")
        val componentId = activity?.intent?.getStringExtra("componentId")
        // Default section with an empty brand name, used when neither arguments nor intent carry a
        // SectionVO.
        var sectionVO = SectionVO().apply { brandName = "" }
        var sortType: BrandSortType? = null

        // With arguments present, section and sort type come from the bundle written by
        // newInstance; without arguments the section comes from the intent and sortType stays
        // null. The let lambda ends in an assignment and returns Unit, so run executes only when
        // arguments is null.
        arguments?.let { arguments ->
            sectionVO = arguments.getSerializable("section_info") as? SectionVO ?: sectionVO
            sortType = arguments.get("sortType") as? BrandSortType
        } ?: run {
            sectionVO = activity?.intent?.getSerializableExtra("section_info") as? SectionVO ?: sectionVO
        }

        val source = BrandShopIntentData.Builder()
            .sectionInfo(sectionVO)
            .pageType(pageType)
            .codeId(brandCode)
            .type(groupType)
            .componentId(componentId)
            .sortType(sortType)
            .build()

        val brandWishStore: BrandWishStore = wishModelProvider.getBrandWishStore()
        val interactor = BrandWishEventHandleInteractor(context, deviceUser, brandWishStore)
        // True only when the section has a non-empty image category request URI.
        hasBrandImage = !sectionVO.getImageCateRequestUri().isNullOrEmpty()

        // One load interactor is shared by the first-page and next-page use cases so both report
        // through the same progress handler.
        val productListLoadInteractor = ProductListLoadInteractor(
            getProgressHandler(),
            deviceUser,
            coupangNetwork
        )

        // Kept in a field as well, because observeListLayout later attaches its TTI logger to the
        // list and submits it.
        latencyTrackerInteractor = BrandShopLatencyTrackerInteractor(
            pageType,
            sectionVO.brandName,
            groupType,
            sortType,
            ttiLoggerProvider
        )

        // Both use cases get their own BrandShopUrlProviderImpl built from the same source, and
        // both run on TrampolineSchedulersProvider.
        return BrandShopCollectionPresenter(
            source,
            resourceWrapper,
            ProductListIntentDispatcher(
                requireActivity(),
                schemeHandler,
                globalDispatcher,
                categoryHelper
            ),
            BrandShopFilterInteractor(
                onTagClickListener,
                onCheckBoxClickListener,
                viewTypeListener,
                onSubCategoryClickListener,
                coupangNetwork,
                commonGsonProvider
            ),
            BrandShopImpressionLoggerInteractor(null),
            latencyTrackerInteractor,
            BrandShopStatisticsTrackerInteractor(referrerStore, viewInteractorGlue, fontScaleInfoProvider),
            interactor,
            BrandCollectionRankingHandleInteractor(),
            BrandShopListHorizontalImpressionLogInteractor(),
            ProductRecommendWidgetInteractor(coupangNetwork),
            ProductListLoadUseCase(
                productListLoadInteractor,
                latencyTrackerInteractor,
                BrandShopUrlProviderImpl(source, urlParamsBuilderProvider),
                TrampolineSchedulersProvider()
            ),
            ProductListNextLoadUseCase(
                productListLoadInteractor,
                BrandShopUrlProviderImpl(source, urlParamsBuilderProvider),
                TrampolineSchedulersProvider()
            )
        )
    }

    /**
     * Order: log creation, start the first product load, watch layout for the first filled frame,
     * and queue hiding the top button. A page made visible before it was attached logs resume here
     * if it is shown now.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.logOnActivityCreated()
        presenter.loadProductList()
        observeListLayout()
        postHideTopButton()
        if (pendingMenuVisible && isMenuShown()) {
            presenter.logOnResume()
        }
    }

    /**
     * Skips work when the offset has not changed. When this page is not shown and the list is at
     * its first item, it passes the gap between the new offset and the header's current scrollY to
     * smoothScrollBy; for scrollY 30 and offset 50 that is 20. Then it stores the offset and
     * reapplies it to the header.
     */
    override fun emptyHeaderViewScrollTo(offset: Float) {
        if (scrollOffsetY.toFloat() == offset) return
        if (!isMenuShown() && layoutManager.findFirstVisibleItemPosition() == 0) {
            val currentScrollY = binding?.headerView?.scrollY ?: 0
            binding?.recyclerView?.smoothScrollBy((-currentScrollY + offset).toInt(), 0)
        }
        scrollOffsetY = offset.toInt()
        scrollContentToSavedOffset()
    }

    /**
     * Wraps the recycler view in a scroll control helper; slide offsets move headers only while
     * the adapter has items. The extra scroll listener reports each scroll position to the
     * presenter, updates the top button, and forwards events to the pager's listener only while
     * this page is the one shown.
     */
    override fun enableMoreScreen() {
        binding?.recyclerView?.let { recyclerView ->
            scrollControlHelper = CompatScrollControlHelper(recyclerView, object : CompatScrollControlHelper.OnScrollStatusListener {
                override fun isScrollValid(): Boolean = isAdded

                override fun onSlideScrollY(offset: Float) {
                    if (listAdapter.itemList.size != 0) {
                        applyScrollOffset(offset)
                    }
                }
            })
        }

        scrollControlHelper?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (scrollListener != null && isMenuShown()) {
                    scrollListener?.onScrollStateChanged(recyclerView, newState)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                val visibleItemCount = binding?.recyclerView?.childCount ?: 0
                presenter.onListScrolled(firstVisiblePosition, visibleItemCount)
                if (scrollListener != null && isMenuShown()) {
                    scrollListener?.onScrolled(recyclerView, dx, dy)
                }
                updateTopButtonAfterScroll()
            }
        })

        // Starts the slide range at the content height; measureHeaderHeight may later split it
        // into slide and extra slide heights.
        scrollControlHelper?.setSlideHeight(getContentHeight())
    }

    fun getRecyclerView(): RecyclerView? = binding?.recyclerView

    override fun getOverScrollDetectListView(): OverScrollDetectListView? = null

    /**
     * Reports 0 while the helper has not been created by enableMoreScreen.
     */
    override fun getScrollState(): Int = scrollControlHelper?.getScrollState() ?: 0

    override fun hideFooterLoadingBar() {
        loadingBarFactory?.setVisible(false)
    }

    /**
     * The floating filter view is created and added to the list layout once; later calls keep that
     * view and its first data.
     */
    override fun initFloatingExposeFilterView(filterEntity: ExposeFilterEntity?, floatingOffsetViews: List<*>?) {
        filterEntity ?: return

        if (floatingExposeView == null) {
            floatingExposeView = FloatingExposeFilterView(activity).apply {
                setData(filterEntity)
                initialize()
            }
            binding?.listLayout?.addView(floatingExposeView)
        }

        // The previous controller is removed before a new one is attached, so only one controller
        // moves the floating view; the view is then placed at the header's visible bottom edge.
        scrollControlHelper?.removeOnScrollListener(fixedScrollController)
        fixedScrollController = FixedFloatingViewScrollController(activity, floatingExposeView, floatingOffsetViews)
        fixedScrollController?.setListView(binding?.recyclerView)
        fixedScrollController?.setFloatingHeight(getFloatingViewHeight())
        scrollControlHelper?.addOnScrollListener(fixedScrollController)
        setFloatingViewY(computeFloatingTop())
    }

    /**
     * Takes the wish button from the title bar when it implements TitleBarWishListener; without
     * one, nothing else is done. With a banner, it shows the banner, resets the title alpha to 0,
     * hides the wish button and tints the bar white; without one, it clears the wish data.
     */
    override fun initTitleBarAndBanner(bannerData: BannerEntity?, wishVO: BrandWishVO?) {
        (titleBar as? TitleBarWishListener)?.let { titleBarWishListener ->
            wishButton = titleBarWishListener.getWishButton()
        }
        val wishButton = wishButton ?: return
        if (bannerData != null) {
            showTitleBanner(bannerData)
            onScroll(0f)
            wishButton.setData(wishVO)
            wishButton.setAddWishEventCode(getString(com.telvilia.mobile.common.R.string.click_navi_add_wish_brand))
            wishButton.setDeleteWishEventCode(getString(com.telvilia.mobile.common.R.string.click_navi_del_wish_brand))
            wishButton.visibility = View.GONE
            hideTitleBarDelimiter()
            applyWhiteTitleBarTint()
        } else {
            wishButton.setData(null)
        }
    }

    override fun listViewSetAlpha(alpha: Float) {
        binding?.recyclerView?.alpha = alpha
    }

    /**
     * Both lists are ignored; the footer is rebuilt and then shows either the filtered-empty
     * message or the plain no-data state.
     */
    override fun loadFooterEmptyView(vO: List<*>?, egType: String?) {
        refreshEmptyFooter()
        applyEmptyViewState(emptyFooterFactory?.getEmptyView())
    }

    /**
     * Rebuilds the footer and puts it in the failed state, whose retry button goes through
     * createEmptyFooter's listener.
     */
    override fun loadFooterFailView() {
        refreshEmptyFooter()
        emptyFooterFactory?.getEmptyView()?.setEmptyView(ListEmptyView.LoadStatus.FAIL)
    }

    override fun loadListEmptyView(vO: List<*>?, egType: String?) {
        applyEmptyViewState(emptyListView)
    }

    /**
     * Puts both the empty view and the drawer filter into the failed state and restores the search
     * bar and keyword box.
     */
    override fun loadListFailView() {
        emptyListView?.setEmptyView(ListEmptyView.LoadStatus.FAIL)
        binding?.drawerFilterView?.setLoadingStatus(FilterLoadingStatus.FAIL)
        updateSearchBarMode(SearchViewMode.SEARCH)
        updateKeywordBoxView(keyword)
    }

    override fun loadSearchEmptyResult(text: String?) {
        emptyListView?.apply {
            setEmptyView(ListEmptyView.LoadStatus.EMPTY_WITH_FILTER)
            setNoResultMassage(BrandShopSpannedUtil.getSearchEmptyMessage(context, text))
        }
    }

    /**
     * A nonzero position is posted so the scroll runs after pending layout; position 0 scrolls at
     * once with no header offset.
     */
    override fun moveToFirstProductItemPosition(position: Int) {
        if (position != 0) {
            binding?.recyclerView?.post { scrollToFirstProductPosition(position) }
        } else {
            binding?.recyclerView?.scrollToPosition(position)
        }
    }

    /**
     * An open filter drawer is closed and the back press consumed; otherwise the keyboard is
     * hidden and the base class decides. Returns false when the binding is gone.
     */
    override fun onBackPressed(): Boolean {
        val result = binding?.let { binding ->
            if (binding.drawerLayout.isDrawerOpen(binding.drawerFilterView)) {
                closeFilterDrawer()
                true
            } else {
                SoftKeyboardManager.hideSoftKeyboard(activity, keywordEditView?.windowToken)
                super.onBackPressed()
            }
        } ?: false
        return result
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BrandshopFragmentProductListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Removes the loading footer before destroying the scroll helper; listAdapter must have been
     * set by initView by this point.
     */
    override fun onDestroy() {
        removeLoadingBar()
        scrollControlHelper?.destroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Never consumes key events.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = false

    override fun onPause() {
        super.onPause()
        pausedFlag = true
        presenter.logOnPause()
    }

    /**
     * Logs resume on every resume unless the page was made visible before being attached; in that
     * case it logs only if the page is shown and is returning from a pause. It then takes the
     * pager's current scroll listener for forwarding.
     */
    override fun onResume() {
        super.onResume()
        if (!pendingMenuVisible) {
            presenter.logOnResume()
        } else if (isMenuShown() && pausedFlag) {
            presenter.logOnResume()
        }
        pausedFlag = false
        scrollListener = getViewPagerFragment()?.scrollListener
    }

    override fun onScroll(offset: Float) {
        updateTitleBarAlpha(offset)
    }

    /**
     * Logs stop before the base class stops the fragment.
     */
    override fun onStop() {
        presenter.logOnStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.topButton?.let { topButton ->
            ClickHookDispatcher.setOnClickListener(topButton) { moveToTop() }
        }
    }

    /**
     * A group is expanded only when the list is non-empty; the drawer opens from the end edge
     * either way.
     */
    override fun openDrawer(groupList: List<*>?, index: Int) {
        if (!groupList.isNullOrEmpty()) {
            binding?.drawerFilterView?.expandSelectedGroup(index, true)
        }
        binding?.drawerLayout?.openDrawer(GravityCompat.END)
    }

    override fun resetGNBNotScroll() {
        scrollControlHelper?.resetGnbNotScroll()
    }

    /**
     * Before the fragment is added, only the pending flag is set; once added, becoming visible
     * logs resume at once.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        if (!isAdded) {
            pendingMenuVisible = true
        }
        if (menuVisible && isAdded) {
            presenter.logOnResume()
        }
        super.setMenuVisibility(menuVisible)
    }

    /**
     * The next page list is not used here; the adapter is only refreshed.
     */
    override fun setNextProductList(productList: List<*>) {
        updateProductList()
    }

    override fun setParentFragmentTitle(title: String?) {
        if (!title.isNullOrEmpty()) {
            getViewPagerFragment()?.setTitle(title)
        }
    }

    /**
     * Header height is refreshed before the items are set, so the dummy header reads the new
     * height when it binds. The empty view is shown only for an empty list, and a non-empty list
     * drops any empty footer left from an earlier result.
     */
    override fun setProductList(productList: List<*>) {
        updateHeaderHeight()
        updateEmptyViewPadding()
        listAdapter.setItemList(productList)
        updateProductList()
        emptyListView?.visibility = if (productList.isEmpty()) View.VISIBLE else View.GONE

        if (productList.isNotEmpty()) {
            emptyFooterFactory?.let { listAdapter.removeFooterViewFactory(it, false) }
        }
        updateSearchBarMode(SearchViewMode.SEARCH)
        updateKeywordBoxView(keyword)
    }

    /**
     * The style filter layout is built once with the first data; later calls only rebuild the
     * header around the existing layout.
     */
    override fun setStyleFilterGroup(styleFilter: BrandStyleFilterVO?) {
        if (styleFilter == null) return
        if (styleFilterLayout == null) {
            styleFilterLayout = BrandStyleFilterListItemLayout(activity).apply {
                setOnStyleFilterChangeListener { key -> onStyleFilterChanged(key) }
                setData(styleFilter)
            }
        }
        addStyleFilterView()
    }

    override fun setSubCategoryDropDownView(visible: Boolean) {
        subCategoryDropDownShown = visible
    }

    /**
     * The sub-category header is added only once; every call resets the title bar to its dark tint
     * and hides the wish button and banner.
     */
    override fun setSubCategoryFilterHeaderView(brandName: String?, filterVO: FilterGroupVO?) {
        if (subCategoryHeaderFactory == null) {
            val factory = SubCategoryFilterNavigatorHeaderVHFactory(brandName, filterVO) {
                onSubCategoryFilterReset()
            }
            subCategoryHeaderFactory = factory
            listAdapter.addHeaderViewFactory(factory, true)
        }
        resetTitleBarTint()
        wishButton?.visibility = View.GONE
        titleBanner?.visibility = View.GONE
    }

    override fun showFooterLoadingBar() {
        loadingBarFactory?.setVisible(true)
    }

    /**
     * On a change from the dialog, the fragment must still be added; it then clears the filter
     * groups, updates the filter group with false and redraws the drawer list.
     */
    override fun showSubCategoryDialog(brandName: String?, filterVO: FilterGroupVO?) {
        BrandShopSubCategoryDialog.show(context, brandName, filterVO, object : BrandShopSubCategoryPopupView.OnSuCategoryFilterListener {
            override fun onSubCategoryFilterChange() {
                if (isAdded) {
                    presenter.clearFilterGroupList()
                    presenter.updateFilterGroup(false)
                    updateFilterList()
                }
            }

            override fun isLoading(): Boolean = false
        })
    }

    /**
     * Null or empty messages are not shown.
     */
    override fun showToast(message: String?) {
        if (!message.isNullOrEmpty()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun updateDrawerFilterList() {
        binding?.drawerFilterView?.updateFilterList()
    }

    /**
     * Hands new data to the floating filter and refreshes it.
     */
    override fun updateFloatingExposedFilter(filterEntity: ExposeFilterEntity?) {
        floatingExposeView?.apply {
            setData(filterEntity)
            updateProductList()
        }
    }

    /**
     * Refreshes the whole adapter; headers and footers are redrawn with the items.
     */
    override fun updateProductList() {
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Unlocks the drawer, which setupDrawer kept locked closed. The drawer's groups are replaced
     * only when it has none or they differ by equality from the new list, then the floating
     * filter, result count and loading state are updated.
     */
    override fun updateSlidingFilter(groupList: List<*>?, filterEntity: ExposeFilterEntity?) {
        binding?.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        val drawerGroups = binding?.drawerFilterView?.getFilterGroupList()
        if (drawerGroups.isNullOrEmpty() || drawerGroups != groupList) {
            binding?.drawerFilterView?.setFilterGroupList(groupList)
        }
        updateFloatingExposedFilter(filterEntity)
        binding?.drawerFilterView?.apply {
            showSearchResultCount()
            setLoadingStatus(FilterLoadingStatus.DONE)
        }
    }

    /**
     * Hands the top button layout, the fixed value 10, the scroll direction and the view type to
     * TopButtonUtil.
     */
    override fun updateTopButton(isScrollUp: Boolean, viewType: Int) {
        TopButtonUtil.updateTopButton(binding?.topButtonLayout, 10, isScrollUp, viewType)
    }

    /**
     * Marks an impression with the presenter for each newly bound entity; the adapter is supplied
     * through a lambda, so it is read only when needed.
     */
    private fun buildBoundController(): BoundController {
        return BrandShopBoundingController(
            null,
            NewImpressionOnBoundController { entity, _ -> presenter.markImpressionLog(entity) },
            null
        ) { listAdapter }
    }

    private fun createNavigatorImpl(): BrandShopListItemEntityNavigatorImpl {
        return BrandShopListItemEntityNavigatorImpl { entity, extraDTO -> onItemClicked(entity, extraDTO) }
    }

    /**
     * The dummy header reads its height through a lambda, so later updateHeaderHeight calls change
     * it without a new factory.
     */
    private fun addDummyHeader() {
        if (itemDummyHeaderFactory == null) {
            itemDummyHeaderFactory = ItemDummyHeaderVHFactory({ getHeaderHeight() }, true)
        }
        itemDummyHeaderFactory?.let { factory -> listAdapter.addHeaderViewFactory(factory, false) }
        updateHeaderHeight()
    }

    /**
     * The loading footer is created and added only once; removeLoadingBar clears the field so a
     * later call would add a new one.
     */
    private fun addFooterLoadingBar() {
        if (loadingBarFactory == null) {
            loadingBarFactory = BrandShopFooterLoadingBarVHFactory().apply {
                listAdapter.addFooterViewFactory(this, true)
            }
        }
    }

    private fun removeLoadingBar() {
        loadingBarFactory?.let { factory ->
            listAdapter.removeFooterViewFactory(factory, false)
            loadingBarFactory = null
        }
    }

    /**
     * The filtered-empty message is shown only when the style filter has selections and at least
     * one of them is a SORT_KEY value; any other case shows the plain no-data state.
     */
    private fun applyEmptyViewState(emptyView: ListEmptyView?) {
        emptyView ?: return
        val filterList = styleFilterLayout?.getSelectedFilterGroupList()
        val sortFilter = FilterUtil.getFilterListByValueType(filterList, FilterValueType.SORT_KEY)
        if (!filterList.isNullOrEmpty() && !sortFilter.isNullOrEmpty()) {
            emptyView.setEmptyView(ListEmptyView.LoadStatus.EMPTY_WITH_FILTER)
            emptyView.setNoResultMassage(BrandShopSpannedUtil.getFilterEmptyMessage(emptyView.context, getTitleKeyword(), sortFilter))
        } else {
            emptyView.setEmptyView(ListEmptyView.LoadStatus.NO_DATA)
        }
    }

    /**
     * Returns null when hosted by anything other than the collection pager, and the
     * pager-dependent sizing then falls back to this fragment's own header.
     */
    private fun getViewPagerFragment(): BrandShopCollectionViewPagerFragment? {
        val parent = parentFragment
        return if (parent is BrandShopCollectionViewPagerFragment) parent else null
    }

    /**
     * The drawer takes three quarters of the screen width, e.g. 810 px on a 1080 px screen.
     */
    private fun getFilterDrawerWidth(): Float = DeviceInfoUtil.getScreenWidth(context) * 0.75f

    private fun getHeaderHeight(): Int = headerHeight

    /**
     * Runs from bindView. The adapter and layout manager are created before the dummy header is
     * added, and the empty view, footer spacer and loading footer follow. The top button layout is
     * brought in front of the new views.
     */
    private fun initView() {
        layoutManager = LinearLayoutManager(context)
        listAdapter = commonListAdapterFactory.create()
        addDummyHeader()
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = listAdapter
            recyclerView.addOnItemTouchListener(SmoothCrossTouchListener())
        }
        createEmptyView().also { view ->
            emptyListView = view
            binding?.listLayout?.addView(view)
        }
        addTopPaddingView(binding?.footerView)
        binding?.topButtonLayout?.bringToFront()
        updateEmptyViewPadding()
        setupDrawer()
    }

    /**
     * Counts a missing binding or drawer layout as closed, so progress may still be shown.
     */
    private fun isDrawerClosed(view: DrawerFilterView): Boolean {
        return binding?.drawerLayout?.isDrawerOpen(view)?.not() ?: true
    }

    /**
     * One-shot listener: once layout shows at least one child and the last visible position is
     * past 0, it removes itself, attaches the TTI logger to the list and submits it.
     */
    private fun observeListLayout() {
        val recyclerView = binding?.recyclerView ?: return
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                if (lastVisiblePosition > 0 && recyclerView.childCount > 0) {
                    CompatUtils.removeOnGlobalLayoutListener(recyclerView, this)
                    ListViewSupportUtil.attachTTILogger(latencyTrackerInteractor.getTTILogger(), recyclerView)
                    latencyTrackerInteractor.logSummitTTILogger()
                }
            }
        })
    }

    /**
     * Adds the header count to reach the adapter position, e.g. product 5 with 2 headers is
     * position 7. It then runs smoothScrollBy with the negated header height over 500 ms, and
     * after 600 ms, once that animation has ended, a second pass by the floating filter height.
     */
    private fun scrollToFirstProductPosition(position: Int) {
        binding?.recyclerView?.scrollToPosition(position + listAdapter.getHeaderCount())
        binding?.recyclerView?.smoothScrollBy(-measureContentHeight(), 500)
        binding?.recyclerView?.postDelayed({ scrollListByFloatingFilterHeight() }, 600)
    }

    /**
     * Scrolls by twice the floating filter height over 100 ms.
     */
    private fun scrollListByFloatingFilterHeight() {
        binding?.recyclerView?.smoothScrollBy(-(getFloatingViewHeight() * 2), 100)
    }

    private fun onSubCategoryClicked() {
        presenter.clickSubCategory()
    }

    /**
     * Ignored once the fragment is detached, because the presenter and drawer update need a live
     * view.
     */
    private fun onSubCategoryFilterReset() {
        if (!isAdded) return
        presenter.clearFilterGroupList()
        presenter.updateFilterGroup(false)
        updateFilterList()
    }

    private fun onFilterResetRequested() {
        clearFilterSelection()
    }

    private fun onFilterTagClicked(view: View) {
        val filterGroup = view.tag as? FilterGroupVO
        presenter.selectFilterGroup(filterGroup)
    }

    /**
     * Does nothing while the style filter is loading, so a reset cannot interleave with a pending
     * style request.
     */
    private fun clearFilterSelection() {
        if (styleFilterLayout?.isLoading() == true) {
            return
        }
        presenter.clearFilterGroupList()
        presenter.onFilterChanged()
        updateFilterList()
    }

    /**
     * The drawer is redrawn before the presenter hears of the change. The log value is "on" or
     * "off" for a CheckBox and null for any other view.
     */
    private fun onFilterCheckboxClicked(view: View) {
        updateFilterList()
        presenter.onFilterChanged()
        val logData = if (view is CheckBox) {
            if (view.isChecked) "on" else "off"
        } else {
            null
        }
        presenter.logRocketFilterClick(logData)
    }

    private fun onItemClicked(listItemEntity: ListItemEntity?, extraDTO: ExtraDTO) {
        presenter.dispatchEntityAction(listItemEntity, extraDTO)
        presenter.logItemClick(listItemEntity)
    }

    /**
     * Scrolls to the top, resets the helper's slide state so the headers return with the list, and
     * logs the click.
     */
    private fun moveToTop() {
        binding?.recyclerView?.smoothScrollToPosition(0)
        resetScrollControl()
        presenter.logMoveToTopClick()
    }

    private fun resetScrollControl() {
        scrollControlHelper?.resetScroll()
    }

    private fun scheduleShowTopButton() {
        binding?.topButtonLayout?.postDelayed({ showTopButton() }, resources.getInteger(R.integer.duration_300_ms).toLong())
    }

    private fun showTopButton() {
        binding?.topButton?.visibility = View.VISIBLE
    }

    /**
     * Position 0 is the dummy header, so the button hides when the list is at its top or has no
     * children; otherwise it appears after the delay.
     */
    private fun updateTopButtonVisibility() {
        val childCount = binding?.recyclerView?.childCount ?: 0
        if (childCount > 0) {
            if (layoutManager.findFirstVisibleItemPosition() == 0) {
                postHideTopButton()
            } else {
                scheduleShowTopButton()
            }
        } else {
            postHideTopButton()
        }
    }

    private fun updateTopButtonAfterScroll() {
        updateTopButtonVisibility()
    }

    private fun hideTopButton() {
        binding?.topButton?.visibility = View.GONE
    }

    private fun postHideTopButton() {
        binding?.topButtonLayout?.postDelayed({ hideTopButton() }, resources.getInteger(R.integer.duration_300_ms).toLong())
    }

    private fun closeFilterDrawer() {
        binding?.drawerLayout?.closeDrawer(GravityCompat.END)
    }

    /**
     * Adds a spacer to the footer layout as tall as the pager's sliding view (0 without a pager
     * parent), then ensures the loading footer exists.
     */
    private fun addTopPaddingView(footerLayout: ViewGroup?) {
        val offset = getViewPagerFragment()?.getSlidingViewHeight() ?: 0
        activity?.let { activity ->
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                offset
            )
            FrameLayout(activity).apply {
                layoutParams = params
                footerLayout?.addView(this)
            }
        }
        addFooterLoadingBar()
    }

    /**
     * The drawer starts locked closed until updateSlidingFilter unlocks it; closing it passes -1
     * to collapse the expanded group, and its width is set from getFilterDrawerWidth.
     */
    private fun setupDrawer() {
        binding?.drawerLayout?.apply {
            setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            setScrimColor(WidgetUtil.getColor(resources, R.color.drawer_dimmer_background))
            setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.END)
            addDrawerListener(object : DrawerLayout.DrawerListener {
                override fun onDrawerClosed(drawerView: View) {
                    binding?.drawerFilterView?.expandSelectedGroup(-1, true)
                }

                override fun onDrawerOpened(drawerView: View) = Unit

                override fun onDrawerSlide(drawerView: View, slideOffset: Float) = Unit

                override fun onDrawerStateChanged(newState: Int) = Unit
            })
        }
        (binding?.drawerFilterView?.layoutParams as? DrawerLayout.LayoutParams)?.width = getFilterDrawerWidth().toInt()
        binding?.drawerFilterView?.setFilterItemClickListener(filterEventListener)
    }

    /**
     * After the presenter applies the style value, the header height is remeasured because the
     * style row can change size.
     */
    private fun applyStyleFilter(value: String) {
        presenter.updateStyleFilter(value)
        updateHeaderHeight()
    }

    /**
     * Replaces the empty footer with a new one and scrolls to the last adapter position after
     * layout so it is in view. If the activity is gone the old factory is added back, and any
     * exception is only logged.
     */
    private fun refreshEmptyFooter() {
        try {
            emptyFooterFactory?.let { listAdapter.removeFooterViewFactory(it, false) }
            createEmptyFooter()
            emptyFooterFactory?.let { listAdapter.addFooterViewFactory(it, true) }
            binding?.recyclerView?.post { scrollListToBottom() }
        } catch (exception: Exception) {
            L.d(BrandShopCollectionFragment::class.java.simpleName, exception)
        }
    }

    /**
     * Retry clears the presenter's failed next key and removes this footer before loading again,
     * so the load starts clean.
     */
    private fun createEmptyFooter() {
        activity?.let { activity ->
            emptyFooterFactory = BrandShopEmptyFooterViewVHFactory(activity, object : ListEmptyView.OnListEmptyViewListenerAdapter() {
                override fun onFilterResetClick(view: View?) {
                    onFilterResetRequested()
                }

                override fun onRequestButtonClick(view: View?) {
                    presenter.resetFailNextKey()
                    emptyFooterFactory?.let { listAdapter.removeFooterViewFactory(it, true) }
                    presenter.loadProductList()
                }
            })
        }
    }

    private fun scrollListToBottom() {
        binding?.recyclerView?.scrollToPosition(listAdapter.itemCount - 1)
    }

    /**
     * The empty view's top padding is the measured header height, so its message sits below the
     * header.
     */
    private fun createEmptyView(): ListEmptyView {
        val view = ListEmptyView(activity)
        view.setEmptyViewTopPadding(measureHeaderHeight())
        view.setOnListEmptyViewListenerAdapter(object : ListEmptyView.OnListEmptyViewListenerAdapter() {
            override fun onFilterResetClick(view: View?) {
                onFilterResetRequested()
            }

            override fun onRequestButtonClick(view: View?) {
                presenter.loadProductList()
            }
        })
        view.setEmptyListMessage(getString(R.string.brand_shop_empty_list_collection_message))
        return view
    }

    private fun updateEmptyViewPadding() {
        emptyListView?.setEmptyViewTopPadding(measureHeaderHeight())
    }

    /**
     * The banner view is created once; the list gets top padding equal to the header's measured
     * height so the first row starts below it, and overscroll glow is turned off.
     */
    private fun showTitleBanner(bannerData: BannerEntity) {
        if (titleBanner == null) {
            val bannerView = BrandShopTitleBannerView(context)
            bannerView.setNonListItemData(bannerData)
            titleBanner = bannerView
            binding?.bannerLayout?.addView(bannerView)
        }
        binding?.recyclerView?.setPadding(0, measureContentHeight(), 0, 0)
        binding?.recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
    }

    /**
     * The drawer condition is attached only if the binding exists when this runs; otherwise the
     * handler keeps its default condition.
     */
    private fun getProgressHandler(): NetworkProgressHandler {
        val handler = ListPageProgressHandler(activity, true)
        binding?.drawerFilterView?.let { drawerFilterView ->
            // progress is only shown while the filter drawer is closed
            handler.setProgressCondition { isDrawerClosed(drawerFilterView) }
        }
        return handler
    }

    /**
     * Keeps the old height when detached from the activity; measuring also updates the helper's
     * slide heights.
     */
    private fun updateHeaderHeight() {
        if (activity != null && measureHeaderHeight() >= 0) {
            headerHeight = measureHeaderHeight()
        }
    }

    // Moves the parent pager's header and sliding view along with the list scroll
    private fun applyScrollOffset(offset: Float) {
        // With a pager parent, the sliding view moves by its height scaled to the content height,
        // e.g. height 100, content 200, offset 50 gives -25. The header offset is scaled by the
        // unscrolled part, e.g. (200 - 40) / 200 * 50 = 40, and is applied only while sliding is
        // enabled or at offset 0.
        val viewPagerFragment = getViewPagerFragment()
        if (viewPagerFragment != null) {
            val contentHeight = getContentHeight()
            val currentOffset = (-(viewPagerFragment.getSlidingViewHeight() / contentHeight.toFloat() * offset)).toInt()
            if ((scrollControlHelper?.isSlideEnabled() == true) || offset == 0f) {
                verticalOffset = (((contentHeight - scrollOffsetY).toFloat() / contentHeight) * offset).toInt()
                viewPagerFragment.setHeaderScrollY(verticalOffset)
            }
            viewPagerFragment.setSlidingViewOffset(currentOffset)
        } else {
            // Without a pager parent, the slide offset is used directly as the header offset.
            verticalOffset = offset.toInt()
        }
        if (scrollControlHelper?.isSlideEnabled() == true) {
            scrollContentToSavedOffset()
        }
    }

    /**
     * Header scroll is the sum of the slide offset and the stored empty-header offset, e.g. 40 +
     * 40 = 80.
     */
    private fun scrollContentToSavedOffset() {
        binding?.headerView?.scrollTo(0, verticalOffset + scrollOffsetY)
    }

    /**
     * Applies the offset as alpha to the delimiter and title layout; the wish button shows only at
     * full opacity (1) and is hidden at any other value.
     */
    private fun updateTitleBarAlpha(offset: Float) {
        if (titleAlpha == offset) return
        titleAlpha = offset
        titleBar?.delimiterLine?.alpha = offset
        titleBar?.alphaLayout?.alpha = offset
        wishButton?.let { wish ->
            if (offset == 1f) {
                if (!wish.isWishVisible()) {
                    wish.setWishVisibility(View.VISIBLE)
                }
            } else if (wish.isWishVisible()) {
                wish.setWishVisibility(View.GONE)
            }
        }
    }

    /**
     * Restores the dark title text and untinted buttons; 0 is passed as the wish button's filter
     * color.
     */
    private fun resetTitleBarTint() {
        titleBar?.let { bar ->
            bar.textMainTitle?.setTextColor(WidgetUtil.getColor(resources, R.color.dark_gray_222222))
            bar.buttonCart?.clearColorFilter()
            bar.buttonBack?.clearColorFilter()
        }
        wishButton?.setFilterColor(0)
    }

    private fun applyWhiteTitleBarTint() {
        val whiteColor = WidgetUtil.getColor(resources, R.color.rds_white)
        titleBar?.let { bar ->
            bar.textMainTitle?.setTextColor(whiteColor)
            bar.buttonCart?.setColorFilter(whiteColor)
            bar.buttonBack?.setColorFilter(whiteColor)
        }
        wishButton?.setFilterColor(whiteColor)
    }

    private fun hideTitleBarDelimiter() {
        titleBar?.layoutBase?.setBackgroundColor(WidgetUtil.getColor(resources, android.R.color.transparent))
        titleBar?.delimiterLine?.visibility = View.GONE
    }

    /**
     * Empty when there is no pager parent or it has no keyword.
     */
    private fun getTitleKeyword(): String {
        return getViewPagerFragment()?.getTitleKeyword() ?: ""
    }

    private fun updateKeywordBoxView(text: String?) {
        searchKeywordBox?.apply {
            clearKeyword()
            setKeyword(text)
        }
    }

    private fun updateSearchBarMode(mode: SearchViewMode) {
        (titleBar as? SearchBarTypeGnbListener)?.updateInputBoxFlat(mode)
    }

    /**
     * With a pager parent, the collapsible height is read fresh on every call and stored for
     * measureHeaderHeight; without one, the local header is measured once and cached.
     */
    private fun getContentHeight(): Int {
        val viewPagerFragment = getViewPagerFragment()
        if (viewPagerFragment != null) {
            cachedHeaderOffset = viewPagerFragment.getCollapsibleHeight()
            return cachedHeaderOffset
        }
        if (cachedContentHeight == 0) {
            cachedContentHeight = measureContentHeight()
        }
        return cachedContentHeight
    }

    /**
     * A width spec of 0 is UNSPECIFIED, and the shifted maximum keeps the height within the size
     * bits a MeasureSpec can hold.
     */
    private fun getFloatingViewHeight(): Int {
        // measured with an effectively unbounded height limit
        floatingExposeView?.measure(
            0,
            View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
        )
        return floatingExposeView?.measuredHeight ?: 0
    }

    /**
     * Visible bottom of the header, e.g. bottom 400 scrolled by 100 gives 300.
     */
    private fun computeFloatingTop(): Int {
        val headerView = binding?.headerView ?: return 0
        return headerView.bottom - headerView.scrollY
    }

    private fun setFloatingViewY(y: Int) {
        floatingExposeView?.y = y.toFloat()
    }

    private fun measureContentHeight(): Int {
        binding?.headerView?.measure(
            0,
            View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
        )
        return binding?.headerView?.measuredHeight ?: 0
    }

    /**
     * Uses the larger of the measured header and the pager's header height. getContentHeight is
     * called only to refresh cachedHeaderOffset. When the larger height exceeds it, the helper
     * slides through cachedHeaderOffset and treats the rest as extra, e.g. 300 against 200 gives
     * 200 plus 100.
     */
    private fun measureHeaderHeight(): Int {
        binding?.headerView?.measure(
            0,
            View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
        )
        val measuredHeight = binding?.headerView?.measuredHeight ?: 0
        val contentHeight = getViewPagerFragment()?.getHeaderHeight() ?: 0
        getContentHeight()
        val maxHeight = max(measuredHeight, contentHeight)
        if (maxHeight > cachedHeaderOffset) {
            scrollControlHelper?.setSlideHeight(cachedHeaderOffset)
            scrollControlHelper?.setExtraSlideHeight(maxHeight - cachedHeaderOffset)
        }
        return maxHeight
    }

    /**
     * Rebuilds the header from scratch: a spacer as tall as the pager header, then the style
     * filter row, so the row sits under the pager's header. The header is raised above the list
     * and its height remeasured.
     */
    private fun addStyleFilterView() {
        val headerHeight = getViewPagerFragment()?.getHeaderHeight() ?: 0
        activity?.let { activity ->
            binding?.headerView?.removeAllViews()
            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight)
            val stubView = FrameLayout(activity).also { it.layoutParams = params }
            binding?.headerView?.addView(stubView)
            binding?.headerView?.addView(styleFilterLayout)
            binding?.headerView?.bringToFront()
            updateHeaderHeight()
        }
    }

    private fun updateFilterList() {
        binding?.drawerFilterView?.updateFilterList()
    }

    private fun onViewTypeChanged(viewType: CommonViewType) {
        presenter.changeListViewType(viewType)
    }

    private fun onStyleFilterChanged(value: String) {
        applyStyleFilter(value)
    }

    companion object {
        /**
         * The keys written here are the ones createPresenter reads from the arguments; a null
         * sectionInfo makes createPresenter fall back to its default section.
         */
        @JvmStatic
        fun newInstance(sectionInfo: SectionVO?, sortType: BrandSortType?): BrandShopCollectionFragment {
            val fragment = BrandShopCollectionFragment()
            Bundle().apply {
                putSerializable("section_info", sectionInfo)
                putSerializable("sortType", sortType)
            }.also { bundle -> fragment.arguments = bundle }
            return fragment
        }
    }

}
