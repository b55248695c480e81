/*
 * Fetches the recently viewed shortcut from the URL carried in the current deal list's request
 * URIs and maps the response to a success or error result.
 */
package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.mobile.domain.search.data.repository.contract.recentlyviewed.RecentlyViewedShortcutRepository
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel
import com.telvilia.mobile.domain.search.domain.contract.search.RecentlyViewedShortcutUseCase

import io.reactivex.rxjava3.core.Single

class RecentlyViewedShortcutUseCaseImpl(
    private val recentlyViewedShortcutRepository: RecentlyViewedShortcutRepository,
    private val searchResultModel: SearchResultModel,
) : RecentlyViewedShortcutUseCase {

    override fun invoke(): Single<RecentlyViewedShortcutUseCase.Result> {
        // A missing deal list, request URIs or URL yields the error result without calling the
        // repository.
        return searchResultModel.dealList?.requestUris?.recentlyViewedUrl?.let { recentlyViewedUrl ->
            recentlyViewedShortcutRepository.getRecentlyViewedShortcut(recentlyViewedUrl)
                .flatMap { response ->
                    if (response.isSuccess && response.rData != null) {
                        Single.just(RecentlyViewedShortcutUseCase.Result.RecentlyViewedShortcutDataSuccess(response.rData))
                    } else {
                        Single.just(RecentlyViewedShortcutUseCase.Result.RecentlyViewedShortcutDataError)
                    }
                }
        } ?: Single.just(RecentlyViewedShortcutUseCase.Result.RecentlyViewedShortcutDataError)
    }
}
