/*
 * Loads the search home screen from a remote source, using the stored recent keywords, and
 * broadcasts each result to listeners through one shared processor. Callers subscribe through
 * subscribeSearchHome and start loads with updateSearchHome. Because the processor is a
 * PublishProcessor, a listener sees only results emitted after it subscribed. An API error or an
 * empty entity list pushes the injected default home to listeners, while the returned Single still
 * fails.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.searchhome

import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO
import com.telvilia.mobile.domain.search.data.datasource.recentkeyword.RecentKeywordListDataSource
import com.telvilia.mobile.domain.search.data.datasource.searchhome.SearchHomeRemoteDataSource
import com.telvilia.mobile.domain.search.data.datasource.searchhome.model.ApiError
import com.telvilia.mobile.domain.search.data.datasource.searchhome.model.SearchHomeError
import com.telvilia.mobile.domain.search.data.datasource.searchhome.model.SearchHomeRequest
import com.telvilia.mobile.domain.search.data.repository.contract.searchhome.SearchHomeRepository
import com.telvilia.mobile.domain.search.dto.SearchHomeVO
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.processors.PublishProcessor

class SearchHomeRepositoryImpl(
    private val defaultHome: SearchHomeVO,
    private val searchHomeRemoteDataSource: SearchHomeRemoteDataSource,
    private val recentKeywordListDataSource: RecentKeywordListDataSource
) : SearchHomeRepository {
    private val processor = PublishProcessor.create<SearchHomeVO>()

    override fun subscribeSearchHome(): Flowable<SearchHomeVO> {
        // hide() keeps callers from casting the stream back to the processor and emitting into it.
        return processor.hide()
    }

    override fun updateSearchHome(
        searchKeyword: String?
    ): Single<SearchHomeVO> {
        // Recent keywords are read when updateSearchHome is called, not when the returned Single
        // is subscribed, and entries with a null keyword are dropped.
        val recentKeywordList =
            recentKeywordListDataSource.getRecentKeywords().mapNotNull(RecentKeywordWithCategoryVO::getKeyword)
        // Gives one flag per entry whose keyword is non-empty: true when that entry has a
        // non-empty image, and false when the image is null or empty.
        val recentKeywordImages =
            recentKeywordListDataSource.getRecentKeywords()
                .filter {
                    it.keyword?.isNotEmpty() ?: false
                }
                .map {
                    it.recentKeywordImage?.isNotEmpty() ?: false
                }

        return searchHomeRemoteDataSource.getSearchHome(
            SearchHomeRequest(
                recentKeywordList,
                recentKeywordImages,
                searchKeyword
            )
        )
            .map { searchHome ->
                // an empty entity list counts as an error
                if (searchHome.entityList?.isEmpty() ?: false) {
                    // A null entityList is not counted as empty and passes through; throwing
                    // inside map turns the Single into an error that reaches doOnError below.
                    throw SearchHomeError.EmptyError()
                }
                searchHome
            }
            .doOnSuccess(processor::onNext)
            .doOnError {
                // Any other error reaches only the caller of the Single, and listeners get no
                // emission; doOnError does not swallow the error in either case.
                if (it is ApiError || it is SearchHomeError.EmptyError) {
                    processor.onNext(defaultHome)
                }
            }
    }
}
