/*
 * Holds two string feature-flag keys and boolean checks on them; each check reads the current
 * value from FeatureFlagMap on every call.
 */
package com.telvilia.mobile.domain.review.abtest

import com.telvilia.mobile.common.multisourcemap.common.MutableSnapshot
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.common.multisourcemap.featureflagmap.StringFeatureFlagMapKey

class ReviewFeatureFlag {
    companion object {
        @JvmStatic
        val globalReviewKey = StringFeatureFlagMapKey("EE_CO_GLOBAL_REVIEW", MutableSnapshot.create())

        @JvmStatic
        val vineKey = StringFeatureFlagMapKey("EE_CO_VINE", MutableSnapshot.create())

        @JvmStatic
        fun isGlobalReviewEnabled(): Boolean {
            // True only for the values "B" or "C"; any other value counts as off. The map is read
            // up to twice.
            return FeatureFlagMap.getValue(globalReviewKey) == "B" ||
                FeatureFlagMap.getValue(globalReviewKey) == "C"
        }

        @JvmStatic
        fun isVineEnabled(): Boolean {
            // Only "B" enables this flag.
            return FeatureFlagMap.getValue(vineKey) == "B"
        }
    }
}
