/*
 * Stores three wish-list boolean flags in shared preferences. The out-of-stock and price-drop
 * filter flags are kept per member by appending the member id directly to the key name with no
 * separator. The option-picker click flag uses one key for the whole device. Writes go through
 * commitBoolean, and reads default to false.
 */
package com.telvilia.mobile.common.data.sharedpref

import com.telvilia.mobile.common.account.DeviceUser

class WishListSharedPrefImpl(
    private val pref: CoupangSharedPref,
    private val deviceUser: DeviceUser
) : WishListSharedPref {

    companion object {
        private const val KEY_WISH_APPLY_OOS_FILTER = "WISH_APPLY_OOS_FILTER"
        private const val KEY_WISH_APPLY_PRICE_DROP_FILTER = "WISH_APPLY_PRICE_DROP_FILTER"
        private const val KEY_WISH_LIST_OPTION_PICKER_CLICK = "WISH_LIST_OPTION_PICKER_CLICK"
    }

    override fun getWishApplyOosFilter() = pref.getBoolean("${KEY_WISH_APPLY_OOS_FILTER}${deviceUser.getMemberSrl()}", false)
    override fun setWishApplyOosFilter(shown : Boolean) {
        pref.commitBoolean("${KEY_WISH_APPLY_OOS_FILTER}${deviceUser.getMemberSrl()}",shown)
    }

    override fun getWishApplyPriceDropFilter() = pref.getBoolean("${KEY_WISH_APPLY_PRICE_DROP_FILTER}${deviceUser.getMemberSrl()}", false)
    override fun setWishApplyPriceDropFilter(shown : Boolean) {
        pref.commitBoolean("${KEY_WISH_APPLY_PRICE_DROP_FILTER}${deviceUser.getMemberSrl()}",shown)
    }

    override fun getWishListOptionPickerClick() = pref.getBoolean("${KEY_WISH_LIST_OPTION_PICKER_CLICK}", false)
    override fun setWishListOptionPickerClick(shown : Boolean) {
        pref.commitBoolean("${KEY_WISH_LIST_OPTION_PICKER_CLICK}",shown)
    }

    /**
     * Lets callers tell an unset filter apart from one saved as false, since getWishApplyOosFilter
     * returns false in both cases.
     */
    override fun containsApplyOosFilter() : Boolean {
        return pref.contains("${KEY_WISH_APPLY_OOS_FILTER}${deviceUser.getMemberSrl()}")
    }

    override fun containsApplyPriceDropFilter() : Boolean {
        return pref.contains("${KEY_WISH_APPLY_PRICE_DROP_FILTER}${deviceUser.getMemberSrl()}")
    }

}
