/*
 * Binds the response wrapper's type parameter to NormalWidgetEntity.
 */
package com.telvilia.mobile.domain.livestream.dto;

import com.telvilia.mobile.domain.livestream.network.NestedJsonResponse;

public final class WidgetNextPageResponse extends NestedJsonResponse<NormalWidgetEntity> {
}
