package com.alvotia.internal

internal data class ItemsFlagPair(val items: List<String?>?, val enabled: Boolean?)
