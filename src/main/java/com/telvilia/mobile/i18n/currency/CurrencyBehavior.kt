/*
 * Currency operations for a region: its currency, unit text, pattern-based amount formatting and
 * unit appending.
 */
package com.telvilia.mobile.i18n.currency

import com.telvilia.mobile.i18n.region.Region

interface CurrencyBehavior {

    val region: Region
    val currencyCode: Iso4217CurrencyCode

    val priceUnitText: String

    fun formatDecimalAmountByPattern(scaledAmount: Double): String
    fun formatDecimalAmountByPatternAsLowestPrice(doubleValue: Double): String
    fun appendCurrencyPriceUnit(amountString: String): String
}
