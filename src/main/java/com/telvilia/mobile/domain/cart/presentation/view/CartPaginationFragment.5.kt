/*
 * Holds the cart fragment's helpers that turn view-model states and click callbacks into UI
 * actions: RdsPopup dialogs, bottom sheets, snack bars, nudge animations and scroll positioning of
 * the cart RecyclerView. Many helpers first call getActivityOrNull and return quietly when no
 * activity is attached, so they can run from late callbacks without touching a detached screen.
 * Clicks are forwarded to viewModel, which changes state and sends logs. The fragment itself keeps
 * view references and a few flags such as stickyHeaderOffset. Scrolling to a section works in two
 * phases: a direct scrollToPosition, then a posted pass that corrects for the pinned sticky header
 * after layout.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.threshold.presentation.view.CheckoutThresholdBottomSheet
import com.telvilia.mobile.domain.cart.business.threshold.presentation.view.ThresholdBottomSheetListener
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo
import com.telvilia.mobile.domain.cart.dto.DeliveryFeePolicyDTO
import com.telvilia.mobile.domain.cart.dto.SummaryWeight
import com.telvilia.mobile.domain.cart.presentation.view.adapter.StickyHeaderLayoutManager
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.util.TableHelper
import com.telvilia.mobile.domain.cart.presentation.view.util.getActivityOrNull
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartFBIWhenEmptyPageView
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartFreeReturnToolTip
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartSignupNudgeView
import com.telvilia.mobile.domain.cart.presentation.view.widget.ThresholdSnackBar
import com.telvilia.mobile.domain.cart.presentation.viewmodels.ICartPaginationViewModel
import com.telvilia.mobile.domain.cart.presentation.viewstate.OpenCheckoutViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ScrollToSectionViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowCheckoutRetailThresholdSnackBarViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowCheckoutThresholdBottomSheetViewState
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The AndroidEntryPoint annotation makes Hilt generate the Hilt_CartPaginationFragment superclass,
 * which performs injection when the fragment attaches.
 */
@AndroidEntryPoint
class CartPaginationFragment : Hilt_CartPaginationFragment(), ICartBaseFragment {

    /**
     * These two are public lateinit fields, so they must be assigned before first use; reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var urlParamsBuilderProvider: UrlParamsBuilderProvider
    lateinit var commonViewTypeStore: CommonViewTypeStore

    /**
     * The lateinit view references below must be assigned before any helper that touches them
     * runs, otherwise that helper throws.
     */
    private lateinit var purchaseButton: TextView
    private lateinit var cartListView: RecyclerView
    private lateinit var cartToolTipAbovePurchaseBtn: CartFreeReturnToolTip

    private lateinit var snackBarLayout: ViewGroup

    private lateinit var firstPurchaseTimerBannerContainer: View

    private lateinit var cartSignupNudgeView: CartSignupNudgeView

    /**
     * Nullable, so the empty-page show and hide helpers do nothing when it is absent.
     */
    private var fbiWhenEmptyPageView: CartFBIWhenEmptyPageView? = null
    /**
     * Checked by onPopupVisibilityChanged, which forwards popup show and hide callbacks only while
     * this is false.
     */
    private var isCartLoaded = false
    private var refreshAfterBackToCart = false
    private var editQuantitySheet: CartEditQuantityBottomSheetFragment? = null
    /**
     * Extra pixels added to the correction distance in scrollStickyHeaderIntoPlace; with the
     * default 0 the target header is aligned exactly with the list's top edge.
     */
    private var stickyHeaderOffset = 0
    /**
     * Must be the same instance that was added to firstPurchaseTimerBannerContainer, because
     * removeOnLayoutChangeListener removes by identity.
     */
    private lateinit var layoutChangeListener: View.OnLayoutChangeListener
    private lateinit var manageTabPopupListener: ManageTabPopupListener

    private lateinit var viewModel: ICartPaginationViewModel

