/*
 * Defines the item-comparison state: callers observe a Flowable of ComparisonState, toggle or
 * deselect items, change the mode, reset, and record page visits. DefaultImpls lets Java callers
 * invoke reset with keepSelection defaulted to false.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.comparison;

import androidx.annotation.MainThread;

import com.telvilia.mobile.domain.search.domain.model.ComparisonMode;
import com.telvilia.mobile.domain.search.domain.model.ComparisonState;
import com.telvilia.mobile.domain.search.domain.model.NavigationState;

import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ComparisonStateRepository {
    @NotNull Flowable<ComparisonState> observeState();

    @MainThread
    @NotNull NavigationState updatePageHistory(@NotNull String pageId);

    void reset(@NotNull ComparisonMode mode, boolean keepSelection);

    /**
     * Takes the category as a primitive long, while getSelectedItemCategory reports it as a
     * nullable Long.
     */
    boolean toggleItem(@NotNull String itemId, long categoryId, @Nullable String itemLabel);

    void deselectItem(@NotNull String itemId);

    void updateMode(@NotNull ComparisonMode mode);

    @Nullable Long getSelectedItemCategory();

    /**
     * Static helper that applies the default for reset's omitted argument before delegating to the
     * instance method.
     */
    final class DefaultImpls {
        // Default-argument bridge: bit 2 of the mask means keepSelection was omitted
        public static void reset(ComparisonStateRepository comparisonStateRepository, ComparisonMode comparisonMode, boolean keepSelection, int defaultsMask, Object handler) {
            // A non-null handler skips this branch and throws, so only a null handler reaches the
            // delegate.
            if (handler == null) {
                // Example: mask 2 with keepSelection true gives 2 & 2 = 2, so reset gets false;
                // mask 0 passes true through unchanged.
                if ((defaultsMask & 2) != 0) {
                    keepSelection = false;
                }
                comparisonStateRepository.reset(comparisonMode, keepSelection);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reset");
        }
    }
}
