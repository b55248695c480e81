package com.telvilia.mobile.common.exposurestrategy;

import org.jetbrains.annotations.Nullable;

/**
 * Exposure 전략을 가진 객체가 구현해야 하는 인터페이스입니다.
 */
public interface ExposureStrategyOwner {
    /**
     *
     * @return Exposure 전략 객체.
     */
    @Nullable ExposureStrategyVO getExposureStrategy();
}
