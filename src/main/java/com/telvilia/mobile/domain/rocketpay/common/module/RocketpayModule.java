/*
 * Exposes the RocketpayWrapper interface's Class object as a public constant.
 */
package com.telvilia.mobile.domain.rocketpay.common.module;

public final class RocketpayModule {

    public static final Class<RocketpayWrapper> ROCKETPAY_WRAPPER = RocketpayWrapper.class;
}
