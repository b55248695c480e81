/*
 * Holds the web login page addresses and their path constants. The full addresses are built from
 * Member.loginUrl2 once, when the object is first accessed. After that they keep the base, user
 * UUID and language in effect at that moment. The constants repeat the path parts of those
 * addresses and the registration-complete return URI, without a host.
 */
package com.telvilia.mobile.platform.member.biz.core.login.network

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import com.telvilia.mobile.platform.member.init.Member

internal object Urls {
    val findIdUrl = "${Member.loginUrl2}/login/m/accountInfoFind.pang?isApp=Y"
    val findPasswordUrl = "${Member.loginUrl2}/login/m/findPassword.pang?isApp=Y"
    val findIdStep2Url = "${Member.loginUrl2}/login/m/accountInfoFind_Step2.pang?isApp=Y"
    /**
     * Adds the user UUID, the return URI equal to FULL_REGIST_COMPLETE_URI, and the system
     * language as siteLang. For example, an English device gives siteLang=en.
     */
    val webJoinUrl = "${Member.loginUrl2}/login/m/memberJoinFrm.pang?isApp=Y&uuid=${Member.userUuid}&rtnUrl=coupang://userRegistComplete&siteLang=${getSystemLanguage()}"
    val welcomeUrl = "${Member.loginUrl2}/login/m/api/welcome"
    val corporationSignUpUrl = "${Member.loginUrl2}/login/corporation/member/sign-up/form"
    val corporationSignUpLandingUrl = "${Member.loginUrl2}/login/m/api/corporation/sign-up/landing"

    const val TARGET_FINDID_NEW_URL = "/login/m/accountInfoFind.pang"
    const val TARGET_DIRECT_TO_FINDID_URL = "/login/m/accountInfoFind_Step2.pang"
    const val TARGET_DIRECT_TO_FINDPW_URL = "/login/m/findPassword.pang"

    const val FULL_REGIST_COMPLETE_URI = "coupang://userRegistComplete"

    const val WEB_JOIN_URL = "/login/m/memberJoinFrm.pang"
    const val MAPI_GET_TOKEN_BY_PINCODE = "/v3/auth/getAccessTokenByPincode.pang"

    /**
     * Called from webJoinUrl's initializer, it does the same first-locale lookup with a "ko"
     * fallback.
     */
    private fun getSystemLanguage(): String {
        val appLocales = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
        if (appLocales.size() > 0) {
            appLocales[0]?.takeIf { !it.language.isNullOrEmpty() }?.let { locale ->
                return locale.language
            }
        }
        return "ko"
    }
}
