package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items;

/**
 * 여러 탭 아이템 뷰 간 공유되는 상태를 정의하는 인터페이스입니다.
 *
 * @property useNewStyle 새로운 탭 스타일 적용 여부
 * @property hasPopularTagInTab 인기 태그가 존재하는지 여부
 * @property hasTextDescriptionInTab 텍스트 설명이 존재하는지 여부
 */
public interface TabItemSharedStateInterface {
    boolean getUseNewStyle();
    void setUseNewStyle(boolean value);
    boolean getHasPopularTagInTab();
    void setHasPopularTagInTab(boolean value);
    boolean getHasTextDescriptionInTab();
    void setHasTextDescriptionInTab(boolean value);

    // 기본 구현: 값은 항상 false, 설정은 무시
    final class DefaultImpls {
        /**
         * Always returns false whatever state is passed, and setDefaultState discards its value. A
         * flag backed by these helpers can never become true.
         */
        public static boolean getDefaultState(TabItemSharedStateInterface state) {
            return false;
        }

        public static void setDefaultState(TabItemSharedStateInterface state, boolean value) {}
    }
}
