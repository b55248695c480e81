/*
 * Unchecked exception for API errors, with an empty message and no cause by default; @JvmOverloads
 * gives Java callers each constructor arity.
 */
package com.telvilia.mobile.common.dto

class ApiErrorException
@JvmOverloads constructor(
    message: String = "",
    cause: Throwable? = null,
) : RuntimeException(message, cause)
