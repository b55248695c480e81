package com.telvilia.mobile.domain.mlp.entity.local;

/**
 * MLP 제품 상세 정보 위젯을 위한 엔티티
 */
public final class MlpProductDetailInfoEntity extends MlpGenericLocalWidgetEntity<ProductDetailInfoUIVO> {
}
