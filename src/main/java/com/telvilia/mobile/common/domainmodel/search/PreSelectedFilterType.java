/*
 * Kinds of pre-selected filter, each pairing whether it can be added as a selected filter with an
 * optional keyword key. IN_CATEGORY and ROCKET have no key, and AUTO_COMPLETE_HEADER and
 * RECENT_KEYWORD share "recent".
 */
package com.telvilia.mobile.common.domainmodel.search;

/**
 * 사전 필터 type
 */
public enum PreSelectedFilterType {
    AUTO_COMPLETE_HEADER( true, "recent" ),
    IN_CATEGORY( true, null ),
    RECENT_KEYWORD( true, "recent" ),
    RECOMMENDED( true, "recommended" ),
    ROCKET( false, null ),
    ROCKET_GUIDE_SEARCH( false, "guide" );

    /**
     * 선택된 Filter 로 추가 가능 여부
     */
    private boolean selectable;

    /**
     * Keyword 필터 key
     */
    private String keyword;

    PreSelectedFilterType(boolean selectable, String keyword) {
        this.selectable = selectable;
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public boolean isSelectable() {
        return selectable;
    }
}
