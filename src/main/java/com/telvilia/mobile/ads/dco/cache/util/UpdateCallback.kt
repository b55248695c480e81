/*
 * Listener that receives an UpdateRequest together with its UpdateResult.
 */
package com.telvilia.mobile.ads.dco.cache.util

interface UpdateCallback {
	fun onUpdateResult(pr: UpdateRequest, r: UpdateResult)
}
