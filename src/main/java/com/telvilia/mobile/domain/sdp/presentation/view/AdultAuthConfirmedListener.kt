/*
 * Handles the confirm choice of the adult-verification popup. It dismisses the popup, tags the
 * first click schema with verify=Y, sends the click log, then asks Member to accept the policy.
 * After success, the view refresh is posted to the main looper 100 ms later, and it is skipped if
 * the activity is no longer alive.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.os.Handler
import android.os.Looper
import android.view.View
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.service.authentication.callback.AcceptPolicyCallback
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment

class AdultAuthConfirmedListener(private val loggingVO: LoggingVO?, private val policy: String, private val activity: ProductDetailActivity) {
    fun onAdultAuthConfirmed(view: View?, popup: RdsPopupFragment) {
        popup.dismiss()
        // Any null link in this chain, or an empty schema list, skips the tag silently.
        loggingVO?.clickSchemas?.getOrNull(0)?.mandatory?.put("verify", "Y")
        ComponentLogFacade.sendClickLogs(loggingVO)
        Member.acceptPolicy2(policy, object : AcceptPolicyCallback {
            override fun onSuccess() {
                Handler(Looper.getMainLooper()).postDelayed({
                    refreshProductView(activity)
                }, 100)
            }

            override fun onFailed() {
            }
        })
    }

    private fun refreshProductView(activity: ProductDetailActivity) {
        if (ActivityUtil.isActivityAlive(activity)) {
            ProductDetailActivity.getDetailViewModelOf(activity).updateView()
        }
    }
}
