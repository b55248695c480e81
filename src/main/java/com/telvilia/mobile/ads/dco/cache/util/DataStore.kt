/*
 * Base lookup whose default getString returns the caller's fallback value unchanged.
 */
package com.telvilia.mobile.ads.dco.cache.util

abstract class DataStore {
	open fun getString(key: String?, defValue: String?): String? {
		return defValue
	}
}
