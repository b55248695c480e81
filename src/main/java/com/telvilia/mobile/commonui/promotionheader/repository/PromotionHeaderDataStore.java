/*
 * Records close and exposure marks for promotion header entities, and returns the ids of closed
 * headers as a set of strings.
 */
package com.telvilia.mobile.commonui.promotionheader.repository;

import com.telvilia.mobile.commonui.promotionheader.dto.PromotionDataEntityVO;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface PromotionHeaderDataStore {
    void markPromotionHeaderClosed(@NotNull PromotionDataEntityVO entity);
    @NotNull Set<String> getClosedPromotionHeaderIds();
    void markPromotionHeaderExposed(@NotNull PromotionDataEntityVO entity);
}
