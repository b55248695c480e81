/*
 * Declares an empty interface; implementing it adds no methods.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

public interface FlexibleOptionButtonDetailInterface {
}
