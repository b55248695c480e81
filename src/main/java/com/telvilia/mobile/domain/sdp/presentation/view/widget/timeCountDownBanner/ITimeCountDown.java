package com.telvilia.mobile.domain.sdp.presentation.view.widget.timeCountDownBanner;

import com.telvilia.mobile.domain.sdp.dto.TimeCountDownBannerDTO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 타임 카운트다운 배너의 공통 동작을 정의하는 인터페이스입니다.
 *
 * 구현체는 배너 데이터 설정, 카운트다운 시작, tick 업데이트,
 * 카운트다운 완료 처리 등의 기본 동작을 제공해야 합니다.
 */

public interface ITimeCountDown {
    /**
     * 배너에 표시할 데이터를 설정합니다.
     *
     * @param dto 카운트다운 배너 데이터 (nullable)
     */
    void setData(@Nullable TimeCountDownBannerDTO dto);

    /**
     * 카운트다운을 시작합니다.
     *
     * @param dto 카운트다운 배너 데이터
     */
    void startCountDownTime(@NotNull TimeCountDownBannerDTO dto);

    /**
     * 카운트다운 틱마다 호출되어 화면을 업데이트합니다.
     *
     * @param ticks 틱 값
     */
    void updateTicks(long ticks);

    /**
     * 카운트다운이 끝났을 때의 처리를 수행합니다.
     */
    void handleCountDownFinish();
}
