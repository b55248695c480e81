package com.alvotia.internal

data class ItemsFlagPair(@JvmField val items: List<String?>?, @JvmField val enabled: Boolean?)
