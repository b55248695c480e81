/*
 * Wraps SsoDataSource so that callers get the redirect URI check result unchanged and
 * authorization code responses mapped to AuthorizationInfo. Each code request returns the data
 * source's Single, and toAuthorizationInfo runs only on its success value, so errors pass through
 * untouched.
 */
package com.telvilia.mobile.auth.data.repository

import com.telvilia.mobile.auth.data.datasource.SsoDataSource
import com.telvilia.mobile.auth.data.dto.CheckRedirectUrlValidnessRequest
import com.telvilia.mobile.auth.data.dto.GetAuthorizationCodeRequest
import com.telvilia.mobile.auth.data.dto.GetAuthorizationCodeV2Request
import com.telvilia.mobile.auth.data.mapper.toAuthorizationInfo
import com.telvilia.mobile.auth.model.vo.AuthorizationInfo
import io.reactivex.rxjava3.core.Single

class SsoRepository(
    private val ssoDataSource: SsoDataSource
) {
    /**
     * The result is returned with no mapping, and CheckRedirectUriValidnessUseCase reads it
     * through isInvalidRedirectUri.
     */
    fun checkRedirectUriValidness(requestData: CheckRedirectUrlValidnessRequest) =
        ssoDataSource.checkRedirectUriValidness(requestData)

    fun getAuthorizationCode(requestData: GetAuthorizationCodeRequest): Single<AuthorizationInfo> =
        this.ssoDataSource.getAuthorizationCode(requestData).map(::toAuthorizationInfo)

    fun getAuthorizationCodeV2(requestData: GetAuthorizationCodeV2Request): Single<AuthorizationInfo> =
        this.ssoDataSource.getAuthorizationCodeV2(requestData).map(::toAuthorizationInfo)

    /**
     * V3 reuses the V2 request type but calls the data source's separate V3 method.
     */
    fun getAuthorizationCodeV3(requestData: GetAuthorizationCodeV2Request): Single<AuthorizationInfo> =
        this.ssoDataSource.getAuthorizationCodeV3(requestData).map(::toAuthorizationInfo)
}
