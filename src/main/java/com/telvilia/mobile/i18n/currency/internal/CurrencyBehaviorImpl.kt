/*
 * Implements currency formatting from the region's currency. The amount formatters use that
 * currency's DecimalFormat pattern, and the unit text comes from the same entry.
 */
package com.telvilia.mobile.i18n.currency.internal

import com.telvilia.mobile.i18n.currency.CurrencyBehavior
import com.telvilia.mobile.i18n.currency.Iso4217CurrencyCode
import com.telvilia.mobile.i18n.region.Region

import java.text.DecimalFormat

internal open class CurrencyBehaviorImpl constructor(open override val region: Region) : CurrencyBehavior {

    /**
     * For KRW, "1,000" becomes "1,000원".
     */
    override fun appendCurrencyPriceUnit(amountString: String): String {
        return "$amountString$priceUnitText"
    }

    override fun formatDecimalAmountByPattern(scaledAmount: Double): String {
        // The name round-trips through valueOf to the same entry, so this is the region currency's
        // own pattern. For TWD, 1234.5 gives "1,234.50".
        val formatPattern = Iso4217CurrencyCode.fromCurrencyCode(region.currency.name).formatPattern
        return DecimalFormat(formatPattern).format(scaledAmount)
    }

    override fun formatDecimalAmountByPatternAsLowestPrice(doubleValue: Double): String {
        // A "~" suffix marks a lowest price, so TWD 1234.5 gives "1,234.50~".
        return "${formatDecimalAmountByPattern(doubleValue)}~"
    }

    override val currencyCode: Iso4217CurrencyCode
        get() = region.currency

    override val priceUnitText: String
        get() = region.currency.unitText
}
