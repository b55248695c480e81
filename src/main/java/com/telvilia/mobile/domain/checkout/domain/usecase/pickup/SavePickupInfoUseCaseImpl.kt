/*
 * Saves pickup info through the repository, logs the response's click-type tracking events, and
 * maps the return code. RET0000 gives Success with the address and snapshot ids, and any other
 * code gives FAIL carrying that code.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.pickup

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.domain.checkout.data.repository.pickup.PickupInfoRepository
import com.telvilia.mobile.domain.checkout.dto.pickup.PickupIntentDTO
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils

import io.reactivex.rxjava3.core.Single

class SavePickupInfoUseCaseImpl(
    private val pickupInfoRepository: PickupInfoRepository
) : SavePickupInfoUseCase {
    /**
     * A null list logs nothing; only events whose mandatory logType is click are sent.
     */
    private fun logClickEvents(eventModelList: List<EventModel>?) {
        eventModelList?.forEach { eventModel ->
            if ("click" == eventModel.mandatory["logType"]) {
                CheckoutUtils.logEventModel(eventModel)
            }
        }
    }

    override fun invoke(params: PickupIntentDTO): Single<SavePickupResult> {
        return pickupInfoRepository.savePickupInfo(params)
            .flatMap { savePickupInfo ->
                logClickEvents(savePickupInfo.rData?.tracking)

                // Click events are logged before this check, so they are sent whether the save
                // succeeded or failed.
                if ("RET0000" == savePickupInfo.getrCode()) {
                    Single.just(SavePickupResult.Success(
                        retCode = "RET0000",
                        customerAddressId = savePickupInfo.rData?.customerAddressId,
                        addressSnapshotId = savePickupInfo.rData?.addressSnapshotId
                    ))
                } else {
                    Single.just(SavePickupResult.FAIL(
                        retCode = savePickupInfo.getrCode()
                    ))
                }
            }
    }
}
