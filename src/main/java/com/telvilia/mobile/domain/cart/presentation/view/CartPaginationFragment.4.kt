/*
 * Runs the cart screen as a Hilt-injected fragment: it keeps references to its price, summary and
 * empty-state views, gets a CartPaginationViewModel from the view model provider, and turns view
 * states into UI changes. Several price areas share one click listener that toggles the summary
 * pop-out, and bindSummarySection clears tooltips, the nudge and floating views before it shows
 * that pop-out. The empty state inflates its ViewStub once, caches the result in contentContainer,
 * and has a separate RLUX theme variant. Dialogs and bottom sheets live in nullable fields, so
 * later calls update or dismiss them only while they are present. initViewModel must run before
 * any method that reads viewModel.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetDependencyFactoryProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxyImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLoggerImpl
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.NoOpsTooltipStateProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.product.TooltipStateProxy
import com.telvilia.mobile.commonui.widget.list.item.TableListItemView
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.common.dto.CartDiscountCouponPopupVO
import com.telvilia.mobile.domain.cart.common.widget.CartActivityView
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.CartSection
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyItemVO
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartQuantityChangeButtonClick
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartIntendedToBuyProxy
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartUWidgetDependencyFactoryProxy
import com.telvilia.mobile.domain.cart.presentation.view.util.CartCommonActionHandler
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.util.getActivityOrNull
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartFBIWhenEmptyPageView
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartPreviewImageContainerView
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartSignupNudgeView
import com.telvilia.mobile.domain.cart.presentation.view.widget.intendedtobuy.CartIntendedToBuyBottomSheet
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.QuantityChangeInfo
import com.telvilia.mobile.domain.cart.presentation.viewmodels.CartPaginationViewModel
import com.telvilia.mobile.domain.cart.presentation.viewmodels.ICartPaginationViewModel
import com.telvilia.mobile.domain.cart.presentation.viewstate.CouponCodeViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.SummarySectionViewState
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.PopupUtil
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The lateinit view fields below must be assigned before initSummaryClickListeners or
 * showEmptyState reads them; otherwise Kotlin throws UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class CartPaginationFragment :
        Hilt_CartPaginationFragment(),
        ICartBaseFragment {

    /**
     * Null means there is nothing to dismiss; dismissFixDialog closes it only while it is not
     * detached.
     */
    private var fixDialog: RdsFixDialogFragment? = null
    private var emptyStateView: View? = null
    /**
     * Overwritten on every showEditQuantityBottomSheet call, so it holds only the most recently
     * created sheet.
     */
    private var editQuantitySheet: CartEditQuantityBottomSheetFragment? = null
    private var buyLaterPopupFragment: CartBuyLaterPopupFragment? = null
    /**
     * Item updates reach this sheet only while isShowing is true; otherwise the update is dropped.
     */
    private var intendedToBuyBottomSheet: CartIntendedToBuyBottomSheet? = null
    private var fbiWhenEmptyPageView: CartFBIWhenEmptyPageView? = null

    @Inject
    lateinit var themeProvider: ApplicationThemeProvider

    private lateinit var verticalPriceContainer: ViewGroup
    /**
     * Holds the inflated empty-state layout, because a ViewStub can be inflated only once; later
     * showEmptyState calls reuse this view.
     */
    private var contentContainer: View? = null
    private lateinit var verticalSummaryArea: ViewGroup
    private lateinit var verticalAreaArrow: ImageView
    private lateinit var statusContainerView: View
    private lateinit var statusContainer: LinearLayout
    private lateinit var cartPriceLayout: ViewGroup
    private lateinit var priceArrow: ImageView

    private lateinit var selectCartAllPriceLayout: ViewGroup
    private lateinit var selectAllPriceArrow: ImageView
    private lateinit var emptyViewStub: ViewStub
    private lateinit var ctaImagePreviewContainer: CartPreviewImageContainerView
    private lateinit var previewImgStartContainer: CartPreviewImageContainerView
    private lateinit var cartSignupNudgeView: CartSignupNudgeView

    /**
     * An anonymous implementation that adds nothing to the interface defaults;
     * provideIntendedToBuyProxy returns this same instance.
     */
    private val intendedToBuyProxy = object : CartIntendedToBuyProxy {}

    @Inject
    lateinit var horizontalWidgetImpressionHandler: HorizontalWidgetImpressionHandler

    @Inject
    lateinit var pageWidgetImpressionTracker: PageWidgetImpressionTracker

    @Inject
    lateinit var viewableImpressionLogManager: ViewableImpressionLogManager

    @Inject
    lateinit var marketingAnalyticLogger: MarketingAnalyticLogger

    private lateinit var viewModel: ICartPaginationViewModel

    /**
     * The `== true` check covers both a null sheet and a hidden one, so in either case the VO is
     * ignored.
     */
    private fun updateIntendedToBuyItem(vo: IntendedToBuyItemVO) {
        if (intendedToBuyBottomSheet?.isShowing == true) {
            intendedToBuyBottomSheet?.updateItem(vo)
        }
    }

    /**
     * Returns early when no activity is attached. Otherwise it lists vo.couponInfoList in a
     * TableListItemView, sends vo.logging, and shows the popup. The popup is not stored in
     * fixDialog, so dismissFixDialog does not close it.
     */
    private fun showDiscountCouponPopup(vo: CartDiscountCouponPopupVO) {
        getActivityOrNull() ?: return
        val context = requireContext()
        val tableListItemView = TableListItemView(context)
        tableListItemView.setItems(vo.couponInfoList)
        ComponentLogFacade.sendLog(vo.logging)
        val builder = RdsPopup.DefaultBuilder().setContentView(tableListItemView)
        PopupUtil.applyPopupVO(builder, requireContext(), vo, false)
        RdsFixDialogFragment.show(builder.build(), requireContext())
    }

    /**
     * The three hide calls run before the null check, so a state without summarySection still
     * clears the overlays and then stops without touching the pop-out.
     */
    private fun bindSummarySection(viewState: SummarySectionViewState) {
        hideTooltips()
        hideNudgeView()
        hideFloatingViews()
        viewState.summarySection ?: return
        getCartSummaryPopOutManager().bindData(viewState.summarySection)
        getCartSummaryPopOutManager().show()
        // All three arrows point down together while the pop-out is marked expanded.
        priceArrow.setImageResource(R.drawable.rds_ic_arrow_down_outline)
        selectAllPriceArrow.setImageResource(R.drawable.rds_ic_arrow_down_outline)
        verticalAreaArrow.setImageResource(R.drawable.rds_ic_arrow_down_outline)
        setSummaryExpanded(true)
        // The vertical summary area is only ever made visible here; when there is no selected item
        // preview, its visibility is left as it was.
        if (viewModel.hasSelectedItemPreview()) {
            verticalSummaryArea.setVisible()
        }
    }

    /**
     * Builds a new factory on each call. The AutoDispose scope comes from viewLifecycleOwner,
     * which Android only allows while the fragment has a view, so this must run between view
     * creation and destruction.
     */
    private fun createWidgetDependencyFactory(): UWidgetDependencyFactoryProxy {
        val commonActionHandler = CartCommonActionHandler(this)
        val lifecycleOwner = AndroidLifecycleScopeProvider.from(viewLifecycleOwner)
        val trackingLogger = TrackingLoggerImpl(getLoggingInteractor())
        val addToCartUseCase = getAddToCartUseCase()
        return CartUWidgetDependencyFactoryProxy(commonActionHandler, this, lifecycleOwner, trackingLogger, addToCartUseCase)
    }

    /**
     * Does nothing when the host activity is not a CartActivityView.
     */
    private fun notifyActivityLogin() {
        (activity as? CartActivityView)?.onLogin()
    }

    /**
     * Skips opening the sheet when there is no activity or the activity is finishing. The callback
     * sends the chosen quantity with the old one; for example, going from 2 to 5 sends
     * QuantityChangeInfo(5, 2, POPUP_QUANTITY_CHANGE_CLICK).
     */
    private fun showEditQuantityBottomSheet(item: CartProductItem, shouldLogClick: Boolean, previousQuantity: Int) {
        activity?.takeUnless { it.isFinishing }?.let {
            editQuantitySheet = CartEditQuantityBottomSheetFragment.newInstance({ changedQuantity ->
                viewModel.onUpdateQuantity(item, QuantityChangeInfo(changedQuantity, previousQuantity, CartQuantityChangeButtonClick.EventName.POPUP_QUANTITY_CHANGE_CLICK), shouldLogClick, null)
            }, getLoggingInteractor(), item)
            editQuantitySheet?.show(parentFragmentManager, "cart edit quantity bottomsheet fragment")
        }
    }

    /**
     * Needs viewModel and all of the referenced lateinit views to be set first. Four areas share a
     * single listener that always toggles the pop-out.
     */
    private fun initSummaryClickListeners() {
        val summaryClickListener = View.OnClickListener { toggleSummaryPopOut(this) }
        ClickHookDispatcher.setOnClickListener(cartPriceLayout, summaryClickListener)
        ClickHookDispatcher.setOnClickListener(selectCartAllPriceLayout, summaryClickListener)
        ctaImagePreviewContainer.setClickListener(summaryClickListener)
        previewImgStartContainer.setClickListener(summaryClickListener)
        ClickHookDispatcher.setOnClickListener(verticalPriceContainer, View.OnClickListener {
            // The vertical price area only toggles while checkout is possible
            if (isCheckoutButtonEnabled()) {
                toggleSummaryPopOut(this)
            }
        })
        // The extra click area on verticalSummaryArea is added only when the view model asks for
        // it; otherwise that area has no listener set here.
        if (viewModel.needExpendClickArea()) {
            ClickHookDispatcher.setOnClickListener(verticalSummaryArea, View.OnClickListener { onVerticalSummaryAreaClick(this, it) })
        }
    }

    /**
     * The view model is fetched and assigned before any other step, because each step reads the
     * lateinit field. setCartLogger runs before initLogger.
     */
    private fun initViewModel() {
        viewModel = getViewModelProvider().get(CartPaginationViewModel::class.java)
        bindCtaViewModel()
        viewModel.setBound()
        viewModel.setCartLogger(getLoggingInteractor())
        viewModel.initLogger()
    }

    /**
     * Both flags are required: a successful code with needRefresh false neither refreshes the
     * summary nor shows a snackbar.
     */
    private fun applyCouponCode(viewState: CouponCodeViewState) {
        if (viewState.isSuccess && viewState.needRefresh) {
            viewModel.requestTotalSummaryForCouponCode(viewState.couponCode)
            showSnackBar(viewState.couponCode)
        }
    }

    private fun dismissBuyLaterPopup() {
        // Dismisses only a popup that is currently visible; a null or hidden popup is left
        // untouched.
        buyLaterPopupFragment?.takeIf { it.isVisible }?.dismiss()
    }

    private fun updateFillTabSelectedPosition(type: CartSection.BundleType) {
        getCartListAdapter().updateFillTabSelectedPosition(type)
    }

    /**
     * Scrolls to the top, hides the cart content, shows the empty layout and sets it up for the
     * login state, logs an impression, and starts the FBI load when that view is present.
     */
    private fun showEmptyState(isLogin: Boolean) {
        moveToTop()
        statusContainerView.setVisible()
        setCartContentVisible(false)
        // With the RLUX theme, layoutResource is set before the first inflate. Once
        // contentContainer is cached the stub is never touched again, so a later theme change
        // keeps the layout inflated first.
        val view = if (themeProvider.theme == Theme.RLUX) {
            contentContainer ?: emptyViewStub.run {
                layoutResource = R.layout.rlux_cart_empty_layout
                inflate()
            }.also { contentContainer = it }
        } else {
            contentContainer ?: emptyViewStub.inflate().also { contentContainer = it }
        }
        view.setVisible()
        // Both layout variants are looked up with the same ids, so each must contain these views.
        val loginContainer = view.findViewById<View>(R.id.cart_empty_login)
        val loginButton = view.findViewById<View>(R.id.cart_empty_login_button)
        val recommendButton = view.findViewById<View>(R.id.cart_empty_recommend)
        // Listeners are set again on every call, replacing the earlier ones on the cached view.
        CartUtil.setOnSingleClickListener(loginButton) { onEmptyLoginClick(this, it) }
        CartUtil.setOnSingleClickListener(recommendButton) { onEmptyRecommendClick(this, it) }
        // Logged in hides the login block and shows the recommend button; logged out does the
        // reverse.
        loginContainer.isVisible = !isLogin
        recommendButton.isVisible = isLogin
        if (isLogin) {
            getLoggingInteractor().logImpressionShopping()
        } else {
            getLoggingInteractor().logImpressionLoginButton()
        }

        // Loads only when fbiWhenEmptyPageView is non-null. The three callbacks show the empty
        // page, hide it, and handle a successful add to cart.
        fbiWhenEmptyPageView?.loadFbi(
                viewModel.getCartFBIEmptyUrl(),
                { showEmptyCartPage(this) },
                { hideEmptyCartPage(this) },
                { onAddCartSuccess(this) })

        emptyStateView?.setGone()
        statusContainer.setGone()
        when (themeProvider.theme) {
            Theme.RLUX -> {
                val recommendLayout = view.findViewById<View>(R.id.cart_empty_recommend_layout)
                recommendLayout.isVisible = isLogin
                styleRluxButton(loginButton, getString(R.string.rlux_cart_empty_login_button), Theme.RLUX)
                styleRluxButton(recommendButton, getString(R.string.rlux_cart_empty_recommend_button), Theme.RLUX)
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.bottomMargin = if (isLogin) Dp.toPx(this, 48) else 0
                    view.layoutParams = params
                }
            }
            else -> {
            }
        }
    }

    private fun dismissFixDialog() {
        // Skips a detached dialog, and does nothing when fixDialog is null.
        fixDialog?.takeUnless { it.isDetached }?.dismiss()
    }

    companion object {

        private fun createImageLoadRequesterProxy(): InjectedImageLoadRequesterProxy {
            return InjectedImageLoadRequesterProxyImpl()
        }

        private fun createTooltipStateProxy(): TooltipStateProxy {
            return NoOpsTooltipStateProxy
        }

        /**
         * Returns the fragment's single shared proxy instance, not a new one.
         */
        private fun provideIntendedToBuyProxy(fragment: CartPaginationFragment): CartIntendedToBuyProxy {
            return fragment.intendedToBuyProxy
        }

        private fun createProductVitaminProxy(fragment: CartPaginationFragment): ProductVitaminProxy {
            // The context is supplied through a lambda, so it is read each time the proxy needs it
            // rather than fixed at creation.
            return ProductVitaminProxyImpl({ getFragmentContext(fragment) }, fragment::handleProductVitaminAction, null, null)
        }

        private fun onSelectAllChanged(fragment: CartPaginationFragment, isAllCheckEnabled: Boolean?) {
            // Both null and false show the nudge; only an explicit true hides it.
            if (isAllCheckEnabled == true) {
                fragment.hideSignupNudge()
            } else {
                fragment.showSignupNudge2()
            }
        }

        /**
         * Declared as an extension inside the companion so it can reach the private
         * cartSignupNudgeView. A null value stops loading, the same as false.
         */
        private fun CartPaginationFragment.onSignupNudgeVisibilityChanged(visible: Boolean?) {
            if (visible == true) {
                cartSignupNudgeView.startLoading()
            } else {
                cartSignupNudgeView.stopLoading()
            }
        }
    }
}
