package com.telvilia.mobile.platform.member.biometric.domain.model

import com.telvilia.mobile.foundation.dto.VO

/**
 * 로컬 바이오매트릭 정보
 *
 * @property keyAlias: 키 별칭
 * @property credentialId: 크리덴셜 아이디
 * @property signAlgorithm: 서명 알고리즘
 * @property verifyAlgorithm: 서명 검증 알고리즘
 */
data class KeyInformation(
    val keyAlias: String = "",
    val credentialId: String = "",
    val cryptoAlgorithm: String = "",
    val signAlgorithm: String = "",
    val verifyAlgorithm: String = ""
) : VO
