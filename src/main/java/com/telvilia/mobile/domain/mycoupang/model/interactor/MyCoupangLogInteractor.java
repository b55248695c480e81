/*
 * Contract for recording one view event described by a single log string.
 */
package com.telvilia.mobile.domain.mycoupang.model.interactor;

public interface MyCoupangLogInteractor {
    void logView(final String logData);
}
