/*
 * Contract for a single entry point that collects ProductUnitImpressionInfo for any
 * CommonListEntity subtype. Here the generic method picks the entity type on each call, whereas
 * ProductImpressionCollector fixes it for each instance.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit.impressioncollector;

import android.view.View;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.dto.ProductUnitImpressionInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductImpressionCollectorProxy {

    /**
     * The parameters match ProductImpressionCollector.collectLoggingInfoFrom, and a null result
     * likewise means no info was produced.
     */
    @Nullable
    <Entity extends CommonListEntity> ProductUnitImpressionInfo collectLoggingInfoFrom(@NotNull View productItemView,
                                                                                        @NotNull Entity entity,
                                                                                        int index,
                                                                                        @Nullable String parentKey,
                                                                                        @Nullable String pageInfo);

    final class DefaultImpls {
    }
}
