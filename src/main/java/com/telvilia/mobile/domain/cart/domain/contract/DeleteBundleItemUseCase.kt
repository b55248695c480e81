/*
 * Declares deletion of a bundle item, identified by a cart product and a nullable bundle id. It
 * answers with a Single holding either Success with the removal DTO or a payload-free Fail.
 */
package com.telvilia.mobile.domain.cart.domain.contract

import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.CartRemoveBundleItemDTO
import com.telvilia.mobile.foundation.arch.UseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

import io.reactivex.rxjava3.core.Single

interface DeleteBundleItemUseCase : UseCase {
    fun invoke(cartChannelItem: CartProductItem, bundleId: String?): Single<Response>

    /**
     * Response also implements UseCaseContract.Response, so it fits wherever that shared contract
     * type is expected.
     */
    sealed interface Response : UseCaseContract.Response {
        data class Success(val data: CartRemoveBundleItemDTO) : Response
        data object Fail : Response
    }
}
