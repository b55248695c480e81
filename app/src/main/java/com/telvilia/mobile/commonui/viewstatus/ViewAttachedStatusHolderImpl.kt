/*
 * Holds the view attached status as a stream: updates are pushed in and replayed to observers.
 */
package com.telvilia.mobile.commonui.viewstatus

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor

class ViewAttachedStatusHolderImpl : ViewAttachedStatusHolder {

    /**
     * There is no initial value, so subscribers get nothing until the first update.
     */
    private val attachedStatusProcessor = BehaviorProcessor.create<ViewAttachedStatus>()

    override fun observerViewAttachedStatus(): Flowable<ViewAttachedStatus> {
        return attachedStatusProcessor
    }

    override fun updateViewAttachedStatus(newState: ViewAttachedStatus) {
        attachedStatusProcessor.onNext(newState)
    }
}
