/*
 * Contract for views that fill themselves from a product entity, which may be null.
 */
package com.telvilia.mobile.commonui.widget.list.item;

import com.telvilia.mobile.common.dto.product.ProductBaseEntity;

import org.jetbrains.annotations.Nullable;

public interface ProductListItemInterface {
    void bindData(@Nullable ProductBaseEntity entity);
}
