/*
 * Passes the banner request straight to EasyLoginBannerDataSource and returns its Single
 * unchanged. Null arguments are forwarded as given, so the data source decides how a missing entry
 * point, version or test group is handled.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data

import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.EasyLoginBannerDataSource

import io.reactivex.rxjava3.core.Single

class EasyLoginBannerRepositoryImpl(
    private val easyLoginBannerDataSource: EasyLoginBannerDataSource
) : EasyLoginBannerRepository {

    override fun getCRMBanner(
        entryPoint: String?,
        promotionVersion: Int?,
        dataAcquiredAbTestGroup: Boolean?
    ): Single<GetCRMBannerResponse> {
        return easyLoginBannerDataSource.getCRMBanner(entryPoint, promotionVersion, dataAcquiredAbTestGroup)
    }
}
