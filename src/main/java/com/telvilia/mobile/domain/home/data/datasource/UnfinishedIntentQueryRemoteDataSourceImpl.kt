/*
 * Posts the user's recent keywords to the search bar endpoint and turns the reply into a Single
 * that either emits the response payload or fails. FeatureControl.runFeature picks one of two
 * lambdas to judge the reply. Both lambdas accept only a successful response whose payload has a
 * hintKeyword or an unfinishedCategorySearch. They differ in how a successful but empty payload is
 * reported: the first signals NoUnfinishedIntentQuery, while the second folds it into the same
 * ApiErrorException used for server failures.
 */
package com.telvilia.mobile.domain.home.data.datasource

import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.home.dto.unfinishedintentquery.UnfinishedIntentQueryRequest
import com.telvilia.mobile.domain.home.dto.unfinishedintentquery.UnfinishedIntentQueryResponse
import io.reactivex.rxjava3.core.Single

class UnfinishedIntentQueryRemoteDataSourceImpl(
    private val coupangNetwork: CoupangNetwork,
    private val searchBarApiEndpoint: String
) : UnfinishedIntentQueryRemoteDataSource {

    override fun getUnfinishedIntentQuery(recentKeywords: List<String>): Single<Any> =
        coupangNetwork.post(searchBarApiEndpoint, UnfinishedIntentQueryResponse::class.java)
            .body(UnfinishedIntentQueryRequest(recentKeywords))
            .toSingle()
            .flatMap { responseVO ->
                val rdata = responseVO.rdata

                FeatureControl.runFeature(
                    "SPE-9339",
                    {
                        // A null rdata makes both safe calls null, so isDataEmpty is true; that is
                        // why the rdata!! below can only run with a non-null payload.
                        val isDataEmpty = rdata?.hintKeyword == null && rdata?.unfinishedCategorySearch == null
                        when {
                            responseVO.isSuccess ->
                                when {
                                    isDataEmpty -> Single.error(NoUnfinishedIntentQuery)
                                    else -> Single.just(rdata!!)
                                }

                            else -> Single.error(ApiErrorException(responseVO.rMessage ?: "Something went wrong"))
                        }
                    },
                    {
                        // In this branch a successful reply with no usable data still ends in
                        // ApiErrorException, so subscribers cannot tell an empty result from a
                        // server failure.
                        when {
                            responseVO.isSuccess && (rdata?.hintKeyword != null || rdata?.unfinishedCategorySearch != null) ->
                                Single.just(rdata)
                            else -> Single.error(ApiErrorException(responseVO.rMessage ?: "Something went wrong"))
                        }
                    }
                )
            }
}
