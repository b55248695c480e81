package com.telvilia.mobile.domain.mlp.main.view.common;

import org.jetbrains.annotations.Nullable;

public interface WidgetListContainerLoadingView {

    /**
     * 로딩뷰를 지정위치로 애니메이션.
     *
     * @param toTransitionId       모션 레이아웃 트랜지션 아이디.
     * @param widgetListOffset     위젯리스트 오프셋.
     * @param isWidgetTabSelected  위젯 탭 설정 여부
     * @param enableEnterAnimation 이동 애니메이션 진행 여부.
     */
    void showAt(@Nullable String toTransitionId, @Nullable Float widgetListOffset, boolean isWidgetTabSelected, boolean enableEnterAnimation);

    /**
     * 로딩뷰 즉시 숨김.
     */
    void hide();

    final class DefaultImpls {
    }
}
