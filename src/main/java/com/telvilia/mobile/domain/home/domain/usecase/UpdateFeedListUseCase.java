/*
 * Contract for refreshing the home feed list: invoke takes an invalidate flag and an optional list
 * of response URLs, and emits a FeedListUpdateStatus once as a Single.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UpdateFeedListUseCase extends UseCase {
    @NotNull
    Single<FeedListUpdateStatus> invoke(boolean isInvalidate, @Nullable List<String> responseUrls);

    final class DefaultImpls {
    }
}
