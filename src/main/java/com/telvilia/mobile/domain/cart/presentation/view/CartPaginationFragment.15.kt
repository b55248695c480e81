/*
 * Runs the cart's paginated screen as a Hilt-injected fragment that turns view-model states into
 * UI: an error page, snackbars, toasts, a login launch, a rocket-market bottom sheet, a jump to
 * the product detail page, and a summary price row that rearranges itself when its parts overflow.
 * User actions inside the sheet, dialogs and popups flow back into the view model. The companion's
 * static helpers take the fragment as an explicit argument and forward to its instance methods or
 * to its view model. All instance methods share the lateinit views and viewModel, so these must be
 * assigned before any helper that reads them runs. The inflated error view and the current
 * rocket-market sheet are kept in fields, so later calls reuse or refresh them.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker
import com.telvilia.mobile.commonui.widget.commonlist.DynamicCommonVHFactoryManager
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartFreshRecoVO
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.ICartWowBenefitDialog
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil
import com.telvilia.mobile.domain.cart.common.bottomsheet.CartWowDiscountBottomSheetVO
import com.telvilia.mobile.domain.cart.common.widget.CartActivityView
import com.telvilia.mobile.domain.cart.dto.CartFbiDisplayItem
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.vo.RocketMarketRequestVO
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartFeedUIController
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartFeedUIControllerImpl
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartThresholdUIController
import com.telvilia.mobile.domain.cart.presentation.scopedmodule.CartThresholdUIControllerImpl
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.util.getActivityOrNull
import com.telvilia.mobile.domain.cart.presentation.view.util.isContentOverflowing
import com.telvilia.mobile.domain.cart.presentation.view.widget.RollingFlexBoxView
import com.telvilia.mobile.domain.cart.presentation.view.widget.SaveRepeatedlyPurchaseBottomSheet
import com.telvilia.mobile.domain.cart.presentation.view.widget.rocketmarket.CartRocketMarketBottomSheet
import com.telvilia.mobile.domain.cart.presentation.view.widget.rocketmarket.CartRocketMarketCallback
import com.telvilia.mobile.domain.cart.presentation.viewmodels.ICartPaginationViewModel
import com.telvilia.mobile.domain.cart.presentation.viewstate.GoToSdpByCommonProductVitaminEntityViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.RocketMarketBottomSheetViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowBuyLaterPopupViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.SummarySectionViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.UpdateSectionContentViewState
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.SdpRemoteIntentBuilder
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class CartPaginationFragment : Hilt_CartPaginationFragment(), ICartBaseFragment {
    @JvmField
    @Inject
    var dynamicVHFactoryManager: DynamicCommonVHFactoryManager? = null
    private var contentContainer: View? = null
    private lateinit var statusContainerView: View
    /**
     * Stays null until the first error page inflates the stub. A ViewStub removes itself from its
     * parent when inflated, so a second inflate would fail; the result is cached and reused
     * instead.
     */
    private var emptyStateView: View? = null
    private lateinit var errorViewStub: ViewStub
    private lateinit var statusContainer: LinearLayout
    private lateinit var snackBarLayout: ViewGroup
    /**
     * Every companion helper that touches the view model reads this field, so calling one before
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ICartPaginationViewModel
    private lateinit var cartBottomCheckbox: CheckBox
    private var labelTextView: TextView? = null
    private lateinit var verticalSummaryArea: ViewGroup
    private lateinit var verticalPriceContainer: ViewGroup
    private lateinit var verticalAreaPriceStartContainer: ViewGroup
    private lateinit var verticalAreaPriceRollingFlexBox: RollingFlexBoxView
    /**
     * Set elsewhere. The dismiss helper uses a null-safe call, so dismissing when no dialog exists
     * does nothing.
     */
    private var wowBenefitDialog: ICartWowBenefitDialog? = null
    /**
     * Holds the most recently built sheet so that updateRocketMarketBottomSheet refreshes that
     * instance instead of opening a new one.
     */
    private var rocketMarketBottomSheet: CartRocketMarketBottomSheet? = null
    /**
     * Starts at 0 and is what getVisibleItemCount returns.
     */
    private var lastSelectedTabPosition = 0
    private var repeatPurchaseSheet: SaveRepeatedlyPurchaseBottomSheet? = null

    @JvmField
    @Inject
    var referrerStore: ReferrerStore? = null

    @JvmField
    @Inject
    var resourceWrapper: ResourceWrapper? = null

    @JvmField
    @Inject
    var appsFlyerLogger: AppsFlyerLogger? = null

    @JvmField
    @Inject
    var coupangNetwork: CoupangNetwork? = null

    @JvmField
    @Inject
    var themeProvider: ApplicationThemeProvider? = null

    @JvmField
    @Inject
    var viewableImpressionLogManager: ViewableImpressionLogManager? = null

    @JvmField
    @Inject
    var marketingAnalyticLogger: MarketingAnalyticLogger? = null

    @JvmField
    @Inject
    var pageWidgetImpressionTracker: PageWidgetImpressionTracker? = null

    @JvmField
    @Inject
    var cartUrlMigrateUtil: CartUrlMigrateUtil? = null

    /**
     * Star-projected, so whatever get() returns has to be cast to a concrete type before use.
     */
    @JvmField
    @Inject
    var checkoutRemoteIntentBuilder: Provider<*>? = null

    /**
     * Makes the status area visible and hides the cart content, then shows the error view with its
     * two buttons. contentContainer and statusContainer are hidden at the end, leaving
     * statusContainerView and the error view on screen.
     */
    private fun showErrorPage() {
        moveToTop()
        statusContainerView.setVisible()
        setCartContentVisible(false)
        if (emptyStateView == null) {
            // Only inflates on the first error; later calls reuse the view stored here.
            emptyStateView = errorViewStub.inflate()
        }
        // The not-null assertion holds because the branch above assigns the field whenever it was
        // null.
        val errorView: View = emptyStateView!!
        errorView.setVisible()
        val reloadBtn: View = errorView.findViewById<View>(R.id.error_view_first_button)
        val openWebBtn: View =
            errorView.findViewById<View>(R.id.error_view_second_button)
        // Clicks are bound on each call, including when the error view is reused from an earlier
        // call.
        CartUtil.bindClick(reloadBtn) { onReloadClick(this, it) }
        CartUtil.bindClick(openWebBtn) { onOpenWebClick(this, it) }
        contentContainer?.setGone()
        statusContainer.setGone()
    }

    /**
     * A null message returns early without touching any snackbar already on screen.
     */
    private fun showSnackBar(message: String?) {
        if (message == null) {
            return
        }
        dismissExistingSnackBar()
        SnackBar.Companion.createNewSnackBar(snackBarLayout)
            .withText(message)
            .addCallback(object : BaseTransientBottomBar.BaseCallback<SnackBar>() {
                override fun onDismissed(transientBottomBar: SnackBar?, event: Int) {
                    // Runs for every dismissal whatever the event code, including a timeout or a
                    // swipe, so each shown snackbar ends in a cart refresh request.
                    onCartRefreshRequested(this@CartPaginationFragment)
                }
            })
            .show()
    }

    /**
     * Both guards run before requireActivity, which throws IllegalStateException when the fragment
     * has no activity.
     */
    private fun showToast(message: String?) {
        if (message == null) {
            return
        }
        if (getActivityOrNull(this) == null) {
            return
        }
        ToastManager(requireActivity())
            .showMessage(message)
    }

    /**
     * Does nothing when the fragment has no activity. Otherwise it starts login with
     * FLAG_ACTIVITY_CLEAR_TOP, so if the target activity is already in the task, the activities
     * above it are cleared.
     */
    private fun startLogin() {
        if (getActivityOrNull(this) == null) {
            return
        }
        val loginParam: LoginParam = LoginParam.Builder()
            .setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .build()

        memberManager.login(this, loginParam, 79207)
    }

    private fun startPopupWebViewWithRequestCode(url: String?) {
        // The url is passed as given, null included.
        schemeHandler.handleUrl(getContext(), url)
    }

    /**
     * Mutates the logging VO in place. It only overwrites numVisibleItems in maps that already
     * contain that key and never adds it. For example, a mandatory map {numVisibleItems=0, x=1}
     * with 5 becomes {numVisibleItems=5, x=1}, while a map without the key is left alone. A null
     * loggingBypass returns early.
     */
    private fun updateNumVisibleItems(vo: LoggingVO, numVisibleItems: Int) {
        val item = vo.loggingBypass ?: return
        item.exposureSchema?.mandatory?.let {
            if (it.containsKey("numVisibleItems")) {
                it["numVisibleItems"] = numVisibleItems
            }
        }
        // Null entries in the list, and entries whose mandatory map is null, are skipped.
        item.exposureSchemas?.forEach {
            it?.mandatory?.let { keys ->
                if (keys.containsKey("numVisibleItems")) {
                    keys["numVisibleItems"] = numVisibleItems
                }
            }
        }
    }

    /**
     * Returns without showing anything if the state or its data is null, or if the activity is no
     * longer alive.
     */
    private fun showRocketMarketBottomSheet(rocketMarketBottomSheetViewState: RocketMarketBottomSheetViewState?) {
        if (rocketMarketBottomSheetViewState == null) return
        val bottomSheetData = rocketMarketBottomSheetViewState.bottomSheetData ?: return
        if (!ActivityUtil.isActivityAlive(getActivity())) return

        // The callback captures this call's bottomSheetData. A submit therefore passes the
        // completeSnackBar from when the sheet was opened, even after refreshData has replaced the
        // sheet's content.
        val rocketMarketCallback: CartRocketMarketCallback = object : CartRocketMarketCallback {
            override fun submitRocketMarketItemChange(request: RocketMarketRequestVO) {
                viewModel.submitRocketMarketItemChange(
                    request,
                    bottomSheetData.completeSnackBar
                )
            }

            override fun updateBottomSheet(request: RocketMarketRequestVO) {
                viewModel.updateRocketMarketBottomSheet(request)
            }
        }

        // A new sheet is built on every call and overwrites the field. The previous reference is
        // dropped here without being dismissed.
        rocketMarketBottomSheet = CartRocketMarketBottomSheet
            .Builder(requireActivity())
            .applyDefaults()
            .setSheetTitle(bottomSheetData.header)
            .setBottomSheetData(bottomSheetData)
            .setCallback(rocketMarketCallback)
            .setCartActionListener(viewModel)
            .build()

        rocketMarketBottomSheet?.show()
    }

    /**
     * Does nothing when the state or its data is null, or when no sheet has been built yet.
     */
    private fun updateRocketMarketBottomSheet(rocketMarketBottomSheetViewState: RocketMarketBottomSheetViewState?) {
        if (rocketMarketBottomSheetViewState == null) return
        val bottomSheetData = rocketMarketBottomSheetViewState.bottomSheetData ?: return
        rocketMarketBottomSheet?.refreshData(bottomSheetData)
    }

    /**
     * Only acts when the host activity implements CartActivityView; any other host, or no
     * activity, is a no-op.
     */
    private fun updateHeader() {
        val cartActivity: CartActivityView? = getActivityOrNull(this) as? CartActivityView
        if (cartActivity == null) return
        cartActivity.updateAllTabTitle()
    }

    // Switches the price container between a stacked and a side-by-side layout
    private fun updateVerticalPriceLayout() {
        // The rolling flex box and the price container are measured against the summary area.
        // Overflow selects the stacked form.
        val areLayoutsOverlapped = isContentOverflowing(
            listOf<ViewGroup>(verticalAreaPriceRollingFlexBox, verticalPriceContainer),
            verticalSummaryArea
        )
        if (areLayoutsOverlapped) {
            // Stacked form: the start container spans to the parent's end with an 8 dp top margin.
            // endToStart and bottomToBottom are unset first so the side-by-side anchors do not
            // remain as conflicting constraints.
            val priceStartParams =
                verticalAreaPriceStartContainer.layoutParams as? ConstraintLayout.LayoutParams
            if (priceStartParams != null) {
                priceStartParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                priceStartParams.endToStart = ConstraintLayout.LayoutParams.UNSET
                priceStartParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                priceStartParams.topMargin = Dp.fragmentToPixels(this, 8)
                // Reassigning layoutParams is what makes the changed constraints take effect,
                // because setting them requests a new layout.
                verticalAreaPriceStartContainer.layoutParams = priceStartParams
            }
            val priceEndParams =
                verticalPriceContainer.layoutParams as? ConstraintLayout.LayoutParams
            if (priceEndParams != null) {
                priceEndParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                // Anchors the price container below the start container, replacing its
                // top-of-parent anchor.
                priceEndParams.topToBottom = verticalAreaPriceStartContainer.id
                verticalPriceContainer.layoutParams = priceEndParams
            }
            // The stacked form uses 4 dp top and 8 dp bottom padding, against 10 dp on both sides
            // in the side-by-side form.
            verticalPriceContainer.setPadding(
                verticalPriceContainer.paddingLeft,
                Dp.fragmentToPixels(this, 4),
                verticalPriceContainer.paddingRight,
                Dp.fragmentToPixels(this, 8)
            )
        } else {
            // Side-by-side form: the start container ends at the price container's start and is
            // pinned to the parent's bottom. Its top margin goes back to 0 and the stacked-form
            // endToEnd is unset.
            val priceStartParams =
                verticalAreaPriceStartContainer.layoutParams as? ConstraintLayout.LayoutParams
            if (priceStartParams != null) {
                priceStartParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                priceStartParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                priceStartParams.endToStart = verticalPriceContainer.id
                priceStartParams.topMargin = 0
                verticalAreaPriceStartContainer.layoutParams = priceStartParams
            }
            val priceEndParams =
                verticalPriceContainer.layoutParams as? ConstraintLayout.LayoutParams
            if (priceEndParams != null) {
                // topToBottom is cleared before topToTop is set, so the container no longer hangs
                // below the start container.
                priceEndParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
                priceEndParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                verticalPriceContainer.layoutParams = priceEndParams
            }
            verticalPriceContainer.setPadding(
                verticalPriceContainer.paddingLeft,
                Dp.fragmentToPixels(this, 10),
                verticalPriceContainer.paddingRight,
                Dp.fragmentToPixels(this, 10)
            )
        }
    }

    /**
     * Builds the product detail launch from the display item derived from the entity. Any
     * exception, including from the cast or the builder, is passed to viewModel.logException, and
     * the screen stays as it is.
     */
    private fun goToSdpByVitaminEntity(goToSdpByCommonProductVitaminEntityViewState: GoToSdpByCommonProductVitaminEntityViewState) {
        try {
            // A missing product id falls back to an empty string.
            val productId = CartFbiDisplayItem.Companion.getInstance(
                goToSdpByCommonProductVitaminEntityViewState.productVitaminEntity
            ).productId ?: ""
            val vendorItemId = CartFbiDisplayItem.Companion.getInstance(
                goToSdpByCommonProductVitaminEntityViewState.productVitaminEntity
            ).vendorItemId
            // toString on a null value yields the text "null", so sourceType and searchId are
            // never null here.
            val sourceType = CartFbiDisplayItem.Companion.getInstance(
                goToSdpByCommonProductVitaminEntityViewState.productVitaminEntity
            ).sourceType.toString()
            val searchId = CartFbiDisplayItem.Companion.getInstance(
                goToSdpByCommonProductVitaminEntityViewState.productVitaminEntity
            ).searchId.toString()
            // A missing image falls back to a new ImageVO. If its url is null or empty, it is
            // filled from thumbnailSquare before launch.
            val image = CartFbiDisplayItem.Companion.getInstance(
                goToSdpByCommonProductVitaminEntityViewState.productVitaminEntity
            ).image ?: ImageVO()
            if (image.url.isNullOrEmpty()) {
                image.url = CartFbiDisplayItem.Companion.getInstance(
                    goToSdpByCommonProductVitaminEntityViewState.productVitaminEntity
                ).thumbnailSquare
            }
            (sdpRemoteIntentBuilder.get() as SdpRemoteIntentBuilder)
                .from(productId, vendorItemId)
                .setSourceType(sourceType)
                .setClickedView(goToSdpByCommonProductVitaminEntityViewState.srcView)
                .setThumbnailImage(image)
                .setSearchId(searchId)
                .start(getActivity())
        } catch (ex: Exception) {
            viewModel.logException(ex)
            UnusedChecking.logCheckingUnused("MPA-7938/getGoToSdpByCommonProductVitaminEntity-catch")
        }
    }

    /**
     * Static forwarders that receive the fragment explicitly. The private ones are reachable only
     * from inside this class.
     */
    companion object {
        @JvmStatic
        private fun onDirectOosRestockClicked(
            fragment: CartPaginationFragment,
            view: View?,
            dialog: RdsPopupFragment,
        ) {
            // Acts on the item saved in the restock permission repository and does nothing when
            // none is saved.
            val itemVO: CartProductItem? = fragment.restockNotificationPermissionRepository.savedItem
            if (itemVO != null) {
                fragment.viewModel.onDirectOosRestock(itemVO)
            }
        }

        @JvmStatic
        private fun createThresholdUIController(fragment: CartPaginationFragment): CartThresholdUIController {
            // Each call builds a fresh controller bound to the current view model.
            return CartThresholdUIControllerImpl(fragment.viewModel)
        }

        @JvmStatic
        fun getRollingIndex(fragment: CartPaginationFragment): Int {
            // Returns the adapter position that findStickyHeaderAdapterPosition reports.
            return fragment.findStickyHeaderAdapterPosition()
        }

        @JvmStatic
        private fun createFeedUIController(fragment: CartPaginationFragment): CartFeedUIController {
            return CartFeedUIControllerImpl(fragment.viewModel)
        }

        @JvmStatic
        fun getVisibleItemCount(fragment: CartPaginationFragment): Int {
            // Returns the lastSelectedTabPosition field as is.
            return fragment.lastSelectedTabPosition
        }

        @JvmStatic
        private fun onWowDiscountBottomSheetVOChanged(
            fragment: CartPaginationFragment,
            cartWowDiscountBottomSheetVO: CartWowDiscountBottomSheetVO,
        ) {
            fragment.showWowDiscountDialog(cartWowDiscountBottomSheetVO)
        }

        @JvmStatic
        fun onSummarySectionUpdate(
            fragment: CartPaginationFragment,
            summarySectionViewState: SummarySectionViewState,
        ) {
            fragment.updateSummaryPopOut(summarySectionViewState)
        }

        @JvmStatic
        fun onFreshRecoChanged(
            fragment: CartPaginationFragment,
            cartFreshRecoVO: CartFreshRecoVO,
        ) {
            fragment.showOosAlternativeDialog(cartFreshRecoVO)
        }

        @JvmStatic
        fun onSnackbarVOChanged(
            fragment: CartPaginationFragment,
            snackbarVO: SnackbarVO,
        ) {
            fragment.showRdsSnackBar(snackbarVO)
        }

        @JvmStatic
        fun onUpdateSectionContent(
            fragment: CartPaginationFragment,
            updateSectionContentViewState: UpdateSectionContentViewState,
        ) {
            fragment.updateSection(updateSectionContentViewState)
        }

        @JvmStatic
        private fun onCheckAllClicked(fragment: CartPaginationFragment, tag: String) {
            // Passes the checkbox's checked state as it is when the helper runs.
            fragment.viewModel.onCheckAll(fragment.cartBottomCheckbox.isChecked, 1)
        }

        @JvmStatic
        private fun onWowBenefitDialogDismissed(fragment: CartPaginationFragment) {
            // Dismisses the dialog before notifying the view model. The null-safe call still lets
            // the view model be notified when no dialog exists.
            fragment.wowBenefitDialog?.dismiss()
            fragment.viewModel.onCartWowBenefitDialogDismissed()
        }

        @JvmStatic
        fun dispatchGoToSdp(
            fragment: CartPaginationFragment,
            goToSdpByCommonProductVitaminEntityViewState: GoToSdpByCommonProductVitaminEntityViewState,
        ) {
            fragment.goToSdpByVitaminEntity(goToSdpByCommonProductVitaminEntityViewState)
        }

        @JvmStatic
        private fun onAddCartSuccessShown(fragment: CartPaginationFragment) {
            // Success and failure share one method and differ only in the boolean flag.
            fragment.showAddCartSuccessMsg(true)
        }

        @JvmStatic
        private fun onAddCartFailureShown(fragment: CartPaginationFragment) {
            fragment.showAddCartSuccessMsg(false)
        }

        @JvmStatic
        fun onShowBuyLaterPopupChanged(
            fragment: CartPaginationFragment,
            showBuyLaterPopupViewState: ShowBuyLaterPopupViewState,
        ) {
            fragment.showBuyLaterPopup(showBuyLaterPopupViewState)
        }

        @JvmStatic
        private fun onSummaryPopOutClosed(fragment: CartPaginationFragment, v: Any) {
            // Closing the pop-out proceeds to checkout: preparation runs first, then the close log
            // is sent, then the checkout click is forwarded with both flags false.
            fragment.prepareForCheckout()
            fragment.viewModel.sendSummaryPopOutCloseLog()
            fragment.viewModel.onClickCheckout(false, false)
        }
    }
}
