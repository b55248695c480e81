/*
 * Declares another empty abstract class; subclasses inherit nothing from it.
 */
package com.telvilia.mobile.domain.checkout.util;

public abstract class AbstractCheckoutSupport {
}
