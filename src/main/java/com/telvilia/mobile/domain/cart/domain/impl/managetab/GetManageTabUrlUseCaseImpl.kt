/*
 * Returns the manage-tab landing URL from ManageTabRepository as a Single, or fails with
 * EmptyUrlError when the stored URL is empty. Callers therefore meet a missing URL on their error
 * path instead of receiving an empty string.
 */
package com.telvilia.mobile.domain.cart.domain.impl.managetab

import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.domain.cart.data.repository.ManageTabRepository
import com.telvilia.mobile.domain.cart.domain.contract.managetab.GetManageTabUrlUseCase

import io.reactivex.rxjava3.core.Single

class GetManageTabUrlUseCaseImpl(
    private val repository: ManageTabRepository
) : GetManageTabUrlUseCase {
    override fun invoke(): Single<CharSequence> {
        UnusedChecking.logCheckingUnused("MPA-8165/GetManageTabUrlUseCaseImpl")
        val landingUrl = repository.getLandingUrl()
        return if (landingUrl.isNotEmpty()) Single.just(landingUrl) else Single.error(GetManageTabUrlUseCase.EmptyUrlError())
    }
}
