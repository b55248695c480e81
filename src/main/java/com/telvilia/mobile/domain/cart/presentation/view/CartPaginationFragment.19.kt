/*
 * Runs the paginated cart screen: it inflates the cart layout, binds its views once in
 * onCreateView, and hands lifecycle, scroll and host callbacks to an ICartPaginationViewModel that
 * does the loading, checkout and logging. Setup follows a fixed order. onCreate registers the
 * impression logging processor, sets up the legacy layout when the test flag is off, creates the
 * view model, loads the page from arguments and registers two fragment result listeners.
 * onViewCreated then starts observing before it asks for a view update. The ICartBaseFragment
 * methods let the host reload or reset the cart, redraw the list or move the purchase bar, and
 * AppBar movement becomes per-event deltas through lastAppBarOffset.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.cart.ShowBottemSheetOnCartPromotionBannerActionDataVO
import com.telvilia.mobile.common.dto.cart.ViewProductOnCartPromotionBannerActionDataVO
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.util.applyEdgeToEdgeInsets
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.CartWowDiscountDialog
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.ICartWowBenefitDialog
import com.telvilia.mobile.domain.cart.mornitoring.logger.HorizontalWidgetImpressionLoggingProcessor
import com.telvilia.mobile.domain.cart.presentation.view.adapter.StickyHeaderLayoutManager
import com.telvilia.mobile.domain.cart.presentation.view.util.WowFloatingMessageBox
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartFBIWhenEmptyPageView
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartFloatingTimerMessageBox
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartFreeReturnToolTip
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartPreviewImageContainerView
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartSignupNudgeView
import com.telvilia.mobile.domain.cart.presentation.view.widget.FirstPurchaseTimerBannerView
import com.telvilia.mobile.domain.cart.presentation.view.widget.RollingFlexBoxView
import com.telvilia.mobile.domain.cart.presentation.viewmodels.ICartPaginationViewModel
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injection is enabled through this annotation together with the Hilt_CartPaginationFragment
 * superclass. ICartBaseFragment is the contract the host uses to reload, reset and adjust this
 * screen.
 */
@AndroidEntryPoint
class CartPaginationFragment : Hilt_CartPaginationFragment(), ICartBaseFragment {
    /**
     * Each private view field from here down is assigned in onCreateView, except viewModel;
     * reading one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var verticalAreaPriceFlexBox: FlexboxLayout
    private lateinit var selectAllHandleBarLoadingView: ImageView
    private lateinit var verticalAreaPriceRollingFlexBox: RollingFlexBoxView
    private lateinit var cartPriceLayout: ViewGroup
    private lateinit var cartFloatingContainer: LinearLayout
    private lateinit var selectCartAllPriceLayout: ViewGroup
    private lateinit var cartBottomCheckbox: CheckBox
    private lateinit var previewImageContainer: CartPreviewImageContainerView
    private lateinit var selectAllTotalDiscount: TextView
    private lateinit var countTextView: TextView
    private lateinit var selectAllPriceArrow: ImageView
    private lateinit var fixedHeaderContainer: ViewGroup
    private lateinit var verticalAreaPriceStartContainer: ViewGroup
    private lateinit var snackBarLayout: ViewGroup
    private lateinit var priceArrow: ImageView
    private lateinit var cartLayoutView: View
    private lateinit var cartBottomCheckboxContainer: View
    private lateinit var cartPurchaseLayout: View
    private lateinit var cartPaginationContainer: View
    private lateinit var cartPurchaseArea: LinearLayout
    private lateinit var statusContainer: LinearLayout
    /**
     * Set by initViewModel in onCreate, not in onCreateView, so it exists before any view is bound
     * and most callbacks below dereference it.
     */
    private lateinit var viewModel: ICartPaginationViewModel
    private lateinit var ccidTooltip: TooltipV2
    private lateinit var cartWowFloatingMessageBox: WowFloatingMessageBox
    /**
     * Public and never assigned in this class, so it has to be set from outside before anything
     * reads it; the same holds for the other public lateinit fields.
     */
    lateinit var fontScaleInfoProvider: FontScaleInfoProvider
    private lateinit var floatingTimerMessageBox: CartFloatingTimerMessageBox
    private lateinit var loadingView: View
    private lateinit var cartListView: RecyclerView
    private lateinit var cartCommonTooltipContainer: ViewGroup
    /**
     * Built in onCreateView from the list's id and the fragment context rather than looked up in
     * the layout.
     */
    private lateinit var stickyHeaderLayoutManager: StickyHeaderLayoutManager
    private lateinit var statusContainerView: View
    private lateinit var fbiWhenEmptyPageView: CartFBIWhenEmptyPageView
    lateinit var exposurePresenter: ExposurePresenter
    /**
     * A ViewStub inflates its layout lazily and replaces itself in the hierarchy, so each of these
     * stubs can be inflated only once.
     */
    private lateinit var emptyStateStub: ViewStub
    private lateinit var errorStub: ViewStub
    private lateinit var titleTextView: TextView
    lateinit var firebaseAnalyticsLogger: FirebaseAnalyticsLogger
    private lateinit var subtitleTextView: TextView
    private lateinit var carrotBannerNudgeStub: ViewStub
    private lateinit var handleBarLoadingView: ImageView
    private lateinit var purchaseButton: TextView
    private lateinit var verticalSummaryArea: ViewGroup
    private lateinit var checkoutButtonContainer: FlexboxLayout
    private lateinit var badgeTextView: TextView
    lateinit var viewableImpressionLogManager: ViewableImpressionLogManager
    private lateinit var freeReturnToolTip: CartFreeReturnToolTip
    private lateinit var verticalDiscountPrice: TextView
    private lateinit var firstPurchaseTimerBannerView: FirstPurchaseTimerBannerView
    private lateinit var verticalOrderPrice: TextView
    private lateinit var firstPurchaseBannerContainer: View
    private lateinit var savingsTextView: TextView
    private lateinit var promotionBannerStub: ViewStub
    private lateinit var verticalAreaArrow: ImageView
    private lateinit var allItemsCheckBox: CheckBox
    private lateinit var verticalCheckboxWrapper: View
    private lateinit var cartSignupNudgeView: CartSignupNudgeView
    private lateinit var verticalPriceContainer: ViewGroup
    private lateinit var ctaImagePreviewContainer: CartPreviewImageContainerView
    /**
     * Only messages with what equal to 1 are cleared, in onDestroy, so those never run after the
     * fragment is destroyed.
     */
    private val handler: Handler
    /**
     * Detached from cartListView in onDestroyView.
     */
    private val scrollListener: RecyclerView.OnScrollListener

