/*
 * Adds a product to the cart through the cart service and reports completion as a Single. invoke
 * opens a Single.create block, and addToCart subscribes to the cart request inside it.
 * buildQueryParams supplies the request's query map. Its values come from Param, with defaults for
 * absent fields, plus the sid held by cartDataStore.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.common.exposurestrategy.True
import com.telvilia.mobile.domain.cart.common.module.CartDataStore
import com.telvilia.mobile.domain.cart.common.service.ICartService

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class UpRankProductUseCaseImpl(
    private val cartDataStore: CartDataStore,
    private val cartService: ICartService
) : UpRankProductUseCase {

    /**
     * Each null Param field falls back to a fixed default. For example, with no options and
     * vendorItemId "77", options becomes "77:1". If vendorItemId is also null, the format gives
     * "null:1".
     */
    private fun buildQueryParams(param: UpRankProductUseCase.Param): Map<String, String?> {
        return mapOf(
            "sid" to cartDataStore.getSid(),
            "coupangSrl" to param.id,
            "type" to (param.type ?: "PRODUCT"),
            "validations" to (param.validations ?: "OOS,MAXIMUM_BUY_FOR_PERSON"),
            "options" to (param.options ?: String.format("%s:%s", param.vendorItemId, 1)),
            "referrer" to (param.referrer ?: "search_result_page"),
            "ignoreAddingIfExist" to (param.ignoreAddingIfExist
                    ?: True).toString()
        )
    }

    // Both success and failure of the cart request complete the use case with a result.
    private fun addToCart(param: UpRankProductUseCase.Param, emitter: SingleEmitter<UpRankProductUseCase.Result>) {
        // The id goes both as the first argument and as the coupangSrl query value. The map
        // entries become a list of key/value pairs. The Disposable returned by subscribe is not
        // kept.
        cartService.requestAddToCart(param.id, buildQueryParams(param).entries.toList())
            .subscribe({
                emitter.onSuccess(UpRankProductUseCase.Result)
            }, {
                emitter.onSuccess(UpRankProductUseCase.Result)
            })
    }

    /**
     * Nothing is requested until the Single is subscribed, and each new subscriber sends its own
     * cart request.
     */
    override fun invoke(params: UpRankProductUseCase.Param): Single<UpRankProductUseCase.Result> = Single.create { emitter ->
        addToCart(params, emitter)
    }
}
