/*
 * Holds the parameters of a social sign-in request and flattens them into a string-keyed map.
 * Nullable string fields are added only when set, and a nonce is generated at construction unless
 * the caller supplies one.
 */
package com.telvilia.mobile.platform.member.dto

import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.platform.member.util.NonceUtilKt.generateNonce

/**
 * Because nonce is a val, the value generated on creation stays fixed for the object's lifetime.
 */
class SocialLoginRequestParam(var providerType : String? = null, var signMode : String? = null,
                                      var identityToken : String? = null, var accessToken : String? = null,
                                      var agreeEmail : Boolean = true, var agreeSms : Boolean = true,
                                      var name : String? = null, var email  : String? = null,
                                      var oAuthSessionId : String? = null, var state : String? = null,
                                      var codeVerifier : String? = null,
                                      val nonce : String? = generateNonce()) : DTO{

    fun convertToMap(): Map<String, Any>{
        val requestParamMap = mutableMapOf<String, Any>()

        providerType?.let { requestParamMap["providerType"] = it }
        signMode?.let { requestParamMap["signMode"] = it }
        identityToken?.let { requestParamMap["identityToken"] = it }

        // Both consent flags are written in every case, so the map always contains these two keys.
        if (agreeEmail) requestParamMap["agreeEmail"] =  true else requestParamMap["agreeEmail"] =  false
        if (agreeSms) requestParamMap["agreeSms"] =  true else requestParamMap["agreeSms"] =  false
        name?.let { requestParamMap["name"] = it }
        email?.let { requestParamMap["email"] = it }
        oAuthSessionId?.let { requestParamMap["oAuthSessionId"] = it }
        state?.let { requestParamMap["state"] = it }
        codeVerifier?.let { requestParamMap["codeVerifier"] = it }
        // If null is passed for nonce explicitly, the key is left out of the map.
        nonce?.let { requestParamMap["nonce"] = it }

        return requestParamMap
    }
}
