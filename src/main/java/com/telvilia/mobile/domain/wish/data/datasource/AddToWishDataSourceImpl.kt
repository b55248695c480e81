/*
 * Sends a wish change request with the HTTP method the caller picks and turns each outcome,
 * including network errors, into a Result instead of an error signal.
 */
package com.telvilia.mobile.domain.wish.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.wish.common.dto.WishChangeDTO
import com.telvilia.mobile.domain.wish.common.dto.WishChangeResponseDTO
import com.telvilia.mobile.network.HttpMethod
import io.reactivex.rxjava3.core.Single

class AddToWishDataSourceImpl(private val network: CoupangNetwork) :
    AddToWishDataSource {

    private fun toFailureResult(e: Throwable): Result<WishChangeDTO> {
        return Result.failure(e)
    }

    override fun requestAddToWish(url: String, httpMethod: HttpMethod): Single<Result<WishChangeDTO>> {
        // DELETE and GET have their own calls; any other method is sent as POST.
        return when (httpMethod) {
            HttpMethod.DELETE -> network.delete(url, WishChangeResponseDTO::class.java).buildSingle()
            HttpMethod.GET -> network.get(url, WishChangeResponseDTO::class.java).buildSingle()
            else -> network.post(url, WishChangeResponseDTO::class.java).buildSingle()
        }.map { response: WishChangeResponseDTO ->
                if (response.isSuccess) {
                    // A successful response with null rdata still succeeds with an empty
                    // WishChangeDTO, so subscribers never receive a null value.
                    Result.success(response.rdata ?: WishChangeDTO())
                } else {
                    // A failure the server reports carries the response message as the exception
                    // message.
                    Result.failure(Exception(response.getrMessage()))
                }
            }.onErrorReturn {
                toFailureResult(it)
            }
    }
}
