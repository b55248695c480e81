/*
 * Use case contract exposing a non-null RxJava Flowable of tab refresh data; callers subscribe to
 * it rather than polling.
 */
package com.telvilia.mobile.domain.search.domain.contract.search.tabs;

import com.telvilia.mobile.common.dto.product.SearchTabRefreshData;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

public interface ObserveFspRefreshUseCase extends UseCase {
    @NotNull
    Flowable<SearchTabRefreshData> invoke();
}
