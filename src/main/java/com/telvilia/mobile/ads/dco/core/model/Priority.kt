/*
 * Groups order and required lists, a strategy, logging exclusions and a model string.
 */
package com.telvilia.mobile.ads.dco.core.model

data class Priority(
    val order: List<String>? = null,
    val required: List<String>? = null,
    val strategy: PriorityStrategy? = null,
    val excludeLoggingData: List<String>? = null,
    val model: String? = null,
)
