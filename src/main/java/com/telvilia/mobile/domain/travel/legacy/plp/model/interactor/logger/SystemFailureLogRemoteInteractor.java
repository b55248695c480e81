/*
 * Reports failures by passing all four strings to ErrorCollectorFacade.logError in the same order;
 * it keeps no state of its own.
 */
package com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.logger;

import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacade;

public class SystemFailureLogRemoteInteractor implements SystemFailureLogInteractor {


    @Override
    public void logFailure(final String title, final String url, final String errorCode,
                           final String errorMsg) {
        ErrorCollectorFacade.logError(title, url, errorCode, errorMsg);
    }
}