    /**
     * Builds a popup explaining the delivery fee. The title is converted to spans, falling back to
     * empty text when conversion yields null. TableHelper renders the policy into the popup's
     * RecyclerView using the five corner and line drawables, and the content text is styled before
     * the popup is shown.
     */
    private fun showDeliveryFeePopup(deliveryFeePolicy: DeliveryFeePolicyDTO) {
        // Inflating with a null root means the XML root's layout params are not resolved against a
        // parent; the annotation suppresses lint's warning about that.
        @SuppressLint("InflateParams")
        val body = layoutInflater.inflate(R.layout.popup_cart_delivery_fee, null)

        val popupBuilder = RdsPopup.DefaultBuilder()
        popupBuilder.setTitle(SpannedUtil.buildSpannableList(body.context, deliveryFeePolicy.title) ?: "")
        val drawableList = intArrayOf(R.drawable.bg_table_head_left, R.drawable.bg_table_head_right,
            R.drawable.bg_table_bottom_left, R.drawable.bg_table_bottom_right, R.drawable.bg_table_line)

        (body.findViewById<View>(R.id.rv_deliverytable) as RecyclerView).run {
            TableHelper(this, buildDeliveryFeeTable(deliveryFeePolicy), drawableList, 2)
        }

        CartUtil.setTextAttributes(body.findViewById<TextView>(R.id.tv_text), deliveryFeePolicy.content)

        popupBuilder.setContentView(body)
        popupBuilder.setPositiveButtonText(getString(R.string.ok))
        popupBuilder.setPositiveButtonClickListener { view, popup -> dismissPopup(view, popup) }

        // isCancelable is set before showing, so the popup can be closed without pressing OK.
        popupBuilder.build().let { popup ->
            popup.isCancelable = true
            popup.showWithDefaultTag(activity)
        }
    }

    private fun getActivityContext(fragment: CartPaginationFragment): Context? = fragment.activity

    /**
     * Both click handlers call the view model first and then log; the second parameter is ignored.
     */
    private fun onLoginClick(fragment: CartPaginationFragment, it: Any) {
        fragment.viewModel.onClickGotoLogin()
        fragment.loggingInteractor.logClickLoginButton()
    }

    private fun onRecommendClick(fragment: CartPaginationFragment, it: Any) {
        fragment.viewModel.onClickGotoRecommend()
        fragment.loggingInteractor.logClickShopping()
    }

    /**
     * Summary clicks are ignored whenever isCheckoutButtonEnabled returns false.
     */
    private fun onSummaryClick(fragment: CartPaginationFragment, view: View?) {
        if (!fragment.isCheckoutButtonEnabled()) {
            return
        }
        fragment.toggleSummaryPopOut()
    }

    /**
     * Reads the manager's current isShowing value but does not change the view itself. It asks the
     * view model for the opposite state and sends the matching open or close log.
     */
    private fun toggleSummaryPopOut() {
        val summaryPopOutManager = cartSummaryPopOutManager
        if (summaryPopOutManager.isShowing) {
            viewModel.hideSummaryPopOut()
            viewModel.sendSummaryPopOutCloseLog()
        } else {
            viewModel.showSummaryPopOut()
            viewModel.sendSummaryPopOutOpenLog()
        }
    }

    private fun updateCarrotBannerNudge() {
        viewModel.updateCarrotBannerNudge(true, 0L)
        cartToolTipAbovePurchaseBtn.fadeIn()
    }

    /**
     * Acts only while the summary pop-out is visible; otherwise the null check skips the expansion
     * entirely.
     */
    private fun expandCashBackNudge() {
        val summaryPopOutManager = cartSummaryPopOutManager
        val cashBackNudgeManager = if (summaryPopOutManager.isShowing)
            summaryPopOutManager else null
        cashBackNudgeManager?.expandCashBackNudge()
    }

    /**
     * Both message box callbacks delegate to showCartFloatingMessageBox and differ only in the
     * visibility flag they pass.
     */
    private fun onMessageBoxShown(fragment: CartPaginationFragment, messageBoxVO: MessageBoxVO) {
        fragment.showCartFloatingMessageBox(messageBoxVO, true)
    }

    private fun onMessageBoxHidden(fragment: CartPaginationFragment, messageBoxVO: MessageBoxVO) {
        fragment.showCartFloatingMessageBox(messageBoxVO, false)
    }

    private fun onPopupVisibilityChanged(fragment: CartPaginationFragment, isShown: Boolean) {
        if (fragment.isCartLoaded) {
            return
        }
        if (isShown) fragment.onPopupShown() else fragment.onPopupHidden()
    }

    /**
     * Null or empty messages show nothing. Otherwise the popup is shown on the parent fragment
     * manager under a fixed tag, using manageTabPopupListener, which must be initialised by then.
     */
    private fun showManageTabPopup(popupMessage: String?) {
        if (popupMessage.isNullOrEmpty()) {
            return
        }

        CartManageTabPopupFragment.Builder()
            .setMessage(popupMessage)
            .setListener(manageTabPopupListener)
            .setLoggingInteractor(loggingInteractor)
            .build()
            .show(parentFragmentManager, "cart manage tab popup fragment")
    }

    private fun showSignupNudge() {
        cartSignupNudgeView.startFadeIn()
    }

    private fun hideSignupNudge() {
        cartSignupNudgeView.startFadeOut()
    }

    /**
     * Posting runs the tooltip code on a later turn of the UI message queue rather than
     * immediately, after work already queued, such as a pending layout of the button.
     */
    private fun schedulePurchaseButtonLayout() {
        purchaseButton.post { showTooltipAbovePurchaseButton(this) }
    }

