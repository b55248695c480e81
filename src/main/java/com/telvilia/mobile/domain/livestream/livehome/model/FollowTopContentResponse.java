/*
 * Binds the shared nested JSON response type to TopContentDto as its payload type.
 */
package com.telvilia.mobile.domain.livestream.livehome.model;

import com.telvilia.mobile.domain.livestream.network.NestedJsonResponse;

public final class FollowTopContentResponse extends NestedJsonResponse<TopContentDto> {
}
