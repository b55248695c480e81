/*
 * Declares one request that takes a search parameter string and returns a DealListVO as a Single,
 * which delivers one list or an error on subscription.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.puplist;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface PupListRepository extends Repository {
    
    @NotNull
    Single<DealListVO> requestList(@NotNull String searchParam);
}
