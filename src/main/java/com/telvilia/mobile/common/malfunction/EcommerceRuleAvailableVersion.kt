/*
 * Holds in-memory sets of domains, entities and IDs to treat as unavailable. refreshRules clears
 * these sets and rebuilds them from a remote feature-flag JSON. A domain or entity rule applies
 * only when the installed version is older than the version named in the rule, as judged by
 * isNewerVersion. The check methods only read these sets, except for the "intro" domain, which
 * reads a preference flag that refreshRules writes.
 */
package com.telvilia.mobile.common.malfunction

import com.telvilia.mobile.common.data.sharedpref.AppInfoSharedPref
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.platform.featureflag.FeatureFlagClient

object EcommerceRuleAvailableVersion {
    private val unavailableDomains = LinkedHashSet<String>()
    private val unavailableEntities = LinkedHashSet<String>()
    private val excludedIds = LinkedHashSet<String>()

    /**
     * Reads the persisted flag that refreshRules writes. It defaults to visible when the flag was
     * never written or was removed, and the in-memory set is consulted only if the preference read
     * throws.
     */
    private fun isIntroVisible(domain: String): Boolean = try {
        CoupangSharedPref.getDefaultInstance().getBoolean("available_rule_intro", true)
    } catch (e: Exception) {
        !unavailableDomains.contains(domain)
    }

    @JvmStatic fun refreshRules() {
        // The sets are cleared first so that rules from an earlier flag payload never survive a
        // refresh, even when the flag is now absent.
        clearRules()
        try {
            val predicate = FeatureFlagClient.getInstance()
                .getJson("MobileStability-AOS-Abnormal-Version")
            if (predicate != null) {
                val current = AppInfoSharedPref.getAppCurrentVersion()
                addDomainRules(current, predicate.getString("domains", ""))
                addEntityRules(current, predicate.getString("entities", ""))
                addExcludedIds(predicate.getString("excludeIds", ""))
            }
            // Mirrors the in-memory intro rule into preferences: storing false hides intro, and
            // removing the key lets isIntroVisible fall back to its default of true.
            if (unavailableDomains.contains("intro")) {
                CoupangSharedPref.getDefaultInstance().commitBoolean("available_rule_intro", false)
            } else {
                CoupangSharedPref.getDefaultInstance().remove("available_rule_intro")
            }
        } catch (e: Exception) {
            // no-op
        }
    }

    fun clearRules() {
        unavailableDomains.clear()
        unavailableEntities.clear()
        excludedIds.clear()
    }

    fun isDomainAvailable(domain: String): Boolean =
        if (domain == "intro") isIntroVisible(domain) else !unavailableDomains.contains(domain)

    fun isEntityAvailable(entity: String): Boolean = !unavailableEntities.contains(entity)

    fun isIdAvailable(id: String): Boolean = !excludedIds.contains(id)

    // Both versions are expected as "major.minor.patch"; true when targetVersion is newer.
    fun isNewerVersion(currentVersion: String, targetVersion: String): Boolean {
        val current = currentVersion.split(".")
        if (current.size != 3) return false
        val target = targetVersion.split(".")
        if (target.size != 3) return false
        if (currentVersion == targetVersion) return false
        try {
            for (i in 0..2) {
                // Parts are compared as numbers, so "1.9.0" against "1.10.0" counts as newer (9 <
                // 10). Versions that are equal in every part but written differently, or that have
                // non-numeric parts, fall through to false.
                if (current[i].toInt() < target[i].toInt()) return true
                if (current[i].toInt() > target[i].toInt()) return false
            }
        } catch (ignored: NumberFormatException) {
            // invalid version format
        }
        return false
    }

    fun addExcludedIds(value: String) {
        for (id in value.split(" ")) excludedIds.add(id.trim())
    }

    // Rules are space separated "name:version" pairs.
    fun addDomainRules(currentVersion: String, value: String) {
        for (rule in value.split(" ")) {
            val rules = rule.split(":")
            // Example: current "5.1.0" with rule "home:5.2.0" marks home unavailable. The rule
            // "home:5.1.0" is ignored, and so is any rule without exactly one colon.
            if (rules.size == 2 && isNewerVersion(currentVersion, rules[1])) unavailableDomains.add(rules[0])
        }
    }

    fun addEntityRules(currentVersion: String, value: String) {
        for (rule in value.split(" ")) {
            val rules = rule.split(":")
            if (rules.size == 2 && isNewerVersion(currentVersion, rules[1])) unavailableEntities.add(rules[0])
        }
    }
}
