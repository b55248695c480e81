/*
 * Builds an RDS popup around a caller-supplied view with the chosen close icon and an optional
 * fragment-manager override, then shows it as cancelable and returns the dialog so the caller can
 * keep a handle to it.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util

import android.content.Context
import android.view.View
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.DynamicPopupFragment
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup

fun showClosablePopup(
    context: Context,
    view: View?,
    closeIconType: CloseIconType,
    fragmentManager: ((DynamicPopupFragment, String?) -> RdsFixDialogFragment?)?,
): RdsFixDialogFragment = RdsPopup.CustomBuilder(
    view = view,
    closeIconType = closeIconType,
    overridableFragmentManager = fragmentManager ,
).build().apply {
    setCancelable(true)
    show(context, null)
}
