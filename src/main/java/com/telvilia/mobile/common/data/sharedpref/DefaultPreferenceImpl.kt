/*
 * Reads and writes a single pcid string in the app's default SharedPreferences file rather than in
 * a CoupangSharedPref store.
 */
package com.telvilia.mobile.common.data.sharedpref

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class DefaultPreferenceImpl(private val context: Context) : DefaultPreference {
    /**
     * Resolved lazily, so the default preferences are looked up only on the first get or set call.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    override fun getPcId(): String? {
        return sharedPreferences.getString(WL_KEY_PCID, null)
    }

    override fun setPcId(pcid: String) {
        val editor = sharedPreferences.edit()
        editor.putString(WL_KEY_PCID, pcid)
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        editor.commit()
    }

    companion object {
        private const val WL_KEY_PCID = "wl_pcid"
    }
}
