/*
 * Forwards each invoke to the function passed in and returns whatever Single it builds, so a new
 * Single is requested on every call.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.domain.cart.domain.contract.CheckPhoneNumberVerificationUseCase
import io.reactivex.rxjava3.core.Single

class CheckPhoneNumberVerificationUseCaseImpl(
    private val delegate: () -> Single<*>
) : CheckPhoneNumberVerificationUseCase {

    override operator fun invoke(): Single<*> {
        return delegate()
    }
}
