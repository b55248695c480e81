/*
 * Declares two feature-flag keys for the wish list: a boolean one, and one whose value is JSON
 * parsed into a tab-order object. For the JSON key, malformed input is reported and turned into
 * null, and parseString then replaces that null with a default WishPageTabsVO.
 */
package com.telvilia.mobile.domain.wish.common

import com.telvilia.mobile.common.multisourcemap.common.MutableSnapshot
import com.telvilia.mobile.common.multisourcemap.common.Snapshot
import com.telvilia.mobile.common.multisourcemap.featureflagmap.BooleanFeatureFlagMapKey
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMapKey
import com.telvilia.mobile.domain.wish.common.dto.WishPageTabsVO
import com.telvilia.mobile.monitoring.AmpReporter
import com.google.gson.Gson

object WishFeatureFlag {

    val wishPagerFeatureFlag = BooleanFeatureFlagMapKey("FF-Parity-MyCoupang-Wish-List-Pager")
    val wishTabOrdersFeatureFlag = WishTabOrdersFeatureFlagMapKey("ff_mobile_wish_list_tab_orders")

    /**
     * Snapshot and flags default to the shared default snapshot and zero, so callers need to pass
     * only the key.
     */
    class WishTabOrdersFeatureFlagMapKey(
        override val key: String,
        override val snapshot: Snapshot? = MutableSnapshot.defaultSnapshot(),
        override val flags: Int = 0
    ) : FeatureFlagMapKey<WishPageTabsVO> {
        override fun parseString(jsonString: String?): WishPageTabsVO {
            return parseStringOrNull(jsonString) ?: WishPageTabsVO()
        }

        override fun parseStringOrNull(jsonString: String?): WishPageTabsVO? {
            return parseJson(jsonString)
        }

        private fun parseJson(jsonString: String?): WishPageTabsVO? {
            // An exception thrown by Gson is caught and reported along with the raw string, so a
            // bad flag value does not reach callers.
            return try {
                Gson().fromJson(jsonString, WishPageTabsVO::class.java)
            } catch (e: Exception) {
                AmpReporter.reportError("Invalid wish tab orders", e, mapOf("jsonString" to jsonString))
                null
            }
        }
    }
}