    /**
     * Inside apply, return exits this whole function when no activity is attached, leaving the
     * empty page unchanged.
     */
    private fun showEmptyCartPage(fragment: CartPaginationFragment) {
        fragment.apply {
            getActivityOrNull() ?: return
            fbiWhenEmptyPageView?.show()
        }
    }

    private fun hideEmptyCartPage(fragment: CartPaginationFragment) {
        fragment.apply {
            getActivityOrNull() ?: return
            fbiWhenEmptyPageView?.hide()
        }
    }

    /**
     * Requires both validateData and an attached activity. The listener sends checkout from the
     * sheet through the same onOpenCheckout path as a normal checkout. A purchase click is logged
     * first only when the sheet reports a threshold case.
     */
    private fun showCheckoutThresholdBottomSheet(state: ShowCheckoutThresholdBottomSheetViewState) {
        val validateData = state.validateData ?: return
        getActivityOrNull() ?: return
        val listener = object : ThresholdBottomSheetListener {
            override fun gotoCheckout(landingUrl: String, fetchParams: Map<String, Any?>?, isThreshold: Boolean) {
                if (isThreshold) {
                    viewModel.sendClickPurchaseLogging(true, null, true)
                }
                onOpenCheckout(OpenCheckoutViewState(landingUrl, fetchParams))
            }

            override fun gotoInterstitial(recommendationInfo: InterstitialLandingInfo) {
                openInterstitial(recommendationInfo, null, false, false)
            }
        }
        CheckoutThresholdBottomSheet.Builder(requireActivity(), validateData, listener)
            .createSheet()
            .show()
    }

    /**
     * A non-empty linkUrl takes precedence and opens in a web view; without one, the native popup
     * is built from the DTO fields.
     */
    private fun showDeliveryFeePolicy(deliveryFeePolicy: DeliveryFeePolicyDTO) {
        if (deliveryFeePolicy.linkUrl.isNullOrEmpty()) {
            showDeliveryFeePopup(deliveryFeePolicy)
        } else {
            startPopupWebViewWithRequestCode(deliveryFeePolicy.linkUrl)
        }
    }

    /**
     * Any existing snack bar is dismissed before the new one is shown. The exposure log is sent
     * only when an activity is attached and snack bar data exists.
     */
    private fun showCheckoutRetailThresholdSnackBar(state: ShowCheckoutRetailThresholdSnackBarViewState) {
        getActivityOrNull() ?: return
        val thresholdSnackBarVO = state.validateData?.thresholdSnackBar ?: return

        dismissSnackBar()

        ComponentLogFacade.sendExposureLogs(thresholdSnackBarVO.logging)

        ThresholdSnackBar.show(requireContext(), snackBarLayout, thresholdSnackBarVO)
            .show()
    }

    /**
     * Opens the stored mobile web server address through an ACTION_VIEW intent. Parse or launch
     * failures, such as having no app to handle the intent, are caught and reported to the view
     * model instead of crashing.
     */
    private fun openMobileBrowser() {
        getActivityOrNull() ?: return
        try {
            val uriProxy = UriProxy.parse(NetworkSharedPref.getMobileWebServer())
            startActivity(Intent("android.intent.action.VIEW", uriProxy.uri))
        } catch (e: Exception) {
            viewModel.logException(e)
            UnusedChecking.logCheckingUnused("MPA-7938/CartPaginationFragment-openMobileBrowser-catch")
        }
    }

    /**
     * After a successful add, shows the success message and reloads the cart so the list includes
     * the new item; skipped when no activity is attached.
     */
    private fun onAddCartSuccess(fragment: CartPaginationFragment) {
        fragment.apply {
            getActivityOrNull() ?: return
            showAddCartSuccessMsg(false)
            reloadCart()
        }
    }

    /**
     * Uses the same popup pattern as the delivery-fee popup, but sets no positive button here. The
     * image is bound only when contentImg is present, passing 0, 0, false and two nulls to
     * bindImageWithKey.
     */
    private fun showSummaryWeightPopup(weight: SummaryWeight) {
        @SuppressLint("InflateParams")
        val body = LayoutInflater.from(activity)
            .inflate(R.layout.popup_cart_summary_weight, null)
        val popupBuilder = RdsPopup.DefaultBuilder()

        popupBuilder.setTitle(SpannedUtil.buildSpannableList(body.context, weight.title) ?: "")
        if (weight.contentImg != null) {
            CartUtil.bindImageWithKey(
                body.findViewById<ImageView>(R.id.iv_image),
                weight.contentImg.url,
                0,
                0,
                false,
                null,
                null
            )
        }
        CartUtil.setTextAttributes(body.findViewById<TextView>(R.id.tv_text), weight.content)
        popupBuilder.setContentView(body)
        popupBuilder.build().let { popup ->
            popup.isCancelable = true
            popup.showWithDefaultTag(activity)
        }
    }

