/*
 * Reads whether recent search keywords are saved from the shared CoupangSharedPref; an unset key
 * reads as true, and nothing here writes it.
 */
package com.telvilia.mobile.common.data.sharedpref

class RecentKeywordSharedPreferenceImpl : RecentKeywordSharedPreference {
    override fun getPref(): CoupangSharedPref = CoupangSharedPref.getInstance()

    override fun areRecentKeywordsEnabled(): Boolean = getPref().getBoolean(KEY_RECENT_KEYWORDS_ENABLED, true)

    companion object {
        private const val KEY_RECENT_KEYWORDS_ENABLED = "SEARCH_RECENT_KEYWORD_SAVE"
    }
}
