/*
 * Binds the response wrapper's type parameter to ConfirmDTO.
 */
package com.telvilia.mobile.domain.livestream.dto;

import com.telvilia.mobile.domain.livestream.network.NestedJsonResponse;

public final class EventConfirmResponse extends NestedJsonResponse<ConfirmDTO> {
}
