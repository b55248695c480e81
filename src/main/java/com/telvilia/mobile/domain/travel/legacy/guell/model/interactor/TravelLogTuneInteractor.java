/*
 * Contract for sending a single named event to a log.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.model.interactor;

public interface TravelLogTuneInteractor {

    void logEvent(String eventName);
}
