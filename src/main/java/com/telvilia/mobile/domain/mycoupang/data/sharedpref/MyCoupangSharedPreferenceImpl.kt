/*
 * Reads the stored lingo popup count from shared preferences and returns 0 when nothing is stored
 * under the key.
 */
package com.telvilia.mobile.domain.mycoupang.data.sharedpref

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref

class MyCoupangSharedPreferenceImpl(private val pref: CoupangSharedPref) : MyCoupangSharedPreference {

    override fun getGwLingoPopupCount() = pref.getInt("LINGO_POPUP_COUNT", 0)
}
