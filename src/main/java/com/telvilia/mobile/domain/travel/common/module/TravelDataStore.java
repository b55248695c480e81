/*
 * Read and write access to the stored list of recent travel search keywords, held as
 * TravelRecentKeyword items.
 */
package com.telvilia.mobile.domain.travel.common.module;

import com.telvilia.mobile.common.dto.product.TravelRecentKeyword;

import java.util.List;

public interface TravelDataStore {
    List<TravelRecentKeyword> getTravelRecentKeywordList();
    void setTravelRecentKeywordList(List<TravelRecentKeyword> list);
}
