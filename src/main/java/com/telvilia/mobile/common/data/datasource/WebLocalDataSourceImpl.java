/*
 * Holds one nullable string in a field until it is read once.
 */
package com.telvilia.mobile.common.data.datasource;

import org.jetbrains.annotations.Nullable;

public final class WebLocalDataSourceImpl implements WebLocalDataSource {
    private String aiTagData;

    @Override
    public void setAiTagData(@Nullable String data) {
        this.aiTagData = data;
    }

    // Returns the stored data once and clears it.
    @Override
    @Nullable
    public String consumeAiTagData() {
        final String data = this.aiTagData;
        // The value is read into a local before the field is cleared. Without that, the method
        // would always return null.
        aiTagData = null;
        return data;
    }
}
