/*
 * Contract for building the SchemaModel impression of one product unit. It takes the unit's
 * collected info, its page number, a ratio value and an optional source string. Implementations
 * may return null when they build no impression.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit.builder;

import com.telvilia.mobile.domain.search.monitoring.logger.productunit.dto.ProductUnitImpressionInfo;
import com.telvilia.mobile.logger.SchemaModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SrpProductUnitImpressionBuilder {

    @Nullable
    SchemaModel createImpressionForSingleProductUnit(@Nullable String source,
                                                     int pageNumber,
                                                     double ratio,
                                                     @NotNull ProductUnitImpressionInfo loggingInfo);
}
