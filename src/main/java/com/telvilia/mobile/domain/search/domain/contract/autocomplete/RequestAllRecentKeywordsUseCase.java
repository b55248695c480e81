/*
 * Declares a use case that requests recent keyword page data as an RxJava Single, so the result
 * arrives later as a single value or an error.
 */
package com.telvilia.mobile.domain.search.domain.contract.autocomplete;

import com.telvilia.mobile.domain.search.dto.RecentKeywordPageData;
import com.telvilia.mobile.foundation.arch.UseCase;
import com.telvilia.mobile.network.core.callback.InterceptorFactory;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RequestAllRecentKeywordsUseCase extends UseCase {
    /**
     * isRemoveAll is passed through as a flag, and interceptorFactory is nullable, so callers may
     * omit it.
     */
    @NotNull
    Single<RecentKeywordPageData> invoke(boolean isRemoveAll, @Nullable InterceptorFactory interceptorFactory);
}
