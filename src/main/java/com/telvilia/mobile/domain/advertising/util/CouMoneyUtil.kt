/*
 * Formats a CouMoney as text. With a formatter on Android 11 (API 30) or later it delegates to
 * that formatter; otherwise it applies the DecimalFormat pattern of the money's ISO 4217 currency
 * to the amount.
 */
package com.telvilia.mobile.domain.advertising.util

import android.os.Build
import com.telvilia.mobile.i18n.currency.Iso4217CurrencyCode
import com.telvilia.mobile.i18n.currency.coumoney.CouMoney
import com.telvilia.mobile.i18n.currency.coumoney.CouMoneyFormatter
import java.text.DecimalFormat

fun CouMoney.formatMoney(formatter: CouMoneyFormatter?): String {
    return if (formatter != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        formatter.format(this)
    } else {
        DecimalFormat(Iso4217CurrencyCode.fromCurrencyCode(this.currencyCode).formatPattern)
            .format(this.amount())
    }
}
