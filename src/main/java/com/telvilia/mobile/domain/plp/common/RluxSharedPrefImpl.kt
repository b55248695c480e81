/*
 * Stores PLP tab state in the default shared-preferences instance: the selected tab id under one
 * fixed key, and a per-tab clicked flag under the prefix plus the tab id. Writes go through the
 * commit methods.
 */
package com.telvilia.mobile.domain.plp.common

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref

class RluxSharedPrefImpl : RluxSharedPref {

    override fun isClickedRedDotTab(tabId: String): Boolean {
        // Tab "A" reads key rlux_sp_red_dot_key_A; tabs never saved read false.
        return CoupangSharedPref.getDefaultInstance().getBoolean(SP_RED_DOT_KEY + tabId, false)
    }

    override fun getSelectedTab(): String {
        // Returns an empty string when no tab has been saved.
        return CoupangSharedPref.getDefaultInstance().getString(SP_SELECTED_TAB_KEY, "")
    }

    override fun saveSelectedTab(tabId: String) {
        CoupangSharedPref.getDefaultInstance().commitString(SP_SELECTED_TAB_KEY, tabId)
    }

    override fun saveClickedRedDotTab(tabId: String) {
        // An empty id would write to the bare prefix key, so it is ignored.
        if (tabId.isEmpty()) {
            return
        }
        CoupangSharedPref.getDefaultInstance().commitBoolean(SP_RED_DOT_KEY + tabId, true)
    }

    companion object {
        private const val SP_RED_DOT_KEY = "rlux_sp_red_dot_key_"
        private const val SP_SELECTED_TAB_KEY = "rlux_sp_selected_tab_key"
    }
}
