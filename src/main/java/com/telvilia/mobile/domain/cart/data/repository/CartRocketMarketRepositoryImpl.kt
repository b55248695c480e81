/*
 * Wraps the rocket market remote endpoints, taking most URLs from state held in the local
 * pagination source. The auto-switching check URL and the nudge URL come from the cached cart
 * page's apiInfo, and the refresh URL from a separate field. When a checked URL is null or empty,
 * the method returns a Single that fails with ApiErrorException and does not call the remote
 * source. Submit and bottom-sheet updates use the caller's URL unchecked and wrap postData in a
 * payload type, while switching passes postData as is.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource
import com.telvilia.mobile.domain.cart.data.datasource.CartRocketMarketRemoteDataSource
import com.telvilia.mobile.domain.cart.dto.vo.RocketMarketRefreshNudgePayload
import com.telvilia.mobile.domain.cart.dto.vo.RocketMarketSubmitPayload
import com.telvilia.mobile.domain.cart.dto.vo.RocketMarketUpdateBottomSheetPayload

import io.reactivex.rxjava3.core.Single

class CartRocketMarketRepositoryImpl(
    private val remoteDataSource: CartRocketMarketRemoteDataSource,
    private val localDataSource: CartPaginationLocalDataSource,
) : CartRocketMarketRepository {

    override fun checkRocketMarketAutoSwitching(): Single<*> {
        // A null cart page or apiInfo also yields a null URL and takes the error branch.
        val url = localDataSource.cartPageVO?.apiInfo?.rocketMarketAutoSwitchingCheckUrl
        return if (!url.isNullOrEmpty()) {
            remoteDataSource.checkRocketMarketAutoSwitching(url)
        } else {
            Single.error(ApiErrorException("rocket market decision url is empty"))
        }
    }

    override fun getRocketMarketNudge(): Single<*> {
        val url = localDataSource.cartPageVO?.apiInfo?.rocketMarketUrl
        return if (!url.isNullOrEmpty()) {
            remoteDataSource.getRocketMarketNudge(url)
        } else {
            Single.error(ApiErrorException("rocketMarketUrl is empty"))
        }
    }

    override fun refreshRocketMarketNudge(
        operationType: String,
        operationCartIemIds: List<*>
    ): Single<*> {
        val url = localDataSource.refreshRocketMarketNudgeUrl
        return if (!url.isNullOrEmpty()) {
            remoteDataSource.refreshRocketMarketNudge(
                url,
                RocketMarketRefreshNudgePayload(operationType, operationCartIemIds)
            )
        } else {
            Single.error(ApiErrorException("refreshRocketMarketNudgeUrl is empty"))
        }
    }

    override fun submitRocketMarketItems(
        url: String,
        postData: Map<String, Any>
    ): Single<*> {
        return remoteDataSource.submitRocketMarketItems(
            url,
            RocketMarketSubmitPayload(postData)
        )
    }

    override fun switchRocketMarketItems(
        url: String?,
        postData: Map<String, Any>
    ): Single<*> {
        // Unlike in the submit and bottom-sheet calls, url is nullable here, so it is checked
        // before use.
        return if (!url.isNullOrEmpty()) {
            remoteDataSource.switchRocketMarketItems(url, postData)
        } else {
            Single.error(ApiErrorException("rocket market switch url is empty"))
        }
    }

    override fun updateBottomSheet(
        url: String,
        postData: Map<String, Any>
    ): Single<*> {
        return remoteDataSource.updateBottomSheet(
            url,
            RocketMarketUpdateBottomSheetPayload(postData)
        )
    }
}
