/*
 * Keeps one product rank as two atomics: a flag telling whether a rank is set, and the rank
 * itself, which is -1 while unset. For example, rank(3) makes isRanked() true and getRanking() 3,
 * and unRank() returns both to the initial state.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.rank;

import com.telvilia.mobile.domain.search.data.repository.contract.rank.CoupickProductRankRepository;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class CoupickProductRankRepositoryImpl implements CoupickProductRankRepository {
    private AtomicBoolean ranked = new AtomicBoolean(false);
    private AtomicInteger ranking = new AtomicInteger(-1);

    @Override
    public int getRanking() {
        return ranking.get();
    }

    @Override
    public boolean isRanked() {
        return ranked.get();
    }

    @Override
    public void rank(int position) {
        ranking.set(position);
        ranked.set(true);
    }

    @Override
    public void unRank() {
        // Clears the flag, then resets the rank to -1, the same values a fresh instance starts
        // with.
        ranked.set(false);
        ranking.set(-1);
    }
}
