/*
 * Declares a repository that holds the current upper-funnel data and a visible-item count. It
 * exposes both as snapshot getters and as Flowable streams for observers.
 */
package com.telvilia.mobile.domain.search.data.datasource.upperfunnel;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.search.dto.UpperFunnelData;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UpperFunnelRepository extends Repository {
    void updateFunnelData(@NotNull UpperFunnelData upperFunnelData);

    void updateVisibleItemsCount(int visibleItemCount);

    int getVisibleItemCount();

    int getProductListCount();

    /**
     * May return null, so callers must handle the case where no upper-funnel data is available.
     */
    @Nullable
    UpperFunnelData getExistingUpperFunnelData();

    @NotNull
    List<CommonListEntity> getProductList();

    @NotNull
    Flowable<UpperFunnelData> getUpperFunnelDataStream();

    @NotNull
    Flowable<Integer> getItemsCountStream();
}
