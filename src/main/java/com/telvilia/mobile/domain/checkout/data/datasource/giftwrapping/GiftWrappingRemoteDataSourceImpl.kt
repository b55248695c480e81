/*
 * Posts a gift-wrapping landing request to the given URL, with the landing parameter object as its
 * body, and returns the decoded JsonGiftWrappingDTO through CheckoutApiDataHandler as a Single.
 */
package com.telvilia.mobile.domain.checkout.data.datasource.giftwrapping

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.checkout.data.CheckoutApiDataHandler
import com.telvilia.mobile.domain.checkout.dto.griftwrapping.GiftWrappingLandingParam
import com.telvilia.mobile.domain.checkout.dto.griftwrapping.JsonGiftWrappingDTO
import io.reactivex.rxjava3.core.Single

class GiftWrappingRemoteDataSourceImpl(
    private val network: CoupangNetwork
) : GiftWrappingRemoteDataSource {
    override fun landing(url: String, param: GiftWrappingLandingParam): Single<*> {

        val request = network.post(url, JsonGiftWrappingDTO::class.java)
            .setRequestBody(param)
            .toObservable()

        // singleOrError turns an empty or multi-valued network stream into an error instead of a
        // value.
        return request.singleOrError()
            .compose(CheckoutApiDataHandler(false, JsonGiftWrappingDTO::class))
    }
}
