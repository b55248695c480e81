/*
 * Declares the callbacks for first-page, expansion and next-page search loads, plus a four-state
 * status enum for tracking a load.
 */
package com.telvilia.mobile.domain.search.redesign.model.interactor;

import com.telvilia.mobile.common.dto.product.DealListVO;

public interface SearchResult {

    interface SearchResultCallback {
        void onResultLoaded(DealListVO data);

        void onResultFailed();

        void onExpansionLoaded(DealListVO data);

        void onMoreResultsLoaded(DealListVO data);
    }

    enum Status {
        INIT,
        DONE,
        LOADING,
        FAIL
    }
}
