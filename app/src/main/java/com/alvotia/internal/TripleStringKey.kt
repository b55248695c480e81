/*
 * Three nullable strings in a data class, exposed as plain Java fields.
 */
package com.alvotia.internal

data class TripleStringKey(
    @JvmField val keyName: String?,
    @JvmField val valueText: String?,
    @JvmField val extraText: String?
)
