/*
 * Gives access to a shared CurrencyBehavior.
 */
package com.telvilia.mobile.i18n.currency

interface CurrencyBehaviorProvider {
    val currencyBehavior: CurrencyBehavior
}
