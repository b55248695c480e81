/*
 * Declares one call that loads a DealListVO for a template request and returns it through a
 * Single.
 */
package com.telvilia.mobile.domain.cart.data.datasource;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.domain.cart.dto.vo.DcoTemplateRequestPayload;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DcoTemplateDataSource extends DataSource {

    /**
     * Here the path may be null while the payload is required, which is the opposite of several
     * sibling data sources.
     */
    @NotNull
    Single<DealListVO> invoke(
            @Nullable String path,
            @NotNull DcoTemplateRequestPayload payload
    );
}
