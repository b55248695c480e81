/*
 * Binds the response wrapper's type parameter to CashbackDTO.
 */
package com.telvilia.mobile.domain.livestream.dto;

import com.telvilia.mobile.domain.livestream.network.NestedJsonResponse;

public final class CashbackResponse extends NestedJsonResponse<CashbackDTO> {
}
