/*
 * Publishes the Class objects of the two SDP module interfaces as constants.
 */
package com.telvilia.mobile.domain.sdp.common.module;

public class SdpModule {

    public static final Class<SdpLogWrapper> SDP_LOG_WRAPPER = SdpLogWrapper.class;

    public static final Class<SdpModelProvider> SDP_MODEL_PROVIDER = SdpModelProvider.class;
}
