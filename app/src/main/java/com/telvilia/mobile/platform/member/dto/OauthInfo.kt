package com.telvilia.mobile.platform.member.dto

import com.telvilia.mobile.foundation.dto.DTO
import java.io.Serializable

/**
 * 인증 토큰 정보를 담는 DTO 클래스
 */
data class OauthInfo(
    val accessToken: String = "",               // oauth token
    val nonce: String = "",                     // 1회용 난수
    val expireTime: String = "",                // oauth token 유효기간
    val refreshToken: String = ""               // 리프레시 토큰
) : DTO, Serializable {
    /**
     * One shared instance with every field an empty string; getEmpty returns that same object each
     * call.
     */
    companion object {
        private val EMPTY = OauthInfo()

        fun getEmpty() = EMPTY
    }
}
