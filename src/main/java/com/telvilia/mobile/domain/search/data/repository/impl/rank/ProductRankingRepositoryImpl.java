/*
 * Stores a single product rank in an AtomicInteger, so a value written on one thread is visible to
 * reads on others. The rank reads 0 until setRanking() is first called.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.rank;

import com.telvilia.mobile.domain.search.data.repository.contract.rank.ProductRankRepository;

import java.util.concurrent.atomic.AtomicInteger;

public final class ProductRankingRepositoryImpl implements ProductRankRepository {

    private AtomicInteger ranking = new AtomicInteger();

    @Override
    public int getRanking() {
        return ranking.get();
    }

    @Override
    public void setRanking(int ranking) {
        this.ranking.set(ranking);
    }

}
