package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items;

import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.TabSelectorType;
import com.telvilia.mobile.platform.rds.theme.Theme;

import org.jetbrains.annotations.Nullable;

/**
 * 모든 탭 아이템 View가 구현해야 하는 기본 인터페이스입니다.
 *
 * @property onTabSelectedListener 탭 선택 리스너
 */
public interface TabItemView {
    @Nullable
    OnTabSelectedListener getOnTabSelectedListener();

    /**
     * Accepts null, so callers of getOnTabSelectedListener must handle a missing listener.
     */
    void setOnTabSelectedListener(@Nullable OnTabSelectedListener listener);

    /**
     * 테마 변경 시 사용.
     *
     * @param theme 적용할 테마 (nullable)
     */
    void applyTheme(@Nullable Theme theme);

    /**
     * 탭 아이템 바인딩 메서드.
     *
     * @param item 탭 아이템 데이터 (nullable)
     * @param position 아이템 위치
     * @param tabSelectorType 탭 선택자 타입 (nullable)
     */
    void bind(@Nullable CommonTabItemDTO item, int position, @Nullable TabSelectorType tabSelectorType, int popularTagWidth, int textDescriptionWidth);

    /**
     * 선택 상태 업데이트.
     *
     * @param item 탭 아이템 데이터 (nullable)
     * @param tabSelectorType 탭 선택자 타입 (nullable)
     */
    void updateSelectionState(@Nullable CommonTabItemDTO item, @Nullable TabSelectorType tabSelectorType);

    /**
     * 아이콘 마진 설정.
     *
     * @param start 시작 마진
     * @param top 상단 마진
     * @param end 끝 마진
     * @param bottom 하단 마진
     */
    void setIconMargin(int start, int top, int end, int bottom);

    // 기본 구현: 아무 동작도 하지 않음
    final class DefaultImpls {
        /**
         * Implementations that delegate here get no-op behaviour for applyTheme, setIconMargin and
         * updateSelectionState. bind and the listener accessors have no fallback here.
         */
        public static void applyTheme(TabItemView view, Theme theme) {}

        public static void setIconMargin(TabItemView view, int start, int top, int end, int bottom) {}

        public static void updateSelectionState(TabItemView view, CommonTabItemDTO item, TabSelectorType tabSelectorType) {}
    }
}
