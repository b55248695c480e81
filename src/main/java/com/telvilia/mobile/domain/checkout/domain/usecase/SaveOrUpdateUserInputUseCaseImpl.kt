/*
 * Writes one piece of checkout form input into the repository's in-memory checkoutExtModel,
 * choosing the field by the subtype of UserInputUpdateInfo. Every write goes through safe calls,
 * so a null checkoutExtModel or a null nested object makes the update a silent no-op. Null strings
 * become empty, and a null validity flag becomes false.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.CheckoutDeliveryAndDiscountRepository
import com.telvilia.mobile.domain.checkout.dto.UserInputUpdateInfo
import io.reactivex.rxjava3.core.Completable

class SaveOrUpdateUserInputUseCaseImpl(
    private val repo: CheckoutDeliveryAndDiscountRepository
) : SaveOrUpdateUserInputUseCase {

    /**
     * The write happens synchronously before the return, so the Completable only signals
     * completion. A null info or an unmatched subtype falls to the empty else branch.
     */
    override fun invoke(info: UserInputUpdateInfo?): Completable {
        when (info) {
            is UserInputUpdateInfo.CitizenInfoValid -> {
                repo.checkoutExtModel?.citizenInfo?.citizenInfoValidMap?.set(
                    info.type.orEmpty(),
                    info.isValid ?: false
                )
            }

            is UserInputUpdateInfo.InputText -> {
                repo.checkoutExtModel?.updateCitizenInfo(
                    info.type.orEmpty(),
                    info.text.orEmpty()
                )
            }

            is UserInputUpdateInfo.DeliveryInstruction -> {
                repo.checkoutExtModel?.deliveryPreferences?.additionalInstruction =
                    info.data.orEmpty()
            }

            is UserInputUpdateInfo.DeliveryPreferences -> {
                repo.checkoutExtModel?.deliveryPreferences?.deliveryPreferencesVO?.let { prefs ->
                        prefs.code = info.code.orEmpty()
                        prefs.label = info.label.orEmpty()
                    }
            }

            is UserInputUpdateInfo.CouponInfo -> {
                // Clearing first means the list ends up holding exactly the new coupons, and a
                // null couponInfo leaves it empty rather than unchanged.
                repo.checkoutExtModel?.items?.clear()
                info.couponInfo?.let { couponInfo ->
                    repo.checkoutExtModel?.items?.addAll(couponInfo)
                }
            }

            else -> {}
        }

        return Completable.complete()
    }
}
