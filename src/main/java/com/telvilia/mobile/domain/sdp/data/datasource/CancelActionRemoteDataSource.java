/*
 * Declares a cancel action sent to a URL with an optional parameter map. The Completable signals
 * only completion or error, with no result value.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Completable;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CancelActionRemoteDataSource extends DataSource {
    @NotNull
    Completable postCancelAction(
            @NotNull String url,
            @Nullable Map<String, ?> param);
}
