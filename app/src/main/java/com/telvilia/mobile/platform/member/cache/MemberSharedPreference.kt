/*
 * Gives the SharedPref base class one fixed preference name, so every instance of this class
 * passes the same name.
 */
package com.telvilia.mobile.platform.member.cache

import android.content.Context

import com.telvilia.mobile.foundation.cache.SharedPref

class MemberSharedPreference(applicationContext: Context) :
    SharedPref(applicationContext, PREFERENCE_NAME) {
    companion object {
        const val PREFERENCE_NAME = "COUPANG_PREF"
    }
}
