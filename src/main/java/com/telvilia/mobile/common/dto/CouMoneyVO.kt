/*
 * Builds CouMoney values that are also VOs, from bare units, from another CouMoney, or from a
 * loosely typed map. The currency behavior set through setCurrencyBehavior lives in the companion
 * and applies to every later call; before it is set, the default locale's currency is used. The
 * public wrap and fromMap calls forward to wrapUnits, wrapMoney and fromMap2. Map parsing never
 * throws: failures are logged and replaced by a no-argument instance.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.mobile.common.wrapper.internal.CrashlyticsWrapperImpl
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.i18n.currency.CurrencyBehavior
import com.telvilia.mobile.i18n.currency.coumoney.CouMoney
import java.util.Currency
import java.util.Locale

class CouMoneyVO : CouMoney, VO {
    constructor() : super()
    constructor(currencyCode: String, units: Long, nanos: Int) : super(currencyCode, units, nanos)

    companion object {
        // Shared by all callers and null until setCurrencyBehavior runs, so earlier calls use the
        // locale fallback.
        private var _currencyBehavior: CurrencyBehavior? = null

        private val crashlytics by lazy { CrashlyticsWrapperImpl() }

        fun setCurrencyBehavior(currencyBehavior: CurrencyBehavior) {
            _currencyBehavior = currencyBehavior
        }

        @JvmStatic
        fun wrap(units: Long): CouMoneyVO {
            return wrapUnits(units = units)
        }

        @JvmStatic
        fun wrap(money: CouMoney): CouMoneyVO {
            return wrapMoney(couMoney = money)
        }

        @JvmStatic
        fun fromMap(value: Map<*, *>?): CouMoneyVO {
            return fromMap2(value)
        }

        // Prefers the configured currency behavior, falling back to the default locale's currency
        private fun getDefaultCurrencyCode(): String {
            return _currencyBehavior?.currencyCode?.name
                ?: Currency.getInstance(Locale.getDefault()).currencyCode
        }

        fun wrapUnits(units: Long): CouMoneyVO {
            return CouMoneyVO(currencyCode = getDefaultCurrencyCode(), units = units, nanos = 0)
        }

        fun wrapMoney(couMoney: CouMoney): CouMoneyVO {
            return CouMoneyVO(
                currencyCode = couMoney.currencyCode,
                units = couMoney.units,
                nanos = couMoney.nanos,
            )
        }

        fun fromMap2(value: Map<*, *>?): CouMoneyVO {
            // A null map skips the currency fallback entirely and gives the no-argument value.
            if (value == null) return CouMoneyVO()

            try {
                // A missing code, or one that is not a String, falls back to the default currency.
                val code = (value["currencyCode"] as? String) ?: getDefaultCurrencyCode()
                
                // Lenient parsing: "1500" gives 1500, a Double 15.5 truncates to 15, while "15.5"
                // or a missing key gives 0.
                val units = when (val u = value["units"]) {
                    is Long -> u
                    is Int -> u.toLong()
                    is Number -> u.toLong()
                    is String -> u.toLongOrNull() ?: 0L
                    else -> 0L
                }
                
                // Nanos follow the same rules; a Long is narrowed with toInt.
                val nanos = when (val n = value["nanos"]) {
                    is Int -> n
                    is Number -> n.toInt()
                    is String -> n.toIntOrNull() ?: 0
                    else -> 0
                }
                // Any exception CouMoney.of throws for bad input lands in the catch below.
                val money = CouMoney.of(
                    code,
                    units,
                    nanos,
                )
                return wrapMoney(money)
            } catch (e: Exception) {
                // runCatching stops a logging failure from escaping, so the fallback is still
                // returned.
                runCatching { crashlytics.logException(e) }
                return CouMoneyVO()
            }
        }
    }
}