    // 직전 AppBar offset, 스크롤 변화량 계산용
    private var lastAppBarOffset: Int = 0

    override fun onAppBarLayoutScrolled(verticalOffset: Int) {
        // The delta is the previous offset minus the new one; going from 0 to -30 passes 30, and
        // going back from -30 to -10 passes -20.
        viewModel.onListScrolled(lastAppBarOffset - verticalOffset)
        // AppBar Offset 넘기기
        lastAppBarOffset = verticalOffset
        // The margin is adjusted from the raw offset, not from the delta.
        adjustPurchaseLayoutMargin(verticalOffset)
        viewModel.onChangeListScrollPosition()
    }

    /**
     * Both dialogs are nullable and reached only through safe calls, so dismissing when none is
     * shown does nothing.
     */
    private var wowDiscountDialog: CartWowDiscountDialog? = null
    private var wowBenefitDialog: ICartWowBenefitDialog? = null

    //region Fragment Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The processor is given this fragment and horizontalWidgetImpressionHandler and is
        // registered before the view model exists.
        getLoggingInteractor().setHorizontalWidgetImpressionLoggingProcessor(
            HorizontalWidgetImpressionLoggingProcessor(this, horizontalWidgetImpressionHandler)
        )
        // The legacy layout setup runs only when the pagination layout test flag is off.
        if (!CommonABTestMap.isCartPaginationLayoutEnabled()) {
            setupLegacyCartLayout()
        }
        // initViewModel must come before the page load, because viewModel is lateinit and throws
        // until it is set.
        initViewModel()
        loadCartPageFromArguments()
        // A result that another fragment sets under this key on the same FragmentManager is
        // delivered once this fragment is at least STARTED.
        setFragmentResultListener("POPUP_LOYALTY_EVENT") { requestKey, result ->
            handlePopupLoyaltyEvent(this, requestKey, result)
        }
        setFragmentResultListener("refreshCart") { requestKey, result ->
            handleRefreshCartEvent(this, requestKey, result)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_new_cart, container, false)
        cartPaginationContainer = view.findViewById(R.id.cart_pagination_container)
        cartPurchaseLayout = view.findViewById(R.id.cart_purchase_layout)
        cartPurchaseArea = view.findViewById(R.id.cart_purchase_area)
        loadingView = view.findViewById(R.id.cart_loading_modal)
        cartListView = view.findViewById(R.id.cart_list_area)
        stickyHeaderLayoutManager = StickyHeaderLayoutManager(R.id.cart_list_area, context)
        statusContainerView = view.findViewById(R.id.cart_status_container)
        fbiWhenEmptyPageView = view.findViewById(R.id.cart_fbi_when_empty)
        emptyStateStub = view.findViewById(R.id.cart_empty_stub)
        errorStub = view.findViewById(R.id.cart_error_stub)
        cartCommonTooltipContainer = view.findViewById(R.id.cart_common_tooltip_container)
        titleTextView = view.findViewById(R.id.cart_total_amount)
        subtitleTextView = view.findViewById(R.id.cart_total_discount)
        handleBarLoadingView = view.findViewById(R.id.cart_total_amount_loading)
        // Turning off all caps keeps the button label in the case the text supplies.
        purchaseButton = view.findViewById<TextView>(R.id.cart_purchase_btn).apply {
            isAllCaps = false
        }
        checkoutButtonContainer = view.findViewById(R.id.cart_checkout_button_container)
        freeReturnToolTip = view.findViewById(R.id.free_return_tooltip)
        firstPurchaseTimerBannerView = view.findViewById(R.id.layout_first_purchase_coupon_banner_view)
        firstPurchaseBannerContainer = view.findViewById(R.id.layout_first_purchase_coupon_banner_container)
        ccidTooltip = view.findViewById(R.id.ccid_tooltip)
        cartSignupNudgeView = view.findViewById(R.id.cart_signup_nudge)
        fixedHeaderContainer = view.findViewById(R.id.fl_total_summary_container)
        snackBarLayout = view.findViewById(R.id.cart_snack_bar_container)
        // Insets are applied only on API 35 and above, where edge-to-edge display is enforced for
        // apps targeting that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            snackBarLayout.applyEdgeToEdgeInsets()
        }
        cartLayoutView = view.findViewById(R.id.dim_view)
        priceArrow = view.findViewById(R.id.iv_arrow)
        cartPriceLayout = view.findViewById(R.id.cart_price_layout)
        selectAllHandleBarLoadingView = view.findViewById(R.id.cart_select_all_total_amount_loading)
        selectCartAllPriceLayout = view.findViewById(R.id.cart_select_all_price_layout)
        cartBottomCheckbox = view.findViewById(R.id.cart_bottom_select_all_check)
        selectAllTotalDiscount = view.findViewById(R.id.cart_select_all_total_discount)
        countTextView = view.findViewById(R.id.cart_select_all_total_amount)
        selectAllPriceArrow = view.findViewById(R.id.iv_select_all_arrow)
        cartBottomCheckboxContainer = view.findViewById(R.id.cart_bottom_select_all_check_layout)
        statusContainer = view.findViewById(R.id.cart_container)
        cartWowFloatingMessageBox = view.findViewById(R.id.wow_floating_message_box)
        floatingTimerMessageBox = view.findViewById(R.id.floating_timer_message_box)
        ctaImagePreviewContainer = view.findViewById(R.id.cart_cta_preview_view)
        verticalSummaryArea = view.findViewById(R.id.vertical_summary_area)
        badgeTextView = view.findViewById(R.id.vertical_area_check_box_text)
        verticalDiscountPrice = view.findViewById(R.id.vertical_area_discount_price)
        verticalOrderPrice = view.findViewById(R.id.vertical_area_order_price)
        savingsTextView = view.findViewById(R.id.vertical_area_price_without_discount)
        verticalAreaArrow = view.findViewById(R.id.vertical_area_arrow)
        allItemsCheckBox = view.findViewById(R.id.vertical_area_check_box)
        verticalCheckboxWrapper = view.findViewById(R.id.vertical_area_check_box_wrapper)
        verticalPriceContainer = view.findViewById(R.id.vertical_area_price_container)
        verticalAreaPriceFlexBox = view.findViewById(R.id.vertical_area_price_flex_box)
        verticalAreaPriceRollingFlexBox = view.findViewById(R.id.vertical_area_price_rolling_flex_box)
        verticalAreaPriceStartContainer = view.findViewById(R.id.vertical_area_price_start_container)
        cartFloatingContainer = view.findViewById(R.id.cart_floating_container)
        carrotBannerNudgeStub = view.findViewById(R.id.carrot_banner_nudge_stub)
        promotionBannerStub = view.findViewById(R.id.cart_promotion_banner_stub)
        previewImageContainer = view.findViewById(R.id.preview_img_container)
        // initView runs after every field above is bound. Impression watching, the margin reset
        // and the theme follow in that order.
        initView()
        startViewableImpressionWatching()
        resetPurchaseLayoutMargin()
        applyRluxTheme(themeProvider.theme)
        return view
    }

    /**
     * Logging happens before pending handler messages are dropped and before super tears the
     * fragment down.
     */
    override fun onDestroy() {
        viewModel.logOnDestroy()
        handler.removeMessages(1)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The scroll listener and the timer listener are removed while the views still exist,
        // before super destroys the view.
        cartListView.removeOnScrollListener(scrollListener)
        removeFirstPurchaseTimerListener()
        super.onDestroyView()
    }

    /**
     * The header and manage-tab button are refreshed on both hide and show, but scroll actions are
     * logged only when hiding and before the hidden flag changes.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            viewModel.logScrollActions()
        }
        viewModel.setFragmentHidden(hidden)
        updateHeader()
        viewModel.updateManageTabBtn()
    }

    /**
     * Nothing happens unless the benefit dialog is showing. With dismissDialog false, the view
     * model is still told, but the dialog stays open.
     */
    override fun onLoyaltyCloseWithoutSignup(dismissDialog: Boolean) {
        if (wowBenefitDialog?.isShowing == true) {
            viewModel.onLoyaltyCloseWithoutSignup()
            if (dismissDialog) {
                wowBenefitDialog?.dismiss()
            }
        }
    }

    override fun onPause() {
        viewModel.logOnPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.logOnResume()
        // Runs on every resume, so a notification setting changed while the app was in the
        // background is checked on return.
        viewModel.checkNotificationSettingChange()
    }

    override fun onShowBottomSheetOnCartPromotionBanner(data: ShowBottemSheetOnCartPromotionBannerActionDataVO) {
        // A null bottomSheetUrl leaves the call without effect.
        data.bottomSheetUrl?.let { viewModel.getBottomSheetData(it) }
    }

    override fun onStop() {
        // The preload URI is set before the stop is logged.
        viewModel.setPreloadUri()
        viewModel.logOnStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are attached before updateView so that the update it triggers is observed, and
        // listeners are set up last.
        prepareObserving()
        viewModel.updateView()
        setupListeners()
    }

    override fun onViewProductOnCartPromotionBanner(data: ViewProductOnCartPromotionBannerActionDataVO) {
        viewModel.onViewProductOnPromotionBanner(data)
    }

    override fun openManageTab() {
        viewModel.openManageTab()
    }
    //endregion

    //region ICartBaseFragment implementations
    override fun reloadCart() {
        setVisible(loadingView)
        // Arguments are isFragmentVisible false, no FSO delay (0L) and no scroll position reset;
        // the loading view is shown first.
        viewModel.loadCartPageWithDefaults(false, 0L, false)
    }

    override fun reloadCartAndGoCheckout() {
        setVisible(loadingView)

        // Both dialogs are dismissed before checkout starts. Checkout is requested with both flags
        // true before the reload, and the sign-up source page is then set to an empty string.
        wowBenefitDialog?.dismiss()
        wowDiscountDialog?.dismiss()
        viewModel.onClickCheckout(fromWowContinueToCheckOut = true, fromFreeReturn = true)
        viewModel.loadCartPageWithDefaults(false, 0L, false)
        viewModel.updateWowSignUpSourcePage("")
    }

    override fun resetFragment() {
        // Open popups are closed first, then the reset uses no FSO delay (0L) and resets the
        // scroll position.
        dismissBuyLaterPopup()
        dismissEditQuantitySheet()
        resetIntentData(0L, true)
    }

    override fun resetIntentData(resetFsoDelayTime: Long, resetScrollPosition: Boolean) {
        // The new intent data is always stored. The header update and reload happen only when the
        // view model is bound, with isFragmentVisible passed as true.
        viewModel.setIntentData(buildIntentData())
        if (viewModel.isBound) {
            updateHeader()
            viewModel.loadCartPageWithDefaults(isFragmentVisible = true, resetFsoDelayTime, resetScrollPosition)
        }
    }

    override fun resetUi() {
        // Every section of the list adapter is redrawn. The summary pop-out is refreshed only when
        // it is showing.
        cartListAdapter().notifyAllSectionsDataSetChanged()
        if (summaryPopOutManager().isShowing) {
            viewModel.updateSummaryPopOut()
        }
    }

    override fun restockNotificationAfterLogin() {
        viewModel.regisRestockNotifyAfterLogin()
    }

    override fun setCtaBarMargin(bottomMargin: Int) {
        (cartPurchaseLayout.layoutParams as? RelativeLayout.LayoutParams)?.apply {
            // The margin is set only when the purchase layout sits in a RelativeLayout; other
            // parent types are ignored. Assigning layoutParams back makes the view lay itself out
            // again with the new margin.
            this.bottomMargin = bottomMargin
            cartPurchaseLayout.layoutParams = this
        }
    }
    //endregion
}
