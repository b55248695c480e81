/*
 * Forwards the message and throwable to reportError, adding the category's display name under the
 * "category" extra.
 */
package com.telvilia.mobile.platform.monitoring

import com.telvilia.mobile.monitoring.AmpReporter
import com.telvilia.mobile.platform.monitoring.data.AMPExceptionCategory

fun AmpReporter.reportCategorizedError(
    message: String?,
    throwable: Throwable?,
    category: AMPExceptionCategory
) = reportError(
    message = message,
    exception = throwable,
    extra = mapOf("category" to category.displayName)
)
