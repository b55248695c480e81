/*
 * Source of promotion header data. getPromotionData streams Response values,
 * listenPromotionCloseRequest streams Boolean close signals, and the other methods request reloads
 * or closes and read or clear state.
 */
package com.telvilia.mobile.commonui.promotionheader.interfaces;

import com.telvilia.mobile.commonui.promotionheader.dto.PromotionDataEntityVO;
import com.telvilia.mobile.commonui.promotionheader.repository.Response;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PromotionHeaderRepository {
    /**
     * extend is nullable, so implementations must accept a reload with no extra map.
     */
    void requestReloadData(@Nullable Map<String, String> extend);
    void requestPromotionClose(@NotNull PromotionDataEntityVO entity);
    @NotNull Flowable<Response> getPromotionData();
    @NotNull Flowable<Boolean> listenPromotionCloseRequest();
    @NotNull Set<String> getClosedPromotionHeaderIds();

    void clearPromotionData();

    void setPromotionExposed(@NotNull PromotionDataEntityVO entity);
}
