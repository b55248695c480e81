/*
 * Hosts the paginated cart screen and wires it to its pagination view model. registerScopedModules
 * registers fragment-scoped factories, one per UI controller and proxy type, for the list and
 * widget code to resolve. bindCtaViewModel links an activity-scoped CTA bar view model and the
 * pagination view model to each other. The summary and handle-bar methods write prices and loading
 * state into two parallel sets of views: a normal bar and a select-all bar. Lifecycle callbacks,
 * activity results and user actions are forwarded to viewModel, which is a lateinit and must be
 * assigned before any of these methods run.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.logger.util.IdGenerator
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.util.file.SettableCurrentTimeProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.rds.cache.RDSDynamicViewHolderCache
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CartQuantityChangeRepository
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetDependencyFactoryProxy
import com.telvilia.mobile.commonui.widget.WidgetImpressionStrategy
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.CarouselLayoutManagerRetainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.RdsExtensionServiceProviderProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.TooltipStateProxy
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager
import com.telvilia.mobile.domain.cart.business.almostOos.presentation.view.CartAlmostOosDialog
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.cart.common.widget.CartActivityView
import com.telvilia.mobile.domain.cart.domain.contract.CheckNotificationPermissionChangeWithCartItemUseCase
import com.telvilia.mobile.domain.cart.dto.RecentlyAddedToggleVO
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartBundleActionUIController
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartBundleItemProxy
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartFbiWidgetUIController
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartFeedUIController
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartFreeFruitUIController
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartIntendedToBuyProxy
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartQuantityAddToCartActionProxy
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartThresholdUIController
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.ShowLoadingFooterProxy
import com.telvilia.mobile.domain.cart.presentation.view.util.CartRdsConfig
import com.telvilia.mobile.domain.cart.presentation.view.util.CartRdsConfigImpl
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartPreviewImageContainerView
import com.telvilia.mobile.domain.cart.presentation.viewmodels.CartCtaBarViewModel
import com.telvilia.mobile.domain.cart.presentation.viewmodels.ICartPaginationViewModel
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowHandleBarContentViewState
import com.telvilia.mobile.domain.cart.util.CartIdGenerator
import com.telvilia.mobile.domain.cart.util.CartTooltipUIController
import com.telvilia.mobile.domain.checkout.common.network.CheckoutPageExtractorPreloader
import com.telvilia.mobile.rds.parts.util.setGone
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Provider

/**
 * The Hilt annotation lets Hilt inject into this fragment. The class extends the matching Hilt_
 * base class, which Hilt requires for entry points that use the Gradle plugin.
 */
@AndroidEntryPoint
class CartPaginationFragment : Hilt_CartPaginationFragment(), ICartBaseFragment {
    /**
     * These are public lateinit dependencies. Reading any of them before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coupangNetwork: CoupangNetwork
    lateinit var cartService: ICartService
    lateinit var checkoutPageExtractorPreloader: CheckoutPageExtractorPreloader
    /**
     * This field is star-projected, so a value taken from it has to be cast before it can be used
     * as a specific type.
     */
    lateinit var checkoutRemoteIntentBuilder: Provider<*>
    lateinit var cartModelProvider: CartModelProvider
    lateinit var commonGsonProvider: CommonGsonProvider
    lateinit var viewTypeManager: CommonViewTypeStore
    lateinit var checkNotificationPermissionChangeWithCartItemUseCase: CheckNotificationPermissionChangeWithCartItemUseCase
    lateinit var cartQuantityChangeRepository: CartQuantityChangeRepository
    lateinit var cartSharedPrefInterface: CartSharedPrefInterface
    lateinit var cartUrlMigrateUtil: CartUrlMigrateUtil
    lateinit var crashlyticsWrapper: CrashlyticsWrapper
    lateinit var viewableImpressionLogManager: ViewableImpressionLogManager
    lateinit var deviceUser: DeviceUser

    /**
     * The views come in pairs, one for the normal price bar and one for the select-all bar.
     * updateSummaryView fills both sets, and showHandleBarLoading chooses one set by checking
     * layout visibility.
     */
    private lateinit var totalAmountView: TextView
    private lateinit var totalDiscountView: TextView
    private lateinit var selectAllTotalAmountView: TextView
    private lateinit var selectAllTotalDiscountView: TextView
    private lateinit var priceArrow: ImageView
    private lateinit var selectAllPriceArrow: ImageView
    private lateinit var cartPriceLayout: ViewGroup
    private lateinit var selectCartAllPriceLayout: ViewGroup
    private lateinit var handleBarLoadingView: ImageView
    private lateinit var selectAllHandleBarLoadingView: ImageView
    private lateinit var ctaImagePreviewContainer: CartPreviewImageContainerView
    private lateinit var previewImgStartContainer: CartPreviewImageContainerView

    /**
     * Starts false, and its current value is reported by getRefreshAfterBackToCart.
     */
    private var refreshAfterBackToCart = false

    /**
     * Starts false, and its current value is reported by isCtaBarVisible.
     */
    private var ctaBarVisible = false
    /**
     * Stays null until bindCtaViewModel passes all of its guards and assigns it.
     */
    private var cartCtaBarViewModel: CartCtaBarViewModel? = null

