/*
 * Returns a CoupickRank value that pairs a ranked flag with an integer rank; the nested class is
 * immutable and compares by both fields.
 */
package com.telvilia.mobile.domain.search.domain.contract.rank;

import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface GetCoupickProductRankUseCase extends UseCase {

    /**
     * Both fields are final and set only in the constructor, and equals uses both, so
     * CoupickRank(true, 3) equals another CoupickRank(true, 3) but not CoupickRank(false, 3).
     */
    final class CoupickRank {
        private final boolean isRanked;
        private final int rank;

        public CoupickRank(boolean isRanked, int rank) {
            this.isRanked = isRanked;
            this.rank = rank;
        }

        public final int getRank() {
            return this.rank;
        }

        public final boolean isRanked() {
            return this.isRanked;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CoupickRank)) {
                return false;
            }
            CoupickRank that = (CoupickRank) other;
            return this.isRanked == that.isRanked && this.rank == that.rank;
        }

        @Override
        public int hashCode() {
            // Combines the fields with the 31 multiplier: for isRanked=true and rank=3 this gives
            // 1231 * 31 + 3 = 38164.
            return (Boolean.hashCode(this.isRanked) * 31) + Integer.hashCode(this.rank);
        }

        @Override
        public String toString() {
            return "CoupickRank(isRanked=" + this.isRanked + ", rank=" + this.rank + ')';
        }
    }

    /**
     * Non-null per the annotation, so an unranked state must be expressed through the isRanked
     * flag, not through null.
     */
    @NotNull
    CoupickRank invoke();
}
