package com.telvilia.mobile.domain.mlp.common

/**
 * Wraps a nullable map whose key and value types are unchecked.
 */
data class WidgetPinInfoGroup(
    val map: Map<*, *>?
)
