/*
 * Single-method sink that sends one non-null SchemaModel onward.
 */
package com.telvilia.mobile.common.logger;

import com.telvilia.mobile.logger.SchemaModel;

import org.jetbrains.annotations.NotNull;

public interface SchemeModelSender {
    void send(@NotNull SchemaModel schemaModel);
}
