package com.telvilia.mobile.common.domain;

import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Model Class 에 대한 Gson Adapter 를 미리 생성하기 위한 UseCase
 */
public interface PreBuildGsonTypeAdapterUseCase extends UseCase {
    /**
     * May return null instead of a Completable, so callers must check before subscribing.
     */
    @Nullable
    Completable invokeByRx(@NotNull Class<?> targetClazz);
}
