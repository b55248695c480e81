/*
 * Builds key alias strings by appending a member serial to a fixed prefix. The serial comes either
 * from the cached member or from one passed in, and no alias is built when that serial is empty.
 */
package com.telvilia.mobile.platform.member.easyloginv2.key

import com.telvilia.mobile.platform.member.cache.MemberInfoCache

class EasyLoginV2KeyAliasGeneratorImpl(private val memberInfoCache: MemberInfoCache) : EasyLoginV2KeyAliasGenerator {
    /**
     * Reads the serial from the cache. An empty value, as when logged out, raises
     * IllegalStateException instead of returning the bare prefix.
     */
    override fun generate(): String =
        if (memberInfoCache.memberSrl.isNotEmpty()) "$KEY_ALIAS_PREFIX${memberInfoCache.memberSrl}" else throw IllegalStateException(ERROR_CANNOT_GENERATE_ALIAS_WHEN_LOGGED_OUT)

    /**
     * For example, memberSrl "123" gives "easy_login_v2_key_alias_123", while an empty serial
     * throws.
     */
    override fun generate(memberSrl: String): String =
        if (memberSrl.isNotEmpty()) "$KEY_ALIAS_PREFIX$memberSrl" else throw IllegalStateException(
            ERROR_CANNOT_GENERATE_ALIAS_WITHOUT_MEMBER_SRL
        )

    companion object {
        private const val KEY_ALIAS_PREFIX = "easy_login_v2_key_alias_"
        private const val ERROR_CANNOT_GENERATE_ALIAS_WHEN_LOGGED_OUT = "Generating easy login v2 key require login status"
        private const val ERROR_CANNOT_GENERATE_ALIAS_WITHOUT_MEMBER_SRL = "Generating easy login v2 key requires non-empty memberSrl"
    }
}
