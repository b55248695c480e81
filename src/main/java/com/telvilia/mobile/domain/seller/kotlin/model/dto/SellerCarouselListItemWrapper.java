/*
 * Serializable value type for carousel list items that reports a seller view type, which may be
 * null.
 */
package com.telvilia.mobile.domain.seller.kotlin.model.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public interface SellerCarouselListItemWrapper extends VO, Serializable {
    @Nullable
    String getSellerViewType();
}
