package com.alvotia.internal

/**
 * Pairs an optional name with an optional integer code.
 */
internal data class NameCodePair(val name: String?, val code: Int?)
