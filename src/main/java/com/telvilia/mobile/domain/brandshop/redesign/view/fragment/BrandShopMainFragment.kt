/*
 * Runs a brand shop product list page as the MVP view for BrandShopMainPresenter. createPresenter
 * reads the launching intent and injected services, builds the interactors and load use cases, and
 * keeps some of them in fields for later use. initInjection registers the list handlers that the
 * common list adapter resolves for this fragment. bindView builds the RecyclerView, title bar,
 * empty view and filter views, and onActivityCreated then starts the first product load. The
 * presenter drives the screen through the View contract methods, and user actions such as item
 * clicks, retries, filter picks and scrolling are sent back to it.
 */
package com.telvilia.mobile.domain.brandshop.redesign.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.FragmentActivity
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
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.BrandShopTitleBarVO
import com.telvilia.mobile.common.dto.product.BrandStyleFilterVO
import com.telvilia.mobile.common.dto.search.FilterGroupVO
import com.telvilia.mobile.common.dto.search.SearchOption
import com.telvilia.mobile.common.dto.widget.BrandWishVO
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
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdzerkTrackingLinkNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdzerkTrackingLinkNavigatorImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.CarouselLayoutManagerRetainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.ContextProvider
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
import com.telvilia.mobile.domain.brandshop.redesign.BrandShopMainContract
import com.telvilia.mobile.domain.brandshop.redesign.model.delegate.BrandShopViewDelegate
import com.telvilia.mobile.domain.brandshop.redesign.model.delegate.BrandShopViewDelegateImpl
import com.telvilia.mobile.domain.brandshop.redesign.model.interactor.BrandShopFilterInteractor
import com.telvilia.mobile.domain.brandshop.redesign.model.interactor.BrandShopStatisticsTrackerInteractor
import com.telvilia.mobile.domain.brandshop.redesign.presenter.BrandShopMainPresenter
import com.telvilia.mobile.domain.brandshop.scopedmodule.BrandShopBoundingController
import com.telvilia.mobile.domain.brandshop.scopedmodule.BrandShopListItemEntityNavigatorImpl
import com.telvilia.mobile.domain.brandshop.util.ImpressionBrandShopLogger
import com.telvilia.mobile.domain.brandshop.widget.BrandShopWishButtonView
import com.telvilia.mobile.domain.brandshop.widget.BrandStyleFilterListItemLayout
import com.telvilia.mobile.domain.brandshop.widget.listener.IListItemScrollListener
import com.telvilia.mobile.domain.brandshop.widget.titlebar.BrandImageListener
import com.telvilia.mobile.domain.brandshop.widget.titlebar.TitleBarWishListener
import com.telvilia.mobile.domain.brandshop.widget.viewholder.BrandShopEmptyFooterViewVHFactory
import com.telvilia.mobile.domain.brandshop.widget.viewholder.SubCategoryFilterNavigatorHeaderVHFactory
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView
import com.telvilia.mobile.domain.plp.common.activitymodule.LinkCategoryGroupNavigator
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler
import com.telvilia.mobile.image.loader.ImageLoader
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 리뉴얼 된 브랜드샵.
 */
