/*
 * Keeps one mutable SchemaModel slot for single product unit logging. The setter overwrites it,
 * and the getter returns the value set last, or null before any set.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit;

import com.telvilia.mobile.logger.SchemaModel;

public final class ImageSearchResultLoggingConfigurationImpl implements ProductUnitLoggingConfiguration {
    private SchemaModel loggingSchema;

    @Override
    public SchemaModel getLoggingSchemaForSingleProductUnitLogging() {
        return loggingSchema;
    }

    @Override
    public void setLoggingSchemaForSingleProductUnitLogging(SchemaModel loggingSchema) {
        this.loggingSchema = loggingSchema;
    }
}
