/*
 * Maps an Android Keystore algorithm name to a key spec strategy: the RSA name gives an RSA
 * strategy and the EC name an ECDSA strategy. Each call returns a new instance.
 */
package com.telvilia.mobile.platform.member.security.key

import android.security.keystore.KeyProperties
import com.telvilia.mobile.platform.member.security.key.keyspecstrategy.AsymmetricKeySpecStrategy
import com.telvilia.mobile.platform.member.security.key.keyspecstrategy.ECDSAKeySpecStrategy
import com.telvilia.mobile.platform.member.security.key.keyspecstrategy.RSAKeySpecStrategy

internal object KeySpecStrategyFactory {
    fun createStrategy(algorithm: String): AsymmetricKeySpecStrategy {
        // Names are matched exactly, so "rsa" in lower case falls to the else branch and throws
        // IllegalArgumentException.
        return when (algorithm) {
            KeyProperties.KEY_ALGORITHM_RSA -> RSAKeySpecStrategy()
            KeyProperties.KEY_ALGORITHM_EC -> ECDSAKeySpecStrategy()
            else -> throw IllegalArgumentException("Unsupported algorithm: $algorithm")
        }
    }
}
