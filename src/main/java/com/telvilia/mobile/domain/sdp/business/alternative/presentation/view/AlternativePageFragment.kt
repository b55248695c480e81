/*
 * Shows a page of alternative products as a grid under a collapsible header, and everything on it
 * is driven by AlternativePageViewModel. The view model is built from the activity's requestUrl
 * extra. onViewCreated subscribes to its LiveData streams, and each emission lands in one setter
 * that updates the header, title, span count, scroll behaviour, empty footer or snack bar. User
 * actions flow back the other way: filter taps, scrolls, cart adds and item clicks call view model
 * methods. Item-level handlers reach child views through the scoped module container filled in
 * initOnAttach. The first load starts in onActivityCreated, which runs after onViewCreated has
 * registered the observers.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.presentation.view

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.common.dto.EmptyPageVO
import com.telvilia.mobile.common.dto.product.AlternativePageHeaderVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.dto.widget.EmptyDisplayVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.common.module.di.requireModuleContainer
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory
import com.telvilia.mobile.commonui.widget.commonlist.ProductListItemDecoration
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewExposureTrackingController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.ItemEmptyFooterVHFactory
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.list.ListEmptyView
import com.telvilia.mobile.commonui.widget.list.ListEmptyView.LoadStatus
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder
import com.telvilia.mobile.domain.cart.common.url.CartUrlParamsBuilder
import com.telvilia.mobile.domain.checkout.common.url.PurchaseUrlParamsBuilder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.alternative.di.factory.AlternativePageViewModelFactory
import com.telvilia.mobile.domain.sdp.business.alternative.monitoring.logger.AlternativePageTrackingLogger
import com.telvilia.mobile.domain.sdp.business.alternative.presentation.scopedmodule.AlternativePageBoundingController
import com.telvilia.mobile.domain.sdp.business.alternative.presentation.scopedmodule.AlternativePageListItemEntityNavigator
import com.telvilia.mobile.domain.sdp.business.alternative.presentation.scopedmodule.AlternativePageProductVitaminNavigator
import com.telvilia.mobile.domain.sdp.business.alternative.presentation.view.widget.DividerItemDecorationIgnoreEmpty
import com.telvilia.mobile.domain.sdp.business.alternative.presentation.view.widget.SnackBarBehavior
import com.telvilia.mobile.domain.sdp.business.alternative.presentation.view.widget.filter.AlternativePageServiceShortcutBar
import com.telvilia.mobile.domain.sdp.business.alternative.presentation.viewmodels.AlternativePageViewModel
import com.telvilia.mobile.domain.sdp.databinding.FragmentAlternativeBinding
import com.telvilia.mobile.domain.sdp.domain.AddToCartOnSimilarProductsUseCase
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.SdpRemoteIntentBuilder
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.isNotEmptyString
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.dpToPxFloat
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.SnackBar
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import javax.inject.Inject
import javax.inject.Provider

/**
 * Implements AlternativePageContract.Interface, whose setters the observers in observeViewModel
 * call. It also implements HasScopedModuleContainer, so child views can look up the handlers bound
 * in initOnAttach.
 */
