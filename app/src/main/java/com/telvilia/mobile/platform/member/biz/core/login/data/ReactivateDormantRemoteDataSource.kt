/*
 * Declares the remote reactivation call as a Single, with a sealed error hierarchy that separates
 * a service-reported failure carrying a code from a plain data-not-available case.
 */
package com.telvilia.mobile.platform.member.biz.core.login.data

import com.telvilia.mobile.foundation.arch.DataSource
import com.telvilia.mobile.platform.member.dto.ReactivateDormantData
import com.telvilia.mobile.platform.member.dto.ReactivateRequestParam
import io.reactivex.rxjava3.core.Single

interface ReactivateDormantRemoteDataSource : DataSource {
    fun reactivate(reactivateRequestParam: ReactivateRequestParam): Single<ReactivateDormantData>

    sealed class Error(message: String?) : Throwable(message) {
        class ServiceError(private val code: String?, message: String?) : Error(message)
        object DataNotAvailable : Error("Data not available")
    }
}
