/*
 * Saves the pickup point from a CvsAddress through ICvsRepository.upsertCvsAddress and turns the
 * reply into a Result.Success. The SingleUseCase base runs it with the given SchedulersProvider.
 */
package com.telvilia.mobile.domain.address.domain

import com.telvilia.mobile.common.domain.SingleUseCase
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.domain.address.common.dto.cvs.CvsAddress
import com.telvilia.mobile.domain.address.data.ICvsRepository
import com.telvilia.mobile.foundation.dto.VO
import io.reactivex.rxjava3.core.Single

class CvsApplyUseCase(
    private val cvsRepository: ICvsRepository,
    schedulerProvider: SchedulersProvider,
) : SingleUseCase<CvsApplyUseCase.Result, CvsApplyUseCase.Param>(schedulerProvider) {

    data class Param(val address: CvsAddress) : VO

    sealed class Result {
        data class Success(
            val customerAddressId: String?,
            val receiver: String?,
            val phone: String?,
            val addressSnapshotId: String?
        ) : Result()
    }

    override fun buildUseCaseSingle(params: Param): Single<Result> {
        // Only the address id, the branch id and the branch group code are sent to the repository,
        // with the group code passed in its string form.
        return cvsRepository.upsertCvsAddress(
            params.address.pickUpAddressId,
            params.address.pickUpBranchId,
            params.address.pickUpBranchGroupCode.toString()
        ).map {
            // The four reply fields are copied unchanged, so any null in the reply stays null in
            // Success.
            Result.Success(
                it.customerAddressId,
                it.receiver,
                it.phone,
                it.addressSnapshotId
            )
        }
    }
}
