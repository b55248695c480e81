/*
 * Latency tracker for the product list page, which passes the page key "plp" to the base tracker.
 */
package com.telvilia.mobile.domain.plp.model.interactor;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;

public class ProductListLatencyInteractor extends LatencyTrackerInteractor {

    public static final String TTI_PAGE_INFORMATION = "plp";

    public ProductListLatencyInteractor() {
        super(TTI_PAGE_INFORMATION);
    }
}
