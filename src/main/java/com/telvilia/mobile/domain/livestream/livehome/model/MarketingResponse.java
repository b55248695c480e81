/*
 * Binds the shared nested JSON response type to MarketingDto as its payload type.
 */
package com.telvilia.mobile.domain.livestream.livehome.model;

import com.telvilia.mobile.domain.livestream.network.NestedJsonResponse;

public final class MarketingResponse extends NestedJsonResponse<MarketingDto> {

}
