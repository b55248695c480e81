/*
 * Empty marker interface: it declares no methods, so implementers gain only the type.
 */
package com.telvilia.mobile.payment.common;

public interface RocketpayActionDataInterface {
}
