/*
 * Declares in-memory style storage for a list of SimilarProductInfoVO plus two integer settings, a
 * maximum count and an expanded count. Each value has its own setter and getter, and the list
 * getter is declared never to return null.
 */
package com.telvilia.mobile.common.data.datasource;

import com.telvilia.mobile.common.dto.SimilarProductInfoVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SimilarProductsDataSource extends DataSource {
    void setStoredSimilarProductInfo(@NotNull List<SimilarProductInfoVO> similarProductInfoVO);

    @NotNull
    List<SimilarProductInfoVO> getStoredSimilarProductInfo();

    void setMaxCount(int maxCount);

    int getMaxCount();

    void setExpandedCount(int expandedMaxCount);

    int getExpandedCount();
}
