/*
 * Contract for fetching a device profile asynchronously as an RxJava stream.
 */
package com.telvilia.mobile.domain.security.internal;

import io.reactivex.Observable;

public interface DeviceProfiler {

    Observable<ProfileResponse> fetchProfile();
}
