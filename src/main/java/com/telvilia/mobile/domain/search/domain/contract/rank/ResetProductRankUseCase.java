/*
 * Parameterless reset contract that also exposes INITIAL_RANK, set to 0, both directly on the
 * interface and through a Companion singleton.
 */
package com.telvilia.mobile.domain.search.domain.contract.rank;

import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface ResetProductRankUseCase extends UseCase {

    /**
     * Holds a second copy of INITIAL_RANK; keep it equal to the interface constant if either one
     * changes.
     */
    final class Companion {
        public static final int INITIAL_RANK = 0;
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    int INITIAL_RANK = 0;

    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    void invoke();
}
