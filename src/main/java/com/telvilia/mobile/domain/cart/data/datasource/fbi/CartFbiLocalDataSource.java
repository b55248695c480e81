/*
 * Contract for a local slot holding the cart's FBI widget manager; reads may return null and null
 * may be written.
 */
package com.telvilia.mobile.domain.cart.data.datasource.fbi;

import com.telvilia.mobile.domain.cart.presentation.model.CartFbiWidgetManager;
import com.telvilia.mobile.foundation.arch.DataSource;

import org.jetbrains.annotations.Nullable;

public interface CartFbiLocalDataSource extends DataSource {

    @Nullable
    CartFbiWidgetManager getFbiWidgetManager();

    void setFbiWidgetManager(@Nullable CartFbiWidgetManager cartFbiWidgetManager);
}
