package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.common.dto.widget.MlpThresholdBannerEntity;

/**
 * MlpThresholdBannerEntity를 위한 Wrapper 클래스. Item을 사용하기 위해 사용된다.
 */
public final class WrappedThresholdBannerEntity extends MlpWrappedWidgetEntity<MlpThresholdBannerEntity> {
}
