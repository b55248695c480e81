/*
 * Routes key operations to three collaborators: lookup and deletion go to the KeyStoreWrapper, the
 * no-argument generateKey to BiometricKeyGenerator, and the config-based overloads to
 * EasyLoginV2KeyGenerator. It holds no state and adds no logic, so results and exceptions are
 * those of the delegates, and choosing an overload chooses the generator.
 */
package com.telvilia.mobile.platform.member.biometric.data

import com.telvilia.mobile.platform.member.biometric.BiometricKeyGenerator
import com.telvilia.mobile.platform.member.biometric.domain.model.KeyInformation
import com.telvilia.mobile.platform.member.easyloginv2.key.EasyLoginV2KeyGenerator
import com.telvilia.mobile.platform.member.security.key.keyspecstrategy.KeySpecStrategy
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey

class AsymmetricKeyRepositoryImpl(
        private val biometricKeyGenerator: BiometricKeyGenerator,
        private val easyLoginV2KeyGenerator: EasyLoginV2KeyGenerator,
        private val keyStore: KeyStoreWrapper,
) : AsymmetricKeyRepository {

    override fun deleteKey(keyAlias: String) {
        keyStore.deleteKey(keyAlias)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun generateKey(): KeyInformation {
        return biometricKeyGenerator.generateKey()
    }

    override fun getPrivateKey(keyAlias: String): PrivateKey? {
        return keyStore.getPrivateKey(keyAlias)
    }

    override fun getPublicKey(keyAlias: String): PublicKey? {
        return keyStore.getPublicKey(keyAlias)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun generateKey(config: KeySpecStrategy.Config): KeyInformation {
        return easyLoginV2KeyGenerator.generateKey(config)
    }

    /**
     * Same generator as the single-argument overload, with memberSrl passed through unchanged.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun generateKey(config: KeySpecStrategy.Config, memberSrl: String): KeyInformation {
        return easyLoginV2KeyGenerator.generateKey(config, memberSrl)
    }
}
