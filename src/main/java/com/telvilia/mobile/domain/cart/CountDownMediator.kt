/*
 * Exposes a stream of countdown ticks as an Observable.
 */
package com.telvilia.mobile.domain.cart

import io.reactivex.Observable

interface CountDownMediator {

    fun observeTicks(): Observable<Long>
}
