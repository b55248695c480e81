/*
 * Listener that receives a FindRequest together with its FindResult.
 */
package com.telvilia.mobile.ads.dco.cache.util

interface FindCallback {
	fun onFindResult(fr: FindRequest, r: FindResult)
}
