/*
 * Shows a bottom sheet dialog listing deal entities in a two-column grid, with an anchor product
 * widget on top and an optional back arrow in the title row. On show(), the configured
 * dealListLoader is subscribed with the current url, and dealListObserver renders the result or
 * the error state. Layout-map configurations fetched in fetchDealList are stored first, so that
 * the LegoEntityViewHolder factories registered later in renderLayoutMap can read them when rows
 * bind. A shared EntityListBottomSheetViewModel replays stored similar-product lists through view
 * events, and dismiss() sends exposure logs that the scroll listener fills in as the user scrolls.
 */
package com.telvilia.mobile.commonui.widget.parts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.front.datamodel.common.definition.action.AddToCartVO
import com.telvilia.front.datamodel.common.definition.action.MoveToProductDetailVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.common.configuration.LayoutMapConfigurationStore
import com.telvilia.mobile.common.data.repository.DefaultLayoutMapRepository
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.domain.similarproductshortcut.SaveSimilarProductShortcutUseCase
import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil
import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ShowRdsBottomSheetWithRemoteEntityListVO
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.SubViewType
import com.telvilia.mobile.common.event.time.LifeCycleChronometer
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.presentation.viewmodel.EntityListBottomSheetViewModel
import com.telvilia.mobile.common.presentation.viewmodel.EntityListBottomSheetViewModel.ViewEvent
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.CommonUiEntityListBottomSheetContentBinding
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.widget.Expandable
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.ProductListItemDecoration
import com.telvilia.mobile.commonui.widget.commonlist.SubViewTypeManager
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.CenterAlignedBannerUiController
import com.telvilia.mobile.commonui.widget.commonlist.handler.CenterAlignedBannerUiControllerImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultBoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoEntityViewHolder
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.extension.BottomSheetUtil.applyContainer
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function

/**
 * Must be built with a Context that is also a ViewModelStoreOwner, because the viewModel
 * initializer casts it. Instances with a working loader come from newInstance.
 */
