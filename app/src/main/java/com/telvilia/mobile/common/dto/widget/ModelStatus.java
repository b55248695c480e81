/*
 * Contract for a DTO that exposes an optional map of display items together with a layout type
 * string.
 */
package com.telvilia.mobile.common.dto.widget;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;

import java.util.Map;

public interface ModelStatus extends DTO {

    @Nullable
    Map<String, Object> getDisplayItem();
    String getLayoutType();
}
