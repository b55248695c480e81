package com.alvotia.internal

internal data class StringBooleanPair(val value: String?, val flag: Boolean?)
