/*
 * Serializable class with no fields or methods.
 */
package com.telvilia.mobile.domain.order.model;

import java.io.Serializable;

public class CheckoutSDelectTypeParamModel implements Serializable {
}
