/*
 * Declares no methods, so implementing it only tags a class for type checks.
 */
package com.telvilia.mobile.domain.sdp.interfaces.marker;

public interface NewSDPActivityMarker {

}
