/*
 * Opens a customer-feedback bottom-sheet dialog from a scheme URI. handleUri copies six query
 * parameters into fields, and handleContext later passes them to the dialog, so handleUri has to
 * run first or the dialog gets nulls. If the device user is not logged in, handleContext registers
 * a login observer and starts login, and the dialog appears only after a login or sign-up. accepts
 * returns true for every URI.
 */
package com.telvilia.mobile.domain.mycoupang.domain

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.domain.mycoupang.ui.view.FeedbackBottomSheetDialog
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.platform.member.service.LoginStatusCallback

/**
 * @Package com.telvilia.mobile.domain.mycoupang.domain
 * @FileName FeedbackBottomSheetSchemeHandler
 *
 * 고객 의견 보내기 바텀 시트 오픈.
 *
 */
class FeedbackBottomSheetSchemeHandler(private val deviceUser: DeviceUser, private val memberManager: MemberManager) : SchemeAction() {

    /**
     * These fields keep the values from the last handled URI; a parameter missing from that URI
     * stays null and reaches the dialog as null.
     */
    private var trackingId: String? = null
    private var query: String? = null
    private var categoryId: String? = null
    private var channel: String? = null
    private var domain: String? = null
    private var url: String? = null

    /**
     * The dialog is shown only when the context resolves to a FragmentActivity; otherwise nothing
     * happens and no error is raised.
     */
    private fun showFeedbackDialog(context: Context) {
        val activity = ActivityUtil.findActivity(context)
        if (activity is FragmentActivity) {
            val fragmentManager = activity.supportFragmentManager
            val dialog = FeedbackBottomSheetDialog.newInstance(trackingId, query, categoryId, channel, domain, url)
            dialog.show(fragmentManager, "customerFeedback")
        }
    }

    /**
     * Each call overwrites all six fields, so a parameter absent from a later URI clears the
     * earlier value.
     */
    override fun handleUri(uri: Uri) {
        trackingId = uri.getQueryParameter("trAid")
        query = uri.getQueryParameter("q")
        categoryId = uri.getQueryParameter("categoryId")
        channel = uri.getQueryParameter("channel")
        domain = uri.getQueryParameter("domain")
        url = uri.getQueryParameter("url")
    }

    override fun handleContext(context: Context) {
        if (!deviceUser.isCoupangLogin) {
            // Both onLogin and onSignUp show the dialog with the context captured here; logout and
            // withdrawal leave it closed.
            val loginCallback: LoginStatusCallback = object : LoginStatusCallback {
                override fun onLogin() {
                    showFeedbackDialog(context)
                }

                override fun onSignUp(method: String) {
                    showFeedbackDialog(context)
                }

                override fun onLogout() {
                    // do nothing
                }

                override fun onWithdraw() {
                    // do nothing
                }
            }
            memberManager.addLoginStatusObserver(loginCallback)
            // The early return keeps the dialog from opening before login finishes; the callback
            // opens it afterwards.
            memberManager.login(context, null, null)
            return
        }
        showFeedbackDialog(context)
    }

    override fun accepts(uri: Uri): Boolean {
        return true
    }

    companion object
}
