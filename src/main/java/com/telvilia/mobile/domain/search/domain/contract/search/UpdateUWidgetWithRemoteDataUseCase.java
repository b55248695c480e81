/*
 * Takes a non-null UpdateUWidgetWithRemoteDataVO and returns a Completable, which reports only
 * completion or an error and carries no value.
 */
package com.telvilia.mobile.domain.search.domain.contract.search;

import com.telvilia.front.datamodel.common.definition.action.UpdateUWidgetWithRemoteDataVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface UpdateUWidgetWithRemoteDataUseCase extends UseCase {
    @NotNull
    Completable invoke(@NotNull UpdateUWidgetWithRemoteDataVO vo);
}
