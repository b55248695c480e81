/*
 * Contract that turns one non-null DealListVO into a ViewItemEvent that is annotated as never
 * null.
 */
package com.telvilia.mobile.domain.mlp.main.model;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.logger.event.ViewItemEvent;

import org.jetbrains.annotations.NotNull;

public interface MlpMarketConverter {

    @NotNull
    ViewItemEvent buildViewItemEvent(@NotNull final DealListVO e);

}
