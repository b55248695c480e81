/*
 * Contract for loading category browser data from a URL, with a page number and interceptors that
 * can be set on it. The outcome comes back through Callback, either as data or as a bare failure.
 */
package com.telvilia.mobile.domain.plp.redesign.model.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.category.CategoryBrowserVO;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.List;

public interface ProductCategory {
    void setPage(int page);
    void fetchCategories(@NonNull String url, @NonNull Callback callback);
    void setInterceptors(List<Interceptor> interceptors);

    public interface Callback {
        void onSuccess(@Nullable CategoryBrowserVO categoryBrowserVO);
        void onFailure();
    }
}
