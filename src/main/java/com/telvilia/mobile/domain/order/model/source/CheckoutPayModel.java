/*
 * Empty class with no fields or methods.
 */
package com.telvilia.mobile.domain.order.model.source;

public class CheckoutPayModel {}
