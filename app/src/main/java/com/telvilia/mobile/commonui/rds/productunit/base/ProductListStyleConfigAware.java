/*
 * Contract for objects that accept a ProductListStyleConfig, which callers may pass as null.
 */
package com.telvilia.mobile.commonui.rds.productunit.base;

import com.telvilia.mobile.common.dto.search.ProductListStyleConfig;

import org.jetbrains.annotations.Nullable;

public interface ProductListStyleConfigAware {

    void setProductListStyleConfig(@Nullable ProductListStyleConfig productListStyleConfig);
}
