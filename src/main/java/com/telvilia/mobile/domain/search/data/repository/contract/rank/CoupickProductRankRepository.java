/*
 * Declares rank and unRank with isRanked and getRanking reads, and names -1 as the invalid rank
 * both on the interface and on the non-instantiable Companion holder.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.rank;

import com.telvilia.mobile.foundation.arch.Repository;

public interface CoupickProductRankRepository extends Repository {

    int INVALID_COUPICK_RANK = -1;

    void rank(int index);

    void unRank();

    boolean isRanked();

    int getRanking();

    final class Companion {

        public static final int INVALID_COUPICK_RANK = -1;

        private Companion() {
        }

    }
}
