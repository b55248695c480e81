/*
 * Decides, per screen, whether the app's font scaling applies, and records A/B exposure for it.
 * Each screen opts in by implementing one of the marker activity types, and a rule table pairs
 * each marker with a gate lambda that reads CommonABTestMap flags at call time. isFontScaleTarget
 * resolves a Context to its Activity and checks it against that table, and isLargeFontScale adds a
 * check that the configured scale exceeds 1. The applyFontScaleFor* helpers answer the same
 * question for a single screen, while the trackChangeFontScaleFor* helpers fire tracking calls
 * based only on the activity type.
 */
package com.telvilia.mobile.common.util

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.foundation.util.view.ActivityUtil

interface FontScaleInfoProvider {
    val systemFontScale: Float       // 실제 시스템 폰트 배율
    val fontScale: Float             // 레이아웃 폰트 스케일 (헤더 값이 있으면 헤더 값, 없으면 시스템 폰트 배율)
    val fontScaleLevel: Int

    fun setHeaderFontScaleValue(activity: Activity)

    fun onConfigurationChanged(newConfig: Configuration)

    fun doFontScaleAbTracking(vo: LoggingVO?)

    companion object {
        // The gates are lambdas rather than Booleans, so each check reads the current flag values
        // instead of values captured when the companion initializes. List order only affects which
        // gate is evaluated first.
        private val fontScaledActivityRules: List<Pair<Class<*>, () -> Boolean>> = listOf(
            FontScaledActivity::class.java to { isFontScaledActivityEnabled() },
            SearchSdpFontScaledActivity::class.java to { isSearchSdpFontScaleEnabled() },
            CheckoutFontScaledActivity::class.java to { isCheckoutFontScaleEnabled() },
            CartFontScaledActivity::class.java to { isCartFontScaleEnabled() },
            PlpFontScaledActivity::class.java to { isPlpFontScaleEnabled() },
            HomeFontScaledActivity::class.java to { isHomeFontScaleEnabled() },
            WishFontScaleActivity::class.java to { isWishFontScaleEnabled() },
            MyCoupangFontScaledActivity::class.java to { isMyCoupangFontScaleEnabled() },
        )

        // The base marker is always on, so any FontScaledActivity qualifies regardless of
        // experiments.
        private fun isFontScaledActivityEnabled(): Boolean = true

        // Search/SDP, checkout and cart pass when either the shared common flag or their own flag
        // is on. PLP, wish and the last rule depend only on their own flag.
        private fun isSearchSdpFontScaleEnabled(): Boolean =
            CommonABTestMap.isCommonFontScaleEnabled() || CommonABTestMap.mWebSearchSdpFontScaleEnabled

        private fun isCheckoutFontScaleEnabled(): Boolean =
            CommonABTestMap.isCommonFontScaleEnabled() || CommonABTestMap.nCheckoutFontScaleEnabled

        private fun isCartFontScaleEnabled(): Boolean =
            CommonABTestMap.isCommonFontScaleEnabled() || CommonABTestMap.mCartFontScaleEnabled

        private fun isPlpFontScaleEnabled(): Boolean = CommonABTestMap.mPlpFontScaleEnabled

        // Home passes when either of its two flags is set.
        private fun isHomeFontScaleEnabled(): Boolean =
            CommonABTestMap.lHomeFontScaleEnabled || CommonABTestMap.mHomeFontScaleEnabled

        private fun isWishFontScaleEnabled(): Boolean = CommonABTestMap.isWishFontScaleEnabled

        private fun isMyCoupangFontScaleEnabled(): Boolean = CommonABTestMap.isMyCoupangFontScaleEnabled

        @JvmStatic
        fun applyFontScaleForHome(context: Context?): Boolean {
            // A null context yields false. The flags are tested before findActivity, so with the
            // flags off no activity lookup happens. The other apply helpers follow the same shape.
            if (context == null) return false

            if ((CommonABTestMap.lHomeFontScaleEnabled || CommonABTestMap.mHomeFontScaleEnabled)
                && ActivityUtil.findActivity(context) is HomeFontScaledActivity
            ) {
                return true
            }
            return false
        }

        @JvmStatic
        fun applyFontScaleForMyCoupang(context: Context?): Boolean {
            if (context == null) return false

            if (CommonABTestMap.isMyCoupangFontScaleEnabled
                && ActivityUtil.findActivity(context) is MyCoupangFontScaledActivity
            ) {
                return true
            }
            return false
        }

        @JvmStatic
        fun applyFontScaleForPlp(context: Context?): Boolean {
            if (context == null) return false

            if (CommonABTestMap.mPlpFontScaleEnabled && ActivityUtil.findActivity(context) is PlpFontScaledActivity) {
                return true
            }
            return false
        }

        @JvmStatic
        fun applyFontScaleForWish(context: Context?): Boolean {
            if (context == null) return false

            if (CommonABTestMap.isWishFontScaleEnabled
                && ActivityUtil.findActivity(context) is WishFontScaleActivity
            ) {
                return true
            }
            return false
        }

        // Tracks whenever the resolved activity is the home marker, without checking the home
        // flags. The nullable context is handed straight to findActivity.
        @JvmStatic
        fun trackChangeFontScaleForHome(context: Context?) {
            val activity = ActivityUtil.findActivity(context)

            if (activity is HomeFontScaledActivity) {
                CommonABTestMap.trackHomeFontScaleAbTest()
            }
        }

        @JvmStatic
        fun trackChangeFontScaleForMyCoupang(context: Context?) {
            val activity = ActivityUtil.findActivity(context)

            if (activity is MyCoupangFontScaledActivity) {
                CommonABTestMap.trackMyCoupangFontScaleAbTest()
            }
        }

        @JvmStatic
        fun trackChangeFontScaleForPlp(context: Context?) {
            val activity = ActivityUtil.findActivity(context)

            if (activity is PlpFontScaledActivity) {
                CommonABTestMap.trackPlpFontScaleAbTest()
            }
        }

        @JvmStatic
        fun trackChangeFontScaleForWish(context: Context?) {
            val activity = ActivityUtil.findActivity(context)

            if (activity is WishFontScaleActivity) {
                CommonABTestMap.trackWishFontScaleAbTest()
            }
        }

        // Unlike the home, PLP and wish trackers, this also records common font-scale exposure,
        // matching the common-flag term in the search gate. Without @JvmStatic, Java callers reach
        // it through FontScaleInfoProvider.Companion.
        fun trackChangeFontScaleForSearchSdp(context: Context?) {
            val activity = ActivityUtil.findActivity(context)

            if (activity is SearchSdpFontScaledActivity) {
                CommonABTestMap.trackSearchSdpFontScaleAbTest()
                CommonABTestMap.trackCommonFontScaleAbTest()
            }
        }

        fun trackChangeFontScaleForCart(context: Context?) {
            val activity = ActivityUtil.findActivity(context)

            if (activity is CartFontScaledActivity) {
                CommonABTestMap.trackCartFontScaleAbTest()
                CommonABTestMap.trackCommonFontScaleAbTest()
            }
        }

        fun trackChangeFontScaleForCheckout(context: Context?) {
            val activity = ActivityUtil.findActivity(context)

            if (activity is CheckoutFontScaledActivity) {
                CommonABTestMap.trackCheckoutFontScaleAbTest()
                CommonABTestMap.trackCommonFontScaleAbTest()
            }
        }

        // Uses the same condition as the cart rule in the table, checked for this one screen.
        fun applyFontScaleForCart(context: Context?): Boolean {
            if (context == null) return false

            if ((CommonABTestMap.isCommonFontScaleEnabled() || CommonABTestMap.mCartFontScaleEnabled) &&
                ActivityUtil.findActivity(context) is CartFontScaledActivity
            ) {
                return true
            }
            return false
        }

        fun applyFontScaleForCheckout(context: Context?): Boolean {
            if (context == null) return false

            if ((CommonABTestMap.isCommonFontScaleEnabled() || CommonABTestMap.nCheckoutFontScaleEnabled)
                && ActivityUtil.findActivity(context) is CheckoutFontScaledActivity
            ) {
                return true
            }
            return false
        }

        fun isFontScaledActivity(activity: Activity): Boolean {
            // An activity implementing several markers qualifies if any one of their gates is on,
            // and any stops at the first match. For example, a CartFontScaledActivity with both
            // the common and cart flags off returns false unless it also implements
            // FontScaledActivity.
            return fontScaledActivityRules.any { (activityClass, enabled) ->
                activityClass.isInstance(activity) && enabled()
            }
        }

        fun isFontScaleTarget(context: Context?): Boolean {
            // Returns false when the context is null or doesn't resolve to an activity.
            val activity = ActivityUtil.findActivity(context ?: return false) ?: return false
            return isFontScaledActivity(activity)
        }

        // A font-scale target whose layout runs above the default scale.
        @JvmStatic
        fun isLargeFontScale(context: Context?): Boolean {
            // Screens that aren't targets never count as large, whatever the system setting.
            if (!isFontScaleTarget(context)) return false
            // Reads the scale from this context's configuration rather than systemFontScale. A
            // missing configuration falls back to 1, and the test is strict, so a scale of 1.0
            // gives false and 1.15 gives true.
            return (context?.resources?.configuration?.fontScale ?: 1f) > 1f
        }

    }
}
