/*
 * Declares no methods and serves only as a type that other classes can implement.
 */
package com.telvilia.mobile.domain.checkout.model.source;

public interface LogDataStore {
}
