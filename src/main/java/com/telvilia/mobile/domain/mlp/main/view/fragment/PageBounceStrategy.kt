/*
 * Keeps a time-limited bounce flag driven by the page URI. onUriChanged opens the window when the
 * optBounce query parameter is Y and schedules a main-thread reset after optBounceTimeout
 * milliseconds, or 1500 by default. stopBounce closes the window early. logBounceBlock returns
 * whether the window is open and, whenever it is, sends a tracking event with the page name, the
 * URL and the time since construction.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.mlp.extension.getPageName
import com.telvilia.mobile.domain.mlp.web.schema.MlpWebviewTrack

class PageBounceStrategy {

    /**
     * Measured with elapsedRealtime, so the logged active duration is unaffected by wall-clock
     * changes.
     */
    private val createdAtMillis : Long = SystemClock.elapsedRealtime()

    private var bounceEnabled : Boolean = false

    private var bounceTimeout : Long = 0

    private var pageUri : Uri? = null

    private val handler : Handler = Handler(Looper.getMainLooper())

    fun onUriChanged(uri : Uri?) {
        // A null URI closes the window but keeps the previous pageUri for logging.
        if (null == uri) {
            bounceEnabled = false
            return
        }

        pageUri = uri
        bounceEnabled = "Y" == uri.getQueryParameter("optBounce")
        if (bounceEnabled) {
            // A missing or non-numeric timeout falls back to the default, so "abc" gives 1500 ms.
            val timeoutValue = uri.getQueryParameter(BOUNCE_TIMEOUT)?.toLongOrNull()
            bounceTimeout = timeoutValue ?: DEFAULT_BOUNCE_TIMEOUT
            handler.postDelayed({ bounceEnabled = false}, bounceTimeout)
        }
    }

    fun stopBounce() {
        bounceEnabled = false
    }

    fun logBounceBlock() : Boolean {

        if (bounceEnabled) {
            FluentLogger.createEventBuilder()
                .add(
                    MlpWebviewTrack.Builder()
                        .setDomain("mlp")
                        .setPageName(pageUri?.getPageName() ?: "")
                        .setAction("mlp_page_block_back")
                        .setTargetUrl(pageUri?.toString() ?: "")
                        .setActiveDurationNo(SystemClock.elapsedRealtime() - createdAtMillis)
                        .build()
                )
                .send()
        }

        return bounceEnabled
    }

    companion object {
        private const val DEFAULT_BOUNCE_TIMEOUT: Long = 1500

        private const val BOUNCE_TIMEOUT: String = "optBounceTimeout"
    }
}
