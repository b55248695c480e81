/*
 * Binds the shared nested JSON response type to RouletteDto as its payload type.
 */
package com.telvilia.mobile.domain.livestream.livehome.model;

import com.telvilia.mobile.domain.livestream.network.NestedJsonResponse;

public final class RouletteResponse extends NestedJsonResponse<RouletteDto> {

}
