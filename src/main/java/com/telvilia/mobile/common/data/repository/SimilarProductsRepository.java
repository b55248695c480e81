/*
 * Declares a repository contract for a similar-products button: it sets a maximum count, raises an
 * expand count, and reports whether the button is expandable.
 */
package com.telvilia.mobile.common.data.repository;

import com.telvilia.mobile.common.dto.SimilarProductInfoVO;
import com.telvilia.mobile.foundation.arch.Repository;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface SimilarProductsRepository extends Repository {
    void updateSimilarButtonMaxCount(int maxCount);

    void increaseSimilarButtonExpandCount();

    boolean isExpandableSimilarButton();

    /**
     * Takes a mapping function from a list of SimilarProductInfoVO to a new list, not a finished
     * list.
     */
    void updateSimilarProductInfo(@NotNull Function1<? super List<SimilarProductInfoVO>, ? extends List<SimilarProductInfoVO>> mapper);
}
