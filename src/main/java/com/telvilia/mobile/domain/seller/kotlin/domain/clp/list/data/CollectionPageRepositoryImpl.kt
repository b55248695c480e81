/*
 * Holds one growing collection list in memory and pages through it from a remote source.
 * loadFirstPage stores the filters and interceptors, then fetches with an empty key. loadNextPage
 * reuses those filters with the key saved from the last response and publishes the merged list.
 * The shared isLoading flag keeps to one request at a time.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase.CollectionListPage
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.processors.BehaviorProcessor

internal class CollectionPageRepositoryImpl(
    private val remoteDataSource: CollectionPageRemoteDataSource,
    private val pageMapper: Function<DealListVO, CollectionListPage>
) : CollectionPageRepository {
    private val pageProcessor: BehaviorProcessor<CollectionListPage> = BehaviorProcessor.create()

    private var nextPageKey: String? = null
    private var isOnlyRocket: Boolean = false
    private var keyword: String? = null

    var isLoading: Boolean = false
        private set

    /**
     * Saves the raw response's next key before mapping, so the following loadNextPage call
     * continues from it; either load updates the key.
     */
    private fun requestPage(nextPageKey: String?, isOnlyRocket: Boolean, keyword: String?): Single<CollectionListPage> {
        return remoteDataSource
            .getPage(CollectionPageRemoteDataSource.CollectionListRequest(nextPageKey, isOnlyRocket, keyword = keyword))
            .doOnSuccess { this.nextPageKey = it.nextPageKey }
            .map(pageMapper)
    }

    override fun loadFirstPage(
        isOnlyRocket: Boolean,
        keyword: String?,
        networkInterceptors: List<Interceptor<*>>?
    ): Completable {
        this.isOnlyRocket = isOnlyRocket
        this.keyword = keyword
        remoteDataSource.setNetworkInterceptors(networkInterceptors)

        // A call made while a request is in flight gets a Completable that never terminates and
        // sends nothing, but the filters above are still replaced.
        if (isLoading) {
            return Completable.never()
        }
        isLoading = true

        // The empty key asks for the first page, and the published value replaces any list loaded
        // before.
        return requestPage("", isOnlyRocket, keyword)
            .flatMapCompletable { page ->
                Completable.fromCallable { pageProcessor.onNext(page) }
            }
            .doFinally { isLoading = false }
    }

    override fun loadNextPage(): Completable {
        // Paging stops here on a null or blank key, as before any first page or after a response
        // without a key.
        if (isLoading || nextPageKey.isNullOrBlank()) {
            return Completable.never()
        }
        isLoading = true

        return requestPage(nextPageKey, isOnlyRocket, keyword)
            .flatMapCompletable { newPage ->
                Completable.fromCallable {
                    val loadedPage = pageProcessor.value

                    // Only the list grows: title, hasMore and the counts stay those of the page
                    // already held. Example: 20 held items plus 20 new items give 40. With no held
                    // page, the new one is published as is.
                    val page = loadedPage?.let { it.copy(collectionList = it.collectionList + newPage.collectionList) }
                        ?: newPage

                    pageProcessor.onNext(page)
                }
            }
            .doFinally { isLoading = false }
    }

    override fun subscribePage(): Flowable<CollectionListPage> {
        // BehaviorProcessor replays the latest page to each new subscriber, and hide keeps callers
        // from emitting into it.
        return pageProcessor.hide()
    }
}
