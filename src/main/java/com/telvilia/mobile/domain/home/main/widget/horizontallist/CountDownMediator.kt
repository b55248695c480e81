/*
 * Supplies a stream of tick values, which ProductCardTimer fills with elapsed-realtime readings.
 */
package com.telvilia.mobile.domain.home.main.widget.horizontallist

import io.reactivex.Observable

interface CountDownMediator {
    fun observeTicks(): Observable<Long>
}
