/*
 * Holds two optional timestamp strings and returns the primary one when set, else the fallback.
 * The static helpers set one slot on an existing wrapper or create a wrapper holding only that
 * slot.
 */
package com.telvilia.mobile.common.dto.i18n

class TimestampWrapper (private var fallback: String?, private var primary: String?) {
  fun getTimestamp() = primary ?: fallback
  companion object {
    @JvmStatic
    fun assignFallbackOrCreate(wrapper: TimestampWrapper?, ts: String?) =
        wrapper?.apply { fallback = ts }
            ?: TimestampWrapper(ts, null)

    @JvmStatic
    fun assignPrimaryOrCreate(wrapper: TimestampWrapper?, ts: String?) =
        wrapper?.apply { primary = ts }
            ?: TimestampWrapper(null, ts)

    @JvmStatic
    fun createIfAbsent(wrapper: TimestampWrapper?, first: String?, second: String?) =
        wrapper ?: TimestampWrapper(first, second)
  }
}
