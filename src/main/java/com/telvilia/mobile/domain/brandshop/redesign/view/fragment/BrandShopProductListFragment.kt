/*
 * Runs a brand-shop product list screen: a RecyclerView of list entities under a header with a
 * title bar, a floating filter shortcut, a filter drawer on the end side, empty and fail views and
 * a scroll-to-top button. createPresenter reads the host activity's intent and builds the
 * presenter with its loaders, filter interactor and tracking interactors. The presenter then
 * renders through the View contract methods here, such as showItemList and the load…EmptyView and
 * show…Filter… calls. List-item helpers are exported per fragment in registerScopedModules, and
 * their bind and click callbacks lead back into the presenter. BrandShopViewDelegate does most of
 * the view work, while this class holds the nullable binding and the lateinit list objects that
 * initView creates.
 */
package com.telvilia.mobile.domain.brandshop.redesign.view.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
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
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.BrandStyleFilterVO
import com.telvilia.mobile.common.dto.search.FilterGroupVO
import com.telvilia.mobile.common.dto.search.SearchOption
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.util.IdGenerator
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.module.region.DisparityComponentProvider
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
import com.telvilia.mobile.domain.brandshop.redesign.BrandShopProductListContract
import com.telvilia.mobile.domain.brandshop.redesign.model.delegate.BrandShopViewDelegate
import com.telvilia.mobile.domain.brandshop.redesign.model.delegate.BrandShopViewDelegateImpl
import com.telvilia.mobile.domain.brandshop.redesign.model.interactor.BrandShopFilterInteractor
import com.telvilia.mobile.domain.brandshop.redesign.model.interactor.BrandShopStatisticsTrackerInteractor
import com.telvilia.mobile.domain.brandshop.redesign.presenter.BrandShopProductListPresenter
import com.telvilia.mobile.domain.brandshop.scopedmodule.BrandShopBoundingController
import com.telvilia.mobile.domain.brandshop.scopedmodule.BrandShopListItemEntityNavigatorImpl
import com.telvilia.mobile.domain.brandshop.util.ImpressionBrandShopLogger
import com.telvilia.mobile.domain.brandshop.widget.BrandShopWishButtonView
import com.telvilia.mobile.domain.brandshop.widget.BrandStyleFilterListItemLayout
import com.telvilia.mobile.domain.brandshop.widget.listener.IListItemScrollListener
import com.telvilia.mobile.domain.brandshop.widget.viewholder.BrandShopEmptyFooterViewVHFactory
import com.telvilia.mobile.domain.brandshop.widget.viewholder.SubCategoryFilterNavigatorHeaderVHFactory
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView
import com.telvilia.mobile.domain.plp.common.activitymodule.LinkCategoryGroupNavigator
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Fragment that implements the product list contract view, receives list scroll ratios as an
 * IListItemScrollListener, and is also a CartTooltipMvpView. It holds no list data itself: the
 * presenter owns loading and state, and pushes results back through the overridden contract
 * methods. Binding-based views are reached with safe calls, so once onDestroyView has cleared the
 * binding, late callbacks do nothing. The lateinit fields must be set by createPresenter and
 * initView before they are read.
 */
