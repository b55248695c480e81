package com.telvilia.mobile.domain.mlp.entity;

import com.telvilia.mobile.common.dto.widget.SnackBarEntity;

/**
 * SnackBarEntity 를 위한 Wrapper 타입
 */
public final class WrappedSnackBarEntity extends MlpWrappedWidgetEntity<SnackBarEntity> {}