@AndroidEntryPoint
class BrandShopMainFragment : Hilt_BrandShopMainFragment<BrandShopMainContract.View, BrandShopMainPresenter>(), IListItemScrollListener, BrandShopMainContract.View, CartTooltipMvpView {
    /**
     * Injected by Hilt through the generated base class. createPresenter and initInjection read
     * these fields, and reading one before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var deviceUser: DeviceUser
    @Inject
    lateinit var referrerStore: ReferrerStore
    @Inject
    lateinit var viewInteractorGlue: ViewInteractorGlue
    @Inject
    lateinit var linkCategoryGroupNavigator: LinkCategoryGroupNavigator
    @Inject
    lateinit var horizontalWidgetImpressionHandler: HorizontalWidgetImpressionHandler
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
    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder
    @Inject
    lateinit var resourceWrapper: ResourceWrapper

    /**
     * Stays null until initExposureTracking runs inside setupViews. createBoundingController
     * passes whatever value this holds at the moment it is called.
     */
    private var exposureTrackingController: NewExposureTrackingController? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Most view methods reach it with safe
     * calls, so when there is no view they do nothing.
     */
    private var binding: BrandshopFragmentListBinding? = null
    /**
     * Set as a side effect of every createIntentData call, and falls back to BRAND_SHOP.
     * setupViews reads it when choosing the footer view.
     */
    private var pageType: BrandShopPageType? = null
    /**
     * Created on first need by setupEmptyFooterView and handed back to the delegate so it can be
     * reused. It is removed from the adapter when a new list is shown or when a load is retried.
     */
    private var emptyFooterViewFactory: BrandShopEmptyFooterViewVHFactory? = null
    /**
     * Fed back into viewDelegate on each showBrandStyleFilterView call. Its isTogglable flag
     * decides whether updateStyleFilter does anything.
     */
    private var styleFilterLayout: BrandStyleFilterListItemLayout? = null
    private var subCategoryHeaderViewFactory: SubCategoryFilterNavigatorHeaderVHFactory? = null
    /**
     * Built in setupTitleBar, and replaced when setTitleBarWithImageBrandShop builds the
     * brand-styled bar.
     */
    private var titleBar: BaseTitleBar? = null
    /**
     * Null when the current title bar offers no wish button, and shouldShowWishButton then returns
     * false.
     */
    private var wishButton: BrandShopWishButtonView? = null
    /**
     * listAdapter and layoutManager are assigned only in setupViews. Any View method that touches
     * them needs bindView to have run first.
     */
    private lateinit var listAdapter: CommonListAdapter
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * These three are assigned in createPresenter because other code uses them later.
     * onActivityCreated reads the latency tracker, and the TrackingLogger factory in initInjection
     * reads the statistics tracker.
     */
    private lateinit var latencyTrackerInteractor: BrandShopLatencyTrackerInteractor
    private lateinit var filterViewController: FilterViewController
    private lateinit var brandShopStatisticsTrackerInteractor: BrandShopStatisticsTrackerInteractor
    private var emptyView: ListEmptyView? = null
    /**
     * Holds the newest RecyclerView scroll state and is returned by getScrollState. Its starting
     * value of 0 equals RecyclerView.SCROLL_STATE_IDLE.
     */
    private var scrollState = 0
    private val viewDelegate: BrandShopViewDelegate = BrandShopViewDelegateImpl()

    /**
     * Starts at -1 so the first onScroll(0f) is not taken for a repeated value. Since -1 != 0,
     * that first call goes through.
     */
    private var lastScrollOffset = -1.0f

