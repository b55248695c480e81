/*
 * Shorthand that lets office code log a message, with an optional error and item, through its
 * logger.
 */
@file:JvmName("UtilsKt")

package com.telvilia.mobile.ads.cachebox

internal fun CbCacheBoxOffice.log2(
  level: Int,
  msg: String,
  e: Throwable? = null,
  cacheItem: CbCacheItem? = null
) {
  logger.log(level, msg, e, cacheItem)
}
