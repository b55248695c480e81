/*
 * Describes each supported currency with its ISO 4217 number, region, display name, symbol, unit
 * text, fraction digits and a DecimalFormat pattern, and maps a code string to one of them, using
 * KRW when the string is null.
 */
package com.telvilia.mobile.i18n.currency

import com.telvilia.mobile.i18n.region.RegionCode

enum class Iso4217CurrencyCode(
    val code: Int,
    val region: RegionCode,
    val currencyName: String,
    val symbol: String,
    val unitText: String,
    val fractionDigits: Int,
    val formatPattern: String
) {
    KRW(410, RegionCode.UNKNOWN, "Won", "₩", "원", 0, "#,##0"),
    JPY(392, RegionCode.JP, "Yen", "¥", "円", 0, "#,##0"),
    TWD(901, RegionCode.TW, "New Taiwan Dollar", "\$", "元", 2, "#,##0.00")
    ;

    /**
     * Zero-pads the numeric code to three digits, so 392 gives "392".
     */
    val codeAsString: String get() = String.format("%03d", code)

    override fun toString(): String = "$currencyName ($currencyName, $codeAsString), symbol: $symbol"

    companion object {
        /**
         * The lookup is by enum name and is case-sensitive: "JPY" gives JPY, while "USD" or "jpy"
         * makes valueOf throw IllegalArgumentException.
         */
        fun fromCurrencyCode(currencyCode: String?): Iso4217CurrencyCode {
            if (currencyCode == null) {
                return KRW
            }

            return Iso4217CurrencyCode.valueOf(currencyCode)
        }
    }
}