    /**
     * Records each scroll state change, and on every scroll reports the first visible adapter
     * position and the number of child views currently laid out. Both values go to the presenter
     * and to the floating button logic.
     */
    private val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            scrollState = newState
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            layoutManager.apply {
                val firstVisibleItem = findFirstVisibleItemPosition()
                // Falls back to 0 when the view binding has already been released.
                val visibleItemCount = if (binding?.listView != null) binding!!.listView.childCount else 0
                presenter.onListScrolled(firstVisibleItem, visibleItemCount)
                viewDelegate.changeVisibleFloatingButton(visibleItemCount, firstVisibleItem, resources.getInteger(R.integer.duration_300_ms))
            }
        }
    }

    /**
     * Reads the intent three times through createIntentData, so the presenter and the URL provider
     * each receive their own BrandShopIntentData built from the same extras. The same latency
     * tracker and filter controller are passed to the presenter and kept in fields here, so the
     * view and the presenter share one instance of each.
     */
    override fun createPresenter(): BrandShopMainPresenter {
        val intentData: BrandShopIntentData = createIntentData()

        // The page type string can be null when the intent data carries no page type.
        val brandShopImpressionLoggerInteractor = BrandShopImpressionLoggerInteractor(
                ImpressionBrandShopLogger(activity, intentData.brandShopPageType?.pageType, intentData.section))
        latencyTrackerInteractor = BrandShopLatencyTrackerInteractor(intentData.brandShopPageType, intentData.section.brandName, intentData.type,
                intentData.sortType, ttiLoggerProvider)
        // This one controller is shared by the presenter, by NewFilterViewSettingController in
        // createBoundingController, and by initFilterRelatedView in setupViews.
        filterViewController = FilterViewController(
                FilterViewManager(
                        FilterViewFactory(context, filterShortcutBarDisparityProvider.get(FilterShortcutBarProvider::class.java))),
                FilterViewTrackingLogger(requireActivity(), referrerStore, viewInteractorGlue)
        )
        brandShopStatisticsTrackerInteractor = BrandShopStatisticsTrackerInteractor(referrerStore, viewInteractorGlue, horizontalWidgetImpressionHandler, fontScaleInfoProvider)
        // One load interactor backs both the first-page and next-page use cases. progressHandler
        // is a getter, so this call creates a new ListPageProgressHandler.
        val productListLoadInteractor = ProductListLoadInteractor(progressHandler, deviceUser, coupangNetwork)
        val urlProvider = BrandShopUrlProviderImpl(createIntentData(), urlParamsBuilderProvider)
        return BrandShopMainPresenter(createIntentData(), resourceWrapper, ProductListIntentDispatcher(requireActivity(), schemeHandler, globalDispatcher, categoryHelper),
                BrandShopFilterInteractor(coupangNetwork, commonGsonProvider),
                brandShopImpressionLoggerInteractor,
                latencyTrackerInteractor,
                brandShopStatisticsTrackerInteractor,
                ProductRecommendWidgetInteractor(coupangNetwork),
                filterViewController,
                ProductListLoadUseCase(productListLoadInteractor, latencyTrackerInteractor, urlProvider, TrampolineSchedulersProvider()),
                ProductListNextLoadUseCase(productListLoadInteractor, urlProvider, TrampolineSchedulersProvider()),
                MergeAsyncFilterGroupUseCase())
    }

    /**
     * The contract entry point for building the views. It must run before onActivityCreated, which
     * uses layoutManager.
     */
    override fun bindView(brandName: String?, title: String?) {
        setupViews(brandName, title)
    }

    /**
     * Registers factories for each handler type, scoped to this fragment. The lambdas run only
     * when a type is resolved, so the fields they read, such as
     * brandShopStatisticsTrackerInteractor, must already be set by then.
     */
    override fun initInjection() {
        ScopedModuleExporter.Builder()
                .scope(this)
                .bind(BoundController::class.java) { createBoundingController() }
                .bind(ExposureController::class.java) { DefaultExposureController() }
                .bind(CarouselLayoutManagerRetainer::class.java) { NoOpCarouselLayoutManagerRetainer }
                .bind(MultiLinkBannerNavigator::class.java) {
                    // The ContextProvider returns the fragment's current activity on each call, so
                    // after detachment the navigator gets null instead of a stale activity.
                    MultiLinkBannerNavigatorImpl(object : ContextProvider {
                        override fun getContext(): FragmentActivity? {
                            return activity
                        }
                    })
                }
                .bind(AdzerkTrackingLinkNavigator::class.java) {
                    AdzerkTrackingLinkNavigatorImpl(object : ContextProvider {
                        override fun getContext(): FragmentActivity? {
                            return activity
                        }
                    }, false)
                }
                .bind(ListItemEntityNavigator::class.java) { createListItemEntityNavigator() }
                .bind(TrackingLogger::class.java) { TrackingLoggerImpl(brandShopStatisticsTrackerInteractor) }
                .bind(LinkCategoryGroupNavigator::class.java) { linkCategoryGroupNavigator }
                .bind(InjectedImageLoadRequesterProxy::class.java) { InjectedImageLoadRequesterProxyImpl.createDefault() }
    }

    /**
     * Returns the value kept by onScrollStateChanged in onScrollListener.
     */
    override fun getScrollState(): Int {
        return scrollState
    }

    /**
     * Returns null, so this view supplies no over-scroll list to its callers.
     */
    override fun getOverScrollDetectListView(): OverScrollDetectListView? {
        return null
    }

    /**
     * Passes the adapter's header count along with the filter list, which requires listAdapter to
     * be initialised. A sub-category tap goes to presenter.clickSubCategory.
     */
    override fun initFloatingFilterView(filterList: List<*>?, currentFilterGroupVO: FilterGroupVO?) {
        if (binding?.floatingShortcut != null) {
            binding!!.floatingShortcut.setFilterList(filterList, listAdapter.getHeaderCount())
        }
        binding?.floatingShortcut?.setSubCategoryFilter(currentFilterGroupVO) { view -> this.onSubCategoryClick(view) }
    }

    private fun onSubCategoryClick(view: View) {
        presenter.clickSubCategory()
    }

    /**
     * Makes sure the footer factory exists and is attached, then lets the delegate choose the
     * empty footer state from the product list and the next token.
     */
    override fun loadFooterEmptyView(productList: List<*>?, nextToken: String?) {
        setupEmptyFooterView()
        viewDelegate.loadEmptyResult(requireContext(), emptyFooterViewFactory?.getEmptyView(), productList, nextToken)
    }

    /**
     * Puts the footer's empty view into the FAIL state. Its retry callback, wired in
     * setupEmptyFooterView, resets the failed next key and reloads.
     */
    override fun loadFooterFailView() {
        setupEmptyFooterView()
        emptyFooterViewFactory?.getEmptyView()?.setEmptyView(ListEmptyView.LoadStatus.FAIL)
    }

    /**
     * Uses the full-page empty view created in setupViews, not the footer one. The label goes to
     * the delegate along with the list.
     */
    override fun loadListEmptyView(productList: List<*>?, label: String?) {
        viewDelegate.loadEmptyResult(requireContext(), emptyView, productList, label)
    }

    /**
     * Does nothing if setupViews has not created the empty view yet.
     */
    override fun loadListFailView() {
        if (emptyView != null) {
            emptyView!!.setEmptyView(ListEmptyView.LoadStatus.FAIL)
        }
    }

    /**
     * The load starts before the page view id is set and before image latency tracking is
     * attached. The tracking uses layoutManager, so bindView must already have run. When tracking
     * finishes, finishTti sends the TTI log through the presenter.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.logOnActivityCreated()
        presenter.startLoadProductList()
        presenter.setPvIdToModel(IdGenerator.generateId(context))
        viewDelegate.setImageLatencyTracking(layoutManager, latencyTrackerInteractor.getTTILogger()) { finishTti() }
        viewDelegate.invisibleTopButton(resources.getInteger(R.integer.duration_300_ms))
    }

    /**
     * The first back press closes an open end-side drawer and consumes the event. Otherwise the
     * press goes to the superclass.
     */
    override fun onBackPressed(): Boolean {
        if (binding != null && binding!!.drawerLayout != null && binding!!.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding!!.drawerLayout.closeDrawer(GravityCompat.END)
            return true
        }
        return super.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = BrandshopFragmentListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the fragment holds no view references past the view's life.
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
     * Called through IListItemScrollListener with the header scroll rate. It updates the title bar
     * and wish button interpolation only when the rate changes. For example, two calls with 0.5f
     * in a row run the interpolation once.
     */
    override fun onScroll(offsetRate: Float) {
        if (lastScrollOffset == offsetRate) return // 값의 변화가 없을 때는 수행하지 않음

        lastScrollOffset = offsetRate
        viewDelegate.scrollInterpolation(offsetRate, shouldShowWishButton(), titleBar, wishButton)
    }

    /**
     * Unlike onPause and onResume, the stop log is written before super.onStop.
     */
    override fun onStop() {
        presenter.logOnStop()
        super.onStop()
    }

    /**
     * The top button starts hidden and gets its click through ClickHookDispatcher. The lambda
     * ignores its View argument and passes on the ImageView captured here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val topButton: ImageView? = binding?.topButton

        topButton?.let {
            ClickHookDispatcher.setOnClickListener(it) { _: View -> onTopButtonClick(it) }
            it.visibility = View.GONE
        }
    }


    /**
     * Expands the app bar without animation, which shows the header again.
     */
    override fun resetScroll() {
        binding?.appBarLayout?.setExpanded(true, false)
    }

    /**
     * Inflates a second title bar layout into headerView with the brand-tooltip style and replaces
     * titleBar. A null VO leaves the title bar from setupTitleBar in place.
     */
    override fun setTitleBarWithImageBrandShop(vo: BrandShopTitleBarVO?, brandName: String?) {
        if (vo == null) return

        binding?.headerView?.addView(requireActivity().layoutInflater.inflate(R.layout.titlebar_layout, null))
        titleBar = titleBarBuilder.build(activity, TitleBarStyle.WHITE_GNB_BACK_BRAND_TOOLTIP_WISH, binding?.headerView)?.apply {
            isClickable = true
            layoutBase?.setBackgroundColor(WidgetUtil.getColor(resources, android.R.color.transparent))
            alphaLayout?.visibility = View.VISIBLE
        }
        NewGnbUtils.updateGnb(activity)
        binding?.headerView?.bringToFront()

        // This call is skipped whenever lastScrollOffset is already 0, for instance right after
        // setupTitleBar's own onScroll(0f) with no scrolling since.
        onScroll(0f)

        (titleBar as? TitleBarWishListener)?.let { tw ->
            tw.getWishButton()?.let {
                val brandWishVO = BrandWishVO()
                brandWishVO.setBrandName(vo.brandName)
                it.setData(brandWishVO)
                it.setAddWishEventCode(getString(R.string.click_navi_add_wish_brand))
                it.setDeleteWishEventCode(getString(R.string.click_navi_del_wish_brand))
                it.visibility = View.VISIBLE
                wishButton = it

                if (vo.type == "IMAGE") {
                    val logView = (titleBar as? BrandImageListener)?.logImageView
                    val icon = vo.icon

                    // The logo loads only when the bar exposes a logo view and the VO carries an
                    // icon. Otherwise the logo view keeps its current visibility.
                    if (logView != null && icon != null) {
                        logView.visibility = View.VISIBLE
                        ImageLoader.getInstance().load(icon.url).into(logView)
                    }
                } else if (vo.type == "TEXT") {
                    titleBar?.setTitle(brandName)
                }
            }
        }
    }

    /**
     * The delegate returns the layout to keep, which may be the one passed in. A style chosen
     * there is sent to presenter.updateStyleFilter as a filter string.
     */
    override fun showBrandStyleFilterView(vo: BrandStyleFilterVO?) {
        styleFilterLayout = viewDelegate.showBrandStyleFilterView(requireActivity(), vo, styleFilterLayout) { applyStaticFilter(it) }
    }

    /**
     * Pads the empty view by the newly measured header height and shows it only for an empty list.
     * The footer factory is removed without notifying, because the full notifyDataSetChanged below
     * redraws everything anyway.
     */
    override fun showItemList(productList: MutableList<*>) {
        updateEmptyViewTopPadding()
        emptyView?.visibility = if (productList.isEmpty()) View.VISIBLE else View.GONE
        if (emptyFooterViewFactory != null) listAdapter.removeFooterViewFactory(emptyFooterViewFactory, false)
        listAdapter.setItemList(productList)
        listAdapter.notifyDataSetChanged()
    }

    /**
     * A selection in the dialog clears the filter groups and reloads them with
     * updateFilterGroup(false).
     */
    override fun showSubCategoryDialog(headerLabel: String?, filterGroupVO: FilterGroupVO?) {
        viewDelegate.showSubCategoryDialog(requireContext(), headerLabel, filterGroupVO, this.isAdded) { clearAndUpdateFilterGroup() }
    }

    /**
     * The header factory is reused across calls like styleFilterLayout. Once the sub-category
     * header is shown, the title bar is cleared to dark gray and the wish button is hidden.
     */
    override fun showSubCategoryFilterHeaderView(headerText: String?, filterGroupVO: FilterGroupVO?) {
        subCategoryHeaderViewFactory = viewDelegate.showSubCategoryFilterHeaderView(
                subCategoryHeaderViewFactory, headerText, filterGroupVO, isAdded, listAdapter) { resetSubCategoryFilter() }

        val grayColor = ContextCompat.getColor(requireContext(), R.color.dark_gray_222222)
        viewDelegate.clearFilterTitleBar(titleBar, wishButton, grayColor)
        if (wishButton != null) wishButton!!.visibility = View.GONE
    }

    /**
     * Null or empty messages show nothing.
     */
    override fun showToast(message: String?) {
        if (!message.isNullOrEmpty())
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun updateItemList() {
        listAdapter.notifyDataSetChanged()
    }

    /**
     * The adapter's header count is passed with the index so the delegate can work out the adapter
     * position.
     */
    override fun updateListPosition(scrollIndex: Int) {
        viewDelegate.updateListPosition(scrollIndex, layoutManager, listAdapter.getHeaderCount())
    }

    /**
     * Skipped once the view binding is released.
     */
    override fun updateStatusView(alpha: Float) {
        if (binding != null) binding!!.listView.setAlpha(alpha)
    }

    override fun updateTopButton(isShow: Boolean, position: Int) {
        TopButtonUtil.updateTopButton(binding?.topButtonLayout, 45, isShow, position)
    }

    /**
     * Reads the launching activity's extras into a BrandShopIntentData. A missing page type
     * becomes BRAND_SHOP and a missing section becomes a new SectionVO with an empty brand name.
     * The source type is written both into the section and into the builder.
     */
    private fun createIntentData(): BrandShopIntentData {
        val intent = requireActivity().intent
        pageType = intent.getSerializableExtra("brand_shop_page_type") as? BrandShopPageType
                ?: BrandShopPageType.BRAND_SHOP

        val section: SectionVO = intent.getSerializableExtra("section_info") as? SectionVO
                ?: SectionVO().apply { setBrandName("") }
        val sourceType = intent.getStringExtra("source_type")
        val categoryId = intent.getStringExtra("category_id")
        val searchOption: SearchOption? = intent.getSerializableExtra("search_option") as? SearchOption
        val fallbackSearchKeyword = intent.getStringExtra("fallback_keyword")
        val isNewNavigation = intent.getBooleanExtra("isNewNavigation", false)
        section.setSourceType(sourceType)
        return BrandShopIntentData.Builder()
                .section(section)
                .brandShopPageType(pageType)
                .sourceType(sourceType)
                .categoryId(categoryId)
                .searchOption(searchOption)
                .fallbackKeyword(fallbackSearchKeyword)
                .newNavigation(isNewNavigation)
                .build()
    }

    /**
     * Mark-impression callbacks go to presenter.markImpressionLog. The filter controller and the
     * adapter are handed over as lambdas, so they are read when used. exposureTrackingController
     * is passed as its current value.
     */
    private fun createBoundingController(): BoundController {
        val impressionOnBoundController = NewImpressionOnBoundController { entity, _ -> markImpression(entity) }
        val filterViewSettingController = NewFilterViewSettingController({ filterViewController })
        return BrandShopBoundingController(exposureTrackingController, impressionOnBoundController, filterViewSettingController, { listAdapter })
    }

    /**
     * Every item click from the list goes to dispatchItemClick together with its ExtraDTO.
     */
    private fun createListItemEntityNavigator(): BrandShopListItemEntityNavigatorImpl {
        return BrandShopListItemEntityNavigatorImpl { item, extra -> dispatchItemClick(item, extra) }
    }

    /**
     * Needs listAdapter, so setupViews calls it only after the adapter is created.
     */
    private fun initExposureTracking() {
        exposureTrackingController = NewExposureTrackingController(this, listAdapter)
    }

    /**
     * The order matters here. The adapter and layout manager must exist before the RecyclerView
     * setup and exposure tracking, and the title bar must be in headerView before headerHeight is
     * measured for the empty view. The bringToFront calls put the app bar and then the top button
     * above the list.
     */
    private fun setupViews(brandName: String?, title: String?) {
        viewDelegate.initBinding(binding)
        layoutManager = LinearLayoutManager(context)
        listAdapter = commonListAdapterFactory.create()

        binding?.listView?.apply {
            layoutManager = this@BrandShopMainFragment.layoutManager
            adapter = listAdapter
            addOnScrollListener(onScrollListener)
            addOnItemTouchListener(SmoothCrossTouchListener())
        }

        initExposureTracking()
        setupTitleBar(binding?.headerView, brandName, title)

        viewDelegate.setFooterView(requireActivity(), this@BrandShopMainFragment.pageType?.pageType, tabMenuHelper)
        emptyView = viewDelegate.createEmptyView(activity, headerHeight, { retryLoadProductList() }, { onEmptyFilterRetry() })

        binding?.mainLayout?.addView(emptyView)

        binding?.let {
            AppBarBehaviorController.attach(it.appBarLayout, it.listView)
            it.appBarLayout.bringToFront()
        }

        binding?.topButtonLayout?.bringToFront()
        viewDelegate.initDrawerLayout(resourceWrapper)
        viewDelegate.initFilterRelatedView(filterViewController)

    }

    /**
     * Each read builds a new ListPageProgressHandler. Its callback reports whether the filter
     * drawer is closed at the moment it is asked.
     */
    private val progressHandler: NetworkProgressHandler
        get() {
            return ListPageProgressHandler(activity, true).apply {
                setCallback { isDrawerClosed }
            }
        }

    /**
     * Passes the current factory so the delegate can reuse it. The footer's retry reloads the
     * list, and its filter retry reapplies the style filter.
     */
    private fun setupEmptyFooterView() {
        emptyFooterViewFactory = viewDelegate.setEmptyFooterView(
                requireActivity(),
                emptyFooterViewFactory,
                listAdapter,
                { loadProductListAndReset() },
                { updateStyleFilterFromList() }
        )
    }

    private fun applyStaticFilter(filterString: String) {
        presenter.updateStyleFilter(filterString)
    }

    /**
     * Returns false without a wish button. Otherwise the result is the inverse of the presenter's
     * search-experience flag.
     */
    private fun shouldShowWishButton(): Boolean {
        if (wishButton == null) return false

        // isKeepTheExperienceSearchBrandShopHome = true : 브랜드샵 찜 보여주지 않음, false : 브랜드샵 찜 보여줌
        return !presenter.isKeepTheExperienceSearchBrandShopHome()
    }

    private fun updateEmptyViewTopPadding() {
        emptyView?.setEmptyViewTopPadding(headerHeight)
    }

    /**
     * Measures headerView with an unspecified width and an AT_MOST height of Int.MAX_VALUE shr 2,
     * which is 536870911. MeasureSpec keeps its mode in the top two bits, so the size must fit in
     * the remaining 30. Returns 0 when there is no binding.
     */
    private val headerHeight: Int
        private get() {
            var headerHeight = 0

            binding?.headerView?.let {
                val spec = View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
                binding!!.headerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), spec)
                headerHeight = binding!!.headerView.measuredHeight
            }

            return headerHeight
        }

    /**
     * Builds the plain title bar with the page title. Its wish button is given the brand name and
     * event codes but stays hidden. The wishButton field is overwritten even when the result is
     * null.
     */
    private fun setupTitleBar(headerRoot: ViewGroup?, brandName: String?, title: String?) {

        headerRoot?.addView(requireActivity().layoutInflater.inflate(R.layout.titlebar_layout, null))
        titleBar = titleBarBuilder.build(activity, TitleBarStyle.WHITE_GNB_BACK_TITLE_WISH, binding?.headerView)?.apply {
            setTitleTexts(title, "")
            isClickable = true
            layoutBase?.setBackgroundColor(WidgetUtil.getColor(resources, android.R.color.transparent))
            alphaLayout?.visibility = View.VISIBLE
        }
        NewGnbUtils.updateGnb(activity)
        headerRoot?.bringToFront()

        onScroll(0f)

        val wishButton = (titleBar as? TitleBarWishListener)?.getWishButton()

        if (wishButton != null) {
            val brandWishVO = BrandWishVO()
            brandWishVO.setBrandName(brandName)
            wishButton.setData(brandWishVO)
            wishButton.setAddWishEventCode(getString(R.string.click_navi_add_wish_brand))
            wishButton.setDeleteWishEventCode(getString(R.string.click_navi_del_wish_brand))
            wishButton.visibility = View.GONE
        }
        this.wishButton = wishButton
    }

    /**
     * Clears the failed next-page key and removes the failure footer with notification before
     * reloading, so the footer's fail state does not stay on screen during the retry.
     */
    private fun loadProductListAndReset() {
        presenter.resetFailNextKey()
        if (emptyFooterViewFactory != null) {
            listAdapter.removeFooterViewFactory(emptyFooterViewFactory, true)
        }
        presenter.loadProductList()
    }

    private fun updateStyleFilterFromList() {
        updateStyleFilter()
    }

    /**
     * Does nothing while the style filter layout is togglable. Otherwise it clears the filter
     * groups and calls updateFilterGroup(true), whereas the sub-category paths pass false.
     */
    private fun updateStyleFilter() {
        if (styleFilterLayout != null && styleFilterLayout!!.isTogglable) {
            return
        }

        presenter.clearFilterGroupList()
        presenter.updateFilterGroup(true)
    }

    /**
     * Counts as closed when there is no binding or drawer, so the progress handler then sees no
     * open drawer.
     */
    private val isDrawerClosed: Boolean
        private get() = if (binding == null || binding!!.drawerLayout == null) true else !binding!!.drawerLayout.isDrawerOpen(GravityCompat.END)

    private fun markImpression(entity: CommonListEntity?) {
        presenter.markImpressionLog(entity)
    }

    /**
     * Dispatches the item's intent before logging the click.
     */
    private fun dispatchItemClick(listItemEntity: ListItemEntity?, extraDTO: ExtraDTO) {
        presenter.dispatchIntent(listItemEntity, extraDTO)
        presenter.logItemClick(listItemEntity)
    }

    private fun retryLoadProductList() {
        presenter.loadProductList()
    }

    private fun onEmptyFilterRetry() {
        updateStyleFilter()
    }

    private fun onTopButtonClick(btn: ImageView) {
        viewDelegate.moveToTop { logMoveToTopClick() }
    }

    private fun logMoveToTopClick() {
        presenter.logMoveToTopClick()
    }

    private fun finishTti() {
        presenter.logSummitTTILogger()
    }

    /**
     * Called when a sub-category is picked in the dialog. It runs the same two presenter steps as
     * resetSubCategoryFilter.
     */
    private fun clearAndUpdateFilterGroup() {
        presenter.clearFilterGroupList()
        presenter.updateFilterGroup(false)
    }

    /**
     * Called from the sub-category header's reset action.
     */
    private fun resetSubCategoryFilter() {
        presenter.clearFilterGroupList()
        presenter.updateFilterGroup(false)
    }

    companion object {
        @JvmStatic
        fun newInstance(): BrandShopMainFragment {
            return BrandShopMainFragment()
        }

    }
}
