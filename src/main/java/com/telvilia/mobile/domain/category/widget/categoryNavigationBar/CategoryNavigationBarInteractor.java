/*
 * Contract for loading the navigation bar's deal list from a URL and reporting the result through
 * Callback. The callback echoes needToGoFirstTab so the caller knows how to merge the result;
 * cancel stops a running load.
 */
package com.telvilia.mobile.domain.category.widget.categoryNavigationBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

public interface CategoryNavigationBarInteractor {
    interface Callback {
        void onSuccess(@NonNull DealListVO dealList, boolean needToGoFirstTab);
        void onError(@Nullable HttpNetworkError error);
    }

    void loadData(@Nullable String url, boolean needToGoFirstTab, @Nullable Callback callback);
    void cancel();
}
