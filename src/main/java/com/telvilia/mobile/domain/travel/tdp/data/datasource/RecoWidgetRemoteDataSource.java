/*
 * Defines how a widget's DealListVO is loaded from a remote source, given a special scheme link;
 * the result is an RxJava Single that emits one value or an error.
 */
package com.telvilia.mobile.domain.travel.tdp.data.datasource;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface RecoWidgetRemoteDataSource extends DataSource {

    @NotNull
    Single<DealListVO> loadRecoWidget(@NotNull final String specialSchemeLink);
}
