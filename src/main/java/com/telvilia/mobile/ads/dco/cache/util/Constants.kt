/*
 * Shared tag, directory name, cache sizes, page size and preference key; DCO_SYNC_GAP works out to
 * 600000 milliseconds, which is ten minutes.
 */
package com.telvilia.mobile.ads.dco.cache.util

object Constants {
	const val TAG: String = "dco-cache"

	const val DCO_DIR: String = "dco"

	const val DCO_FIRST_REQUEST_DELAY: Long = 200

	const val DCO_MEMORY_CACHE_COUNT: Int = 30

	const val DCO_MAX_SOFT_CACHE_COUNT : Int = 5000

	// milliseconds
	const val DCO_SYNC_GAP = 10 * 60 * 1000L

	const val PRELOAD_PAGE_SIZE = 300

	const val KEY_LAST_MODIFIED_AT = "KEY_LAST_MODIFIED_AT"


}
