/*
 * Builds request objects for the easy-login network calls and hands them to the member API,
 * returning its untyped Observables without subscribing, so callers decide when each request runs.
 * It also reads and writes the auto-login preference under the same key string as
 * AutoEasyLoginDataSourceImpl. Unlike that class, it reports an unset key as null rather than
 * true. Authorization-code requests pass through a private builder that fixes the request type and
 * the common parameters.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource

import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.CommonParams
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.DeleteRefreshTokenRequestVO
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.EasyLoginCredentials
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.EasyLoginRequestVO
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.GetAuthorizationCodeRequestVO
import com.telvilia.mobile.platform.member.cache.MemberSharedPreference
import com.telvilia.mobile.platform.member.network.api.MemberApi

import io.reactivex.rxjava3.core.Observable

class EasyAuthDataSourceImpl(
    private val networkApi: MemberApi,
    private val sharedPref: MemberSharedPreference
) : EasyAuthDataSource {
    companion object {
        private const val AUTO_LOGIN_ENABLED = "AUTO_LOGIN_ENABLED"
    }

    /**
     * Sets the request type to EASY_LOGIN and both CommonParams flags to true; refreshToken goes
     * on the outer request, and every other argument goes into EasyLoginCredentials.
     */
    private fun createAuthorizationCodeRequest(
        fidoId: String?, scheme: String?, version: String?, aaid: String?, lang: String?,
        eximNo: String?, uuid: String?, simChange: String?, uSim: String?, uPw: String?, cToken: String?,
        memberSrl: String?, pushIndex: String?, refreshToken: String?, trusted: String?
    ): GetAuthorizationCodeRequestVO {
        return GetAuthorizationCodeRequestVO(
            "EASY_LOGIN",
            CommonParams(true, true),
            EasyLoginCredentials(
                fidoId,
                scheme,
                version,
                lang,
                eximNo,
                uuid,
                aaid,
                simChange,
                uSim,
                uPw,
                cToken,
                memberSrl,
                pushIndex,
                trusted
            ),
            refreshToken = refreshToken
        )
    }

    override fun autoLoginEnabled(): Boolean? {
        // The contains check lets callers tell a key that was never set (null) from an explicit
        // choice, so the default of true here is never actually returned.
        return if (sharedPref.contains(AUTO_LOGIN_ENABLED)) {
            sharedPref.getBoolean(AUTO_LOGIN_ENABLED, true)
        } else {
            null
        }
    }

    override fun deleteRefreshToken(memberSrl: String, refreshToken: String, source: String): Observable<*> {
        return networkApi.deleteRefreshToken(
            DeleteRefreshTokenRequestVO(
                memberSrl = memberSrl,
                refreshToken = refreshToken,
                source = source
            )
        )
    }

    override fun getAuthorizationCode(
        fidoId: String?, scheme: String?, version: String?, aaid: String?, lang: String?, eximNo: String?,
        uuid: String?, simChange: String?, uSim: String?, uPw: String?, cToken: String?, memberSrl: String?,
        pushIndex: String?, refreshToken: String?, trusted: String?
    ): Observable<*> {
        return networkApi.getAuthorizationCode(
            createAuthorizationCodeRequest(
                fidoId, scheme, version, aaid, lang, eximNo, uuid, simChange, uSim, uPw, cToken,
                memberSrl, pushIndex, refreshToken, trusted
            )
        )
    }

    override fun login(memberSrl: String, refreshToken: String, identityType: String?, providerType: String?): Observable<*> {
        return networkApi.easyLogin(EasyLoginRequestVO(memberSrl = memberSrl, refreshToken = refreshToken, identityType = identityType, providerType = providerType))
    }

    override fun setAutoLoginEnabled(enabled: Boolean) {
        sharedPref.setBoolean(AUTO_LOGIN_ENABLED, enabled)
    }

    /**
     * Unlike the overload above, this one leaves out memberSrl, so the request object uses its own
     * default for that field.
     */
    override fun deleteRefreshToken(refreshToken: String, source: String): Observable<*> {
        return networkApi.deleteRefreshToken(
            DeleteRefreshTokenRequestVO(
                refreshToken = refreshToken,
                source = source
            )
        )
    }
}
