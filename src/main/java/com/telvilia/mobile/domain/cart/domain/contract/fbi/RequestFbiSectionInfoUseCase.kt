/*
 * Emits one Data result holding a section index and a refresh flag; unlike its neighbouring
 * contracts, it does not extend UseCase.
 */
package com.telvilia.mobile.domain.cart.domain.contract.fbi

import io.reactivex.rxjava3.core.Single

interface RequestFbiSectionInfoUseCase {
    sealed class Response {
        data class Data(val sectionIndex: Int, val needRefresh: Boolean) : Response()
    }

    operator fun invoke(): Single<Response>
}
