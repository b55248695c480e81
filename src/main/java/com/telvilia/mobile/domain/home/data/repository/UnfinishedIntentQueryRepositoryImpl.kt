/*
 * Gets unfinished-intent queries for the given recent keywords from the remote data source,
 * returning its Single unchanged.
 */
package com.telvilia.mobile.domain.home.data.repository

import com.telvilia.mobile.domain.home.data.datasource.UnfinishedIntentQueryRemoteDataSource

import io.reactivex.rxjava3.core.Single

class UnfinishedIntentQueryRepositoryImpl(private val remoteDataSource: UnfinishedIntentQueryRemoteDataSource) : UnfinishedIntentQueryRepository {
    override fun getQuery(recentKeywords: List<*>): Single<*> = remoteDataSource.getUnfinishedIntentQuery(recentKeywords)
}
