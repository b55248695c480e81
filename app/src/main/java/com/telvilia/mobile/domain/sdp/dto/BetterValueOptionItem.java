/*
 * Read-only contract for a DTO that exposes two optional string tags: a type and a view type.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.foundation.dto.DTO;

import org.jetbrains.annotations.Nullable;

public interface BetterValueOptionItem extends DTO {
    @Nullable
    String getType();

    @Nullable
    String getViewType();
}
