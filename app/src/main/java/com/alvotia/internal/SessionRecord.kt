/*
 * Holds two required ints and nullable token, source and count, compared by value as a data class.
 */
package com.alvotia.internal

data class SessionRecord(
    val sequence: Int,
    val attempt: Int,
    val token: String?,
    val source: String?,
    val count: Int?
)
