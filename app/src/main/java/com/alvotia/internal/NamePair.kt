/*
 * Value pair of an optional name and code, compared by both fields.
 */
package com.alvotia.internal

data class NamePair(val name: String?, val code: String?)
