/*
 * Streams the view data status, pushing each update to observers and replaying the latest to new
 * subscribers.
 */
package com.telvilia.mobile.commonui.viewstatus

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor

class ViewDataStatusHolderImpl : ViewDataStatusHolder {

    /**
     * Starts empty, so subscribers wait for the first update.
     */
    private val dataStatusProcessor = BehaviorProcessor.create<ViewDataStatus>()

    override fun observeViewDataStatus(): Flowable<ViewDataStatus> {
        return dataStatusProcessor
    }

    override fun updateViewDataStatus(newState: ViewDataStatus) {
        dataStatusProcessor.onNext(newState)
    }
}
