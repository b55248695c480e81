/*
 * Contract for loading a store product list from a URL and for cancelling that load; results come
 * back through the nested callback, whose success value may be null.
 */
package com.telvilia.mobile.domain.advertising.coumall.data;

import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StoreProductListInteractor {
    void cancelLoadData();

    void requestStoreProductList(@NotNull String url, @Nullable StoreProductListCallback callback);

    interface StoreProductListCallback {
        void onRequestSuccess(@Nullable DynamicTemplateEntity dynamicTemplateEntity);

        void onRequestError();
    }
}
