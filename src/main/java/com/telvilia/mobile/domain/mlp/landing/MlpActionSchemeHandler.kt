/*
 * Runs the in-app action named by a URI's type query value: finishing or going back in the current
 * activity, closing dialogs or sheets, requesting notification permission, showing a push opt-in
 * popup, or posting simple-login events. handleUri stores the type and the whole URI, and
 * handleContext then dispatches on them. Both methods return early while the action scheme is
 * disabled in MlpConfig. Any unmatched type is passed on to the page container.
 */
package com.telvilia.mobile.domain.mlp.landing

import android.content.Context
import android.net.Uri
import androidx.activity.ComponentActivity
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.domain.mlp.R
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.entity.MlpAction
import com.telvilia.mobile.domain.mlp.extension.dismissDialogFragments
import com.telvilia.mobile.domain.mlp.extension.dismissWidgetListSheet
import com.telvilia.mobile.domain.mlp.extension.findPageContainer
import com.telvilia.mobile.domain.mlp.interfaces.simplelogin.model.SimpleLoginEvent
import com.telvilia.mobile.domain.mlp.interfaces.simplelogin.repository.SimpleLoginRepository
import com.telvilia.mobile.domain.mlp.main.model.NotificationPermissionHelper
import com.telvilia.mobile.domain.mlp.mktpopup.impl.PushDeviceOptInHandler
import com.telvilia.mobile.domain.mlp.mktpopup.impl.RedirectPushDeviceOptInData
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior
import com.telvilia.mobile.foundation.util.view.ActivityUtil

class MlpActionSchemeHandler(
    private val pushBehavior: PushBehavior,
    private val simpleLoginRepository: SimpleLoginRepository
) : SchemeAction() {

    private var actionType: String? = null
    private var actionUri: Uri? = null

    /**
     * The opt-in handler is built only on first use, when a CheckDeviceOptIn action arrives.
     */
    private val pushOptInHandlerLazy = lazy { PushDeviceOptInHandler() }

    /**
     * Returns null when there is no context, so the coupon event then carries no message.
     */
    private fun issueCouponMessage(context: Context?, success: Boolean): String? =
        context?.run {
            if (success) getString(R.string.simple_login_issue_coupon_success)
            else getString(R.string.simple_login_issue_coupon_fail)
        }

    private val pushOptInHandler by pushOptInHandlerLazy

    override fun handleUri(uri: Uri?) {
        // When disabled, the type and URI from an earlier call stay set, but handleContext also
        // returns early and never reads them.
        if (!MlpConfig.isActionSchemeEnabled()) return
        actionType = uri?.getQueryParameter("type")
        actionUri = uri
    }

    override fun handleContext(context: Context?) {
        if (!MlpConfig.isActionSchemeEnabled()) return
        when (actionType) {
            MlpAction.FINISH.value -> ActivityUtil.findActivity(context)?.finish()
            MlpAction.ClosePopup.value -> context?.dismissDialogFragments()
            MlpAction.DismissBottomSheet.value -> context?.dismissWidgetListSheet()
            MlpAction.BACK.value -> (ActivityUtil.findActivity(context) as? ComponentActivity)?.onBackPressed()
            MlpAction.OpenDeviceOptIn.value ->
                NotificationPermissionHelper.checkAndRequestPermission(
                    context?.let { ActivityUtil.findActivity(it) },
                    pushBehavior
                )
            // The second argument is true unless the redirect value is exactly N, so a missing
            // value gives true.
            MlpAction.CheckDeviceOptIn.value ->
                pushOptInHandler.showPopup(
                    ActivityUtil.findActivity(context), RedirectPushDeviceOptInData(
                        actionUri?.getQueryParameter("rUrl"),
                        actionUri?.getQueryParameter("redirect") != "N"
                    )
                )
            MlpAction.CancelOfSimpleLogin.value ->
                simpleLoginRepository.postEvent(SimpleLoginEvent.LoginCancel)
            MlpAction.IssueCouponOfSimpleLogin.value -> {
                // Only success=Y counts as success; a missing value, or another value such as y,
                // posts IssueCouponFailure.
                if (actionUri?.getQueryParameter("success") == "Y")
                    simpleLoginRepository.postEvent(SimpleLoginEvent.IssueCouponSuccess(issueCouponMessage(context, true)))
                else
                    simpleLoginRepository.postEvent(SimpleLoginEvent.IssueCouponFailure(issueCouponMessage(context, false)))
            }
            else -> {
                // Any other type, including null, hands the whole URI to the page container found
                // from the context, if there is one.
                context?.findPageContainer()?.onMlpAction(actionUri)
            }
        }
    }

    /**
     * Accepts every URI, including null; the only filtering is the type match in handleContext.
     */
    override fun accepts(uri: Uri?): Boolean = true
}
