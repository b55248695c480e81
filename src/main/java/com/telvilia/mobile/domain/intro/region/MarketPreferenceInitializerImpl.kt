/*
 * Builds reset configurations for the app's preference files after a market is chosen, then runs
 * one PreferenceReset over them. Each nested configuration names a preference file, the pairs to
 * write and the keys to keep; its defaults come from the market string or from MemberDataAccessor
 * when it is constructed. The member-aware overload adds the encrypted member files, plus the
 * plain member file for members only. It then folds configurations that share a file name into one
 * before building the reset. The single-argument overload uses only the market and default files
 * and does no merging.
 */
package com.telvilia.mobile.domain.intro.region

import android.content.Context
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.data.sharedpref.resetter.PreferenceReset
import com.telvilia.mobile.common.data.sharedpref.resetter.PreferenceResetConfiguration
import com.telvilia.mobile.domain.intro.common.region.MarketPreferenceInitializer
import com.telvilia.mobile.platform.member.cache.MemberDataAccessor

/**
 * Every call builds fresh configuration objects, so the names and keys read from
 * MemberDataAccessor are the ones current at that call.
 */
class MarketPreferenceInitializerImpl(
    private val context: Context,
    private val deviceUser: DeviceUser
) : MarketPreferenceInitializer {

    override fun initializeForMarket(market: String) {
        val marketPreferenceResetConfiguration = MarketPreferenceResetConfiguration(market)
        // The default file name is derived from the package name; for a package "a.b" it is
        // "a.b_preferences".
        val defaultPreferenceResetConfiguration =
            DefaultPreferenceResetConfiguration(market, "${context.packageName}_preferences")
        // mapOf keeps the last pair for a duplicate key, so if both configurations had the same
        // name only the default one would remain.
        val configurations: Map<String, PreferenceResetConfiguration> = mapOf(
            marketPreferenceResetConfiguration.name to marketPreferenceResetConfiguration,
            defaultPreferenceResetConfiguration.name to defaultPreferenceResetConfiguration
        )
        // PreferenceReset gets the whole map at once, and reset() runs only after every
        // configuration has been built.
        val preferenceReset = PreferenceReset(context, configurations)
        preferenceReset.reset()
    }

    override fun initializeForMarket(market: String, isMember: Boolean) {
        val marketPreferenceResetConfiguration = MarketPreferenceResetConfiguration(market)
        val defaultPreferenceResetConfiguration = DefaultPreferenceResetConfiguration(market, "${context.packageName}_preferences")
        val memberEncryptedStateFileResetConfiguration = MemberEncryptedPreferenceFallbackStateResetConfiguration()
        val memberEncryptedKeyManagerResetConfiguration = MemberEncryptedPreferenceUuidKeyManagerResetConfiguration()
        // Members pass true so the encrypted files keep the member key set, and they also get the
        // plain member file; non-members pass false and the plain member file is left out.
        val configurations: Map<String, PreferenceResetConfiguration> = if (isMember) {
            val memberEncryptedPreferenceResetConfiguration = MemberEncryptedPreferenceResetConfiguration(true)
            val memberPreferenceResetConfiguration = MemberPlainPreferenceResetConfiguration()
            mergeKeysInSameSp(
                marketPreferenceResetConfiguration,
                defaultPreferenceResetConfiguration,
                memberEncryptedPreferenceResetConfiguration,
                memberEncryptedStateFileResetConfiguration,
                memberEncryptedKeyManagerResetConfiguration,
                MemberEncryptedPreferenceFallbackResetConfiguration(true),
                memberPreferenceResetConfiguration
            )
        } else {
            mergeKeysInSameSp(
                marketPreferenceResetConfiguration,
                defaultPreferenceResetConfiguration,
                MemberEncryptedPreferenceResetConfiguration(false),
                memberEncryptedStateFileResetConfiguration,
                memberEncryptedKeyManagerResetConfiguration,
                MemberEncryptedPreferenceFallbackResetConfiguration(false)
            )
        }
        val preferenceReset = PreferenceReset(context, configurations)
        preferenceReset.reset()
    }

    /**
     * Groups the configurations by preference file name; configurations that target the same file
     * are merged into one, later pairs overriding earlier ones with the same key.
     */
    private fun mergeKeysInSameSp(
        vararg configurations: PreferenceResetConfiguration
    ): Map<String, PreferenceResetConfiguration> {
        // groupBy keeps the order in which names first appear, and each group keeps the vararg
        // order, so later configurations win on conflicting keys.
        return configurations.groupBy { configuration -> configuration.name }.mapValues { (_, configurations) ->
            if (configurations.size == 1) {
                // A lone configuration for a file is returned as the same object, unmerged.
                configurations.first()
            } else {
                // Linked collections keep first-insertion order; a key overwritten later keeps its
                // original position.
                val mergedPairs = linkedMapOf<String, String>()
                val mergedKeys = linkedSetOf<String>()

                // Example: A writes [x=1] and keeps [a, b], then B writes [x=2, y=3] and keeps [b,
                // c]; the result writes [x=2, y=3] and keeps [a, b, c].
                configurations.forEach { configuration ->
                    configuration.pairsToUpdate.forEach { (key, value) ->
                        mergedPairs[key] = value
                    }
                    mergedKeys.addAll(configuration.keysToKeep)
                }

                // The merged lists are fixed when this object is created and are not recomputed
                // from the source configurations.
                object : PreferenceResetConfiguration {
                    /**
                     * All configurations in the group share this name, so taking the first is
                     * enough.
                     */
                    override val name: String = configurations.first().name
                    override val pairsToUpdate: List<Pair<String, String>> = mergedPairs.entries.map { (key, value) ->
                        key to value
                    }
                    override val keysToKeep: List<String> = mergedKeys.toList()
                }
            }
        }
    }

    /**
     * The default pairs read market, so passing an explicit pairsToUpdate drops both the region
     * write and the switch flag.
     */
    class MarketPreferenceResetConfiguration(
        private val market: String,
        override val name: String = "COUPANG_PREF",
        override val pairsToUpdate: List<Pair<String, String>> = listOf(
            "application_region" to market,
            "is_market_switch" to "true"
        ),
        override val keysToKeep: List<String> = listOf(
            "COUPANG_APP_INSTALL",
            "APP_OLD_VERSION",
            "APP_OLD_VERSION_CODE",
            "UUID",
            "APP_CURRENT_VERSION",
            "APP_CURRENT_VERSION_CODE",
            "PREF_PENDING_LOGS",
            "ECOMMERCE_LANGUAGE_KEY",
            "HAS_SELECTED_LANGUAGE",
            "wl_pcid",
            "USE_SYSTEM_NOTIFICATION"
        )
    ) : PreferenceResetConfiguration

    /**
     * The file name has no default; callers pass the package-derived default preferences name.
     */
    class DefaultPreferenceResetConfiguration(
        private val market: String,
        override val name: String,
        override val pairsToUpdate: List<Pair<String, String>> = listOf(
            "application_region" to market
        ),
        override val keysToKeep: List<String> = listOf(
            "wl_pcid"
        )
    ) : PreferenceResetConfiguration

    /**
     * Name and kept keys are looked up when an instance is built; isMember only selects which kept
     * keys are returned.
     */
    class MemberEncryptedPreferenceResetConfiguration(
        private val isMember: Boolean,
        override val name: String = MemberDataAccessor.getEncryptedMemberPreferenceName(),
        override val pairsToUpdate: List<Pair<String, String>> = emptyList(),
        override val keysToKeep: List<String> = MemberDataAccessor.getEncryptedMemberPreferenceKeysToKeep(isMember)
    ) : PreferenceResetConfiguration

    /**
     * Uses the same keys-to-keep lookup as the main encrypted file, but against the fallback file
     * name.
     */
    class MemberEncryptedPreferenceFallbackResetConfiguration(
        private val isMember: Boolean,
        override val name: String = MemberDataAccessor.getEncryptedMemberFallbackPreferenceName(),
        override val pairsToUpdate: List<Pair<String, String>> = emptyList(),
        override val keysToKeep: List<String> = MemberDataAccessor.getEncryptedMemberPreferenceKeysToKeep(isMember)
    ) : PreferenceResetConfiguration

    /**
     * Takes no isMember flag, so its kept keys are the same in both branches.
     */
    class MemberEncryptedPreferenceFallbackStateResetConfiguration(
        override val name: String = MemberDataAccessor.getEncryptedMemberFallbackStateFileName(),
        override val pairsToUpdate: List<Pair<String, String>> = emptyList(),
        override val keysToKeep: List<String> = MemberDataAccessor.getEncryptedMemberFallbackStateKeysToKeep()
    ) : PreferenceResetConfiguration

    class MemberEncryptedPreferenceUuidKeyManagerResetConfiguration(
        override val name: String = MemberDataAccessor.getEncryptedMemberUuidKeyManagerFileName(),
        override val pairsToUpdate: List<Pair<String, String>> = emptyList(),
        override val keysToKeep: List<String> = MemberDataAccessor.getEncryptedMemberFallbackUuidKeyManagerKeysToKeep()
    ) : PreferenceResetConfiguration

    /**
     * Only constructed in the member branch of initializeForMarket.
     */
    class MemberPlainPreferenceResetConfiguration(
        override val name: String = MemberDataAccessor.getPlainMemberPreferenceName(),
        override val pairsToUpdate: List<Pair<String, String>> = emptyList(),
        override val keysToKeep: List<String> = MemberDataAccessor.getPlainMemberPreferenceKeysToKeep()
    ) : PreferenceResetConfiguration
}
