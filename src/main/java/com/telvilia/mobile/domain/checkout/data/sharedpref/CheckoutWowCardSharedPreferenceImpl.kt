/*
 * Keeps the card nudge click time and exposure count for each member, with keys ending in
 * deviceUser.memberSrl, and reads 0 when nothing is stored.
 */
package com.telvilia.mobile.domain.checkout.data.sharedpref

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref

class CheckoutWowCardSharedPreferenceImpl(
    private val deviceUser: DeviceUser
) : CheckoutWowCardSharedPreference {

    override val pref: CoupangSharedPref
        get() = CoupangSharedPref.getInstance()

    override var wowCardNudgeOnCardClickTime: Long
        // 시간 get
        get() = pref.getLong(clickTimeKey + deviceUser.memberSrl, 0L)
        // 시간 set
        set(value) = pref.putLong(clickTimeKey + deviceUser.memberSrl, value)

    private val exposeCountKey = "WOW_CARD_NUDGE_ON_CARD_EXPOSE_COUNT"
    override var wowCardNudgeOnCardExposeCount: Int
        // 카운트 get
        get() = pref.getInt(exposeCountKey + deviceUser.memberSrl, 0)
        // 카운트 set
        set(value) = pref.putInt(exposeCountKey + deviceUser.memberSrl, value)

    /**
     * This key is declared after the property that uses it, which is fine because the accessors
     * run only after construction has set every field.
     */
    private val clickTimeKey = "WOW_CARD_NUDGE_ON_CARD_CLICK_TIME"
}
