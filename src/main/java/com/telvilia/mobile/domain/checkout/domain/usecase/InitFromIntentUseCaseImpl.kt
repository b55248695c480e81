/*
 * Saves the incoming intent DTO in the landing repository and returns the screen title as a
 * Single. The title is the DTO's atTitle when that is non-empty, and otherwise the checkout_title
 * string resource.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutLandingRepository
import com.telvilia.mobile.domain.checkout.dto.CheckoutIntentDTO
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.ResourceStringWrapper

import io.reactivex.rxjava3.core.Single

internal class InitFromIntentUseCaseImpl(
    private val landingRepository: CheckoutLandingRepository,
    private val resourceString: ResourceStringWrapper
) : InitFromIntentUseCase {

    override operator fun invoke(dto: CheckoutIntentDTO?): Single<String> {
        // The intent is saved before the title is resolved, even when dto is null.
        landingRepository.saveIntent(dto)

        val title = if (dto?.atTitle.isNullOrEmpty())
            CheckoutUIUtils.getStringResource(R.string.checkout_title)
        else dto?.atTitle

        // Falls back to the literal Checkout when the resolved title is null.
        return Single.just(title ?: "Checkout")
    }
}
