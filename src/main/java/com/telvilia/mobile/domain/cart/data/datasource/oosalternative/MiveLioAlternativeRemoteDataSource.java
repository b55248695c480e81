/*
 * Declares a DataSource that takes a required AlternativePayload from RequestPaginationParams and
 * emits one CartFreshRecoVO through an RxJava Single.
 */
package com.telvilia.mobile.domain.cart.data.datasource.oosalternative;

import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartFreshRecoVO;
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface MiveLioAlternativeRemoteDataSource extends DataSource {
    @NotNull
    Single<CartFreshRecoVO> getOosAlternative(@NotNull RequestPaginationParams.AlternativePayload payload);
}
