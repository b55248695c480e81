/*
 * Fetches pick-up-where-you-left data from a given URL as a single-value RxJava stream that emits
 * once or fails.
 */
package com.telvilia.mobile.domain.search.data.datasource.pickwhereyouleft;

import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface PickUpWhereYouLeftDataSource extends DataSource {
    @NotNull
    Single<PickUpWhereYouLeftData> invoke(@NotNull String url);
}
