/*
 * Contract with a single log method that accepts one non-null SchemaModel record.
 */
package com.telvilia.mobile.domain.address.monitoring;

import com.telvilia.mobile.logger.SchemaModel;

import org.jetbrains.annotations.NotNull;

public interface LogInteractor {
    void log(@NotNull SchemaModel schema);
}