    private var almostOosDialog: CartAlmostOosDialog? = null

    /**
     * Returned unchanged by getCustomLoggingInteractor, so callers must handle null.
     */
    private var cartLoggingInteractor: CartLoggingInteractor? = null

    /**
     * Every forwarding method below dereferences this field, so it must be initialized before any
     * of them is called.
     */
    private lateinit var viewModel: ICartPaginationViewModel

    /**
     * One CartRdsConfigImpl is built up front and captured by the CartRdsConfig factory. Every
     * request for that type therefore goes through identityRdsConfig with this same instance,
     * rather than creating a new one per request.
     */
    override fun registerScopedModules() {
        // DI registration block
        val rdsConfig : CartRdsConfig = CartRdsConfigImpl(fragment = this)

        // Each bindNamed call pairs a type key with a factory. Inside apply, this refers to the
        // builder, so the fragment has to be passed explicitly as this@CartPaginationFragment.
        ScopedModuleExporter.Builder().forFragment(this).apply {
            bindNamed(BoundController::class.java, { createBoundController(this@CartPaginationFragment) })

            bindNamed(ExposureController::class.java, { createExposureController() })

            bindNamed(CarouselLayoutManagerRetainer::class.java, {
                createCarouselLayoutManagerRetainer()
            })

            bindNamed(CartQuantityAddToCartActionProxy::class.java, {
                createQuantityAddToCartActionProxy(this@CartPaginationFragment)
            })

            bindNamed(CartFbiWidgetUIController::class.java, {
                createFbiWidgetUIController(this@CartPaginationFragment)
            })

            bindNamed(CartThresholdUIController::class.java, {
                createThresholdUIController(this@CartPaginationFragment)
            })

            bindNamed(CartFeedUIController::class.java, {
                createFeedUIController(this@CartPaginationFragment)
            })
            bindNamed(CartBundleActionUIController::class.java, {
                createBundleActionController(this@CartPaginationFragment)
            })

            bindNamed(CartFreeFruitUIController::class.java, {
                createFreeFruitController(this@CartPaginationFragment)
            })
            bindNamed(TrackingLogger::class.java, {
                createTrackingLogger(this@CartPaginationFragment)
            })
            bindNamed(ShowLoadingFooterProxy::class.java, {
                createLoadingFooterProxy(this@CartPaginationFragment)
            })
            bindNamed(CartBundleItemProxy::class.java, {
                createBundleItemProxy(this@CartPaginationFragment)
            })
            bindNamed(CartTooltipUIController::class.java, {
                CartTooltipUIController(fragment = this@CartPaginationFragment)
            })

            bindNamed(ExposurePresenter::class.java, {
                // getTrackingAction() is evaluated when this factory lambda runs, not when the
                // binding is registered.
                ExposurePresenter(trackingLogger = getTrackingAction())
            })

            // The companion's create function is passed by reference and used directly as the
            // factory.
            bindNamed(InjectedImageLoadRequesterProxy::class.java, InjectedImageLoadRequesterProxyImpl.Companion::create)
            bindNamed(CartRdsConfig::class.java, { identityRdsConfig(rdsConfig) })
            bindNamed(RdsMVVMProvider::class.java, {
                createRdsMVVMProvider(this@CartPaginationFragment)
            })

            // A constructor reference serves as the factory, so each invocation constructs a
            // RDSDynamicViewHolderCache.
            bindNamed(RDSDynamicViewHolderCache::class.java, ::RDSDynamicViewHolderCache)

            bindNamed(ListItemEntityNavigator::class.java, {
                createListItemEntityNavigator(this@CartPaginationFragment)
            })

            bindNamed(WidgetImpressionStrategy::class.java, {
                createWidgetImpressionStrategy()
            })

            bindNamed(RdsExtensionServiceProviderProxy::class.java, {
                createRdsExtensionServiceProviderProxy()
            })

            bindNamed(UWidgetDependencyFactoryProxy::class.java, {
                createUWidgetDependencyFactoryProxy(this@CartPaginationFragment)
            })

            bindNamed(InjectedImageLoadRequesterProxy::class.java, {
                createImageLoadRequester()
            })

            bindNamed(TooltipStateProxy::class.java, {
                createTooltipStateProxy()
            })

            bindNamed(CartIntendedToBuyProxy::class.java, {
                getIntendedToBuyProxy(this@CartPaginationFragment)
            })

            bindNamed(ProductVitaminProxy::class.java, {
                createProductVitaminProxy(this@CartPaginationFragment)
            })

        }

    }

