/*
 * A writable data source. It adds single-key put and remove, whole-map replacement, and a
 * markAsStable call to the read contract.
 */
package com.telvilia.mobile.common.multisourcemap.common;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface MutableDataSource extends DataSource {
    void putString(@NotNull Key key, @NotNull String value);
    void remove(@NotNull Key key);
    void replaceAll(@NotNull Map<String, String> value);
    void markAsStable();

    final class DefaultImpls {
    }
}
