/*
 * Requests a deal list from a URL, delivered as an RxJava Single that emits one DealListVO or an
 * error.
 */
package com.telvilia.mobile.domain.search.data.datasource.puplist;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface PupListDataSource extends DataSource {
    @NotNull
    Single<DealListVO> requestList(@NotNull String url);
}
