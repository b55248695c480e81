/*
 * Use case contract that runs on a list of entries and a FragmentResult and returns a Single of
 * Result. The Result's only content is whether the data changed, and its equality, hash and text
 * all come from that one boolean.
 */
package com.telvilia.mobile.domain.cart.business.alternative.domain;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.FragmentResult;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MiveLioAlternativeQuickViewClosedUseCase {
    @NotNull
    Single<Result> invoke(@NotNull final List<? extends CommonListEntity> itemList, @NotNull final FragmentResult clickType);

    final class Result {
        private final boolean isDataChanged;

        public Result(boolean isDataChanged) {
            this.isDataChanged = isDataChanged;
        }

        public final boolean isDataChanged() {
            return isDataChanged;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof Result)) {
                return false;
            }

            Result result = (Result) other;

            // Two Results are equal exactly when their flags match, so Result(true) equals another
            // Result(true) but not Result(false).
            return this.isDataChanged == result.isDataChanged;
        }

        @Override
        public int hashCode() {
            // Uses Boolean.hashCode so that equal Results, which share the same flag, hash alike.
            return Boolean.hashCode(this.isDataChanged);
        }

        @NotNull
        @Override
        public String toString() {
            return "Result(isDataChanged="+ this.isDataChanged+")";
        }
    }
}
