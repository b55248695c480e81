/*
 * Declares an empty abstract class that has no fields or methods.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema;

public abstract class CartSchemaStub12 {}
