/*
 * Reports logging failures to Crashlytics by forwarding the throwable. The payload that failed is
 * not passed along.
 */
package com.telvilia.mobile.commonui.widget.commonlist.log

import com.telvilia.mobile.common.logger.util.view.manager.SendLogErrorDelegate
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper

class DefaultSendLogErrorDelegateImpl(private val crashlytics: CrashlyticsWrapper) : SendLogErrorDelegate {
    override fun onErrorLogging(t: Throwable, logData: Any?) {
        crashlytics.logException(t)
    }
}
