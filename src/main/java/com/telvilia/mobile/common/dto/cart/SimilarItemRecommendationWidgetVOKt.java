package com.telvilia.mobile.common.dto.cart;

import org.jetbrains.annotations.Nullable;

public final class SimilarItemRecommendationWidgetVOKt {

    // True when the widget has no header, no image info and no quick add-to-cart action; false for null.
    public static final boolean isEmpty(@Nullable SimilarItemRecommendationWidgetVO widget) {
        if (widget == null) {
            return false;
        }
        // The non-short-circuit & calls all three getters, even after one has returned non-null.
        return widget.getHeader() == null & widget.getImageInfo() == null & widget.getQatcAction() == null;
    }
}
