/*
 * Serializable id-and-version pair, the same two fields LoggingInfo starts with.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import java.io.Serializable

data class LoggingInfoKey(
    val id: String,
    val version: String
) : Serializable {}
