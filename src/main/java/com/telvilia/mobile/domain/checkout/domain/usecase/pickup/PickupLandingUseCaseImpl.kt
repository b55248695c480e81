/*
 * Loads the pickup landing. A response with the success code and sections is stored in the
 * repository, page tracking is sent, and the repository's list and validity are returned. Anything
 * else becomes an Error.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.pickup

import com.telvilia.mobile.domain.checkout.data.repository.pickup.PickupInfoRepository
import com.telvilia.mobile.domain.checkout.dto.pickup.PickupIntentDTO
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils

import io.reactivex.rxjava3.core.Single

class PickupLandingUseCaseImpl(
    private val pickupInfoRepository: PickupInfoRepository
) : PickupLandingUseCase {
    private var landed: Boolean = false

    // Page tracking is sent only once per instance
    private fun sendPageTracking() {
        if (landed) {
            return
        }

        // Set before logging, so tracking isn't resent even when nothing gets logged.
        landed = true

        pickupInfoRepository.pageVO()?.let { vo ->
            vo.tracking?.forEach { eventModel ->
                if ("page" == eventModel.mandatory["logType"]) {
                    CheckoutUtils.logEventModel(eventModel)
                }
            }
        }
    }

    override fun invoke(params: PickupIntentDTO): Single<PickupLandingResult> {
        return pickupInfoRepository.requestLanding(params)
            .flatMap { json ->
                if (json.getrCode() == "RET0000" && json.rdata?.sectionData?.isNotEmpty() == true) {
                    // Called before the list and validity are read back from the repository below.
                    pickupInfoRepository.initDataList(json.rdata)
                    sendPageTracking()
                    Single.just(PickupLandingResult.Success(pickupInfoRepository.getDataList(),
                        pickupInfoRepository.isInputValid()))
                } else {
                    Single.just(PickupLandingResult.Error("rCode is not RET0000"))
                }
            }
            .onErrorResumeNext { throwable -> Single.error(throwable) }
    }
}
