/*
 * Declares the local store of loaded DealListVO pages. It is written through add, update by
 * pageId, refresh and async entity updates, and subscribe exposes the stored pages as a Flowable
 * of lists.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PagesLocalDataSource extends DataSource {
    void add(@NotNull final DealListVO dealListVO);
    void update(@NotNull final DealListVO dealListVO, @NotNull final String pageId);
    /**
     * Takes the page id, a completion id and the entities to attach to that page.
     */
    void updateAsyncEntities(@NotNull final String pageId, @NotNull final String asyncCompleteId, @NotNull final List<? extends CommonListEntity> entityList);
    void refresh(@NotNull final DealListVO dealListVO);
    @NotNull
    Flowable<List<DealListVO>> subscribe();
}
