/*
 * Sends a fire-and-forget acknowledgement of a refresh token as a hand-built JSON body, choosing
 * both the payload and the endpoint by the same Member flag.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource

import com.telvilia.mobile.platform.member.biz.core.easylogin.data.EasyLoginAckRefreshTokenAPI
import com.telvilia.mobile.platform.member.init.Member
import com.google.gson.Gson

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class EasyLoginAckRefreshTokenDataSourceImpl(private val api: EasyLoginAckRefreshTokenAPI, private val gson: Gson) : EasyLoginAckRefreshTokenDataSource {
    override fun ackRefreshToken(refreshToken: String) {
        val mediaType = "application/json".toMediaType()
        // When the flag is on, the body adds fixed identityType and providerType values and goes
        // to ackRefreshTokenNew; otherwise only refreshToken is sent, to ackRefreshToken.
        val jsonBody = if (Member.isRemovingMemberSrlFromMemberDomainApis()) {
            mapOf("refreshToken" to refreshToken, "identityType" to "EASY", "providerType" to "COUPANG")
        } else {
            mapOf("refreshToken" to refreshToken)
        }
        val jsonString = gson.toJson(jsonBody)
        val requestBody = jsonString.toRequestBody(mediaType)
        if (Member.isRemovingMemberSrlFromMemberDomainApis()) {
            // Both success and error are ignored and the subscription is not kept, so the caller
            // never learns the outcome.
            api.ackRefreshTokenNew(requestBody)
                .subscribe({}, {})
        } else {
            api.ackRefreshToken(requestBody)
                .subscribe({}, {})
        }
    }
}
