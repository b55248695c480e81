/*
 * Creates an asymmetric key pair under a member-derived alias by trying each algorithm in order.
 * For the first that succeeds, it returns the alias, a fresh credential id and the matching
 * signature algorithm names. Both generateKey overloads share this loop and differ only in where
 * the alias comes from. If every attempt fails, NoSuchAlgorithmException is thrown.
 */
package com.telvilia.mobile.platform.member.easyloginv2.key

import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.platform.member.biometric.domain.model.KeyInformation
import com.telvilia.mobile.platform.member.security.key.AsymmetricKeyGeneratorImpl
import com.telvilia.mobile.platform.member.security.key.KeySpecStrategyFactory
import com.telvilia.mobile.platform.member.security.key.keyspecstrategy.KeySpecStrategy
import com.telvilia.mobile.platform.member.util.StringGenerator

import java.security.NoSuchAlgorithmException

/*
 * Key generation algorithm: EC -> RSA
 * Asymmetric key: Public/private key pair
 */
class EasyLoginV2KeyGeneratorImpl(private val aliasGenerator: EasyLoginV2KeyAliasGenerator, private val credentialIdGenerator: StringGenerator) : EasyLoginV2KeyGenerator {

    /**
     * Entries are tried first to last. Each pairs the key type passed to KeySpecStrategyFactory
     * with the signing and verifying names reported to callers.
     */
    private val algorithms: List<Pair<String, SignVerifyAlgorithm>> = listOf(
        "EC" to SignVerifyAlgorithm(signAlgorithm = "SHA256withECDSA", verifyAlgorithm = "SHA256withECDSA"),
        "RSA" to SignVerifyAlgorithm(signAlgorithm = "SHA256withRSA/PSS", verifyAlgorithm = "RSASSA-PSS")
    )

    @Throws(NoSuchAlgorithmException::class)
    override fun generateKey(config: KeySpecStrategy.Config): KeyInformation {
        // Computed outside runCatching, so an alias failure propagates as IllegalStateException
        // rather than moving on to another algorithm.
        val keyAlias = aliasGenerator.generate()

        algorithms.forEach { (type, algorithm) ->
            runCatching {
                val keyStrategy = KeySpecStrategyFactory.createStrategy(type)
                val asymmetricKeyGenerator = AsymmetricKeyGeneratorImpl(keyStrategy = keyStrategy)
                // The caller's config is copied with the alias overridden, so the key is stored
                // under the generated alias whatever alias the config carried.
                asymmetricKeyGenerator.generateKey(config = config.copy(alias = keyAlias))

                val credentialId = credentialIdGenerator.generate()
                // Because forEach and runCatching are inline, this return leaves generateKey
                // itself and skips the remaining algorithms.
                return KeyInformation(
                    alias = keyAlias,
                    credentialId = credentialId,
                    keyType = type,
                    signAlgorithm = algorithm.signAlgorithm,
                    verifyAlgorithm = algorithm.verifyAlgorithm
                )
            }
        }

        // Reached only when the attempt for every entry threw.
        throw NoSuchAlgorithmException("Device does not support all crypto algorithm")
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun generateKey(config: KeySpecStrategy.Config, memberSrl: String): KeyInformation {
        // Same loop as the other overload, but the alias is built from the given serial instead of
        // the cache.
        val keyAlias = aliasGenerator.generate(memberSrl = memberSrl)

        algorithms.forEach { (type, algorithm) ->
            runCatching {
                val keyStrategy = KeySpecStrategyFactory.createStrategy(type)
                val asymmetricKeyGenerator = AsymmetricKeyGeneratorImpl(keyStrategy = keyStrategy)
                asymmetricKeyGenerator.generateKey(config = config.copy(alias = keyAlias))

                val credentialId = credentialIdGenerator.generate()
                return KeyInformation(
                    alias = keyAlias,
                    credentialId = credentialId,
                    keyType = type,
                    signAlgorithm = algorithm.signAlgorithm,
                    verifyAlgorithm = algorithm.verifyAlgorithm
                )
            }
        }

        throw NoSuchAlgorithmException("Device does not support all crypto algorithm")
    }

    /**
     * Pairs the signing and verification algorithm names reported in KeyInformation for one key
     * type.
     */
    private data class SignVerifyAlgorithm(
        val signAlgorithm: String,
        val verifyAlgorithm: String
    ) : VO
}