    /**
     * Dismisses only a sheet that exists and is currently visible; a null or hidden sheet is left
     * alone.
     */
    private fun dismissEditQuantitySheet() {
        editQuantitySheet?.takeIf { it.isVisible }?.dismiss()
    }

    /**
     * Makes the whole string bold and blue, because both spans cover 0 to its length (0 to 5 for a
     * five-character string). With INCLUSIVE_EXCLUSIVE, text inserted at the start takes the
     * styles and text appended at the end does not.
     */
    private fun buildHighlightedText(content: String): CharSequence {
        val contentLength = content.length
        return SpannableStringBuilder(content).apply {
            setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                contentLength,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(resources.getColor(com.telvilia.mobile.rds.elements.R.color.rds_blue_400)),
                0,
                contentLength,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun handleUrl(url: String?) {
        // Passes the fragment's context, which is null while detached; handling of that case is
        // left to schemeHandler.
        schemeHandler.handleUrl(context, url)
    }

    private fun scrollToSection(state: ScrollToSectionViewState) {
        scrollToAdapterPosition(state.bundleIndex, state.sectionIndex)
    }

    /**
     * Maps the bundle and section pair to a flat adapter position and jumps there without
     * animation. It then posts the header correction so that it measures views after the jump has
     * been laid out.
     */
    private fun scrollToAdapterPosition(bundleIndex: Int, sectionIndex: Int) {
        val adapterPosition = cartAdapter.getAdapterPosition(bundleIndex, sectionIndex)
        cartListView.scrollToPosition(adapterPosition)
        // Correct the sticky header offset once the scroll has been applied.
        cartListView.post {
            scrollStickyHeaderIntoPlace(this, adapterPosition)
        }
    }

    /**
     * Runs only with a StickyHeaderLayoutManager and only when the first visible item is the
     * target. Tops are compared in screen coordinates from getGlobalVisibleRect. Example: list top
     * 200, header top 260 and offset 0 give dY = -60, so scrollBy(0, 60) moves the content up
     * until the header meets the list top.
     */
    private fun scrollStickyHeaderIntoPlace(fragment: CartPaginationFragment, targetPosition: Int) {
        (fragment.cartListView.layoutManager as? StickyHeaderLayoutManager)?.let { manager ->
            val rect = Rect()
            fragment.cartListView.getGlobalVisibleRect(rect)
            val recyclerViewTop = rect.top
            var pinnedViewPosition = manager.getFirstVisibleItemAdapterPosition(fragment.cartListView)

            val stickyHeaderOffset = fragment.stickyHeaderOffset

            // 첫번째 보이는 child가 pinned Header인 경우 recyclerView 최상단과 child 상단의 차이를
            // scrollBy함수를 사용해서 이동시킨다
            if (pinnedViewPosition == targetPosition) {
                fragment.cartListView.findViewHolderForAdapterPosition(pinnedViewPosition)
                    ?.let { viewHolder ->
                        rect.setEmpty()
                        viewHolder.itemView.getGlobalVisibleRect(rect)
                        val dY = recyclerViewTop - rect.top + stickyHeaderOffset

                        // A header starting at or below the list top is moved by dY. Otherwise the
                        // next item's top is used instead; for example, list top 200 and next top
                        // 350 give scrollBy(0, 150). If that item has no view holder, the code
                        // falls back to dY.
                        if (rect.top >= recyclerViewTop) {
                            fragment.cartListView.scrollBy(0, -dY)
                        } else {
                            pinnedViewPosition++
                            fragment.cartListView.findViewHolderForAdapterPosition(pinnedViewPosition)
                                ?.let { nextHeaderHolder ->
                                    nextHeaderHolder.itemView.getGlobalVisibleRect(rect)
                                    fragment.cartListView.scrollBy(
                                        0,
                                        -(recyclerViewTop - rect.top)
                                    )
                                } ?: fragment.cartListView.scrollBy(0, -dY)
                        }
                    }
            }
        }
    }

    /**
     * Ignores the clicked view and only dismisses the popup passed in by the builder callback.
     */
    private fun dismissPopup(view: View?, popup: RdsPopupFragment) {
        popup.dismiss()
    }

    /**
     * Requires layoutChangeListener to be initialised, otherwise this throws; removing a listener
     * that was never added has no effect.
     */
    private fun removeFirstPurchaseTimerListener() {
        firstPurchaseTimerBannerContainer.removeOnLayoutChangeListener(layoutChangeListener)
    }
}
