/*
 * Posts cart items to the given action URL and turns the server's result code into either the
 * response payload or a typed exception, so each add request yields one Single.
 */
package com.telvilia.mobile.domain.cart.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.common.datasource.CartRemoteDataSource
import com.telvilia.mobile.domain.cart.common.datasource.exception.CartOverwriteException
import com.telvilia.mobile.domain.cart.common.datasource.exception.CartUnknownException
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO
import com.telvilia.mobile.domain.cart.common.dto.JsonAddCartVO
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.rxjava3.core.Single

/**
 * 장바구니 서버 데이터 소스: 장바구니 상품 추가 요청 수행
 */
internal class CartRemoteDataSourceImpl(
    private val network: CoupangNetwork,
) : CartRemoteDataSource {

    override fun addToCart(action: String, cartItems: List<*>, interceptors: List<Interceptor?>?): Single<*> {
        return network.post(action, JsonAddCartVO::class.java)
            .paramEntries(cartItems)
            .interceptors(interceptors)
            .observe().L0()
            .flatMap<CartResponseDTO?> { result ->
                if ("RET0000" == result.getrCode()) {
                    // RET0000 is the success code here: the payload is cast to CartResponseDTO and
                    // emitted.
                    Single.just<CartResponseDTO?>(result.getRdata() as CartResponseDTO)
                } else if ("RET31416" == result.getrCode()) {
                    Single.error(CartOverwriteException(result.getrMessage()))
                } else {
                    // Any other code ends here as CartUnknownException, including a null code,
                    // which matches neither constant.
                    Single.error(CartUnknownException())
                }
            }
            .onErrorResumeNext { Single.error(CartUnknownException()) }
    }
}
