/*
 * Declares an empty interface with no methods for implementers to satisfy.
 */
package com.telvilia.mobile.domain.travel.legacy.plp;

public interface PresenterModelInfo {
}
