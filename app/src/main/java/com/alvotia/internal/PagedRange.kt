package com.alvotia.internal

data class PagedRange(
    @JvmField val items: ArrayList<*>,
    @JvmField val offset: Int,
    @JvmField val limit: Int,
    @JvmField val hasMore: Boolean,
)
