/*
 * Shows a brand-shop sub-category product list. It reads the hosting activity's intent, builds a
 * presenter wired with list-loading, filter, logging and latency collaborators, and renders what
 * the presenter pushes back through the View contract: item lists, empty and fail states, filter
 * headers, the title banner and the wish button. Several lateinit fields are assigned in
 * createPresenter (filter controller, latency tracker, statistics tracker) or in initView (layout
 * manager, adapter). They must be set before onActivityCreated, the scroll listener or the
 * scoped-module factories read them. Scroll events go from the RecyclerView listener to the
 * presenter and to a BrandShopViewDelegate, which receives the binding in initView and does most
 * of the view work.
 */
package com.telvilia.mobile.domain.brandshop.redesign.view.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domain.ProductListLoadUseCase
import com.telvilia.mobile.common.domain.ProductListNextLoadUseCase
import com.telvilia.mobile.common.domainmodel.category.CategoryHelperV2
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductListLoadInteractor
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductRecommendWidgetInteractor
import com.telvilia.mobile.common.dto.product.BrandStyleFilterVO
import com.telvilia.mobile.common.dto.search.FilterGroupVO
import com.telvilia.mobile.common.dto.search.SearchOption
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.BrandWishVO
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.util.IdGenerator
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.module.region.DisparityComponentProvider
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.util.schedulers.TrampolineSchedulersProvider
import com.telvilia.mobile.commonui.architecture.fragment.list.ListPageProgressHandler
import com.telvilia.mobile.commonui.filter.FilterViewController
import com.telvilia.mobile.commonui.filter.FilterViewFactory
import com.telvilia.mobile.commonui.filter.FilterViewManager
import com.telvilia.mobile.commonui.filter.FilterViewTrackingLogger
import com.telvilia.mobile.commonui.filter.widget.FilterShortcutBarProvider
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.module.ViewInteractorGlue
import com.telvilia.mobile.commonui.widget.TopButtonUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdzerkTrackingLinkNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdzerkTrackingLinkNavigatorImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.CarouselLayoutManagerRetainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.MultiLinkBannerNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.MultiLinkBannerNavigatorImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewExposureTrackingController
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewFilterViewSettingController
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewImpressionOnBoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.NoOpCarouselLayoutManagerRetainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl
import com.telvilia.mobile.commonui.widget.list.ListEmptyView
import com.telvilia.mobile.commonui.widget.list.OverScrollDetectListView
import com.telvilia.mobile.commonui.widget.recyclerview.touchlistener.SmoothCrossTouchListener
import com.telvilia.mobile.commonui.widget.scrollcontrol.AppBarBehaviorController
import com.telvilia.mobile.domain.brandshop.R
import com.telvilia.mobile.domain.brandshop.databinding.BrandshopFragmentListBinding
import com.telvilia.mobile.domain.brandshop.domain.MergeAsyncFilterGroupUseCase
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType
import com.telvilia.mobile.domain.brandshop.model.interactor.BrandShopImpressionLoggerInteractor
import com.telvilia.mobile.domain.brandshop.model.interactor.BrandShopLatencyTrackerInteractor
import com.telvilia.mobile.domain.brandshop.model.interactor.provider.BrandShopUrlProviderImpl
import com.telvilia.mobile.domain.brandshop.model.source.BrandShopIntentData
import com.telvilia.mobile.domain.brandshop.redesign.BrandShopSubCategoryContract
import com.telvilia.mobile.domain.brandshop.redesign.model.delegate.BrandShopViewDelegate
import com.telvilia.mobile.domain.brandshop.redesign.model.delegate.BrandShopViewDelegateImpl
import com.telvilia.mobile.domain.brandshop.redesign.model.interactor.BrandShopFilterInteractor
import com.telvilia.mobile.domain.brandshop.redesign.model.interactor.BrandShopStatisticsTrackerInteractor
import com.telvilia.mobile.domain.brandshop.redesign.presenter.BrandShopSubCategoryPresenter
import com.telvilia.mobile.domain.brandshop.scopedmodule.BrandShopBoundingController
import com.telvilia.mobile.domain.brandshop.scopedmodule.BrandShopListItemEntityNavigatorImpl
import com.telvilia.mobile.domain.brandshop.util.ImpressionBrandShopLogger
import com.telvilia.mobile.domain.brandshop.widget.BrandShopTitleBannerView
import com.telvilia.mobile.domain.brandshop.widget.BrandShopWishButtonView
import com.telvilia.mobile.domain.brandshop.widget.BrandStyleFilterListItemLayout
import com.telvilia.mobile.domain.brandshop.widget.listener.IListItemScrollListener
import com.telvilia.mobile.domain.brandshop.widget.titlebar.TitleBarWishListener
import com.telvilia.mobile.domain.brandshop.widget.viewholder.BrandShopEmptyFooterViewVHFactory
import com.telvilia.mobile.domain.brandshop.widget.viewholder.SubCategoryFilterNavigatorHeaderVHFactory
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView
import com.telvilia.mobile.domain.plp.common.activitymodule.LinkCategoryGroupNavigator
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class BrandShopSubCategoryFragment : Hilt_BrandShopSubCategoryFragment<BrandShopSubCategoryContract.View, BrandShopSubCategoryPresenter>(), BrandShopSubCategoryContract.View, IListItemScrollListener, CartTooltipMvpView {

    /**
     * Used once in setupTitleBar, which builds the white back-title-wish style bar.
     */
    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder
    @Inject
    lateinit var resourceWrapper: ResourceWrapper
    /**
     * Only consumer is the ProductListLoadInteractor created in createPresenter.
     */
    @Inject
    lateinit var deviceUser: DeviceUser
    /**
     * Shared by the filter tracking logger and the statistics tracker, both built in
     * createPresenter.
     */
    @Inject
    lateinit var referrerStore: ReferrerStore
    @Inject
    lateinit var viewInteractorGlue: ViewInteractorGlue
    @Inject
    lateinit var urlParamsBuilderProvider: UrlParamsBuilderProvider
    @Inject
    lateinit var schemeHandler: SchemeHandler
    @Inject
    lateinit var globalDispatcher: GlobalDispatcher
    /**
     * One network instance feeds the list-load interactor, the filter interactor and the
     * recommend-widget interactor.
     */
    @Inject
    lateinit var coupangNetwork: CoupangNetwork
    @Inject
    lateinit var commonGsonProvider: CommonGsonProvider
    /**
     * Null until initExposureTracking runs in initView. createBoundController passes the current
     * value rather than a supplier, so a bound controller built earlier would hold null.
     */
    private var exposureTrackingController: NewExposureTrackingController? = null
    @Inject
    lateinit var linkCategoryGroupNavigator: LinkCategoryGroupNavigator
    @Inject
    lateinit var horizontalWidgetImpressionHandler: HorizontalWidgetImpressionHandler
    /**
     * Looked up by the FilterShortcutBarProvider class and cast with as; a component of another
     * type makes the cast throw ClassCastException.
     */
    @Inject
    lateinit var filterShortcutBarDisparityProvider: DisparityComponentProvider
    @Inject
    lateinit var ttiLoggerProvider: TTILoggerProvider
    @Inject
    lateinit var categoryHelper: CategoryHelperV2
    @Inject
    lateinit var commonListAdapterFactory: CommonListAdapterFactory
    @Inject
    lateinit var tabMenuHelper: TabMenuHelper
    @Inject
    lateinit var fontScaleInfoProvider: FontScaleInfoProvider

    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through ?. so calls
     * made outside that window do nothing.
     */
    private var binding: BrandshopFragmentListBinding? = null
    /**
     * Assigned as a side effect of parseIntentData, falling back to BRAND_SHOP_SUB_CATEGORY when
     * the extra is missing or of another type.
     */
    private var pageType: BrandShopPageType? = null
    /**
     * Set in createPresenter; when true, getTitleBarHeight returns 0, so the empty view gets no
     * top padding.
     */
    private var hasImageCategory = false

    /**
     * Created on first use by setupEmptyFooterView, then handed back to the delegate so later
     * footer loads reuse it.
     */
    private var emptyFooterViewFactory: BrandShopEmptyFooterViewVHFactory? = null
    /**
     * Whatever the delegate returns is stored; refreshFilterGroup reads it to skip a refresh while
     * a style is selected.
     */
    private var brandStyleFilterLayout: BrandStyleFilterListItemLayout? = null
    /**
     * Same reuse pattern as the footer factory: the delegate receives the previous instance and
     * returns the one to keep.
     */
    private var filterHeaderViewFactory: SubCategoryFilterNavigatorHeaderVHFactory? = null

    // TitleBar
    private var titleBar: BaseTitleBar? = null
    /**
     * Taken from the title bar in initTitleBarAndBanner; while null, hasWishButton reports false
     * to the scroll interpolation.
     */
    private var wishButton: BrandShopWishButtonView? = null
    /**
     * Created at most once by addTitleBannerView and hidden when the sub-category filter header is
     * shown.
     */
    private var titleBannerView: BrandShopTitleBannerView? = null

    // ListView
    private lateinit var listAdapter: CommonListAdapter
    /**
     * Created in initView; onActivityCreated, the scroll listener and updateListPosition all need
     * it assigned first.
     */
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var latencyTrackerInteractor: BrandShopLatencyTrackerInteractor
    private lateinit var filterViewController: FilterViewController
    private lateinit var brandShopStatisticsTrackerInteractor: BrandShopStatisticsTrackerInteractor
    /**
     * Full-page empty view; null if the delegate returns none, in which case the load and fail
     * calls below do nothing.
     */
    private var emptyView: ListEmptyView? = null
    /**
     * Last RecyclerView scroll state, reported back through getScrollState.
     */
    private var scrollState: Int = 0
    /**
     * Built with the fragment, but it only works on views after initView passes it the binding.
     */
    private val viewDelegate: BrandShopViewDelegate = BrandShopViewDelegateImpl()

    /**
     * Feeds both the presenter (for paging and logging) and the delegate (for the floating top
     * button) on every scroll.
     */
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            scrollState = newState
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // An adapter position, so header rows count toward it. visibleItemCount below is the
            // number of attached child views, 0 once the binding is gone.
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val visibleItemCount = (binding?.recyclerView?.childCount ?: 0)
            presenter.onListScrolled(firstVisibleItem, visibleItemCount)
            viewDelegate.changeVisibleFloatingButton(visibleItemCount, firstVisibleItem, resources.getInteger(R.integer.duration_300_ms))
        }
    }

    private var lastScrollOffset: Float = -1f

    private fun hasWishButton(): Boolean {
        return wishButton != null
    }

    override fun getScrollState(): Int = scrollState

    override fun getOverScrollDetectListView(): OverScrollDetectListView? = null

    /**
     * Skips repeated offsets so the title bar and wish button are not re-interpolated for the same
     * value.
     */
    override fun onScroll(offset: Float) {
        if (lastScrollOffset == offset) {
            return
        }
        // The -1 start value means the first call always passes. For example, onScroll(0f) from
        // initTitleBarAndBanner applies the initial state unless an earlier call already recorded
        // 0.
        lastScrollOffset = offset
        viewDelegate.scrollInterpolation(offset, hasWishButton(), titleBar, wishButton)
    }

    /**
     * Builds every presenter collaborator from the intent and the injected services. As a side
     * effect it fills hasImageCategory, latencyTrackerInteractor, filterViewController and
     * brandShopStatisticsTrackerInteractor, which later code expects to be set.
     */
    override fun createPresenter(): BrandShopSubCategoryPresenter {
        val brandShopIntent = parseIntentData()
        val logger = ImpressionBrandShopLogger(activity, brandShopIntent.brandShopPageType?.pageType, brandShopIntent.section)
        // A null or empty image-category URI gives false; any non-empty URI gives true.
        hasImageCategory = !brandShopIntent.section.getImageCateRequestUri().isNullOrEmpty()
        latencyTrackerInteractor = BrandShopLatencyTrackerInteractor(brandShopIntent.brandShopPageType, brandShopIntent.section.brandName, brandShopIntent.type, brandShopIntent.sortType, ttiLoggerProvider)
        val filterTrackingLogger = FilterViewTrackingLogger(requireActivity(), referrerStore, viewInteractorGlue)
        // The factory gets the shortcut-bar provider and is wrapped in a manager, and the
        // controller below combines that manager with the tracking logger.
        val manager: FilterViewManager = FilterViewFactory(context, filterShortcutBarDisparityProvider.get(FilterShortcutBarProvider::class.java) as FilterShortcutBarProvider).run { FilterViewManager(this) }
        filterViewController = FilterViewController(manager, filterTrackingLogger)
        brandShopStatisticsTrackerInteractor = BrandShopStatisticsTrackerInteractor(referrerStore, viewInteractorGlue, horizontalWidgetImpressionHandler, fontScaleInfoProvider)
        // progress is shown only while the filter drawer is missing or closed
        val progressHandler = ListPageProgressHandler(activity, true).apply { setCallback { binding?.drawerLayout == null || binding?.drawerLayout?.isDrawerOpen(GravityCompat.END) == false } }
        // One interactor, and so one progress handler, is shared by the first-page and next-page
        // use cases.
        val listLoadInteractor = ProductListLoadInteractor(progressHandler, deviceUser, coupangNetwork)
        // Each parseIntentData call reads the extras again and reassigns pageType, so the URL
        // provider and the presenter receive separately built intent data from the same extras.
        val urlProvider = BrandShopUrlProviderImpl(parseIntentData(), urlParamsBuilderProvider)
        return BrandShopSubCategoryPresenter(
            parseIntentData(),
            resourceWrapper,
            ProductListIntentDispatcher(requireActivity(), schemeHandler, globalDispatcher, categoryHelper),
            BrandShopFilterInteractor(coupangNetwork, commonGsonProvider),
            BrandShopImpressionLoggerInteractor(logger),
            latencyTrackerInteractor,
            brandShopStatisticsTrackerInteractor,
            ProductRecommendWidgetInteractor(coupangNetwork),
            filterViewController,
            ProductListLoadUseCase(listLoadInteractor, latencyTrackerInteractor, urlProvider, TrampolineSchedulersProvider()),
            ProductListNextLoadUseCase(listLoadInteractor, urlProvider, TrampolineSchedulersProvider()),
            MergeAsyncFilterGroupUseCase()
        )
    }

    /**
     * The url argument is not used; only the page name reaches initView as the title text.
     */
    override fun bindView(url: String?, pageName: String?) {
        initView(pageName)
    }

    /**
     * Each binding is a lambda run when the module is requested, so fields are read at that time.
     * TrackingLoggerImpl, for instance, needs brandShopStatisticsTrackerInteractor, which
     * createPresenter assigns.
     */
    override fun registerScopedModules() {
        ScopedModuleExporter.Builder()
                .forFragment(this)
                .bind(BoundController::class.java, { createBoundController() })
                .bind(ExposureController::class.java, { DefaultExposureController() })
                .bind(CarouselLayoutManagerRetainer::class.java, { NoOpCarouselLayoutManagerRetainer })
                .bind(MultiLinkBannerNavigator::class.java, { MultiLinkBannerNavigatorImpl { activity } })
                .bind(AdzerkTrackingLinkNavigator::class.java, { AdzerkTrackingLinkNavigatorImpl({ activity }, false) })
                .bind(ListItemEntityNavigator::class.java, { createListItemEntityNavigatorImpl() })
                .bind(TrackingLogger::class.java, { TrackingLoggerImpl(brandShopStatisticsTrackerInteractor) })
                .bind(LinkCategoryGroupNavigator::class.java, { linkCategoryGroupNavigator })
                .bind(InjectedImageLoadRequesterProxy::class.java, { InjectedImageLoadRequesterProxyImpl.createDefault() })
    }

    /**
     * Combines exposure tracking, an impression callback that forwards each bound entity to
     * presenter.markImpressionLog, and suppliers for the filter controller and adapter. The
     * suppliers are read when invoked, so they see later assignments.
     */
    private fun createBoundController(): BoundController {
        return BrandShopBoundingController(
                exposureTrackingController,
                NewImpressionOnBoundController { entity, _ -> presenter.markImpressionLog(entity) },
                NewFilterViewSettingController({ filterViewController }),
                { listAdapter }
        )
    }

    /**
     * The floating filter gets the items together with the adapter's header count, and a tap on
     * its sub-category goes to presenter.clickSubCategory.
     */
    override fun initFloatingFilterView(items: MutableList<*>?, inputList: FilterGroupVO?) {
        binding?.floatingFilterView?.bindEntities(items, listAdapter.headerCount)
        binding?.floatingFilterView?.setSubCategoryData(inputList) { presenter.clickSubCategory() }
    }

    /**
     * Does nothing unless the title bar is a TitleBarWishListener exposing a wish button. With a
     * banner, it adds the banner, applies the zero-offset interpolation, sets wish data and event
     * codes, hides the button and turns the bar transparent with white tint. Without a banner, it
     * only clears the wish data.
     */
    override fun initTitleBarAndBanner(banner: BannerEntity?, brandWishVO: BrandWishVO?) {
        (titleBar as? TitleBarWishListener)?.wishButton?.let {
            wishButton = it
            if (banner != null) {
                addTitleBannerView(banner)
                onScroll(0f)
                wishButton?.setData(brandWishVO)
                wishButton?.addWishEventCode = getString(R.string.click_navi_add_wish_brand)
                wishButton?.deleteWishEventCode = getString(R.string.click_navi_del_wish_brand)
                wishButton?.setVisibility(View.GONE)

                clearTitleBarBackground()
                applyTitleBarTint()
            } else {
                wishButton?.setData(null)
            }
        }
    }

    /**
     * Inflates titlebar_layout into the container, then builds the bar from the binding's
     * container, which the only caller passes as titleBarContainer. The main title is the page
     * name and the second text is empty.
     */
    private fun setupTitleBar(titleBarContainer: ViewGroup?, pageName: String?) {
        titleBarContainer?.addView(requireActivity().layoutInflater.inflate(R.layout.titlebar_layout, null))
        titleBar = titleBarBuilder.build(activity, TitleBarStyle.WHITE_GNB_BACK_TITLE_WISH, binding?.titleBarContainer)?.apply {
            setTitleTexts(pageName, "")
        }

        NewGnbUtils.initGnb(activity)
    }

    /**
     * Reads the launch extras into BrandShopIntentData. A missing or mistyped page type or section
     * falls back to defaults, and the other extras may stay null, except isNewNavigation, which
     * defaults to false.
     */
    private fun parseIntentData(): BrandShopIntentData {
        val intent = requireActivity().intent
        pageType = intent.getSerializableExtra("brand_shop_page_type") as? BrandShopPageType
                ?: BrandShopPageType.BRAND_SHOP_SUB_CATEGORY
        val section: SectionVO = intent.getSerializableExtra("section_info") as? SectionVO
                ?: SectionVO().apply { brandName = "" }
        val sourceType = intent.getStringExtra("source_type")
        val categoryId = intent.getStringExtra("category_id")
        val searchOption = intent.getSerializableExtra("search_option") as? SearchOption
        val fallbackKeyword = intent.getStringExtra("fallback_keyword")
        val isNewNavigation = intent.getBooleanExtra("isNewNavigation", false)
        // Writes the source type into the section object itself, so the section carried by the
        // intent data holds it too.
        section.sourceType = sourceType
        return BrandShopIntentData.Builder()
                .setSection(section)
                .setBrandShopPageType(pageType)
                .setSourceType(sourceType)
                .setCategoryId(categoryId)
                .setSearchOption(searchOption)
                .setFallbackKeyword(fallbackKeyword)
                .setNewNavigation(isNewNavigation)
                .build()
    }

    /**
     * The first load starts here, after the view exists. Image latency tracking needs
     * layoutManager from initView and latencyTrackerInteractor from createPresenter, and reports
     * through presenter.logSummitTTILogger.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.logOnActivityCreated()
        presenter.startLoadProductList()
        presenter.setPvIdToModel(IdGenerator.generate(context))
        viewDelegate.setImageLatencyTracking(layoutManager, latencyTrackerInteractor.getTTILogger()) { presenter.logSummitTTILogger() }
        viewDelegate.invisibleTopButton(resources.getInteger(R.integer.duration_300_ms))
    }

    /**
     * While the end-side filter drawer is open, back only closes it and reports the press as
     * handled.
     */
    public override fun onBackPressed(): Boolean {
        return if (binding?.drawerLayout?.isDrawerOpen(GravityCompat.END) == true) {
            binding?.drawerLayout?.closeDrawer(GravityCompat.END)
            true
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BrandshopFragmentListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Dropping the binding makes later ?. accesses from callbacks no-ops.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        presenter.logOnPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.logOnResume()
    }

    /**
     * Logs the stop before calling super, unlike onPause and onResume, which log after it.
     */
    override fun onStop() {
        presenter.logOnStop()
        super.onStop()
    }

    /**
     * The top button starts hidden; its click scrolls the list to the top and logs the move.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.topButton?.run {
            ClickHookDispatcher.setOnClickListener(this) {
                viewDelegate.moveToTop { presenter.logMoveToTopClick() }
            }

            visibility = View.GONE
        }
    }

    /**
     * Expands the app bar without animation.
     */
    override fun resetScroll() {
        binding?.appBarLayout?.setExpanded(true, false)
    }

    /**
     * Only the first banner is added; later calls keep the existing view and ignore the new
     * banner. The app bar is made transparent so the banner shows through.
     */
    private fun addTitleBannerView(banner: BannerEntity) {
        if (titleBannerView == null) {
            titleBannerView = BrandShopTitleBannerView(context).also {
                it.setNonListItemData(banner)
                binding?.titleBannerContainer?.addView(it)

                binding?.appBarLayout?.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * The delegate receives the previous layout and the selection callback, and the returned
     * layout replaces the stored one.
     */
    override fun showBrandStyleFilterView(styleFilterVO: BrandStyleFilterVO?) {
        brandStyleFilterLayout = viewDelegate.showBrandStyleFilterView(requireActivity(), styleFilterVO, brandStyleFilterLayout, this::updateStyleFilter4)
    }

    private fun updateStyleFilter4(itemTitle: String) {
        presenter.updateStyleFilter(itemTitle)
    }

    /**
     * Runs from the empty views' second action. It does nothing while a style filter is selected;
     * otherwise it clears the filter groups and reloads them with true.
     */
    private fun refreshFilterGroup() {
        brandStyleFilterLayout?.let { if (it.hasSelectedFilter()) return }
        presenter.clearFilterGroupList()
        presenter.updateFilterGroup(true)
    }

    /**
     * Hands the container, a fixed 45 and the requested visibility to TopButtonUtil.
     */
    override fun updateTopButton(isVisible: Boolean, visibility: Int) {
        TopButtonUtil.updateTopButton(binding?.topButtonContainer, 45, isVisible, visibility)
    }

    override fun loadFooterEmptyView(itemList: List<*>?, errorMessage: String?) {
        setupEmptyFooterView()
        viewDelegate.loadEmptyResult(requireContext(), emptyFooterViewFactory?.emptyView, itemList, errorMessage)
    }

    /**
     * The first callback retries paging: it resets the failed next key, removes the footer and
     * calls loadProductList. The second refreshes the filter group. The existing factory is passed
     * in so the delegate can reuse it.
     */
    private fun setupEmptyFooterView() {
        emptyFooterViewFactory = viewDelegate.setEmptyFooterView(requireActivity(), emptyFooterViewFactory, listAdapter, {
            presenter.resetFailNextKey()
            emptyFooterViewFactory?.let { listAdapter.removeFooterViewFactory(it, true) }
            presenter.loadProductList()
        }, {
            refreshFilterGroup()
        })
    }

    /**
     * Reuses the same footer factory and switches its empty view to the FAIL state.
     */
    override fun loadFooterFailView() {
        setupEmptyFooterView()
        emptyFooterViewFactory?.emptyView?.setEmptyView(ListEmptyView.LoadStatus.FAIL)
    }

    private fun updateEmptyViewTopPadding() {
        emptyView?.setEmptyViewTopPadding(getTitleBarHeight())
    }

    /**
     * Measures the title bar container, giving 0 when hasImageCategory is true or the binding is
     * gone. Width is UNSPECIFIED, and height is AT_MOST Integer.MAX_VALUE shr 2 (536870911), which
     * fits inside a MeasureSpec's size bits.
     */
    private fun getTitleBarHeight(): Int {
        if (!hasImageCategory) {
            binding?.titleBarContainer?.measure(0, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST))
            return binding?.titleBarContainer?.measuredHeight ?: 0
        }
        return 0
    }

    /**
     * Full-page counterpart of loadFooterEmptyView, using emptyView instead of the footer.
     */
    override fun loadListEmptyView(items: List<*>?, errorMessage: String?) {
        viewDelegate.loadEmptyResult(requireContext(), emptyView, items, errorMessage)
    }

    override fun loadListFailView() {
        emptyView?.setEmptyView(ListEmptyView.LoadStatus.FAIL)
    }

    /**
     * Order of steps: pad the empty view below the title bar, show it only when the list is empty,
     * drop any footer empty or fail view, then replace the adapter's items and redraw the whole
     * list.
     */
    override fun showItemList(productList: MutableList<*>) {
        updateEmptyViewTopPadding()
        emptyView?.setVisibility(if (productList.isEmpty()) View.VISIBLE else View.GONE)
        emptyFooterViewFactory?.run { listAdapter.removeFooterViewFactory(this, false) }
        listAdapter.setItemList(productList)
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Choosing a category clears the filter groups and reloads them with false, unlike
     * refreshFilterGroup, which passes true. isAdded is passed so the delegate knows whether the
     * fragment is attached.
     */
    override fun showSubCategoryDialog(selectedOption: String?, filterGroupVO: FilterGroupVO?) {    // 카테고리 리스트
        viewDelegate.showSubCategoryDialog(requireContext(), selectedOption, filterGroupVO, isAdded) { presenter.clearFilterGroupList(); presenter.updateFilterGroup(false) }
    }

    /**
     * Order matters. The layout manager and adapter must exist before initExposureTracking, which
     * reads listAdapter. The title bar is set up before the empty view so getTitleBarHeight
     * measures it.
     */
    private fun initView(pageName: String?) {
        viewDelegate.initBinding(binding)
        layoutManager = LinearLayoutManager(context)
        listAdapter = commonListAdapterFactory.create().also {
            binding?.recyclerView?.apply {
                layoutManager = this@BrandShopSubCategoryFragment.layoutManager
                adapter = it
                addOnScrollListener(scrollListener)
                addOnItemTouchListener(SmoothCrossTouchListener())
            }
        }

        initExposureTracking()
        setupTitleBar(binding?.titleBarContainer, pageName)
        viewDelegate.setFooterView(requireActivity(), pageType?.pageType, tabMenuHelper)
        // The empty view retries with loadProductList or refreshes filters; when the delegate
        // returns a view, it is added to its container and stored, otherwise null is stored.
        emptyView = viewDelegate.createEmptyView(activity, getTitleBarHeight(), { presenter.loadProductList() },{ refreshFilterGroup() }).run {
            this?.apply {
                binding?.emptyViewContainer?.addView(this)
            }
        }

        // Links app bar collapse to list scrolling, and the two bringToFront calls make the app
        // bar and top button draw above sibling views.
        binding?.let { AppBarBehaviorController.attach(it.appBarLayout, it.recyclerView) }
        binding?.appBarLayout?.bringToFront()
        binding?.topButtonContainer?.bringToFront()

        viewDelegate.initDrawerLayout(resourceWrapper)
        viewDelegate.initFilterRelatedView(filterViewController)
    }

    private fun initExposureTracking() {
        exposureTrackingController = NewExposureTrackingController(this, listAdapter)
    }

    /**
     * Null or empty messages show no toast.
     */
    override fun showToast(message: String?) {
        if (!message.isNullOrEmpty()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Fades the whole list by the given alpha.
     */
    override fun updateStatusView(alpha: Float) {
        binding?.recyclerView?.alpha = alpha
    }

    /**
     * The header count goes with the position so the delegate can account for header rows.
     */
    override fun updateListPosition(position: Int) {
        viewDelegate.updateListPosition(position, layoutManager, listAdapter.headerCount)
    }

    override fun updateItemList() {
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Adds or reuses the sub-category header, which reloads the filter groups with false on
     * selection. It then repaints the title bar in dark gray and hides the wish button and banner.
     */
    override fun showSubCategoryFilterHeaderView(selectedOption: String?, filterGroupVO: FilterGroupVO?) {
        filterHeaderViewFactory = viewDelegate.showSubCategoryFilterHeaderView(filterHeaderViewFactory, selectedOption, filterGroupVO, isAdded, listAdapter) { presenter.clearFilterGroupList(); presenter.updateFilterGroup(false) }
        viewDelegate.clearFilterTitleBar(titleBar, wishButton, ContextCompat.getColor(requireContext(), R.color.dark_gray_222222))
        wishButton?.visibility = View.GONE
        titleBannerView?.visibility = View.GONE
    }

    /**
     * Each item click first dispatches the item's intent, then logs the click.
     */
    private fun createListItemEntityNavigatorImpl(): BrandShopListItemEntityNavigatorImpl {
        return BrandShopListItemEntityNavigatorImpl { listItemEntity, extraDTO ->
            presenter.dispatchIntent(listItemEntity, extraDTO)
            presenter.logItemClick(listItemEntity)
        }
    }

    /**
     * Paints the title, cart, back and wish icons white for use over the banner image.
     */
    private fun applyTitleBarTint() {
        val lightColor = ContextCompat.getColor(requireContext(), android.R.color.white)
        titleBar?.textMainTitle?.setTextColor(lightColor)
        titleBar?.buttonCart?.setColorFilter(lightColor)
        titleBar?.buttonBack?.setColorFilter(lightColor)
        wishButton?.setFilterColor(lightColor)
    }

    /**
     * Turns the bar transparent and hides its divider so the banner shows behind it.
     */
    private fun clearTitleBarBackground() {
        titleBar?.layoutBase?.setBackgroundColor(WidgetUtil.getColor(resources, android.R.color.transparent))
        titleBar?.delimiterLine?.visibility = View.GONE
    }

    /**
     * Takes no arguments; all page data is read from the hosting activity's intent in
     * parseIntentData.
     */
    companion object {
        @JvmStatic
        fun newInstance(): BrandShopSubCategoryFragment {
            return BrandShopSubCategoryFragment()
        }
    }
}
