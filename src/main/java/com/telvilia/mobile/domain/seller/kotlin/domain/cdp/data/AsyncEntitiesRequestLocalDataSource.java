/*
 * Declares a local holder for the async entities request. setRequest stores a request, and
 * getRequest exposes requests as a Flowable stream.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data;

import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

public interface AsyncEntitiesRequestLocalDataSource extends DataSource {
    @NotNull
    Flowable<AsyncEntitiesRequest> getRequest();
    void setRequest(@NotNull final AsyncEntitiesRequest request);
}
