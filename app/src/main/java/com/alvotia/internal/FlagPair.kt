package com.alvotia.internal

internal data class FlagPair(val flag: Boolean?, val value: PagedRange?)
