/*
 * Declares a repository contract to put similar-product ids, test a buyable item id against them,
 * and clear them.
 */
package com.telvilia.mobile.common.data.repository;

import com.telvilia.mobile.foundation.arch.Repository;

import org.jetbrains.annotations.NotNull;

public interface SimilarProductShortcutRepository extends Repository {
    boolean containsSimilarProductId(@NotNull String buyableItemId);

    void putSimilarProductId(@NotNull String similarProductId);

    void clear();
}
