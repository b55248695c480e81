/*
 * Contract that turns collected ProductUnitImpressionInfo plus an optional source string into a
 * non-null impression result, typed only as Object.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit;

import com.telvilia.mobile.domain.search.monitoring.logger.productunit.dto.ProductUnitImpressionInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SrpProductUnitImpressionsProvider {

    @NotNull
    Object getImpressionFor_gIAlu_s(@NotNull ProductUnitImpressionInfo loggingInfo, @Nullable String source);
}
