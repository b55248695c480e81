/*
 * Declares an empty marker type, which RocketpayWrapper.handleActionUri accepts as optional action
 * data.
 */
package com.telvilia.mobile.domain.rocketpay.common;

public interface RocketpayActionDataInterface {
}
