/*
 * Fixes the generic ActionVO payload to ProductListDataVO and passes the type string and data,
 * either of which may be null, unchanged to the superclass constructor.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class ShowProductListActionVO extends ActionVO<ProductListDataVO> implements VO {

    public ShowProductListActionVO(@Nullable final String type, @Nullable final ProductListDataVO data) {
        super(type, data);
    }
}
