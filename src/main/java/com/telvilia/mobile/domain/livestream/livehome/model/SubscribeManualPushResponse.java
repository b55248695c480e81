/*
 * Binds the nested JSON response type to SubscribeManualDto, the type the ManualPushContract
 * subscribe callbacks receive.
 */
package com.telvilia.mobile.domain.livestream.livehome.model;

import com.telvilia.mobile.domain.livestream.network.NestedJsonResponse;

public final class SubscribeManualPushResponse extends NestedJsonResponse<SubscribeManualDto> {

}
