/*
 * Listener that receives a PageRequest together with its PageResult.
 */
package com.telvilia.mobile.ads.dco.cache.util

interface PageCallback {
	fun onPageResult(pr: PageRequest, r: PageResult)
}
