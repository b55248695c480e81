/*
 * Fetches a CRM banner and unwraps the response envelope, passing on only the payload of a
 * successful reply.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource

import com.telvilia.mobile.platform.member.biz.core.easylogin.data.EasyLoginBannerApi
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.GetCRMBannerResponse

import io.reactivex.rxjava3.core.Single

internal class EasyLoginBannerDataSourceImpl(private val easyLoginBannerApi: EasyLoginBannerApi) : EasyLoginBannerDataSource {

    override fun getCRMBanner(siteType: String?, imageWidth: Int?, isNewUser: Boolean?): Single<GetCRMBannerResponse> =
        easyLoginBannerApi.getCRMBanner(siteType, imageWidth, isNewUser).map {
            // Only code RET0000 with non-null data succeeds; any other code, or a missing payload,
            // throws the response's bad-response exception, which becomes an error on the Single.
            when (it.getRCode()) {
                "RET0000" -> {
                    it.getRData() ?: throw it.createBadResponseException()
                }
                else -> throw it.createBadResponseException()
            }
        }
}
