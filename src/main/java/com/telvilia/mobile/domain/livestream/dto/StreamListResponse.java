/*
 * Binds the response wrapper's type parameter to StreamListDTO.
 */
package com.telvilia.mobile.domain.livestream.dto;

import com.telvilia.mobile.domain.livestream.network.NestedJsonResponse;

public final class StreamListResponse extends NestedJsonResponse<StreamListDTO> {
}
