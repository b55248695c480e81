/*
 * Holds the intended-to-buy manager in a single field; the getter returns whatever the last setter
 * call stored, or null if nothing was stored yet.
 */
package com.telvilia.mobile.domain.cart.data.datasource.intendedtobuy;

import com.telvilia.mobile.domain.cart.presentation.model.CartIntendedToBuyManager;

import org.jetbrains.annotations.Nullable;

public final class CartIntendedToBuyLocalDataSourceImpl implements CartIntendedToBuyLocalDataSource {

    private CartIntendedToBuyManager intendedToBuyManager;

    @Nullable
    @Override
    public CartIntendedToBuyManager getIntendedToBuyManager() {
        return intendedToBuyManager;
    }

    @Override
    public void setIntendedToBuyManager(@Nullable CartIntendedToBuyManager cartIntendedToBuyManager) {
        // Overwrites the previous manager with no checks; passing null clears it.
        intendedToBuyManager = cartIntendedToBuyManager;
    }
}
