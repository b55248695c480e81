/*
 * Holds the shared log tag and four string identifiers for the cache and pre-handle reuse or
 * decorating modes.
 */
package com.telvilia.mobile.ads.dco.util

object Constants {
    const val TAG = "DCO"
    const val DCO_TYPE_CACHE_REUSE = "cache_reuse"
    const val DCO_TYPE_CACHE_DECORATING = "cache_decorating"
    const val DCO_TYPE_PRE_HANDLE_REUSE = "pre_handle_reuse"
    const val DCO_TYPE_PRE_HANDLE_DECORATING = "pre_handle_decorating"
}
