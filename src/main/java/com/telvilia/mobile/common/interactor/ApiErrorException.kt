/*
 * Unchecked exception for failed API responses; @JvmOverloads gives Java callers defaulted
 * constructors.
 */
package com.telvilia.mobile.common.interactor

class ApiErrorException @JvmOverloads constructor(
    message: String = "",
    cause: Throwable? = null
) : RuntimeException(message, cause)
