package com.alvotia.internal

data class ItemsFlagPair(val items: List<String?>?, val enabled: Boolean?)
