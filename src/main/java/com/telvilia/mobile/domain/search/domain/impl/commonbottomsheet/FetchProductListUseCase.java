/*
 * Contract for loading a DealListVO from a non-null URL as an RxJava Single, which emits one list
 * or an error.
 */
package com.telvilia.mobile.domain.search.domain.impl.commonbottomsheet;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface FetchProductListUseCase extends UseCase {
  @NotNull
  Single<DealListVO> invoke(@NotNull String url);
}
