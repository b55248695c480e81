/*
 * Binds the response wrapper's type parameter to TimeAdjustDTO.
 */
package com.telvilia.mobile.domain.livestream.dto;

import com.telvilia.mobile.domain.livestream.network.NestedJsonResponse;

public final class EventTimeAdjustResponse extends NestedJsonResponse<TimeAdjustDTO> {
}
