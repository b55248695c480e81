/*
 * Declares a use case that takes a non-null list of CommonListEntity or its subtypes and returns a
 * Completable, which reports completion or error but emits no items.
 */
package com.telvilia.mobile.domain.search.domain.contract.commonlist;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Completable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface InsertCommonListUseCase extends UseCase {
    @NotNull
    Completable invoke(@NotNull List<? extends CommonListEntity> data);
}
