/*
 * Binds the response wrapper's type parameter to String.
 */
package com.telvilia.mobile.domain.livestream.dto;

import com.telvilia.mobile.domain.livestream.network.NestedJsonResponse;

public final class SubscribeResponse extends NestedJsonResponse<String> {
}
