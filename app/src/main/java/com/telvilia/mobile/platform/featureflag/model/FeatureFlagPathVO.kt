/*
 * Holds two nullable strings, featureFlagList and logging, with value equality over both.
 */
package com.telvilia.mobile.platform.featureflag.model

import java.io.Serializable

class FeatureFlagPathVO : Serializable {
    /**
     * Setters are private and unused in the class, so both fields stay null unless reflection sets
     * them.
     */
    @get:JvmName("getFeatureFlagList")
    var featureFlagList :String? = null
        private set
    @get:JvmName("getLogging")
    var logging :String? = null
        private set


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureFlagPathVO) return false

        if (featureFlagList != other.featureFlagList) return false
        if (logging != other.logging) return false

        return true
    }

    override fun hashCode(): Int {
        // Null counts as 0 and the two hashes are mixed with 31, the same fields equals compares.
        var result = featureFlagList?.hashCode() ?: 0
        result = 31 * result + (logging?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FeatureFlagPathVO(featureFlagList=$featureFlagList, logging=$logging)"
    }
}
