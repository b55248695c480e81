/*
 * A single-method contract whose provide call is declared to return non-null SessionMetaData.
 */
package com.telvilia.mobile.logger;

import org.jetbrains.annotations.NotNull;

public interface SessionMetaDataProvider {
    @NotNull
    SessionMetaData provide();
}
