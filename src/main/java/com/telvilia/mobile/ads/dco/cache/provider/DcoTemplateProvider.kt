/*
 * Contract for fetching template pages by page key and last-modified value, blocking or by
 * callback.
 */
package com.telvilia.mobile.ads.dco.cache.provider

import com.telvilia.mobile.ads.dco.cache.model.DcoTemplate

interface DcoTemplateProvider {
    fun request(page: String?, lastModifiedAt: String?): Result<List<DcoTemplate?>?>
    fun requestAsync(page: String?, lastModifiedAt: String?, callback: RequestCallback)
}
