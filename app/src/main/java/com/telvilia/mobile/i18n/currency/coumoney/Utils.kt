/*
 * Extension helpers around CouMoney for comparing, rounding division, null-tolerant addition and
 * subtraction, conversion to and from Long, and formatting. Formatting uses the given formatter on
 * API 30 and above; otherwise it falls back to the currency's DecimalFormat pattern. Currency
 * availability is checked through ICU first and then through the JDK list.
 */
package com.telvilia.mobile.i18n.currency.coumoney

import android.icu.util.Currency
import android.os.Build

import com.telvilia.mobile.i18n.currency.Iso4217CurrencyCode

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Date

/**
 * Throws [IllegalArgumentException] with the formatted message when [expression] is false.
 */
inline fun requireFormatted(expression: Boolean, messageTemplate: String, vararg messageArgs: Any?) {
    require(expression) { String.format(messageTemplate, *messageArgs) }
}

inline fun CouMoney.compareAmount(other: CouMoney): Int = this.amount().compareTo(other.amount())

inline fun CouMoney.divideHalfUp(divisor: BigDecimal): CouMoney = this.divide(divisor, RoundingMode.HALF_UP)

/**
 * Without a formatter, or below API 30, the pattern comes from the money's currency code. A null
 * code uses KRW's "#,##0", so 1234567 formats as "1,234,567". An unknown code throws from the
 * lookup.
 */
fun CouMoney.formatMoney(formatter: CouMoneyFormatter? = null): String {
    if (formatter != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        return formatter.format2(this)
    }

    val formatPattern = Iso4217CurrencyCode.fromCurrencyCode(currencyCode).formatPattern
    return DecimalFormat(formatPattern).format(amount())
}

/**
 * Check whether the given currency is available to operate.
 * Falls back to the JDK's available currencies when the ICU check fails.
 */
fun isCurrencyAvailable(
    currencyCode: String,
    fromDate: Date?,
    toDate: Date?
): Boolean = if (currencyCode.isEmpty()) {
    false
} else {
   // Any ICU failure falls back to the JDK check, which ignores the date range.
   try {
       Currency.isAvailable(currencyCode, fromDate, toDate)
   } catch (e: Exception) {
       isInJavaAvailableCurrencies(currencyCode)
   }
}

/**
 * The return inside forEach is non-local, so the first matching code ends the function with true.
 * Any exception while listing currencies is swallowed and yields false.
 */
private fun isInJavaAvailableCurrencies(
    currencyCode: String
): Boolean {
    try {
        java.util.Currency.getAvailableCurrencies().forEach { currency ->
            if (currency.currencyCode == currencyCode) return true
        }
    } catch (e: Exception) {
        // do nothing
    }
    return false
}

/**
 * A null operand is replaced by CouMoney.DEFAULT before the operation.
 */
fun CouMoney.subtract2(other: CouMoney?): CouMoney = this.subtract(other ?: CouMoney.DEFAULT)
fun CouMoney.add2(other: CouMoney?): CouMoney = this.add(other ?: CouMoney.DEFAULT)
fun CouMoney.multiplyBy(multiplicand: Long): CouMoney = this.multiply(multiplicand)

/**
 * toBigDecimal on a Long gives scale 0, so 5 becomes 5 with no fraction.
 */
fun Long.toCouMoney(): CouMoney = CouMoney.of(toBigDecimal())

fun CouMoney.toLong(): Long = this.amount().toLong()
