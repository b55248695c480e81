/*
 * Gives access to a countdown tick source through timer.
 */
package com.telvilia.mobile.domain.cart

interface CountDownTimerStore {
    val timer: CountDownMediator
}
