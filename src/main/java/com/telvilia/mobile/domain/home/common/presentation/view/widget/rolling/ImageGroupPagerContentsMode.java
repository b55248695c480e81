/*
 * Defines the display modes an image group pager can run in and maps a keyword string onto one of
 * them, falling back to DEFAULT when nothing matches.
 */
package com.telvilia.mobile.domain.home.common.presentation.view.widget.rolling;

import com.telvilia.mobile.foundation.util.StringUtil;

import org.jetbrains.annotations.Nullable;

public enum ImageGroupPagerContentsMode {
    DEFAULT,
    INCLUDE_ALL,
    SIMPLE_DOT_INDICATOR,
    RANDOM_POSITION_DOT_INDICATOR,
    NUMBER_INDICATOR,
    ;

    public static ImageGroupPagerContentsMode getContentsMode(@Nullable final String keyword) {
        for (ImageGroupPagerContentsMode mode : ImageGroupPagerContentsMode.values()) {
            // Scans the constants in declaration order and returns the first whose declared name
            // matches the keyword.
            if (StringUtil.isEqual(keyword, mode.name())) {
                return mode;
            }
        }

        return DEFAULT;
    }
}
