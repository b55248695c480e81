package com.telvilia.mobile.platform.member.security.key.keyspecstrategy

import java.security.InvalidAlgorithmParameterException

/**
 * 키 생성을 위한 알고리즘별 스펙 설정을 추상화한 전략 인터페이스입니다.
 * @param T 키 스펙으로 초기화할 키 생성기의 타입 (예: KeyPairGenerator)
 */
interface KeySpecStrategy<T> {
    /**
     * 이 전략이 지원하는 암호화 알고리즘의 이름을 반환합니다.
     * @return 알고리즘 이름 (예: "RSA", "EC")
     */
    val algorithm: String

    /**
     * KeyPairGenerator를 초기화하기 위한 KeyGenParameterSpec을 Key Alias만으로 구성합니다.
     * 사용자 인증 등을 필수로 요구하는 간단한 키 보호 수준을 적용할 때 사용합니다.
     * @param keyGenerator 초기화될 KeyPairGenerator
     * @param alias 생성될 키의 별칭 (Alias)
     */
    @Throws(InvalidAlgorithmParameterException::class)
    fun configureKeySpec(keyGenerator: T, alias: String)

    /**
     * Config 객체를 사용하여 KeyPairGenerator를 초기화합니다.
     * 더 상세한 설정(예: 사용자 인증 필요 여부)을 함께 전달할 때 사용합니다.
     * @param keyGenerator 초기화될 KeyPairGenerator
     * @param config 키 생성에 필요한 설정을 담은 Config 객체
     */
    @Throws(InvalidAlgorithmParameterException::class)
    fun configureKeySpec(keyGenerator: T, config: Config)

    /**
     * 오버로딩된 configureKeySpec 메소드에서 사용할 설정값을 담는 데이터 클래스입니다.
     * @param alias 생성될 키의 별칭 (Alias)
     * @param userAuthenticationRequired true일 경우, 키를 사용하기 전에 사용자 인증(생체 인증 등)을 통과해야 합니다.
     */
    data class Config(
        val alias: String,
        val userAuthenticationRequired: Boolean
    )
}
