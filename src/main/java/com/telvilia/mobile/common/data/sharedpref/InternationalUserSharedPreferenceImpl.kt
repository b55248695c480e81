/*
 * Caches an international-user boolean and the time it was last fetched in the shared
 * CoupangSharedPref, with hasLastInternationalUser telling an unset flag apart from a stored
 * false.
 */
package com.telvilia.mobile.common.data.sharedpref

class InternationalUserSharedPreferenceImpl: InternationalUserSharedPreference {
    override fun getPref(): CoupangSharedPref = CoupangSharedPref.getInstance()

    override fun hasLastInternationalUser(): Boolean = getPref().contains(KEY_LAST_INTERNATIONAL_USER)

    /**
     * Returns false both for a stored false and for an unset key, so callers check
     * hasLastInternationalUser first to tell them apart.
     */
    override fun getLastInternationalUser(): Boolean = getPref().getBoolean(KEY_LAST_INTERNATIONAL_USER, false)

    override fun setLastInternationalUser(value: Boolean) = getPref().commitBoolean(KEY_LAST_INTERNATIONAL_USER, value)

    /**
     * -1 means no fetch time has been saved yet.
     */
    override fun getLastFetchAt(): Long = getPref().getLong(KEY_LAST_FETCH_AT, -1)

    override fun setLastFetchAt(value: Long) = getPref().commitLong(KEY_LAST_FETCH_AT, value)

    private companion object {
        const val KEY_LAST_INTERNATIONAL_USER = "eats_lite_config_last_international_user"

        const val KEY_LAST_FETCH_AT = "eats_lite_config_last_fetch_at"
    }
}
