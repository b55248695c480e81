package com.telvilia.mobile.design.navigation.searchedit;

/**
 * Contract for switching the search field between search and normal text styles and toggling its
 * icon and clear button.
 */
public interface SearchEditText {
    /**
     * 검색 텍스트 스타일로 변경할 때 호출
     */
    public void setSearchTextStyle();

    /**
     * 기본 텍스트 스타일로 변경할 때 호출
     */
    public void setNormalTextStyle();

    /**
     * 검색 아이콘 노출/숨김 제어
     */
    public void showSearchIcon(boolean isVisible);

    /**
     * 클리어 버튼 노출/숨김 제어
     */
    public void showClearBtn(boolean isVisible);
}
