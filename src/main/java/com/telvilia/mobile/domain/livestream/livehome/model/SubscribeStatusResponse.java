/*
 * Binds the nested JSON response type to SubscriptionDto, the type onQueryPushStatusSuccess
 * receives.
 */
package com.telvilia.mobile.domain.livestream.livehome.model;

import com.telvilia.mobile.domain.livestream.network.NestedJsonResponse;

public final class SubscribeStatusResponse extends NestedJsonResponse<SubscriptionDto> {

}
