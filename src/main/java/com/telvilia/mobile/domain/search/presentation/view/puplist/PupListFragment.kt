/*
 * Runs a two-column product list screen whose content, title and first load come from the host
 * activity's intent extras "title" and "url". initOnAttach registers the handler objects that list
 * view holders look up through ScopedModuleExporter, and many of them only report through
 * logUnhandledAction. onViewCreated sets up the grid, then the pin widget controllers, then the
 * observers, and only then passes the "url" extra to pupListViewModel. pupListViewModel view
 * states fill the list or scroll to a widget, while addToCartViewModel events show snackbars or
 * refresh single items. The imageTabImpressionable counters are shared between the image tab
 * scroll tracking in bindImageTab and the impression call in onPause.
 */
package com.telvilia.mobile.domain.search.presentation.view.puplist

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.AddToCartVO
import com.telvilia.front.datamodel.common.definition.action.CopyToClipboardVO
import com.telvilia.front.datamodel.common.definition.action.MoveToProductDetailVO
import com.telvilia.front.datamodel.common.definition.action.DefaultActionVO
import com.telvilia.front.datamodel.common.definition.action.OptionTableBottomSheetVO
import com.telvilia.front.datamodel.common.definition.action.UpRankProductAndMoveToCartVO
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabVO
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.configuration.LayoutMapConfigurationStore
import com.telvilia.mobile.common.data.repository.DefaultLayoutMapRepository
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ExtraDataType
import com.telvilia.mobile.common.dto.widget.SizeVO
import com.telvilia.mobile.common.dto.widget.SubViewType
import com.telvilia.mobile.common.event.time.LifeCycleChronometer
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.rds.unit.tab.RoundedImageTabItemCustomizer
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionUIController
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.ProductListItemDecoration
import com.telvilia.mobile.commonui.widget.commonlist.SubViewTypeManager
import com.telvilia.mobile.commonui.widget.commonlist.handler.ActionHandlerServiceFactory
import com.telvilia.mobile.commonui.widget.commonlist.handler.AdultImageOptInProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ClientSelections
import com.telvilia.mobile.commonui.widget.commonlist.handler.ClientSelectionsProvider
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.RdsExtensionServiceProviderProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.CartStateProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.TooltipStateProxy
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoEntityViewHolder
import com.telvilia.mobile.commonui.widget.list.ScrollPositionHelper
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.ProductDetailPageDispatcher
import com.telvilia.mobile.domain.search.databinding.FragmentPupListBinding
import com.telvilia.mobile.domain.search.presentation.event.AddToCartUIEvent
import com.telvilia.mobile.domain.search.presentation.resource.SearchStringResources
import com.telvilia.mobile.domain.search.presentation.resource.SearchStrings
import com.telvilia.mobile.domain.search.presentation.scopedmodule.CartStateProxyImpl
import com.telvilia.mobile.domain.search.presentation.scopedmodule.RdsExtensionServiceProviderProxyImpl
import com.telvilia.mobile.domain.search.presentation.scopedmodule.TextTabMatchingEntityNavigator
import com.telvilia.mobile.domain.search.presentation.view.puplist.pinwidget.PupListPinWidgetController
import com.telvilia.mobile.domain.search.presentation.viewmodel.addtocart.AddToCartViewModel
import com.telvilia.mobile.domain.search.presentation.viewmodel.puplist.PupListViewModel
import com.telvilia.mobile.domain.search.presentation.viewstate.newfbi.NewFbiViewState
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.rds.extension.bindImageTabWithOptions
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.units.ImageTab
import com.telvilia.mobile.rds.units.ImageTabListener
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.imagetab.ImageTabItem
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class PupListFragment : Hilt_PupListFragment() {

    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    @Inject
    lateinit var listAdapter: CommonListAdapter

    @Inject
    lateinit var scrollPositionHelper: HorizontalSectionViewScrollPositionUIController

    @Inject
    lateinit var searchStringResources: SearchStringResources

    @Inject
    lateinit var productDetailPageDispatcher: ProductDetailPageDispatcher

    @Inject
    lateinit var cartActivityRemoteIntentBuilder: Provider<CartActivityRemoteIntentBuilder>

    @Inject
    lateinit var layoutMapConfigurationStore: LayoutMapConfigurationStore

    @Inject
    lateinit var defaultLayoutMapStore: DefaultLayoutMapRepository

    @Inject
    lateinit var legoDOMConfig: LegoDOMConfig

    @Inject
    lateinit var crashlytics: CrashlyticsWrapper

    @Inject
    lateinit var deviceUser: DeviceUser

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var exposurePresenter: ExposurePresenter

    /**
     * Both view models are scoped to this fragment by viewModels() and created lazily on first
     * access, which includes the scoped-module lambdas that capture them.
     */
    private val pupListViewModel by viewModels<PupListViewModel>()
    /**
     * Also serves as the repository behind CartStateProxyImpl, so cart state and add-to-cart UI
     * events come from one object.
     */
    private val addToCartViewModel by viewModels<AddToCartViewModel>()

    /**
     * Set in onCreateView; every reader uses a safe call, so any work that runs while it is still
     * null is skipped.
     */
    private var binding: FragmentPupListBinding? = null
    /**
     * Assigned only inside initPinWidgets when binding is present; applyDealList calls clear() on
     * it for every list load.
     */
    private lateinit var pinWidgetController: PupListPinWidgetController
    /**
     * Assigned with pinWidgetController in initPinWidgets and used by scrollToWidget when a text
     * tab asks for a widget.
     */
    private lateinit var widgetScrollController: PupListScrollController
    /**
     * Nullable and created after the scroll controller, so the controller's visibility callback
     * does nothing until it exists.
     */
    private var widgetListManager: PupListWidgetListManager? = null

    // Grid items take one of the two columns; everything else spans the full width.
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // A null entity fails both type checks and falls through to 2, so unknown rows take the
        // full width.
        override fun getSpanSize(position: Int): Int {
            // Adapter accessory rows always span both columns, whatever entity sits at that
            // position.
            return if (listAdapter.isAccessoryPosition(position)) {
                    2
                } else {
                    // Checked first, so DOUBLE_GRID always gets 2 whatever isGridType returns for
                    // it.
                    if (listAdapter.getEntity(position)?.commonViewType == CommonViewType.DOUBLE_GRID) {
                        2
                    } else if (listAdapter.getEntity(position)?.commonViewType?.takeIf { CommonViewType.isGridType(it) } != null) {
                        1
                    } else {
                        2
                    }
                }
        }
    }

    /**
     * ScrollPositionHelper updates these counters through its listener, bindImageTab stores
     * loggingVO, and onPause passes the whole object to the view model.
     */
    private val imageTabImpressionable =
        object : HorizontalImpressionable {
            // Start at zero and stay there until bindImageTab attaches a scroll helper to a tab.
            override var numScrolledToItems = 0
            override var numVisibleItems = 0
            override var lastSentNumScrolledToItems = 0
            override var viewabilityLoggingItems: Set<String>? = null
            // Extra field outside HorizontalImpressionable; it holds the tab's logging data that
            // bindImageTab removes from the ImageTabVO.
            var loggingVO: LoggingVO? = null
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the binding is kept so later steps can reach listView,
        // tabView and the pin containers.
        return FragmentPupListBinding.inflate(inflater).also { binding = it }.root
    }

    /**
     * Each bind registers a lambda that builds the handler for one interface, and
     * ScopedModuleExporter returns it to list components that ask for that type.
     */
    override fun initOnAttach() {
        ScopedModuleExporter
            .Builder()
            .forFragment(this)
            .bind(ListItemEntityNavigator::class.java) {
                // Landing clicks are not supported here; every call only reports through
                // logUnhandledAction.
                object : ListItemEntityNavigator {
                    override fun landing(entity: ListItemEntity?, view: View) {
                        logUnhandledAction()
                    }
                }
            }
            .bind(TrackingLogger::class.java) {
                // Tracking events are forwarded to pupListViewModel through TrackingLoggerImpl.
                TrackingLoggerImpl(pupListViewModel)
            }
            .bind(BoundController::class.java) {
                // Left empty, so bound callbacks from list items have no effect.
                object : BoundController {
                    override fun boundHandle(
                        srcView: View,
                        position: Int,
                        entity: CommonListEntity?,
                    ) {
                    }
                }
            }
            .bind(ExposureController::class.java) {
                DefaultExposureController()
            }
            .bind(HorizontalSectionViewScrollPositionUIController::class.java) {
                scrollPositionHelper
            }
            .bind(ActionHandlerServiceFactory::class.java) {
                object : ActionHandlerServiceFactory {
                    /**
                     * Logs and returns null, so callers get no action handling service.
                     */
                    override fun create(): ActionHandleService? {
                        logUnhandledAction()
                        return null
                    }
                }
            }
            .bind(RdsExtensionServiceProviderProxy::class.java) {
                // Wraps the shared RdsExtensionServiceProvider instance.
                RdsExtensionServiceProviderProxyImpl(RdsExtensionServiceProvider.getInstance())
            }
            .bind(InjectedImageLoadRequesterProxy::class.java) {
                InjectedImageLoadRequesterProxyImpl.createDefault()
            }
            .bind(ProductVitaminProxy::class.java) {
                // Every product vitamin cart and bottom sheet callback only logs.
                object : ProductVitaminProxy {
                    override fun addToCart(entity: ProductVitaminEntity) {
                        logUnhandledAction()
                    }

                    override fun addToCartFbi(entity: ProductVitaminEntity, view: View) {
                        logUnhandledAction()
                    }

                    override fun addToCartFromBottomButton(entity: ProductVitaminEntity) {
                        logUnhandledAction()
                    }

                    override fun showBottomSheet(
                        entity: ProductVitaminEntity,
                        link: LinkUrlVO
                    ) {
                        logUnhandledAction()
                    }
                }
            }
            .bind(LegoActionProxy::class.java) {
                object : LegoActionProxy {
                    override fun addToCart(
                        addToCartActionData: AddToCartVO,
                        loggingInfo: LoggingVO?
                    ) {
                        // The only supported lego cart path; it goes to addToCartViewModel, whose
                        // result returns as an AddToCartUIEvent handled in handleAddToCartEvent.
                        addToCartViewModel.addToCartWithAction(addToCartActionData, loggingInfo, null, null)
                    }

                    override fun copyToClipboard(actionData: CopyToClipboardVO) {
                        logUnhandledAction()
                    }

                    /**
                     * Left empty, and canHandleAction below returns false for every action.
                     */
                    override fun handleAction(
                        entity: LegoProductEntity?,
                        action: ActionVO
                    ) {
                    }

                    override fun moveToProductDetailPage(
                        actionData: MoveToProductDetailVO,
                        entity: LegoProductEntity,
                        productImageSize: SizeVO?
                    ) {
                        // Carries the action's sub source type and the tapped image size into the
                        // detail page request.
                        val extraDTO = ExtraDTO.Builder()
                            .withSubSourceType(actionData.getSubSourceType())
                            .withProductImageSize(productImageSize)
                            .build()
                        // context is the fragment's nullable context and is passed through
                        // unchanged.
                        productDetailPageDispatcher.moveToDetailByAction(
                            context,
                            actionData,
                            extraDTO
                        )
                    }

                    override fun canHandleAction(action: ActionVO): Boolean {
                        return false
                    }

                    override fun openQatcOptionTableBottomSheet(
                        openBottomSheet: OptionTableBottomSheetVO,
                        addToCartVO: AddToCartVO,
                        action: ActionVO?,
                        productEntityVO: LegoProductEntity?
                    ) {
                        logUnhandledAction()
                    }

                    override fun upRankProductAndMoveToCart(actionData: UpRankProductAndMoveToCartVO) {
                        logUnhandledAction()
                    }
                }
            }
            .bind(ClientSelectionsProvider::class.java) {
                // No client selections are offered, so callers always receive null.
                object : ClientSelectionsProvider {
                    override fun get(): ClientSelections? {
                        return null
                    }
                }
            }
            .bind(CartStateProxy::class.java) {
                // Lets list items read cart state from the same view model that performs the adds.
                CartStateProxyImpl(addToCartRepository = addToCartViewModel)
            }
            .bind(AdultImageOptInProxy::class.java) {
                object : AdultImageOptInProxy {
                    override fun showAdultImageOptInPrompt() {
                        logUnhandledAction()
                    }

                    /**
                     * Returns a function that always answers false, so the adult image opt-in is
                     * never treated as given.
                     */
                    override fun hasUserOptedForAdultImages(): () -> Boolean {
                        return { false }
                    }
                }
            }
            .bind(TooltipStateProxy::class.java) {
                object : TooltipStateProxy {
                    /**
                     * Flowable.empty completes at once without emitting, so no tooltip closure
                     * reaches subscribers.
                     */
                    override fun observeClosedTooltips(): Flowable<String> {
                        return Flowable.empty()
                    }

                    /**
                     * Always false, so every tooltip counts as unseen.
                     */
                    override fun isTooltipSeenAlready(tooltipId: String): Boolean {
                        return false
                    }

                    override fun closeTooltip(tooltipId: String) {
                        logUnhandledAction()
                    }

                    override fun updateSearchId(searchId: String) {
                    }

                    override fun markTooltipAsSeen(tooltipId: String) {
                        logUnhandledAction()
                    }
                }
            }
            .bind(TextTabMatchingEntityNavigator::class.java) {
                // Text tab clicks are forwarded to pupListViewModel.j; the resulting scroll comes
                // back as a ScrollToWidgetWhenClickTextTab view state.
                TextTabMatchingEntityNavigator { wrapper -> pupListViewModel.j(wrapper) }
            }
    }

    override fun onPause() {
        // Flush the image tab impression log before leaving the screen.
        pupListViewModel.g(imageTabImpressionable.loggingVO, imageTabImpressionable)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Called after super.onResume on every resume, with the argument fixed at true.
        addToCartViewModel.onResume(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before initPinWidgets, which reads listView, and both must run before
        // observeViewModels, because list loads call pinWidgetController.clear().
        initView()
        initPinWidgets()
        observeViewModels()
        // getStringExtra yields null when the extra is absent, or when activityIntent is null, and
        // that null is passed on.
        pupListViewModel.f(activityIntent?.getStringExtra("url"))
    }

    /**
     * Every snackbar built here opens the cart when its action is tapped.
     */
    private fun showAddToCartSnackBar(
        message: String?,
        actionText: String?,
        @DrawableRes icon: Int,
    ) = showSnackBar(
        icon = icon,
        message = message,
        actionText = actionText,
    ) {
        moveToCart()
    }

    private fun showSnackBar(
        @DrawableRes icon: Int,
        iconColor: ColorStateList? = null,
        message: String? = null,
        actionText: String? = null,
        actionClick: ((View) -> Unit)?,
    ) {
        // Returns without showing anything when the view binding is gone.
        val coordinatorView = binding?.coordinatorLayout ?: return
        val snackBar = SnackBar.obtain(coordinatorView, null)
            .withText(message)
            .withIcon(icon, iconColor)

        // No action button is added when actionText is null, which is how failure messages are
        // shown.
        if (actionText != null) {
            snackBar.withAction(actionText) {
                actionClick?.invoke(it)
            }
        }
        snackBar.show()
    }

    private fun moveToCart() {
        // Starts the cart screen with FLAG_ACTIVITY_CLEAR_TOP and content type "cart" from the
        // current activity.
        cartActivityRemoteIntentBuilder.get()
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .contentType("cart")
            .blockContribution()
            .start(requireActivity())
    }

    private fun bindImageTab(imageTab: ImageTab, extraDataMap: Map<String, Any>?) {
        // Stops when the map is null, the key is missing, or the value is not an ImageTabVO.
        val imageTabVO = extraDataMap?.get(ExtraDataType.IMAGE_TAB.value) as? ImageTabVO
            ?: return

        // The logging data is moved out of the VO into imageTabImpressionable so the onPause
        // impression call can use it.
        imageTabImpressionable.loggingVO = ComponentLogFacade.asLoggingVO(imageTabVO.logging)
        imageTabVO.logging = null

        imageTab.bindImageTabWithOptions(
            imageTabVO = imageTabVO,
            imageTabListener = object : ImageTabListener {
                override fun onTabSelected(imageTabItem: ImageTabItem, position: Int) {
                    // Only rounded tab items yield a URL; any other item type passes null to the
                    // view model.
                    val url = (imageTabItem as? RoundedImageTabItemCustomizer.RoundedImageTabItem)?.let { customItem ->
                        extractTabUrl(customItem)
                    }
                    pupListViewModel.f(url)
                }
                override fun onBindTab(imageTabItem: ImageTabItem, position: Int) {}
                override fun onTabReselected(imageTabItem: ImageTabItem, position: Int) {}
                override fun onTabUnselected(imageTabItem: ImageTabItem, position: Int) {}
            },
            customizers = listOf(RoundedImageTabItemCustomizer()),
        )

        // Bring the selected tab into view once the tab list is laid out.
        imageTab.post {
            val layoutManager: RecyclerView.LayoutManager? = imageTab.layoutManager
            // Uses a fresh RecyclerView.State because smoothScrollToPosition needs one here and no
            // layout state is kept.
            layoutManager?.smoothScrollToPosition(imageTab, RecyclerView.State(), imageTabVO.selectedTabPosition)
        }

        // A new local helper on each bind, separate from the injected scrollPositionHelper field
        // it shadows.
        val scrollPositionHelper = ScrollPositionHelper(object : ScrollPositionHelper.ScrollPositionHelperListener {
            override fun getHorizontalImpressionable(): HorizontalImpressionable {
                return imageTabImpressionable
            }

            override fun getItemSize(): Int {
                // A VO without tab items reports size 0.
                return imageTabVO.tabItems?.size ?: 0
            }
        })
        // Posts an initial visible-count update, then keeps the counters current as the tab
        // scrolls.
        scrollPositionHelper.postVisibleItemsUpdate(imageTab)
        scrollPositionHelper.attachScrollListener(imageTab)
    }

    private fun extractTabUrl(customItem: RoundedImageTabItemCustomizer.RoundedImageTabItem): String? {
        // Each safe cast in this chain turns a mismatched type into null; a DefaultActionVO whose
        // data map holds a String under "url" returns that string.
        val defaultAction = customItem.data.action as? DefaultActionVO
        val data = defaultAction?.data as? Map<String, Any>
        return data?.get("url") as? String
    }

    private fun observeViewModels() {
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed.
        pupListViewModel.e().observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is NewFbiViewState.ListLoad -> applyDealList(viewState.a())
                is NewFbiViewState.ScrollToWidgetWhenClickTextTab -> scrollToWidget(viewState)
            }
        }
        // addToCartUIEvents are observed with observeLiveEvent on the view lifecycle, and every
        // event goes to handleAddToCartEvent.
        observeLiveEvent(addToCartViewModel.addToCartUIEvents, viewLifecycleOwner) { event -> handleAddToCartEvent(event) }
    }

    private fun handleAddToCartEvent(event: AddToCartUIEvent) {
        when (event) {
            is AddToCartUIEvent.ShowAdultVerifyPopup -> logUnhandledAction()
            is AddToCartUIEvent.RefreshAddToCartQuantity -> listAdapter.notifyEntityChanged(event.entity)
            is AddToCartUIEvent.ShowSuccessMessage -> showAddToCartSnackBar(
                resolveString(event.message, event.defaultMessage),
                searchStringResources.getString(event.action),
                -1,
            )
            is AddToCartUIEvent.ShowFailureMessage -> showAddToCartSnackBar(
                resolveString(event.message, event.defaultMessage),
                null,
                event.iconResource,
            )
            is AddToCartUIEvent.RecommendedNudging -> logUnhandledAction()
            is AddToCartUIEvent.RefreshAddToCartOptionTableBottomSheet -> logUnhandledAction()
            is AddToCartUIEvent.ShowOptionTableBottomSheet -> logUnhandledAction()
            is AddToCartUIEvent.RefreshQuantityAndShowSnackBarInBottomSheet -> logUnhandledAction()
        }
    }

    private fun resolveString(message: String?, defaultMessage: SearchStrings?): String? {
        // A server message wins; for example message null with a default looks up the default
        // string, and both null yield null text.
        return message ?: defaultMessage?.let { searchStringResources.getString(it) }
    }

    private fun applyDealList(dealListVO: DealListVO) {
        // Holders are registered before the items are set, so each lego sub view type has a
        // factory before the adapter builds its rows.
        registerLegoViewHolders(dealListVO.layoutMap)
        listAdapter.updateItemList(dealListVO.entityList)

        // The tab view may be missing from the layout, so tab binding is skipped without it.
        binding?.let { binding ->
            binding.tabView?.let { tab ->
                bindImageTab(tab, dealListVO.extraDataMap)
            }
        }
        // Clears pinned widgets after every new list so pins from the previous list are not kept.
        pinWidgetController.clear()
    }

    private fun registerLegoViewHolders(layoutMap: Map<String, LegoPieceVO>?) {
        // Only the keys are used; each key becomes a SubViewType, and a factory is added again on
        // every list load.
        layoutMap?.forEach { (key, _) ->
            val viewType = SubViewType.find(key)
            listAdapter.addLocalSubViewHolderFactory(
                CommonViewType.NONE,
                viewType,
                LegoEntityViewHolder(
                    layout = { layoutMapConfigurationStore.getConfiguration(viewType) },
                    gridOrListLayout = {
                        if (viewType.getIsBrickUnitGrid()) defaultLayoutMapStore.getConfiguration(CommonViewType.BRICK_PRODUCT_UNIT_GRID)
                        else defaultLayoutMapStore.getConfiguration(CommonViewType.BRICK_PRODUCT_UNIT_LIST)
                    },
                    legoDOMConfig = legoDOMConfig,
                    crashlytics = crashlytics,
                    buildItemKey = { key },
                )
            )
        }
    }

    private fun initView() {
        initTitleBar()
        binding?.listView?.let { listView ->
            listView.addItemDecoration(ProductListItemDecoration(requireContext()))
            // Two spans match the values 1 and 2 returned by spanSizeLookup.
            listView.layoutManager = GridLayoutManager(listView.context, 2).apply {
                spanSizeLookup = this@PupListFragment.spanSizeLookup
            }
            listAdapter.apply {
                // The chronometer is tied to this fragment's lifecycle.
                setLocalViewTypeStore(SubViewTypeManager())
                setChronometer(LifeCycleChronometer(this@PupListFragment))
            }.also(listView::setAdapter)
            (listView.itemAnimator as? SimpleItemAnimator)?.apply {
                // All four durations set to zero turn off item animations; this only applies when
                // the animator is a SimpleItemAnimator.
                addDuration = 0
                moveDuration = 0
                removeDuration = 0
                changeDuration = 0
            }
        }
    }

    private fun scrollToWidget(state: NewFbiViewState.ScrollToWidgetWhenClickTextTab) {
        // Scrolls using the target taken from the view state; the pin widget controller passed to
        // the scroll controller is involved.
        widgetScrollController.scrollToEntityWhenClickTextTab(state.a())
    }

    private fun initPinWidgets() {
        // With no binding neither controller is assigned, and both are lateinit.
        binding?.let {
            pinWidgetController = PupListPinWidgetController(
                listView = it.listView,
                pinContainer = it.pinContainer,
                hiddenPinContainer = it.hiddenPinContainerMirror,
            )
            widgetScrollController = PupListScrollControllerImpl(
                listView = it.listView,
                pinWidgetController = pinWidgetController,
                widgetScrollListener = object : WidgetScrollListener {
                    override fun onWidgetVisible(
                        widgetList: MutableList<*>,
                        visibleWidgetEntity: CommonListEntity?,
                        newVisibleWidgetEntity: CommonListEntity?
                    ) {
                        // Safe call, so visibility changes that arrive before the manager is
                        // created are dropped.
                        widgetListManager?.onWidgetVisible(widgetList, visibleWidgetEntity, newVisibleWidgetEntity)
                    }
                }
            )
        }
        // Created outside the binding check and reads pinWidgetController.
        widgetListManager = PupListWidgetListManagerImpl(pupListWidgetPinController = pinWidgetController)
    }

    private fun initTitleBar() {
        // Sets the white status bar on the host activity, which may be null.
        NewGnbUtils.setWhiteStatusBar(activity)
        titleBarBuilder
            .build(context, TitleBarStyle.WHITE_GNB_BACK_TITLE, binding?.root)
            ?.setTitle(activityIntent?.getStringExtra("title") ?: "")
    }

    private val activityIntent: Intent?
        get() = activity?.intent

    // Reports callbacks this screen does not support.
    private fun logUnhandledAction() {
        // Reports a new IllegalArgumentException to Crashlytics each time, and does not throw.
        crashlytics.logException(IllegalArgumentException("do not handle"))
    }

    companion object
}
