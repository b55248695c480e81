/*
 * Bundles one horizontal and one vertical product unit style. The constructor stores both as
 * given, null included, and no method here reassigns them afterwards, even though the fields are
 * not final.
 */
package com.telvilia.mobile.common.dto.rds;

/**
 * 상품 타입별 스타일셋 클래스
 */
public final class ProductUnitStyleSet {
    private HorizontalProductUnitStyleSet horizontalStyleSet;
    private VerticalProductUnitStyleSet verticalStyleSet;

    public ProductUnitStyleSet(HorizontalProductUnitStyleSet horizontalStyleSet, VerticalProductUnitStyleSet verticalStyleSet) {
        this.horizontalStyleSet = horizontalStyleSet;
        this.verticalStyleSet = verticalStyleSet;
    }

    public final HorizontalProductUnitStyleSet getHorizontalStyleSet() {
        return horizontalStyleSet;
    }

    public final VerticalProductUnitStyleSet getVerticalStyleSet() {
        return verticalStyleSet;
    }
}
