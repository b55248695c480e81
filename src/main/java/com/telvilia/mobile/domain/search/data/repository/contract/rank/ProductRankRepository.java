/*
 * Holds one int ranking behind a getter and setter pair.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.rank;

import com.telvilia.mobile.foundation.arch.Repository;

public interface ProductRankRepository extends Repository {

    int getRanking();

    void setRanking(int ranking);

}
