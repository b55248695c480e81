/*
 * Receives an asynchronous template page result together with the page key it was requested for.
 */
package com.telvilia.mobile.ads.dco.cache.provider

import com.telvilia.mobile.ads.dco.cache.model.DcoTemplate

interface RequestCallback {
    fun response(page: String?, result: Result<List<DcoTemplate?>?>)
}
