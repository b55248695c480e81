package com.telvilia.mobile.domain.mlp.entity.local;

/**
 * MLP에서 chip 데이터를 처리하기 위한 엔터티
 */
public final class MlpChipEntity extends MlpGenericLocalWidgetEntity<ChipUIV0> {
}
