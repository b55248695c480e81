/*
 * Creates key pairs inside the Android Keystore, taking the algorithm and key parameters from the
 * injected spec strategy. Both generateKey overloads get a generator for the strategy's algorithm
 * from the AndroidKeyStore provider. Each then lets the strategy configure it, by alias or by
 * config, and generates the pair.
 */
package com.telvilia.mobile.platform.member.security.key

import com.telvilia.mobile.platform.member.security.key.keyspecstrategy.AsymmetricKeySpecStrategy
import com.telvilia.mobile.platform.member.security.key.keyspecstrategy.KeySpecStrategy
import java.security.KeyPairGenerator

internal class AsymmetricKeyGeneratorImpl(asymmetricKeySpec: AsymmetricKeySpecStrategy) :
    AsymmetricKeyGenerator {
    private val keySpecStrategy = asymmetricKeySpec

    override fun generateKey(alias: String) {
        // getInstance throws if the provider or the algorithm is not available on the device.
        val keyGen = KeyPairGenerator.getInstance(keySpecStrategy.algorithm, "AndroidKeyStore")
        keySpecStrategy.configureKeySpec(keyGen, alias)

        // The returned KeyPair is discarded; the keystore keeps the keys, which are later reached
        // through the keystore itself.
        keyGen.generateKeyPair()
    }

    override fun generateKey(config: KeySpecStrategy.Config) {
        val keyGen = KeyPairGenerator.getInstance(keySpecStrategy.algorithm, "AndroidKeyStore")
        keySpecStrategy.configureKeySpec(keyGen, config)

        keyGen.generateKeyPair()
    }
}
