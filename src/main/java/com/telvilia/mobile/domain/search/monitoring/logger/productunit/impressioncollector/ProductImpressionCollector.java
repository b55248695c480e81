/*
 * Contract for taking ProductUnitImpressionInfo from a product's item view and its list entity,
 * with the entity bound to one CommonListEntity subtype.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit.impressioncollector;

import android.view.View;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.dto.ProductUnitImpressionInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductImpressionCollector<Entity extends CommonListEntity> {

    /**
     * Also takes the item's index in the list and an optional parent key and page info. A null
     * result means no logging info was produced for that item.
     */
    @Nullable
    ProductUnitImpressionInfo collectLoggingInfoFrom(@NotNull View productItemView,
                                                     @NotNull Entity entity,
                                                     int index,
                                                     @Nullable String parentKey,
                                                     @Nullable String pageInfo);

    final class DefaultImpls {
    }
}
