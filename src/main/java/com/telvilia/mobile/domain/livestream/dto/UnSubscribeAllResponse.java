/*
 * Binds the response wrapper's type parameter to UnScribeAllDTO.
 */
package com.telvilia.mobile.domain.livestream.dto;

import com.telvilia.mobile.domain.livestream.network.NestedJsonResponse;

public final class UnSubscribeAllResponse extends NestedJsonResponse<UnScribeAllDTO> {
}
