/*
 * Reports the current FBI section index and validity from CartFbiRepository. Both are read when
 * invoke runs and wrapped in an already-completed Single.
 */
package com.telvilia.mobile.domain.cart.domain.impl.fbi

import com.telvilia.mobile.domain.cart.data.repository.CartFbiRepository
import com.telvilia.mobile.domain.cart.domain.contract.fbi.RequestFbiSectionInfoUseCase
import io.reactivex.rxjava3.core.Single

class RequestFbiInfoUseCaseImpl(
    private val repository: CartFbiRepository): RequestFbiSectionInfoUseCase {

    override fun invoke(): Single<Response> {
        return Single.just(Response.Data(repository.getSectionIndex(), repository.isValid()))
    }
}
