package com.telvilia.mobile.platform.member.biz.core.login.data

import com.telvilia.mobile.platform.member.dto.ReactivateDormantData
import com.telvilia.mobile.platform.member.dto.ReactivateRequestParam
import com.telvilia.mobile.platform.member.network.api.MemberApi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer

class ReactivateDormantRemoteDataSourceImpl(
    private val memberApi: MemberApi,
    private val responseHandler: SingleTransformer<ReactivateDormantData, ReactivateDormantData>
) : ReactivateDormantRemoteDataSource {
    /**
     * Parameters are sent as a map. Every result passes through L0 and then the injected
     * responseHandler, so response handling can change without editing this class.
     */
    override fun reactivate(reactivateRequestParam: ReactivateRequestParam): Single<ReactivateDormantData> {
        return memberApi
            .reactivate(reactivateRequestParam.convertToMap())
            .L0()
            .compose(responseHandler)
    }

}
