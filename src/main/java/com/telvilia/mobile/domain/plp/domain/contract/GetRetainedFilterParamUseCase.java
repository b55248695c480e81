/*
 * Declares a use case that turns a list of strings and a boolean flag into one string, plus a
 * static helper that supplies a default list when a caller leaves the list out.
 */
package com.telvilia.mobile.domain.plp.domain.contract;

import com.telvilia.mobile.foundation.arch.UseCase;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public interface GetRetainedFilterParamUseCase extends UseCase {

    @NotNull
    public abstract String invoke(@NotNull List<String> values, boolean flag);

    public static final class DefaultImpls {
        public static String invoke$default(GetRetainedFilterParamUseCase useCase, List values, boolean flag, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            } else {
                // Bit 0 of mask marks an omitted list: mask 1 replaces values with an empty list
                // and mask 0 keeps the caller's list, while flag is passed through unchanged in
                // both cases.
                if ((mask & 1) != 0) {
                    values = CollectionsKt.emptyList();
                }

                return useCase.invoke(values, flag);
            }
        }
    }
}
