/*
 * Declares an empty interface that adds no members or behavior to its implementers.
 */
package com.telvilia.mobile.domain.sdp.common.marker;

public interface NewSDPActivityMarker {
}
