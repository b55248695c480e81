/*
 * Builds a Single that chooses between the stored recent queries and an empty list and passes that
 * list to the repository to look up the unfinished query. The setting check and the data source
 * are combined in one chain, so the repository only ever sees an empty list when recent keywords
 * are disabled.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.common.data.datasource.LocalRecentKeywordsDataSource
import com.telvilia.mobile.common.data.sharedpref.RecentKeywordSharedPreference
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.domain.home.data.repository.UnfinishedIntentQueryRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Single

class GetUnfinishedIntentQueryUseCaseImpl(
    private val localRecentKeywordsDataSource: LocalRecentKeywordsDataSource,
    private val unfinishedIntentQueryRepository: UnfinishedIntentQueryRepository,
    private val recentKeywordSharedPreference: RecentKeywordSharedPreference,
    private val schedulerProvider: SchedulersProvider
) : GetUnfinishedIntentQueryUseCase {
    override fun invoke(params: VoidRequest): Single<*> {
        // Read once when invoke is called, not at subscription, so a setting change between
        // building and subscribing the Single is not seen.
        val isEnableRecentKeywords = recentKeywordSharedPreference.areRecentKeywordsEnabled()
        return Single.just(localRecentKeywordsDataSource)
            .map { if (isEnableRecentKeywords) it.listOfRecentQueries else emptyList() }
            .flatMap { unfinishedIntentQueryRepository.getQuery(it) }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
    }
}
