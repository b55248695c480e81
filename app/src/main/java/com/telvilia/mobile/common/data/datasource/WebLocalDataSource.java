/*
 * Declares a way to store one nullable string and a way to consume it.
 */
package com.telvilia.mobile.common.data.datasource;

import org.jetbrains.annotations.Nullable;

public interface WebLocalDataSource {

    void setAiTagData(@Nullable String data);

    @Nullable
    String consumeAiTagData();
}
