package com.telvilia.mobile.domain.mlp.entity;

/**
 * MlpPushOptInEntity를 위한 Wrapper 타입. Item을 타입세이프하게 사용하는데 사용된다.
 */
public final class WrappedPushOptInEntity extends MlpWrappedWidgetEntity<MlpPushOptInEntity> {
}
