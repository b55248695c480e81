package com.telvilia.mobile.domain.search.presentation.view.puplist;

import org.jetbrains.annotations.NotNull;

/**
 * PUP 위젯 리스트 스크롤 제어 인터페이스
 */
public interface PupListScrollController {
    /**
     * 텍스트 탭 클릭 시 해당 위젯으로 스크롤
     * 
     * @param widgetTitle 스크롤할 위젯 제목
     */
    void scrollToEntityWhenClickTextTab(@NotNull String widgetTitle);
}
