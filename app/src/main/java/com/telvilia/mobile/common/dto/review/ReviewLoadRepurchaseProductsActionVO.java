/*
 * Action value object whose type is always "REVIEW_LOAD_REPURCHASE_PRODUCTS"; the constructor
 * takes only the ReviewLoadRepurchaseProductsVO payload, which may be null.
 */
package com.telvilia.mobile.common.dto.review;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class ReviewLoadRepurchaseProductsActionVO extends ActionVO<ReviewLoadRepurchaseProductsVO> implements VO {
    public ReviewLoadRepurchaseProductsActionVO(@Nullable ReviewLoadRepurchaseProductsVO data) {
        super("REVIEW_LOAD_REPURCHASE_PRODUCTS", data);
    }
}
