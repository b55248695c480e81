/*
 * Shows the cart screen's wish list tab as a paged six-span grid and turns item actions into view
 * model calls. Loads, deletes, pins, fill-tab picks and add-to-cart requests go to
 * CartWishListViewModel. Its LiveData results come back through the handle methods, which copy
 * items into contentItems, pass them to the adapter and pick an empty-state footer, snackbar,
 * dialog or toast. Scroll callbacks and page-token updates drive paging through nextPageToken and
 * loadMoreThreshold. View access goes through a binding that exists only between onCreateView and
 * onDestroyView. Wish-delete events from WishRxEvent are buffered and synced on each resume.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.view

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemDataVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupButtonVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.data.sharedpref.WishListSharedPref
import com.telvilia.mobile.common.data.sharedpref.WishListSharedPrefImpl
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.EmptyPageVO
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.ProductItemDividerConfigVO
import com.telvilia.mobile.common.dto.ProductItemDividerVO
import com.telvilia.mobile.common.dto.ViewToggleable
import com.telvilia.mobile.common.dto.action.ProductWishListSourceType
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.action.SendRequestActionVO
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.event.time.LifeCycleChronometer
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.common.wrapper.DialogWrapper
import com.telvilia.mobile.commonui.cart.CartItemSensitiveContainer
import com.telvilia.mobile.commonui.cart.ItemAddedToCartInfo
import com.telvilia.mobile.commonui.module.WishDataStore
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase
import com.telvilia.mobile.commonui.rds.RdsPopupUtils
import com.telvilia.mobile.commonui.rds.bussiness.cart.AddToCartUseCase
import com.telvilia.mobile.commonui.rds.cache.RDSDynamicViewHolderCache
import com.telvilia.mobile.commonui.rds.cache.RDSDynamicViewHolderCacheImpl
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider
import com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.UpdateItemCartStateUseCase
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetDependencyFactoryProxy
import com.telvilia.mobile.commonui.util.ScrollToTopBtnExtension
import com.telvilia.mobile.commonui.util.applyWindowInsets
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.commonlist.DynamicCommonVHFactoryManager
import com.telvilia.mobile.commonui.widget.commonlist.EditableListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.EntityItemDividerDecoration
import com.telvilia.mobile.commonui.widget.commonlist.HeightEqualizerDecoration
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultBoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.EditDealListProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.EditDealListProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.RdsExtensionServiceProviderProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ShareWishCheckBoxStateUIController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ShareWishCheckBoxStateUIControllerImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.TooltipManagerUIController
import com.telvilia.mobile.commonui.widget.commonlist.handler.TooltipManagerUIControllerImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.NoOpsTooltipStateProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.TooltipStateProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.WishStateProxy
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.ItemEmptyFooterVHFactory
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.list.ListEmptyView
import com.telvilia.mobile.commonui.widget.schema.ListFloatingTopClick
import com.telvilia.mobile.commonui.widget.schema.PlpAddToCartWarningDialogPageView
import com.telvilia.mobile.commonui.widget.schema.SdpAddToCart
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.alternative.presentation.view.MiveLioAlternativeDialog
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartFreshRecoVO
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.wish.di.factory.CartWishListViewModelFactory
import com.telvilia.mobile.domain.cart.business.wish.domain.producturi.RequestSourceType
import com.telvilia.mobile.domain.cart.business.wish.presentation.scopedmodule.CartWishListListItemEntityNavigatorImpl
import com.telvilia.mobile.domain.cart.business.wish.presentation.scopedmodule.CartWishStateProxyImpl
import com.telvilia.mobile.domain.cart.business.wish.presentation.viewmodel.CartWishViewModel
import com.telvilia.mobile.domain.cart.business.wish.presentation.viewmodels.CartWishListViewModel
import com.telvilia.mobile.domain.cart.business.wish.presentation.viewstate.AddToCartErrorViewState
import com.telvilia.mobile.domain.cart.business.wish.presentation.viewstate.AddToCartViewState
import com.telvilia.mobile.domain.cart.business.wish.presentation.viewstate.DeleteRefreshContentViewState
import com.telvilia.mobile.domain.cart.business.wish.presentation.viewstate.MoveProductViewState
import com.telvilia.mobile.domain.cart.business.wish.presentation.viewstate.ShowContentViewState
import com.telvilia.mobile.domain.cart.business.wish.presentation.viewstate.ShowWishSimilarWidgetState
import com.telvilia.mobile.domain.cart.business.wish.util.WishRxEvent
import com.telvilia.mobile.domain.cart.common.CompositeDisposableHelper
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO
import com.telvilia.mobile.domain.cart.common.module.MiveLioAlternativeDialogProvider
import com.telvilia.mobile.domain.cart.common.repository.CartWishListLocalRepository
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.cart.common.widget.CartActivityView
import com.telvilia.mobile.domain.cart.common.widget.CartFragmentView
import com.telvilia.mobile.domain.cart.data.sharedpref.CartSharedPref
import com.telvilia.mobile.domain.cart.databinding.FragmentCartWishBinding
import com.telvilia.mobile.domain.cart.presentation.view.CartActivity
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref
import com.telvilia.mobile.domain.sdp.interfaces.module.SdpModelProvider
import com.telvilia.mobile.domain.wish.common.dto.NewlyDiscountedWishItemBannerVO
import com.telvilia.mobile.domain.wish.common.dto.WishApiInfo
import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO
import com.telvilia.mobile.domain.wish.common.logging.WishListLogging
import com.telvilia.mobile.domain.wish.common.module.WishModelProvider
import com.telvilia.mobile.domain.wish.common.module.WishUWidgetDependencyFactoryProxy
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.EventObserver
import com.telvilia.mobile.foundation.arch.VoidEventObserver
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.foundation.util.view.CompatUtils
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoadRequester
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.OnFillTabSelectedListener
import com.telvilia.mobile.rds.extension.applyCartStyle
import com.telvilia.mobile.rds.extension.bindSnackbar
import com.telvilia.mobile.rds.extension.setupTabs
import com.telvilia.mobile.rds.parts.util.getColorCompat
import com.telvilia.mobile.rds.parts.util.hide
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.tti.Falcon
import com.telvilia.mobile.tti.ListViewSupportUtil
import com.telvilia.mobile.tti.TtiLogger
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject

/**
 * Through the CartFragmentView and CartItemSensitiveContainer overrides below, callers can do
 * three things: reload the list with resetFragment, only rebind it with resetUi, or report a cart
 * addition, which resets both cart tabs.
 */
@AndroidEntryPoint
class CartWishListFragment : Hilt_CartWishListFragment(), CartFragmentView, CartItemSensitiveContainer {
    @Inject
    lateinit var network: CoupangNetwork
    @Inject
    lateinit var deviceUser: DeviceUser
    @Inject
    lateinit var schemeHandler: SchemeHandler
    @Inject
    lateinit var referrerStore: ReferrerStore
    @Inject
    lateinit var resourceWrapper: ResourceWrapper
    @Inject
    lateinit var crashlyticsWrapper: CrashlyticsWrapper
    @Inject
    lateinit var wishDataStore: WishDataStore
    @Inject
    lateinit var wishListLoggingInteractor: WishListLogging
    @Inject
    lateinit var dialogWrapper: DialogWrapper
    @Inject
    lateinit var sdpModelProvider: SdpModelProvider
    @Inject
    lateinit var compositeDisposableHelper: CompositeDisposableHelper
    @Inject
    lateinit var miveLioAlternativeDialogProvider: MiveLioAlternativeDialogProvider
    @Inject
    lateinit var wishListSharedPref: WishListSharedPref
    @Inject
    lateinit var tooltipManager: TooltipManager
    @Inject
    lateinit var exposurePresenter: ExposurePresenter
    @Inject
    lateinit var cartService: ICartService
    @Inject
    lateinit var addToCartUseCase: AddToCartUseCase
    @Inject
    lateinit var rdsMVVMProvider: RdsMVVMProvider
    @Inject
    lateinit var imageLoadRequester: ImageLoadRequester
    @Inject
    lateinit var wishUWidgetDependencyFactoryProxyAssistedFactory: WishUWidgetDependencyFactoryProxy.AssistedFactory
    @Inject
    lateinit var firebaseAnalyticsLogger: FirebaseAnalyticsLogger
    @Inject
    lateinit var appsFlyerLogger: AppsFlyerLogger
    @Inject
    lateinit var marketingAnalyticLogger: MarketingAnalyticLogger
    @Inject
    lateinit var badgeSharedPref: BadgeSharedPref
    @Inject
    lateinit var localRepository: CartWishListLocalRepository
    @Inject
    lateinit var wishModelProvider: WishModelProvider
    @Inject
    lateinit var viewTypeManager: CommonViewTypeStore
    @Inject
    lateinit var dynamicViewTypeManager: DynamicCommonVHFactoryManager
    @Inject
    lateinit var themeProvider: ApplicationThemeProvider
    @Inject
    lateinit var novaUpdateLayoutMapConfigurationStoreUseCase: NovaUpdateLayoutMapConfigurationStoreUseCase
    @Inject
    lateinit var updateItemCartStateUseCase: UpdateItemCartStateUseCase
    /**
     * Second AddToCartUseCase injection; this is the instance passed to
     * CartWishListViewModelFactory.
     */
    @Inject
    lateinit var sduiAddTocartUseCase: AddToCartUseCase
    @Inject
    lateinit var cartTooltipManager: CartTooltipWrapper

