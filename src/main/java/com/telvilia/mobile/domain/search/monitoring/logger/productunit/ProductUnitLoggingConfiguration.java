/*
 * Contract for reading and replacing the nullable SchemaModel used when a single product unit is
 * logged.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit;

import com.telvilia.mobile.logger.SchemaModel;

import org.jetbrains.annotations.Nullable;

public interface ProductUnitLoggingConfiguration {

    @Nullable SchemaModel getLoggingSchemaForSingleProductUnitLogging();

    void setLoggingSchemaForSingleProductUnitLogging(@Nullable SchemaModel loggingSchema);
}
