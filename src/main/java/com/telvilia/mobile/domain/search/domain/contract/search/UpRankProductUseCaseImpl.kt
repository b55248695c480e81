/*
 * Builds a cart add request for a product and exposes its outcome as a Single. invoke wraps
 * subscribeUpRank in Single.create. subscribeUpRank sends the map from buildRequestMap through
 * cartService.addToCart. Both outcomes of that call finish the Single with the same Result value.
 */
package com.telvilia.mobile.domain.search.domain.contract.search

import com.telvilia.mobile.common.exposurestrategy.True
import com.telvilia.mobile.domain.cart.common.module.CartDataStore
import com.telvilia.mobile.domain.cart.common.service.ICartService
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * Use case that up ranks a product by sending it to the cart service.
 *
 * Success is emitted even if the call fails.
 */
public class UpRankProductUseCaseImpl(private val cartDataStore: CartDataStore,
                                      private val cartService: ICartService): UpRankProductUseCase {

    private fun buildRequestMap(param: UpRankProductUseCase.Param): Map<String, String> {

        // Each null field in param falls back to a fixed default. For example, with no options and
        // vendorItemId 42, options becomes "42:1". ignoreAddingIfExist falls back to the imported
        // True and is sent as its toString text. The sid is read from cartDataStore each time the
        // map is built.
        return mapOf(
                Pair("sid", cartDataStore.sid),
                Pair("coupangSrl", param.id),
                Pair("type", param.type ?: "PRODUCT"),
                Pair("validations", param.validations ?: "OOS,MAXIMUM_BUY_FOR_PERSON"),
                Pair("options", param.options ?: String.format("%s:%s", param.vendorItemId, 1)),
                Pair("referrer", param.referrer ?: "search_result_page"),
                Pair("ignoreAddingIfExist", (param.ignoreAddingIfExist ?: True).toString()),)
    }

    private fun subscribeUpRank(param: UpRankProductUseCase.Param, emitter: SingleEmitter<UpRankProductUseCase.Result>): Unit {

        // param.id is passed as the first argument and also as the coupangSrl entry. The map is
        // turned into a list of its entries for the call.
        cartService.addToCart(param.id, buildRequestMap(param).entries.toList()).subscribe(
                {
                    emitter.onSuccess(UpRankProductUseCase.Result)
                },
                {
                    // The error is dropped here, so subscribers cannot tell a failed call from a
                    // successful one.
                    emitter.onSuccess(UpRankProductUseCase.Result)
                }
        )
    }

    override operator fun invoke(params: UpRankProductUseCase.Param): Single<UpRankProductUseCase.Result> {

        // Single.create runs subscribeUpRank once per subscriber. Each subscription sends a new
        // addToCart call, and none is sent before subscription.
        return Single.create { emitter ->
            subscribeUpRank(params, emitter)
        }
    }
}
