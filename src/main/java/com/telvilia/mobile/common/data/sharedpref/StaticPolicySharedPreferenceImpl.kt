/*
 * Implements StaticPolicySharedPreference by forwarding both calls to the StaticPolicySharedPref
 * singleton, so every instance shares its one in-memory map and its stored JSON.
 */
package com.telvilia.mobile.common.data.sharedpref

import com.telvilia.mobile.common.dto.staticpolicy.StaticPolicyVO

/**
 * Static 정책 데이터 Preference
 */
class StaticPolicySharedPreferenceImpl : StaticPolicySharedPreference {

    override fun getPolicy(key: String): StaticPolicyVO? {
        return StaticPolicySharedPref.getPolicy(key)
    }

    override fun setStaticPolicies(staticPolicies: Map<String, StaticPolicyVO>) {
        StaticPolicySharedPref.setStaticPolicies(staticPolicies)
    }
}
