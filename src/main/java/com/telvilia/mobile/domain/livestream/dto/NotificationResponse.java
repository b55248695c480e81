/*
 * Binds the response wrapper's type parameter to NotificationDTO.
 */
package com.telvilia.mobile.domain.livestream.dto;

import com.telvilia.mobile.domain.livestream.network.NestedJsonResponse;

public final class NotificationResponse extends NestedJsonResponse<NotificationDTO> {
}
