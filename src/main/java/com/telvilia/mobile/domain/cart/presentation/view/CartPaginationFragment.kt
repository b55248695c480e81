/*
 * Paginated cart screen, assembled by Hilt, that holds its injected services, the views it looks
 * up, and the listener objects it hands to the list, popups and view model. Scroll events go from
 * scrollListener to the sticky-header layout manager, the first visible section holder and
 * viewModel, which also keeps the cart-fill tab in step with the scrolled position. Popup and
 * lifecycle callbacks forward to viewModel, and the buy-later callbacks also call
 * onCartStateChanged(finish = false). A main-looper handler turns message code 1 into
 * checkoutPricesVisibility(). viewModel and stickyHeaderLayoutManager are lateinit and these
 * listeners dereference them, so each must be assigned before any of these listeners can fire.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.network.dto.HostUrlsProvider
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase
import com.telvilia.mobile.commonui.rds.bussiness.cart.AddToCartUseCase
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CartQuantityChangeRepository
import com.telvilia.mobile.commonui.rds.mvvm.data.source.ProductUnitCartDataSource
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.commonlist.DynamicCommonVHFactoryManager
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager
import com.telvilia.mobile.domain.cart.business.almostOos.presentation.view.CartAlmostOosDialog
import com.telvilia.mobile.domain.cart.business.alternative.presentation.view.MiveLioAlternativeDialog
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.CartWowDiscountDialog
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.ICartWowBenefitDialog
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider
import com.telvilia.mobile.domain.cart.common.repository.MobileWebRedirectionStore
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.cart.data.repository.CartBundleItemRepository
import com.telvilia.mobile.domain.cart.data.repository.CartRestockNotificationPermissionRepository
import com.telvilia.mobile.domain.cart.domain.contract.CheckNotificationPermissionChangeWithCartItemUseCase
import com.telvilia.mobile.domain.cart.dto.vo.CartBuyLaterDTO
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.presentation.navigation.landing.CartLandingApiPrefetchAgent
import com.telvilia.mobile.domain.cart.presentation.preload.CartViewPreloader
import com.telvilia.mobile.domain.cart.presentation.view.adapter.StickyHeaderAdapter
import com.telvilia.mobile.domain.cart.presentation.view.adapter.StickyHeaderLayoutManager
import com.telvilia.mobile.domain.cart.presentation.view.util.CartBuyLaterListPopupListener
import com.telvilia.mobile.domain.cart.presentation.view.util.CartLifeCycleListener
import com.telvilia.mobile.domain.cart.presentation.view.util.CartLifeCycleRegisterCallback
import com.telvilia.mobile.domain.cart.presentation.view.util.CartManageTabPopupListener
import com.telvilia.mobile.domain.cart.presentation.view.util.CartSectionScrollListener
import com.telvilia.mobile.domain.cart.presentation.view.util.CartSummaryPopOutManagerProxy
import com.telvilia.mobile.domain.cart.presentation.view.util.ICartSummaryPopOutManager
import com.telvilia.mobile.domain.cart.presentation.view.util.WowFloatingMessageBox
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartCarrotBannerNudgeView
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartFBIWhenEmptyPageView
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartFloatingTimerMessageBox
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartFreeReturnToolTip
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartPreviewImageContainerView
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartPromotionBannerView
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartSignupNudgeView
import com.telvilia.mobile.domain.cart.presentation.view.widget.FirstPurchaseTimerBannerView
import com.telvilia.mobile.domain.cart.presentation.view.widget.RollingFlexBoxView
import com.telvilia.mobile.domain.cart.presentation.view.widget.SaveRepeatedlyPurchaseBottomSheet
import com.telvilia.mobile.domain.cart.presentation.view.widget.intendedtobuy.CartIntendedToBuyBottomSheet
import com.telvilia.mobile.domain.cart.presentation.view.widget.rocketmarket.CartRocketMarketBottomSheet
import com.telvilia.mobile.domain.cart.presentation.view.widget.similarfashion.CartSimilarFashionItemsBottomSheet
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartMostBottomVHFactory
import com.telvilia.mobile.domain.cart.presentation.viewmodels.CartCtaBarViewModel
import com.telvilia.mobile.domain.cart.presentation.viewmodels.ICartPaginationViewModel
import com.telvilia.mobile.domain.cart.util.CartLoggerHelper
import com.telvilia.mobile.domain.checkout.common.network.CheckoutPageExtractorPreloader
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder
import com.telvilia.mobile.domain.notification.interfaces.mvvm.presentation.view.NotificationPermissionPopupViewDelegate
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class CartPaginationFragment : Hilt_CartPaginationFragment(), ICartBaseFragment {
    companion object {
        /**
         * As a const val this value is inlined at compile time into every class that reads it, so
         * changing it only reaches code that is recompiled.
         */
        const val REQ_APP_LOGIN = 79207
        /**
         * The key's value is the same text as the constant's name.
         */
        const val DISPLAY_WOW_PREVIEW_BOTTOM_SHEET = "DISPLAY_WOW_PREVIEW_BOTTOM_SHEET"
    }

    @Inject
    lateinit var memberManager: MemberManager
    @Inject
    lateinit var hostUrlsProvider: HostUrlsProvider
    @Inject
    lateinit var cartUrlMigrateUtil: CartUrlMigrateUtil
    @Inject
    lateinit var referrerStore: ReferrerStore
    @Inject
    lateinit var intentBuilder: MainRemoteIntentBuilder
    @Inject
    lateinit var cartService: ICartService
    @Inject
    lateinit var mobileWebRedirectionStore: MobileWebRedirectionStore
    @Inject
    lateinit var viewPreloader: CartViewPreloader
    @Inject
    lateinit var commonViewTypeStore: CommonViewTypeStore
    @Inject
    lateinit var dynamicVHFactoryManager: DynamicCommonVHFactoryManager
    @Inject
    lateinit var schemeHandler: SchemeHandler
    @Inject
    lateinit var firebaseAnalyticsLogger: FirebaseAnalyticsLogger
    @Inject
    lateinit var appsFlyerLogger: AppsFlyerLogger
    @Inject
    lateinit var marketingAnalyticLogger: MarketingAnalyticLogger
    @Inject
    lateinit var crashlyticsWrapper: CrashlyticsWrapper
    @Inject
    lateinit var resourceWrapper: ResourceWrapper
    @Inject
    lateinit var deviceUser: DeviceUser
    @Inject
    lateinit var abTestMap: ABTestMap
    @Inject
    lateinit var networkUtilProvider: NetworkUtilProvider
    @Inject
    lateinit var bundleItemRepository: CartBundleItemRepository
    @Inject
    lateinit var commonGsonProvider: CommonGsonProvider
    @Inject
    lateinit var coupangNetwork: CoupangNetwork
    /**
     * Provider fields defer creating the object until get() is called, and every call asks Hilt
     * again; whether that returns a fresh or a shared instance depends on the binding's scope, not
     * on this class.
     */
    @Inject
    lateinit var checkoutRemoteIntentBuilder: Provider<CheckoutRemoteIntentBuilder>
    @Inject
    lateinit var fragmentProvider: Provider<ProductUnitCartFragment>
    @Inject
    lateinit var purchaseRemoteIntentBuilder: Provider<PurchaseRemoteIntentBuilder>
    @Inject
    lateinit var addToCartUseCase: AddToCartUseCase
    @Inject
    lateinit var qatcUseCaseProvider: QATCUseCaseProvider
    @Inject
    lateinit var productUnitCartDataSource: ProductUnitCartDataSource
    @Inject
    lateinit var ttiLoggerProvider: TTILoggerProvider
    @Inject
    lateinit var layoutMapConfigUseCase: NovaUpdateLayoutMapConfigurationStoreUseCase
    @Inject
    lateinit var horizontalWidgetImpressionHandler: HorizontalWidgetImpressionHandler
    @Inject
    lateinit var viewableImpressionLogManager: ViewableImpressionLogManager
    @Inject
    lateinit var interstitialLandingHelper: InterstitialLandingHelper
    @Inject
    lateinit var cartQuantityChangeRepository: CartQuantityChangeRepository
    @Inject
    lateinit var cartLoggerHelper: CartLoggerHelper
    @Inject
    lateinit var giftWrappingRemoteIntentBuilder: Provider<GiftWrappingRemoteIntentBuilder>
    @Inject
    lateinit var notificationPermissionDelegate: NotificationPermissionPopupViewDelegate
    @Inject
    lateinit var restockNotificationPermissionRepository: CartRestockNotificationPermissionRepository
    @Inject
    lateinit var checkNotificationPermissionChangeWithCartItemUseCase: CheckNotificationPermissionChangeWithCartItemUseCase
    @Inject
    lateinit var checkoutPageExtractorPreloader: CheckoutPageExtractorPreloader
    @Inject
    lateinit var tooltipManager: TooltipManager
    @Inject
    lateinit var pageWidgetImpressionTracker: PageWidgetImpressionTracker
    @Inject
    lateinit var exposurePresenter: ExposurePresenter
    @Inject
    lateinit var fontScaleInfoProvider: FontScaleInfoProvider
    @Inject
    lateinit var cartSharedPrefInterface: CartSharedPrefInterface
    @Inject
    lateinit var cartModelProvider: CartModelProvider
    @JvmField
    @Inject
    var themeProvider: ApplicationThemeProvider? = null
    @Inject
    lateinit var landingApiPrefetchAgent: CartLandingApiPrefetchAgent
    @Inject
    lateinit var urlParamsBuilderProvider: UrlParamsBuilderProvider

    private val trackingLogger by inject<TrackingLogger>()

    /**
     * The handler is bound to the main looper, so handleMessage and the work it triggers always
     * run on the UI thread, whatever thread sent the message.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Only message code 1 does anything. For example, sendEmptyMessage(1) leads to
                // checkoutPricesVisibility(), while a message with code 2 matches no branch and is
                // ignored.
                1 -> checkoutPricesVisibility()
            }
        }
    }

    /**
     * The listener is kept in a field so the same instance can be both added to and removed from a
     * view. It passes the view and all eight new and old bounds, plus this fragment, to
     * onCartPurchaseLayoutChanged.
     */
    private val purchaseLayoutChangeListener =
        View.OnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            CartPaginationFragment.onCartPurchaseLayoutChanged(
                this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom
            )
        }

    private lateinit var cartListView: RecyclerView
    /**
     * Starts false, so the fragment counts as not loaded until code sets this flag.
     */
    private var isCartLoaded: Boolean = false
    private var loadingView: View? = null
    private var cartLayoutView: View? = null
    private var fixedHeaderContainer: ViewGroup? = null
    private var cartPaginationContainer: View? = null
    private var statusContainerView: View? = null
    private var errorStub: ViewStub? = null
    private var emptyStateStub: ViewStub? = null
    /**
     * A ViewStub replaces itself in the hierarchy when inflated and cannot be inflated again, so
     * the inflated empty-state view needs its own reference next to the stub.
     */
    private var emptyStateView: View? = null
    private var promotionBannerStub: ViewStub? = null
    private var promotionBannerView: CartPromotionBannerView? = null
    private var titleTextView: TextView? = null
    private var cartSignupNudgeView: CartSignupNudgeView? = null
    private var carrotBannerNudgeStub: ViewStub? = null
    private var carrotBannerNudgeView: CartCarrotBannerNudgeView? = null
    private var bannerIconView: ImageView? = null
    private var savingsTextView: TextView? = null
    private var subtitleTextView: TextView? = null
    private lateinit var stickyHeaderLayoutManager: StickyHeaderLayoutManager
    private var cartCommonTooltipContainer: ViewGroup? = null
    /**
     * Both offsets start at 0, which acts as "no offset yet" until scrolling or layout code
     * updates them.
     */
    private var lastAppBarOffset = 0
    private var stickyHeaderOffset = 0
    private var cartPriceLayout: ViewGroup? = null
    private var selectAllHandleBarLoadingView: ImageView? = null
    private var selectCartAllPriceLayout: ViewGroup? = null
    private var priceArrow: ImageView? = null
    private var selectAllSummaryContainer: ViewGroup? = null
    private var selectAllTotalDiscount: TextView? = null
    private var allItemsCheckBox: CheckBox? = null
    private var verticalPriceContainer: ViewGroup? = null
    private var handleBarLoadingView: ImageView? = null
    private var verticalOrderPrice: TextView? = null
    private var verticalDiscountPrice: TextView? = null
    private var verticalAreaPriceFlexBox: FlexboxLayout? = null
    private var verticalAreaPriceRollingFlexBox: RollingFlexBoxView? = null
    private var verticalAreaPriceStartContainer: LinearLayout? = null
    private var verticalCheckboxWrapper: View? = null
    private var purchaseButton: TextView? = null
    private var contentContainer: View? = null
    private var countTextView: TextView? = null
    private var badgeTextView: TextView? = null
    private var verticalAreaArrow: ImageView? = null
    private var verticalSummaryArea: ViewGroup? = null
    private var cartPurchaseArea: LinearLayout? = null
    private var cartFloatingContainer: LinearLayout? = null
    /**
     * The scroll, popup and lifecycle listeners below all call into viewModel, so they must not
     * run before it is assigned.
     */
    private lateinit var viewModel: ICartPaginationViewModel
    private lateinit var ctaBarViewModel: CartCtaBarViewModel
    private var cartPurchaseLayout: View? = null
    /**
     * Starts at 0 until a real margin is stored; bottomMarginAdjusted starts false in the same
     * way.
     */
    private var defaultPurchaseLayoutMargin = 0
    /**
     * The CTA bar is treated as visible until code hides it.
     */
    private var ctaBarVisible = true
    private var floatingTimerMessageBox: CartFloatingTimerMessageBox? = null
    private var checkoutButtonContainer: FlexboxLayout? = null
    private var cartWowFloatingMessageBox: WowFloatingMessageBox? = null
    private var wowBenefitDialog: ICartWowBenefitDialog? = null
    private var wowDiscountDialog: CartWowDiscountDialog? = null
    private var bottomMarginAdjusted: Boolean = false
    private var buyLaterPopupFragment: CartBuyLaterPopupFragment? = null
    private var almostOosDialog: CartAlmostOosDialog? = null
    private var cartBottomCheckboxContainer: View? = null
    private var cartBottomCheckbox: CheckBox? = null

    /**
     * The Lazy object itself is kept, rather than used as a delegate, so code can ask
     * isInitialized() before reading value; the controller is built by
     * createCartTooltipUIController(this) on the first read of value.
     */
    private val cartTooltipUIControllerLazy = lazy { CartPaginationFragment.createCartTooltipUIController(this) }

    private var previousItemCount: Int = 0
    /**
     * Starts at -1 so the first valid tab position is always treated as a change. For example, the
     * first scroll that resolves to position 0 compares -1 with 0 and updates the tab.
     */
    private var lastSelectedTabPosition = -1
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // This flag is set when scrolling stops with the bottom view holder visible, and cleared
        // only by the next upward scroll. It makes onPageScrolledUpFromMostBottom fire once per
        // visit to the bottom.
        var atMostBottom = false
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // When the user starts a drag, the view model updates its scroll actions and the
            // sticky header is refreshed before any motion is delivered.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                viewModel.updateScrollActions()
                stickyHeaderLayoutManager.refreshStickyHeader()
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // This branch only ever sets the flag; an idle state without the bottom holder
                // visible leaves an earlier true value in place.
                if (stickyHeaderLayoutManager.lastVisibleViewHolder is CartMostBottomVHFactory.VH) {
                    atMostBottom = true
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // This reads the layout manager from cartListView, not from the recyclerView argument,
            // so it assumes the listener is attached to cartListView.
            val layoutManager = cartListView.layoutManager
            if (layoutManager is StickyHeaderLayoutManager) {
                val firstVisibleViewHolder = layoutManager.firstVisibleViewHolder
                this@CartPaginationFragment.onStickyHeaderScrolled(layoutManager)
                if (firstVisibleViewHolder is CartSectionScrollListener) {
                    // The sign is flipped before it is passed on. RecyclerView reports dy > 0 when
                    // the content moves toward its end, so dy = 12 arrives here as
                    // onScrolled(-12).
                    firstVisibleViewHolder.onScrolled(-dy)
                }
            }

            // A negative dy means a scroll toward the top. With atMostBottom true, a dy of -5
            // clears the flag and notifies the view model once; a further dy of -5 does nothing
            // until the bottom is reached again.
            if (dy < 0 && atMostBottom) {
                atMostBottom = false
                viewModel.onPageScrolledUpFromMostBottom()
            }
            // This runs for every scroll callback, including ones where dy is 0.
            viewModel.onListScrolled(dy)

            // Keeps the cart-fill tab selection in sync with the section under the sticky header.
            FeatureControl.runIfEnabled("ECFS-92726") {
                val position = getRollingIndex()
                // NO_POSITION results are skipped, and so are repeats of the last handled
                // position, so the view model hears about each tab change only once.
                if (position != RecyclerView.NO_POSITION && lastSelectedTabPosition != position) {
                    lastSelectedTabPosition = position
                    // The cast requires the list adapter to be a StickyHeaderAdapter; any other
                    // adapter, or none, makes it throw. Positions above the fixed sticky header
                    // reset the tab to 0. For example, with fixedStickyHeaderIndex 3 and position
                    // 1, tab 0 is selected and then the state is updated from getBundleType(1).
                    if (position < (cartListView.adapter as StickyHeaderAdapter).fixedStickyHeaderIndex) {
                        viewModel.setCartFillTabSelectedPosition(0)
                    }
                    viewModel.updateCartFillTabSelectedState(getBundleType(position))
                }
            }
        }
    }

    /**
     * The result of createSummaryPopOutManagerAsIs(this) is built only when value is first read,
     * and the same instance is reused after that.
     */
    private val cartSummaryPopOutManagerLazy2 = lazy {
        CartPaginationFragment.createSummaryPopOutManagerAsIs(
            this
        )
    }

    /**
     * As a by lazy delegate, the first read runs getOrCreateLoggingInteractor(this) and caches the
     * result. Kotlin's default lazy synchronizes this first computation across threads.
     */
    private val cartLoggingInteractorLazy by lazy { CartPaginationFragment.getOrCreateLoggingInteractor(this) }

    /**
     * This nullable reference is separate from the lazily created interactor above and starts as
     * null.
     */
    private var loggingInteractor: CartLoggingInteractor? = null

    private var ccidTooltip: TooltipV2? = null

    /**
     * The proxy is created along with the fragment and only holds a lambda that calls
     * createSummaryPopOutManager(); when that lambda runs is decided inside
     * CartSummaryPopOutManagerProxy.
     */
    private val cartSummaryPopOutManager: ICartSummaryPopOutManager =
        CartSummaryPopOutManagerProxy { createSummaryPopOutManager() }

    /**
     * This holds whatever createViewModelProvider(this) returns, computed on the first read of
     * value.
     */
    private val summaryPopOutManagerProxyLazy = lazy { CartPaginationFragment.createViewModelProvider(this) }

    /**
     * The list adapter comes from createCartListAdapter(this) on the first read of value, and the
     * same adapter is returned after that.
     */
    private val cartListAdapterHolder = lazy { CartPaginationFragment.createCartListAdapter(this) }

    private var repeatPurchaseSheet: SaveRepeatedlyPurchaseBottomSheet? = null
    private var rocketMarketBottomSheet: CartRocketMarketBottomSheet? = null
    private var intendedToBuyBottomSheet: CartIntendedToBuyBottomSheet? = null
    /**
     * The proxy is built eagerly with this fragment during construction, before any view exists,
     * so it must not touch views at that point.
     */
    private val intendedToBuyProxy: IntendedToBuyProxy = IntendedToBuyProxy(this)
    private var similarFashionSheet: CartSimilarFashionItemsBottomSheet? = null
    private var snackBarLayout: ViewGroup? = null
    private var snackBar: SnackBar? = null
    private var oosAlternativeDialog: MiveLioAlternativeDialog? = null
    private var freeReturnToolTip: CartFreeReturnToolTip? = null
    private var previewImageContainer: CartPreviewImageContainerView? = null
    private var ctaImagePreviewContainer: CartPreviewImageContainerView? = null
    /**
     * Starts false, so no refresh is pending until code sets this flag.
     */
    private var refreshAfterBackToCart: Boolean = false

    private var fixDialog: RdsFixDialogFragment? = null

    private var editQuantitySheet: CartEditQuantityBottomSheetFragment? = null
    /**
     * On dismiss, the view model is updated first and the cart state is refreshed afterwards. The
     * message argument is received but not passed along.
     */
    private val buyLaterListPopupListener = object : CartBuyLaterListPopupListener {
        override fun onDismiss(
            dto: CartBuyLaterDTO?,
            cartItemUpdated: Boolean,
            message: String?,
            dataReloaded: Boolean
        ) {
            viewModel.onDismissBuyLaterPopup(
                dto = dto,
                cartItemUpdated = cartItemUpdated,
                dataReloaded = dataReloaded
            )
            onCartStateChanged(finish = false)
        }

        // A reload request passes the throwable to handleInvalidateCart and then refreshes the
        // cart state, in the same order as onDismiss.
        override fun onReloadCart(throwable: Throwable) {
            viewModel.handleInvalidateCart(throwable = throwable)
            onCartStateChanged(finish = false)
        }
    }
    /**
     * Listeners are kept in the view model's list rather than in the fragment, so each one stays
     * registered until unregister is called.
     */
    private val lifeCycleRegisterCallback = object : CartLifeCycleRegisterCallback {
        override fun register(listener: CartLifeCycleListener) {
            viewModel.addLifeCycleListener(listener)
        }

        override fun unregister(listener: CartLifeCycleListener) {
            viewModel.removeLifeCycleListener(listener)
        }
    }
    private var fbiWhenEmptyPageView: CartFBIWhenEmptyPageView? = null
    private var firstPurchaseBannerContainer: View? = null
    private var firstPurchaseTimerBannerView: FirstPurchaseTimerBannerView? = null

    /**
     * Unlike the buy-later listener, neither callback here calls onCartStateChanged; both only
     * forward to the view model.
     */
    private val manageTabPopupListener = object : CartManageTabPopupListener {
        override fun onDismiss(isClosed: Boolean) {
            viewModel.onCloseManageTab(isClosed)
        }

        override fun onReloadCart(throwable: Throwable) {
            viewModel.handleInvalidateCart(throwable = throwable)
        }
    }
}
