/*
 * Binds the shared latency tracking to the product list page by passing the fixed page key "plp"
 * and the supplied logger provider to LatencyTrackerInteractor.
 */
package com.telvilia.mobile.domain.plp.monitoring.tti;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.tti.TTILoggerProvider;

public class ProductListLatencyInteractor extends LatencyTrackerInteractor {
    public static final String TTI_PAGE_INFORMATION = "plp";

    public ProductListLatencyInteractor(TTILoggerProvider ttiLoggerProvider) {
        super(TTI_PAGE_INFORMATION, ttiLoggerProvider);
    }
}
