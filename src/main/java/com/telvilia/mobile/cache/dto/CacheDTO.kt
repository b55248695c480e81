/*
 * Base for cached DTOs, which count as expired after DEFAULT_CACHE_MINUTES or once the hour of day
 * changes; a zero cachedTime never expires.
 */
package com.telvilia.mobile.cache.dto

import com.telvilia.mobile.cache.CacheFoundationConstants
import com.telvilia.mobile.cache.CacheUtil

abstract class CacheDTO : ICacheDTOProvider {
    private var cachedTime: Long = 0L

    override fun isCacheExpired(): Boolean =
        CacheUtil.isExpired(cachedTime, CacheFoundationConstants.DEFAULT_CACHE_MINUTES) ||
            CacheUtil.isHourChanged(cachedTime)
}
