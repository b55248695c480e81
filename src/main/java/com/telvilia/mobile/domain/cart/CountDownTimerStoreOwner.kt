/*
 * The store is nullable, so callers must handle its absence.
 */
package com.telvilia.mobile.domain.cart

interface CountDownTimerStoreOwner {
    val countDownTimerStore: CountDownTimerStore?
}
