/*
 * Copies the launch parameters into the list model of CartReminderRepository, turning a null
 * isOptional into false and passing the rest through as given.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.domain

import com.telvilia.mobile.domain.cart.business.interstitial.data.repository.CartReminderRepository
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingDTO
import io.reactivex.rxjava3.core.Completable

class InitFromIntentUseCaseImpl(
    private val reminderRepository: CartReminderRepository
) : InitFromIntentUseCase {

    override fun invoke(
        source: String?,
        entryPoint: String?,
        isReminder: Boolean?,
        checkoutLanding: CheckoutLandingDTO?,
        landingKey: String?,
        isEnabled: Boolean?,
        isOptional: Boolean?
    ): Completable {
        // These setters run when invoke is called, not on subscription, so the model is updated
        // even if the returned Completable, which is already complete, is never subscribed.
        reminderRepository.listModel.setSource(source)
        reminderRepository.listModel.setEntryPoint(entryPoint)
        reminderRepository.listModel.setCheckoutLanding(checkoutLanding)
        reminderRepository.listModel.setReminder(isReminder)
        reminderRepository.listModel.setLandingKey(landingKey)
        reminderRepository.listModel.setEnabled(isEnabled)
        reminderRepository.listModel.setOptional(isOptional ?: false)

        return Completable.complete()
    }
}
