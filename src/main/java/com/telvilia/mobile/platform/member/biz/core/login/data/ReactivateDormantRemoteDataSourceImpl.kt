package com.telvilia.mobile.platform.member.biz.core.login.data

import com.telvilia.mobile.platform.member.dto.MemberLoginVO
import com.telvilia.mobile.platform.member.dto.ReactivateDormantData
import com.telvilia.mobile.platform.member.dto.ReactivateRequestParam
import com.telvilia.mobile.platform.member.network.NetworkResponse
import com.telvilia.mobile.platform.member.network.api.MemberApi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer

class ReactivateDormantRemoteDataSourceImpl(
    private val memberApi: MemberApi,
    private val responseHandler: SingleTransformer<NetworkResponse<MemberLoginVO>, ReactivateDormantData>
) : ReactivateDormantRemoteDataSource {
    /**
     * Parameters are sent as a map. The single response is taken with singleOrError and then passed through the injected
     * responseHandler, so response handling can change without editing this class.
     */
    override fun reactivate(reactivateRequestParam: ReactivateRequestParam): Single<ReactivateDormantData> {
        return memberApi
            .reactivate(reactivateRequestParam.convertToMap())
            .singleOrError()
            .compose(responseHandler)
    }

}
