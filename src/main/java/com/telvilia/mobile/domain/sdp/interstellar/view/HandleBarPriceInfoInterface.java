/*
 * Declares an empty interface with no methods, adding no behavior.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

public interface HandleBarPriceInfoInterface {
}
