/*
 * Contract that exposes a Flowable stream of CommonListEntity lists; implementations decide when
 * new lists are emitted.
 */
package com.telvilia.mobile.domain.search.domain.contract.upperfunnel;

import com.telvilia.mobile.common.dto.CommonListEntity;

import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ObserveUpperFunnelDataUseCase {
    @NotNull
    Flowable<List<CommonListEntity>> invoke();
}
