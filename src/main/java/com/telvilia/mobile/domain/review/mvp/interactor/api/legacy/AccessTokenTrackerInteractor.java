/*
 * Starts the wrapped access-token tracker as soon as an instance is created; the owner must call
 * stopTracking() to end the tracking.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.legacy;

import com.telvilia.mobile.common.wrapper.FacebookWrapper;

public class AccessTokenTrackerInteractor {

    private final FacebookWrapper.AccessTokenTrackerHolder tokenTracker = new FacebookWrapper.AccessTokenTrackerHolder();

    public AccessTokenTrackerInteractor() {
        tokenTracker.startTracking();
    }

    public void stopTracking() {
        tokenTracker.stopTracking();
    }
}
