/*
 * Dialog button listener that dismisses the popup it is attached to. The clicked view is ignored
 * and may be null.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import android.view.View

import com.telvilia.mobile.rds.units.PopupFragment

class NegativeClickListener : PopupFragment.DialogButtonClickListener {
    //네거티브버튼겠지
    override fun onClicked(view: View?, popup: PopupFragment) = popup.dismiss()
}
