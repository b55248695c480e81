package com.telvilia.mobile.platform.member.security.key.keyspecstrategy

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.InvalidAlgorithmParameterException
import java.security.KeyPairGenerator
import java.security.spec.ECGenParameterSpec

/**
 * ECDSA(Elliptic Curve Digital Signature Algorithm) 키 생성을 위한 전략 클래스.
 */
class ECDSAKeySpecStrategy : AsymmetricKeySpecStrategy {

    /**
     * "EC" names the key pair type for KeyPairGenerator only; the signing algorithm is chosen
     * separately by the signer.
     */
    override val algorithm: String = "EC"

    /**
     * ECDSA 알고리즘에 대한 키 생성 설정을 구성한다.
     * 사용자 인증이 필요한 안전한 키를 생성하도록 설정한다.
     */
    @Throws(InvalidAlgorithmParameterException::class)
    override fun configureKeySpec(keyGenerator: KeyPairGenerator, alias: String) {
        // ECDSA 키 생성을 위한 KeyGenParameterSpec 구성
        val parameterSpec = KeyGenParameterSpec.Builder(
            alias,
            KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
        ).apply {
            setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1")) // 표준 P-256 곡선 사용
            // Keystore lets the key sign only with the digests listed here, so the signer must
            // stay on SHA-256 (SHA256withECDSA).
            setDigests(KeyProperties.DIGEST_SHA256)
            // Every signing use of this key must follow a successful user authentication.
            setUserAuthenticationRequired(true)
        }.build()

        // 키 생성기에 스펙 적용
        keyGenerator.initialize(parameterSpec)
    }

    /**
     * Builds the same spec as the alias overload, except that the user authentication flag comes
     * from config.
     */
    @Throws(InvalidAlgorithmParameterException::class)
    override fun configureKeySpec(
        keyGenerator: KeyPairGenerator,
        config: Config
    ) {
        // 1. KeyGenParameterSpec을 생성하기 위한 Builder 시작
        val builder = KeyGenParameterSpec.Builder(
            config.alias, // Config를 통해 별칭 전달
            KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
        ).apply {
            // P-256 곡선과 SHA-256 서명을 설정합니다.
            setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
            setDigests(KeyProperties.DIGEST_SHA256)

            // ✅ Config 객체에서 사용자 인증 필요 여부를 받아와서 설정합니다.
            //    생체 인증 등을 통해서만 키를 사용하도록 강제할 수 있습니다.
            setUserAuthenticationRequired(config.userAuthenticationRequired)
        }
        // 빌더를 통해 파라미터 스펙을 최종적으로 생성
        val parameterSpec = builder.build()

        // 3. KeyPairGenerator에 생성된 스펙을 적용하여 초기화
        // 이제 keyGenerator.generateKeyPair()를 호출하면 위에서 정의한 조건대로 키가 만들어집니다.
        keyGenerator.initialize(parameterSpec)
    }
}
