/*
 * Contract for reporting a failure by its title, url, error code and error message.
 */
package com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.logger;

public interface SystemFailureLogInteractor {

    void logFailure(final String title, final String url, final String errorCode,
                        final String errorMsg);

}
