package com.alvotia.internal

data class ListFlagPair(
    val items: ArrayList<*>?,
    val enabled: Boolean?,
)
