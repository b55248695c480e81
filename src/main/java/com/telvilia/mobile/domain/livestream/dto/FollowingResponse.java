/*
 * Binds the response wrapper's type parameter to Object, leaving its payload untyped.
 */
package com.telvilia.mobile.domain.livestream.dto;

import com.telvilia.mobile.domain.livestream.network.NestedJsonResponse;

public final class FollowingResponse extends NestedJsonResponse<Object> {
}
