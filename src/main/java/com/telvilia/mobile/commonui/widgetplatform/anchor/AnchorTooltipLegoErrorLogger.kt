/*
 * Rx error consumer that sends each throwable to Crashlytics; crashlytics must be assigned before
 * the first error.
 */
package com.telvilia.mobile.commonui.widgetplatform.anchor

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import io.reactivex.rxjava3.functions.Consumer

/** Reports errors to Crashlytics. */
internal class AnchorTooltipLegoErrorLogger : Consumer<Throwable> {
    lateinit var crashlytics: CrashlyticsWrapper

    override fun accept(it: Throwable) {
        crashlytics.logException(it)
    }
}
