/*
 * Turns a redirect-URI check result into a page event and shows a popup for rejected URLs. Success
 * posts a Redirect event with the raw uri, and failure posts an invalid-URL prompt event with the
 * fragment-stripped uri. The popup can only be dismissed by its button, which cancels it and then
 * runs onClick.
 */
package com.telvilia.mobile.auth.utils

import android.net.Uri
import androidx.fragment.app.Fragment
import com.telvilia.mobile.auth.R
import com.telvilia.mobile.auth.domain.CheckRedirectUriValidnessUseCase
import com.telvilia.mobile.auth.presenter.SingleSignOnPageEvent
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.design.dialog.DialogButtonInfo
import com.telvilia.mobile.design.dialog.Popup
import com.telvilia.mobile.foundation.arch.MutableLiveEvent

private fun String.stripFragment(): String {
	val uri = Uri.parse(this)
	return Uri.Builder()
		.scheme(uri.scheme)
		.authority(uri.authority)
		.path(uri.path ?: "")
		.query(uri.query)
		.build()
		.toString()
}

fun CheckRedirectUriValidnessUseCase.Result.handleRedirectResult(
	viewState: MutableLiveEvent,
	uri: String,
	selfCloseAfterRedirect: Boolean,
	onSuccess: (() -> Unit)? = null,
	onFail: (() -> Unit)? = null
) {
	// Each callback runs before its event is posted.
	when (this) {
		is CheckRedirectUriValidnessUseCase.Result.Success -> {
			onSuccess?.invoke()
			viewState += SingleSignOnPageEvent.Redirect(uri, selfCloseAfterRedirect)
		}

		is CheckRedirectUriValidnessUseCase.Result.Fail -> {
			onFail?.invoke()
			viewState += SingleSignOnPageEvent.ShowInvalidRedirectUrlPrompt(uri.stripFragment())
		}
	}
}

fun Fragment.showInvalidRedirectUrlPopup(redirectUrl: String, onClick: (() -> Unit)?) {
	TouchHookDispatcher.showDialog(
		Popup.newPopup(requireActivity())
			.setTitle(getString(R.string.invalid_redirect_url_title))
			.setMessage(getString(R.string.invalid_redirect_url_message, redirectUrl))
			.setMiddleButton(
				DialogButtonInfo.createPrimaryTextButton(
					getString(R.string.invalid_redirect_url_popup_button)
				) { dialog, _ ->
					dialog.cancel()
					onClick?.invoke()
				}
			)
			.setCancelable(false)
			.create()
	)
}
