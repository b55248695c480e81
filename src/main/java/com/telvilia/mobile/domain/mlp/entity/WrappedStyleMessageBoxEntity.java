package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.common.dto.widget.StyleMessageBoxEntity;

/**
 * StyleMessageBoxEntity를 위한 Wrapper 타입. Item을 타입세이프하게 사용하는 데 사용된다.
 */
public final class WrappedStyleMessageBoxEntity extends MlpWrappedWidgetEntity<StyleMessageBoxEntity> {
}
