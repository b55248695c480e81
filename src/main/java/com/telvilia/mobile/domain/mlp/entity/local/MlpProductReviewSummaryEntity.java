package com.telvilia.mobile.domain.mlp.entity.local;

/**
 * MLP 제품 리뷰 요약 위젯을 위한 엔티티
 */
public final class MlpProductReviewSummaryEntity extends MlpGenericLocalWidgetEntity<ProductReviewSummaryUIVO> {
}
