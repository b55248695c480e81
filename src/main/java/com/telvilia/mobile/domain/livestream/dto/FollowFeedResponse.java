/*
 * Binds the response wrapper's type parameter to FollowFeedDTO.
 */
package com.telvilia.mobile.domain.livestream.dto;

import com.telvilia.mobile.domain.livestream.network.NestedJsonResponse;

public final class FollowFeedResponse extends NestedJsonResponse<FollowFeedDTO> {
}
