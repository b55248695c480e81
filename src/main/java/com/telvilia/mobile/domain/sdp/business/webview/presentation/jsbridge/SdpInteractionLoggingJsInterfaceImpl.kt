/*
 * Forwards section enter and exit notices from page JavaScript to SdpInteractionLogger. Each call
 * moves from the JavaScript bridge thread onto the activity's UI thread, and is dropped when the
 * activity is null or ActivityUtil reports it not alive.
 */
package com.telvilia.mobile.domain.sdp.business.webview.presentation.jsbridge

import android.app.Activity
import android.webkit.JavascriptInterface

import com.telvilia.mobile.domain.sdp.monitoring.log.logger.SdpInteractionLogger
import com.telvilia.mobile.foundation.util.view.ActivityUtil

/**
 * sdp js 에서 호출됐을 때 log 를 전달하기 위한 객체.
 */
class SdpInteractionLoggingJsInterfaceImpl(
    private val activity: Activity?,
    private val sdpInteractionLogger: SdpInteractionLogger
) : SdpInteractionLoggingJsInterface {

    @JavascriptInterface
    override fun onSectionIn(sectionNum: String) {
        activity?.takeIf { ActivityUtil.isActivityAlive(it) }
            ?.runOnUiThread {
                sdpInteractionLogger.onSectionIn(sectionNum)
            }
    }

    @JavascriptInterface
    override fun onSectionOut(sectionNum: String) {
        // The guard and thread hop are the same as in onSectionIn, and sectionNum is passed
        // through unchanged.
        activity?.takeIf { ActivityUtil.isActivityAlive(it) }
            ?.runOnUiThread {
                sdpInteractionLogger.onSectionOut(sectionNum)
            }
    }
}
