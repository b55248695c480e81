/*
 * Opens an OTP popup screen inside this app through an intent action, after optionally clearing
 * locally stored login info. openOtpPopup clears first, then builds and starts the intent; a
 * missing handler activity is only logged.
 */
package com.telvilia.mobile.platform.member.authbridge.otppopup.deeplink

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.platform.member.util.MemberLoginHelper

class OTPPopupService(
	private val memberLoginHelper: MemberLoginHelper
) {
	companion object {
		const val ACTION_SHOW_OTP_POPUP = "com.telvilia.mobile.auth.ACTION_SHOW_OTP_POPUP"
	}

	private fun clearLoginInfo(clear: Boolean) {
		if (clear) memberLoginHelper.removeLoginInfoFromLocal()
	}

	private fun startOtpActivity(activity: Activity, param: LoginParam?, requestCode: Int?) {
		val intent = Intent(ACTION_SHOW_OTP_POPUP).apply {
			// Setting the package limits resolution to activities in this same app.
			setPackage(activity.packageName)
			// With a null param, every extra is put as null.
			putExtra("autoTargetAcc", param?.cancelUrlField)
			putExtra("return_url", param?.returnUrl)
			putExtra("failureType", param?.couponMaxAmount)
			putExtra("otpPopupParam", param?.otpPopupParam)
			putExtra("pageLocation", param?.productId)
			addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
		}

		try {
			// A non-null requestCode means the caller gets a result back; with null, the activity
			// is started without one.
			if (requestCode != null) activity.startActivityForResult(intent, requestCode)
			else activity.startActivity(intent)
		} catch (e: ActivityNotFoundException) {
			L.d("OTPPopupActivity not found: ${e.message}")
		}
	}

	fun openOtpPopup(activity: Activity?, param: LoginParam?, requestCode: Int?) {
		if (activity == null) return
		// Clears unless the flag is exactly false: a null param or a null flag still clears.
		clearLoginInfo(param?.clearLoginInfo != false)
		startOtpActivity(activity, param, requestCode)
	}
}
