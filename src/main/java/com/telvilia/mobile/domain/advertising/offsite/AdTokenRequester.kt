/*
 * Requests a new ad token by posting member and device identifiers to a fixed endpoint through a
 * synchronous network call. requestToken builds a JSON body with a fresh request id and the
 * previous token, then returns the network Result. It applies a stricter check when memberSrl is
 * empty.
 */
package com.telvilia.mobile.domain.advertising.offsite

import com.telvilia.mobile.domain.advertising.network.SynchronizationNetwork
import org.json.JSONObject
import java.util.UUID

class AdTokenRequester(private val coupangInfoProvider: CoupangInfoProvider) {
    companion object {
        const val URL: String = "https://api.example/sandbox/v1/getAdToken"
    }

    private val network = SynchronizationNetwork()

    fun requestToken(token: AdToken?): Result<AdTokenResponseDTO> {
        val requestId = UUID.randomUUID().toString()
        val memberSrl = runCatching { coupangInfoProvider.getMemberSrl() }.getOrNull()
        val pcid = runCatching { coupangInfoProvider.getPcid() }.getOrNull()
        // Fails without any network call only when both identifiers are unavailable; either one
        // alone is enough.
        if (memberSrl == null && pcid == null) {
            return Result.failure(Exception("request args error memberSrl($memberSrl) pcid($pcid)"))
        }
        val requestBody = JSONObject().apply {
            put("requestId", requestId)
            put("memberSrl", memberSrl)
            put("pcid", pcid)
            put("appVersion", coupangInfoProvider.getAppVersion())
            put("component", coupangInfoProvider.getComponentName())
            put("lastAdToken", token?.token)
        }.toString()

        val result = network.postJson<AdTokenResponseDTO>(URL, AdTokenResponseDTO::class.java, null, requestBody)
        // Without a memberSrl, only a response whose errorCode is "0" passes; any other outcome,
        // including a network failure, becomes AdTokenRequestEmptyMemberSrlException.
        return if (memberSrl.isNullOrEmpty()) {
            result.getOrNull()?.takeIf { it.errorCode == "0" }?.let {
                result
            } ?: run {
                Result.failure(AdTokenRequestEmptyMemberSrlException())
            }
        } else {
            result
        }
    }
}
