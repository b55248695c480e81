/*
 * Keeps a map of static policies keyed by string in two places: in memory, and as Gson JSON under
 * one preference key. getPolicy loads the JSON lazily on first use, while setStaticPolicies
 * replaces both copies at once.
 */
package com.telvilia.mobile.common.data.sharedpref

import com.telvilia.mobile.common.dto.staticpolicy.StaticPolicyVO
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

object StaticPolicySharedPref : BaseSharedPref() {
    private const val KEY_STATIC_POLICIES = "STATIC_POLICIES"
    /**
     * Null until loaded or set, so every getPolicy call reads the stored JSON again until a parse
     * succeeds.
     */
    private var policies: Map<String, StaticPolicyVO>? = null

    fun getPolicy(key: String): StaticPolicyVO? {
        if (policies == null) {
            val serializedPolicies = sharedPref.getString(KEY_STATIC_POLICIES, null)
            if (!serializedPolicies.isNullOrEmpty()) {
                try {
                    policies = GsonBuilder().create().fromJson(serializedPolicies, object : TypeToken<Map<String, StaticPolicyVO>>() {}.type)
                } catch (e: Exception) {
                    // Deleting JSON that Gson cannot parse means later calls find nothing stored
                    // and return null instead of failing again.
                    sharedPref.remove(KEY_STATIC_POLICIES)
                }
            }
        }
        return policies?.get(key)
    }

    fun setStaticPolicies(staticPolicies: Map<String, StaticPolicyVO>) {
        policies = staticPolicies
        val serializedPolicies = GsonBuilder().create().toJson(staticPolicies)
        sharedPref.commitString(KEY_STATIC_POLICIES, serializedPolicies)
    }
}
