/*
 * Contract for loading quick-view product details from a URL with extra key-value parameters.
 * Results come back through the nested Callback, which gets a ProductDetail on success or a
 * no-argument error call; the callback itself may be null.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface QuickViewInteractor {
    void requestQuickView(@Nullable String quickviewUrl, @NotNull List<? extends Map.Entry<String, String>> extraParams, @Nullable QuickViewInteractor.Callback callback);

    public interface Callback {
        void onRequestQuickViewSuccess(@NotNull ProductDetail detail);

        void onRequestQuickViewError();
    }
}