    /**
     * Created by wishListViewModelFactory, which reads injected fields, so the first access must
     * come after Hilt injects the fragment in onAttach. observeViewModel reads it in onCreate,
     * which comes after that.
     */
    private val wishListViewModel: CartWishListViewModel by viewModels { wishListViewModelFactory }

    private val wishViewModel: CartWishViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView. The LiveData observers are bound to the
     * fragment's lifecycle, not the view's, so handlers can run while this is null and use safe
     * calls.
     */
    private var binding: FragmentCartWishBinding? = null
    /**
     * Subscription to the global WishRxEvent stream, opened in onActivityCreated and disposed in
     * onDestroyView.
     */
    private var wishRxDisposable: Disposable? = null
    /**
     * Set on the first pause and never cleared. From then on, every resume with a visible menu
     * records a page view; before that, only setMenuVisibility records it.
     */
    private var wasPaused: Boolean = false
    /**
     * Paging token from the last content state or token update. Null or empty means there is no
     * next page. The exact value TRUE also makes updatePaginationThreshold recompute the
     * threshold.
     */
    private var nextPageToken: String? = null

    /**
     * Created on first use from the injected view type stores, so it must not be touched before
     * injection; spanSizeLookup reads it on every layout pass.
     */
    private val adapter: EditableListAdapter by lazy {
        EditableListAdapter(viewTypeManager, dynamicViewTypeManager, crashlyticsWrapper)
    }

    /**
     * Position that the first visible index plus the visible child count must reach before the
     * next page is requested. It comes from the content state or from updatePaginationThreshold.
     */
    private var loadMoreThreshold: Int = 0
    private var ttiLogger: TtiLogger? = null
    /**
     * Passed to the load, fill-tab and delete requests. When it is null, delete falls back to
     * Cart, the add-to-cart log falls back to the cart wish source type, and product navigation
     * falls back to WISHLIST_IN_CART.
     */
    private var sourceType: String? = null
    /**
     * The fragment's own copy of the displayed entities. It is refilled from view model states and
     * handed to the adapter with setItemList, and each change to it is followed by
     * notifyDataSetChanged.
     */
    private val contentItems: MutableList<CommonListEntity> = ArrayList()
    /**
     * Cached similar-item recommendation; once it is set, See more opens it as a dialog instead of
     * asking the view model again.
     */
    private var freshRecoVo: CartFreshRecoVO? = null
    /**
     * Becomes true when a content state asks for the similar widget while none is cached. After
     * that, each non-empty delete refresh requests the widget again for the new first item.
     */
    private var freshRecoLoaded: Boolean = false
    /**
     * Last snackbar shown by the SnackbarVO variant or the action variant; each of those dismisses
     * it before showing a new one. Snackbars from showSnackBarWithCallback and the plain message
     * variant are not kept here.
     */
    private var snackBar: SnackBar? = null
    /**
     * Built once by showProgress and reused; hideProgress drops it so the next show builds a fresh
     * dialog.
     */
    private var progressDialog: Dialog? = null
    /**
     * Wish units collected from WishRxEvent between resumes; onResume hands them to the view model
     * and then clears the buffer.
     */
    private val selectedWishItems: MutableList<WishUnitVO> = ArrayList()

