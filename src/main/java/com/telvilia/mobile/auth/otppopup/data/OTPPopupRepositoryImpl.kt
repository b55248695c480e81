/*
 * Passes memberSrl straight to the data source and returns its Single unchanged, with no caching
 * or mapping.
 */
package com.telvilia.mobile.auth.otppopup.data

import io.reactivex.rxjava3.core.Single

class OTPPopupRepositoryImpl(private val dataSource: OTPPopupDataSource) : OTPPopupRepository {

    override fun getOTPPopupResponse(memberSrl: String): Single<OTPPopupResponseVO> {
        return dataSource.invoke(memberSrl)
    }
}