    /**
     * Binding happens only if no CTA bar view model exists yet, the host activity is a
     * CartActivityView, and that activity enables page-level CTA. For example, if the host is some
     * other activity, nothing is bound and cartCtaBarViewModel stays null.
     * ViewModelProvider(activity) scopes the CTA view model to the activity, so other owners that
     * request it from the same activity get the same instance.
     */
    override fun bindCtaViewModel() {
        // Copying the activity property into a local val lets the `is` check smart-cast it. The
        // property itself is a getter, and Kotlin cannot smart-cast a value that might change
        // between reads.
        val activity = activity
        if (!hasCtaBarViewModel() && activity is CartActivityView && activity.isEnablePageLevelCTA()) {
            // The link runs in both directions: the CTA view model gets the pagination view model,
            // and the pagination view model gets this CTA view model.
            cartCtaBarViewModel = ViewModelProvider(activity).get(CartCtaBarViewModel::class.java).apply {
                this.setPaginationViewModel(viewModel)
                viewModel.setCartCtaViewModel(this)
            }

        }
    }

    override fun checkManageTabBtn() {
        viewModel.checkManageTabBtn()
    }

    override fun getCustomLoggingInteractor() : CartLoggingInteractor? {
        return cartLoggingInteractor
    }

    override fun getRefreshAfterBackToCart() : Boolean {
            return refreshAfterBackToCart
    }

    /**
     * Both bar variants receive the same amount and discount lists. Each price arrow depends only
     * on totalAmountList: a null list hides the arrow with GONE, and any non-null list shows it.
     */
    fun updateSummaryView(command: ShowHandleBarContentViewState) {
        CartUtil.setTextAttributes(totalAmountView, command.totalAmountList)
        CartUtil.setTextAttributes(totalDiscountView, command.totalDiscountList)
        CartUtil.setTextAttributes(selectAllTotalAmountView, command.totalAmountList)
        CartUtil.setTextAttributes(selectAllTotalDiscountView, command.totalDiscountList)
        priceArrow.visibility = if (command.totalAmountList == null) View.GONE else View.VISIBLE
        selectAllPriceArrow.visibility = if (command.totalAmountList == null) View.GONE else View.VISIBLE
    }

    /**
     * The normal bar is checked first. If both layouts are visible, only the normal bar is
     * updated; if neither is visible, the call does nothing. Hiding uses INVISIBLE, so the loading
     * view keeps its layout space. The image preview containers are hidden only on the normal bar,
     * and only when loading is shown.
     */
    fun showHandleBarLoading(isVisible: Boolean) {
        if (cartPriceLayout.visibility == View.VISIBLE) {
            handleBarLoadingView.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
            if (isVisible) {
                (handleBarLoadingView.drawable as? AnimationDrawable)?.start()
                ctaImagePreviewContainer.setGone()
                previewImgStartContainer.setGone()
            }
        } else if (selectCartAllPriceLayout.visibility == View.VISIBLE) {
            selectAllHandleBarLoadingView.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
            if (isVisible) {
                (selectAllHandleBarLoadingView.drawable as? AnimationDrawable)?.start()
            }
        }
    }

    /**
     * Delegates to getLoggingInteractor(). This is a separate path from
     * getCustomLoggingInteractor, which returns the nullable field.
     */
    override fun getTrackingAction(): CartLoggingInteractor {
        return getLoggingInteractor()
    }

    override fun isCtaBarVisible(): Boolean {
        return ctaBarVisible
    }

    /**
     * Starts checkout through the view model, passing true for both of its flags.
     */
    override fun goCheckout() {
        viewModel.onClickCheckout(true, true)
    }

    override fun handleFbiAddToCartSuccessResult(isSuccess: Boolean) {
        viewModel.handleFbiAddToCartSuccessResult(isSuccess)
    }

    /**
     * The pop-out is hidden first, and the close log is sent afterwards.
     */
    override fun hideSummaryPopOutWithLog() {
        hideSummaryPopOut()
        viewModel.sendSummaryPopOutCloseLog()
    }

    /**
     * The order matters here: a page-view id is generated from the context, then a cart id is
     * generated from deviceUser and a fresh time provider. A new cart id is produced on every
     * call, so a recreated activity gets a new one.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.logOnActivityCreated()
        viewModel.setPvIdToModel(IdGenerator.generateId(context))
        val cartId = CartIdGenerator(deviceUser, SettableCurrentTimeProvider()).generateCartId()
        // apply() updates the in-memory preferences immediately and writes to disk asynchronously.
        // The view model receives the same value on the next line, so the stored id and the
        // model's id match.
        CoupangSharedPref.getDefaultInstance().preferences.edit().putString("CART_ID_SP", cartId).apply()
        viewModel.setCartIdToModel(cartId)
    }


    /**
     * Only RESULT_OK results are handled; cancelled results and unlisted request codes fall
     * through without any action.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // For this request code, restock notification handling runs first, then the
                // fragment is reset, and finally the activity is told about the login.
                79207 -> {
                    restockNotificationAfterLogin()
                    resetFragment()
                    notifyActivityLogin()
                }

                // Reloads the cart page with the arguments true, 0L and false.
                102 -> viewModel.loadCartPageWithDefaults(true, 0L, false)
            }
        }
    }

    /**
     * Forwards the toggle to the view model unchanged, including a null recentlyAddedToggle.
     */
    override fun onAddedInRecentlyToggleClicked(recentlyAddedToggle: RecentlyAddedToggleVO?, isChecked: Boolean) {
        viewModel.onAddedInRecentlyToggleClicked(recentlyAddedToggle, isChecked)
    }


}
