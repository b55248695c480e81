/*
 * Drives the cart pagination screen by keeping references to the cart list, the price summary bar,
 * the nudges, the banners and the dialogs, plus private helpers that hide, dismiss or restyle
 * them. View-state objects arrive from the view model and are routed to the matching helper, which
 * updates the views or passes the state to cartListAdapter. The lateinit views and viewModel have
 * to be assigned before any helper runs. Banner visibility is also kept in
 * cartSharedPrefInterface, so a choice made here holds beyond one call.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.almostOos.presentation.view.CartAlmostOosDialog
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.CartWowDiscountDialog
import com.telvilia.mobile.domain.cart.business.limit.presentation.view.util.createPopupFragment
import com.telvilia.mobile.domain.cart.common.bottomsheet.CartWowDiscountBottomSheetVO
import com.telvilia.mobile.domain.cart.common.widget.CartActivityView
import com.telvilia.mobile.domain.cart.presentation.model.CartIntentData
import com.telvilia.mobile.domain.cart.presentation.view.adapter.StickyHeaderLayoutManager
import com.telvilia.mobile.domain.cart.presentation.view.util.getActivityOrNull
import com.telvilia.mobile.domain.cart.presentation.view.util.toCartIntentData
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.util.WowFloatingMessageBox
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartCarrotBannerNudgeView
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartFloatingTimerMessageBox
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartPromotionBannerView
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartSignupNudgeView
import com.telvilia.mobile.domain.cart.presentation.view.widget.FirstPurchaseTimerBannerView
import com.telvilia.mobile.domain.cart.presentation.view.widget.SaveRepeatedlyPurchaseBottomSheet
import com.telvilia.mobile.domain.cart.presentation.view.widget.intendedtobuy.CartIntendedToBuyBottomSheet
import com.telvilia.mobile.domain.cart.presentation.view.widget.similarfashion.CartSimilarFashionItemsBottomSheet
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.CartSummaryVHFactory
import com.telvilia.mobile.domain.cart.presentation.viewmodels.ICartPaginationViewModel
import com.telvilia.mobile.domain.cart.presentation.viewstate.CheckoutButtonStyleInPreviewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.PartialLoadingIndicatorViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowAlertDialogViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowOosDialogSnackBarViewState
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CartPaginationFragment : CartBaseFragment(), ICartBaseFragment {

    @Inject
    lateinit var marketingAnalyticLogger: MarketingAnalyticLogger

    @Inject
    lateinit var pageWidgetImpressionTracker: PageWidgetImpressionTracker

    @Inject
    lateinit var viewableImpressionLogManager: ViewableImpressionLogManager

    /**
     * These lateinit views must be bound before any helper below touches them, or the access
     * throws.
     */
    private lateinit var cartListView: RecyclerView
    private lateinit var priceArrow: ImageView
    private lateinit var selectAllPriceArrow: ImageView
    private var selectAllHandleBarLoadingView: ImageView? = null
    private lateinit var purchaseButton: TextView
    private lateinit var verticalSummaryArea: ViewGroup
    private lateinit var cartPriceLayout: ViewGroup
    private lateinit var verticalAreaArrow: ImageView
    private lateinit var selectCartAllPriceLayout: ViewGroup

    private lateinit var ccidTooltip: TooltipV2
    private lateinit var cartSignupNudgeView: CartSignupNudgeView
    /**
     * The nullable dialogs, sheets and banners may not exist yet; helpers reach them through safe
     * calls, so a null instance makes the action a no-op.
     */
    private var wowDiscountDialog: CartWowDiscountDialog? = null
    private lateinit var firstPurchaseTimerBannerView: FirstPurchaseTimerBannerView
    private var similarFashionSheet: CartSimilarFashionItemsBottomSheet? = null
    private var intendedToBuyBottomSheet: CartIntendedToBuyBottomSheet? = null

    private var promotionBannerView: CartPromotionBannerView? = null
    private var repeatPurchaseSheet: SaveRepeatedlyPurchaseBottomSheet? = null

    private var carrotBannerNudgeView: CartCarrotBannerNudgeView? = null
    private var cartWowFloatingMessageBox: WowFloatingMessageBox? = null
    private lateinit var cartFloatingTimerMessageBox: CartFloatingTimerMessageBox

    private lateinit var viewModel: ICartPaginationViewModel

    private var almostOosDialog: CartAlmostOosDialog? = null

    /**
     * Hides the tooltip view and also tells tooltipManager, using the id from viewModel, so both
     * places agree the tooltip is closed.
     */
    private fun hideCcidTooltip() {
        ccidTooltip.setGone()
        tooltipManager.hideTooltip(viewModel.getCcidToolTipId())
    }

    private fun hideFirstPurchaseTimerBanner() {
        firstPurchaseTimerBannerView.setGone()
    }

    /**
     * Dismisses only a box that is currently VISIBLE, so a hidden or gone box is left untouched.
     */
    private fun dismissFloatingTimerBox() {
        cartFloatingTimerMessageBox.apply {
            if (visibility == View.VISIBLE) {
                dismiss()
            }
        }
    }

    private fun dismissRepurchaseSheet() {
        // With no host activity the sheet is left alone, and dismiss is called only on a sheet
        // that is showing.
        if (getActivityOrNull() == null) return

        repeatPurchaseSheet?.takeIf { it.isShowing }?.dismiss()
    }

    private fun hideCartSignupNudge() {
        cartSignupNudgeView.hide()
    }

    /**
     * When the top view holder of the sticky layout is the summary holder and it has carrot banner
     * content, the floating nudge is hidden and the TAG is saved, so isCarrotBannerNudgeBlocked
     * returns true afterwards.
     */
    private fun hideCarrotBannerOnSummaryScroll(manager: StickyHeaderLayoutManager) {
        val vh = manager.topViewHolder
        if (vh is CartSummaryVHFactory.VH && vh.hasCarrotBannerContent()) {
            carrotBannerNudgeView?.setGone()
            cartSharedPrefInterface.prevCarrotBannerNudgeAppLifeCycleId = CarrotBannerNudgeAppCycle.TAG
        }
    }

    // True when the carrot banner nudge was already hidden in this app cycle or the promotion banner is showing.
    private fun isCarrotBannerNudgeBlocked(): Boolean =
        cartSharedPrefInterface.prevCarrotBannerNudgeAppLifeCycleId == CarrotBannerNudgeAppCycle.TAG ||
            promotionBannerView?.visibility == View.VISIBLE

    /**
     * Both null and false hide the footer, because only an exact true passes show == true.
     */
    private fun showLoadingFooter(show: Boolean?) {
        cartListAdapter.showLoadingFooter(show == true)
    }

    /**
     * The prefetch agent's intent data wins; only when it is null is the host activity's intent
     * converted instead.
     */
    private fun resolveCartIntentData(): CartIntentData? =
        cartLandingApiPrefetchAgent.intentData ?: activity?.intent.toCartIntentData()

    /**
     * Nothing happens without an open dialog; a snackbar is shown when present, and the system
     * alert is tried only when the snackbar is null.
     */
    private fun handleOosDialogState(state: ShowOosDialogSnackBarViewState) {
        almostOosDialog?.let { dialog ->
            state.snackBar?.let { dialog.showSnackBar(it) }
                ?: state.data?.systemAlert?.let { dialog.showSystemAlert(it, state.processor) }
        }
    }

    private fun showAddingToCartMessage() {
        CartUtil.showMessageDialog(activity, getString(R.string.cart_adding_to_cart))
    }

    /**
     * A null state is ignored; otherwise the adapter gets the section, its loading flag and its
     * count.
     */
    private fun updateLoadingSection(state: PartialLoadingIndicatorViewState?) {
        if (state == null) return
        cartListAdapter.notifyLoadingSection(state.section, state.isLoading, state.count)
    }

    /**
     * The first block sets a right margin from 16 and the later block resets it to 0, so the
     * layout ends with zero margin and the 16 value applied as right padding. Both price layouts
     * become clickable, and the arrows and selection mode are hidden.
     */
    private fun applyCheckoutButtonStyle(state: CheckoutButtonStyleInPreviewState?) {
        if (state == null) return
        cartPriceLayout.run {
            (layoutParams as? LinearLayout.LayoutParams)?.apply {
                rightMargin = Dp.fragmentToPixels(this@CartPaginationFragment, 16)
                cartPriceLayout.layoutParams = this
            }
            setPadding(0, 0, 0, 0)
            isClickable = true
        }
        selectCartAllPriceLayout.isClickable = true

        // The purchase button's enabled state follows state.enabled alone.
        purchaseButton.isEnabled = state.enabled

        priceArrow.setGone()
        selectAllPriceArrow.setGone()
        setSelectionModeVisible(isVisible = false)
        // Inside apply, layoutParams resolves to cartPriceLayout's property, so assigning it again
        // pushes the changed margin back to the view.
        cartPriceLayout.run {
            (layoutParams as? LinearLayout.LayoutParams)?.apply {
                rightMargin = 0
                layoutParams = this
            }
        }
        cartPriceLayout.setPadding(0, 0, Dp.fragmentToPixels(this, 16), 0)
    }

    /**
     * The request is tagged with REQ_CODE_USER_VERIFICATION, 79208.
     */
    private fun openPhoneNumberVerification() {
        memberManager.openPhoneNumberVerification(this, REQ_CODE_USER_VERIFICATION)
    }

    /**
     * Closes the pop-out summary and hides the carrot nudge once the dismissal runs. All three
     * arrows then point up and the summary is marked collapsed. The vertical summary area is shown
     * again only when the view model reports a selected-item preview.
     */
    private fun collapseSummaryArrows() {
        summaryPopOutManager.dismiss { hideCarrotBannerNudge() }
        priceArrow.setImageResource(R.drawable.rds_ic_arrow_up_outline)
        selectAllPriceArrow.setImageResource(R.drawable.rds_ic_arrow_up_outline)
        verticalAreaArrow.setImageResource(R.drawable.rds_ic_arrow_up_outline)
        setSummaryExpanded(expanded = false)
        if (viewModel.hasSelectedItemPreview()) {
            verticalSummaryArea.setVisible()
        }
    }

    /**
     * createPopupFragment may return null; exposure logs are sent only when a dialog exists and
     * the fragment is not detached, so the logs match dialogs that are actually shown.
     */
    private fun showAlertDialog(state: ShowAlertDialogViewState) {
        val dialog = createPopupFragment(
            state.data,
            context,
            state.buttonProcessor,
            state.dismissListener,
        )
        if (dialog != null && !isDetached) {
            ComponentLogFacade.sendExposureLogs(state.data.logging)
            dialog.show(fragmentManager, null)
        }
    }

    /**
     * A null value object is ignored; any dialog that is showing is dismissed first, so two
     * discount dialogs never stack.
     */
    private fun replaceWowDiscountDialog(vo: CartWowDiscountBottomSheetVO?) {
        vo ?: return
        wowDiscountDialog?.takeIf { it.isShowing }?.dismiss()
        showWowDiscountDialog(vo)
    }

    /**
     * Shows the app bar only when the host activity is a CartActivityView, then jumps the list to
     * position 0 without animating.
     */
    private fun moveToTop() {
        (getActivityOrNull() as? CartActivityView)?.showAppBarLayout()
        cartListView.scrollToPosition(0)
    }

    private companion object {
        const val REQ_CODE_USER_VERIFICATION = 79208
    }
}
