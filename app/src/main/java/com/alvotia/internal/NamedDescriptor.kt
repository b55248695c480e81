/*
 * Immutable pair of an optional label and an optional SpanRecord target.
 */
package com.alvotia.internal

internal data class NamedDescriptor(
    val label: String?,
    val target: SpanRecord?
)
