/*
 * Data source type for feature-flag defaults. Its getAll helper returns the shared empty map from
 * DataSource's fallback.
 */
package com.telvilia.mobile.common.multisourcemap.datasource;

import com.telvilia.mobile.common.multisourcemap.common.DataSource;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface FeatureFlagDefaultDataSource extends DataSource {
    final class DefaultImpls {

        @NotNull
        public static Map<String, String> getAll(FeatureFlagDefaultDataSource source) {
            return DataSource.DefaultImpls.getAll2(source);
        }
    }
}
