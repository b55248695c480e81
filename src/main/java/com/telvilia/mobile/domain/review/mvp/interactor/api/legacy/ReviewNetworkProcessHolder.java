/*
 * Declares a single method that hands out a NetworkProcess.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.legacy;

import com.telvilia.mobile.network.NetworkProcess;

public interface ReviewNetworkProcessHolder {
    NetworkProcess getNetworkProcess();
}