class EntityListBottomSheetDialog constructor(
    context: Context,
    themeResId: Int = 0
) : BaseBottomSheetDialog(context, themeResId) {

    /**
     * Runs after every show(). It is replaced per source: newInstance logs the opening VO, and
     * showSimilarProducts logs the replayed VO.
     */
    private var showCallback: () -> Unit = { }
    /**
     * Until setDealListLoaderFor or newInstance replaces it, show() gets an immediate
     * DealListLoaderIsNotConfiguredException, which goes to dealListObserver.onError.
     */
    private var dealListLoader: (String?) -> Single<DealListVO> = { Single.error(DealListLoaderIsNotConfiguredException()) }
    /**
     * Scoped to the host's ViewModelStore, so the stored similar-product lists outlive this dialog
     * instance.
     */
    private val viewModel: EntityListBottomSheetViewModel =
        ViewModelProvider(context as ViewModelStoreOwner).get(EntityListBottomSheetViewModel::class.java)
    private var url: String? = null
    private val disposables = CompositeDisposable()
    /**
     * -1 means no height was requested; onError applies this height only when it is 0 or more.
     */
    private var contentHeight = -1
    /**
     * Created through the Hilt entry point at construction time, because the binding initializer
     * further down attaches it to the RecyclerView.
     */
    private val listAdapter: CommonListAdapter =
        EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).commonListAdapterFactory.create()
    /**
     * Lazy providers resolve their Hilt entry points on first use, which usually happens inside
     * fetchDealList or when a row binds.
     */
    private val saveShortcutUseCase: SaveSimilarProductShortcutUseCase by lazy { provideSaveShortcutUseCase(context) }
    private val layoutMapConfigurationStore: LayoutMapConfigurationStore by lazy { provideLayoutMapConfigurationStore(context) }
    private val layoutMapRepository: DefaultLayoutMapRepository by lazy { provideLayoutMapRepository(context) }
    private val legoDOMConfig: LegoDOMConfig by lazy { provideLegoDOMConfig(context) }
    private val crashlytics: CrashlyticsWrapper by lazy { provideCrashlytics(context) }
    private val globalDispatcher: GlobalDispatcher by lazy { provideGlobalDispatcher(context) }
    private var loggingVO: LoggingVO? = null
    /**
     * High-water mark of scrolled rows; it only grows for the life of the dialog, so scrolling
     * back up never lowers it.
     */
    private var scrolledItemCount: Int = 0
    private var snackBarLayout: CoordinatorLayout? = null
    /**
     * Set through showErrorMessage; onError shows the error texts only when it is true, and
     * otherwise hides errorLayout.
     */
    private var errorMessageShown: Boolean = false
    /**
     * The grid has 2 spans. Accessory rows, DOUBLE_GRID entities and anything unmatched take the
     * full width of 2. Grid view types and UWidgets whose template is GRID_2 take 1 span, so two
     * of them share a row.
     */
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return when {
                listAdapter.isAccessoryPosition(position) -> 2
                listAdapter.getEntity(position)?.commonViewType == CommonViewType.DOUBLE_GRID -> 2
                listAdapter.getEntity(position)?.commonViewType?.let { CommonViewType.isGridType(it) } == true -> 1
                (listAdapter.getEntity(position) as? UWidgetEntity)?.widget?.currentTemplate == CommonViewType.GRID_2.value() -> 1
                else -> 2
            }
        }
    }
    /**
     * Lazy, so the arrow view is only created when updateBackButton first needs it. The same
     * instance is then re-added or removed afterwards.
     */
    private val anchorIcon: ImageView by lazy { createBackButton(context, this) }
    /**
     * Receives the single result of each show() call; its subscription joins disposables so that
     * dismiss or detach can cancel it.
     */
    private val dealListObserver = object : SingleObserver<DealListVO> {
        // Stores loggingVO before rendering, so later scrolls write their counters into this
        // response's exposure schema.
        override fun onSuccess(dealListVO: DealListVO) {
            trackSimilarProductShortcut()
            loggingVO = dealListVO.loggingVO
            // Without a layout map, entities are converted for the response's listViewType and
            // fully replaced. With one, sub-view factories are registered first, so that the
            // dealList rows find their holders.
            if (dealListVO.layoutMap.isNullOrEmpty()) {
                listAdapter.setItemList(convertEntities(dealListVO.entityList, dealListVO.listViewType))
                listAdapter.notifyDataSetChanged()
            } else {
                renderLayoutMap(dealListVO.layoutMap)
                listAdapter.updateItemList(dealListVO.dealList)
            }
            binding.progressView.setGone()
            viewModel.updateSimilarProductsInfo(dealListVO)
        }

        // Progress is shown as soon as the load subscribes, and both onSuccess and onError hide it
        // again.
        override fun onSubscribe(disposable: Disposable) {
            disposables.add(disposable)
            binding.progressView.setVisible()
        }

        // The root height is only rewritten when setContentHeight gave a value of 0 or more. For
        // example, with 600 the root keeps a 600px height so the error area does not collapse.
        override fun onError(e: Throwable) {
            binding.progressView.setGone()
            // Reassigning layoutParams is needed so the view picks up the changed height.
            if (contentHeight > -1) {
                binding.root.let { view ->
                    (view.layoutParams as? ViewGroup.LayoutParams)?.apply {
                        height = contentHeight
                        view.layoutParams = this
                    }
                }
            }

            // Both texts come from string resources; the subtitle is always non-null here, so
            // showErrorText makes both lines visible.
            if (errorMessageShown) {
                binding.errorLayout.setVisible()
                showErrorText(context.getString(R.string.msg_bottom_sheet_network_error_title),
                        context.getString(R.string.msg_bottom_sheet_network_error_subtitle))
            } else {
                binding.errorLayout.setGone()
            }
        }

        // Saves a shortcut only when the url has the exact SHORTCUT_TO_SIMILAR_PRODUCT
        // clientAction and a productId query parameter; otherwise it does nothing. The save is
        // fire-and-forget, and its disposable is cleared along with the others.
        private fun trackSimilarProductShortcut() {
            url?.let { url ->
                if (url.contains("clientAction=SHORTCUT_TO_SIMILAR_PRODUCT")) {
                    UrlUtil.getQueryParam(url, "productId")?.let { productId ->
                        disposables.add(saveShortcutUseCase(productId).subscribe())
                    }
                }
            }
        }

        // The same view type is passed as both the source and the target type, with the two other
        // type arguments set to null and the final flag set to true.
        private fun convertEntities(list: List<CommonListEntity>, listViewType: String): List<CommonListEntity> {
            val commonViewType = CommonViewType.findCommonViewType(listViewType)
            return ListItemEntityUtil.getConvertedProductEntityList(
                    list,
                    commonViewType,
                    null,
                    null,
                    commonViewType,
                    true
            )
        }

        // A null subMessage hides the second line, while the main message is always made visible.
        private fun showErrorText(message: String, subMessage: String?) {
            binding.errorMessage.text = message
            binding.errorSubMessage.text = subMessage
            TextViewUtil.disableFontPadding(binding.errorMessage)
            TextViewUtil.disableFontPadding(binding.errorSubMessage)
            binding.errorMessage.setVisible()
            binding.errorSubMessage.setVisible(subMessage != null)
        }
    }
    /**
     * Declared after listAdapter and spanSizeLookup because the setup block reads both of them.
     * Kotlin runs initializers in declaration order, so moving this earlier would give null
     * fields.
     */
    private val binding = CommonUiEntityListBottomSheetContentBinding
            .inflate(LayoutInflater.from(context), null, false)
            .also {
                // The two-column GridLayoutManager works together with spanSizeLookup above, which
                // decides whether each row fills one column or both.
                it.entityListRecyclerView.layoutManager =
                        GridLayoutManager(context, 2).apply {
                            spanSizeLookup = this@EntityListBottomSheetDialog.spanSizeLookup
                        }
                // Each dialog gets its own SubViewTypeManager, so the factories that
                // renderLayoutMap adds stay local to this adapter.
                listAdapter.localViewTypeStore = SubViewTypeManager()
                listAdapter.chronometer = LifeCycleChronometer(this)
                it.entityListRecyclerView.adapter = listAdapter
                it.entityListRecyclerView.addItemDecoration(ProductListItemDecoration(context))
                it.entityListRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    // Each time scrolling comes to rest, the view model is asked to schedule the
                    // expandable-button animation. It answers later with an
                    // ExpandSimilarProductShortcut event.
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            viewModel.scheduleAnimateSimilarExpandableButton()
                        }
                        super.onScrollStateChanged(recyclerView, newState)
                    }

                    // Records exposure counters in loggingVO's mandatory schema map; dismiss()
                    // sends them. Nothing is written while loggingVO or any nested part is null.
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        (recyclerView.layoutManager as? GridLayoutManager)?.also { layoutManager ->
                            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                            // Returns early while the grid has no laid-out items, for example
                            // before the first result arrives.
                            if (firstVisibleItem == RecyclerView.NO_POSITION || lastVisibleItem == RecyclerView.NO_POSITION) {
                                return
                            }

                            // Worked example: if positions 3 to 8 are visible, visibleItemCount is
                            // 6, and scrolledItemCount becomes at least 9.
                            val visibleItemCount = lastVisibleItem - firstVisibleItem + 1
                            // The count is stored 1-based, so it means how many rows have been
                            // reached from the top.
                            scrolledItemCount = scrolledItemCount.coerceAtLeast(lastVisibleItem + 1)
                            loggingVO?.also { vo ->
                                vo.loggingBypass?.also { lb ->
                                    lb.exposureSchema?.also { es ->
                                        es.mandatory?.put(
                                                "numScrolledToItems",
                                                scrolledItemCount
                                        )
                                    }
                                }
                            }
                            loggingVO?.also { vo ->
                                vo.loggingBypass?.also { lb ->
                                    lb.exposureSchema?.also { es ->
                                        es.mandatory?.put(
                                                "numVisibleItems",
                                                visibleItemCount
                                        )
                                    }
                                }
                            }
                        }
                    }
                })
            }

    /**
     * Runs after all property initializers, so binding.root is fully wired when it becomes the
     * content.
     */
    init {
        setContentView(binding.root)
    }

    /**
     * Each call replaces the previous overlay: the old snackBarLayout is removed from the sheet
     * container, and a fresh full-size CoordinatorLayout is added to host the new SnackBar.
     */
    fun showSnackBarAt(
        snackBarText: String,
        location: SnackBar.Location = SnackBar.Location.BOTTOM
    ): SnackBar {
        val wrapper = ContextThemeWrapper(context, com.google.android.material.R.style.Theme_AppCompat)
        val container = findViewById<ViewGroup>(com.google.android.material.R.id.container)
        // The first time, snackBarLayout is still null and nothing is removed.
        container?.removeView(snackBarLayout)

        val layout = CoordinatorLayout(wrapper).apply {
            // A newly built CoordinatorLayout has no layoutParams yet, so this always ends up as
            // MATCH_PARENT margin params.
            layoutParams = (layoutParams ?: ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ))
            snackBarLayout = this
            container?.addView(this)
        }

        return SnackBar.obtain(
                layout,
                bottomSheetLayout,
                -5,
                location
        ).withText(snackBarText)
    }

    fun showSnackBar(snackBarText: String): SnackBar {
        return showSnackBarAt(snackBarText)
    }

    /**
     * Exposure logs are sent before disposables are cleared, so the counters gathered while
     * scrolling are reported. Clearing the view model's similar products resets the replay state
     * before the dialog closes.
     */
    override fun dismiss() {
        ComponentLogFacade.sendExposureLogs(loggingVO)
        disposables.clear()
        viewModel.clearSimilarProducts()
        super.dismiss()
    }

    /**
     * Takes effect only at the next onError; it does not change an error view that is already on
     * screen.
     */
    fun showErrorMessage(show: Boolean) {
        errorMessageShown = show
    }

    /**
     * Must be set before the load fails to have any effect; see onError.
     */
    fun setContentHeight(height: Int) {
        contentHeight = height
    }

    /**
     * Reconfigures the open dialog for a stored list. The next show() logs this VO's exposure and
     * loads its url. The back arrow appears when callbackWhenDismiss is true, which the event
     * handler passes for every list except the first one stored.
     */
    fun showSimilarProducts(
        lastSimilarProducts: Pair<ShowRdsBottomSheetWithRemoteEntityListVO?, CommonListEntity?>,
        callbackWhenDismiss: Boolean
    ) {
        // Replaces whatever callback newInstance or setShowCallbackFor installed.
        showCallback = { logBottomSheetExposure(lastSimilarProducts) }
        viewModel.bindBottomSheetData(lastSimilarProducts.first, lastSimilarProducts.second)
        // A null first element clears url, and the loader is then called with null.
        url = lastSimilarProducts.first?.url
        binding.anchorWidget.bind(lastSimilarProducts.first?.anchorProduct, lastSimilarProducts.second)
        updateBackButton(callbackWhenDismiss)
    }

    /**
     * View events are observed from onCreate with this dialog as the lifecycle owner, so events
     * only arrive once the dialog has been created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewEvents()
    }

    /**
     * Cancels pending loads and shortcut saves when the window goes away, even without dismiss().
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()
        attachScopedModules()
    }

    /**
     * Exports the list controllers to the host activity's scoped container each time the dialog
     * starts. When the activity is not both a FragmentActivity and a HasScopedModuleContainer,
     * nothing is bound.
     */
    private fun attachScopedModules() {
        val activity = ActivityUtil.findActivity(context)
        // Both checks are needed because the exporter is built for a FragmentActivity inside a
        // scoped container.
        if (activity is FragmentActivity && activity is HasScopedModuleContainer) {
            ScopedModuleExporter.Builder().forActivity(activity)
                    .bind(BoundController::class.java) {
                        createBoundController()
                    }
                    .bind(ExposureController::class.java) {
                        createExposureController()
                    }
                    .bind(CenterAlignedBannerUiController::class.java) {
                        createBannerController(this)
                    }
        }
    }

    /**
     * ExpandSimilarProductShortcut expands a visible button, LastSimilarProducts replaces the list
     * and the anchor, and EmptyLastSimilarProducts closes the dialog.
     */
    private fun observeViewEvents() {
        observeLiveEvent(viewModel.events, this) {
            when (it) {
                is ViewEvent.ExpandSimilarProductShortcut -> expandSimilarProductButton()
                is ViewEvent.LastSimilarProducts -> {
                    // The list is replaced before showSimilarProducts, so the adapter already
                    // holds the replayed entities when the header is rebound.
                    listAdapter.setAndNotify(it.list)
                    showSimilarProducts(
                            Pair(it.bottomSheetVO, it.anchorEntity),
                            !it.isFirstStoredList
                    )
                }
                is ViewEvent.EmptyLastSimilarProducts -> dismiss()
            }
        }
    }

    /**
     * Scans the completely visible positions in order and stops at the first LegoContainerView,
     * whether or not it holds an expandable button. The expand count in the view model rises only
     * when expand() actually ran.
     */
    private fun expandSimilarProductButton() {
        (binding.entityListRecyclerView.layoutManager as? GridLayoutManager)?.also { layoutManager ->
            val first = layoutManager.findFirstCompletelyVisibleItemPosition().coerceAtLeast(0)
            // coerceAtLeast(0) turns NO_POSITION (-1) into 0. With nothing fully visible the range
            // becomes 0..0, and findViewByPosition then returns null.
            val last = layoutManager.findLastCompletelyVisibleItemPosition().coerceAtLeast(0)

            for (i in first..last) {
                when (val view = layoutManager.findViewByPosition(i)) {
                    is LegoContainerView -> {
                        (view.findViewWithTag<View>("productSimilarExpandableButton") as Expandable?)?.apply {
                            if (canBeExpanded()) {
                                expand()
                                viewModel.increaseSimilarButtonExpandCount()
                            }
                        }
                        // Only the first Lego container in view is ever considered.
                        break
                    }
                    else -> continue
                }
            }
        }
    }

    /**
     * Loading starts only after the sheet is shown. Each show() subscribes the loader again with
     * the current url, and showCallback runs right after subscribing, without waiting for the
     * result.
     */
    override fun show() {
        super.show()
        dealListLoader(url).subscribe(dealListObserver)
        showCallback()
    }

    /**
     * Only acts on sheets that skip the collapsed state and are not full screen. Showing the arrow
     * shifts the title to a 42dp start margin to make room for it, and hiding it restores 18dp.
     */
    private fun updateBackButton(show: Boolean) {
        if (isSkipCollapsed == true && !isFullScreen) {
            val titleRl = findViewById<RelativeLayout>(com.telvilia.mobile.rds.units.R.id.titleRl)
            if (show) {
                // The parent check stops the same ImageView being added twice when two stored
                // lists are shown one after another.
                if (anchorIcon.parent == null) {
                    getTitleText()?.let {
                        (it.layoutParams as? RelativeLayout.LayoutParams)?.apply {
                            marginStart = context.dpToPxRounded(42)
                            it.layoutParams = this
                        }
                    }

                    // titleRl may be missing from the layout; in that case the title margin is
                    // still moved but no arrow is added.
                    titleRl?.addView(anchorIcon)
                }
            } else {
                // The removal path runs even if the arrow was never added; removeView then leaves
                // the layout unchanged.
                getTitleText()?.let {
                    (it.layoutParams as? RelativeLayout.LayoutParams)?.apply {
                        marginStart = context.dpToPxRounded(18)
                        it.layoutParams = this
                    }
                }
                titleRl?.removeView(anchorIcon)
            }
        }
    }

    fun setAnchorWidgetVisible(visible: Boolean) {
        binding.anchorWidget.setVisible(visible)
    }

    private fun logBottomSheetExposure(lastSimilarProducts: Pair<ShowRdsBottomSheetWithRemoteEntityListVO?, CommonListEntity?>) {
        ComponentLogFacade.sendExposureLogsForObject(lastSimilarProducts.first?.logging)
    }

    /**
     * For each layout-map key, a LegoEntityViewHolder factory is registered under
     * CommonViewType.NONE and that key's SubViewType. The config lambdas read the stores only when
     * a row binds, so they see what fetchDealList stored.
     */
    private fun renderLayoutMap(layoutMap: Map<String, *>?) {
        layoutMap?.forEach { keyToItem ->
            val subViewType = SubViewType.find(keyToItem.key)
            listAdapter.addLocalSubViewHolderFactory(
                    CommonViewType.NONE,
                    subViewType,
                    LegoEntityViewHolder(
                            { getConfigForType(this@EntityListBottomSheetDialog, subViewType) },
                            { getUnitConfigForType(this@EntityListBottomSheetDialog, subViewType) },
                            legoDOMConfig,
                            crashlytics,
                            { getKey(keyToItem.key) })
            )
        }
    }

    /**
     * Writes each LegoProductEntity's sub-view type from its resource's toggle map, keyed by the
     * entity's view type value. When there is no match, subViewTypeValue is set to null.
     */
    private fun assignSubViewTypes(entityList: List<CommonListEntity>) {
        for (entity in entityList) {
            val commonViewType = entity.commonViewType
            if (entity is LegoProductEntity) {
                val subViewType = entity.resource?.viewToggleToViewTypeMap?.get(commonViewType.value())
                // Other entity types are left unchanged.
                entity.subViewTypeValue = subViewType
            }
        }
    }

    /**
     * Replaces the loader used by later show() calls; a load that is already running keeps its
     * subscription.
     */
    fun setDealListLoaderFor(dealListLoader: (String?) -> Single<DealListVO>) {
        this.dealListLoader = dealListLoader
    }

    /**
     * showSimilarProducts will overwrite this callback if a replayed list is shown afterwards.
     */
    fun setShowCallbackFor(showCallback: () -> Unit) {
        this.showCallback = showCallback
    }

    /**
     * Product-click, add-to-cart and cart-status callbacks that newInstance hands to the anchor
     * widget.
     */
    interface AnchorWidgetActionHandler {
        fun onProductCLicked(moveToProductDetailVO: MoveToProductDetailVO, legoProductEntity: LegoProductEntity)
        fun onProductCLicked(moveToProductDetailVO: MoveToProductDetailVO, uWidgetEntity: UWidgetEntity)
        fun onAddToCartClicked(addToCartVO: AddToCartVO?, loggingVO: LoggingVO?)
        fun getAddToCartStatus(cartAddedProductId: String): Flowable<Result<ListAddToCartVO>>
    }

    /**
     * Receives every layout-map entry of a fetched response, before that entry is stored locally.
     */
    interface UpdatePageLevelLayoutMapHandler {
        fun updatePageLevelLayoutMap(key: String, config: LegoPieceVO<*>)
    }

    companion object {
        private fun createBoundController() = DefaultBoundController()

        private fun createExposureController() = DefaultExposureController()

        /**
         * Tapping the banner replays the stored similar products, just like the back arrow does.
         */
        private fun createBannerController(boundSheetDialog: EntityListBottomSheetDialog) =
                CenterAlignedBannerUiControllerImpl { boundSheetDialog.viewModel.loadLastSimilarProducts() }

        /**
         * Builds the dialog and applies the sheet container for vo with custom content. It then
         * wires the url, the anchor actions and the exposure callback, and sets a loader that
         * fetches deal lists into this dialog's stores.
         */
        fun newInstance(
            context: Context,
            vo: ShowRdsBottomSheetWithRemoteEntityListVO,
            actionHandler: AnchorWidgetActionHandler? = null,
            updatePageLevelLayoutMapHandler: UpdatePageLevelLayoutMapHandler? = null
        ): EntityListBottomSheetDialog {
            return EntityListBottomSheetDialog(context).apply {
                applyContainer(context, vo, useCustomContent = true)
                url = vo.url
                binding.anchorWidget.anchorWidgetActionHandler = actionHandler
                showCallback = { logBottomSheetLogging(vo) }
                // The lambda's url parameter hides the property, so each show() passes in whatever
                // url is current at that moment.
                dealListLoader = { url -> fetchDealList(context, this, updatePageLevelLayoutMapHandler, url) }
            }
        }

        private fun provideSaveShortcutUseCase(context: Context): SaveSimilarProductShortcutUseCase {
            return EntryPointAccessors.fromApplication(context, DialogEntryPoint::class.java).saveSimilarProductShortcutUseCase
        }

        private fun provideLayoutMapConfigurationStore(context: Context): LayoutMapConfigurationStore {
            return EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).layoutMapConfigurationStore
        }

        /**
         * Reads the per-sub-view configuration that fetchDealList stored through addConfiguration.
         */
        private fun getConfigForType(boundSheetDialog: EntityListBottomSheetDialog, type: SubViewType): LegoPieceVO<*>? =
            boundSheetDialog.layoutMapConfigurationStore.getConfiguration(type)

        /**
         * Brick grid sub-types use the grid unit configuration from the repository, and all others
         * use the list unit configuration.
         */
        private fun getUnitConfigForType(boundSheetDialog: EntityListBottomSheetDialog, type: SubViewType): LegoPieceVO<*>? {
            val unitCommonViewType = if (type.isBrickUnitGrid) {
                CommonViewType.BRICK_PRODUCT_UNIT_GRID
            } else {
                CommonViewType.BRICK_PRODUCT_UNIT_LIST
            }
            return boundSheetDialog.layoutMapRepository.getConfiguration(unitCommonViewType)
        }

        /**
         * Returns the key unchanged; renderLayoutMap wraps it in a lambda for the view holder.
         */
        private fun getKey(key: String) = key

        private fun provideLayoutMapRepository(context: Context): DefaultLayoutMapRepository {
            return EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).defaultLayoutMapRepository
        }

        private fun provideLegoDOMConfig(context: Context): LegoDOMConfig {
            return EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).legoDOMConfig
        }

        private fun provideCrashlytics(context: Context): CrashlyticsWrapper {
            return EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).crashlytics
        }

        private fun provideGlobalDispatcher(context: Context): GlobalDispatcher {
            return EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).globalDispatcher
        }

        /**
         * Requests url as JsonDealList from the network client. The mapping Function checks rCode
         * against a fixed literal, stores each layout-map entry, assigns sub-view types to the
         * entities and returns rdata as the DealListVO.
         */
        private fun fetchDealList(
            context: Context,
            boundSheetDialog: EntityListBottomSheetDialog,
            updatePageLevelLayoutMapHandler: UpdatePageLevelLayoutMapHandler?,
            url: String?
        ): Single<DealListVO> {
            return EntryPointAccessors.fromApplication(context, DialogEntryPoint::class.java)
                .coupangNetwork
                .get(url, JsonDealList::class.java)
                .l()
                .B(Function<JsonDealList, DealListVO> {
                    // Any other rCode throws ApiErrorException, whose message joins rMessage and
                    // rCode.
                    if (it.getrCode() != "RET0000") {
                        throw ApiErrorException("${it.getrMessage()}: ${it.getrCode()}")
                    }

                    // A response with no rdata throws a NullPointerException.
                    val rData = it.rdata ?: throw NullPointerException("InValid")
                    rData.layoutMap?.forEach {
                        val key = it.key
                        val config = it.value

                        // The external handler sees each entry before it is stored locally.
                        updatePageLevelLayoutMapHandler?.updatePageLevelLayoutMap(key!!, config!!)

                        // Keys that SubViewType does not recognise are interned, so unknown layout
                        // keys still get their own sub-view type to store under.
                        val subViewType = SubViewType.find(key).let { subViewType ->
                            if (subViewType == SubViewType.NONE) SubViewType.intern(key) else subViewType
                        }
                        boundSheetDialog.layoutMapConfigurationStore.addConfiguration(subViewType, config!!)

                        // When the key also names a CommonViewType, the same config is stored a
                        // second time under that type.
                        val commonViewType =
                            CommonViewType.findCommonViewType(key).apply {
                                if (this != CommonViewType.NONE) {
                                    boundSheetDialog.layoutMapConfigurationStore.addConfiguration(this, config)
                                }
                            }
                    }
                    // Runs after the layout map is stored, so the entity sub-view values and the
                    // stored configs come from the same response.
                    rData.entityList?.apply {
                        boundSheetDialog.assignSubViewTypes(this)
                    }

                    rData
                })
        }

        /**
         * Builds a 20dp arrow pinned to the parent's start edge, with an 18dp start, 20dp top and
         * 16dp bottom margin. A throttled tap replays the stored similar products through the view
         * model.
         */
        private fun createBackButton(context: Context, boundSheetDialog: EntityListBottomSheetDialog): ImageView {
            val imageView = ImageView(context)
            val imageSize = context.dpToPxRounded(20)
            val contentMargin = context.dpToPxRounded(18)
            val verticalMargin = context.dpToPxRounded(16)
            val topMargin = context.dpToPxRounded(20)

            imageView.setBackgroundResource(R.drawable.ic_arrow_left_20)

            // Both rules are added: ALIGN_PARENT_START for layouts that resolve RTL, and
            // ALIGN_PARENT_LEFT for those that do not.
            val imageLp = RelativeLayout.LayoutParams(imageSize, imageSize).apply {
                addRule(RelativeLayout.ALIGN_PARENT_START)
                addRule(RelativeLayout.ALIGN_PARENT_LEFT)

                setMargins(contentMargin, topMargin, 0, verticalMargin)
            }

            imageView.apply {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                layoutParams = imageLp
            }

            // Throttling keeps rapid taps from triggering a series of replays.
            WidgetUtil.setThrottledClickListener(imageView) {
                boundSheetDialog.viewModel.loadLastSimilarProducts()
            }

            return imageView
        }

        /**
         * Sends the exposure object of the VO the dialog was created with.
         */
        private fun logBottomSheetLogging(vo: ShowRdsBottomSheetWithRemoteEntityListVO) {
            ComponentLogFacade.sendExposureLogsForObject(vo.logging)
        }
    }

    /**
     * Error emitted by the default dealListLoader when no loader was configured.
     */
    private class DealListLoaderIsNotConfiguredException : RuntimeException()

    /**
     * Singleton Hilt entry point that gives the shortcut use case and the network client used by
     * fetchDealList.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DialogEntryPoint {
        val saveSimilarProductShortcutUseCase: SaveSimilarProductShortcutUseCase
        val coupangNetwork: CoupangNetwork
    }
}
