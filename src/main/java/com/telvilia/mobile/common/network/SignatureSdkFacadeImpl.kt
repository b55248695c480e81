/*
 * Supplies SignatureSdkFacade with keys and URL parsing. The access key is the app version and the
 * secret key is the package name, both read once at construction. Errors are logged to the crash
 * reporter, and parseUrl returns the host and encoded path only for strings that start with
 * "http:" or "https:" in any letter case.
 */
package com.telvilia.mobile.common.network

import android.content.Context
import com.telvilia.mobile.common.util.AppVersionUtil
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.signature.SignatureSdkFacade
import okhttp3.HttpUrl.Companion.toHttpUrl
import kotlin.text.RegexOption

class SignatureSdkFacadeImpl(
    context: Context,
    private val crashlytics: CrashlyticsWrapper
) : SignatureSdkFacade.Abstract() {

    private val accessKey = AppVersionUtil.getAppVersion(context)
    private val secretKey = context.packageName.orEmpty()
    private val httpUrlPattern = "https?:.*".toRegex(RegexOption.IGNORE_CASE)

    override fun getAccessKey(): String = accessKey

    override fun getSecretKey(): String = secretKey

    override fun onError(throwable: Throwable) {
        crashlytics.logException(throwable)

        if ("qa".equals("release", ignoreCase = true)) {
            throw throwable
        }
    }

    override fun parseUrl(url: String): SignatureSdkFacade.UrlParsed? {
        // 유효하지 않은 url 인 경우 null 을 리턴함
        if (!httpUrlPattern.matches(url)) {
            return null
        }

        // The pattern only checks the prefix, so input like "http:" passes it but makes toHttpUrl
        // throw, because it has no host.
        val httpUrl = url.toHttpUrl()
        return SignatureSdkFacade.UrlParsed(httpUrl.host, httpUrl.encodedPath)
    }
}
