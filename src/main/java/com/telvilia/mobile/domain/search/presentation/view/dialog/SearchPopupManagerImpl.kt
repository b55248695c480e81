/*
 * Shows a non-cancelable adult-verification popup built from a StaticPolicyVO and reports the
 * user's choice. Showing first requires the activity to be at least STARTED. It then hides the
 * soft keyboard, fills the content binding and wires the close, yes and no buttons on an RdsPopup
 * builder. Every button dismisses the popup first. Yes then passes the policy to the
 * AdultVerifyCallback and logs true. No logs false. Close only dismisses.
 */
package com.telvilia.mobile.domain.search.presentation.view.dialog

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.telvilia.mobile.common.dto.staticpolicy.StaticPolicyVO
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.databinding.CommonDialogAdultVerificationBinding
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment

class SearchPopupManagerImpl(
    fragmentActivity: FragmentActivity,
    adultVerifyCallback: AdultVerifyCallback,
    searchTrackingLogger: SearchTrackingLogger
) : AdultVerifyPopupManager {
    private val activity: FragmentActivity = fragmentActivity
    private val callback: AdultVerifyCallback = adultVerifyCallback
    private val trackingLogger: SearchTrackingLogger = searchTrackingLogger
    /**
     * This is a nullable alias of the same activity. It is always set from the non-null
     * constructor argument, so it is never null here.
     */
    private val context: FragmentActivity? = fragmentActivity

    override fun showAdultVerifyPopup(policy: StaticPolicyVO) {
        // Leaves without doing anything unless the activity is started or resumed, so no keyboard
        // change or dialog happens in a stopped or destroyed activity.
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

        SoftKeyboardUtil.hideKeyboard(activity)
        val binding = CommonDialogAdultVerificationBinding.inflate(LayoutInflater.from(context))
        // A null title or content leaves the inflated layout's own text in place.
        policy.title?.let { binding.titleText.text = it }
        policy.content?.let { binding.contentText.text = it }

        val defaultBuilder = RdsPopup.DefaultBuilder().apply {
            setContentView(binding.root)
            setCloseIconType(CloseIconType.BLACK)
            setCloseButtonClickListener { v, rdsPopupFragment -> dismissPopup(v, rdsPopupFragment) }
            setPositiveButtonText(getString(R.string.str_yes))
            setPositiveButtonClickListener { v, rdsPopupFragment -> onYesClicked(this@SearchPopupManagerImpl, policy, v, rdsPopupFragment) }
            setNegativeButtonText(getString(R.string.str_no))
            setNegativeButtonClickListener { v, rdsPopupFragment -> onNoClicked(this@SearchPopupManagerImpl, v, rdsPopupFragment) }
        }
        // Cancelability is turned off, so the popup is meant to close only through its three
        // buttons.
        defaultBuilder.build().apply { isCancelable = false }.showWithDefaultTag(context)
    }

    /**
     * Returns null only when context is null, which the constructor never allows.
     */
    private fun getString(@StringRes resId: Int): String? {
        return context?.getString(resId)  // null safe
    }

    private fun dismissPopup(v: View, rdsPopupFragment: RdsPopupFragment) {
        rdsPopupFragment.dismiss()
    }

    /**
     * The popup is dismissed before the callback runs, and the click is logged after the callback.
     * The policy handed over is the one the popup was built from.
     */
    private fun onYesClicked(
        searchPopupManagerImpl: SearchPopupManagerImpl, staticPolicyVO: StaticPolicyVO, v: View, rdsPopupFragment: RdsPopupFragment
    ) {
        rdsPopupFragment.dismiss()
        searchPopupManagerImpl.callback.handleAdultVerificationComplete(staticPolicyVO)
        searchPopupManagerImpl.trackingLogger.logAdultVerificationClicked(true)
    }

    /**
     * Unlike yes, this path never calls the callback. It only dismisses the popup and logs false.
     */
    private fun onNoClicked(searchPopupManagerImpl: SearchPopupManagerImpl, v: View, rdsPopupFragment: RdsPopupFragment) {
        rdsPopupFragment.dismiss()
        searchPopupManagerImpl.trackingLogger.logAdultVerificationClicked(false)
    }
}
