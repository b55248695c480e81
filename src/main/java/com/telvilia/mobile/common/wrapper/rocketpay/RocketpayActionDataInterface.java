/*
 * Empty marker type for the action data passed to handleRocketpayAction.
 */
package com.telvilia.mobile.common.wrapper.rocketpay;

public interface RocketpayActionDataInterface {
}
