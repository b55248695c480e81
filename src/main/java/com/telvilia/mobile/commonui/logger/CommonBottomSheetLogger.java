/*
 * Bottom-sheet logging contract with two paths: logByPass sends a schema key with an optional
 * LoggingVO, and logSchemaModel sends a prebuilt SchemaModel.
 */
package com.telvilia.mobile.commonui.logger;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.logger.SchemaModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CommonBottomSheetLogger {
    void logByPass(@NotNull  String schemaKey,@Nullable  LoggingVO loggingVO);

    void logSchemaModel(@NotNull  SchemaModel schemaModel);
}
