/*
 * Sets the held bottom sheet behavior to state 3 whenever state 1 is reported, and ignores other
 * states and slide offsets. The change goes to the behavior given at construction, not to the
 * sheet view passed in.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.view.View
import com.telvilia.mobile.rds.units.bottomsheet.RDSBottomSheetBehavior

class ProductDetailActivityBottomSheetCallback(private val behavior: RDSBottomSheetBehavior<View>) : RDSBottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(sheet: View, state: Int) {
        if (state == 1) {
            behavior.state = 3
        }
    }

    override fun onSlide(sheet: View, slideOffset: Float) {}
}
