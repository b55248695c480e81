/*
 * Turns widget-list view states into fragment actions and registers the fragment-scoped modules
 * that list widgets look up. The actions are navigation, popups, snackbars, cart-state updates and
 * carousel scroll positions. handleState dispatches each state, and add-to-cart results pass
 * through showAddToCartMessage into showAddToCartSnackBar, which shows nothing until initAddToCart
 * has stored a cart tooltip wrapper. The carousel scroll-position controller is created lazily and
 * shared by handleState, registerScopedModules and detach, so all three work on the same saved
 * positions. Most collaborators built for the scoped modules call back into mlpFragment for
 * clicks, add-to-cart and logging.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment

import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.di.Provider
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.mornitoring.referrer.PageViewName
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.util.NetworkInfoProvider
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper
import com.telvilia.mobile.commonui.gnb.GnbBehavior
import com.telvilia.mobile.commonui.logger.ProductImageLoadErrorLogger
import com.telvilia.mobile.commonui.logger.ProductImageLoadErrorLoggerImpl
import com.telvilia.mobile.commonui.rds.RdsPopupUtils
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionUIController
import com.telvilia.mobile.commonui.widget.PositionInfo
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
import com.telvilia.mobile.commonui.widget.commonlist.handler.NoOpCarouselLayoutManagerRetainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.SponsoredBadgeUIController
import com.telvilia.mobile.commonui.widget.commonlist.handler.SponsoredBadgeUIControllerImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.domain.cart.common.R
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.MlpEntryPoint
import com.telvilia.mobile.domain.mlp.extension.applyDialogMode
import com.telvilia.mobile.domain.mlp.extension.stringOrDefault
import com.telvilia.mobile.domain.mlp.interfaces.widget.ChameleonFooterFactory
import com.telvilia.mobile.domain.mlp.interfaces.widget.CommonListEntityNavigator
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.telvilia.mobile.domain.mlp.main.model.CartStateManager
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.domain.mlp.scopedmodule.ChameleonFooterFactoryImpl
import com.telvilia.mobile.domain.mlp.scopedmodule.MlpBouncingController
import com.telvilia.mobile.domain.mlp.scopedmodule.MlpCarouselScrollPositionUIController
import com.telvilia.mobile.domain.mlp.scopedmodule.MlpCommonListEntityNavigatorImpl
import com.telvilia.mobile.domain.mlp.scopedmodule.MlpListItemEntityNavigatorImpl
import com.telvilia.mobile.domain.mlp.scopedmodule.UiControllerProviderImpl
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.extension.SnackBarUtil.applyVO
import com.telvilia.mobile.rds.units.SnackBar
import com.google.android.material.snackbar.BaseTransientBottomBar

import dagger.hilt.android.EntryPointAccessors

/**
 * Implements CartCountMvpView as well, so the cart count observer handed to initAddToCart can
 * report counts back to this object. tooltipManager is passed only to the UI controller provider,
 * and networkInfoProvider only to the image-load error logger.
 */
