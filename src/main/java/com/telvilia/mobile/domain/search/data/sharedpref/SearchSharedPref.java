package com.telvilia.mobile.domain.search.data.sharedpref;

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref;

public class SearchSharedPref extends BaseSharedPref {
    /**
     * 최근 검색어 저장 설정을 가져오는 메서드.
     */
    public static boolean isRecentKeywordSaveEnabled() {
        // Defaults to true, so saving stays on until the user has stored false.
        return BaseSharedPref.getSharedPref().getBoolean("SEARCH_RECENT_KEYWORD_SAVE", true);
    }

    /**
     * 최근 검색어 저장 설정을 설정하는 메서드.
     *
     * @param allow 설정 값
     */
    public static void setRecentKeywordSaveEnabled(final boolean allow) {
        // Must write the same key string the getter reads, or the setting will not take effect.
        BaseSharedPref.getSharedPref().putBoolean("SEARCH_RECENT_KEYWORD_SAVE", allow);
    }

    /**
     * 로켓 팝업 표시 여부를 가져오는 메서드.
     *
     * @return 로켓 팝업 표시 여부
     */
    public static boolean isShowRocketPopupEnabled() {
        // Defaults to true when the key has never been written.
        return BaseSharedPref.getSharedPref().getBoolean("SEARCH_SHOW_ROCKET_POPUP", true);
    }

    /**
     * 로켓 팝업 표시 여부를 설정하는 메서드.
     *
     * @param shown 로켓 팝업 표시 여부
     */
    public static void setShowRocketPopupEnabled(final boolean shown) {
        // This key must stay identical to the one the getter reads.
        BaseSharedPref.getSharedPref().putBoolean("SEARCH_SHOW_ROCKET_POPUP", shown);
    }
}
