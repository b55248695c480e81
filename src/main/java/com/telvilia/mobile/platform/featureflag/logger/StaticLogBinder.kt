/*
 * Forwards a tag and throwable to AmpReporter, passing null as its third argument.
 */
package com.telvilia.mobile.platform.featureflag.logger

import com.telvilia.mobile.monitoring.AmpReporter

internal object StaticLogBinder {
    fun reportError(tag: String, throwable: Throwable?) {
        AmpReporter.reportError(
            tag,
            throwable,
            null
        )
    }
}
