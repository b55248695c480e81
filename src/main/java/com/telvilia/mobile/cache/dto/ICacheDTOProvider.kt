/*
 * Contract for cacheable objects: a lookup key plus an expiry check.
 */
package com.telvilia.mobile.cache.dto

interface ICacheDTOProvider {
    fun getCacheKey(): String
    fun isCacheExpired(): Boolean
}
