/*
 * Defines one shared Throwable that signals a missing product unit logging schema. The private
 * constructor keeps INSTANCE the only object, so every reference points to the same message.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit.dto;

import org.jetbrains.annotations.NotNull;

public final class MissingProductUnitLoggingSchema extends Throwable {
    @NotNull
    public final static MissingProductUnitLoggingSchema INSTANCE = new MissingProductUnitLoggingSchema();

    private MissingProductUnitLoggingSchema() {
        super("Missing product unit logging");
    }
}
