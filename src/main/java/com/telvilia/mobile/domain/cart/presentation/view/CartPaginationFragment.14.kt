/*
 * Runs the cart screen's bottom purchase area and the dialogs and popups that cart view states
 * call for, and sends user actions from them back to the view model (submit, reload, refresh,
 * validate). The dialog methods keep their dialog instance in a field: the almost-out-of-stock
 * sheet is cleared when it closes, and the wow benefit dialog is built once and reused. Layout
 * helpers change the bottom margins of the purchase bar and the list through RelativeLayout
 * params. findStickyHeaderAdapterPosition keeps the measured sticky header height in
 * stickyHeaderOffset between calls.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.event.time.LifeCycleChronometer
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.commonui.widget.commonlist.DynamicCommonVHFactoryManager
import com.telvilia.mobile.domain.cart.business.almostOos.presentation.view.CartAlmostOosCallback
import com.telvilia.mobile.domain.cart.business.almostOos.presentation.view.CartAlmostOosDialog
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartWowBenefitVO
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.CartWowBenefitDialog
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.CartWowBenefitDialogV2
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.CartWowBenefitDialogV3
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget.ICartWowBenefitDialog
import com.telvilia.mobile.domain.cart.data.repository.CartBundleItemRepository
import com.telvilia.mobile.domain.cart.dto.CartFloatingTimerMessageBoxVO
import com.telvilia.mobile.domain.cart.presentation.view.adapter.StickyHeaderAdapter
import com.telvilia.mobile.domain.cart.presentation.view.adapter.StickyHeaderLayoutManager
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.util.getActivityOrNull
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartCarrotBannerNudgeView
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartFloatingTimerMessageBox
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartFreeReturnToolTip
import com.telvilia.mobile.domain.cart.presentation.view.widget.CheckoutProductPopup
import com.telvilia.mobile.domain.cart.presentation.viewmodels.ICartPaginationViewModel
import com.telvilia.mobile.domain.cart.presentation.viewstate.AlmostOosBottomSheetViewState
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowProductPopupViewState
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CartPaginationFragment : Hilt_CartPaginationFragment(), ICartBaseFragment {
    // view
    private lateinit var cartListView: RecyclerView
    private lateinit var cartFloatingTimerMessageBox: CartFloatingTimerMessageBox
    private lateinit var cartToolTipAbovePurchaseBtn: CartFreeReturnToolTip
    private lateinit var purchaseButton: TextView
    private lateinit var carrotBannerNudgeView: CartCarrotBannerNudgeView
    /**
     * Built on the first showWowBenefitDialog call that makes a dialog and reused after that, so
     * its V1, V2 or V3 type stays fixed by the first benefit info it saw.
     */
    private var wowBenefitDialog: ICartWowBenefitDialog? = null

    private lateinit var cartPurchaseLayout: View
    private lateinit var cartPriceLayout: ViewGroup

    private lateinit var verticalSummaryArea: ViewGroup
    private lateinit var selectCartAllPriceLayout: ViewGroup
    private lateinit var cartBottomCheckbox: CheckBox
    private lateinit var cartBottomCheckboxContainer: View

    private lateinit var viewModel: ICartPaginationViewModel

    /**
     * Pixel height of the fixed sticky header from the last nonzero measurement; reset to 0 when a
     * scan finds no item.
     */
    private var stickyHeaderOffset = 0
    private var almostOosDialog: CartAlmostOosDialog? = null

    /**
     * Passing the button's current typeface to setTypeface keeps its font family and only adds
     * bold.
     */
    private fun showPurchaseSummaryArea(summaryText: List<String>) {
        CartUtil.setTextAttributes(purchaseButton, summaryText)
        purchaseButton.setTypeface(purchaseButton.typeface, Typeface.BOLD)
        purchaseButton.setEnabled(true)

        // Keep vertical summary area gone
        verticalSummaryArea.setGone()
        // Keep old price layout gone
        cartPriceLayout.setGone()

        // Show select-all row and checkbox
        cartBottomCheckboxContainer.setVisible()
        selectCartAllPriceLayout.setVisible()
    }

    /**
     * The callback captures state, so each submit sends the completeSnackBar and pageReloadCause
     * of the state that opened this sheet.
     */
    private fun showAlmostOosDialog(state: AlmostOosBottomSheetViewState?) {
        if (state == null) {
            return
        }
        val bottomSheetCallback = object : CartAlmostOosCallback {
            override fun submitAlmostOosData(
                completeUrl: String,
                additionalContainer: Map<String, Any?>?,
                requestQueryParams: Map<String, Any?>?,
                logBody: List<String>?
            ) {
                viewModel.submitAlmostOosData(
                    completeUrl = completeUrl,
                    additionalContainer = additionalContainer,
                    requestQueryParams = requestQueryParams,
                    completeSnackBar = state.bottomSheetData?.completeSnackBar,
                    pageReloadCause = state.pageReloadCause,
                    logBody = logBody
                )
            }
        }
        // When the fragment is detached, context is null and no dialog is built or shown.
        context?.let { ctx ->
            almostOosDialog = CartAlmostOosDialog
                .Builder(ctx, BaseBottomSheetDialog.BottomSheetStyle.FIXED, state.bottomSheetData, bottomSheetCallback, viewModel)
                .applyStyle()
                .build()
            almostOosDialog?.let {
                TouchHookDispatcher.showDialog(it)
            }
            // The page reloads with a loading indicator only when the sheet has no bottom button,
            // and only that path clears almostOosDialog.
            almostOosDialog?.setDismissCallback { dialog ->
                if (state.bottomSheetData?.bottomButton == null) {
                    showLoading(true)
                    almostOosDialog = null
                    viewModel.reloadCartPage()
                }
            }
        }
    }

    private fun showProductPopup(event: ShowProductPopupViewState) {
        // Returns before requireContext when no activity is available, so requireContext does not
        // throw here.
        getActivityOrNull() ?: return
        CheckoutProductPopup(requireContext(), event.productPopup) { productList ->
            viewModel.requestValidateOfPurchasePopup(productList)
        }.show()
    }

    private var defaultPurchaseLayoutMargin = 0
    private var bottomMarginAdjusted = false

    /**
     * The first call records the existing bottom margin as a baseline, so the new margin is the
     * baseline plus marginPx and does not grow with each call; for example, baseline 16 and
     * marginPx 40 give 56.
     */
    private fun adjustPurchaseLayoutMargin(marginPx: Int) {
        val layoutParams = cartPurchaseLayout.layoutParams as? RelativeLayout.LayoutParams
        layoutParams?.let {
            if (defaultPurchaseLayoutMargin == 0) {
                defaultPurchaseLayoutMargin = it.bottomMargin
            }
            it.bottomMargin = defaultPurchaseLayoutMargin + marginPx
            // The params are assigned back so the view is laid out again with the new margin.
            cartPurchaseLayout.layoutParams = it
        }
    }

    /**
     * Returns the adapter position of the item now under the sticky header line, or -1 when no
     * layout manager or no match is found.
     */
    private fun findStickyHeaderAdapterPosition(): Int {
        val layoutManager = cartListView.layoutManager as? StickyHeaderLayoutManager
        layoutManager ?: return -1

        val firstV = layoutManager.getFirstVisibleItemAdapterPosition(cartListView)
        val lastV = layoutManager.getLastVisibleItemAdapterPosition(cartListView)
        // With one visible item, that item is the answer.
        if (firstV == lastV) {
            return firstV
        }

        // A zero height keeps the offset from the last measurement.
        val headerHeight = getFixedStickyHeaderHeight()
        if (headerHeight != 0) {
            stickyHeaderOffset = headerHeight
        }

        cartListView.adapter?.let { adapter ->
            if (adapter.itemCount == (lastV + 1)) {
                return lastV
            }

            // Unchecked cast: the adapter must be a StickyHeaderAdapter, or this throws
            // ClassCastException.
            val headerIndex = (cartListView.adapter as StickyHeaderAdapter).fixedStickyHeaderIndex
            // Items above headerIndex are measured from the list top and the rest from below the
            // header. Example: offset 120, headerIndex 2, visible 3..7 with tops -50, 60 and 200
            // for items 3, 4 and 5. Item 5 is the first whose top is below 120, so the result is
            // 4.
            for (pos in firstV..lastV) {
                val viewTop = cartListView.findViewHolderForAdapterPosition(pos)?.itemView?.top
                // Positions that have no view holder yet are skipped.
                viewTop ?: continue
                val offset = if (pos < headerIndex) 0 else stickyHeaderOffset
                if (viewTop > offset) {
                    // maxOf keeps the result at 0 or above when the first visible item already
                    // lies below the line.
                    return maxOf(pos - 1, 0)
                }
            }
            stickyHeaderOffset = 0
        }
        return -1
    }

    private fun hideFreeReturnToolTip() {
        cartToolTipAbovePurchaseBtn.hide()
        // The tooltip and the carrot banner nudge are hidden together; 0L goes with the false
        // flag.
        viewModel.updateCarrotBannerNudge(false, 0L)
    }

    private fun showWowBenefitDialog(wowBenefitInfo: CartWowBenefitVO?) {
        wowBenefitInfo ?: return
        getActivityOrNull() ?: return

        val listener = {
            viewModel.requestRefreshCartPage()
        }

        if (wowBenefitDialog == null) {
            // First match wins: a bottomSheetType gives V3, then the view model's layout flag
            // gives V2, then a web view target opens a popup web view with no dialog.
            wowBenefitDialog = when {
                wowBenefitInfo.bottomSheetType != null ->
                    CartWowBenefitDialogV3.Builder(requireContext(), wowBenefitInfo.bottomSheetType)
                        .withBenefitInfo(wowBenefitInfo)
                        .withDialogListener(listener)
                        .build()
                viewModel.newWowBenefitLayout() ->
                    CartWowBenefitDialogV2.Builder(requireContext())
                        .setWowBenefitInfo(wowBenefitInfo)
                        .setOnDialogListener(listener)
                        .build()
                wowBenefitInfo.webViewTarget == true -> {
                    wowBenefitInfo.popupWebViewUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                        startPopupWebViewWithRequestCode(url)
                    }
                    // Returns without setting wowBenefitDialog, so a later call can choose again;
                    // an empty or null URL opens nothing.
                    return
                }
                else -> CartWowBenefitDialog.Builder(requireContext())
                    .setBenefitInfo(wowBenefitInfo)
                    .setOnDialogListener(listener)
                    .build()
            }
        }

        // Every call binds the new data, builds the view again and resets both listeners before
        // showing, so a reused dialog shows current info.
        wowBenefitDialog?.apply {
            setData(wowBenefitInfo)
            initView()
            setOnDialogClickListener(listener)
            setOnInfoClickListener { vo ->
                viewModel.getUpdateEvent().onWowDiscountBottomSheetVOChanged(vo)
            }
            TouchHookDispatcher.showDialog(this)
        }
    }

    private fun showRdsPopup() {
        // The first callback argument is ignored; the popup is dismissed.
        notificationPermissionPopupViewDelegate.showPopup { _, popup ->
            popup.dismiss()
        }
    }

    /**
     * Sets an absolute margin, unlike adjustPurchaseLayoutMargin, and does nothing when the list
     * is not in a RelativeLayout.
     */
    private fun setCartListBottomMargin(marginPx: Int) {
        (cartListView.layoutParams as? RelativeLayout.LayoutParams)?.let {
            it.bottomMargin = marginPx
            cartListView.layoutParams = it
        }
    }

    private fun resetPurchaseLayoutMargin() {
        // Does nothing unless bottomMarginAdjusted is true.
        if (!bottomMarginAdjusted) {
            return
        }
        val layoutParams = cartPurchaseLayout.layoutParams as? RelativeLayout.LayoutParams
        layoutParams?.let {
            // Sets the margin to 0, not to defaultPurchaseLayoutMargin.
            it.bottomMargin = 0
            cartPurchaseLayout.layoutParams = it
        }
    }

    private fun updateFloatingTimerMessageBox(messageBoxVO: CartFloatingTimerMessageBoxVO?) {
        if (messageBoxVO != null) {
            // The data is bound on every call with a new chronometer tied to this fragment's
            // lifecycle.
            cartFloatingTimerMessageBox.showTimerMessageBox(messageBoxVO, LifeCycleChronometer(this))
            // show() runs only when the box is not already visible; the data above is still
            // refreshed.
            if (cartFloatingTimerMessageBox.visibility == View.VISIBLE) return
            cartFloatingTimerMessageBox.show()
        } else {
            // A null message box closes the box.
            cartFloatingTimerMessageBox.dismiss()
        }
    }

    @Inject
    internal lateinit var dynamicVHFactoryManager: DynamicCommonVHFactoryManager

    @Inject
    internal lateinit var referrerStore: ReferrerStore

    @Inject
    internal lateinit var bundleItemRepository: CartBundleItemRepository

    @Inject
    internal lateinit var resourceWrapper: ResourceWrapper
}
