/*
 * Holds a Result, an optional who string and a clock in milliseconds.
 */
package com.telvilia.mobile.ads.dco.cache.util

data class PageResult (
	val who: String?,
	val result: Result<Any?>,
	var clock: Long = System.currentTimeMillis()
)
