/*
 * Marker interface with no members, extended by operation types such as ICheckout.
 */
package com.telvilia.mobile.domain.sdp.interfaces.util;

public interface Operation {}
