/*
 * Maps Glide priorities onto Volley priorities. The JvmName annotation makes Java callers reach
 * this as VolleyStreamFetcherUtils.toVolleyPriority.
 */
@file:JvmName("VolleyStreamFetcherUtils")

package com.telvilia.mobile.image.config

import com.android.volley.Request
import com.bumptech.glide.Priority

/**
 * Convert Glide priority to Volley priority
 */
fun toVolleyPriority(priority: Priority): Request.Priority {
    // Each named Glide priority maps to the Volley constant of the same name, and any other value
    // falls back to NORMAL.
    return when (priority) {
        Priority.LOW -> Request.Priority.LOW
        Priority.HIGH -> Request.Priority.HIGH
        Priority.IMMEDIATE -> Request.Priority.IMMEDIATE
        Priority.NORMAL -> Request.Priority.NORMAL
        else -> Request.Priority.NORMAL
    }
}
