/*
 * Supplier-style contract returning a nullable ItemResourceVO on each get call.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product;

import com.telvilia.mobile.common.dto.product.ItemResourceVO;

import org.jetbrains.annotations.Nullable;

public interface ResourceParamProvider {
    @Nullable ItemResourceVO get();
}
