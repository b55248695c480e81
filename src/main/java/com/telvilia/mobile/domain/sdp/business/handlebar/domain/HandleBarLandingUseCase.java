/*
 * Use case contract for landing the handle bar. One invoke takes the init parameters and an
 * optional supplier of list entities and returns an Observable of untyped values. The other invoke
 * receives a Throwable.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.domain;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.model.HandleBarInitParam;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HandleBarLandingUseCase extends UseCase {
    /**
     * The supplier may be null. Being a Function0, it builds the list only when an implementation
     * calls it.
     */
    @NotNull
    Observable<Object> invoke(@NotNull HandleBarInitParam handleBarInitParam, @Nullable Function0<? extends List<CommonListEntity>> function0);

    void invoke(@NotNull Throwable th);
}
