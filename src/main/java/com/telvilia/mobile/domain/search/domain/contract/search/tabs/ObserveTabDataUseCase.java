/*
 * Use case contract returning a non-null RxJava Flowable in which each emission is a whole list of
 * search tabs.
 */
package com.telvilia.mobile.domain.search.domain.contract.search.tabs;

import com.telvilia.mobile.common.dto.product.SearchTabVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ObserveTabDataUseCase extends UseCase {
    @NotNull
    Flowable<List<SearchTabVO>> invoke();
}
