/*
 * When a SnackBar is dismissed, clears the fragment's scrolling flag, triggers a refresh and
 * restarts the cart tooltip, then lets the base callback finish; the dismiss event code is not
 * checked.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import com.telvilia.mobile.rds.units.SnackBar
import com.google.android.material.snackbar.BaseTransientBottomBar

class SnackBarDismissCallback(
    private val fragment: ProductListFragment
) : BaseTransientBottomBar.BaseCallback<SnackBar>() {
    override fun onDismissed(transientBottomBar: SnackBar, event: Int) {
        fragment.setScrollingFlag(false)
        fragment.triggerRefresh()
        fragment.cartTooltipManager.onRestartCartTooltip()
        super.onDismissed(transientBottomBar, event)
    }
}
