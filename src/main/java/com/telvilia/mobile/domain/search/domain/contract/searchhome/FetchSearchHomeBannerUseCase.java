/*
 * Use case contract returning a non-null RxJava Single for a keyword, so each subscription yields
 * exactly one banner value or an error.
 */
package com.telvilia.mobile.domain.search.domain.contract.searchhome;

import com.telvilia.mobile.domain.search.dto.SearchHomeBannerVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface FetchSearchHomeBannerUseCase extends UseCase {
    @NotNull
    Single<SearchHomeBannerVO> invoke(@NotNull String keyword);
}
