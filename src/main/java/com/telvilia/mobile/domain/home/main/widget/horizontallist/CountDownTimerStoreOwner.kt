/*
 * Declares an owner of a CountDownTimerStore, which may be null.
 */
package com.telvilia.mobile.domain.home.main.widget.horizontallist

interface CountDownTimerStoreOwner {
    val countDownTimerStore: CountDownTimerStore?
}
