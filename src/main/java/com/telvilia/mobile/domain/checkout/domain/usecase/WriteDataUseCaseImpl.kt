/*
 * Sends one untyped value to the repository setter chosen by the write kind.
 * MergeDeliveryBundleImpressed and OrderMappingLog go to the API log repository, and every other
 * kind goes to the landing repository. Each branch casts the value to the type its setter takes.
 * ChangeEventBtnKyc ignores the value entirely.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.common.event.webevent.IWebEventId
import com.telvilia.mobile.domain.checkout.common.dto.OrderMappingLogging
import com.telvilia.mobile.domain.checkout.data.repository.ApiLogRepository
import com.telvilia.mobile.domain.checkout.data.repository.CheckoutLandingRepository
import com.telvilia.mobile.domain.checkout.dto.AgreementCheckoutStatus
import com.telvilia.mobile.domain.checkout.dto.GiftWrappingOptionEventData
import com.telvilia.mobile.domain.checkout.dto.KycDataInfo

class WriteDataUseCaseImpl(
    private val landingRepository: CheckoutLandingRepository,
    private val apiLogRepository: ApiLogRepository
) : WriteDataUseCase {
    override fun invoke(type: WriteType, any: Any?) {
        // With a safe cast, a value of the wrong type becomes null, so AlertClick with null or the
        // string "true" stores false, and WebEventId with an Int stores null.
        when (type) {
            is WriteType.AlertClick -> { landingRepository.setAlertClick(any as? Boolean ?: false) }
            is WriteType.WebEventId -> { landingRepository.setWebEventId(any as? IWebEventId) }
            is WriteType.AgreementCheckoutboxStatus -> { landingRepository.changeAgreementCheckoutboxStatus(any as? AgreementCheckoutStatus) }
            is WriteType.MergeDeliveryBundleImpressed -> { apiLogRepository.setMergeDeliveryBundleImpressed(any as? Boolean ?: false) }
            is WriteType.OrderMappingLog -> { apiLogRepository.setOrderMappingLog(any as OrderMappingLogging?) }
            is WriteType.GiftWrappingOption -> { landingRepository.saveGiftWrappingOption(any as? GiftWrappingOptionEventData) }
            is WriteType.KycData -> { landingRepository.saveKycData(any as? KycDataInfo ?: return) }
            is WriteType.ChangeEventBtnKyc -> { landingRepository.changeEventButton() }
            is WriteType.LastMemberSrl -> { landingRepository.saveLastMemberSrl(any as? String ?: return) }
            is WriteType.LandingSource -> { landingRepository.saveLandingSource(any as? String ?: return) }
            is WriteType.CheckoutOneTouchCheckBoxStatus -> {
                // Like the KycData, LastMemberSrl and LandingSource branches, this one returns
                // from invoke before any write when the value isn't of the expected type.
                landingRepository.saveCheckoutOneTouchCheckBoxStatus(any as? Boolean ?: return)
            }
        }
    }
}
