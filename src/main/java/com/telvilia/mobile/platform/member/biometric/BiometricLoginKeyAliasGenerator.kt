/*
 * Builds the key-store alias for the biometric login key from the cached member serial, one alias
 * per member.
 */
package com.telvilia.mobile.platform.member.biometric

import com.telvilia.mobile.platform.member.cache.MemberInfoCache

class BiometricLoginKeyAliasGenerator(
    private val memberInfoCache: MemberInfoCache
) : KeyAliasGenerator {
    override fun generate(): String {
        // An empty serial is treated as logged out; without this throw, the alias would be the
        // bare prefix.
        if (memberInfoCache.memberSrl.isEmpty()) {
            throw IllegalStateException("Generating biometric login key require login status")
        }
        return "$ALIAS_PREFIX${memberInfoCache.memberSrl}"
    }

    companion object {
        private const val ALIAS_PREFIX = "biometric_login_key_alias_"
    }
}
