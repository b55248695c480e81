/*
 * Builds a plain-text ACTION_SEND share and launches it through the system chooser. The Builder
 * collects an optional title, body text, target package and PendingIntent, and build() passes them
 * unchanged to the private constructor. show() then turns them into the chooser intent, so callers
 * go Builder, build(), show().
 */
package com.telvilia.mobile.commonui.share.chooser

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast

import com.telvilia.mobile.commonui.R

class IntentChooser private constructor(
    private val activity: Activity,
    private val title: String?,
    private val text: String?,
    private val packageName: String?,
    private val callback: PendingIntent?
) {
    /**
     * Each setter stores its value and returns the same Builder for chaining; anything never set
     * stays null.
     */
    class Builder(private val activity: Activity) {
        private var title: String? = null
        private var text: String? = null
        private var packageName: String? = null
        private var callback: PendingIntent? = null

        fun build() = IntentChooser(activity, title, text, packageName, callback)

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setText(text: String?): Builder {
            this.text = text
            return this
        }

        fun setSharingPackage(sharingPackage: SharingPackage) =
            setPackageName(sharingPackage.packageName)

        fun setPackageName(packageName: String?): Builder {
            this.packageName = packageName
            return this
        }

        fun setCallback(callback: PendingIntent?): Builder {
            this.callback = callback
            return this
        }
    }

    // 화면에 공유채널을 선택하는 앱 목록을 화면에 보여주는 함수
    @SuppressLint("NewApi")
    fun show() {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }

        // The three-argument createChooser exists only from API 22, which the NewApi suppression
        // hides from lint; a null callback passes a null IntentSender, so no chosen-app report is
        // sent.
        val chooserIntent =
            Intent.createChooser(shareIntent, title, callback?.intentSender)

        // A null or empty package name leaves every text/plain handler eligible.
        if (!packageName.isNullOrEmpty()) {
            shareIntent.setPackage(packageName)
        }

        try {
            activity.startActivity(chooserIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, R.string.msg_fail_share_not_installed, Toast.LENGTH_SHORT).show()
        }
    }
}
