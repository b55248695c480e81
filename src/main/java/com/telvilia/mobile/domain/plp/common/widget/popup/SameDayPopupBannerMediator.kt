/*
 * Publishes not-see-more events through a BehaviorSubject, so a late subscriber still receives the
 * most recent event.
 */
package com.telvilia.mobile.domain.plp.common.widget.popup

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class SameDayPopupBannerMediator : PopupBannerMediator {

    private val subject = BehaviorSubject.create<Event>()
    override fun observeEvents(): Observable<Event> {
        return subject
    }

    override fun notifyNotSeeMore() {
        subject.onNext(Event.NOT_SEE_MORE)
    }
}
