/*
 * Shares a message by email: it builds a plain-text body from the message, an optional description
 * and the URL, then sends an ACTION_SENDTO intent with a bare mailto: URI, so no recipient is
 * filled in. The intent goes to the Gmail package first. Only if that package has no matching
 * activity is it re-sent with no package set, so any mail app can take it. The outcome is reported
 * through notifySuccess or notifyFailure.
 */
package com.telvilia.mobile.commonui.share.sharer

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.telvilia.mobile.commonui.share.ShareType

/**
 * Gmail 공유 핸들러.
 * mailto: URI로 수신자 없이 이메일 앱을 열어 공유.
 * Gmail 패키지 지정 시도 → Gmail 앱이 없으면 일반 이메일 앱으로 폴백.
 */
class GmailSharer : AbstractSharer() {

    override fun getShareType() = ShareType.GMAIL
    override fun getServiceName() = "email"

    /**
     * No package check is made here, because post falls back to any email app when Gmail is
     * missing.
     */
    override fun isAvailable(): Boolean = activity != null

    override fun post(message: String?, targetUrl: String?, thumbUrl: String?, customTemplateParams: Bundle?) {
        val activity = this.activity ?: return
        // Example: message "Hi", description "Sale", URL "u" gives "Hi\nSale\nu". A null message,
        // no description and URL "u" gives "\nu", because the newline before the URL is always
        // appended.
        val body = buildString {
            if (message != null) append(message)
            val desc = customTemplateParams?.getString("description")
            if (!desc.isNullOrEmpty()) {
                append("\n")
                append(desc)
            }
            append("\n")
            if (targetUrl != null) append(targetUrl)
        }

        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // A mailto: URI with no address limits matching to email handlers and leaves the To
            // field empty.
            data = Uri.parse("mailto:")
            val subject = customTemplateParams?.getString("title")
            if (subject != null) {
                putExtra(Intent.EXTRA_SUBJECT, subject)
            }
            putExtra(Intent.EXTRA_TEXT, body)
        }

        val result = runCatching {
            // setPackage changes this same intent object, so the fallback must clear it before
            // retrying.
            intent.setPackage("com.google.android.gm")
            activity.startActivity(intent)
        }
        if (result.isSuccess) notifySuccess()

        // Only ActivityNotFoundException leads to a retry; any other exception from the first
        // attempt reports failure at once.
        result.exceptionOrNull()?.let { e ->
            if (e is ActivityNotFoundException) {
                runCatching {
                    // With the package cleared, the system may pick any mailto handler; if none
                    // exists, failure is reported.
                    intent.setPackage(null)
                    activity.startActivity(intent)
                }.also { if (it.isSuccess) notifySuccess() }.exceptionOrNull()?.let { notifyFailure() }
            } else {
                notifyFailure()
            }
        }
    }
}
