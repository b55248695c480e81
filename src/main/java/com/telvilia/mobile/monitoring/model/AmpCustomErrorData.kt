/*
 * Data class with six private, mutable, nullable fields for a custom error report, all defaulting
 * to null.
 */
package com.telvilia.mobile.monitoring.model

data class AmpCustomErrorData(
    private var errorCode: String? = null,
    private var message: String? = null,
    private var pageName: String? = null,
    private var exceptionName: String? = null,
    private var url: String? = null,
    private var extra: Map<*, *>? = null
)
