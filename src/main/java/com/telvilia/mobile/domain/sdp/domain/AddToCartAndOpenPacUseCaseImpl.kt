/*
 * Adds an item to the cart and decides whether the PAC page should open next. Every outcome,
 * including errors, resolves to a response value.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.domain.sdp.data.repository.AddToCartAndOpenPacRepository
import com.telvilia.mobile.domain.sdp.interfaces.usecase.AddToCartAndOpenPacUseCase
import com.telvilia.mobile.platform.rds.theme.Theme
import io.reactivex.rxjava3.core.Single

class AddToCartAndOpenPacUseCaseImpl(private val repository: AddToCartAndOpenPacRepository) : AddToCartAndOpenPacUseCase {

    override fun invoke(params: AddToCartAndOpenPacUseCase.Params): Single<AddToCartAndOpenPacUseCase.Response> {
        val (addToCartUrl, addToCartParams) = Pair(params.url, params.params)
        // A null or blank URL short-circuits to Fail without calling the repository.
        if (addToCartUrl.isNullOrBlank()) {
            return Single.just(AddToCartAndOpenPacUseCase.Response.Fail)
        }

        // Any repository or mapping error becomes Fail, so the Single never ends with an error.
        return repository.addToCart(addToCartUrl, addToCartParams)
            .map { response ->
                if (repository.shouldRequestPac() && response.pacUrl.isNullOrBlank().not() && params.theme != Theme.RLUX) {
                    repository.disableRequestPac()

                    return@map AddToCartAndOpenPacUseCase.Response.OpenPac(response.pacUrl, response.pacRequest as? Map<*, *>)
                }

                // Quantity and purchase limit come from the first entity; a null or empty list
                // gives null for both.
                val item = response.entityList?.firstOrNull()

                return@map AddToCartAndOpenPacUseCase.Response.ATCSuccess(item?.quantity, item?.maximumBuyForPerson)
            }.onErrorReturnItem(AddToCartAndOpenPacUseCase.Response.Fail)
    }
}
