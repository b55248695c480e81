/*
 * Shows a seller collection page: a collapsing header with the collection's details above a paged
 * product list, with the data coming from SellerCollectionDetailPageViewModel. Arguments from
 * newInstance are read in onCreate, the views are built and the LiveData observers attached in
 * onCreateView, and the first page is requested in onViewCreated once those observers exist. The
 * observers push load status, entities, pagination, title, header data, toasts and routes into the
 * views. Scrolling, header clicks and list item clicks call back into the view model, and routes
 * it emits are carried out through the router. The app bar's offset decides whether the title bar
 * is drawn white or transparent.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.cdp

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.tti.SimpleLatencyLogger
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewImpressionOnBoundController
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver
import com.telvilia.mobile.domain.seller.databinding.FragmentSellerCollectionDetailPageBinding
import com.telvilia.mobile.domain.seller.kotlin.cache.SellerSharedPref
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.SellerCollectionDetailPageRoute
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.SellerCollectionDetailPageRouter
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.SellerCollectionDetailPageViewModel
import com.telvilia.mobile.domain.seller.kotlin.model.LoadStatus
import com.telvilia.mobile.domain.seller.kotlin.model.cdp.SellerCollectionDetailPageToastViewState
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionEntity
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerListHeaderEntity
import com.telvilia.mobile.domain.seller.kotlin.presentation.fromView
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerListEmptyView
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerRecyclerViewScrollEventListener
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerRecyclerViewScrollListener
import com.telvilia.mobile.domain.seller.scopedmodule.SellerCollectionDetailBoundController
import com.telvilia.mobile.domain.seller.scopedmodule.SellerCollectionDetailListItemNavigatorImpl
import com.telvilia.mobile.domain.travel.common.util.TravelToolbarUtil
import com.telvilia.mobile.domain.travel.common.view.TravelAdultAuthManager
import com.telvilia.mobile.domain.travel.common.view.TravelAdultAuthResultView
import com.telvilia.mobile.foundation.util.NumberUtil
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoadRequester
import com.telvilia.mobile.rds.extension.service.RdsImageLoaderService
import com.telvilia.mobile.tti.ListViewSupportUtil
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SellerCollectionDetailPageFragment() : Hilt_SellerCollectionDetailPageFragment(), CartCountMvpView {

    /**
     * Inflated in onCreateView; every setup and update method reads it, so none of them may run
     * before that.
     */
    private lateinit var binding: FragmentSellerCollectionDetailPageBinding

    /**
     * Scoped to this fragment, so it outlives view recreation while the fragment itself lives.
     */
    private val viewModel: SellerCollectionDetailPageViewModel by viewModels()

    @Inject
    lateinit var cartCountObserver: CartCountObserver
    /**
     * Null until setupTitleBar runs; the title and style methods use safe calls and do nothing
     * before then.
     */
    private var titleBar: BaseTitleBar? = null

    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder
    @Inject
    lateinit var travelToolbarUtil: TravelToolbarUtil

    @Inject
    lateinit var travelAdultAuthManager: TravelAdultAuthManager

    private lateinit var commonListAdapter: CommonListAdapter
    @Inject
    lateinit var commonListAdapterFactory: CommonListAdapterFactory

    @Inject
    lateinit var tabMenuHelper: TabMenuHelper

    @Inject
    lateinit var latencyLogger: SimpleLatencyLogger

    /**
     * Created in setupRecyclerView and configured later by each pagination update.
     */
    private var scrollListener: SellerRecyclerViewScrollListener? = null

    @Inject
    lateinit var router: SellerCollectionDetailPageRouter
    @Inject
    lateinit var schemeHandler: SchemeHandler

    /**
     * These five are filled in onCreate, empty when an argument is missing, and read later by the
     * retry button, paging and logging callbacks.
     */
    private lateinit var requestUrl: String
    private lateinit var title: String
    private lateinit var collectionId: String
    private lateinit var vendorId: String
    private lateinit var cdpEntryType: String


    private fun showToastMessage(viewState: SellerCollectionDetailPageToastViewState) {
        // A kid-access error with no message of its own falls back to a string resource;
        // HaveNoMessage yields null, so nothing is shown.
        val nullableMessage = when(viewState) {
            is SellerCollectionDetailPageToastViewState.KidAccessDeniedErrorMessage -> viewState.message ?: resources.getString(R.string.msg_adult_message02)
            is SellerCollectionDetailPageToastViewState.HaveNoMessage -> null
        }

        nullableMessage?.let {
            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()

            // Reported to the view model only after a toast has actually been shown.
            viewModel.showNoMessageToast()
        }
    }

    private fun stopScrolling() {
        // The cast to AppBarLayout.Behavior is nullable, so if no behavior is attached the drag
        // callback is not installed.
        val layoutParams = binding.collapsingHeader.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        (layoutParams.behavior as AppBarLayout.Behavior?)?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            // Returning false stops the user from dragging the app bar itself, which keeps the
            // header from moving when there are no products.
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return false
            }
        })
    }


    private fun updateAboveTheFold(entity: SellerCollectionEntity) {
        binding.collapsingHeader.header.setData(entity)
    }

    private fun updateAboveTheFoldResult(invalid: Boolean) {
        binding.collapsingHeader.header.setInvalid(invalid)
    }


    private fun updateListResult(status: LoadStatus) {
        // Only IDLE shows the list; every other status swaps in the empty view, which draws itself
        // from that status.
        if (status == LoadStatus.IDLE) {
            binding.productListView.visibility = View.VISIBLE
            binding.moveTopImage.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
        } else {
            // Header dragging is locked only for NO_DATA, not for other non-idle statuses.
            if(LoadStatus.NO_DATA == status) {
                stopScrolling()
            }

            binding.emptyView.visibility = View.VISIBLE
            binding.emptyView.setEmptyView(status)
            binding.productListView.visibility = View.GONE
            binding.moveTopImage.visibility = View.INVISIBLE
        }

        // The 44 dp bottom margin is applied on every status change; at a density of 3 it comes to
        // 132 pixels.
        WidgetUtil.setMargins(
            binding.productListView,
            0,
            0,
            0,
            Dp.toPixels(44, context)
        )
    }


    private fun updatePagination(pagination: SellerCollectionDetailPageViewModel.Pagination) {
        // Tells the scroll listener whether more pages exist and how many items make up a page, so
        // it knows when to ask for the next one.
        scrollListener?.configure(pagination.hasNext, pagination.countPerPage)
    }


    private fun createBoundController(): SellerCollectionDetailBoundController {
        // The adapter is passed as a lambda so the lateinit field is read only when the controller
        // needs it, not when the controller is built.
        return SellerCollectionDetailBoundController(
            { commonListAdapter },
            NewImpressionOnBoundController { entity, position ->
                if (entity is ListItemEntity) {
                    // Only ListItemEntity items are reported as exposed; the position is not used.
                    viewModel.onItemExposed(entity)
                }
            }
        )
    }

    private fun buildTotalCountText(totalCount: Int) : MutableList<TextAttributeVO> {
        // A zero or negative count yields an empty list, so no count text is shown.
        if(totalCount <= 0) {
            return mutableListOf<TextAttributeVO>()
        }

        // Masking with 0xFFFFFF drops the alpha byte before formatting as six hex digits; an
        // opaque 0xFF336699 becomes "#336699".
        val grey80Color = "#%06X".format(resources.getColor(R.color.black_111111) and 0xFFFFFF)
        val totalTextItems = mutableListOf<TextAttributeVO>()

        // The text is built from three segments in one color: prefix, grouped number, suffix. Only
        // the number passes true for the third argument.
        totalTextItems.add(TextAttributeVO(resources.getString(com.telvilia.mobile.domain.seller.R.string.scp_count_prefix), grey80Color, false, 0))
        totalTextItems.add(TextAttributeVO(NumberUtil.formatWithGrouping(totalCount), grey80Color, true, 0))
        totalTextItems.add(TextAttributeVO(resources.getString(com.telvilia.mobile.domain.seller.R.string.scp_header_counter), grey80Color, false, 0))

        return totalTextItems
    }


    private fun handleRouteState(route: SellerCollectionDetailPageRoute) {
        // Each navigating branch calls onNoRoute right after handing off to the router.
        // HaveNoRoute makes no call, so receiving it triggers nothing further.
        when(route) {
            is SellerCollectionDetailPageRoute.MoveToAdultAuth -> {
                router.goToAdultAuth()

                viewModel.onNoRoute()
            }
            is SellerCollectionDetailPageRoute.MoveToAdultLogin -> {
                router.goToAdultLogin()

                viewModel.onNoRoute()
            }
            is SellerCollectionDetailPageRoute.MoveToBack -> {
                router.finish()

                viewModel.onNoRoute()
            }
            is SellerCollectionDetailPageRoute.MoveToSellerStore -> {
                router.moveToSellerStore(route.entity)

                viewModel.onNoRoute()
            }
            is SellerCollectionDetailPageRoute.MoveToSdp -> {
                // The entry type read from the arguments is passed along with the clicked product
                // and its view.
                router.moveToSdp(route.entity, route.clickedView, cdpEntryType)

                viewModel.onNoRoute()
            }
            is SellerCollectionDetailPageRoute.MoveToClp -> {
                router.moveToClp(route.url)

                viewModel.onNoRoute()
            }
            is SellerCollectionDetailPageRoute.HaveNoRoute -> {
            }
        }
    }

    private fun bindAboveTheFoldViews() {
        binding.collapsingHeader.header.setOnSellerStoreClickListener { entity ->
            if (entity != null) {
                viewModel.onSellerClick(entity)
            }
        }
        // The header's image downloads are reported to the latency logger under index 0.
        binding.collapsingHeader.header.setImageDownLoadListener(latencyLogger.getImageDownLoadListener(0))
    }

    private fun setupAppBarOffsetListener() {
        binding.collapsingHeader.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // Read once when the listener is created, not on every offset change.
            private val statusBarHeight = WidgetUtil.getStatusBarHeight(context)

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                titleBar?.let {
                    // The header counts as collapsed once its visible part fits under the title bar and status bar
                    val isCollapsed = (binding.collapsingHeader.headerContent.height + verticalOffset) <= (it.height + statusBarHeight)

                    // Runs on every offset change, but only once the title bar exists.
                    updateTitleBarStyle(isCollapsed)

                    if(binding.moveTopImage.visibility >= 0) {
                        binding.moveTopImage.visibility = if(isCollapsed) View.VISIBLE else View.INVISIBLE
                    }
                }
            }
        })
    }


    private fun setupTitleBar(view: View) {
        // The white status bar is set before the title bar is built over the given view.
        NewGnbUtils.setWhiteStatusBar(activity)

        titleBar = titleBarBuilder.build(activity, TitleBarStyle.WHITE_GNB_BACK_TITLE, view)

        // The page starts with the transparent style, matching an expanded header, until the
        // offset listener reports otherwise.
        updateTitleBarStyle(false)
    }

    private fun setupEmptyView() {
        binding.emptyView.setOnListEmptyViewRequestListener(object : SellerListEmptyView.OnListEmptyViewRequestListener {
            override fun onRequestButtonClick(view: View) {
                // The retry button reloads the first page with the same arguments used in
                // onViewCreated.
                viewModel.loadFirstPage(title, collectionId, vendorId, requestUrl)
            }
        })
        binding.emptyView.setMessages(
            this.getString(com.telvilia.mobile.domain.seller.R.string.seller_collection_product_list_empty_main),
            this.getString(com.telvilia.mobile.domain.seller.R.string.seller_collection_product_list_empty_sub),
        )
    }

    private fun setupRecyclerView() {
        // The adapter must exist before any entity list arrives, because updateEntityList assigns
        // to it directly.
        commonListAdapter = commonListAdapterFactory.create()

        val layoutManager = LinearLayoutManager(context)

        binding.productListView.layoutManager = layoutManager
        binding.productListView.setFadingEdgeLength(0)
        // Fixed size means adapter content changes do not trigger a relayout of the RecyclerView
        // itself.
        binding.productListView.setHasFixedSize(true)
        binding.productListView.adapter = commonListAdapter

        binding.productListView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Layout passes with no rows yet are skipped; the first pass that has rows removes
                // this listener, so the image scan and submit happen only once.
                if (binding.productListView.childCount > 0) {
                    CompatUtils.removeLayoutListener(binding.productListView, this)

                    val logger = latencyLogger.ttiLogger

                    ListViewSupportUtil.scanImageViews(logger, binding.productListView)
                    latencyLogger.submit()
                }
            }

        })

        // loadNext requests the following page using the collection, vendor and request URL read
        // in onCreate.
        scrollListener = SellerRecyclerViewScrollListener(layoutManager, object : SellerRecyclerViewScrollEventListener {
            override fun scrolled(skippedPages: Int) {

            }

            override fun loadNext() {
                viewModel.loadNextPage(collectionId, vendorId, requestUrl)
            }
        }).also {
            binding.productListView.addOnScrollListener(it)
        }
    }

    private fun setupTabMenu() {
        // The tab menu is first bound with no tab type, then bound again with CATEGORY2 after the
        // status bar is set.
        tabMenuHelper.bindData(binding.tabMenu, null)

        NewGnbUtils.setWhiteStatusBar(activity)

        tabMenuHelper.bindData(binding.tabMenu, TabType.CATEGORY2)
    }

    private fun setupViews(view: View) {
        // The offset listener is added before the title bar exists; until then its titleBar check
        // makes it do nothing.
        setupAppBarOffsetListener()

        setupTitleBar(view)

        bindAboveTheFoldViews()

        setupTabMenu()

        // The list is set up before the empty view, whose retry button reloads into this list.
        setupRecyclerView()

        setupEmptyView()
    }


    private fun moveScrollToTop() {
        // Any nested scroll in progress is ended before the app bar is expanded with animation and
        // the list jumps to its first row.
        binding.coordinatorLayout.onStopNestedScroll(binding.collapsingHeader.appBarLayout, 0)
        binding.collapsingHeader.appBarLayout.setExpanded(true, true)
        binding.productListView.scrollToPosition(0)
    }


    private fun updateEntityList(list: List<CommonListEntity>) {
        // map is used only for its side effect: each header entity gets its count text before the
        // list is handed to the adapter.
        list.filterIsInstance<SellerListHeaderEntity>().map { entity -> entity.totalCountText = buildTotalCountText(entity.totalCount) }

        commonListAdapter.itemList = list
        // The whole list is rebound on every update, with no per-item diffing.
        commonListAdapter.notifyDataSetChanged()
    }


    private fun updateTitle(title: String) {
        titleBar?.setTitle(title)
    }


    private fun applyWhiteTitleBar() {
        titleBar?.let {
            // Collapsed style: the title is fully visible on a white background, and a transparent
            // color filter leaves the icons in their own colors.
            it.textMainTitle?.alpha = 1f
            it.layoutBase.setBackgroundResource(com.telvilia.mobile.domain.seller.R.color.rds_white)
            it.buttonBack?.setColorFilter(Color.TRANSPARENT)
            it.buttonSearch?.setColorFilter(Color.TRANSPARENT)
            it.buttonCart?.setColorFilter(Color.TRANSPARENT)
        }
    }


    private fun applyTransparentTitleBar() {
        titleBar?.let {
            // Expanded style: the title is hidden over a gradient background and the icons are
            // tinted white.
            it.textMainTitle?.alpha = 0f
            travelToolbarUtil.applyTitleBarGradationBackground(it.layoutBase)
            it.buttonBack?.setColorFilter(Color.WHITE)
            it.buttonSearch?.setColorFilter(Color.WHITE)
            it.buttonCart?.setColorFilter(Color.WHITE)
        }
    }


    private fun updateTitleBarStyle(isCollapsed: Boolean) {
        if (isCollapsed) {
            applyWhiteTitleBar()
        } else {
            applyTransparentTitleBar()
        }
    }

    private fun setupClickHooks() {
        // The move-to-top button scrolls back to the top and re-expands the header.
        ClickHookDispatcher.setOnClickListener(binding.moveTopImage) { view -> moveScrollToTop() }
    }

    override fun registerScopedModules() {
        super.registerScopedModules()

        // Registers this fragment's implementations by interface: the bound controller, a default
        // exposure controller, a list item navigator and an image loader proxy.
        ScopedModuleExporter.Builder()
            .forFragment(this)
            .bind(
                BoundController::class.java,
                { createBoundController() }
            )
            .bind(
                ExposureController::class.java,
                { DefaultExposureController() }
            )
            .bind(
                ListItemEntityNavigator::class.java,
                {
                    // Banner clicks and product clicks are passed to the view model, products
                    // together with their clicked view; clicks on any other entity type are
                    // ignored.
                    SellerCollectionDetailListItemNavigatorImpl { entity, clickedView ->
                        if (entity is BannerEntity) {
                            viewModel.onBannerClick(entity)
                        } else if (entity is ProductVitaminEntity) {
                            viewModel.onProductClick(entity, fromView(clickedView))
                        }
                    }
                }
            )
            .bind(
                InjectedImageLoadRequesterProxy::class.java,
                {
                    // Both image loader members of this proxy return null.
                    object : InjectedImageLoadRequesterProxy {
                        override val imageLoadRequester: ImageLoadRequester?
                            get() = null

                        override val imageLoaderHandleService: RdsImageLoaderService?
                            get() = null
                    }
                }
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each activity result is handed to the adult-auth manager along with its request and
        // result codes.
        travelAdultAuthManager.onActivityResult(activity, object : TravelAdultAuthResultView {
            override fun onAdultAuthOk() {

            }

            override fun onAdultLoginOk() {

            }
        }, requestCode, resultCode)
    }

    override fun onBackPressed(): Boolean {
        // The back click is logged with the collection id before the default back handling decides
        // the return value.
        viewModel.logBackClick(collectionId)

        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The keys match those written by newInstance; a missing argument becomes an empty string
        // so the lateinit fields are always set.
        requestUrl = arguments?.getString("request_uri") ?: ""
        title = arguments?.getString("title") ?: ""
        collectionId = arguments?.getString("collection_id") ?: ""
        vendorId = arguments?.getString("vendor_id") ?: ""
        cdpEntryType = arguments?.getString("cdp_entry_type") ?: ""

        // A stored request URL takes precedence over the one from the arguments
        SellerSharedPref.getSellerCollectionDetail().let { if(it.isBlank()) requestUrl else it }.run { requestUrl = this }

        // The latency logger is initialized before the "type" extra is added to its TTI logger.
        latencyLogger.initLatencyLogger()
        latencyLogger.ttiLogger.putExtra("type", "cdp")

        // The observer gets this fragment as its view first, then is tied to the fragment
        // lifecycle.
        cartCountObserver.setCartCountMvpView(this)

        lifecycle.addObserver(cartCountObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated with the fragment's own layoutInflater; the passed container is not used.
        binding = FragmentSellerCollectionDetailPageBinding.inflate(layoutInflater)

        setupViews(binding.root)

        // Observers use viewLifecycleOwner, so they are dropped with the view and attached again
        // when it is recreated.
        viewModel.loadStatusLiveData.observe(viewLifecycleOwner) { status ->
            updateListResult(status)
        }

        viewModel.entitiesLiveData.observe(viewLifecycleOwner) { list ->
            updateEntityList(list)
        }

        // The loading flag drives the header's invalid state.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            updateAboveTheFoldResult(isLoading)
        }

        viewModel.paginationLiveData.observe(viewLifecycleOwner) { pagination ->
            updatePagination(pagination)
        }

        viewModel.titleLiveData.observe(viewLifecycleOwner) { title ->
            updateTitle(title)
        }

        viewModel.sellerCollectionLiveData.observe(viewLifecycleOwner) { entity ->
            updateAboveTheFold(entity)
        }

        viewModel.toastLiveData.observe(viewLifecycleOwner) { viewState ->
            showToastMessage(viewState)
        }

        viewModel.routeLiveData.observe(viewLifecycleOwner) { route ->
            handleRouteState(route)
        }

        return binding.root
    }

    override fun onPause() {
        // The view model is notified before the fragment itself pauses.
        viewModel.onPause()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // A page impression is logged on every resume, not only on the first one.
        viewModel.logPageImpression(collectionId, vendorId)
    }

    override fun onStop() {
        latencyLogger.startOnStop()

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickHooks()

        // The view-created timing mark comes before the first page request.
        latencyLogger.startOnViewCreated()

        // Runs after the observers from onCreateView are attached, so the results of the first
        // load reach the views.
        viewModel.loadFirstPage(title, collectionId, vendorId, requestUrl)
    }


    override fun updateCartCount(count: Long) {
        // The cart count is passed on only while the fragment is attached to an activity.
        activity?.let { cartCountObserver.updateCartCount(it, count) }
    }


    companion object {
        fun newInstance(
            collectionId: String,
            title: String,
            vendorId : String,
            requestUrl: String,
            cdpEntryType : String,
        ): SellerCollectionDetailPageFragment {
            // The keys must stay in step with the ones read in onCreate; requestUrl is stored
            // under "request_uri".
            val bundle = Bundle().apply {
                putString("collection_id", collectionId)
                putString("vendor_id", vendorId)
                putString("title", title)
                putString("request_uri", requestUrl)
                putString("cdp_entry_type", cdpEntryType)
            }

            val f = SellerCollectionDetailPageFragment()
            f.arguments = bundle

            return f
        }
    }
}
