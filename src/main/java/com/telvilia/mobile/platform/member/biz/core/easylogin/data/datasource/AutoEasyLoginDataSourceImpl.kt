/*
 * Reads and writes the auto-login switch as one boolean entry in the member shared preferences.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource

import com.telvilia.mobile.platform.member.cache.MemberSharedPreference

internal class AutoEasyLoginDataSourceImpl(
    private val sharedPref: MemberSharedPreference
) : AutoEasyLoginDataSource {
    companion object {
        private const val AUTO_LOGIN_ENABLED = "AUTO_LOGIN_ENABLED"
    }

    override fun autoLoginEnabled(): Boolean {
        // An unset key reads as true, so auto login counts as enabled until it is turned off.
        return sharedPref.getBoolean(AUTO_LOGIN_ENABLED, true)
    }

    override fun updateAutoLoginEnabled(enabled: Boolean) {
        sharedPref.setBoolean(AUTO_LOGIN_ENABLED, enabled)
    }
}
