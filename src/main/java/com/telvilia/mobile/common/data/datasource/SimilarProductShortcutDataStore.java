/*
 * Declares a store of product id strings that can be added to, tested for membership, and emptied
 * with clear().
 */
package com.telvilia.mobile.common.data.datasource;

import org.jetbrains.annotations.NotNull;

public interface SimilarProductShortcutDataStore {
    void putSimilarProductId(@NotNull String productId);

    boolean containsSimilarProductId(@NotNull String productId);

    void clear();
}
