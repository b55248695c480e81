/*
 * Builds the parameters for a reactivation request, and each instance generates its own nonce
 * unless one is passed in.
 */
package com.telvilia.mobile.platform.member.dto

import com.telvilia.mobile.platform.member.util.NonceUtilKt.generateNonce

class ReactivateRequestParam(
        private val reactivateToken : String? = null,
        private val autoLogin : Boolean = true,
        private val nonce: String? = generateNonce()
) {

    fun convertToMap(): Map<String, String>{
        val requestParamMap = mutableMapOf<String, String>()

        // A null token or nonce is left out of the map, while autoLogin is always sent as "Y" or
        // "N".
        reactivateToken?.let { requestParamMap["reactivateToken"] =  it }
        autoLogin.let { requestParamMap["autoLogin"] =  if (it) "Y" else "N"}
        nonce?.let { requestParamMap["nonce"] = it }

        return requestParamMap
    }
}
