/*
 * Lists the view callbacks for this screen's loading, failure, completion, closed-sale, no-results
 * and missing-start/end-date states, plus forwarding a scheme-handler string.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailMessageLinkVO;

public interface ClosedSaleNoResultsFoundsAble {
    void updateClosedSaleAndNoResultsFounds(TravelDetailMessageLinkVO closedSale, TravelDetailMessageLinkVO noResultsFounds);
    void startLoading();
    void updateNoStartEndDate();
    void dataFailed();
    void dataCompleted();
    void dataClosedSale();
    void dataNoResultsFounds(boolean isClosedSaleVisibility);
    void moveToSchemeHandler(String schemeHandler);
}
