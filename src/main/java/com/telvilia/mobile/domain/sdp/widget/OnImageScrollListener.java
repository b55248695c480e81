/*
 * Marker interface with no methods, so implementing it adds no behavior.
 */
package com.telvilia.mobile.domain.sdp.widget;

public interface OnImageScrollListener {
}
