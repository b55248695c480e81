/*
 * Handles a payment deep link in two steps. handleUri stores the URI and parses payServiceId and
 * the requirePaymentMethod flag. handleContext then either sends a logged-out user to login,
 * carrying the URI so the link can be resumed, or opens the payment screen with the parsed values.
 * handleUri must run first, because the fields stay null until it does. accepts returns true for
 * any URI.
 */
package com.telvilia.mobile.business.tw.payment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.domain.address.presentation.view.util.putValueIntoBundle
import com.telvilia.mobile.domain.mycoupang.common.MyCoupangIntentUtil
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.payment.intent.PaymentIntentBuilderUtil
import com.telvilia.mobile.payment.vo.PayboxRequestModel

class PaymentSchemeAction (private val deviceUser: DeviceUser,
                           private val myCoupangIntentUtil: MyCoupangIntentUtil) : SchemeAction() {

    private var uri: Uri? = null
    private var payServiceId: String? = null
    private var requirePaymentMethod: Boolean? = null

    override fun handleUri(uri: Uri) {
        this.uri = uri
        payServiceId = UrlUtil.decodeUrl(uri.getQueryParameter("payServiceId"))
        // Only the exact value "Y" gives true; a missing parameter or any other value gives false.
        requirePaymentMethod = ("Y" == uri.getQueryParameter("requirePaymentMethod"))
    }

    override fun handleContext(context: Context) {
        if (!deviceUser.isCoupangLogin) {
            // Stale local login info is cleared before the login screen opens, so login starts
            // from an empty state.
            deviceUser.removeLoginInfoFromLocal()
            val bundle = Bundle()
            putValueIntoBundle(bundle, "accessurl", uri.toString())
            // request code used to come back to this scheme after login
            myCoupangIntentUtil.moveToLoginForResult(context, 65670, bundle)
        } else {
            // Comparing with true turns the nullable flag into a plain Boolean, so null counts as
            // false.
            PaymentIntentBuilderUtil.createIntentBuilder(PayboxRequestModel(payServiceId = payServiceId, requirePaymentMethod = requirePaymentMethod == true), logRegistered = true)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start(context)
        }
    }

    override fun accepts(uri: Uri) = true
}
