/*
 * Stores checkout settings in the shared preference singleton, which the pref getter fetches again
 * on every access. Most values sit under fixed keys. Post-checkout counts add ":" plus a caller
 * key, and the use-all-point flag adds the device user's member serial, so each member keeps a
 * separate flag. Every getter returns the caller's default when nothing is stored.
 */
package com.telvilia.mobile.domain.checkout.data.sharedpref

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.duplo.ModuleManager

class CheckoutSharedPreferenceImpl : CheckoutSharedPreference {

    override val pref: CoupangSharedPref
        get() = CoupangSharedPref.getInstance()

    override fun setPostCheckoutPerformCount(key: String, count: Int) {
        // The stored key joins the prefix and the caller key, so key "abc" is stored under
        // "POST_CHECKOUT:abc" and each caller key keeps its own count.
        pref.putInt(PREF_POST_CHECKOUT + ":" + key, count)
    }

    override fun getPostCheckoutPerformCount(key: String, defaultValue: Int): Int =
        pref.getInt(PREF_POST_CHECKOUT + ":" + key, defaultValue)

    override fun setCheckoutAddressType(type: Int) {
        pref.putInt(PREF_CHECKOUT_ADDRESS_TYPE, type)
    }

    override fun getCheckoutAddressType(defaultValue: Int): Int =
        pref.getInt(PREF_CHECKOUT_ADDRESS_TYPE, defaultValue)

    override fun setUseAllPointAlways(useAlways: Boolean) {
        // The member serial is looked up again on each call. If the lookup throws, the suffix is
        // empty and the flag uses the bare key; the getter applies the same fallback so reads and
        // writes stay paired.
        val memberSrl: String = try {
            ModuleManager.requireModule<DeviceUser>(CommonModule.DEVICE_USER).getMemberSrl()
        } catch (e: Exception) {
            ""
        }
        pref.putBoolean(USE_ALLPOINT_ALWAYS + memberSrl, useAlways)
    }

    override fun getUseAllPointAlways(defaultValue: Boolean): Boolean {
        val memberSrl: String = try {
            ModuleManager.requireModule<DeviceUser>(CommonModule.DEVICE_USER).getMemberSrl()
        } catch (e: Exception) {
            ""
        }
        return pref.getBoolean(USE_ALLPOINT_ALWAYS + memberSrl, defaultValue)
    }

    override fun setMergeDeliveryBundleCount(count: Int) {
        pref.putInt(MERGE_DELIVERY_BUNDLE, count)
    }

    override fun getMergeDeliveryBundleCount(defaultValue: Int): Int =
        pref.getInt(MERGE_DELIVERY_BUNDLE, defaultValue)

    /**
     * Returns null when no payment update time has been stored.
     */
    override fun getLastPaymentUpdateTime(): String? =
        pref.getSharedPreferences(PREF_LAST_PAYMENT_UPDATE_TIME, null)

    override fun setLastPaymentUpdateTime(lastPaymentUpdateTime: String) {
        pref.putString(PREF_LAST_PAYMENT_UPDATE_TIME, lastPaymentUpdateTime)
    }

    /**
     * Read-only here, and empty when no SID is stored.
     */
    override val sid: String
        get() = pref.getSharedPreferences(PREF_SID, "")

    override fun setCoupangDayTooltip(shown: Boolean) {
        pref.putBoolean(PREF_COUPANG_DAY_TOOLTIP, shown)
    }

    override fun getCoupangDayTooltip(defaultValue: Boolean): Boolean =
        pref.getBoolean(PREF_COUPANG_DAY_TOOLTIP, defaultValue)

    companion object {
        private const val PREF_POST_CHECKOUT = "POST_CHECKOUT"
        private const val PREF_CHECKOUT_ADDRESS_TYPE = "CHECKOUT_ADDRESS_TYPE"
        private const val USE_ALLPOINT_ALWAYS = "USE_ALL_POINT_ALWAYS"
        private const val MERGE_DELIVERY_BUNDLE = "MERGE_DELIVERY_BUNDLE"
        private const val PREF_LAST_PAYMENT_UPDATE_TIME = "LAST_PAYMENT_UPDATE_TIME"
        private const val PREF_SID = "SID"
        private const val PREF_COUPANG_DAY_TOOLTIP = "COUPANG_DAY_TOOLTIP"
    }
}
