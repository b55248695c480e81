/*
 * Maps each cart preference getter and setter onto a fixed key, or a key built from the arguments,
 * in the injected store, reading through get* with a default and writing through commit*. A getter
 * and its setter use the same key string, so renaming only one splits the value. The reminder-page
 * flag alone goes to CartCommonSharedPref instead.
 */
package com.telvilia.mobile.domain.cart.data.sharedpref

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface

class CartSharedPrefInterfaceImpl(
    private val sharedPref: CoupangSharedPref
) : CartSharedPrefInterface {

    override fun getCarrotPitchId(): String? =
        sharedPref.getString("CART_CARROT_ROTATE_PITCH_ID", null)

    override fun getCarrotPitchIdTime(): Long =
        sharedPref.getLong("CART_CARROT_ROTATE_PITCH_ID_TIME", 0)

    /**
     * The key is plain concatenation, so a null ccid or pvid becomes the text null: ccid A with
     * pvid null reads cart_ccid_tooltip_show_count_A_null, and an unwritten key gives 0.
     */
    override fun getCartCcidTooltipShowCount(ccid: String?, pvid: String?): Int =
        sharedPref.getInt("cart_ccid_tooltip_show_count_" + ccid + "_" + pvid, 0)

    override fun getCartId(): String =
        sharedPref.getString("CART_ID_SP", "")

    override fun getCartItemChanged(): Boolean =
        sharedPref.getBoolean("CART_ITEM_ADDED", false)

    override fun getPrevCarrotBannerNudgeAppLifeCycleId(): String =
        sharedPref.getString("PREV_CARROT_BANNER_NUDGE_APP_LIFE_CYCLE_ID", "")

    /**
     * The argument is only the fallback returned when no PVID is stored; it is not written back.
     */
    override fun getPvid(pvid: String?): String =
        sharedPref.getString("PVID", pvid)

    override fun getSid(): String =
        sharedPref.getString("SID", "")

    /**
     * The issuance id itself is the key, with no prefix, and 0L means nothing is stored for that
     * id.
     */
    override fun getWowIssuanceExpireTime(wowCardIssuanceId: String): Long =
        sharedPref.getLong(wowCardIssuanceId, 0L)

    override fun setCarrotPitchId(pitchId: String?) {
        sharedPref.commitString("CART_CARROT_ROTATE_PITCH_ID", pitchId)
    }

    override fun setCarrotPitchIdTime(time: Long?) {
        // A null time is stored as 0, the same value the getter returns when nothing was stored.
        sharedPref.commitLong("CART_CARROT_ROTATE_PITCH_ID_TIME", time ?: 0)
    }

    override fun setCartCcidTooltipShowCount(ccid: String?, pvid: String?, count: Int) {
        sharedPref.commitInt("cart_ccid_tooltip_show_count_" + ccid + "_" + pvid, count)
    }

    override fun setCartId(cartId: String?) {
        sharedPref.commitString("CART_ID_SP", cartId)
    }

    override fun setCartItemChanged(itemChanged: Boolean) {
        sharedPref.commitBoolean("CART_ITEM_ADDED", itemChanged)
    }

    override fun setPrevCarrotBannerNudgeAppLifeCycleId(appLifeCycleId: String) {
        sharedPref.commitString("PREV_CARROT_BANNER_NUDGE_APP_LIFE_CYCLE_ID", appLifeCycleId)
    }

    override fun setPvid(pvid: String?) {
        sharedPref.commitString("PVID", pvid)
    }

    /**
     * Writes through CartCommonSharedPref rather than the injected store, and this class has no
     * matching getter.
     */
    override fun setShouldShowCartReminderPage(status: Boolean) {
        CartCommonSharedPref.setShouldShowReminderPage(status)
    }

    override fun setSid(sid: String) {
        sharedPref.commitString("SID", sid)
    }

    override fun setWowIssuanceExpireTime(wowCardIssuanceId: String, expireTime: Long) {
        sharedPref.commitLong(wowCardIssuanceId, expireTime)
    }
}
