/*
 * Contract for a local slot holding the cart's intended-to-buy manager; the stored value may be
 * read as null and may be set to null.
 */
package com.telvilia.mobile.domain.cart.data.datasource.intendedtobuy;

import com.telvilia.mobile.domain.cart.presentation.model.CartIntendedToBuyManager;
import com.telvilia.mobile.foundation.arch.DataSource;

import org.jetbrains.annotations.Nullable;

public interface CartIntendedToBuyLocalDataSource extends DataSource {

    @Nullable
    CartIntendedToBuyManager getIntendedToBuyManager();

    void setIntendedToBuyManager(@Nullable CartIntendedToBuyManager cartIntendedToBuyManager);
}
