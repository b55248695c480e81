/*
 * Binds the shared nested JSON response type to ProductSubscribeDto as its payload type.
 */
package com.telvilia.mobile.domain.livestream.livehome.model;

import com.telvilia.mobile.domain.livestream.network.NestedJsonResponse;

public final class SubscribeProductResponse extends NestedJsonResponse<ProductSubscribeDto> {

}
