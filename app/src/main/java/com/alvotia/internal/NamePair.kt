package com.alvotia.internal

internal data class NamePair(val name: String?, val code: String?)