@AndroidEntryPoint
class AlternativePageFragment : Hilt_AlternativePageFragment(), AlternativePageContract.Interface,
    HasScopedModuleContainer {

    @Inject
    lateinit var deviceUser: DeviceUser
    @Inject
    lateinit var referrerStore: ReferrerStore
    /**
     * Shared view model factory. createViewModelFactory stores the intent data on it before
     * returning it, so that must happen before viewModel is first read.
     */
    @Inject
    lateinit var factory: AlternativePageViewModelFactory
    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder
    @Inject
    lateinit var schemeHandler: SchemeHandler
    @Inject
    lateinit var commonListAdapterFactory: CommonListAdapterFactory

    // binding & view
    private lateinit var binding: FragmentAlternativeBinding

    // view helper
    private val adapter: CommonListAdapter by lazy { createAdapter() }

    // view component
    private var titleBar: BaseTitleBar? = null

    // view state
    private val filterBars = mutableListOf<View>()

    // view model
    private val viewModel: AlternativePageViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { createViewModelFactory() }
    )

    // tracking
    private var trackingLogger: AlternativePageTrackingLogger? = null
    /**
     * Assigned in setupRecyclerView during onCreateView. The BoundController lambda in
     * initOnAttach reads it, so invoking that lambda before onCreateView would throw an
     * uninitialized lateinit exception.
     */
    private lateinit var newExposureTrackingEventHandler: NewExposureTrackingController

    // deeplink
    @Inject
    lateinit var sdpRemoteIntentBuilder: Provider<SdpRemoteIntentBuilder>
    @Inject
    lateinit var cartActivityRemoteIntentBuilder: Provider<CartActivityRemoteIntentBuilder>
    @Inject
    lateinit var urlParamsBuilderProvider: UrlParamsBuilderProvider

    // footer
    private val emptyFooterFactory = ItemEmptyFooterVHFactory(object : ListEmptyView.OnListEmptyViewListenerAdapter() {
        override fun onRequestButtonClick(view: View) {
            // The retry button on the empty or failed footer reloads the whole page list.
            viewModel.loadPageList()
        }
    })

    // scoped module container
    override val moduleContainer: ScopedModuleContainer by lazy {
        // Built on first access and kept for the fragment's lifetime.
        createModuleContainer()
    }
    /**
     * Resolved from the host activity on every read, and null while no activity is attached.
     */
    override val parentContainer: HasScopedModuleContainer?
        get() = activity?.requireModuleContainer()

    private fun createAdapter(): CommonListAdapter {
        return commonListAdapterFactory.create()
    }

    private fun createModuleContainer(): ScopedModuleContainer {
        return ScopedModuleContainer(this)
    }

    /**
     * Routes add-to-cart taps on product cards to the view model and ignores the ContributionVO.
     * The activity is passed as a lambda, so it is read when the lambda is invoked, not when the
     * proxy is built.
     */
    private fun createProductVitaminProxy(): ProductVitaminProxy {
        return ProductVitaminProxyImpl(
            { activity },
            object : ProductVitaminProxyImpl.AddToCartAction {
                override fun addToCart(entity: ProductVitaminEntity, vo: ContributionVO?) {
                    viewModel.addToCart(entity)
                }
            },
            null,
            null
        )
    }

    /**
     * Every stream is tied to viewLifecycleOwner, so updates stop when the view is destroyed and
     * re-register with a new view. This must run after onCreateView, because the callbacks use
     * binding.
     */
    private fun observeViewModel() {
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            refreshItemList()
        }

        viewModel.productList.observe(viewLifecycleOwner) {
            setProductList(it)
        }

        viewModel.titleText.observe(viewLifecycleOwner) {
            setTitleBar(it)
        }

        viewModel.spanCount.observe(viewLifecycleOwner) {
            applySpanCount(binding.recyclerView, it)
        }

        viewModel.scrollPolicy.observe(viewLifecycleOwner) {
            applyScrollFlags(it)
        }

        viewModel.shadowEnabled.observe(viewLifecycleOwner) {
            setScrollListenerEnabled(it)
        }

        // Only values of type AddToCartOnSimilarProductsUseCase.Result are handled; any other
        // value on the event stream is ignored.
        viewModel.addToCartResult.observeLiveEvent(viewLifecycleOwner) {
            if (it is AddToCartOnSimilarProductsUseCase.Result)
                handleAddToCartResult(it)
        }

        // Failure, no data, custom empty display and server-driven empty page all end in
        // showEmptyViewInternal. They differ only in the LoadStatus and which VO is passed.
        viewModel.loadFailed.observe(viewLifecycleOwner) {
            showEmptyView(LoadStatus.FAIL, null)
        }

        viewModel.noData.observe(viewLifecycleOwner) {
            showEmptyView(LoadStatus.NO_DATA, null)
        }

        viewModel.emptyDisplay.observe(viewLifecycleOwner) {
            showEmptyView(LoadStatus.NO_DATA_CUSTOM, it)
        }

        viewModel.emptyPage.observe(viewLifecycleOwner) {
            showEmptyViewInternal(LoadStatus.EMPTY_SERVER_DRIVEN, emptyPageVO = it)
        }

        viewModel.headerInfo.observe(viewLifecycleOwner) {
            setHeaderInfo(it.headerVO, it.preSelectedFilterIds)
        }

        viewModel.sdpInfo.observe(viewLifecycleOwner) {
            moveToSdp(it.entity, it.extraDTO)
        }

        // Attaches a listener that reports list progress to onListScrolled.
        viewModel.scrollTracking.observe(viewLifecycleOwner) {
            setupScrollListener()
        }
    }

    /**
     * Only the original product card and the divider get new flags; the filter layout keeps
     * whatever flags it already has. EXPAND_ON_SCROLL_UP gives scroll plus enterAlways, so the
     * header returns as soon as the user scrolls up. Any other value, null included, gives scroll
     * plus snap, which settles the header fully shown or fully hidden.
     */
    private fun applyScrollFlags(dataAppStatus: String?) {
        val flags = when (dataAppStatus) {
            SCROLL_POLICY_EXPAND_ON_SCROLL_UP -> AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            else -> AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
        }
        listOf(binding.originalProduct, binding.divider).forEach {
            // The cast throws unless both views have AppBarLayout.LayoutParams. Reassigning
            // layoutParams afterwards makes the new flags take effect.
            val layoutParams = it.layoutParams as AppBarLayout.LayoutParams
            layoutParams.scrollFlags = flags
            it.layoutParams = layoutParams
        }
    }

    override fun setHeaderGone() {
        binding.originalProduct.setGone()
        binding.filterLayout.setGone()
    }

    /**
     * A null header hides both the product card and the filters. Otherwise each part hides itself
     * when its own data is absent, and a null dividerType leaves the divider untouched.
     */
    override fun setHeaderInfo(vo: AlternativePageHeaderVO?, preSelectedFilterIds: List<String>) {
        if (vo == null) {
            setHeaderGone()
            return
        }
        setOriginalProduct(vo.originalProductInfo)
        setShortcutFilters(vo.shortcutFilters, preSelectedFilterIds)
        when (vo.dividerType) {
            DividerType.NONE -> binding.divider.setGone()
            DividerType.SMALL -> binding.divider.setStyle(Divider.Style.HORIZONTAL_SMALL)
            DividerType.MEDIUM -> binding.divider.setStyle(Divider.Style.HORIZONTAL_MEDIUM)
            null -> Unit
        }
    }

    private fun setOriginalProduct(entity: ProductVitaminEntity?) {
        val view = binding.originalProduct
        if (entity == null) {
            view.setGone()
            return
        }
        view.setVisible()
        // Lazily requests a ListItemEntityNavigator through module-container injection.
        // initOnAttach binds that type to AlternativePageListItemEntityNavigator, which wraps the
        // view model.
        val listItemEntityNavigator: Lazy<ListItemEntityNavigator> by lazyInject<ListItemEntityNavigator>()
        view.bind(entity, listItemEntityNavigator)
    }

    private fun setShortcutFilters(filters: List<FilterShortcutBar>, preSelectedFilterIds: List<String>) {
        val view = binding.filterLayout
        if (filters.isEmpty()) {
            view.setGone()
            return
        }

        view.setVisible()
        // Removes the bars from any previous header before the new ones are added.
        binding.filterLayout.removeAllViews()
        // Only SERVICE shortcut bars are rendered; every other type is skipped.
        filters.forEach {
            when (it.type) {
                FilterShortcutBar.Type.SERVICE -> {
                    AlternativePageServiceShortcutBar(view.context).apply {
                        setFilterDataSet(
                            filterShortcutBar = it,
                            preSelectedFilterIds = preSelectedFilterIds
                        ) { id, filterValue ->
                            this.setLoadingStatus(FilterLoadingStatus.LOADING)
                            // The bar keeps showing LOADING until setProductList calls
                            // markFilterBarsDone after the filtered list arrives. A null id still
                            // triggers a reload but reports no selection.
                            viewModel.loadProductListWithFilterId(id, filterValue)
                            id?.let { viewModel.onFilterSelected(id) }
                        }
                        // Kept so markFilterBarsDone can reset this bar's loading state.
                        filterBars.add(this)
                        view.addView(this)
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Does nothing unless the layout manager is a grid (set in onViewCreated) and the count
     * actually changes. The lookup is replaced before spanCount, so full-width rows use the new
     * count. For example, going from 2 to 3, a header row spans 3 and a grid card spans 1.
     */
    private fun applySpanCount(view: RecyclerView, toSpanCount: Int) {
        val manager = view.layoutManager as? GridLayoutManager ?: return
        if (manager.spanCount != toSpanCount) {
            manager.spanSizeLookup = createSpanSizeLookup(adapter, toSpanCount)
            manager.spanCount = toSpanCount

            // Forces a full rebind so every item is laid out with the new spans.
            refreshItemList()

            // 3 x N 일 경우에만 divider decoration을 적용함
            if (toSpanCount == 3) {
                // If the drawable cannot be loaded, this returns here and leaves the existing
                // decorations in place.
                val dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.sdp_grid_divider_decoration) ?: return

                // Clears every decoration, including the ProductListItemDecoration added in
                // onViewCreated, before adding the two divider decorations.
                while (view.itemDecorationCount > 0) {
                    view.removeItemDecorationAt(0)
                }

                view.addItemDecoration(DividerItemDecorationIgnoreEmpty(requireContext(), LinearLayout.VERTICAL).apply {
                    setDrawable(dividerDrawable)
                })
                view.addItemDecoration(DividerItemDecorationIgnoreEmpty(requireContext(), LinearLayout.HORIZONTAL).apply {
                    setDrawable(dividerDrawable)
                })
            }
        }
    }

    /**
     * Reports a count that is one more than the last visible position; for example, last visible
     * position 11 reports 12. Nothing is reported when the layout manager is not a grid.
     * hasScrolled is false when the vertical delta is zero, as in the callback RecyclerView sends
     * after a layout pass.
     */
    private fun setupScrollListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lastVisibleItem = (binding.recyclerView.layoutManager as? GridLayoutManager)?.findLastVisibleItemPosition()?.plus(1) ?: return
                val hasScrolled = dy != 0
                viewModel.onListScrolled(lastVisibleItem, hasScrolled)
            }
        })
    }

    /**
     * Removing first keeps at most one copy of shadowScrollListener attached, however often
     * shadowEnabled emits. When disabled, only the app bar elevation is cleared; layoutTitle keeps
     * its last translationZ.
     */
    private fun setScrollListenerEnabled(isEnabled: Boolean) {
        binding.recyclerView.removeOnScrollListener(shadowScrollListener)

        if (isEnabled) {
            binding.recyclerView.addOnScrollListener(shadowScrollListener)
        } else {
            binding.appBarLayout.elevation = 0f
        }
    }

    /**
     * Lazy, so a single instance exists that removeOnScrollListener can match.
     */
    private val shadowScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Uses 8dp while the list can still scroll up (it is not at the top) and 0 at the
                // top. The title layout is raised one pixel above that elevation.
                val elevation = context.dpToPxFloat((if (recyclerView.canScrollVertically(-1)) 8 else 0))
                binding.appBarLayout.elevation = elevation
                binding.layoutTitle.translationZ = elevation + 1

                // Also reports list progress to the view model, in the same way as
                // setupScrollListener.
                val lastVisibleItem = (binding.recyclerView.layoutManager as? GridLayoutManager)?.findLastVisibleItemPosition()?.plus(1) ?: return
                val hasScrolled = dy != 0
                viewModel.onListScrolled(lastVisibleItem, hasScrolled)
            }
        }
    }

    /**
     * Starts with a LinearLayoutManager. onViewCreated replaces it with a two-span grid, which
     * applySpanCount and both scroll listeners depend on.
     */
    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Created here because it needs the adapter. It is the controller that the BoundController
        // binding in initOnAttach wraps.
        newExposureTrackingEventHandler = NewExposureTrackingController(this, adapter)
    }

    // bold, blue text for the snack bar action
    private fun createAccentedText(text: String): CharSequence {
        // Both spans run from 0 to the text length, so the whole action label is styled.
        return SpannableStringBuilder(text).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(context.getColorSafely(R.color.rds_blue_400)), 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Returns early when no activity is attached. The style comes from the activity's
     * titleBarStyle extra and falls back to WHITE_GNB_BACK_TITLE when fromString returns null.
     */
    private fun setupTitleBar() {
        val activity = activity ?: return

        // Inflated with a null parent, so layout params declared on the root of titlebar_layout
        // are not applied.
        binding.layoutTitle.addView(layoutInflater.inflate(R.layout.titlebar_layout, null))
        NewGnbUtils.setWhiteStatusBar(activity)
        val style = TitleBarStyle.fromString(requireActivity().intent?.getStringExtra("titleBarStyle"))
            ?: TitleBarStyle.WHITE_GNB_BACK_TITLE
        titleBar = titleBarBuilder.build(context, style, binding.layoutTitle)
    }

    /**
     * Reads requestUrl from the activity intent, where a missing extra becomes an empty string. An
     * empty value finishes the host activity, but the factory is still given the IntentData and
     * returned.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        val requestUrl = requireActivity().intent?.getStringExtra("requestUrl").orEmpty()
        if (requestUrl.isEmpty()) {
            requireActivity().finish()
        }
        factory.setIntentData(
            IntentData(
                requestUrl = requestUrl
            )
        )
        return factory
    }

    // exposes the list handlers to child views through the scoped module container
    override fun initOnAttach() {
        // Each binding is a lambda for a type that list items and the header card look up through
        // moduleContainer. The lambdas read fragment members such as viewModel, trackingLogger and
        // newExposureTrackingEventHandler when invoked, not when bound here.
        ScopedModuleExporter.Builder()
            .forFragment(this)
            .bind(BoundController::class.java, { AlternativePageBoundingController(newExposureTrackingEventHandler) })
            .bind(ExposureController::class.java, { DefaultExposureController() })
            .bind(ListItemEntityNavigator::class.java, { AlternativePageListItemEntityNavigator(viewModel) })
            .bind(ProductVitaminNavigator::class.java, { AlternativePageProductVitaminNavigator(schemeHandler) { context } })
            .bind(TrackingLogger::class.java, { TrackingLoggerImpl(trackingLogger) })
            .bind(InjectedImageLoadRequesterProxy::class.java, { InjectedImageLoadRequesterProxyImpl.createDefault() })
            .bind(ProductVitaminProxy::class.java, { createProductVitaminProxy() })
    }

    /**
     * Order matters. binding must exist before the title bar and list are set up, and
     * trackingLogger must be set before any TrackingLogger binding is resolved. The header stays
     * hidden until headerInfo arrives.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAlternativeBinding.inflate(inflater, container, false)
        trackingLogger = AlternativePageTrackingLogger(referrerStore)
        setupTitleBar()
        setupRecyclerView()
        setHeaderGone()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Starts the first load; this callback follows onViewCreated, so the observers are already
        // registered.
        viewModel.loadPageList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        // Replaces the linear manager with a two-column grid; later spanCount emissions change it
        // through applySpanCount.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = createSpanSizeLookup(adapter, 2)
        }
        binding.recyclerView.addItemDecoration(ProductListItemDecoration(requireContext()))
        // Notifies the view model only after the observers, the grid and the decoration are in
        // place.
        viewModel.onViewReady()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    /**
     * Success refreshes the list only when the use case returns an updated item. It copies the
     * view model's current list, or an empty one if there is none, into a new ArrayList for the
     * adapter. Block shows the same snack bar without refreshing, and Fail goes to
     * showAddToCartFail.
     */
    private fun handleAddToCartResult(result: AddToCartOnSimilarProductsUseCase.Result) {
        when (result) {
            is AddToCartOnSimilarProductsUseCase.Result.Success -> {
                if (result.updatedItem != null) {
                    adapter.updateItemList(ArrayList(viewModel.productList.value ?: emptyList()))
                }
                showAddToCartSnackBar(result.message, result.showMoveToCart, result.iconType)
            }
            is AddToCartOnSimilarProductsUseCase.Result.Block -> {
                showAddToCartSnackBar(result.message, result.showMoveToCart, result.iconType)
            }
            is AddToCartOnSimilarProductsUseCase.Result.Fail -> {
                showAddToCartFail(result.message, result.isDuplicated, result.iconType)
            }
        }
    }

    /**
     * A duplicate add gets a confirm dialog, with a default title when the message fails
     * isNotEmptyString. Other failures get a snack bar, where only a null message falls back to
     * the default text. No dialog is shown when createDialog returns null.
     */
    private fun showAddToCartFail(message: String?, isDuplicated: Boolean, iconType: Int) {
        if (isDuplicated) {
            val dialogMessage = message?.takeIf { it.isNotEmptyString() }
                ?: getString(R.string.title_duplicate_product_in_cart)
            val view = layoutInflater.inflate(R.layout.common_dialog_confirm, null, false)
            view.findViewById<TextView>(R.id.text_message).text = dialogMessage
            val dialog = CommonDialog.createDialog(activity, view)
            if (dialog != null) {
                TouchHookDispatcher.showDialog(dialog)
                ClickHookDispatcher.setOnClickListener(view.findViewById<View>(R.id.button_confirm)) {
                    dialog.dismiss()
                }
            }
        } else {
            val snackBar = SnackBar.make(binding.coordinatorLayout)
                .setBehavior(SnackBarBehavior())
            val snackBarMessage = message ?: getString(R.string.coupang_detail_text_add_cart_popup_error)
            snackBar.setText(snackBarMessage).setIcon(iconType, null).show()
        }
    }

    /**
     * The accented move action, which opens the cart, is added only when showMoveToCart is true.
     * An empty or null message falls back to the default add-to-cart text.
     */
    private fun showAddToCartSnackBar(message: String?, showMoveToCart: Boolean, iconType: Int) {
        val snackBar = SnackBar.make(binding.coordinatorLayout)
            .setBehavior(SnackBarBehavior())
        val snackBarMessage = message?.takeIf { it.isNotEmptyString() }
            ?: getString(R.string.coupang_detail_text_add_cart_popup)
        val messageSnackBar = snackBar.setText(snackBarMessage).setIcon(iconType, null)
        if (showMoveToCart) {
            messageSnackBar.setAction(createAccentedText(getString(R.string.move))) {
                moveToCart()
            }
        }
        messageSnackBar.show()
    }

    /**
     * The cart intent uses the cart builder's URL, or an empty string when the provider returns no
     * builder or no URL. FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing cart activity
     * in the task instead of stacking a new one.
     */
    private fun moveToCart() {
        val webauthParamBuilder = urlParamsBuilderProvider.newUrlParamsBuilder(WebAuthUrlParamsBuilder::class.java)
        webauthParamBuilder?.setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.ALL_LOGIN_FALSE)
        val purchaseUrlParamsBuilder = urlParamsBuilderProvider.newUrlParamsBuilder(PurchaseUrlParamsBuilder::class.java, webauthParamBuilder?.getBuilder())
        purchaseUrlParamsBuilder?.setType(PurchaseUrlParamsBuilder.TargetUrlType.CART_VIEW_WITH_CAMPAIGN)
        val cartUrlBuilder = urlParamsBuilderProvider.newUrlParamsBuilder(CartUrlParamsBuilder::class.java)
        cartActivityRemoteIntentBuilder.get().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .url(cartUrlBuilder?.getUrl() ?: "").blockContribution()
            .start(context)
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    /**
     * Delegates with no server-driven page, so only the FAIL, NO_DATA and NO_DATA_CUSTOM paths are
     * reachable from here.
     */
    override fun showEmptyView(mode: LoadStatus, emptyDisplayVO: EmptyDisplayVO?) {
        showEmptyViewInternal(mode, emptyDisplayVO)
    }

    /**
     * Removing and re-adding the footer factory lets a new modifier, which captures this call's
     * mode and VOs, replace the previous one. setProductList removes the footer again when items
     * arrive.
     */
    private fun showEmptyViewInternal(mode: LoadStatus, emptyDisplayVO: EmptyDisplayVO? = null, emptyPageVO: EmptyPageVO? = null) {
        adapter.removeFooterViewFactory(emptyFooterFactory, false)
        emptyFooterFactory.setModifier(
            { applyEmptyViewModifier(mode, emptyPageVO, emptyDisplayVO, it) }
        )
        adapter.addFooterViewFactory(emptyFooterFactory, true)
    }

    /**
     * Runs against the footer's ListEmptyView. Server-driven pages stretch the coordinator to
     * screen height, size the list to the space below its on-screen top, and lock the header in
     * place. Custom displays get top padding of 38% of the space below the app bar; for example, a
     * 2000px screen and a 400px app bar give 608px. FAIL pads by the title bar height, and other
     * modes only set the mode.
     */
    private fun applyEmptyViewModifier(
        mode: LoadStatus,
        emptyPageVO: EmptyPageVO?,
        emptyDisplayVO: EmptyDisplayVO?,
        listEmptyView: ListEmptyView,
    ) {
        val titleBarHeight = titleBar?.height ?: 0
        val screenHeight = DeviceInfoUtil.getScreenHeight(context)
        val appBarHeight = binding.appBarLayout.height
        listEmptyView.setEmptyView(mode)

        when {
            mode == LoadStatus.EMPTY_SERVER_DRIVEN && emptyPageVO != null -> {
                binding.coordinatorLayout.apply {
                    layoutParams?.let {
                        it.height = screenHeight
                        layoutParams = it
                    }
                }

                // Posted so the list has been laid out and getLocationOnScreen returns its real
                // top. For example, a 2000px screen with the list top at 300 gives a height of
                // 1700.
                binding.recyclerView.post {
                    val screenLocation = IntArray(2)
                    binding.recyclerView.getLocationOnScreen(screenLocation)
                    binding.recyclerView.apply {
                        (layoutParams as? CoordinatorLayout.LayoutParams)?.let {
                            it.height = screenHeight - screenLocation[1]
                            layoutParams = it
                        }
                    }
                }

                binding.appBarLayout.apply {
                    // Applies to every app bar child and overrides the flags that applyScrollFlags
                    // set.
                    repeat(childCount) {
                        val child = getChildAt(it)
                        (child.layoutParams as? AppBarLayout.LayoutParams)?.let { params ->
                            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                            child.layoutParams = params
                        }
                    }
                }

                listEmptyView.setEmptyPageData(emptyPageVO)
            }
            mode == LoadStatus.NO_DATA_CUSTOM && emptyDisplayVO != null -> {
                listEmptyView.setEmptyViewTopPadding(((screenHeight - appBarHeight) * 0.38).toInt())
                bindEmptyDisplay(listEmptyView, emptyDisplayVO)
            }
            mode == LoadStatus.FAIL -> {
                listEmptyView.setEmptyViewTopPadding(titleBarHeight)
            }
        }
    }

    /**
     * Hides the default image, message and more-link button, so only the VO's sub-message remains,
     * built as spannable text.
     */
    private fun bindEmptyDisplay(view: ListEmptyView, vo: EmptyDisplayVO) {
        view.setNoListImageViewVisibility(false)
        view.setNoListMessageTextViewVisibility(false)
        view.setMoreLinkButtonVisibility(false)
        view.setEmptyListSubMessage(SpannedUtil.buildSpannableList(view.context, vo.subMessage))
    }

    /**
     * Accessory positions, positions with no entity, and non-grid entities take the full row;
     * grid-type entities take one span. With spanCount 2, grid cards sit two per row and the empty
     * footer fills its own row.
     */
    private fun createSpanSizeLookup(adapter: CommonListAdapter, spanCount: Int): GridLayoutManager.SpanSizeLookup {
        return object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (adapter.isAccessoryPosition(position)) return spanCount
                adapter.getEntity(position)?.let { entity ->
                    if (CommonViewType.isGridType(entity.commonViewType)) return 1
                }
                return spanCount
            }
        }
    }

    companion object {
        /**
         * Compared with the scrollPolicy value in applyScrollFlags; any other string selects the
         * snap behaviour.
         */
        private const val SCROLL_POLICY_EXPAND_ON_SCROLL_UP = "EXPAND_ON_SCROLL_UP"

        /**
         * Arguments are an empty Bundle; the page reads its input from the activity intent
         * instead.
         */
        fun create(): AlternativePageFragment {
            return AlternativePageFragment().also {
                it.arguments = Bundle()
            }
        }
    }

    /**
     * Full rebind, used for refresh events, span changes and new lists.
     */
    override fun refreshItemList() {
        adapter.notifyDataSetChanged()
    }

    /**
     * New items replace the list, any empty footer is dropped, and every filter bar's spinner is
     * cleared.
     */
    override fun setProductList(result: List<CommonListEntity>) {
        adapter.setItemList(result)
        adapter.removeFooterViewFactory(emptyFooterFactory, false)
        refreshItemList()
        markFilterBarsDone()
    }

    private fun markFilterBarsDone() {
        filterBars.forEach { (it as? AlternativePageServiceShortcutBar)?.setLoadingStatus(FilterLoadingStatus.DONE) }
    }

    /**
     * Null or empty titles keep the current title, and nothing happens before setupTitleBar has
     * built the bar.
     */
    override fun setTitleBar(value: String?) {
        val titleBar = titleBar ?: return
        if (!value.isNullOrEmpty()) {
            titleBar.setTitle(value)
        }
    }

    /**
     * Opens the product detail page for the tapped entity, passing the clicked view and source
     * type from extraDTO.
     */
    override fun moveToSdp(entity: ProductVitaminEntity, extraDTO: ExtraDTO) {
        sdpRemoteIntentBuilder.get().from(entity)
            .setClickedView(extraDTO.clickedView)
            .setSourceType(extraDTO.sourceType)
            .start(activity)
    }

    /**
     * Carries the request URL from the activity intent to the view model factory.
     */
    data class IntentData(
        val requestUrl: String
    )
}
