/*
 * Drives the cart screen's view reactions on top of a pagination view model. It shows a
 * login-aware empty state, anchors a tooltip over the purchase button, scrolls to the summary
 * section, and opens trade-in, wow-discount and similar-fashion sheets with their exposure or
 * click logs. User actions go to viewModel, while activity-level changes such as top snackbars and
 * the recently-added toggle go to the host activity, but only when that activity is of the
 * expected type. Most methods read views held in lateinit fields, so they must run after those
 * fields are assigned. The companion's static handlers receive the fragment as an explicit
 * argument and reach its private state through it.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.CartWowDiscountDialog
import com.telvilia.mobile.domain.cart.common.RequestSourceType
import com.telvilia.mobile.domain.cart.common.bottomsheet.CartWowDiscountBottomSheetVO
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper
import com.telvilia.mobile.domain.cart.common.repository.MobileWebRedirectionStore
import com.telvilia.mobile.domain.cart.common.widget.CartActivityView
import com.telvilia.mobile.domain.cart.dto.CartButtonRow
import com.telvilia.mobile.domain.cart.dto.CartSection
import com.telvilia.mobile.domain.cart.dto.CartTopFloatingNudgeVO
import com.telvilia.mobile.domain.cart.dto.RecentlyAddedToggleVO
import com.telvilia.mobile.domain.cart.dto.SummaryWeight
import com.telvilia.mobile.domain.cart.dto.vo.CartRDSPopupVO
import com.telvilia.mobile.domain.cart.presentation.view.adapter.StickyHeaderAdapter
import com.telvilia.mobile.domain.cart.presentation.view.adapter.StickyHeaderLayoutManager
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.util.bindTopFloatingNudge
import com.telvilia.mobile.domain.cart.presentation.view.util.getActivityOrNull
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartFreeReturnToolTip
import com.telvilia.mobile.domain.cart.presentation.view.widget.similarfashion.CartSimilarFashionItemsBottomSheet
import com.telvilia.mobile.domain.cart.presentation.viewmodels.CartCtaBarViewModel
import com.telvilia.mobile.domain.cart.presentation.viewmodels.ICartPaginationViewModel
import com.telvilia.mobile.domain.cart.presentation.viewstate.OpenCheckoutViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.OpenTradeInAlertPopupViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowWatchingOosAlarmViewState
import com.telvilia.mobile.domain.webview.common.landing.WebViewIntentHandler
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.VoidEvent
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.PopupUtil
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CartPaginationFragment :
    Hilt_CartPaginationFragment(),
    ICartBaseFragment {

    @Inject
    lateinit var viewableImpressionLogManager: ViewableImpressionLogManager

    @Inject
    lateinit var pageWidgetImpressionTracker: PageWidgetImpressionTracker

    @Inject
    lateinit var marketingAnalyticLogger: MarketingAnalyticLogger

    @Inject
    lateinit var themeProvider: ApplicationThemeProvider

    @Inject
    lateinit var mobileWebRedirectionStore: MobileWebRedirectionStore

    /**
     * This field is not injected and must be assigned before any method here calls viewModel,
     * including the click handlers bound in showEmptyState2.
     */
    private lateinit var viewModel: ICartPaginationViewModel

    private lateinit var cartCtaBarViewModel: CartCtaBarViewModel

    @Inject
    lateinit var interstitialLandingHelper: InterstitialLandingHelper

    private lateinit var cartListView: RecyclerView

    /**
     * statusContainerView is the outer view made visible for status screens, and statusContainer
     * is the layout whose children are swapped for the empty-state modal.
     */
    private lateinit var statusContainerView: View
    private lateinit var statusContainer: LinearLayout

    private var emptyStateView: View? = null

    private lateinit var purchaseButton: TextView

    private lateinit var cartToolTipAbovePurchaseBtn: CartFreeReturnToolTip

    private lateinit var cartPurchaseLayout: View
    private var bottomMarginAdjusted = false

    private lateinit var cartFloatingContainer: LinearLayout

    /**
     * This field keeps a reference to the latest dialog built by showWowDiscountDialog, and each
     * call replaces the previous reference.
     */
    private var wowDiscountDialog: CartWowDiscountDialog? = null

    /**
     * This manager is asked whether the sticky header is currently visible when the floating nudge
     * is bound.
     */
    private lateinit var stickyHeaderLayoutManager: StickyHeaderLayoutManager

    /**
     * Replaces the cart content with a newly inflated empty-state modal. A logged-in user sees
     * only the recommend entry and a logged-out user sees only the login entry.
     */
    private fun showEmptyState2(isLogin: Boolean) {
        moveToTop()
        setVisible(statusContainerView)

        setCartContentVisible(false)

        emptyStateView?.let { setGone(it) }

        statusContainer.apply {
            // Clearing the container first means repeated calls leave a single modal instead of
            // stacking copies.
            removeAllViews()
            setVisible(this)
        }

        // Because the view is inflated without a parent, the XML root's layout params are not
        // applied, so they are built explicitly below.
        val emptyModal = LayoutInflater.from(activity).inflate(
            R.layout.inc_fullscreen_cart_empty_modal, null)
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT)
        // The 60dp bottom margin is converted to pixels for this fragment's display density.
        layoutParams.bottomMargin = Dp.fragmentToPixels(this@CartPaginationFragment, 60)
        emptyModal.layoutParams = layoutParams

        val recommendView = emptyModal.findViewById<View>(R.id.cart_empty_recommend)
        CartUtil.bindClick(recommendView) {
            viewModel.onClickGotoRecommend()
            getLoggingInteractor().logCartEmptyClick()
        }

        val loginView = emptyModal.findViewById<View>(R.id.cart_empty_login)
        val loginButton = emptyModal.findViewById<View>(R.id.cart_empty_login_button)
        CartUtil.bindClick(loginButton) {
            viewModel.onClickGotoLogin()
        }

        // Both visibilities come from the same flag with opposite values, so exactly one of the
        // two entries is shown.
        loginView.isVisible = !isLogin
        recommendView.isVisible = isLogin

        statusContainer.addView(emptyModal)
    }

    /**
     * The anchor is the horizontal center of the button in its parent's coordinates, so with left
     * 300 and width 200 the anchor X is 400.
     */
    private fun showTooltipAbovePurchaseButton() {
        val leftX = purchaseButton.left

        val btnX = leftX + (purchaseButton.width / 2)

        cartToolTipAbovePurchaseBtn.setAnchorX(btnX)
        cartToolTipAbovePurchaseBtn.show()

        // The banner nudge is updated with true and no delay here, while hiding the tooltip passes
        // false with a 1000 ms value.
        viewModel.updateCarrotBannerNudge(true, 0L)
    }

    private fun hideTooltipAbovePurchaseButton() {
        cartToolTipAbovePurchaseBtn.hide()
        viewModel.updateCarrotBannerNudge(false, 1000L)
    }

    private fun onSummaryWeightClick(weight: SummaryWeight) {
        showSummaryWeightPopup(weight)
    }

    /**
     * A null position returns without scrolling. Otherwise the section index is mapped to the
     * adapter position of the section's first item (index 0).
     */
    private fun scrollToSummarySection(summarySectionPosition: Int?) {
        if (summarySectionPosition == null) {
            return
        }
        val startView = getCartListAdapter().getAdapterPosition(summarySectionPosition, 0)

        // This only works when a view holder for that position currently exists; if the item is
        // not laid out, nothing happens.
        cartListView.findViewHolderForAdapterPosition(startView)?.let {
            val itemView = it.itemView
            itemView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    if (itemView.isShown) {
                        // The list scrolls by the item's vertical shift on its next layout change
                        // while it is shown. For example, a top that moves from 500 to 200 gives a
                        // dy of -300. The listener then removes itself, so it fires only once.
                        cartListView.smoothScrollBy(left, top - oldTop)
                        itemView.removeOnLayoutChangeListener(this)
                    }
                }
            })
        }
    }

    /**
     * Passes the sticky-header visibility and the event's nudge content to the shared binder,
     * which fills cartFloatingContainer.
     */
    private fun updateCartFloatingNudge(event: Event<CartTopFloatingNudgeVO?>) {
        bindTopFloatingNudge(
            stickyHeaderLayoutManager.isStickyHeaderVisible(),
            cartFloatingContainer,
            event.content,
            exposurePresenter
        )
    }

    /**
     * A negative position, or a layout manager that is not a StickyHeaderLayoutManager, yields
     * UNKNOWN; for example, -1 returns UNKNOWN without asking the adapter.
     */
    private fun getSectionBundleType(position: Int): CartSection.BundleType {
        if (position < 0 || cartListView.layoutManager !is StickyHeaderLayoutManager) {
            return CartSection.BundleType.UNKNOWN
        }
        return getCartListAdapter().getProductSectionBundleType(position)
    }

    /**
     * Returns without showing anything when the fragment has no activity.
     */
    private fun showTradeInAlertPopup(viewState: OpenTradeInAlertPopupViewState) {
        getActivityOrNull() ?: return

        RdsFixDialogFragment.show(
            RdsPopup.DefaultBuilder().also { builder ->
                PopupUtil.setPopupTemplate(
                    builder = builder,
                    context = context,
                    popup = viewState.alertPopup,
                    primaryButtonClickListener = { _, dialog, _ ->
                        openCheckout(OpenCheckoutViewState(viewState.landingUrl, viewState.postData))
                        dialog.dismiss()
                        true
                    },
                    secondaryButtonClickListener = { _, dialog, _ ->
                        dialog.dismiss()
                        true
                    },
                )
                // Only the close button sends click logs, using the popup's close-button logging;
                // the secondary button just dismisses.
                builder.setCloseButtonClickListener { _, dialog ->
                    dialog.dismiss()
                    ComponentLogFacade.sendClickLogsForObject(viewState.alertPopup?.closeButtonLogging)
                }
            }.build(),
            context
        )
    }

    /**
     * A missing arguments bundle or missing keys fall back to vendorItemId 0 and isSilent false.
     * The page is then requested as an initial landing.
     */
    private fun loadInitialCartPage() {
        var vendorItemId = 0L
        var isSilent = false
        arguments?.let {
            vendorItemId = it.getLong("vendorItemId", 0L)
            isSilent = it.getBoolean("is_silent", false)
        }
        viewModel.loadCartPage(false, vendorItemId, isSilent, RequestSourceType.INITIAL_LANDING)
    }

    private fun showWatchingOosAlarm(state: ShowWatchingOosAlarmViewState) {
        val plainName = SpannedUtil.makePlainText(state.item.name)
        // For a bundle the message names the item in plain text and the method returns early, so
        // the impression-complete log is sent only for non-bundle items.
        if (!state.item.bundleItems.isNullOrEmpty()) {
            CartUtil.showMessage(activity, String.format(getString(R.string.cart_watching_bundle_oos), plainName.toString()))
            return
        }
        CartUtil.showMessage(activity, getString(R.string.cart_watching_oos))
        viewModel.logShowWatchingOosAlarmImpressionComplete(state.item)
    }

    /**
     * Returns 0 when no view holder exists for the fixed sticky header index. The cast requires
     * the list adapter to be a StickyHeaderAdapter.
     */
    private fun getFixedStickyHeaderHeight(): Int {
        val index = (cartListView.adapter as StickyHeaderAdapter).getFixedStickyHeaderIndex()
        val viewHolder = cartListView.findViewHolderForAdapterPosition(index) ?: return 0

        return viewHolder.itemView?.height ?: 0
    }

    private fun logSimilarFashionImpression(sheet: CartSimilarFashionItemsBottomSheet?, logging: LoggingVO?) {
        // Returns with no logs when either the sheet or the logging is null.
        if (logging == null || sheet == null) return

        val recyclerView = sheet.getRecyclerView()
        // Posting defers the count until queued layout work has run, so visible children can be
        // measured.
        recyclerView.post {
            // BottomSheet가 이미 분리된 경우 exposureLogs를 보내지 않습니다.
            if (!recyclerView.isAttachedToWindow) return@post

            val visibleCount = getVisibleItemCount(recyclerView, sheet.getItemCount())
            // The visible-item count is written into the logging only when it is positive;
            // otherwise the logs are sent unchanged.
            if (visibleCount > 0) {
                updateNumVisibleItems(logging, visibleCount)
            }
            ComponentLogFacade.sendExposureLogs(logging)
        }
    }

    /**
     * Does nothing when the VO is null or the fragment has no activity. Otherwise initView runs
     * before the dialog is shown, and one exposure log is sent for each call.
     */
    private fun showWowDiscountDialog(wowDiscount: CartWowDiscountBottomSheetVO?) {
        wowDiscount ?: return
        getActivityOrNull() ?: return

        CartWowDiscountDialog.Builder(requireContext()).setWowDiscount(wowDiscount).build().also {
            it.initView()
            TouchHookDispatcher.showDialog(it)
            this@CartPaginationFragment.wowDiscountDialog = it
        }

        ComponentLogFacade.sendExposureLogsForObject(wowDiscount.logging)
    }

    private fun openAdultLoginWeb() {
        getActivityOrNull() ?: return

        // Appends a fixed path and query to the host login URL.
        val url = hostUrlsProvider.hostUrls.loginUrl + "/login/adult.pang?isApp=Y&verifacation"
        // Passes this fragment so the started screen can return its result here.
        activity?.let { WebViewIntentHandler.moveToAdultAuthActivityWithResult(it, this, url) }
    }

    /**
     * Returns null when buttons is null or the index is out of range; for example, with two
     * buttons, index 2 gives null.
     */
    private fun getPopupButtonRow(vo: CartRDSPopupVO, index: Int): CartButtonRow? = vo.buttons?.getOrNull(index)

    /**
     * These handlers are static and take the fragment as a parameter. Living in the companion lets
     * them read the fragment's private fields.
     */
    companion object {

        // The snackbar is shown only when the host activity implements CartActivityView; any other
        // host is ignored.
        @JvmStatic
        private fun onShowSnackBarOnTop(fragment: CartPaginationFragment, vo: SnackbarVO?) {
            (fragment.getActivityOrNull() as? CartActivityView)?.showSnackBarOnTop(vo)
        }

        @JvmStatic
        private fun onRecentlyAddedToggle(fragment: CartPaginationFragment, vo: RecentlyAddedToggleVO?) {
            (fragment.getActivityOrNull() as? CartActivity)?.setRecentlyAddedToggle(vo)
        }

        // The event value is ignored, and each call triggers a reload.
        @JvmStatic
        private fun onReloadClick(fragment: CartPaginationFragment, event: Any) {
            fragment.viewModel.onClickReload()
        }

        @JvmStatic
        private fun onCartPurchaseLayoutChanged(
            fragment: CartPaginationFragment,
            view: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            // The margin is recomputed only when the bottom edge moves. For example, if the
            // purchase layout grows from 120 to 180 px tall and its bottom shifts, the list margin
            // becomes 180.
            if (bottom != oldBottom) {
                fragment.setCartListBottomMargin(fragment.cartPurchaseLayout.height)
            }
        }

        @JvmStatic
        private fun onCartActivityReset(fragment: CartPaginationFragment, event: VoidEvent) {
            (fragment.getActivityOrNull() as? CartActivity)?.setRecentlyAddedToggle(null)
        }

        @JvmStatic
        private fun onVisibleTooltipSetChanged(fragment: CartPaginationFragment, visibleTooltipSet: HashSet<Class<Any>>) {
            // Passes the new set to the tooltip controller unchanged.
            fragment.getCartTooltipUIController().setVisibleTooltipSet(visibleTooltipSet)
        }

        @JvmStatic
        private fun onOpenWebClick(fragment: CartPaginationFragment, event: Any) {
            // The event value is ignored, and each call is forwarded to the view model.
            fragment.viewModel.onClickOpenWeb()
        }
    }
}
