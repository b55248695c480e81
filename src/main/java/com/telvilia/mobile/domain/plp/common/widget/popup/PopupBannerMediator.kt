/*
 * Popup event channel: subscribe to events, or publish a not-see-more event.
 */
package com.telvilia.mobile.domain.plp.common.widget.popup

import io.reactivex.Observable

interface PopupBannerMediator {
    fun observeEvents(): Observable<Event>
    fun notifyNotSeeMore()
}
