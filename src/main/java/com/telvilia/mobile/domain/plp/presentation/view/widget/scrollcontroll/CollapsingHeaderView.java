package com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll;

import com.telvilia.mobile.common.dto.product.DurationVO;
import com.telvilia.mobile.domain.plp.presentation.view.widget.TopExpandThresholdState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 *   접힘/펴짐이 가능한 헤더 뷰 제어
 */
public interface CollapsingHeaderView {
    /**  애니메이션 펼쳐짐 */
    void expand();
    /**  애니메이션 접힘 */
    void collapse();
    /**  즉시 접힘 */
    void collapseWithoutAnimation();
    /** 즉시 펼쳐짐 */
    void forceExpand();
    /** 초기 세팅 시점에 설정 값에 따라 접힘/펴짐 상태 설정 */
    void initializeState(boolean collapsed);
    /** 애니메이션 진행 중인지 체크 */
    boolean isOnAnimation();

    /** 접힘 애니메이션 시간 조정 */
    void setAnimationDuration(@NotNull DurationVO animationDuration);

    /** 현재 접힘/펴짐 비율을 얻음 */
    float getCollapsingRatio();

    /**
     * @param state - 제어를 위한 상태 정보
     *     null - 최상단 펼침 제어 기능 끔
     *     not null - 최상단 펼침 제어 기능 킴
     */
    void setTopExpandThreshold(@Nullable TopExpandThresholdState state);
}
