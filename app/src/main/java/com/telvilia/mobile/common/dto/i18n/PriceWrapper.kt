/*
 * Wraps a price that is either a plain long or a CurrencyVO. The constructor is private, so
 * callers go through the static helpers, which update a given wrapper or create one when given
 * null.
 */
package com.telvilia.mobile.common.dto.i18n

import java.io.Serializable

class PriceWrapper private constructor(
    private var longAmount: Long,
    private var i18nAmount: CurrencyVO?
): Serializable {

  fun setLongAmount(longAmount: Long) {
    this.longAmount = longAmount
  }

  // Falls back to the plain long amount when no i18n amount is set
  fun getAmount(): Number {
    return if (checkFallbackAndReturnLongAmount()) longAmount
    else i18nAmount as CurrencyVO
  }

  private fun checkFallbackAndReturnLongAmount() = i18nAmount == null

  companion object {

    //1. setLongAmount
    @JvmStatic
    fun setLongAmount(wrapper: PriceWrapper?, longAmount: Long): PriceWrapper {
      if (wrapper != null) {
        wrapper.setLongAmount(longAmount)
        return wrapper
      }
      // A null wrapper gives a new one without a CurrencyVO, so getAmount returns the long.
      return PriceWrapper(longAmount, null)
    }

    //2. newInstanceIfNotExist
    @JvmStatic
    fun newInstanceIfNotExist(wrapper: PriceWrapper?, longAmount: Long, amount: CurrencyVO?) =
        wrapper ?: PriceWrapper(longAmount, amount)
  }
}
