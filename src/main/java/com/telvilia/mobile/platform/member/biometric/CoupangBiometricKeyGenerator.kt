/*
 * Creates an asymmetric key pair under the member's biometric alias, trying EC and then RSA. It
 * returns KeyInformation naming the alias, a fresh credential id and the sign and verify algorithm
 * names to use with the key.
 */
package com.telvilia.mobile.platform.member.biometric

import com.telvilia.mobile.platform.member.biometric.domain.model.KeyInformation
import com.telvilia.mobile.platform.member.security.key.AsymmetricKeyGeneratorImpl
import com.telvilia.mobile.platform.member.security.key.KeySpecStrategyFactory
import com.telvilia.mobile.platform.member.util.StringGenerator
import java.security.NoSuchAlgorithmException

class CoupangBiometricKeyGenerator(
    private val biometricAliasGenerator: KeyAliasGenerator,
    private val credentialIdGenerator: StringGenerator
) : BiometricKeyGenerator {

    /**
     * Order sets preference: RSA is tried only when the EC attempt fails. For RSA the sign and
     * verify names differ.
     */
    private val algorithms = listOf(
        "EC" to SignVerifyAlgorithm("SHA256withECDSA", "SHA256withECDSA"),
        "RSA" to SignVerifyAlgorithm("SHA256withRSA/PSS", "RSASSA-PSS")
    )

    @Throws(NoSuchAlgorithmException::class)
    override fun generateKey(): KeyInformation {
        // The alias is fetched outside runCatching, so a missing login throws straight to the
        // caller. Both attempts use the same alias.
        val keyAlias = biometricAliasGenerator.generate()
        // Any exception inside an attempt, including credential id generation, turns that entry
        // into null, and the next algorithm is tried.
        return algorithms.firstNotNullOfOrNull { (keyAlgorithm, algorithm) ->
            runCatching {
                val keyGenerator = AsymmetricKeyGeneratorImpl(KeySpecStrategyFactory.createStrategy(keyAlgorithm))
                keyGenerator.generateKey(keyAlias)
                KeyInformation(
                    keyAlias = keyAlias,
                    credentialId = credentialIdGenerator.generate(),
                    keyAlgorithm = keyAlgorithm,
                    signAlgorithm = algorithm.signAlgorithm,
                    verifyAlgorithm = algorithm.verifyAlgorithm
                )
            }.getOrNull()
        } ?: throw NoSuchAlgorithmException("Device does not support all crypto algorithm")
    }

    private data class SignVerifyAlgorithm(
        val signAlgorithm: String,
        val verifyAlgorithm: String
    )
}
