package com.telvilia.mobile.common.dto.rds;

/**
 * 상품 UnitView 템플릿 별 분류 타입
 * 일반 상품단위 UnitView 의 경우 VerticalProductUnitStyleSet / HorizontalProductUnitStyleSet 을 사용
 */
public interface IProductUnitStyleSet {
}
