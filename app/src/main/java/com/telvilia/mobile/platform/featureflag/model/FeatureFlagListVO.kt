/*
 * Models a feature flag list with a version, a time, a cache expiry in milliseconds and the flag
 * items. Two instances are equal when every field is equal.
 */
package com.telvilia.mobile.platform.featureflag.model

import java.io.Serializable

class FeatureFlagListVO : Serializable {

    /**
     * Every setter is private and nothing in the class assigns a value, so these properties stay
     * null unless reflection-based deserialization fills them.
     */
    @get:JvmName("getVersion")
    var version :String? = null
        private set
    @get:JvmName("getTime")
    var time :Long? = null
        private set
    @get:JvmName("getExpiredFlagListCacheTimeMS")
    var expiredFlagListCacheTimeMS :Long? = null
        private set
    @get:JvmName("getFeatureFlagList")
    var featureFlagList :List<FeatureFlagItemVO>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureFlagListVO) return false

        if (time != other.time) return false
        if (version != other.version) return false
        if (expiredFlagListCacheTimeMS != other.expiredFlagListCacheTimeMS) return false
        // List equality compares items one by one in order, and FeatureFlagItemVO is a data class,
        // so the same items in another order make the objects unequal.
        if (featureFlagList != other.featureFlagList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = time?.hashCode() ?: 0
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + (expiredFlagListCacheTimeMS?.hashCode() ?: 0)
        result = 31 * result + (featureFlagList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FeatureFlagListVO(time=$time, version=$version, expiredFlagListCacheTimeMS=$expiredFlagListCacheTimeMS, featureFlagList=$featureFlagList)"
    }
}
