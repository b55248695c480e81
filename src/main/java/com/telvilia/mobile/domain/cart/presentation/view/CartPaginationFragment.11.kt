/*
 * Shows intended-to-buy add-to-cart feedback either as a fragment snack bar or inside the
 * intended-to-buy bottom sheet, depending on where the click happened. Forwards retail alarm state
 * to the checkout popup and rebuilds button states with an adjusted label style.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import android.view.ViewGroup
import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyAddToCartClickArea
import com.telvilia.mobile.domain.cart.dto.IntendedToBuySnackBarVO
import com.telvilia.mobile.domain.cart.presentation.view.widget.intendedtobuy.CartIntendedToBuyBottomSheet
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowCheckoutRetailAlarmNewViewState
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonState
import com.telvilia.mobile.platform.rds.openplatform.component.label.labelStyle
import com.telvilia.mobile.rds.units.SnackBar
import com.google.android.material.snackbar.BaseTransientBottomBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CartPaginationFragment : Hilt_CartPaginationFragment(), ICartBaseFragment {
    // Intended-to-buy snack bar layout
    private lateinit var snackBarLayout: ViewGroup

    @Inject
    lateinit var coupangNetwork: CoupangNetwork

    @Inject
    lateinit var appsFlyerLogger: AppsFlyerLogger

    private var intendedToBuyBottomSheet: CartIntendedToBuyBottomSheet? = null

    private fun showIntendedToBuySnackBar(vm: IntendedToBuySnackBarVO) {
        // A null message stops here for both click areas, so nothing is shown.
        val message = vm.message ?: return
        when (vm.addToCartClickArea) {
            IntendedToBuyAddToCartClickArea.CART -> {
                // Any current snack bar is hidden first, so only the new one stays on screen.
                hideCurrentSnackBar()

                // snackBarLayout is lateinit and must be assigned before this path runs, or access
                // throws.
                val snackBar = SnackBar.makeWithLayoutFix(snackBarLayout, duration = -1)
                    .withText(message)
                vm.actionText?.let { actionText ->
                    snackBar.withAction(actionText) {
                        val fragment = this
                        onSnackBarActionClicked(fragment, snackBar, it)
                    }
                }
                // The cart refresh runs on every dismissal, whether from the action, a swipe or a
                // replacement by a newer snack bar.
                snackBar.addCallback(object : BaseTransientBottomBar.BaseCallback<SnackBar>() {
                    override fun onDismissed(snackBar: SnackBar?, event: Int) {
                        onCartRefreshRequested()
                    }
                }).show()
            }

            IntendedToBuyAddToCartClickArea.BOTTOM_SHEET -> {
                // If the sheet is null or not showing, the message is dropped and does not fall
                // back to the fragment snack bar.
                if (intendedToBuyBottomSheet?.isShowing != true) return
                intendedToBuyBottomSheet?.showSnackBar(
                    text = message,
                    actionText = vm.actionText,
                ) {
                    val fragment = this
                    onSheetActionClicked(fragment)
                }
            }
        }
    }

    private fun handleRetailAlarmState(stateVm: ShowCheckoutRetailAlarmNewViewState) {
        showCheckoutDigPopup(stateVm.validateData)
    }

    /**
     * Returns a copy with the other fields unchanged. A null labelState stays null, so no style is
     * applied.
     */
    private fun updateButtonLabelStyle(buttonState: ButtonState): ButtonState {
        return buttonState.copy(
            labelState = buttonState.labelState?.copy(
                styles = labelStyle(buttonState.labelState?.styles) {
                    applyLabelStyleBuilder(this)
                }
            )
        )
    }
}
