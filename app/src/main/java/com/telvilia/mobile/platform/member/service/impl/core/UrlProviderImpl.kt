/*
 * Builds the absolute web URLs for the member sign-up, account-finding, corporate sign-up and
 * welcome pages by putting fixed paths after the login base URL from IMemberApiUrl. Instances come
 * from the factory that getFactory returns. That factory holds one LanguageConfigurationProvider
 * and pairs it with each url and user-info pair passed to create. Each getter reads loginUrl again
 * and builds a new string on every call, so a changed base URL shows up on the next call.
 */
package com.telvilia.mobile.platform.member.service.impl.core

import com.telvilia.mobile.platform.member.biz.core.login.network.LanguageConfigurationProvider
import com.telvilia.mobile.platform.member.biz.core.login.network.LanguageConfigurationProviderImpl
import com.telvilia.mobile.platform.member.init.configuration.IMemberApiUrl
import com.telvilia.mobile.platform.member.init.configuration.IUserInfo
import com.telvilia.mobile.platform.member.service.impl.UrlProviderFactory

class UrlProviderImpl(
    private val memberApiUrl: IMemberApiUrl?,
    private val userInfo: IUserInfo?,
    private val languageConfigurationProvider: LanguageConfigurationProvider
) : UrlProvider {

    /**
     * Adds the uuid, the registration-complete return URI and the system language as query
     * parameters. A null memberApiUrl or userInfo becomes the literal text null in the string,
     * because Kotlin's nullable String plus prints null.
     */
    override fun getSignUpUrl(): String =
        memberApiUrl?.loginUrl + WEB_JOIN_URL + "?isApp=Y&uuid=" + userInfo?.uuid + "&rtnUrl=" + FULL_REGIST_COMPLETE_URI + "&siteLang=" + languageConfigurationProvider.systemLanguageConfiguration
    override fun getFindEmailUrl(): String =
        memberApiUrl?.loginUrl + TARGET_DIRECT_TO_FINDID_URL + "?isApp=Y"
    override fun getFindPasswordUrl(): String =
        memberApiUrl?.loginUrl + TARGET_DIRECT_TO_FINDPW_URL + "?isApp=Y"
    override fun getFindEmailPasswordUrl(): String =
        memberApiUrl?.loginUrl + TARGET_FINDID_NEW_URL + "?isApp=Y"
    override fun getRequestCorporateSignUpUrl(): String =
        memberApiUrl?.loginUrl + "/login/m/api/corporation/sign-up/landing"
    override fun getCorporateSignUpUrl(): String =
        memberApiUrl?.loginUrl + "/login/corporation/member/sign-up/form"
    override fun getJoinImageUrl(): String =
        memberApiUrl?.loginUrl + "/login/m/api/welcome"

    /**
     * The path constants are relative to loginUrl. The return URI is a custom-scheme link used as
     * rtnUrl in the sign-up URL.
     */
    companion object {
        const val FULL_REGIST_COMPLETE_URI: String = "coupang://userRegistComplete"
        const val WEB_JOIN_URL = "/login/m/memberJoinFrm.pang"
        const val TARGET_FINDID_NEW_URL = "/login/m/accountInfoFind.pang"
        const val TARGET_DIRECT_TO_FINDID_URL = "/login/m/accountInfoFind_Step2.pang"
        const val TARGET_DIRECT_TO_FINDPW_URL = "/login/m/findPassword.pang"
        const val MAPI_GET_TOKEN_BY_PINCODE = "/v3/auth/getAccessTokenByPincode.pang"
        /**
         * If the argument is left out, each getFactory call creates one new
         * LanguageConfigurationProviderImpl. Every provider made by that factory then shares it.
         */
        fun getFactory(languageConfigurationProvider: LanguageConfigurationProvider = LanguageConfigurationProviderImpl()) : UrlProviderFactory<UrlProvider> {
            return object : UrlProviderFactory<UrlProvider> {
                /**
                 * Both url and info may be null; they are stored unchecked and are only read when
                 * a getter runs.
                 */
                override fun create(url: IMemberApiUrl?, info: IUserInfo?) : UrlProvider {
                    return UrlProviderImpl(url, info, languageConfigurationProvider)
                }
            }
        }
    }
}
