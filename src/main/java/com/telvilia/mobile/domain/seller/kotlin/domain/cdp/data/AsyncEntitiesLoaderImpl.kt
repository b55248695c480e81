/*
 * Links queued async entity requests to the network and the page cache. Inside the request
 * stream's handler, the request's entity asyncUrlKey goes to the remote source, and the returned
 * entities go to the pages store with the request's page and entity ids. start builds one
 * subscription, and stop ends it.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable

class AsyncEntitiesLoaderImpl(
    private val remoteDataSource : AsyncEntitiesRemoteDataSource,
    private val pagesLocalDataSource: PagesLocalDataSource,
    private val requestLocalDataSource: AsyncEntitiesRequestLocalDataSource,
) : AsyncEntitiesLoader {

    private var disposable: Disposable? = null

    override fun start() {
        disposable = requestLocalDataSource.getRequest()
            .z { asyncItem ->
                remoteDataSource.getEntities(asyncItem.entity.asyncUrlKey)
                    .n { pagesLocalDataSource.updateAsyncEntities(asyncItem.pageId, asyncItem.entityId, entities = it) }
                    .Y()
            }
            // A failed request ends the stream quietly instead of crashing the subscriber.
            .onErrorResumeNext { Flowable.v() }
            .subscribe()
    }

    override fun stop() {
        // This only disposes a live subscription; before start the field is null, so the call does
        // nothing.
        if(disposable?.isDisposed?.not() == true){
            disposable?.dispose()
        }
    }

}
