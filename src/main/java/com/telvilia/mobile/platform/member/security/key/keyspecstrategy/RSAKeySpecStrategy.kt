package com.telvilia.mobile.platform.member.security.key.keyspecstrategy

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.InvalidAlgorithmParameterException
import java.security.KeyPairGenerator
import java.security.spec.RSAKeyGenParameterSpec

/**
 * RSA(Rivest-Shamir-Adleman) 키 생성을 위한 전략 클래스.
 */
class RSAKeySpecStrategy : AsymmetricKeySpecStrategy {

    /**
     * "RSA" names the key pair type for KeyPairGenerator; PSS padding is fixed by the spec below.
     */
    override val algorithm: String = "RSA"

    /**
     * RSA 알고리즘에 대한 키 생성 설정을 구성합니다.
     */
    @Throws(InvalidAlgorithmParameterException::class)
    override fun configureKeySpec(keyGenerator: KeyPairGenerator, alias: String) {
        val parameterSpec = KeyGenParameterSpec.Builder(
            alias,
            KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
        ).apply {
            // 3072비트 RSA 키와 서명 패딩 방식인 PSS(Probabilistic Signature Scheme)를 사용합니다.
            setAlgorithmParameterSpec(
                RSAKeyGenParameterSpec(
                    3072,
                    RSAKeyGenParameterSpec.F4
                )
            )
            setDigests(KeyProperties.DIGEST_SHA256)
            // The key may sign only with PSS padding, so the signer must use "SHA256withRSA/PSS";
            // a PKCS#1 signer is rejected when it is initialized or signs.
            setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PSS) // PSS 패딩 사용
            setUserAuthenticationRequired(true)
        }.build()

        // This must run before generateKeyPair(), or the pair is not created under this alias with
        // these restrictions.
        keyGenerator.initialize(parameterSpec)
    }

    /**
     * Same spec as the alias overload; only user authentication comes from config.
     */
    @Throws(InvalidAlgorithmParameterException::class)
    override fun configureKeySpec(
        keyGenerator: KeyPairGenerator,
        config: Config
    ) {
        // KeyGenParameterSpec을 생성하기 위한 Builder 시작
        val builder = KeyGenParameterSpec.Builder(
            config.alias, // Config를 통해 별칭 전달
            KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY // 서명 및 검증 용도
        ).apply {
            // 키 크기 설정: 3072비트
            setAlgorithmParameterSpec(
                RSAKeyGenParameterSpec(
                    3072,
                    RSAKeyGenParameterSpec.F4 // F4는 0x10001로, 가장 널리 사용되는 공개 지수
                )
            )

            // 해시 알고리즘 설정
            setDigests(KeyProperties.DIGEST_SHA256)

            // 서명 패딩 알고리즘 설정: RSA 키의 경우 필수
            setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PSS)

            // ✅ 사용자 인증 필요 여부를 Config 객체에서 받아와 설정합니다.
            //    생체 인증 등을 통해서만 키를 사용하도록 강제할 때 유용합니다.
            setUserAuthenticationRequired(config.userAuthenticationRequired)
        }
        // 빌더를 통해 파라미터 스펙을 최종적으로 생성
        val parameterSpec = builder.build()

        // KeyPairGenerator에 생성된 스펙을 적용하여 초기화
        keyGenerator.initialize(parameterSpec)
    }
}
