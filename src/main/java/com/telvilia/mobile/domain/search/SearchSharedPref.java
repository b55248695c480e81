/*
 * Reads and writes one boolean preference through the storage that BaseSharedPref provides. The
 * value is kept under a fixed key, and a read returns true until a value has been stored.
 */
package com.telvilia.mobile.domain.search;

import com.telvilia.mobile.common.files.preference.BaseSharedPref;

public class SearchSharedPref extends BaseSharedPref {

    private static final String KEY_RECENT_KEYWORD_SAVE = "SEARCH_RECENT_KEYWORD_SAVE";

    public static boolean isRecentKeywordSave() {
        return getSharedPref().getBoolean(KEY_RECENT_KEYWORD_SAVE, true);
    }

    public static void setRecentKeywordSave(boolean isRecentKeywordSave) {
        getSharedPref().putBoolean(KEY_RECENT_KEYWORD_SAVE, isRecentKeywordSave);
    }

}
