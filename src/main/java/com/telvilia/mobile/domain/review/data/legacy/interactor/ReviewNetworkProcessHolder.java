/*
 * Exposes an object's current NetworkProcess state for callers that need to check it.
 */
package com.telvilia.mobile.domain.review.data.legacy.interactor;

import com.telvilia.mobile.network.NetworkProcess;

public interface ReviewNetworkProcessHolder {
    NetworkProcess getNetworkProcess();
}
