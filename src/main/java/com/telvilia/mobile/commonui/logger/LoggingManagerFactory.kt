/*
 * Builds a fragment's LoggingManager tied to its view lifecycle, with default delegates for
 * sending logs and reporting errors.
 */
@file:JvmName("LoggingManagerFactory")

package com.telvilia.mobile.commonui.logger

import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.logger.util.view.manager.LoggingManager
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.DefaultSendLogDelegateImpl
import com.telvilia.mobile.commonui.widget.commonlist.log.DefaultSendLogErrorDelegateImpl

fun Fragment.createLoggingManager(trackingLogger: TrackingLogger, crashlyticsWrapper: CrashlyticsWrapper): LoggingManager {
    return LoggingManager(
        lifecycle = viewLifecycleOwner.lifecycle,
        sendLogDelegate = DefaultSendLogDelegateImpl(trackingLogger),
        sendLogErrorDelegate = DefaultSendLogErrorDelegateImpl(crashlyticsWrapper),
    )
}
