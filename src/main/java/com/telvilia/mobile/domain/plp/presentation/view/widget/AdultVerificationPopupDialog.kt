/*
 * Builds a non-cancelable adult-age confirmation popup. Its title and body come from a
 * StaticPolicyVO, and its yes and no buttons report the answer to an optional listener. create
 * inflates the content, fills the labels and wires three handlers that each dismiss the popup.
 * Only the two buttons notify the listener; the close icon does not. The JvmName exposes create to
 * Java as AdultVerificationPopupDialog.create.
 */
@file:JvmName("AdultVerificationPopupDialog")

package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.telvilia.mobile.common.dto.staticpolicy.StaticPolicyVO
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.databinding.PopupAdultAuthenticationV2Binding
import com.telvilia.mobile.rds.openplatform.adapter.setLabelText
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment

fun create(activity: Activity, policy: StaticPolicyVO, listener: AdultVerificationClickListener?): RdsFixDialogFragment {
    val binding = PopupAdultAuthenticationV2Binding.inflate(LayoutInflater.from(activity))
    // A null title or content leaves that label as the layout inflated it.
    policy.title?.let { binding.titleLabel.setLabelText(it) }
    policy.content?.let { binding.contentLabel.setLabelText(it) }
    return RdsPopup.DefaultBuilder().setContentView(binding.root)
        .setCloseIconType(CloseIconType.BLACK)
        .setOnCloseClickListener(::dismissPopup)
        .setPositiveButtonText(activity.getString(R.string.str_yes))
        .setOnPositiveButtonClickListener { view, popup -> confirmAdultAge(listener, view, popup) }
        .setNegativeButtonText(activity.getString(R.string.str_no))
        .setOnNegativeButtonClickListener { view, popup -> rejectAdultAge(listener, view, popup) }
        .build()
        .apply {
            // Back presses and outside taps cannot close the popup, so it ends only through the
            // close icon or a button. The close icon dismisses without reporting any answer.
            isCancelable = false
        }
}

private fun dismissPopup(view: View?, popup: RdsPopupFragment) {
    popup.dismiss()
}

private fun confirmAdultAge(listener: AdultVerificationClickListener?, view: View?, popup: RdsPopupFragment) {
    // The answer is reported before dismissing. With a null listener the popup simply closes.
    listener?.onAgeConfirmed(true)
    popup.dismiss()
}

private fun rejectAdultAge(listener: AdultVerificationClickListener?, view: View?, popup: RdsPopupFragment) {
    // Reports false for the no button, then dismisses the popup the same way as the yes path.
    listener?.onAgeConfirmed(false)
    popup.dismiss()
}
