/*
 * Local store contract for the category deal list: updatePage writes a DealListVO and getPage
 * exposes the stored page to readers as a Flowable stream.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Flowable;

public interface CategoryListPageLocalDataSource extends DataSource {
    @org.jetbrains.annotations.NotNull()
    Flowable<DealListVO> getPage();

    void updatePage(@org.jetbrains.annotations.NotNull()
    DealListVO page);
}
