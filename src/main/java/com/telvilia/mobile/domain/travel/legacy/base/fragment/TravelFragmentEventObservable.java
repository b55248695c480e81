/*
 * Declares three operations: turn event handling on, turn it off, and send one TravelBundleWrapper
 * event.
 */
package com.telvilia.mobile.domain.travel.legacy.base.fragment;

import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;

public interface TravelFragmentEventObservable {

    void startEventHandling();
    void stopEventHandling();

    void sendToEvent(TravelBundleWrapper event);
}
