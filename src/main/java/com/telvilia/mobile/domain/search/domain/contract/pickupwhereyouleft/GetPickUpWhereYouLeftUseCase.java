/*
 * Asynchronous lookup that takes a non-null keyword and delivers PickUpWhereYouLeftData through an
 * RxJava Single, which emits one result or an error.
 */
package com.telvilia.mobile.domain.search.domain.contract.pickupwhereyouleft;

import com.telvilia.mobile.domain.search.data.datasource.pickwhereyouleft.PickUpWhereYouLeftData;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

/**
 * Unlike most sibling contracts in this package, this interface does not extend UseCase.
 */
public interface GetPickUpWhereYouLeftUseCase {
    @NotNull
    Single<PickUpWhereYouLeftData> invoke(@NotNull String keyword);
}
