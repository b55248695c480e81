/*
 * Maps each network response from an upstream Single into ReactivateDormantData, so callers can
 * apply it with compose. Only rCode picks the case. rMessage is used only in the ServiceError
 * thrown for codes not listed, and a throw inside map turns the Single into an error.
 */
package com.telvilia.mobile.platform.member.biz.core.login.data

import com.telvilia.mobile.platform.member.dto.MemberLoginVO
import com.telvilia.mobile.platform.member.dto.ReactivateDormantData
import com.telvilia.mobile.platform.member.network.NetworkResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer

class ReactivateDormantResponseHandler :
    SingleTransformer<NetworkResponse<MemberLoginVO>, ReactivateDormantData> {
    override fun apply(upstream: Single<NetworkResponse<MemberLoginVO>>): Single<ReactivateDormantData> =
        upstream.map {
            // For either accepted code, a null rData fails with DataNotAvailable instead of
            // emitting a value.
            when (it.rCode) {
                "RET0000" -> it.rData?.let(ReactivateDormantData::ReactivationSucceed)
                    ?: throw ReactivateDormantRemoteDataSource.Error.DataNotAvailable
                "RET1005" -> it.rData?.let(ReactivateDormantData::TwoFactorAuthRequired)
                    ?: throw ReactivateDormantRemoteDataSource.Error.DataNotAvailable
                else -> throw ReactivateDormantRemoteDataSource.Error.ServiceError(it.rCode, it.rMessage)
            }
        }
}
