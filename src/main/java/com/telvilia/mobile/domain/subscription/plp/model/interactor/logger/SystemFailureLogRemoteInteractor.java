/*
 * Forwards each system failure report unchanged to ErrorCollectorFacade.sendSystemFailure, passing
 * the same four arguments in the same order.
 */
package com.telvilia.mobile.domain.subscription.plp.model.interactor.logger;

import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacade;

public class SystemFailureLogRemoteInteractor implements SystemFailureLogInteractor {

    @Override
    public void logSystemFailure(String className, String location, String errorCode, String errorMessage) {
        ErrorCollectorFacade.sendSystemFailure(className, location, errorCode, errorMessage);
    }
}
