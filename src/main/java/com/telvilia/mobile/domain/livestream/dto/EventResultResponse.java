/*
 * Binds the response wrapper's type parameter to EventResultDetail.
 */
package com.telvilia.mobile.domain.livestream.dto;

import com.telvilia.mobile.domain.livestream.network.NestedJsonResponse;

public final class EventResultResponse extends NestedJsonResponse<EventResultDetail> {
}
