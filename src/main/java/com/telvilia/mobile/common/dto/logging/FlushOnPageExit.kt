/*
 * Pairs two optional logging items, single and recurring; either may be null.
 */
package com.telvilia.mobile.common.dto.logging

data class FlushOnPageExit(
    val single: LoggingItemVO?,
    val recurring: LoggingItemVO?)
