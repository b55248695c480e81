/*
 * Factory contract for an AddCartInteractor, which an implementation builds from the
 * SdpNetworkHelper the caller passes in.
 */
package com.telvilia.mobile.domain.fbi.common.module;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.cart.common.module.AddCartInteractor;
import com.telvilia.mobile.domain.sdp.interfaces.model.SdpNetworkHelper;

public interface FbiModelProvider {

    @NonNull
    AddCartInteractor newFbiAddCartInteractor(@NonNull SdpNetworkHelper sdpNetworkHelper);
}
