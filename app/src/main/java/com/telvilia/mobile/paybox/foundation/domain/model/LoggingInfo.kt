/*
 * Serializable logging record: id and version plus optional mandatory and extra maps.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import java.io.Serializable

data class LoggingInfo(
    val id: String,
    val version: String,
    val mandatory: Map<String, Any?>?,
    val extra: Map<String, Any?>?
) : Serializable
