/*
 * Acts as an in-memory hot queue of async entity requests. Because a PublishProcessor does not
 * replay, requests set before the loader subscribes are lost, and hide keeps readers from pushing.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor

class AsyncEntitiesRequestLocalDataSourceImpl : AsyncEntitiesRequestLocalDataSource {

    private val requestProcessor = PublishProcessor.create<AsyncEntitiesRequest>()

    override fun getRequest(): Flowable<AsyncEntitiesRequest> {
        return requestProcessor.hide()
    }

    override fun setRequest(request: AsyncEntitiesRequest) {
        requestProcessor.onNext(request)
    }

}
