@file:JvmName("AvailabilityLoggerProviderKt")

package com.telvilia.mobile.common.logger

import com.telvilia.mobile.common.network.response.IgnoredError
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.network.core.error.TimeoutError

/**
 * True only for errors with a non-negative status code that are neither timeouts nor IgnoredError
 * instances.
 */
fun HttpNetworkError.isLoggableNetworkError() = statusCode >= 0 && this !is TimeoutError && this !is IgnoredError
