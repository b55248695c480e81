/*
 * Holds a money value as both a BigDecimal amount and a raw Long, with a currency code and
 * fraction digits, usable as a Number.
 */
package com.telvilia.mobile.common.dto.i18n

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable
import java.math.BigDecimal

data class CurrencyVO(
  var amount: BigDecimal = BigDecimal(0),
  var rawAmount: Long = 0L,
  val currency: String = "KRW",
  val fractionDigits: Int = 0
) : Number(), VO, Serializable {

  override fun toByte(): Byte = amount.toByte()
  override fun toDouble(): Double = amount.toDouble()
  override fun toFloat(): Float = amount.toFloat()
  /**
   * toInt, toLong and toShort read rawAmount, while the other conversions and toString read
   * amount; the two are set independently.
   */
  override fun toInt(): Int = rawAmount.toInt()
  override fun toLong(): Long = rawAmount
  override fun toShort() = rawAmount.toShort()
  override fun toChar() = amount.toInt().toChar()
  override fun toString(): String {
    return amount.toString()
  }
}
