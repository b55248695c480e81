/*
 * Declares the loading of the next cart page, whose outcome is one of four fixed results.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.domain.cart.dto.CartPageVO
import com.telvilia.mobile.foundation.arch.Repository
import io.reactivex.rxjava3.core.Single

interface NextCartListRepository: Repository {

    /**
     * Only Success carries a page; the other three results are singletons compared by identity.
     */
    sealed class Response{
        object AlreadyLoaded : Response()
        data class Success(val data: CartPageVO) : Response()
        object EndOfPage : Response()
        object Fail : Response()
    }

    fun invoke(): Single<Response>
}
