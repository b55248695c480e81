/*
 * Pairs an evaluation result with whether it came from the cache.
 */
package com.telvilia.mobile.common.exposurestrategy

data class ResultWrapper(
    val result: Result,
    val fromCache: Boolean
)
