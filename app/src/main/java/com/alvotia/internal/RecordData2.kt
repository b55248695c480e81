/*
 * Immutable value holder of three longs and six nullable strings, each exposed to Java as a public
 * field through @JvmField.
 */
package com.alvotia.internal

data class RecordData2(@JvmField val firstLong: Long, @JvmField val secondLong: Long, @JvmField val thirdLong: Long, @JvmField val firstText: String?, @JvmField val secondText: String?, @JvmField val thirdText: String?,
                      @JvmField val fourthText: String?, @JvmField val fifthText: String?, @JvmField val sixthText: String?)
