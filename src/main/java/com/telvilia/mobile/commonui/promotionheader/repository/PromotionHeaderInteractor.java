/*
 * Loads promotion data from a URL with an optional map of extra values. Results come back through
 * PromotionCallback, which receives either a PromotionDataVO on success or a failure signal with
 * no data.
 */
package com.telvilia.mobile.commonui.promotionheader.repository;

import com.telvilia.mobile.commonui.promotionheader.dto.PromotionDataVO;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PromotionHeaderInteractor {

    void loadData(@NotNull String url, @Nullable Map<String, String> extend, @NotNull PromotionCallback callback);

    interface PromotionCallback {
        void onResultLoadSuccess(@NotNull PromotionDataVO entity);

        void onResultLoadFail();
    }
}
