/*
 * Keeps the FBI widget manager in one field with no other state: the getter returns the value from
 * the latest setter call, or null if none was made.
 */
package com.telvilia.mobile.domain.cart.data.datasource.fbi;

import com.telvilia.mobile.domain.cart.presentation.model.CartFbiWidgetManager;

import org.jetbrains.annotations.Nullable;

public final class CartFbiLocalDataSourceImpl implements CartFbiLocalDataSource {

    private CartFbiWidgetManager fbiWidgetManager;

    @Nullable
    @Override
    public CartFbiWidgetManager getFbiWidgetManager() {
        return fbiWidgetManager;
    }

    @Override
    public void setFbiWidgetManager(@Nullable CartFbiWidgetManager cartFbiWidgetManager) {
        // Replaces any earlier manager; null clears it.
        fbiWidgetManager = cartFbiWidgetManager;
    }
}
