/*
 * Runs WebView setup at application start. When VersionUtils reports a supported version and the
 * device model begins with "SM-", it removes the WebView data lock file. It then always calls the
 * web-debugging setup step.
 */
package com.telvilia.mobile.business.ecommerce

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.foundation.util.view.WebViewCompat
import java.io.File

object WebViewInitializer {
    fun initialize(application: Application) {
        // Build.MODEL holds the device model name, not the maker, so the prefix check below is
        // made against the model string.
        val manufacturer = Build.MODEL
        if (VersionUtils.isSupportedVersion()) {
            if (manufacturer.startsWith("SM-")) { // Samsung
                deleteWebViewLockFile(application)
            }
        }

        enableWebDebuggingForQa(application)
    }

    /**
     * Deletes the WebView data lock file.
     */
    private fun deleteWebViewLockFile(application: Application) {
        // Any exception while finding or deleting the file is swallowed, and the result of
        // delete() is not checked. Startup continues whether or not the lock file was removed.
        try {
            if (application.applicationContext != null) {
                val webviewLock = File(
                    application.applicationContext.getDir(
                        "webview", Context.MODE_PRIVATE
                    ).absolutePath + File.separator + "webview_data.lock"
                )
                if (webviewLock.exists()) {
                    webviewLock.delete()
                }
            }
        } catch (ignore: Exception) {
        }
    }

    private fun enableWebDebuggingForQa(application: Application) {
        if ("qa".equals("release", ignoreCase = true)) {
            val processName = DeviceInfoUtil.getCurrentProcessName(application)
            WebViewCompat.setDataDirectorySuffix(processName)
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }
}
