/*
 * Declares the search as a SingleUseCase taking Unit and returning Response: Success with an
 * untyped item list, or NotFound.
 */
package com.telvilia.mobile.domain.cart.domain.contract.oosalternative

import com.telvilia.mobile.foundation.arch.SingleUseCase

interface SearchOosItemsUseCase : SingleUseCase<Unit, SearchOosItemsUseCase.Response> {
    sealed class Response {
        data class Success(val itemList: List<*>) : Response()
        object NotFound : Response()
    }
}
