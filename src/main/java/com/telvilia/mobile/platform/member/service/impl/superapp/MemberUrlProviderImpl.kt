/*
 * Builds member web page URLs from the configured login URL and API host, with path assembly done
 * by MemberUrl. Phone verification is wrapped in a redirect through an auth-cookie login endpoint.
 * Instances come from the companion's factory.
 */
package com.telvilia.mobile.platform.member.service.impl.superapp

import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.init.configuration.IMemberApiUrl
import com.telvilia.mobile.platform.member.init.configuration.IUserInfo
import com.telvilia.mobile.platform.member.service.impl.UrlProviderFactory
import com.telvilia.mobile.platform.member.util.MemberUrl

import java.net.URLEncoder

class MemberUrlProviderImpl(private val apiUrl: IMemberApiUrl?) : MemberUrlProvider {
    companion object {
        /**
         * Path prefix that getPhoneVerificationUrl places after the API host.
         */
        const val WEB_CREATE_AUTH_COOKIE_URL_V4 = "/v4/auth/webViewLogin.pang"

        const val FULL_SOCIAL_LOGIN_COMPLETE_URI = "coupang://socialLoginComplete"

        const val TO_LOGIN = "coupang://login"
        const val REDIRECT_TO_LOGIN = "coupang://redirectToLogin"
        /**
         * Passed by getSignUpFirstUrl to MemberUrl.landingUrl.
         */
        const val FULL_REGISTER_COMPLETE_URI = "coupang://memberUserRegisterComplete"

        const val LINE_OA_BINDING_COMPLETE = "coupang://lineOABindingComplete"

        /**
         * The factory ignores the user info argument and uses only the API URL config.
         */
        fun getFactory(): UrlProviderFactory<MemberUrlProvider> {
            return object : UrlProviderFactory<MemberUrlProvider> {
                override fun create(url: IMemberApiUrl?, info: IUserInfo?): MemberUrlProvider {
                    return MemberUrlProviderImpl(url)
                }
            }
        }
    }

    override fun getSignUpFirstUrl(): String {
        return MemberUrl.landingUrl(apiUrl?.loginUrl, FULL_REGISTER_COMPLETE_URI)
    }

    override fun getFindEmailUrl(): String {
        return MemberUrl.accountInfoFindStep2Url(apiUrl?.loginUrl)
    }

    override fun getFindPasswordUrl(): String {
        return MemberUrl.findPasswordUrl(apiUrl?.loginUrl)
    }

    override fun getPhoneVerificationUrl(): String {
        // The phone-modify URL is encoded as UTF-8 so it fits inside the targetUrl query value;
        // for example "/a?b=c" becomes "%2Fa%3Fb%3Dc".
        val url = URLEncoder.encode(MemberUrl.phoneModifyUrl(apiUrl?.loginUrl), "UTF-8")
        return apiUrl?.apiHost + WEB_CREATE_AUTH_COOKIE_URL_V4 + "?loginCheck=true&targetUrl=" + url
    }

    override fun getLineOABindingUrl(): String {
        // The audience comes from the unified-flow auth configuration and is passed on to
        // lineBindingUrl even when it is null.
        val audience = Member.getAuthConfigurationInUnifiedFlow(null)?.audience
        return MemberUrl.lineBindingUrl(audience)
    }
}