@AndroidEntryPoint
class BrandShopProductListFragment : Hilt_BrandShopProductListFragment<BrandShopProductListContract.View, BrandShopProductListPresenter>(),
        BrandShopProductListContract.View,
        IListItemScrollListener,
        CartTooltipMvpView {
    companion object {
        @JvmStatic
        fun newInstance(): BrandShopProductListFragment {
            return BrandShopProductListFragment()
        }
    }
    @Inject
    lateinit var deviceUser: DeviceUser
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
    @Inject
    lateinit var filterShortcutBarDisparityProvider: DisparityComponentProvider
    @Inject
    lateinit var coupangNetwork: CoupangNetwork
    @Inject
    lateinit var commonGsonProvider: CommonGsonProvider
    /**
     * Stays null until initExposureTracking runs from initView. createBoundController reads its
     * value at the moment it is called.
     */
    private var exposureTrackingController: NewExposureTrackingController? = null
    @Inject
    lateinit var linkCategoryGroupNavigator: LinkCategoryGroupNavigator
    @Inject
    lateinit var horizontalWidgetImpressionHandler: HorizontalWidgetImpressionHandler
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
     * Set in onCreateView and cleared in onDestroyView, so every use goes through safe calls.
     */
    private var binding: BrandshopFragmentListBinding? = null
    /**
     * Set as a side effect of each parseIntentData call, and falls back to BRAND_SHOP_NEW_PRODUCT.
     * initView reads it for the footer setup.
     */
    private var pageType: BrandShopPageType? = null
    private var emptyFooterViewFactory: BrandShopEmptyFooterViewVHFactory? = null
    private var brandStyleFilterLayout: BrandStyleFilterListItemLayout? = null
    private var subCategoryHeaderViewFactory: SubCategoryFilterNavigatorHeaderVHFactory? = null
    private var titleBar: BaseTitleBar? = null
    private var wishButtonView: BrandShopWishButtonView? = null
    private lateinit var listAdapter: CommonListAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var latencyTrackerInteractor: BrandShopLatencyTrackerInteractor
    private lateinit var filterViewController: FilterViewController
    private lateinit var brandShopStatisticsTrackerInteractor: BrandShopStatisticsTrackerInteractor
    private var emptyView: ListEmptyView? = null
    /**
     * Last state reported by the RecyclerView scroll listener. It starts at 0, the RecyclerView
     * idle state, until the first change.
     */
    private var scrollState: Int = 0
    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder
    @Inject
    lateinit var resourceWrapper: ResourceWrapper
    /**
     * Created with the fragment, but it gets the binding only when initView calls initBinding.
     */
    private val viewDelegate: BrandShopViewDelegate = BrandShopViewDelegateImpl()
    /**
     * Sentinel for onScroll de-duplication. Because it starts at -1, the first real ratio is never
     * skipped.
     */
    private var lastScrollFraction = -1.0f

    /**
     * Builds the presenter and, as a side effect, assigns the lateinit latencyTrackerInteractor,
     * filterViewController and brandShopStatisticsTrackerInteractor. Later code reads all three:
     * onActivityCreated and the TrackingLogger binding depend on them. parseIntentData is called
     * three times here. Each call re-reads the intent, builds a new BrandShopIntentData and
     * reassigns pageType.
     */
    override fun createPresenter(): BrandShopProductListPresenter {
        // Intent Data
        val intentData = parseIntentData()
        // Tracker
        val listItemImpressionLogger = ImpressionBrandShopLogger(
                activity, intentData.brandShopPageType?.pageType, intentData.section)
        // Keyed by page type, brand name, type and sort type so that time-to-interactive logging
        // can be told apart per list. The same instance goes to both the presenter and
        // ProductListLoadUseCase.
        latencyTrackerInteractor = BrandShopLatencyTrackerInteractor(intentData.brandShopPageType, intentData.section.brandName,
                intentData.type, intentData.sortType, ttiLoggerProvider)
        // Filter
        val filterViewTrackingLogger = FilterViewTrackingLogger(requireActivity(), referrerStore,
                viewInteractorGlue)
        val filterViewFactory = FilterViewFactory(context,
                filterShortcutBarDisparityProvider.get(FilterShortcutBarProvider::class.java))
        val filterViewManager = FilterViewManager(filterViewFactory)
        // This same controller goes to the presenter, to NewFilterViewSettingController through a
        // lambda, and to viewDelegate.initFilterRelatedView, so they all share one filter state.
        filterViewController = FilterViewController(filterViewManager, filterViewTrackingLogger)
        brandShopStatisticsTrackerInteractor = BrandShopStatisticsTrackerInteractor(referrerStore, viewInteractorGlue,
                horizontalWidgetImpressionHandler, fontScaleInfoProvider)
        // UseCase
        val progressHandler = this.progressHandler
        // One interactor is shared by the first-page and next-page use cases. Both therefore use
        // the same progress handler and network client.
        val productListLoadInteractor = ProductListLoadInteractor(progressHandler, deviceUser, coupangNetwork)
        val urlProvider = BrandShopUrlProviderImpl(parseIntentData(), urlParamsBuilderProvider)
        return BrandShopProductListPresenter(
                parseIntentData(),
                resourceWrapper,
                ProductListIntentDispatcher(requireActivity(), schemeHandler, globalDispatcher, categoryHelper),
                BrandShopFilterInteractor(coupangNetwork, commonGsonProvider),
                BrandShopImpressionLoggerInteractor(listItemImpressionLogger),
                latencyTrackerInteractor,
                brandShopStatisticsTrackerInteractor,
                ProductRecommendWidgetInteractor(coupangNetwork),
                filterViewController,
                ProductListLoadUseCase(productListLoadInteractor, latencyTrackerInteractor, urlProvider,
                        TrampolineSchedulersProvider()),
                ProductListNextLoadUseCase(productListLoadInteractor, urlProvider, TrampolineSchedulersProvider()),
                MergeAsyncFilterGroupUseCase())
    }

    /**
     * The key argument is unused. Only eventId reaches the title bar through initView.
     */
    override fun bindView(key: String, eventId: String) {
        initView(eventId)
    }

    override fun registerScopedModules() {
        // Registers this fragment's implementations for the interfaces the common list's view
        // holders ask for. Each binding is given as a lambda, so values such as
        // brandShopStatisticsTrackerInteractor and listAdapter are read when the lambda runs, not
        // when this method runs.
        ScopedModuleExporter.Builder()
                .forFragment(this)
                .bind(BoundController::class.java) { this.createBoundController() }
                .bind(ExposureController::class.java) { DefaultExposureController() }
                .bind(CarouselLayoutManagerRetainer::class.java) { NoOpCarouselLayoutManagerRetainer }
                .bind(MultiLinkBannerNavigator::class.java) {
                    MultiLinkBannerNavigatorImpl(::getActivity)
                }
                .bind(AdzerkTrackingLinkNavigator::class.java) {
                    AdzerkTrackingLinkNavigatorImpl(::getActivity, false)
                }
                .bind(ListItemEntityNavigator::class.java) { this.createItemNavigator() }
                .bind(TrackingLogger::class.java) { TrackingLoggerImpl(brandShopStatisticsTrackerInteractor) }
                .bind(LinkCategoryGroupNavigator::class.java) { linkCategoryGroupNavigator }
                .bind(InjectedImageLoadRequesterProxy::class.java) { InjectedImageLoadRequesterProxyImpl.createDefault() }
    }

    private fun createBoundController(): BoundController {
        // exposureTrackingController is passed by value, so it is null if this runs before
        // initExposureTracking. The filter controller and the adapter are passed as lambdas, so
        // they are read only when used.
        return BrandShopBoundingController(exposureTrackingController,
                NewImpressionOnBoundController { commonListEntity, _ ->
                    presenter.markImpressionLog(commonListEntity)
                },
                NewFilterViewSettingController({ filterViewController }),
                { listAdapter })
    }

    private fun createItemNavigator(): BrandShopListItemEntityNavigatorImpl {
        // On an item click the presenter first dispatches the navigation intent, then logs the
        // click.
        return BrandShopListItemEntityNavigatorImpl { entity, extraDTO ->
            presenter.dispatchIntent(entity, extraDTO)
            presenter.logItemClick(entity)
        }
    }

    override fun getScrollState(): Int {
        return scrollState
    }

    /**
     * This screen uses a RecyclerView, so no over-scroll list view is supplied.
     */
    override fun getOverScrollDetectListView(): OverScrollDetectListView? {
        return null
    }

    override fun initFloatingFilterView(itemList: List<CommonListEntity>, filterGroupVO: FilterGroupVO?) {
        // headerCount is passed along so that the shortcut bar can line its entities up with
        // adapter positions that include header rows.
        binding?.floatingShortcut?.bindEntities(itemList, listAdapter.headerCount)
        binding?.floatingShortcut?.setSubCategoryData(filterGroupVO, View.OnClickListener {
            presenter.clickSubCategory()
        })
    }

    /**
     * Used when a later page returns no results. The empty message is shown in a footer view
     * holder, not in the full-screen emptyView.
     */
    override fun loadFooterEmptyView(itemList: List<CommonListEntity>, option: String) {
        setupEmptyFooterView()
        viewDelegate.loadEmptyResult(requireContext(), emptyFooterViewFactory?.emptyView, itemList, option)
    }

    override fun loadFooterFailView() {
        // Creates or reuses the footer factory first, so that the FAIL state has a view to go
        // into.
        setupEmptyFooterView()
        emptyFooterViewFactory?.emptyView?.setEmptyView(ListEmptyView.LoadStatus.FAIL)
    }

    /**
     * Used for the first page. It fills the full-screen emptyView that initView added to
     * mainLayout.
     */
    override fun loadListEmptyView(itemList: List<CommonListEntity>, option: String) {
        viewDelegate.loadEmptyResult(requireContext(), emptyView, itemList, option)
    }

    override fun loadListFailView() {
        emptyView?.setEmptyView(ListEmptyView.LoadStatus.FAIL)
    }

    /**
     * Needs createPresenter and initView to have run already, because layoutManager and
     * latencyTrackerInteractor are lateinit and throw if they are read unassigned. The first
     * product load starts here, and a new page-view id is stored on the model right after.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.logOnActivityCreated()
        presenter.startLoadProductList()
        presenter.setPvIdToModel(IdGenerator.generateId(context))
        // Tracks image latency against the list's layout manager. The callback submits the
        // time-to-interactive log through the presenter.
        viewDelegate.setImageLatencyTracking(layoutManager, latencyTrackerInteractor.getTTILogger()) {
            presenter.logSummitTTILogger()
        }
        viewDelegate.invisibleTopButton(resources.getInteger(R.integer.duration_300_ms))
    }

    override fun onBackPressed(): Boolean {
        // Back closes an open end-side filter drawer first and consumes the event. Only when the
        // drawer is closed, or there is no binding, does back go to the superclass.
        binding?.drawerLayout?.let {
            if (it.isDrawerOpen(Gravity.END)) {
                it.closeDrawer(Gravity.END)
                return true
            }
        }
        return super.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BrandshopFragmentListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding. All later binding?.… calls then become no-ops until the next
        // onCreateView.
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
     * Skips a repeated identical ratio. For example, 0.5 followed by 0.5 runs the interpolation
     * once, and a following 0.6 runs it again.
     */
    override fun onScroll(hiddenRatio: Float) {
        if (lastScrollFraction == hiddenRatio) {
            return
        }
        lastScrollFraction = hiddenRatio
        // Blends the title bar, and the wish button when one is held, according to how much of the
        // header is hidden.
        viewDelegate.scrollInterpolation(hiddenRatio, hasWishButton(), titleBar, wishButtonView)
    }

    override fun onStop() {
        // The stop log is written before super.onStop, whereas the pause and resume logs are
        // written after their super calls.
        presenter.logOnStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The top button starts out hidden. Its click scrolls to the top through the delegate,
        // which then calls back to log the click.
        binding?.topButton?.let {
            ClickHookDispatcher.setOnClickListener(it, object : View.OnClickListener {
                override fun onClick(v: View) {
                    viewDelegate.moveToTop {
                        presenter.logMoveToTopClick()
                    }
                }
            })
            it.visibility = View.GONE
        }
    }

    override fun resetScroll() {
        // Expands the app bar fully without animation.
        binding?.appBarLayout?.setExpanded(true, false)
    }

    override fun showBrandStyleFilterView(styleFilter: BrandStyleFilterVO) {
        // Keeps the layout the delegate returns, so it can be reused on the next call and
        // refreshFilterGroup can ask it to apply its filter.
        brandStyleFilterLayout = viewDelegate.showBrandStyleFilterView(requireActivity(), styleFilter, brandStyleFilterLayout) { filterString ->
            updateStyleFilter(filterString)
        }
    }

    private fun updateStyleFilter(styleFilter: String) {
        presenter.updateStyleFilter(styleFilter)
    }

    /**
     * Header padding is refreshed first, because headerHeight is measured again on each call. The
     * full-screen empty view is shown only for an empty list. Any failure or empty footer from an
     * earlier page is removed before the new items are set.
     */
    override fun showItemList(productList: List<CommonListEntity>) {
        updateEmptyViewPadding()
        emptyView?.visibility = if (productList.isEmpty()) View.VISIBLE else View.GONE
        emptyFooterViewFactory?.let {
            listAdapter.removeFooterViewFactory(it, false)
        }
        listAdapter.setItemList(productList)
        // The whole dataset is refreshed. Item-level change notifications are not used.
        listAdapter.notifyDataSetChanged()
    }

    override fun showSubCategoryDialog(categoryKey: String, data: FilterGroupVO?) {
        // isAdded is passed so the delegate can skip work once the fragment is detached. A
        // selection clears the filter groups and reloads them with the false flag.
        viewDelegate.showSubCategoryDialog(requireContext(), categoryKey, data, isAdded) {
            presenter.clearFilterGroupList()
            presenter.updateFilterGroup(false)
        }
    }

    override fun showSubCategoryFilterHeaderView(categoryId: String, data: FilterGroupVO?) {
        // Keeps the returned header factory so it can be reused on the next call. Choosing a sub
        // category triggers the same clear-and-reload as the dialog path.
        subCategoryHeaderViewFactory = viewDelegate.showSubCategoryFilterHeaderView(subCategoryHeaderViewFactory, categoryId, data, isAdded, listAdapter) {
            presenter.clearFilterGroupList()
            presenter.updateFilterGroup(false)
        }
        // After the filter header is shown, the title bar is reset to the dark gray colour and the
        // wish button is hidden.
        viewDelegate.clearFilterTitleBar(titleBar, wishButtonView, ContextCompat.getColor(requireContext(), R.color.dark_gray_222222))
        wishButtonView?.visibility = View.GONE
    }

    override fun showToast(message: String?) {
        // A null or empty message shows no toast.
        if (message.isNullOrEmpty()) {
            return
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun updateItemList() {
        listAdapter.notifyDataSetChanged()
    }

    override fun updateListPosition(position: Int) {
        // The header count is passed so that the delegate can turn a data position into an adapter
        // position.
        viewDelegate.updateListPosition(position, layoutManager, listAdapter.headerCount)
    }

    override fun updateStatusView(alpha: Float) {
        binding?.listView?.alpha = alpha
    }

    override fun updateTopButton(visibility: Boolean, duration: Int) {
        // The constant 45 and the requested visibility and duration go to TopButtonUtil together
        // with the container layout.
        TopButtonUtil.updateVisibility(binding?.topButtonLayout, 45, visibility, duration)
    }

    /**
     * True when a wish button view reference is held. onScroll passes it so the delegate knows
     * whether to blend that view.
     */
    private fun hasWishButton(): Boolean {
        return wishButtonView != null
    }

    // The progress indicator is shown only while the filter drawer is absent or closed
    private val progressHandler: NetworkProgressHandler
        get() = ListPageProgressHandler(getActivity(), true).apply {
            setCallback {
                binding?.drawerLayout == null || binding?.drawerLayout?.isDrawerOpen(Gravity.END) == false
            }
        }

    /**
     * Reads the screen inputs from the activity intent. An extra that is missing or of the wrong
     * type falls back through as?: page type to BRAND_SHOP_NEW_PRODUCT and section to a new
     * SectionVO. The source type is copied onto the section as well as onto the builder. Category
     * id, search option and fallback keyword stay null when they are absent.
     */
    private fun parseIntentData(): BrandShopIntentData {
        val intent = requireActivity().intent
        pageType = intent.getSerializableExtra("brand_shop_page_type") as? BrandShopPageType
                ?: BrandShopPageType.BRAND_SHOP_NEW_PRODUCT
        val section = intent.getSerializableExtra("section_info") as? SectionVO
                ?: SectionVO().apply { brandName = "" }
        val sourceType = intent.getStringExtra("source_type")
        val categoryId = intent.getStringExtra("category_id")
        val searchOption = intent.getSerializableExtra("search_option") as? SearchOption
        val fallbackKeyword = intent.getStringExtra("fallback_keyword")
        val isNewNavigationTab = intent.getBooleanExtra("isNewNavigation", false)
        section.sourceType = sourceType
        return BrandShopIntentData.Builder()
                .setSection(section)
                .setBrandShopPageType(pageType)
                .setSourceType(sourceType)
                .setCategoryId(categoryId)
                .setSearchOption(searchOption)
                .setFallbackKeyword(fallbackKeyword)
                .setNewNavigationTab(isNewNavigationTab)
                .build()
    }

    /**
     * Re-measures the header view with an unspecified width and an AT_MOST height on each read. It
     * returns 0 when there is no binding or header view.
     */
    private val headerHeight: Int
        get() {
            binding?.headerView?.measure(0, View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST))
            return binding?.headerView?.measuredHeight ?: 0
        }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Stores the state so that getScrollState can report it to callers of the contract.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            scrollState = newState
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            // childCount counts the RecyclerView's attached child views, meaning roughly the
            // visible rows, not the adapter's total item count.
            val listItemCount = binding?.listView?.childCount ?: 0
            presenter.onListScrolled(firstVisiblePosition, listItemCount)
            viewDelegate.changeVisibleFloatingButton(listItemCount, firstVisiblePosition,
                    resources.getInteger(R.integer.duration_300_ms))
        }
    }

    /**
     * The order matters. The layout manager and adapter are created before the RecyclerView is set
     * up, and initExposureTracking needs listAdapter. The title bar is inflated into the header
     * before headerHeight is measured for the empty view, so that measurement includes the title
     * bar.
     */
    private fun initView(eventId: String) {
        viewDelegate.initBinding(binding)
        layoutManager = LinearLayoutManager(context)
        // 상품목록
        listAdapter = commonListAdapterFactory.create()
        binding?.listView?.let { listLayout ->
            listLayout.setLayoutManager(layoutManager)
            listLayout.setAdapter(listAdapter)
            listLayout.addOnScrollListener(scrollListener)
            listLayout.addOnItemTouchListener(SmoothCrossTouchListener())
        }
        initExposureTracking()
        setupTitleBar(binding?.headerView, eventId)
        viewDelegate.setFooterView(requireActivity(), pageType?.pageType, tabMenuHelper)
        // The first callback retries the product load and the second refreshes the filter groups.
        // The created view is then added to mainLayout.
        emptyView = viewDelegate.createEmptyView(activity, headerHeight, { presenter.loadProductList() }) {
            refreshFilterGroup()
        }.also {
            binding?.mainLayout?.addView(it)
        }
        binding?.let {
            AppBarBehaviorController.configureDrag(it.appBarLayout, it.listView)
            // Runs after the empty view is added to mainLayout, so the app bar is moved to the end
            // of its parent's drawing order. The top button layout is moved the same way next.
            it.appBarLayout.bringToFront()
        }
        binding?.topButtonLayout?.bringToFront()
        viewDelegate.initDrawerLayout(resourceWrapper)
        viewDelegate.initFilterRelatedView(filterViewController)
    }

    private fun initExposureTracking() {
        exposureTrackingController = NewExposureTrackingController(this, listAdapter)
    }

    private fun refreshFilterGroup() {
        // If the style filter layout applies its own filter, the group refresh is skipped.
        // Otherwise the groups are cleared and reloaded with the true flag, unlike the
        // sub-category paths, which pass false.
        if (brandStyleFilterLayout?.applyFilter() == true) {
            return
        }
        presenter.clearFilterGroupList()
        presenter.updateFilterGroup(true)
    }

    private fun setupEmptyFooterView() {
        // The footer's retry callback clears the failed next-page key, removes this footer from
        // the adapter with the true flag and reloads. Its second callback refreshes the filter
        // groups.
        emptyFooterViewFactory = viewDelegate.setEmptyFooterView(requireActivity(), emptyFooterViewFactory, listAdapter, {
            presenter.resetFailNextKey()
            emptyFooterViewFactory?.let { listAdapter.removeFooterViewFactory(it, true) }
            presenter.loadProductList()
        }) { refreshFilterGroup() }
    }

    private fun updateEmptyViewPadding() {
        emptyView?.setEmptyViewTopPadding(headerHeight)
    }

    private fun setupTitleBar(container: ViewGroup?, eventId: String) {
        // The shared title-bar layout is inflated without a parent and then added to the
        // container. titleBarBuilder builds the title bar from the header view after that.
        container?.addView(requireActivity().layoutInflater.inflate(R.layout.common_fragment_title_bar, null))

        titleBar = titleBarBuilder.build(activity, TitleBarStyle.WHITE_GNB_BACK_TITLE, binding?.headerView)?.apply {
            // eventId becomes the main title, the search button is hidden, and the title text gets
            // a fixed transition name for shared-element transitions.
            setTitleTexts(eventId, "")
            buttonSearch?.visibility = View.GONE
            textMainTitle?.let { ViewCompat.setTransitionName(it, "title:text:view") }
        }
        NewGnbUtils.setWhiteStatusBar(activity)
    }
}
