/*
 * Declares a single operation that maps a required AlternativePayload to one CartFreshRecoVO
 * through an RxJava Single; unlike its sibling interfaces it does not extend DataSource.
 */
package com.telvilia.mobile.domain.cart.data.datasource.popularalternative;

import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartFreshRecoVO;
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface CartPopularAlternativeRemoteDataSource {
    @NotNull
    Single<CartFreshRecoVO> getPopularAlternative(@NotNull RequestPaginationParams.AlternativePayload payload);
}
