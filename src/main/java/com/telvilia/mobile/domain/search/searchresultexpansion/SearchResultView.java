/*
 * Receiver to which the presenter hands an expanded deal list for display.
 */
package com.telvilia.mobile.domain.search.searchresultexpansion;

import com.telvilia.mobile.common.dto.product.DealListVO;

public interface SearchResultView {
    void showResultExpansion(DealListVO dealListVO);
}
