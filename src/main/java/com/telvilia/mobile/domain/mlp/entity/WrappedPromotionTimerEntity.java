package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.common.dto.widget.PromotionTimerEntity;

/**
 * PromotionTimerEntity를 타입세이프하게 사용하기 위한 Wrapper 클래스
 */
public final class WrappedPromotionTimerEntity extends MlpWrappedWidgetEntity<PromotionTimerEntity> {}
