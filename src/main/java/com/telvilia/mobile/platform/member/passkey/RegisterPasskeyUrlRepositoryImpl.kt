/*
 * Builds the web address that opens passkey registration. It first asks passkeyApi for a one-time
 * token, sending the purpose "PASSKEY" and, when Member.tcPasskey is set, the caller's
 * serviceType. Next it unwraps the response data or fails with a bad-response error. Then it
 * gathers query parameters (source page, token, log pairs, locale and the optional serviceType)
 * and appends them to getRegisterPasskeyUrl() through linkParser. The result is emitted as a
 * RegisterPasskeyVO flagged true.
 */
package com.telvilia.mobile.platform.member.passkey

import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider
import com.telvilia.mobile.platform.member.biz.core.auth.buildLoginLogInfo
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.init.configuration.ILinkParser
import com.telvilia.mobile.platform.member.passkey.vo.RegisterPasskeyVO

import io.reactivex.rxjava3.core.Single

internal class RegisterPasskeyUrlRepositoryImpl(
    private val passkeyApi: PasskeyApi,
    private val linkParser: ILinkParser,
    private val localeBehaviorProvider: LocaleBehaviorProvider
) : RegisterPasskeyUrlRepository {

    /**
     * Turns each log pair from buildLoginLogInfo into a string with toString; phase is "develop"
     * when Member.isDebug is set and "production" otherwise.
     */
    private fun buildLogParams(): Map<String, String> {
        val dynamicPairs = buildLoginLogInfo(
            metadata = Member.weblogMetadataProvider.invoke(),
            phase = if (Member.isDebug) "develop" else "production",
            userFlowVersion = "V2"
        )

        return mutableMapOf<String, String>().apply {
            dynamicPairs.forEach { (key, value) ->
                put(key, value.toString())
            }
        }
    }

    override fun get(param: RegisterPasskeyUrlRepository.Param): Single<RegisterPasskeyVO> {
        // If rData is null, createBadResponseException is thrown inside map, so the Single ends in
        // onError and no URL is built.
        return passkeyApi.obtainRequestUrl(
            if (Member.tcPasskey) {
                mapOf(
                    PAYLOAD_PARAM_KEY_PURPOSE to PAYLOAD_PARAM_KEY_PURPOSE_VALUE,
                    PAYLOAD_SERVICE_TYPE to param.serviceType
                )
            } else {
                mapOf(PAYLOAD_PARAM_KEY_PURPOSE to PAYLOAD_PARAM_KEY_PURPOSE_VALUE)
            }
        )
            .map { it.rData ?: throw it.createBadResponseException() }
            .map { response ->
                val queryParams = mutableMapOf<String, String>().also { queryParams ->
                    queryParams.put(QUERY_PARAM_PAGE_NAME, param.sourcePageName)
                    // A missing token is not an error: passkeyOtt is still added, but with an
                    // empty value.
                    queryParams.put(QUERY_PARAM_PASSKEY_OTT, response.data?.token.orEmpty())
                    // putAll replaces existing keys, so a log key named sourcePageName or
                    // passkeyOtt would overwrite the values put above.
                    queryParams.putAll(buildLogParams())
                    // Put after the log pairs, so the locale wins over any log key named "locale";
                    // toLanguageTag gives a BCP 47 tag such as "ja-JP".
                    queryParams.put(QUERY_PARAM_LOCALE, localeBehaviorProvider.localeBehavior.locale.toLanguageTag())
                    if (Member.tcPasskey) {
                        queryParams[QUERY_SERVICE_TYPE] = param.serviceType
                    }
                }
                val url = linkParser.appendQueryParameters(
                    getRegisterPasskeyUrl(),
                    queryParams
                )
                RegisterPasskeyVO(url, true)
            }
    }

    private companion object {
        const val PAYLOAD_PARAM_KEY_PURPOSE = "purpose"

        const val PAYLOAD_PARAM_KEY_PURPOSE_VALUE = "PASSKEY"

        const val QUERY_PARAM_PAGE_NAME = "sourcePageName"

        const val QUERY_PARAM_PASSKEY_OTT = "passkeyOtt"

        const val QUERY_PARAM_LOCALE = "locale"

        const val PAYLOAD_SERVICE_TYPE = "serviceType"
        const val QUERY_SERVICE_TYPE = "serviceType"
    }
}
