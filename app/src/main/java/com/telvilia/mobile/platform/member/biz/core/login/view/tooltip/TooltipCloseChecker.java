package com.telvilia.mobile.platform.member.biz.core.login.view.tooltip;

import org.jetbrains.annotations.NotNull;

/**
 * 유저가 특정 툴팁을 이미 닫았는지 여부를 확인하는 역할
 */
public interface TooltipCloseChecker {
    /**
     * 유저가 tooltipId에 해당하는 tooltip을 이미 닫았는지 여부를 확인하는 메소드
     *
     * @param tooltipId tooltip의 id
     * @return 유저가 tooltipId에 해당하는 tooltip을 이미 닫았는지 여부를 반환
     */
    boolean hasBeenClosed(@NotNull String tooltipId);

    /**
     * tooltipId에 해당하는 tooltip이 클릭되었을 때 메소드
     *
     * @param tooltipId tooltip의 id
     */
    void onClosed(@NotNull final String tooltipId);
}
