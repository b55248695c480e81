/*
 * Applies a phone update to the BuyInfo section that the landing repository finds, changing it in
 * place. It returns the repository's section list with that section's index. If the indexed data
 * is not a BuyInfo, the list is returned unchanged.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.CheckoutLandingRepository
import com.telvilia.mobile.domain.checkout.dto.BuyInfo
import com.telvilia.mobile.domain.checkout.dto.FindSection
import com.telvilia.mobile.domain.checkout.dto.UpdatePhoneInfo
import io.reactivex.rxjava3.core.Single

class PhoneUpdateUseCaseImpl(
    private val landingRepository: CheckoutLandingRepository
) : PhoneUpdateUseCase {

    override operator fun invoke(info: UpdatePhoneInfo): Single<FindSection> {
        val indexData = landingRepository.findIndexedBuyInfo()
        (indexData.data as? BuyInfo)?.let { buyInfo ->
            applyPhoneUpdate(buyInfo, info)
        }
        return Single.just(FindSection(landingRepository.dataList(), indexData.index))
    }

    private fun applyPhoneUpdate(buyInfo: BuyInfo, updatePhoneInfo: UpdatePhoneInfo) {
        buyInfo.phonenumberEffect = updatePhoneInfo.verified
        buyInfo.phoneValue?.forEach { textAttribute ->
            textAttribute.text = updatePhoneInfo.phoneNumber
        }
        // countryCode is written into phoneValueToken only when it is present. A null countryCode
        // keeps the old value.
        updatePhoneInfo.countryCode?.let { buyInfo.phoneValueToken = it }
        // Validation rules are copied only for an enabled update and only when they are non-empty.
        // Otherwise the previous rules stay.
        if (updatePhoneInfo.enabled) {
            buyInfo.phoneInputValidation?.takeIf { it.isNotEmpty() }?.let {
                buyInfo.setPhoneValidation(it)
            }
            buyInfo.phoneInputValidationInfo?.takeIf { it.isNotEmpty() }?.let {
                buyInfo.setPhoneValidationInfo(it)
            }
        }
    }
}
