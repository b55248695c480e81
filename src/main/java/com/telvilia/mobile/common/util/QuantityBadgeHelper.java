/*
 * Queries on an optional image badge: whether it uses the medium style, whether a count calls for
 * a quantity badge, and which text attributes make up its unit and pack labels.
 */
package com.telvilia.mobile.common.util;

import com.telvilia.mobile.common.dto.badge.MainImageBadgeVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface QuantityBadgeHelper {
    public boolean isMediumSytle(@Nullable MainImageBadgeVO badge);

    public boolean hasQuantityBadge(int count, @Nullable MainImageBadgeVO badge);

    /**
     * Unlike the pack getters, which are declared non-null, this may return null.
     */
    @Nullable
    public List<TextAttributeVO> getUnitTexts(@Nullable MainImageBadgeVO badge);

    @NotNull
    public List<TextAttributeVO> getPackPart1(@Nullable MainImageBadgeVO badge);

    @NotNull
    public List<TextAttributeVO> getPackPart2(@Nullable MainImageBadgeVO badge);

    @NotNull
    public List<TextAttributeVO> getPackTexts(@Nullable MainImageBadgeVO badge);
}