class MlpFragmentHelperImpl(
    override val mlpFragment: IMlpFragment,
    private val schemeHandler: SchemeHandler,
    private val globalDispatcher: GlobalDispatcher,
    private val gnbBehavior: GnbBehavior,
    private val network: CoupangNetwork,
    private val tooltipManager: TooltipManager? = null,
    private val networkInfoProvider: NetworkInfoProvider? = null
) : MlpFragmentHelper, CartCountMvpView {

    /**
     * Read once at construction. Calls below that use requireContext or requireActivity throw when
     * the fragment is not attached, while the fragment.context and fragment.activity calls pass
     * null along instead.
     */
    private val fragment = mlpFragment.fragment

    override fun handleState(state: WidgetListContract.ViewState) {
        // States not matched by a branch fall into else and are ignored.
        when (state) {
            is WidgetListContract.ViewState.AddToCart -> {
                mlpFragment.onAddToCart(state.product)
            }
            is WidgetListContract.ViewState.MoveToCart -> {
                moveToCart()
            }
            is WidgetListContract.ViewState.MoveToScheme -> {
                schemeHandler.handleUrl(fragment.context, state.scheme)
            }
            is WidgetListContract.ViewState.MoveToSearchHome -> {
                // The search info is first turned into a category by CategoryHelper before search
                // home is opened.
                gnbBehavior.onSearchClick(fragment.context, CategoryHelper.convertLinkToCategory(state.searchInfo), "")
            }
            is WidgetListContract.ViewState.MoveToSearch -> {
                // The keyword's view type is passed when present, otherwise "recommended".
                globalDispatcher.moveToSearch(fragment.context, state.keywordInfo, state.keywordInfo.name, state.keywordInfo.viewType ?: "recommended")
            }
            is WidgetListContract.ViewState.ShowPopup -> {
                val popup = RdsPopupUtils.buildPopupDialog(fragment.context, state.data)
                // buildPopupDialog may return null, in which case no dialog mode is applied; the
                // state's cancel mode is passed to applyDialogMode.
                popup?.applyDialogMode(fragment.context, state.cancelMode)
            }
            is WidgetListContract.ViewState.Finish -> {
                // Does nothing when the fragment currently has no activity.
                fragment.activity?.finish()
            }
            is WidgetListContract.ViewState.ShowSnackBar -> {
                showSnackBar(state.snackBar)
            }
            is WidgetListContract.ViewState.ATCSuccess -> {
                // The state message is passed through stringOrDefault with the add-cart popup
                // string as the default, and the start icon argument is -1, while the block and
                // fail branches pass the state's own icon.
                showAddToCartMessage(stringOrDefault(state.message) { fragment.getString(R.string.coupang_detail_text_add_cart_popup) }, state.showGoToCartAction, -1)
            }
            is WidgetListContract.ViewState.ATCBlock -> {
                showAddToCartMessage(state.message, state.showGoToCartAction, state.startIcon)

            }
            is WidgetListContract.ViewState.ATCOverwrite -> {
                showAddToCartOverwriteDialog(state.message)
            }
            is WidgetListContract.ViewState.ATCFail -> {
                // Failures never offer the go-to-cart action, whatever the state holds.
                showAddToCartMessage(state.message, false, state.startIcon)
            }
            is WidgetListContract.ViewState.CartStateUpdate -> {
                // Both the vendor item id and the add-to-cart data are required, and the update is
                // skipped if either is null or the fragment has no cart state manager.
                val vendorItemId = state.vendorItemId ?: return
                val addToCartVO = state.addToCartVO ?: return
                mlpFragment.getCartStateManager()?.updateCartState(vendorItemId, addToCartVO)
            }
            is WidgetListContract.ViewState.UpdateCarouselScrollPosition -> {
                // carouselController is null when carousel scroll positions are disabled in
                // MlpConfig, and then the state is dropped.
                val carousel = carouselController ?: return
                // The pixel offset is dxRate times the screen width, truncated toward zero. With a
                // rate of 0.25 on a 1080-pixel-wide screen, the offset is 270; with -0.5 it is
                // -540.
                val info = PositionInfo(state.index,  ((state.dxRate * DeviceInfoUtil.getScreenWidth(fragment.context))).toInt())
                // Smooth states schedule an animated scroll using the state's snap mode, while
                // other states only store the position for that carousel id.
                if(state.smooth){
                    carousel.scheduleSmoothScroll(state.id, info, state.snapMode)
                }else{
                    carousel.savePosition(state.id, info)
                }
            }
            else -> Unit
        }
    }

    /**
     * The timeout becomes the SnackBar duration; no snackbar is built when the fragment supplies
     * no container.
     */
    private fun showSnackBar(snackBarVO: SnackbarVO, timeout: Int = 0) {
        val container = mlpFragment.getSnackBarContainer() ?: return
        val snackBar = SnackBar.obtain(container, duration = timeout)
        snackBar.applyVO(snackBarVO)
        snackBar.show()
    }

    /**
     * Reading carouselController here creates the controller if nothing has used it yet.
     */
    override fun detach() {
        mlpFragment.getScrollPositionHelper()?.clearPositions()
        carouselController?.clearPositionInfos()
    }

    // 스크롤 위치 컨트롤러 중에 가로 스크롤 위치 컨트롤러
    private val carouselControllerLazy = lazy {
        // MlpConfig is consulted only on first access, so a later change to the flag does not
        // create or remove the controller.
        if (MlpConfig.isCarouselScrollPositionEnabled()) MlpCarouselScrollPositionUIController(true) else null
    }

    /**
     * Delegates to the Lazy above, so handleState, detach and registerScopedModules all get the
     * same instance.
     */
    private val carouselController by carouselControllerLazy

    /**
     * 장바구니 카운트 옵저버와 툴팁 래퍼를 설정합니다.
     * @param cartCountObserver cartCountObserver 객체
     * @param cartTooltipWrapper cartTooltipWrapper 객체
     */
    override fun initAddToCart(cartCountObserver: CartCountObserver?, cartTooltipWrapper: CartTooltipWrapper?) {
        // The observer gets this helper as its view and follows the fragment's lifecycle, so it
        // must be a lifecycle observer.
        cartCountObserver?.run {
            setCartCountMvpView(this@MlpFragmentHelperImpl)
            fragment.lifecycle.addObserver(this)
        }
        // Stored even when null, so passing null drops an earlier observer or wrapper, and
        // add-to-cart snackbars then stop appearing.
        this.cartCountObserver = cartCountObserver
        this.cartTooltipWrapper = cartTooltipWrapper
    }

    /**
     * 장바구니 리스트 페이지로 이동합니다.
     */
    override fun moveToCart() {
        // Resolves the Hilt entry point from the application context and starts the cart activity
        // with FLAG_ACTIVITY_CLEAR_TOP, content type "cart" and contribution blocked.
        // requireContext and requireActivity throw if the fragment is detached.
        EntryPointAccessors.fromApplication(fragment.requireContext().applicationContext, MlpEntryPoint::class.java)
            .cartActivityRemoteIntentBuilder
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .contentType("cart")
            .blockContribution()
            .start(fragment.requireActivity())
    }

    /**
     * Scoped Module Register
     */
    override fun registerScopedModules() {
        // Each Provider wraps a factory below, so a binding yields whatever that factory returns
        // at the time the exporter calls it. The scroll-position helper binding gets a null
        // provider when the fragment has none.
        val builder = ScopedModuleExporter.Builder().forFragment(fragment)
            .bind(BoundController::class.java, Provider { createBouncingController() })
            .bind(ExposureController::class.java, Provider { createExposureController() })
            .bind(TrackingLogger::class.java, Provider { createTrackingLogger() })
            .bind(HorizontalSectionViewScrollPositionUIController::class.java, mlpFragment.getScrollPositionHelper()?.let { helper -> Provider { helper } })
            .bind(SponsoredBadgeUIController::class.java, Provider { createSponsoredBadgeUIController() })
        // Binds the fragment's existing cart state manager instance, or a null provider when there
        // is none.
        builder.bind(CartStateManager::class.java, mlpFragment.getCartStateManager()?.let { manager -> Provider { manager } })
        // The retainer is bound only when its MlpConfig flag is on, and its factory always yields
        // the no-op retainer.
        if (MlpConfig.isCarouselLayoutManagerRetainerEnabled()) {
            builder.bind(CarouselLayoutManagerRetainer::class.java, Provider { createCarouselLayoutManagerRetainer() })
        }
        val moduleBuilder = builder
            .bind(ListItemEntityNavigator::class.java, Provider { createListItemEntityNavigator() })
            .bind(CommonListEntityNavigator::class.java, Provider { createCommonListEntityNavigator() })
            .bind(TrackingLogger::class.java, Provider { createTrackingLogger() })
            .bind(ProductVitaminProxy::class.java, Provider { createProductVitaminProxy() })
            .bind(ChameleonFooterFactory::class.java, Provider { createChameleonFooterFactory() })
        // Each of these bindings depends on its own MlpConfig flag checked at registration time.
        if (MlpConfig.isMultiLinkBannerNavigatorEnabled()) {
            moduleBuilder.bind(MultiLinkBannerNavigator::class.java, Provider { createMultiLinkBannerNavigator() })
        }
        if (MlpConfig.isUiControllerProviderEnabled()) {
            moduleBuilder.bind(UIControllerProvider::class.java, Provider { createUiControllerProvider() })
        }
        if (MlpConfig.isCarouselScrollPositionEnabled()) {
            // Binds the same lazily created controller that handleState writes positions into, so
            // carousels read the positions saved from view states.
            moduleBuilder.bind(MlpCarouselScrollPositionUIController::class.java, carouselController?.let { controller -> Provider { controller } })
        }
        // These two bindings are added unconditionally after the flag-dependent ones.
        moduleBuilder.bind(ProductImageLoadErrorLogger::class.java, Provider { createProductImageLoadErrorLogger() })
        moduleBuilder.bind(InjectedImageLoadRequesterProxy::class.java, Provider { createImageLoadRequesterProxy() })
    }

    /**
     * Each call wraps a new exposure tracking controller built over the fragment's current common
     * list adapter.
     */
    private fun createBouncingController(): BoundController = MlpBouncingController(NewExposureTrackingController(fragment, mlpFragment.getCommonListAdapter()))
    private fun createExposureController(): ExposureController = DefaultExposureController()
    private fun createTrackingLogger(): TrackingLogger = TrackingLoggerImpl(mlpFragment.getMlpLogger())
    /**
     * Function references are passed instead of a context, so the navigator reads the fragment
     * context only when it needs it and clicks reach mlpFragment.onItemClick.
     */
    private fun createListItemEntityNavigator(): ListItemEntityNavigator = MlpListItemEntityNavigatorImpl(::getFragmentContext, ::handleListItemClick)
    private fun createCommonListEntityNavigator(): CommonListEntityNavigator = MlpCommonListEntityNavigatorImpl(::handleCommonListItemClick)
    /**
     * The activity is read through a getter at use time, and add-to-cart requests go to
     * mlpFragment.onAddToCart through createAddToCartAction.
     */
    private fun createProductVitaminProxy(): ProductVitaminProxy = ProductVitaminProxyImpl(fragment::getActivity, createAddToCartAction(), null, null, null)
    private fun createChameleonFooterFactory(): ChameleonFooterFactory = ChameleonFooterFactoryImpl(network)
    private fun createMultiLinkBannerNavigator(): MultiLinkBannerNavigator = MultiLinkBannerNavigatorImpl { fragment?.activity }
    /**
     * The page view name is null when the hosting activity does not implement PageViewName.
     */
    private fun createProductImageLoadErrorLogger(): ProductImageLoadErrorLogger = ProductImageLoadErrorLoggerImpl(fragment.activity as? PageViewName, networkInfoProvider)
    private fun createImageLoadRequesterProxy(): InjectedImageLoadRequesterProxy = InjectedImageLoadRequesterProxyImpl.createDefault()

    private fun getFragmentContext() = fragment.context
    private fun handleListItemClick(item: ListItemEntity, extra: ExtraDTO) {
        mlpFragment.onItemClick(item, extra)
    }
    private fun handleCommonListItemClick(item: CommonListEntity, extra: ExtraDTO) {
        mlpFragment.onItemClick(item, extra)
    }

    /**
     * The contribution data is dropped, and only the product reaches mlpFragment.onAddToCart.
     */
    private fun createAddToCartAction() = object : ProductVitaminProxyImpl.AddToCartAction {
        override fun addToCart(item: ProductVitaminEntity, contributionVO: ContributionVO?) {
            mlpFragment.onAddToCart(item)
        }
    }
    /**
     * Always returns the shared no-op retainer.
     */
    private fun createCarouselLayoutManagerRetainer(): CarouselLayoutManagerRetainer {
        return NoOpCarouselLayoutManagerRetainer
    }
    /**
     * UIControllerProvider 생성 factory 메소드.
     */
    private fun createUiControllerProvider(): UIControllerProvider = UiControllerProviderImpl(
        tooltipManager = tooltipManager,
        commonListEntityNavigator = MlpCommonListEntityNavigatorImpl(::handleWidgetItemClick),
        updateItemCallback = { it1: CommonListEntity, it2: View -> handleUpdateItem(it1, it2)}.takeIf { MlpConfig.isUpdateItemCallbackEnabled() }
    )

    /**
     * The badge controller gets a getter for the activity rather than the activity itself, so it
     * reads whatever activity is current when it is used.
     */
    private fun createSponsoredBadgeUIController(): SponsoredBadgeUIController = SponsoredBadgeUIControllerImpl(fragment::getActivity)

    /**
     * Receives clicks from the navigator built inside the UI controller provider and routes them
     * to the same onItemClick as list items.
     */
    private fun handleWidgetItemClick(item: CommonListEntity, extra: ExtraDTO) {
        mlpFragment.onItemClick(item, extra)
    }

    /**
     * Reached only when the update-item callback flag was on when the UI controller provider was
     * created, since the callback is null otherwise.
     */
    private fun handleUpdateItem(item: CommonListEntity, view: View) {
        mlpFragment.onUpdateItem(item, view)
    }

    override fun showAddToCartMessage(message: String, showGoToCartAction: Boolean, startIcon: Int) {
        // The "move" action title is used only when the go-to-cart action is wanted.
        val actionTitle = if(showGoToCartAction) { fragment.getString(com.telvilia.mobile.commonui.R.string.move) } else { "" }

        // The icon tint is null, an empty message falls back to the default add-to-cart error
        // string through stringOrDefault, and tapping the action goes to handleGoToCartClick.
        showAddToCartSnackBar(
            startIcon,
            null,
            stringOrDefault(message) { fragment.getString(com.telvilia.mobile.domain.mlp.R.string.add_to_cart_default_error) },
            actionTitle
        ) {
            handleGoToCartClick(it)
        }
    }

    override fun showAddToCartOverwriteDialog(message: String?) {
        // The confirm layout is inflated without a parent, and the message view may be missing, in
        // which case no text is set.
        val container = fragment.layoutInflater.inflate(com.telvilia.mobile.commonui.R.layout.common_dialog_confirm, null, false)
        val messageTextView = container.findViewById<TextView>(com.telvilia.mobile.commonui.R.id.text_message)
        messageTextView?.text = stringOrDefault(message) { fragment.getString(com.telvilia.mobile.commonui.R.string.title_duplicate_product_in_cart) }

        // A null dialog means nothing is shown and the confirm button gets no listener.
        val dialog = CommonDialog.createViewDialog(fragment.requireContext(), container)

        if (dialog != null) {
            // Shown through TouchHookDispatcher, and the confirm listener is set through
            // ClickHookDispatcher.
            TouchHookDispatcher.showDialog(dialog)

            val buttonConfirm = container.findViewById<View>(com.telvilia.mobile.commonui.R.id.button_confirm)
            if (buttonConfirm != null) {
                // Confirming only dismisses the dialog and does not change the cart.
                ClickHookDispatcher.setOnClickListener(buttonConfirm) {
                    dialog.dismiss()
                }
            }
        }
    }

    //region CartCountMvpView
    override fun subscribeToCartCount() {
        // Does nothing until initAddToCart has stored an observer.
        this.cartCountObserver?.subscribeToCartCount()
    }
    override fun updateCartCount(count: Long) {
        // The count is forwarded with the current activity, and is dropped when the fragment has
        // no activity.
        fragment.activity?.run {
            cartCountObserver?.updateCartCount(this, count)
        }
    }
    //endregion

    private fun handleGoToCartClick(view: View) {
        // Cart navigation is left to the fragment; the tapped view is not used here.
        mlpFragment.onGoToCartClickInMessage()
    }

    private fun invokeClickCallback(callback: ((View) -> Unit)?, view: View) {
        // A null callback makes the action tap do nothing.
        callback?.invoke(view)
    }

    /**
     * Both stay null until initAddToCart stores them; a null wrapper blocks every add-to-cart
     * snackbar.
     */
    private var cartTooltipWrapper: CartTooltipWrapper? = null
    private var cartCountObserver: CartCountObserver? = null

    private fun showAddToCartSnackBar(@DrawableRes startIcon: Int, startIconTintList: ColorStateList?, message: String, actionTitle: String?, callback: ((View) -> Unit)?) {
        // Without a tooltip wrapper, or without a snackbar container, the method returns before
        // building anything.
        val cartTooltipWrapper = this.cartTooltipWrapper ?: return
        val container = mlpFragment.getSnackBarContainer() ?: return

        // addCallback returns the base bar type, so the result is cast back to SnackBar. The
        // callback restarts the cart tooltip when the bar is dismissed.
        val snackBar = SnackBar.obtain(container).withText(message).withIcon(startIcon, startIconTintList)
                .addCallback(SnackBarCallback(cartTooltipWrapper)) as SnackBar

        // An action is attached whenever a title is given, and its tap is forwarded to the
        // optional callback.
        if (actionTitle != null) {
            snackBar.withAction(actionTitle) { invokeClickCallback(callback, it) }
        }

        // Shows the snackbar only when the activity exists and ActivityUtil reports it alive.
        // Otherwise the built bar is never shown and the tooltip is not paused.
        fragment.activity?.let {
            if (ActivityUtil.isActivityAlive(it))  {
                // Pausing before show pairs with the restart in SnackBarCallback, so the tooltip
                // is hidden only while the snackbar is up.
                this.cartTooltipWrapper?.onPauseCartTooltip()
                snackBar.show()
            }
        }
    }

    // 스낵바가 닫히면 장바구니 툴팁을 다시 시작합니다.
    private class SnackBarCallback(
        private val cartTooltipManager: CartTooltipWrapper
    ) : BaseTransientBottomBar.BaseCallback<SnackBar>() {
        /**
         * Restarts the tooltip for every dismissal event, including swipes, timeouts and
         * replacement by another bar.
         */
        override fun onDismissed(transientBottomBar: SnackBar, event: Int) {
            super.onDismissed(transientBottomBar, event)
            cartTooltipManager.onRestartCartTooltip()
        }
    }
}
