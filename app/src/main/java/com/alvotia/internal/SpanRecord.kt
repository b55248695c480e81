/*
 * Pairs a required start and end with an optional metrics snapshot.
 */
package com.alvotia.internal

internal data class SpanRecord(val start: Long, val end: Long, val span: MetricsSnapshot?)
