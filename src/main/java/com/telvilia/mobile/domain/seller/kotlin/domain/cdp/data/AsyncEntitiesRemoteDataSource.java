/*
 * Declares a remote source that fetches the list of common list entities for one entity id,
 * delivered as a single emission or an error.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface AsyncEntitiesRemoteDataSource extends DataSource {
    @NotNull
    Single<List<CommonListEntity>> getEntities(@NotNull String entityId);
}