    /**
     * Maps adapter positions to spans in the six-span grid. Positions for which the adapter
     * returns no entity get the full width of 6.
     */
    private val spanSizeLookup: GridLayoutManager.SpanSizeLookup =
        object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val entity: CommonListEntity? = adapter.getEntity(position)
                return getSpanSizeForEntity(entity)
            }
        }

    private val layoutManager: GridLayoutManager by lazy {
        // Six spans let grid entities take 3 each, so two sit per row, while list rows and footers
        // take all 6.
        GridLayoutManager(context, 6).apply {
            spanSizeLookup = this@CartWishListFragment.spanSizeLookup
        }
    }

    /**
     * One footer serves every empty and failure state. Its request button clears the wish state
     * and reloads the first page.
     */
    private val emptyFooterFactory: ItemEmptyFooterVHFactory =
        ItemEmptyFooterVHFactory(object : ListEmptyView.OnListEmptyViewListenerAdapter() {
            override fun onRequestButtonClick(view: View) {
                wishViewModel.clear()
                resetWishListState()
            }
        })

    /**
     * Bundles the injected collaborators for CartWishListViewModel. Because it is lazy, it is only
     * built when the viewModels delegate first asks for it.
     */
    private val wishListViewModelFactory: ViewModelProvider.Factory by lazy {
        CartWishListViewModelFactory(
            network,
            deviceUser,
            crashlyticsWrapper,
            wishDataStore,
            localRepository,
            firebaseAnalyticsLogger,
            appsFlyerLogger,
            marketingAnalyticLogger,
            wishModelProvider,
            wishListLoggingInteractor,
            cartService,
            novaUpdateLayoutMapConfigurationStoreUseCase,
            sduiAddTocartUseCase,
            wishListSharedPref
        )
    }

    /**
     * Registers the per-screen collaborators that list view holders look up. Each provide lambda
     * wires a holder-facing interface back to this fragment or its view models, such as item taps
     * to moveToProduct and edit actions to createEditDealListProxyHandler.
     */
    override fun registerScopedModules() {
        super.registerScopedModules()
        ScopedModuleExporter.Builder()
            .bind(this)
            .provide(BoundController::class.java) { DefaultBoundController() }
            .provide(ExposureController::class.java) { DefaultExposureController() }
            .provide(ListItemEntityNavigator::class.java) {
                // Item taps reach moveToProduct together with the tapped view, whose root size is
                // sent along with the product request.
                CartWishListListItemEntityNavigatorImpl { entity: ListItemEntity, view: View ->
                    moveToProduct(entity, view)
                }
            }
            .provide(EditDealListProxy::class.java) { EditDealListProxyImpl(createEditDealListProxyHandler()) }
            .provide(ExposurePresenter::class.java) { exposurePresenter }
            .provide(WishListSharedPref::class.java) {
                WishListSharedPrefImpl(CoupangSharedPref.getInstance(), deviceUser)
            }
            .provide(TooltipManagerUIController::class.java) { TooltipManagerUIControllerImpl(tooltipManager) }
            .provide(ShareWishCheckBoxStateUIController::class.java) {
                ShareWishCheckBoxStateUIControllerImpl(
                    { entity: CommonListEntity -> isShareCheckboxChecked(entity) },
                    { isShareCheckboxEnabled() }
                )
            }
            .provide(RdsMVVMProvider::class.java) { rdsMVVMProvider }
            .provide(RdsExtensionServiceProviderProxy::class.java) { object : RdsExtensionServiceProviderProxy {} }
            .provide(RDSDynamicViewHolderCache::class.java) { RDSDynamicViewHolderCacheImpl() }
            .provide(InjectedImageLoadRequesterProxy::class.java) {
                InjectedImageLoadRequesterProxyImpl(imageLoadRequester)
            }
            .provide(LegoActionProxy::class.java) { object : LegoActionProxy {} }
            .provide(WishStateProxy::class.java) { CartWishStateProxyImpl(wishViewModel) }
            .provide(UWidgetDependencyFactoryProxy::class.java) {
                // Takes a lifecycle scope from viewLifecycleOwner, which is only available while
                // the fragment has a view. It also takes three callbacks: a no-op, a full
                // resetFragment reload and updateTabTitle.
                wishUWidgetDependencyFactoryProxyAssistedFactory.create(
                    AndroidLifecycleScopeProvider.from(viewLifecycleOwner),
                    this,
                    { },
                    { resetFragment() },
                    { updateTabTitle() }
                )
            }
            .provide(TooltipStateProxy::class.java) { NoOpsTooltipStateProxy }
    }

    /**
     * Runs after the view exists, so applyPurchasePopupPadding can reach the binding. It then
     * clears wish state, starts the first page load and subscribes to WishRxEvent, all before the
     * superclass call.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        applyPurchasePopupPadding()
        wishViewModel.clear()
        resetWishListState()
        observeWishRx()
        super.onActivityCreated(bundle)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Observers are registered here against the fragment's lifecycle, so they are set up once per
     * fragment instance. initTti must run before markCreate because it is what creates the logger.
     */
    override fun onCreate(bundle: Bundle?) {
        // Any back stack change while the list is in edit mode turns edit mode off.
        getFragmentManager()?.addOnBackStackChangedListener { onBackStackChangedEvent() }
        observeViewModel()
        initTti()
        ttiLogger?.markCreate()
        super.onCreate(bundle)
    }

    /**
     * The binding is stored before initView runs, because initView returns early when binding is
     * null.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val viewBinding: FragmentCartWishBinding = FragmentCartWishBinding.inflate(inflater, group, false)
        binding = viewBinding
        val root: View = viewBinding.root
        initView()
        return root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        ttiLogger?.markInflated()
        observeTtiLayout(ttiLogger)
        super.onViewCreated(view, bundle)
        // Lifts the bottom layout 55 dp from the bottom when its params support margins; other
        // kinds of layout params are left as they are.
        val layoutParams = binding?.bottomLayout?.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.bottomMargin = Dp.toPx(this, 55)
        }
    }

    /**
     * The first showing is recorded by setMenuVisibility, so here a page view is only tracked when
     * returning from a pause. Buffered deletions are synced before the wish page view is logged.
     */
    override fun onResume() {
        if (isMenuVisible && wasPaused) {
            trackPageView()
        }
        flushSelectedWishItems()
        wishListLoggingInteractor.logWishListPageView(ProductWishListSourceType.CART.sourceType)
        super.onResume()
    }

    override fun onPause() {
        wasPaused = true
        super.onPause()
    }

    /**
     * Ends TTI measurement. A new logger is never built, because initTti only creates one while
     * ttiLogger is null.
     */
    override fun onStop() {
        ttiLogger?.finish()
        super.onStop()
    }

    /**
     * Logs a wish page view each time the fragment is shown. Whether shown or hidden, it refreshes
     * every cart tab title when attached to a CartActivityView that is not finishing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            wishListLoggingInteractor.logWishListPageView(ProductWishListSourceType.CART.sourceType)
        }
        val activity = getActivity()
        if (activity is CartActivityView && activity != null && !activity.isFinishing) {
            (getActivity() as CartActivityView).updateAllTabTitle()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Disposes the Rx subscription and the helper-held disposables before the view goes away. The
     * binding is nulled after super, so later LiveData callbacks find no view.
     */
    override fun onDestroyView() {
        disposeWishRx()
        compositeDisposableHelper.disposeAll()
        super.onDestroyView()
        binding = null
    }

    /**
     * A cart addition asks the activity to reset both the normal and the wish tab.
     */
    override fun onItemAddedToCart(itemAddedToCartInfo: ItemAddedToCartInfo) {
        resetActivityTabs()
    }

    /**
     * Records a page view whenever the fragment becomes the visible menu page; onResume covers
     * returns from a pause.
     */
    override fun setMenuVisibility(visible: Boolean) {
        if (visible) {
            trackPageView()
        }
        super.setMenuVisibility(visible)
    }

    /**
     * Full reset: empties the local list, clears wish state, rebinds the now empty adapter and
     * requests the first page again.
     */
    override fun resetFragment() {
        contentItems.clear()
        wishViewModel.clear()
        adapter.notifyDataSetChanged()
        resetWishListState()
    }

    override fun resetUi() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Same as resetFragment, but first tells the view model to drop its locally kept data.
     */
    fun resetFragmentFromParent() {
        wishListViewModel.resetLocalData()
        resetFragment()
    }

    /**
     * Keeps the subscription so disposeWishRx can end it in onDestroyView.
     */
    private fun observeWishRx() {
        wishRxDisposable = WishRxEvent.subscribe(Consumer { event -> handleWishRxEvent(event) })
    }

    /**
     * Wires the view model outputs listed here to handlers. Single-shot outputs use the
     * EventObserver or VoidEventObserver wrappers. The others pass values straight through, and
     * the Event-typed ones are read with peekContent inside their handlers.
     */
    private fun observeViewModel() {
        wishListViewModel.progressVisible.observe(this) { show -> handleProgressState(show) }
        wishListViewModel.loadFailLive.observe(this, VoidEventObserver {
            loadFailView()
        })
        wishListViewModel.showContentState.observe(this) { state -> handleShowContentState(state) }
        wishListViewModel.nextPageToken.observe(this) { token -> handleSearchTermChange(token) }
        wishListViewModel.wishCount.observe(this) { count -> handleWishCountChange(count) }
        wishListViewModel.moveProductEvent.observe(this, EventObserver { state: MoveProductViewState ->
            handleMoveProductEvent(state)
        })
        wishListViewModel.moveProductErrorEvent.observe(this, VoidEventObserver { showCartPageError() })
        wishListViewModel.deleteRefreshEvent.observe(this) { event -> handleDeleteRefreshEvent(event) }
        wishListViewModel.deleteErrorEvent.observe(this, VoidEventObserver { showWishRemoveError() })
        wishListViewModel.addToCartEvent.observe(this) { event -> handleAddToCartEvent(event) }
        wishListViewModel.pinResultEvent.observe(this) { event -> handlePinResultEvent(event) }
        wishListViewModel.pinErrorEvent.observe(this, VoidEventObserver { showPinError() })
        wishListViewModel.addToCartErrorEvent.observe(this) { event -> handleAddToCartErrorEvent(event) }
        wishListViewModel.similarWidgetState.observe(this) { state -> handleSimilarWidgetState(state) }
        wishListViewModel.oosAlternativeEmptyEvent.observe(this) { showOosEmptyMessage() }
        wishListViewModel.oosAlternativeNetworkErrorEvent.observe(this) { showOosNetworkError() }
        wishListViewModel.newlyDiscountedBannerState.observe(this) { vo -> handleBannerState(vo) }
        wishListViewModel.showSnackBar.observe(this) { event -> handleSnackbarEvent(event) }
        wishListViewModel.fillTabState.observe(this) { vo -> handleFillTabState(vo) }
        wishListViewModel.hideFillTabEvent.observe(this) { hideFillTab() }
        wishListViewModel.scrollToTopEvent.observe(this) { dispatchScrollToTopEvent() }
        wishListViewModel.addToCartResult.observe(this) { result -> handleAddToCartResult(result) }
    }

    /**
     * Does nothing when no subscription was made or it is already disposed; the field keeps the
     * disposed reference.
     */
    private fun disposeWishRx() {
        val disposable = wishRxDisposable
        if (disposable == null || disposable.isDisposed) return
        wishRxDisposable?.dispose()
    }

    /**
     * Returns at once without a binding. The scroll listener checks for a next page on every
     * scroll callback, and doLoadNextContents decides whether to load.
     */
    private fun initView() {
        val viewBinding = binding ?: return
        adapter.setChronometer(LifeCycleChronometer(this))
        viewBinding.recyclerView.layoutManager = layoutManager
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                doLoadNextContents()
            }
        })
        // Both divider settings use thickness 1 with COLOR_BLUEGRAY_100.
        val dividerConfig = ProductItemDividerConfigVO(
            ProductItemDividerVO(1, COLOR_BLUEGRAY_100),
            ProductItemDividerVO(1, COLOR_BLUEGRAY_100)
        )
        viewBinding.recyclerView.addItemDecoration(EntityItemDividerDecoration(requireContext(), dividerConfig))
        viewBinding.recyclerView.addItemDecoration(HeightEqualizerDecoration(true))
        viewBinding.scrollToTopButton.setBackgroundResource(ScrollToTopBtnExtension.backgroundResource())
        ClickHookDispatcher.setOnClickListener(viewBinding.scrollToTopButton) { moveToTop() }
        viewBinding.snackBarContainer.applyWindowInsets()
        applyRluxBackground()
    }

    /**
     * Under the RLUX theme the background becomes white and the bottom layout is hidden; other
     * themes keep the layout defaults.
     */
    private fun applyRluxBackground() {
        val theme = themeProvider.theme
        val target = binding
        if (theme == Theme.RLUX) {
            target?.backgroundView?.setBackgroundColor(getContext().getColorCompat(R.color.rds_white))
            binding?.bottomLayout?.let { layout -> layout.hide() }
        }
    }

    /**
     * Smooth-scrolls to the first item and expands the app bar when the newly-discounted widget
     * feature is on. It then logs the floating top button click with the current tracking
     * referrer.
     */
    private fun moveToTop() {
        binding?.recyclerView?.smoothScrollToPosition(0)
        FeatureControl.runIfEnabled(CommonFeatureControl.WISH_NEWLY_DISCOUNTED_WIDGET.featureId) { scrollAppBarExpanded() }
        val logData = ListFloatingTopClick.builder()
            .setGroup(requireContext().getString(com.telvilia.mobile.common.R.string.grp_plp))
            .putExtra("currentView", referrerStore.trackingReferrer)
            .build()
        FluentLogger.eventBuilder().setSchema(logData).send()
    }

    /**
     * The factory is removed, given a new modifier and added back. FAIL hides the mobile-web
     * request button. EMPTY_SERVER_DRIVEN fills the page from vo, but only when vo is non-null.
     */
    private fun showEmptyFooter(view: ListEmptyView.LoadStatus, vo: EmptyPageVO?) {
        adapter.removeFooterViewFactory(emptyFooterFactory, false)
        emptyFooterFactory.setModifier { listEmptyView ->
            listEmptyView.setEmptyView(view)
            if (view == ListEmptyView.LoadStatus.FAIL) {
                listEmptyView.setMobileWebRequestButtonVisibility(false)
            } else if (view == ListEmptyView.LoadStatus.EMPTY_SERVER_DRIVEN && vo != null) {
                listEmptyView.setServerDrivenEmptyPage(vo)
            }
        }
        adapter.addFooterViewFactory(emptyFooterFactory, true)
    }

    /**
     * Picks the empty state. A server page is used when vo is given. Otherwise EMPTY_NON_OOS_WISH
     * is shown when the only entity is the WISH_CHECKBOX widget, and EMPTY_WISH for anything else,
     * including an empty list or two or more items.
     */
    private fun loadEmptyResult(vo: EmptyPageVO?) {
        if (vo != null) {
            showEmptyFooter(ListEmptyView.LoadStatus.EMPTY_SERVER_DRIVEN, vo)
            return
        }
        val first: CommonListEntity? = if (contentItems.size == 1) contentItems.firstOrNull() else null
        val isWishCheckboxWidget: Boolean = (first as? UWidgetEntity)?.widget?.currentTemplate == "WISH_CHECKBOX"
        if (isWishCheckboxWidget) {
            showEmptyFooter(ListEmptyView.LoadStatus.EMPTY_NON_OOS_WISH, null)
        } else {
            showEmptyFooter(ListEmptyView.LoadStatus.EMPTY_WISH, null)
        }
    }

    private fun hideEmptyView() {
        adapter.removeFooterViewFactory(emptyFooterFactory, false)
    }

    /**
     * Hides any empty or failure footer before asking for the first page, so it does not stay
     * visible during the reload.
     */
    private fun resetWishListState() {
        hideEmptyView()
        wishListViewModel.loadContent(ttiLogger, sourceType)
    }

    private fun loadNextContents() {
        wishListViewModel.loadNextContent(ttiLogger, sourceType)
    }

    private fun loadFailView() {
        showEmptyFooter(ListEmptyView.LoadStatus.FAIL, null)
    }

    /**
     * Requests the next page only with a non-empty token and once the visible window reaches the
     * threshold. With threshold 20, first visible item 14 and 6 visible children, 14 + 6 = 20
     * triggers a load; with first visible item 13 it waits.
     */
    private fun doLoadNextContents() {
        val token = nextPageToken
        if (token != null && token.isNotEmpty()) {
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            if (firstVisiblePosition + layoutManager.childCount >= loadMoreThreshold) {
                loadNextContents()
            }
        }
    }

    /**
     * The count reaches the activity only when it is a CartActivityView that is not finishing;
     * otherwise it is dropped.
     */
    private fun updateWishCount(count: Int) {
        val activity = getActivity()
        if (activity is CartActivityView && activity != null && !activity.isFinishing) {
            (getActivity() as CartActivityView).updateWishCartCount(count)
        }
    }

    /**
     * Asks the activity to reset the TAB_NORMAL and then the TAB_WISH tab. Nothing happens when
     * the activity is not a CartActivityView or is finishing.
     */
    private fun resetActivityTabs() {
        val activity = getActivity()
        if (activity is CartActivityView && activity != null && !activity.isFinishing) {
            val cartActivityView = getActivity() as CartActivityView
            cartActivityView.resetFragmentByTab("TAB_NORMAL")
            cartActivityView.resetFragmentByTab("TAB_WISH")
        }
    }

    /**
     * Called from both add-to-cart result handlers; only the normal cart tab is reset.
     */
    private fun resetNormalCartTab() {
        val activity = getActivity()
        if (activity is CartActivityView && activity != null && !activity.isFinishing) {
            (getActivity() as CartActivityView).resetFragmentByTab("TAB_NORMAL")
        }
    }

    /**
     * Uses the same page path as the TTI logger's page attribute.
     */
    private fun trackPageView() {
        referrerStore.recordTracking("/mycoupang_wish")
    }

    /**
     * Creates the TTI logger only once per fragment instance and tags it with the wish page path.
     */
    private fun initTti() {
        if (ttiLogger == null) {
            ttiLogger = Falcon.newLogger()
            ttiLogger?.putAttribute("page", "/mycoupang_wish")
        }
    }

    // Reports the list as rendered once the first items have been laid out.
    private fun observeTtiLayout(logger: TtiLogger?) {
        if (logger == null) return
        val recyclerView = binding?.recyclerView ?: return
        recyclerView.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Waits until at least two items are laid out, meaning the last visible index is
                // above 0 and children exist. Then it removes itself, so rendering is reported
                // once.
                if (layoutManager.findLastVisibleItemPosition() > 0 && recyclerView.childCount > 0) {
                    CompatUtils.removeOnGlobalLayoutListener(recyclerView, this)
                    ListViewSupportUtil.trackRendering(logger, recyclerView)
                    logger.markLayoutComplete()
                }
            }
        })
    }

    /**
     * Creates the frameless progress dialog once and reuses it. A back press can cancel it, but a
     * touch outside cannot. Nothing is shown while the activity is finishing. Exceptions, such as
     * requireActivity throwing while the fragment is detached, are swallowed.
     */
    private fun showProgress() {
        try {
            val parentActivity = requireActivity()
            if (!parentActivity.isFinishing) {
                if (progressDialog == null) {
                    progressDialog = dialogWrapper.createProgressDialogFrameless(getActivity(), false)
                }
                progressDialog?.let {
                    it.setCancelable(true)
                    it.setCanceledOnTouchOutside(false)
                    TouchHookDispatcher.showDialog(it)
                }
                return
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Unless the activity is finishing, the reference is dropped afterwards, so the next
     * showProgress builds a new dialog. Errors, such as requireActivity throwing while the
     * fragment is detached, are ignored.
     */
    private fun hideProgress() {
        try {
            if (requireActivity().isFinishing) {
                return
            }
            progressDialog?.dismiss()
        } catch (e: Exception) {
        }
        progressDialog = null
    }

    private fun showSnackBar(message: String) {
        val target = binding?.snackBarContainer ?: return
        SnackBar.make(target).setMessage(message).show()
    }

    /**
     * Replaces any stored snackbar with one built from the server-provided SnackbarVO and keeps it
     * for the next replacement.
     */
    private fun showSnackBar(vo: SnackbarVO) {
        snackBar?.dismiss()
        val target = binding?.snackBarContainer ?: return
        val bar = SnackBar.make(target)
        bar.bindSnackbar(vo)
        snackBar = bar
        bar.show()
    }

    /**
     * Shows a toast only while a context is attached.
     */
    private fun displayErrorMessage(message: String?) {
        val context = getContext()
        context?.let { ctx ->
            ToastManager(ctx).show(message)
        }
    }

    /**
     * The message text is the same in both branches; only RLUX applies its theme to the snackbar.
     */
    private fun displayDeleteSuccessMessage() {
        val target = binding?.snackBarContainer ?: return
        if (themeProvider.getTheme() == Theme.RLUX) {
            SnackBar.make(target).setMessage(getString(R.string.cart_wish_delete_success_message)).applyTheme(themeProvider.getTheme()).show()
        } else {
            SnackBar.make(target).setMessage(getString(R.string.cart_wish_delete_success_message)).show()
        }
    }

    /**
     * Shown for a false pin result. The popup offers a don't-show-again option.
     */
    private fun showPinMaximumPopup() {
        RdsPopupUtils.showPopup(
            getContext(),
            PopupTemplateVO(
                title = getResources().getString(R.string.coupang_wish_maximum_pin),
                hasDontShowThisAgain = true,
                confirmButton = PopupButtonVO(getString(R.string.ok))
            )
        )
    }

    /**
     * Generic add-to-cart error dialog, used for add-to-cart errors that are not duplicates.
     */
    private fun showErrorDialog() {
        if (getActivity() == null) return
        val activity = getActivity()
        if (activity == null || !activity.isFinishing) {
            TouchHookDispatcher.showDialog(
                CommonDialog.createMessageDialog(
                    getActivity(),
                    null,
                    getString(com.telvilia.mobile.domain.cart.common.R.string.coupang_detail_text_add_cart_popup_error),
                    getString(R.string.str_identify),
                    null as String?,
                    null,
                    null,
                    null as View.OnClickListener?
                )
            )
        }
    }

    /**
     * Falls back to the stock duplicate-product title when the message is null or empty. The
     * confirm button only dismisses the dialog.
     */
    private fun showDuplicateCartDialog(message: String?) {
        val actualMessage = if (message == null || message.isEmpty()) {
            getResources().getString(R.string.title_duplicate_product_in_cart)
        } else {
            message
        }
        val dialogView: ViewGroup = getLayoutInflater().inflate(R.layout.common_dialog_confirm, null as ViewGroup?, false) as ViewGroup
        (dialogView.findViewById<TextView>(R.id.text_message)).text = actualMessage
        val dialog: Dialog? = CommonDialog.create(getActivity(), dialogView)
        dialog?.let { shownDialog ->
            TouchHookDispatcher.showDialog(shownDialog)
            val confirmButton: Button = dialogView.findViewById<Button>(R.id.button_confirm)
            ClickHookDispatcher.setOnClickListener(confirmButton) { v ->
                dismissDuplicateDialog(shownDialog, v)
            }
        }
    }

    private fun dismissDuplicateDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Same flow as showDuplicateCartDialog, with three differences: it uses commonui resources,
     * takes its context from requireContext, and null-checks the message and button views. It
     * handles duplicate errors from AddToCartResult.
     */
    private fun showWishDuplicateDialog(message: String?) {
        val dialogView = getLayoutInflater().inflate(com.telvilia.mobile.commonui.R.layout.common_dialog_confirm, null as ViewGroup?, false)
        val messageView = dialogView.findViewById<TextView>(com.telvilia.mobile.commonui.R.id.text_message)
        if (messageView != null) {
            if (!message.isNullOrEmpty()) {
                messageView.text = message
            } else {
                messageView.text = getString(com.telvilia.mobile.commonui.R.string.title_duplicate_product_in_cart)
            }
        }
        val dialog: Dialog? = CommonDialog.create(requireContext(), dialogView)
        dialog?.let { shownDialog ->
            TouchHookDispatcher.showDialog(shownDialog)
            val confirmButton = dialogView.findViewById<View>(com.telvilia.mobile.commonui.R.id.button_confirm)
            if (confirmButton != null) {
                ClickHookDispatcher.setOnClickListener(confirmButton) { shownDialog.dismiss() }
            }
        }
    }

    /**
     * Shows the SDP common popup with the given title and falls back to the action snackbar when
     * the callback reports false. Nothing is shown without a live activity or with a null or empty
     * title.
     */
    private fun showCommonPopup2(title: String?, message: String, button: String, vo: LoggingVO?) {
        val activity = getActivity()
        if (activity != null && !activity.isFinishing && !title.isNullOrEmpty()) {
            sdpModelProvider.newSdpHandler().showCommonPopup(activity, title) { confirmed ->
                if (!confirmed) {
                    showSnackBarWithAction(message, button, vo)
                }
            }
        }
    }

    /**
     * Replaces the stored snackbar. An empty button means no action is set. Otherwise the label is
     * styled by buildSnackBarMessage, and tapping it switches to the normal cart and sends vo as a
     * click log.
     */
    private fun showSnackBarWithAction(message: String, button: String, vo: LoggingVO?) {
        snackBar?.dismiss()
        val target = binding?.snackBarContainer ?: return
        snackBar = SnackBar.make(target).setMessage(message)
        if (button.isNotEmpty()) {
            val styledMessage: CharSequence = buildSnackBarMessage(button)
            val isRlux = themeProvider.getTheme() == Theme.RLUX
            snackBar?.setStyledAction(styledMessage, isRlux) { view -> onSnackBarLoggingClick(vo, view) }
        }
        if (themeProvider.getTheme() == Theme.RLUX) {
            snackBar?.applyTheme(themeProvider.getTheme())
        }
        snackBar?.show()
    }

    private fun onSnackBarLoggingClick(vo: LoggingVO?, view: View) {
        switchToNormalCart(vo)
    }

    /**
     * RLUX keeps the plain label; other themes make the whole label bold and blue.
     */
    private fun buildSnackBarMessage(message: String): CharSequence {
        if (themeProvider.getTheme() == Theme.RLUX) {
            return message
        }
        val length = message.length
        val spannable = SpannableStringBuilder(message)
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, length, 17)
        spannable.setSpan(ForegroundColorSpan(getResources().getColor(com.telvilia.mobile.rds.elements.R.color.rds_blue_400)), 0, length, 17)
        return spannable
    }

    /**
     * The click log is sent only when the switch happens, which needs a CartActivityView that is
     * not finishing.
     */
    private fun switchToNormalCart(vo: LoggingVO?) {
        val activity = getActivity()
        if (activity is CartActivityView && activity != null && !activity.isFinishing) {
            (getActivity() as CartActivityView).switchToNormalCart()
            ComponentLogFacade.sendClickLog(vo)
        }
    }

    /**
     * The move label is used as the action text only when showAction is true. Tapping the action
     * switches to the normal cart without sending a click log.
     */
    private fun showAddToCartMessage(message: String, showAction: Boolean, iconRes: Int) {
        val actionText = if (showAction) getString(com.telvilia.mobile.commonui.R.string.move) else ""
        showSnackBarWithCallback(iconRes, null, message, actionText) { view -> onSnackBarAction(view) }
    }

    private fun onSnackBarAction(view: View) {
        switchToNormalCart(null)
    }

    /**
     * Pauses the cart tooltip just before showing, and SnackBarCallback restarts it on dismissal.
     * Without an attached activity, nothing is shown or paused. This snackbar is not kept in the
     * snackBar field.
     */
    private fun showSnackBarWithCallback(iconRes: Int, iconTint: ColorStateList?, message: String, button: String?, callback: ((View) -> Unit)?) {
        val target = binding?.snackBarContainer ?: return
        val bar = SnackBar.make(target).setMessage(message).setIcon(iconRes, iconTint)
            .addCallback(SnackBarCallback(cartTooltipManager, target)) as SnackBar
        bar.applyCartStyle()
        if (button != null) {
            bar.setAction(button) { view -> callback?.invoke(view) }
        }
        if (getActivity() != null) {
            cartTooltipManager.onPauseCartTooltip()
            bar.show()
        }
    }

    /**
     * Opens the alternative-products dialog only when the first entity is a
     * CartInterstitialGroupEntity with at least two entries and the host is a CartActivity. The
     * dialog is registered with the activity, and its result returns through
     * handleCartActivityCallback. Any other input shows the empty-alternative snackbar, except
     * that a non-CartActivity host shows nothing.
     */
    private fun showFreshRecoDialog(vo: CartFreshRecoVO?) {
        val first = vo?.entityList?.firstOrNull()
        if (vo != null && first is CartInterstitialGroupEntity && (first.entityList?.size ?: 0) >= 2) {
            val cartActivity = getActivity() as? CartActivity
            if (cartActivity != null) {
                // Only the add-to-cart URL is copied from the recommendation's API info into the
                // WishApiInfo given to the dialog.
                val apiInfo = WishApiInfo().also { info ->
                    info.setRecoFeedAddCartUrl(vo.apiInfo?.recoFeedAddCartUrl)
                }
                val dialog = miveLioAlternativeDialogProvider.getDialog(
                    requireContext(),
                    vo.title,
                    vo.entityList,
                    vo.badgeImages,
                    apiInfo
                ) { added -> handleCartActivityCallback(added) } as? MiveLioAlternativeDialog
                dialog?.let { TouchHookDispatcher.showDialog(it) }
                cartActivity.setOosAlternativeDialog(dialog)
            }
            return
        }
        showSnackBar(getString(R.string.cart_oos_alternative_empty))
    }

    private fun updateTabTitle() {
        val activity = getActivity()
        if (activity is CartActivityView && activity != null && !activity.isFinishing) {
            (getActivity() as CartActivityView).updateAllTabTitle()
        }
    }

    companion object {
        const val COLOR_BLUEGRAY_100 = "#F1F4F6"

        /**
         * Stores the source type in the arguments under the key sourceType.
         */
        fun newInstance(sourceType: String?): CartWishListFragment {
            val fragment = CartWishListFragment()
            val args = Bundle()
            args.putString("sourceType", sourceType)
            fragment.setArguments(args)
            return fragment
        }
    }

    private fun isWishCheckboxItem(entity: CommonListEntity): Boolean {
        return (entity as? UWidgetEntity)?.widget?.currentTemplate == "WISH_CHECKBOX"
    }

    /**
     * A UWidgetEntity counts as grid only for the GRID_2 template. Toggleable entities report
     * their current view type, and other entities use commonViewType. Grid types take 3 of the 6
     * spans; everything else, and a null entity, takes 6.
     */
    private fun getSpanSizeForEntity(entity: CommonListEntity?): Int {
        if (entity != null) {
            val type: CommonViewType = when (entity) {
                is UWidgetEntity -> {
                    if (entity.widgetCurrentTemplate == CommonViewType.GRID_2.value()) {
                        CommonViewType.GRID_2
                    } else {
                        CommonViewType.LIST
                    }
                }
                is ViewToggleable -> entity.toggleableViewType()
                else -> entity.commonViewType
            }
            if (CommonViewType.isGridType(type)) {
                return 3
            }
        }
        return 6
    }

    /**
     * A null FillTabVO hides the tab bar. onTabSelected returns true only for a
     * DefaultFillTabItemVO whose data carries a SendRequestActionVO and whose id is non-null; in
     * every other case it returns false.
     */
    private fun bindFillTab(vo: FillTabVO?) {
        if (vo != null) {
            binding?.fillTab?.let { fillTab ->
                fillTab.setupTabs(vo, listener = object : OnFillTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab, position: Int, item: FillTabItemVO?): Boolean {
                        val actionData = item as? DefaultFillTabItemVO
                            ?: return false
                        val data = actionData.data as DefaultFillTabItemDataVO?
                        val action = data?.action as? SendRequestActionVO
                            ?: return false
                        val id = actionData.id
                            ?: return false
                        val url = action.data?.url
                        // Scrolling is stopped and the list jumps to the top. clickFillTab is
                        // posted to the RecyclerView, so it runs after the work already queued on
                        // the view's thread.
                        binding?.recyclerView?.stopScroll()
                        binding?.recyclerView?.scrollToPosition(0)
                        binding?.recyclerView?.post { clickFillTab(id, url) }
                        return true
                    }
                    override fun onTabUnselected(tab: TabLayout.Tab, position: Int, item: FillTabItemVO?) {
                    }
                    override fun onTabReselected(tab: TabLayout.Tab, position: Int, item: FillTabItemVO?): Boolean {
                        return false
                    }
                })
            }
        } else {
            binding?.fillTab?.let { fillTab ->
                fillTab.hide()
            }
        }
    }

    private fun clickFillTab(id: String, url: String?) {
        wishListViewModel.selectFillTab(id, url, sourceType)
    }

    /**
     * Routes edit-list actions from view holders to the view model.
     */
    private fun createEditDealListProxyHandler(): EditDealListProxyImpl.EditDealListProxyHandler {
        return object : EditDealListProxyImpl.EditDealListProxyHandler {
            /**
             * The view model makes the cart request; addEntityToCart only does the logging.
             */
            override fun onAddToCart(entity: CommonListEntity?) {
                wishListViewModel.addToCart(entity)
                addEntityToCart(entity)
            }

            /**
             * Reuses the cached recommendation when there is one; otherwise the answer arrives
             * through handleSimilarWidgetState.
             */
            override fun onClickSeeMore(entity: CommonListEntity?) {
                val vo = freshRecoVo
                if (vo != null) {
                    showFreshRecoDialog(vo)
                } else {
                    wishListViewModel.requestSimilarWidget(entity, false)
                }
            }

            override fun onDelete(entity: CommonListEntity?) {
                wishListViewModel.deleteItem(entity, sourceType ?: "Cart")
            }

            override fun onPin(id: String?) {
                wishListViewModel.pinItem(id)
            }

            override fun clickShareCheckBox(entity: CommonListEntity?, checked: Boolean) {
            }
        }
    }

    /**
     * Sends the item root view's measured width and height as strings, or null when no root is
     * found. sourceType maps to a request type, with WISHLIST_IN_CART as the default. The view
     * model answers through moveProductEvent.
     */
    private fun moveToProduct(entity: ListItemEntity, view: View) {
        val itemView = WidgetUtil.findItemRootView(view)
        val width: String?
        val height: String?
        if (itemView != null) {
            width = itemView.measuredWidth.toString()
            height = itemView.measuredHeight.toString()
        } else {
            width = null
            height = null
        }
        val type = RequestSourceType.from(sourceType, RequestSourceType.WISHLIST_IN_CART)
        wishListViewModel.moveToProduct(entity, width, height, type)
    }

    /**
     * When sendClickLog for the item's add-to-cart logging returns true, the separate SDP
     * add-to-cart log is skipped.
     */
    private fun addEntityToCart(entity: CommonListEntity?) {
        if (ComponentLogFacade.sendClickLog(getLoggingOf(entity))) {
            return
        }
        addToCartFromEntity(entity)
    }

    /**
     * Only ProductVitaminEntity items carry add-to-cart logging; anything else yields null.
     */
    private fun getLoggingOf(entity: CommonListEntity?): LoggingVO? {
        val productVitamin = entity as? ProductVitaminEntity
        return productVitamin?.displayItemVO?.atcLogging
    }

    /**
     * Only ProductBaseEntity items are logged. Ids that cannot be parsed become 0. Commas are
     * removed from the sale price first, so 12,900 is logged as 12900 and a missing price as 0.
     */
    private fun addToCartFromEntity(entity: CommonListEntity?) {
        if (entity is ProductBaseEntity) {
            val data = DisplayItemData(entity)
            val pageView = SdpAddToCart.builder()
                .setDomain("cart")
                .setPageName("cart")
                .setSourceType(sourceType ?: ProductWishListSourceType.CART.sourceType)
                .setProductId(data.getProductId()?.toLongOrNull() ?: 0L)
                .setSearchKeyword("")
                .setItemId(data.getItemId()?.toLongOrNull() ?: 0L)
                .setVendorItemId(data.getVendorItemId().toLongOrNull() ?: 0L)
                .setHasOption(false)
                .setSalePrice(data.getSalesPrice()?.replace(",", "")?.toLongOrNull() ?: 0L)
                .setQuantity(1L)
                .setSubPageName("")
                .setSearchId(entity.searchId)
                .setMemberType(deviceUser.accountType?.name)
                .build()
            FluentLogger.eventBuilder().setSchema(pageView).send()
        }
    }

    private fun refreshNewlyDiscountedBanner() {
        FeatureControl.runIfEnabled(CommonFeatureControl.WISH_NEWLY_DISCOUNTED_WIDGET.featureId) { updateNewlyDiscountedBanner() }
    }

    /**
     * On the banner's next layout pass the listener removes itself and lays out the app bar again,
     * so the app bar picks up the banner's new size.
     */
    private fun updateNewlyDiscountedBanner() {
        binding?.newlyDiscountedBanner?.let { banner ->
            banner.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    banner.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    binding?.appBarLayout?.requestLayout()
                }
            })
        }
    }

    /**
     * Turns edit mode on or off and rebinds every row.
     */
    private fun onEditMode(edit: Boolean) {
        adapter.setEditMode(edit)
        adapter.notifyDataSetChanged()
    }

    /**
     * Jumps to the top without animation and without logging, unlike moveToTop.
     */
    private fun dispatchScrollToTopEvent() {
        binding?.recyclerView?.scrollToPosition(0)
    }

    private fun scrollAppBarExpanded() {
        binding?.appBarLayout?.setExpanded(true)
    }

    /**
     * Removes the commonPopupPage entry from the map returned by getAddToCartInfo, when that map
     * has entries.
     */
    private fun removeCommonPopupPage(data: DisplayItemData) {
        val valueMap = data.getAddToCartInfo()
        if (valueMap.isNotEmpty()) {
            valueMap.remove("commonPopupPage")
        }
    }

    /**
     * Runs on each nextPageToken update: it stores the token, recalculates the threshold and
     * checks at once, so a page that needs no scrolling can still load more.
     */
    private fun handleSearchTermChange(token: String?) {
        nextPageToken = token
        updatePaginationThreshold()
        doLoadNextContents()
    }

    /**
     * Only the token TRUE changes the threshold, setting it ten items before the end: with 30
     * items it becomes 20. Any other token keeps the previous threshold.
     */
    private fun updatePaginationThreshold() {
        if ("TRUE" == nextPageToken) {
            loadMoreThreshold = contentItems.size - 10
        }
    }

    private fun isShareCheckboxChecked(entity: CommonListEntity): Boolean {
        return false
    }

    private fun isShareCheckboxEnabled(): Boolean {
        return false
    }

    /**
     * Applies 20 dp horizontal and 24 dp bottom padding to the purchase popup; nothing happens
     * without a binding.
     */
    private fun applyPurchasePopupPadding() {
        binding?.detailCartAnimationView?.purchasePopUpLayout?.let { popup ->
            popup.setBackgroundResource(R.drawable.rectangle_5)
            popup.setPadding(Dp.toPx(this, 20), 0, Dp.toPx(this, 20), Dp.toPx(this, 24))
        }
    }

    // Event handlers for ViewModel state

    private fun handleShowContentState(state: ShowContentViewState) {
        // Threshold and token come straight from the state. A null item list keeps the current
        // contentItems.
        loadMoreThreshold = state.loadMoreThreshold
        nextPageToken = state.nextPageToken
        val items = state.items
        if (items != null) {
            contentItems.clear()
            contentItems.addAll(items)
        }
        // Requests the similar widget for the first item while no recommendation is cached. It
        // also records that the widget was wanted, so later delete refreshes repeat the request.
        if (state.showSimilarWidget && freshRecoVo == null) {
            freshRecoLoaded = state.showSimilarWidget
            wishListViewModel.requestSimilarWidget(
                contentItems.firstOrNull(),
                state.showSimilarWidget
            )
        }
        hideEmptyView()
        updateWishListContent(state.emptyPage, state.hasOosItem)
    }

    /**
     * Picks one of five outcomes by checking which items are not WISH_MESSAGEBOX or WISH_CHECKBOX
     * widgets. The adapter is rebound at the end in every case.
     */
    private fun updateWishListContent(vo: EmptyPageVO?, hasOosItem: Boolean) {
        wishListViewModel.onContentUpdate()
        if (contentItems.isNotEmpty()) {
            val nonUweItems = contentItems.filter { entity ->
                if (entity is UWidgetEntity) {
                    entity.widget?.currentTemplate != "WISH_MESSAGEBOX" && entity.widget?.currentTemplate != "WISH_CHECKBOX"
                } else {
                    true
                }
            }
            // Only helper widgets remain and the empty page has a flex box: the list is cut down
            // to the WISH_CHECKBOX widget, if there is one, and the server empty page is shown
            // below it.
            if (nonUweItems.isEmpty() && vo?.sduiFlexBox != null) {
                val uweItem = contentItems.find { entity ->
                    entity is UWidgetEntity && entity.widget?.currentTemplate == "WISH_CHECKBOX"
                }
                contentItems.clear()
                uweItem?.let { contentItems.add(it) }
                adapter.setItemList(contentItems)
                loadEmptyResult(vo)
            } else if (nonUweItems.isEmpty() && !hasOosItem) {
                // Only helper widgets remain and there are no out-of-stock items: the non-OOS
                // empty footer is shown.
                adapter.setItemList(contentItems)
                showEmptyFooter(ListEmptyView.LoadStatus.EMPTY_NON_OOS_WISH, null)
            } else if (nonUweItems.isEmpty() && vo != null) {
                // Only helper widgets remain, there are out-of-stock items and an empty page
                // exists: the server-driven footer is shown through loadEmptyResult.
                adapter.setItemList(contentItems)
                loadEmptyResult(vo)
            } else {
                // At least one regular item, or only helper widgets with out-of-stock items and no
                // empty page: the list is shown with no footer.
                adapter.setItemList(contentItems)
                hideEmptyView()
            }
        } else {
            // No items at all: edit mode is left, the activity count is set to 0 and an empty
            // state is chosen.
            onEditMode(false)
            updateWishCount(0)
            loadEmptyResult(vo)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Applies the list left after a delete. WISH_CHECKBOX widgets are dropped when the state asks
     * for it, and an empty result triggers a full reload. The wish count and a visible banner are
     * refreshed whether or not items came back.
     */
    private fun handleDeleteRefreshEvent(event: Event<DeleteRefreshContentViewState>) {
        val state = event.peekContent()
        val items = state.items
        if (items != null) {
            if (state.removeCheckbox) {
                items.removeIf { item -> isWishCheckboxItem(item) }
            }
            contentItems.clear()
            contentItems.addAll(items)
            if (state.showSuccessMessage) {
                displayDeleteSuccessMessage()
            }
            if (contentItems.isEmpty()) {
                hideEmptyView()
                onEditMode(false)
                updateWishCount(0)
                wishViewModel.clear()
                resetWishListState()
            } else {
                if (freshRecoLoaded) {
                    wishListViewModel.requestSimilarWidget(items.firstOrNull(), true)
                }
                // A lone WISH_CHECKBOX widget left after the delete gets the non-OOS empty footer.
                val first = if (contentItems.size == 1) contentItems.firstOrNull() else null
                if (first is UWidgetEntity && first.widget?.currentTemplate == "WISH_CHECKBOX") {
                    showEmptyFooter(ListEmptyView.LoadStatus.EMPTY_NON_OOS_WISH, null)
                }
            }
            // Paging is checked again because a shorter list can bring the threshold into view;
            // only a TRUE token moves the threshold, to the size minus 10.
            adapter.notifyDataSetChanged()
            updatePaginationThreshold()
            doLoadNextContents()
        }
        updateWishCount(state.wishCount)

        val banner = binding?.newlyDiscountedBanner
        if (banner != null && banner.visibility == View.VISIBLE) {
            refreshNewlyDiscountedBanner()
        }
    }

    /**
     * Updates the item's cart state before the tabs and messages. Success and non-duplicate errors
     * use the icon snackbar; a duplicate error shows the wish duplicate dialog.
     */
    private fun handleAddToCartResult(result: AddToCartResult) {
        updateItemCartStateUseCase.updateItemCartState(result)
        updateTabTitle()
        resetNormalCartTab()
        when (result) {
            is AddToCartResult.Success -> showAddToCartMessage(result.snackBar.message, result.snackBar.showActionButton, result.snackBar.iconRes)
            is AddToCartResult.Error -> {
                if (result.isDuplicate) {
                    showWishDuplicateDialog(result.snackBar.message)
                } else {
                    showAddToCartMessage(result.snackBar.message, result.snackBar.showActionButton, result.snackBar.iconRes)
                }
            }
        }
    }

    /**
     * A duplicate error shows the cart duplicate dialog and logs a warning page view with the
     * product, item and vendor item ids, each 0 when it cannot be parsed. Any other error shows
     * the generic error dialog.
     */
    private fun handleAddToCartErrorEvent(event: Event<AddToCartErrorViewState>) {
        val state = event.peekContent()
        if (state.isDuplicate) {
            showDuplicateCartDialog(state.message)
            val logData = PlpAddToCartWarningDialogPageView.builder()
                .setProductId(state.displayItemData.getProductId()?.toLongOrNull() ?: 0L)
                .setItemId(state.displayItemData.getItemId()?.toLongOrNull() ?: 0L)
                .setVendorItemId(state.displayItemData.getVendorItemId().toLongOrNull() ?: 0L)
                .build()
            FluentLogger.eventBuilder().setSchema(logData).send()
        } else {
            showErrorDialog()
        }
    }

    /**
     * Add-to-cart result carrying a CartResponseDTO: it shows the message, refreshes tab titles
     * and resets the normal cart tab. Only when the feature flag is on does it also send the
     * exposure log.
     */
    private fun handleAddToCartEvent(event: Event<AddToCartViewState>) {
        val state = event.peekContent()
        handleAddToCartMessage(state.displayItemData, state.cartResponse)
        updateTabTitle()
        resetNormalCartTab()
        FeatureControl.runIfEnabled("ECFS-43522") { logAddToCartResult(state) }
    }

    /**
     * When the response carries a mandatory exposure map, the page name, the cart session id and
     * the stored cart id are put into it before the exposure log is sent. The cart id is empty
     * when it was never stored.
     */
    private fun logAddToCartResult(state: AddToCartViewState) {
        val cartId = CoupangSharedPref.getInstance().getString("CART_ID_SP", "")
        state.cartResponse.logging?.loggingBypass?.exposureSchema?.mandatory?.apply {
            put("pageName", "cart")
            put("cartSessionId", CartSharedPref.getCartSessionId())
            put("cartId", cartId)
        }
        ComponentLogFacade.sendExposureLog(state.cartResponse.logging)
    }

    /**
     * The message falls back to the stock add-to-cart text when the response has none, and the
     * move action appears only when the response asks for it. With a common popup page URL, that
     * entry is removed from the item's info and the popup is shown, with the snackbar as fallback.
     * Otherwise the snackbar shows directly.
     */
    private fun handleAddToCartMessage(data: DisplayItemData, responseDTO: CartResponseDTO) {
        val actionText = if (responseDTO.isShowSnackBarActionButton) getString(com.telvilia.mobile.commonui.R.string.move) else ""
        val commonPopupPage = data.getCommonPopupPageUrlFromAddToCartInfo()
        val snackBarMessage = responseDTO.snackBarMessage
        val message = if (snackBarMessage.isNullOrEmpty())
            getString(com.telvilia.mobile.domain.cart.common.R.string.coupang_detail_text_add_cart_popup)
        else
            snackBarMessage
        val vo = buildLoggingVO(data)
        if (commonPopupPage.isNotEmpty()) {
            removeCommonPopupPage(data)
            showCommonPopup2(commonPopupPage, message, actionText, vo)
        } else {
            showSnackBarWithAction(message, actionText, vo)
        }
    }

    /**
     * Builds the logging object from the logging entry of the add-to-cart info map.
     */
    private fun buildLoggingVO(data: DisplayItemData): LoggingVO {
        val valueMap = data.getAddToCartInfo()
        return DisplayItemExtractUtil.getValue(valueMap, "logging").let { loggingData ->
            data.getLoggingVO(loggingData)
        }
    }

    /**
     * Appends the state's params to its URL and lets the scheme handler open the result.
     */
    private fun handleMoveProductEvent(it: MoveProductViewState) {
        schemeHandler.handleUrl(getContext(), UriProxy.parse(UrlUtil.appendQuery(it.url, it.params)).uri)
    }

    /**
     * Binds the banner state, then lays out the app bar again after the banner's next layout pass
     * when the feature is enabled.
     */
    private fun handleBannerState(vo: NewlyDiscountedWishItemBannerVO?) {
        binding?.newlyDiscountedBanner?.setViewState(vo)
        refreshNewlyDiscountedBanner()
    }

    /**
     * A widget not meant for the list opens as a dialog. A visible in-list widget is cached for
     * See more, and the adapter is notified.
     */
    private fun handleSimilarWidgetState(state: ShowWishSimilarWidgetState) {
        if (!state.showInList) {
            showFreshRecoDialog(state.freshReco)
        } else if (state.isVisible) {
            freshRecoVo = state.freshReco
            adapter.notifyOnly()
        }
    }

    /**
     * True reloads the list from the first page; false shows the maximum-pin popup.
     */
    private fun handlePinResultEvent(event: Event<Boolean>) {
        if (event.peekContent()) {
            wishViewModel.clear()
            resetWishListState()
        } else {
            showPinMaximumPopup()
        }
    }

    private fun handleWishCountChange(count: Int) {
        updateWishCount(count)
    }

    private fun showWishRemoveError() {
        displayErrorMessage(resources.getString(R.string.coupang_wish_error_remove))
    }

    private fun showPinError() {
        displayErrorMessage(resources.getString(R.string.coupang_wish_error_pin))
    }

    private fun showOosEmptyMessage() {
        showSnackBar(getString(R.string.cart_oos_alternative_empty))
    }

    private fun showOosNetworkError() {
        showSnackBar(getString(R.string.cart_oos_alternative_network_error))
    }

    private fun showCartPageError() {
        displayErrorMessage(resourceWrapper.getString(R.string.cart_request_product_page_error))
    }

    private fun handleFillTabState(vo: FillTabVO?) {
        bindFillTab(vo)
    }

    private fun hideFillTab() {
        binding?.fillTab?.let { fillTab -> fillTab.hide() }
    }

    private fun handleSnackbarEvent(event: Event<SnackbarVO>) {
        showSnackBar(event.peekContent())
    }

    private fun handleProgressState(show: Boolean) {
        if (show) {
            showProgress()
        } else {
            hideProgress()
        }
    }

    /**
     * Passes the alternative dialog's result to the CartActivity; any other host ignores it.
     * requireActivity throws when the fragment is detached.
     */
    private fun handleCartActivityCallback(show: Boolean) {
        val cartActivity = requireActivity() as? CartActivity
        cartActivity?.onOosAlternativeDialogResult(show)
    }

    /**
     * A DELETE event buffers its WishUnitVO. Any other event removes the first buffered item for
     * which isSameItem matches, so a later non-delete event for the same item cancels it before
     * the next sync.
     */
    private fun handleWishRxEvent(wishRxEvent: WishRxEvent) {
        val wishUnitVO = wishRxEvent.data as? WishUnitVO
        if (wishRxEvent.eventType != WishRxEvent.EventType.DELETE) {
            val toRemove = selectedWishItems.iterator().asSequence().find { selectedItem -> selectedItem.isSameItem(wishUnitVO) }
            toRemove?.let { selectedWishItems.remove(it) }
            return
        }
        wishUnitVO?.let { selectedWishItems.add(it) }
    }

    /**
     * Hands the buffered deletions to the view model and empties the buffer, so each one is synced
     * only once.
     */
    private fun flushSelectedWishItems() {
        wishListViewModel.syncDeletedItems(selectedWishItems)
        selectedWishItems.clear()
    }

    /**
     * Leaves edit mode when the back stack changes while it is on; the negated value passed here
     * is always false.
     */
    private fun onBackStackChangedEvent() {
        if (adapter.isEditMode()) {
            onEditMode(!adapter.isEditMode())
        }
    }

    /**
     * Once the snackbar is dismissed, for any reason, restarts the cart tooltip that
     * showSnackBarWithCallback paused.
     */
    private class SnackBarCallback(
        private val cartTooltipManager: CartTooltipWrapper,
        private var container: View
    ) : BaseTransientBottomBar.BaseCallback<SnackBar>() {
        override fun onDismissed(transientBottomBar: SnackBar, event: Int) {
            super.onDismissed(transientBottomBar, event)
            cartTooltipManager.onRestartCartTooltip()
        }
    }
}
