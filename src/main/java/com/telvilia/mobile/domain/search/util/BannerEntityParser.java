/*
 * Contract for turning JSON text, which may be null, into a BannerEntity that must never be null.
 */
package com.telvilia.mobile.domain.search.util;

import com.telvilia.mobile.common.dto.widget.BannerEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BannerEntityParser {
    @NotNull
    BannerEntity parser(@Nullable String jsonString);
}
