/*
 * Persists a single Boolean for GuideSharedPreference in a CoupangSharedPref under
 * ACCEPT_PERMISSION; the getter reads false until setAcceptPermission has written a value.
 */
package com.telvilia.mobile.domain.home.data.sharedpref

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.domain.home.common.data.sharedpref.GuideSharedPreference

class GuideSharedPreferenceImpl(
    private val pref: CoupangSharedPref,
) : GuideSharedPreference {

    override fun getAcceptPermission(): Boolean = pref.getBoolean(
        "ACCEPT_PERMISSION",
        false,
    )


    override fun setAcceptPermission(value: Boolean) = pref.commitBoolean(
        "ACCEPT_PERMISSION",
        value,
    )
}
