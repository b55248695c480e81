/*
 * Turns the repository's response into popup data, failing the Single when the popup can't be
 * shown.
 */
package com.telvilia.mobile.auth.otppopup.usecase

import com.telvilia.mobile.auth.otppopup.data.OTPPopupRepository
import com.telvilia.mobile.auth.otppopup.data.OTPPopupVO

import io.reactivex.rxjava3.core.Single

class OTPPopupUseCaseImpl(private val repository: OTPPopupRepository) : OTPPopupUseCase {

    override fun invoke(memberSrl: String): Single<OTPPopupVO> {
        return repository.getOTPPopupResponse(memberSrl)
            .flatMap { response ->
                val data = response.rdata
                // Success alone is not enough: null data or a null coupon list also errors, though
                // an empty list passes.
                if (response.isSuccess && data != null && data.coupon != null) {
                    Single.just(data)
                } else {
                    Single.error(Throwable())
                }
            }
    }
}
