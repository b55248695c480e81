/*
 * Bundles five common-list use cases behind one interface, all declared non-null. Reading the
 * current list and observing it use types from the shared common domain package, while clearing,
 * inserting and updating use types from the search module's own contract package, so changes to
 * the first two reach beyond search.
 */
package com.telvilia.mobile.domain.search.di.provider.commonlist;

import com.telvilia.mobile.common.domain.GetCurrentCommonListUseCase;
import com.telvilia.mobile.common.domain.ObserveCommonListUseCase;
import com.telvilia.mobile.domain.search.domain.contract.commonlist.ClearCommonListUseCase;
import com.telvilia.mobile.domain.search.domain.contract.commonlist.InsertCommonListUseCase;
import com.telvilia.mobile.domain.search.domain.contract.commonlist.UpdateCommonListUseCase;

import org.jetbrains.annotations.NotNull;

public interface CommonListUseCaseProvider {

    @NotNull
    GetCurrentCommonListUseCase getGetCurrentCommonListUseCase();

    @NotNull
    ClearCommonListUseCase getClearCommonListUseCase();

    @NotNull
    InsertCommonListUseCase getInsertCommonListUseCase();

    @NotNull
    UpdateCommonListUseCase getUpdateCommonListUseCase();

    @NotNull
    ObserveCommonListUseCase getObserveCommonListUseCase();
}
