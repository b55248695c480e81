/*
 * Declares one lookup that takes a non-null search parameter string and returns
 * PickUpWhereYouLeftData as a Single.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.pickupwhereyouleft;

import com.telvilia.mobile.domain.search.data.datasource.pickwhereyouleft.PickUpWhereYouLeftData;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface PickUpWhereYouLeftRepository extends Repository {

    /**
     * Following Single semantics, work starts only when a caller subscribes.
     */
    @NotNull
    Single<PickUpWhereYouLeftData> invoke(@NotNull String searchParam);
}
