/*
 * Declares a scoped proxy that opens the immersive similar-products bottom sheet for a product
 * unit; the similar-products VO may be null, while the product data is required.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.dto.product.ViewSimilarProductsVO;
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ViewSimilarProductsProxy extends ScopedModule.Proxy {
    void openImmersiveBottomSheet(@Nullable ViewSimilarProductsVO viewSimilarProductsVO, @NotNull ProductUnitDataVO productUnitDataVO);
}
